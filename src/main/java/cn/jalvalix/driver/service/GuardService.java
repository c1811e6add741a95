package cn.jalvalix.driver.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started with GrayService below Android 8, so that one of the two stays: a sticky service.
 */
public class GuardService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
