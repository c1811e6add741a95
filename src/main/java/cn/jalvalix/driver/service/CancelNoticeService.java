/*
 * A started service that asks the server for cancelled orders 30 seconds after each start command
 * and every 30 seconds after that, driven by one main-thread Handler and a Runnable that reposts
 * itself. Each order in the reply's data array gets its own notification, keyed by its id, and
 * only a non-empty array triggers the refresh broadcast to this app. START_STICKY asks the system
 * to restart the service if it is killed; onDestroy removes the pending Runnable so the cycle
 * stops.
 */
package cn.jalvalix.driver.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.common.api.DriverApi;
import cn.jalvalix.driver.common.api.MyTextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server at an interval for this driver's orders cancelled since it last asked; tells
 * of each in a notification, then has the main screen refresh its counts.
 */
public class CancelNoticeService extends Service {
    /**
     * In milliseconds: 30 * 1000 = 30000, both the wait before the first request and the gap
     * between requests.
     */
    public static final long INTERVAL = 30 * 1000;
    private static final String CHANNEL = "cancel_notice";
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself right after sending, so a request starts every INTERVAL whether or not the
     * previous reply has arrived.
     */
    private final Runnable ask = new Runnable() {
        @Override
        public void run() {
            requestCancelNotices();
            handler.postDelayed(this, INTERVAL);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing first stops repeated start commands from stacking several loops; each start
        // restarts the wait from zero.
        handler.removeCallbacks(ask);
        handler.postDelayed(ask, INTERVAL);
        return START_STICKY;
    }

    private void requestCancelNotices() {
        DriverApi.getCancelNotices(new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONArray orders = new JSONObject(responseString).optJSONArray("data");
                    // A missing or empty array means nothing to tell, so neither notifications nor
                    // the broadcast go out.
                    if (orders == null || orders.length() == 0) {
                        return;
                    }
                    for (int i = 0; i < orders.length(); i++) {
                        notifyCancel(orders.getJSONObject(i));
                    }
                    // setPackage limits the broadcast to this app; the "Recevier" extra names this
                    // service as its sender.
                    sendBroadcast(new Intent("android.main.refresh").setPackage(getPackageName())
                            .putExtra("Recevier", CancelNoticeService.class.getSimpleName()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailResponse() {
            }
        });
    }

    private void notifyCancel(JSONObject order) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26; creating a channel whose id already exists adds no second
        // channel, so calling this once per order is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.order_cancel_notice), NotificationManager.IMPORTANCE_HIGH));
        }
        // The order's id is the notification id, so a second notice for the same order replaces
        // the first; optInt gives 0 when the id is missing or not numeric.
        manager.notify(order.optInt("id"), new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(R.drawable.icon_dont_work_true)
                .setContentTitle(getString(R.string.order_cancel_notice))
                .setContentText(order.optString("ordercode") + " " + order.optString("businessname"))
                .setAutoCancel(true)
                .build());
    }

    @Override
    public void onDestroy() {
        // Without this, the Runnable would keep reposting on the main looper after the service is
        // gone.
        handler.removeCallbacks(ask);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
