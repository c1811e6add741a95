/*
 * Builds an update prompt on the given activity: its message is the caller's text, confirm hands
 * the url to an app that can view it, and cancel only dismisses.
 */
package cn.jalvalix.driver.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import cn.jalvalix.driver.R;

/**
 * Tells of a newer version; its confirm opens the download address.
 */
public class MyAutoUpdate {
    private final Activity activity;

    public MyAutoUpdate(Activity activity) {
        this.activity = activity;
    }

    public void showNoticeDialog(String content, final String url) {
        // The dialog is built and shown in one chain and is not kept, so the caller has no handle
        // with which to dismiss it later.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.new_version)
                .setMessage(content)
                .setPositiveButton(R.string.make_sure, (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                .setNegativeButton(R.string.cancle_title, null)
                .show();
    }
}
