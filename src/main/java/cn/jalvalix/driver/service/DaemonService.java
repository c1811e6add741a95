/*
 * Runs a timer on a main-thread Handler that broadcasts to this app every 60 seconds, first firing
 * one interval after a start command; repeated starts reset the timer, and onDestroy stops it.
 */
package cn.jalvalix.driver.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import cn.jalvalix.driver.activity.MainActivity;

/**
 * Wakes the app at an interval: sends MainActivity.BROADCAST_ACTION to this app.
 */
public class DaemonService extends Service {
    /**
     * In milliseconds: 60 * 1000 = 60000.
     */
    public static final long INTERVAL = 60 * 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable beat = new Runnable() {
        @Override
        public void run() {
            sendBroadcast(new Intent(MainActivity.BROADCAST_ACTION).setPackage(getPackageName()));
            // Reposting from inside the Runnable is what makes it repeat; each beat runs on the
            // main thread.
            handler.postDelayed(this, INTERVAL);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.removeCallbacks(beat);
        handler.postDelayed(beat, INTERVAL);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(beat);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
