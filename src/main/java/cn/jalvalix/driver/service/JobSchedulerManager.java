/*
 * Schedules one periodic JobScheduler job whose service starts two background services again each
 * time it runs. Callers get the manager from a synchronized static accessor that keeps one
 * instance per application context, then call startJobScheduler to register the job under a fixed
 * id.
 */
package cn.jalvalix.driver.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * From Android 8 on, keeps the background services going: a periodic job starts them again.
 */
public class JobSchedulerManager {
    public static final int JOB_ID = 1;
    /**
     * 15 × 60 × 1000 = 900 000 ms, fifteen minutes, the shortest period JobScheduler accepts for a
     * periodic job.
     */
    public static final long PERIOD = 15 * 60 * 1000;
    private static JobSchedulerManager instance;
    private final Context context;

    private JobSchedulerManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized JobSchedulerManager getJobSchedulerInstance(Context context) {
        // A caller with a different application context gets a new instance rather than one
        // holding the old context.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new JobSchedulerManager(context);
        }
        return instance;
    }

    public void startJobScheduler() {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.schedule(new JobInfo.Builder(JOB_ID, new ComponentName(context, AliveJobService.class))
                .setPeriodic(PERIOD)
                .build());
    }

    /**
     * The periodic job: starts DaemonService and CancelNoticeService again.
     */
    public static class AliveJobService extends JobService {

        @Override
        public boolean onStartJob(JobParameters params) {
            startService(new Intent(this, DaemonService.class));
            startService(new Intent(this, CancelNoticeService.class));
            // False reports the work as done on return, so jobFinished never needs to be called.
            return false;
        }

        @Override
        public boolean onStopJob(JobParameters params) {
            return false;
        }
    }
}
