package cn.jalvalix.driver.common.ui.dialog;

import android.app.ProgressDialog;

/**
 * A screen that can show and hide a wait dialog.
 */
public interface DialogControl {
    ProgressDialog showWaitDialog();

    ProgressDialog showWaitDialog(int resid);

    ProgressDialog showWaitDialog(String message);

    void hideWaitDialog();
}
