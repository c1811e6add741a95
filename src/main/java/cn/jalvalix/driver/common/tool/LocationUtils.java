/*
 * A lazily built singleton wraps the system LocationManager, taken from the application context so
 * that no screen is held; removeLocationUpdatesListener unregisters the stored listener and
 * forgets it.
 */
package cn.jalvalix.driver.common.tool;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;

/**
 * Holds the system location listener of the app, so that a screen can stop its updates.
 */
public class LocationUtils {
    private static LocationUtils instance;
    private final LocationManager locationManager;
    private LocationListener listener;

    private LocationUtils(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Synchronized so two threads can't each build an instance; the context passed on later calls
     * is ignored once one exists.
     */
    public static synchronized LocationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtils(context);
        }
        return instance;
    }

    public void removeLocationUpdatesListener() {
        if (listener != null && locationManager != null) {
            locationManager.removeUpdates(listener);
            // Clearing the field makes a second call a no-op.
            listener = null;
        }
    }
}
