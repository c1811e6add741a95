/*
 * Shows a confirm/cancel dialog whose title, message and button texts are stored by setters and
 * copied onto the views only once, in onCreate, after ButterKnife has bound them. Setters must
 * therefore be called before the dialog is first shown; later calls change only the fields. Each
 * button click runs its listener and then dismisses, and does nothing at all when that listener is
 * unset.
 */
package cn.jalvalix.driver.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jalvalix.driver.R;

public class ConformDialog extends Dialog {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.confirm)
    TextView tvConfirm;
    @BindView(R.id.cancel)
    TextView tvCancel;
    @BindView(R.id.content)
    TextView tvContent;
    @BindView(R.id.line_message)
    LinearLayout lineMessage;


    private String title;
    private String conformStr;
    private String cancelStr;
    private String content;
    private OnCancelListener onCancelListener;
    private OnConformListener onConformListener;

    public ConformDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the platform throws; this
        // removes the default title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cancel_order);
        // Fills the @BindView fields from the inflated layout; initData and initListener would hit
        // null fields if run before it.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();


    }

    /**
     * A null field leaves the text from the layout in place.
     */
    private void initData() {
        if (title != null) {
            tvTitle.setText(title);
        }
        if (content != null) {
            tvContent.setText(content);
        }
        if (conformStr != null) {
            tvConfirm.setText(conformStr);
        }
        if (cancelStr != null) {
            tvCancel.setText(cancelStr);
        }
    }

    private void initView() {


    }

    private void initListener() {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the click is ignored and the dialog stays open, so a button
                // only closes it once a listener is set.
                if (onConformListener != null) {
                    onConformListener.onConform();
                    dismiss();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelListener != null) {
                    onCancelListener.onCancel();
                    dismiss();
                }
            }
        });
    }


    /**
     * A null string keeps the earlier text, but the listener is always replaced, even by null.
     */
    public void setOnConformListener(String onConformStr, OnConformListener onConformListener) {
        if (onConformStr != null) {
            this.conformStr = onConformStr;

        }
        this.onConformListener = onConformListener;
    }

    public void setOnCancelListener(String cancelStr,OnCancelListener onCancelListener) {
        if (cancelStr != null) {
            this.cancelStr = cancelStr;
        }
        this.onCancelListener = onCancelListener;
    }

    public void setTitle(String title) {
        if (title != null) {
            this.title = title;
        }

    }

    public void setContent(String str) {
        if (str != null) {
            this.content = str;
        }

    }


    public interface OnConformListener {
        void onConform();
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
