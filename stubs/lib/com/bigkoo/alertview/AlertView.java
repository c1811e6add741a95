// Stand-in for com.bigkoo:alertview, which is not served: a real dialog with a title, a message
// and one row an item. Positions count the destructive items first, then the others; the cancel
// row is -1. An action sheet sits at the bottom of the screen, an alert in its middle.
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {
    public enum Style {
        ActionSheet, Alert
    }

    private final Dialog dialog;
    private OnDismissListener onDismissListener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener onItemClickListener) {
        dialog = new Dialog(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addText(content, title, null);
        addText(content, msg, null);
        List<String> items = new ArrayList<>();
        if (destructive != null) items.addAll(Arrays.asList(destructive));
        if (others != null) items.addAll(Arrays.asList(others));
        // Every item, in either style, becomes one row of a vertical list here, whereas the
        // library lays an alert's buttons side by side when there are at most two.
        for (int i = 0; i < items.size(); i++) {
            addText(content, items.get(i), choose(onItemClickListener, i));
        }
        addText(content, cancel, choose(onItemClickListener, -1));
        dialog.setContentView(content);
        // This is a platform Dialog placed by window gravity, whereas the library lays its own
        // view over the activity's content and animates it in and out.
        dialog.getWindow().setGravity(style == Style.ActionSheet ? Gravity.BOTTOM : Gravity.CENTER);
        dialog.setOnDismissListener(d -> {
            if (onDismissListener != null) onDismissListener.onDismiss(AlertView.this);
        });
    }

    private Runnable choose(final OnItemClickListener listener, final int position) {
        return () -> {
            dialog.dismiss();
            if (listener != null) listener.onItemClick(AlertView.this, position);
        };
    }

    private static void addText(LinearLayout parent, String text, final Runnable onClick) {
        if (text == null) return;
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(32, 32, 32, 32);
        if (onClick != null) view.setOnClickListener(v -> onClick.run());
        parent.addView(view);
    }

    public AlertView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public void show() {
        dialog.show();
    }
}
