/*
 * Filters broadcasts down to JPush custom messages and forwards their message text and extras, as
 * strings, in an in-process broadcast under MainActivity's action and keys.
 */
package cn.jalvalix.driver.recevier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jalvalix.driver.activity.MainActivity;
import cn.jpush.android.api.JPushInterface;

/**
 * Hands a push message on to the main screen's MessageReceiver.
 */
public class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Any other action, or a message without extras, is dropped.
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()) || bundle == null) {
            return;
        }
        Intent message = new Intent(MainActivity.MESSAGE_RECEIVED_ACTION);
        message.putExtra(MainActivity.KEY_MESSAGE, bundle.getString(JPushInterface.EXTRA_MESSAGE));
        message.putExtra(MainActivity.KEY_EXTRAS, bundle.getString(JPushInterface.EXTRA_EXTRA));
        // LocalBroadcastManager keeps the forwarded message inside this process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(message);
    }
}
