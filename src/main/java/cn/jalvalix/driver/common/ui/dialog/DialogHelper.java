package cn.jalvalix.driver.common.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogHelper {

    private DialogHelper() {}

    /**
     * A spinning wait dialog with the given message; the caller shows it.
     */
    public static ProgressDialog getProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        return dialog;
    }
}
