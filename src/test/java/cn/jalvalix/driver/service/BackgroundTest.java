/*
 * Tests the app's background work under Robolectric against the server that ServerTest provides:
 * the periodic job that restarts the services, the daemon's timed wake-up, cancelled-order notices
 * and location fixes. Every test starts from open(), which logs a driver in and waits until the
 * main screen shows its takeaway count. Timers are driven with after(), which runs the main looper
 * ahead, so nothing waits in real time. Results are read from the application's shadow (started
 * services, sent broadcasts) and from the server's store.
 */
package cn.jalvalix.driver.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.ServerTest;
import cn.jalvalix.driver.activity.MainActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class BackgroundTest extends ServerTest {
    private Application app;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void open() {
        app = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(MainActivity.class, logIn("13800000001", "123456")).setup();
        main = controller.get();
        waitFor(() -> main.findViewById(R.id.tv_waimai_count).getVisibility() == View.VISIBLE);
    }

    /**
     * Moves the main looper's clock forward by millis and runs whatever falls due, so postDelayed
     * timers fire at once.
     */
    private static void after(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Counts every refresh broadcast sent so far in this test; the total only grows, so checks
     * compare it with a running total, not a difference.
     */
    private long refreshes() {
        return shadowOf(app).getBroadcastIntents().stream().filter(i -> "android.main.refresh".equals(i.getAction())).count();
    }

    @Test
    public void startSchedulesTheJobThatStartsTheServicesAgain() {
        // The main screen opened in open() has already scheduled the job, and the test takes it as
        // the first pending one.
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().get(0);
        assertTrue(job.isPeriodic());
        assertEquals(JobSchedulerManager.AliveJobService.class.getName(), job.getService().getClassName());
        // getNextStartedService removes what it returns, so this empty loop drains the services
        // the main screen started, leaving only those that onStartJob starts below.
        while (shadowOf(app).getNextStartedService() != null) {
            // the services the main screen started
        }
        // onStartJob is called directly with no job parameters; the job must then start
        // DaemonService first and CancelNoticeService second.
        Robolectric.buildService(JobSchedulerManager.AliveJobService.class).create().get().onStartJob(null);
        assertEquals(DaemonService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(CancelNoticeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void daemonWakesTheMainScreenAtItsInterval() {
        Robolectric.buildService(DaemonService.class).create().startCommand(0, 1);
        // One second short of the interval nothing has been logged under the receiver's tag; the
        // next second brings exactly one entry, so the wake-up fires at INTERVAL and once.
        after(DaemonService.INTERVAL - 1000);
        assertTrue(ShadowLog.getLogsForTag("MyBroadcastReceiver------------->").isEmpty());
        after(1000);
        assertEquals(1, ShadowLog.getLogsForTag("MyBroadcastReceiver------------->").size());
    }

    @Test
    public void cancelledOrdersAreNotifiedAndRefreshTheBadges() {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Robolectric.buildService(CancelNoticeService.class).create().startCommand(0, 1);
        server.cancelByCustomer("105");
        // A shopperid other than "0" takes order 101 out of the server's open list, so the
        // refreshed count must change as well.
        server.order("101").addProperty("shopperid", "2");
        after(CancelNoticeService.INTERVAL);
        waitFor(() -> refreshes() == 1);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Intent refresh = shadowOf(app).getBroadcastIntents().stream().filter(i -> "android.main.refresh".equals(i.getAction())).findFirst().get();
        assertEquals("CancelNoticeService", refresh.getStringExtra("Recevier"));
        // The refresh broadcast makes the main screen fetch the count again; "2" shows that it
        // reflects both changes on the server.
        waitFor(() -> text(main.findViewById(R.id.tv_waimai_count)).equals("2"));

        // nothing new: no notification and no broadcast
        after(CancelNoticeService.INTERVAL);
        waitFor(() -> true);
        try {
            Thread.sleep(300);
        } catch (InterruptedException ignored) {
        }
        waitFor(() -> true);
        assertEquals(1, refreshes());
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    private static AMapLocation fix(double lat, double lng, int errorCode) {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setErrorCode(errorCode);
        return location;
    }

    @Test
    public void fixesAreStoredAndUploadedOnDutyOnly() {
        SharedPreferences stored = app.getSharedPreferences("zhongtai_info", Context.MODE_PRIVATE);
        // Error code 0 is a usable fix: it is stored and, while the driver works, uploaded.
        main.onLocationChanged(fix(23.13, 113.26, 0));
        assertEquals("23.13", stored.getString("lat", null));
        waitFor(() -> server.driver("13800000001").has("lat"));
        assertEquals("113.26", server.driver("13800000001").get("lng").getAsString());

        // A fix with a nonzero error code is dropped, so the stored latitude stays 23.13.
        main.onLocationChanged(fix(23.5, 113.5, 12));
        assertEquals("23.13", stored.getString("lat", null));

        click(main.findViewById(R.id.iv_dont_work));
        waitFor(() -> text(main.findViewById(R.id.main_top_tag)).equals(main.getString(R.string.offline)));
        main.onLocationChanged(fix(23.2, 113.3, 0));
        // Offline, fixes are still stored.
        assertEquals("23.2", stored.getString("lat", null));
        // an upload would be answered before this request's reply
        click(main.findViewById(R.id.iv_working));
        waitFor(() -> server.driver("13800000001").get("working").getAsString().equals("1"));
        // The server still holds the first fix, so the fix taken offline was never uploaded.
        assertEquals("23.13", server.driver("13800000001").get("lat").getAsString());

        // a resume replaces the location client, and leaving stops the last one
        AMapLocationClient first = main.mlocationClient;
        controller.pause().resume();
        // Resuming must stop the old client and start a new one in mlocationClient.
        waitFor(() -> !first.isStarted() && main.mlocationClient.isStarted());
        controller.pause().stop().destroy();
        assertTrue(main.isDestroyed());
        waitFor(() -> !main.mlocationClient.isStarted());
    }
}
