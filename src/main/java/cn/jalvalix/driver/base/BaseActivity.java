/*
 * Base screen for the app's activities: setContentView inflates a shared root with a title bar,
 * puts the subclass layout inside its content area, binds views with ButterKnife and then calls
 * initView. The lifecycle drives the other hooks: init runs in onCreate before the inflater is
 * stored, and initData plus setListener run on every onResume, so they repeat each time the screen
 * comes back to the foreground. Title-bar setters use views found in setContentView, so they must
 * be called after it. It also shows and hides one reusable wait dialog, styles the status bar, and
 * shows or hides the soft keyboard.
 */
package cn.jalvalix.driver.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.common.interf.BaseViewInterface;
import cn.jalvalix.driver.common.tool.LogUtil;
import cn.jalvalix.driver.common.tool.TDevice;
import cn.jalvalix.driver.common.ui.dialog.DialogControl;
import cn.jalvalix.driver.common.ui.dialog.DialogHelper;

public abstract class BaseActivity extends AppCompatActivity implements DialogControl, BaseViewInterface {
    /**
     * One progress dialog reused across showWaitDialog calls; hideWaitDialog sets it to null so
     * the next show builds a fresh one.
     */
    private ProgressDialog _waitDialog;
    /**
     * Set true once setContentView finishes; until then showWaitDialog returns null and
     * hideWaitDialog does nothing.
     */
    private boolean _isVisible;
    private FrameLayout mBackBut;
    private TextView mTitleText;
    private LinearLayout mContent;

    private RelativeLayout titleRelativeLayout;
    private TextView mtitleRightTixianTv;
    private TextView titleRightTextView;
    private ImageButton titleLeftImageButton;
    private ImageButton titleRightImageButton;
    private ImageButton titleCheckHistoryImageButton;
    private ImageView ivBack;

    protected LayoutInflater mInflater;

    /**
     * Set in onDestroy; isDestroyedCompatible reads it only below API 17, where the platform has
     * no isDestroyed.
     */
    private boolean destroyed = false;
    private Activity mactivity;
    private boolean isTrans;

    //是否使用状态栏颜色
    protected boolean useStatusBarColor = true;
    //是否使用主题色
    protected boolean useThemestatusBarColor = true;
    /**
     * Color resource id stored by issetStatusBar and resolved in setStatusBar when
     * useThemestatusBarColor is true.
     */
    protected int colorTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs before mInflater is assigned, so a subclass's init must not read mInflater.
        init(savedInstanceState);
        mInflater = getLayoutInflater();
    }

    public void setIsTrans(boolean isTrans){
        this.isTrans=isTrans;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.ui("activity: " + this.getClass().getSimpleName() + " onDestroy()");
        destroyed = true;
    }

    /**
     * Empty hook for subclasses, called from onCreate with the saved state bundle.
     */
    protected void init(Bundle savedInstanceState){}

    /**
     * Wraps every subclass layout in the shared root, so subclasses get the title bar without
     * declaring it; the title-bar fields below are non-null only after this has run.
     */
    @Override
    public void setContentView(int layoutResID) {

         //设置状态栏颜色
        if(isSet){             
             // isSet is read only here, so setUseStatusBarColor must be called before
             // setContentView to have any effect.
             issetStatusBar(true, R.color.main_top_theme_color);
        }

        // The root holds the title bar and an empty content container that the subclass layout is
        // put into next.
        View contentView = LayoutInflater.from(getApplicationContext()).
                inflate(R.layout.base_activity_root, null);
        mTitleText = contentView.findViewById(R.id.title_text);
        mContent = contentView.findViewById(R.id.content);
        mBackBut = contentView.findViewById(R.id.title_back_but);
        titleRelativeLayout = contentView.findViewById(R.id.title_layout);
        titleRightImageButton = contentView.findViewById(R.id.title_right_ib);
        titleLeftImageButton = contentView.findViewById(R.id.title_left_ib);
        titleRightTextView = contentView.findViewById(R.id.title_right_textview);
        titleCheckHistoryImageButton = contentView.findViewById(R.id.title_check_history_ib);
        mtitleRightTixianTv = contentView.findViewById(R.id.title_right_tixian_tv);
        ivBack=contentView.findViewById(R.id.iv_back_icon) ;
        // Inflating with mContent as parent attaches the subclass layout directly to the content
        // container.
        LayoutInflater.from(this).inflate(layoutResID, mContent);
        super.setContentView(contentView);
        // Binding after super.setContentView lets ButterKnife find both the title-bar views and
        // the subclass views in the window.
        ButterKnife.bind(this);
        _isVisible = true;
        // initView runs last, when all views exist and wait dialogs may be shown.
        initView();

    }


    /**
     * Defaults to true, so the theme status-bar color is applied unless a subclass turns it off.
     */
    private boolean isSet=true;
    public void setUseStatusBarColor(boolean isSet){
        this.isSet=isSet;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not once, so data loads and listeners are set again each time the
        // screen returns.
        initData();
        setListener();
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitleText(String title) {
        mTitleText.setText(title);
    }

    public void setTitleText(int title) {
        mTitleText.setText(title);
    }

    /**
     * 返回按钮是否显示
     */
    public void setBackButVisibility(boolean visibility) {
        mBackBut.setVisibility(visibility ? View.VISIBLE: View.GONE);
    }

    /**
     * 返回按钮
     */
    public FrameLayout getBackBut() {
        return mBackBut;
    }
    /**
     * 设置右边文字按钮是否显示
     */
    public void setRightTextViewVisibility(boolean visibility,String text,View.OnClickListener onClickListener) {
        // When hiding, the text and listener are left as they were.
        titleRightTextView.setVisibility(visibility ? View.VISIBLE: View.GONE);
       if(visibility){
           titleRightTextView.setText(text);
           titleRightTextView.setOnClickListener(onClickListener);
       }
    }

    /**
     * 设置右边按钮是否显示
     */
    public void setRightImageButtonVisibility(boolean visibility,int resourceId,View.OnClickListener onClickListener) {
       titleRightImageButton.setVisibility(visibility ? View.VISIBLE: View.GONE);
       if(visibility){
           titleRightImageButton.setImageResource(resourceId);
           titleRightImageButton.setOnClickListener(onClickListener);
       }
    }

    /**
     * 设置左边按钮是否显示
     */
    public void setLeftImageButtonVisibility(boolean visibility,int resourceId,View.OnClickListener onClickListener) {
        titleLeftImageButton.setVisibility(visibility ? View.VISIBLE: View.GONE);
        if(visibility){
            // The right button sets the resource as its image; the left and history buttons set it
            // as the background instead.
            titleLeftImageButton.setBackgroundResource(resourceId);
            titleLeftImageButton.setOnClickListener(onClickListener);
        }
    }

    /**
     * 设置查看历史按钮是否显示
     */
    public void setCheckHistoryImageButtonVisibility(boolean visibility,int resourceId,View.OnClickListener onClickListener) {
        titleCheckHistoryImageButton.setVisibility(visibility ? View.VISIBLE: View.GONE);
        if(visibility){
            titleCheckHistoryImageButton.setBackgroundResource(resourceId);
            titleCheckHistoryImageButton.setOnClickListener(onClickListener);
        }
    }

    /**
     * 右侧图标按钮
     */
    protected ImageButton getRightImageButton() {
        return titleRightImageButton;
    }

    /**右侧文字**/
    public TextView getRightTextView(){
        return titleRightTextView;
    }

    protected ImageButton getLeftImageButton() {
        return titleLeftImageButton;
    }

    /**
     * 显示回退按钮
     */
    public void setWhiteBackBut(){
        mBackBut.setVisibility(View.VISIBLE);
    }

    /**
     * 设置提现按钮
     * @param isShow
     */
    public void showRightTixian(boolean isShow , View.OnClickListener onClickListener){
        mtitleRightTixianTv.setVisibility(isShow?View.VISIBLE:View.GONE);
        // The listener is set whether the view is shown or hidden.
        mtitleRightTixianTv.setOnClickListener(onClickListener);
    }

    /**
     * 设置标题栏是否显示
     * */
    public void setTitleBarShow(boolean isShow){
        if(!isShow){
            titleRelativeLayout.setVisibility(View.GONE);
        }else {
            titleRelativeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置标题颜色
     * */
    public void setTitleTextColor(int color){
        // Expects a color value, not a color resource id.
        mTitleText.setTextColor(color);
    }

    /**
     * 设置标题栏颜色
     * */
    public void setTitleBarColor(int drawable){
        // Takes a drawable or color resource id, which is passed to setBackgroundResource.
        titleRelativeLayout.setBackgroundResource(drawable);
    }

    /**
     * 显示正在等待的Dialog
     */
    @Override
    public ProgressDialog showWaitDialog() {
        // Goes through the resource-id overload to the string overload, which does the work.
        return showWaitDialog(R.string.loading);
    }

    /**
     * 显示正在等待的Dialog
     */
    @Override
    public ProgressDialog showWaitDialog(int resid) {
        return showWaitDialog(getString(resid));
    }

    /**
     * 显示正在等待的Dialog
     */
    @Override
    public ProgressDialog showWaitDialog(String message) {
        // Before setContentView has run, no dialog is created and null is returned.
        if (_isVisible) {
            if (_waitDialog == null) {
                // The dialog is created once and kept; later calls only change its message and
                // show it again.
                _waitDialog = DialogHelper.getProgressDialog(this, message);
            }
            if (_waitDialog != null) {
                _waitDialog.setMessage(message);
                _waitDialog.show();
            }
            _waitDialog.setCanceledOnTouchOutside(false);
            return _waitDialog;
        }
        return null;
    }

    /**
     * 隐藏正在等待的Dialog
     */
    @Override
    public void hideWaitDialog() {
        if (_isVisible && _waitDialog != null) {
            try {
                _waitDialog.dismiss();
                // Clearing the reference makes the next showWaitDialog build a new dialog; if
                // dismiss throws, the reference is kept.
                _waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden only when the activity is closing, not on every pause.
        if (isFinishing()) {
            TDevice.hideSoftKeyboard(getCurrentFocus());
        }
    }

    /**
     * ButterKnife wires this to the back button during the bind in setContentView, through a
     * debouncing click listener.
     */
    @OnClick(R.id.title_back_but)
    public void finishActivity() {
        finish();
    }


    /**
     * 判断Activity是否已死
     */
    public boolean isDestroyedCompatible() {
        // From API 17 the platform flag is used; below that the destroyed field or isFinishing is
        // used, so there a finishing but still live activity counts as dead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return isDestroyedCompatible17();
        } else {
            return this.destroyed || super.isFinishing();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean isDestroyedCompatible17() {
        return super.isDestroyed();
    }

    /**
     * 显示或者隐藏键盘
     *
     * @param flag true代表显示，false代表隐藏
     */
    protected void showKeyboard(boolean flag) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (flag) {
            // With no focused view there is nothing to target, so the keyboard is toggled with a
            // forced show instead.
            if (getCurrentFocus() == null) {
                manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                manager.showSoftInput(getCurrentFocus(), 0);
            }
        } else {
            // Hiding needs a window token from the focused view; with no focus nothing is done.
            if (getCurrentFocus() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * From Lollipop the status bar is made transparent with content drawn beneath it whatever on
     * is; only on KitKat does on choose between adding and clearing the translucent flag.
     */
    public void setTranslucentStatus(Activity activity, boolean on) {

        isTrans=on;
        mactivity=activity;
        Window win = activity.getWindow();

        // Translucent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flags are cleared because setStatusBarColor takes effect only when
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and translucent status is not.
            win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //布局延伸到状态栏下，直接覆盖掉状态栏
            win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            win.setStatusBarColor(Color.TRANSPARENT);
        }

        //手机版本为4.4以上才进行状态栏修改
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (on) {
                winParams.flags |= bits;
            } else {
                // Clears only the translucent-status bit and leaves the other window flags as they
                // were; setAttributes then applies the change.
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param on
     * @param resId
     */
    public void issetStatusBar(boolean on, @ColorRes int resId) {
        // resId must be a valid color resource whenever useThemestatusBarColor is true, since
        // setStatusBar resolves it with getColor.
        this.colorTheme = resId;
        setStatusBar();
    }

    /**
     * 设置状态栏颜色
     */
    protected void setStatusBar() {

        // Translucent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //布局延伸到状态栏下
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            // useThemestatusBarColor chooses between the stored theme color and a transparent bar.
            if (useThemestatusBarColor) {
                getWindow().setStatusBarColor(getResources().getColor(colorTheme));
            } else {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }

        } else if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {

            WindowManager.LayoutParams winParams = getWindow().getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;

        }

        // 设置状态栏字体为深色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and later this replaces the flags set above, so the final flags are dark
            // status-bar icons plus layout-fullscreen, without LAYOUT_STABLE.
            int vis = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(vis);
        }

    }




}
