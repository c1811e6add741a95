/*
 * Closes the on-screen keyboard of the window that holds the given view; a null view does nothing.
 */
package cn.jalvalix.driver.common.tool;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class TDevice {

    public static void hideSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token ties the request to that view's window.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
