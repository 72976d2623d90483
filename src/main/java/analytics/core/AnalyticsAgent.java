/*
 * Groups activity resume and pause events into sessions, through one agent shared by the whole
 * process. Each resume or pause records the activity's class name. It runs initialize until both
 * setup flags are true, then queues startSession or flushSession on the shared single-thread
 * TaskExecutor.executor. initialize installs a LifecycleMonitor in a posted task and stores the
 * application context, a DataStore and the UploadManager. flushSession ends the session, saves
 * tracker and monitor state and starts an upload. reportException detaches the monitor, sends one
 * error record, flushes at once on the caller's thread and releases the executor.
 */
package analytics.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import app.common.CommonUtils;
import app.upload.ActivityTracker;
import app.upload.AgentCallback;
import app.upload.ConfigHelper;
import app.upload.DataStore;
import app.upload.ErrorLogger;
import app.upload.LifecycleMonitor;
import app.upload.SessionManager;
import app.upload.Task;
import app.upload.TaskExecutor;
import app.upload.UploadFilter;
import app.upload.UploadManager;

import java.util.concurrent.Executors;

import org.json.JSONObject;

public class AnalyticsAgent implements AgentCallback {

    public Context context = null;
    public ConfigHelper configHelper = new ConfigHelper();
    public ActivityTracker activityTracker = new ActivityTracker();
    public SessionManager sessionManager = new SessionManager();
    public DataStore dataStore = null;
    /**
     * Only DataStore construction in initialize takes this lock.
     */
    public Object lock = new Object();
    public UploadManager uploader = null;
    public LifecycleMonitor lifecycleMonitor = null;
    /**
     * Set on the first initialize that gets this far. Resume and pause keep calling initialize
     * until this flag and activityHookInstalled are both true.
     */
    public boolean contextInitialized = false;
    public boolean activityHookInstalled = false;

    public AnalyticsAgent() {
        // Gives configHelper a reference back to this agent as its AgentCallback.
        this.configHelper.callback = this;
    }

    /**
     * Returns the holder's instance. The JVM creates it, thread-safely, the first time
     * InstanceHolder is initialized.
     */
    public static AnalyticsAgent getInstance() {
        return AnalyticsAgent.InstanceHolder.instance;
    }

    public void onActivityResumed(final Context context) {
        if (context == null) {
            return;
        }

        // Every step is inside a catch-all, so no failure reaches the caller's onResume.
        try {
            if (this.activityTracker != null) {
                // Uses the runtime class, so each subclass of BaseActivity is tracked under its
                // own fully qualified name.
                this.activityTracker.onResume(context.getClass().getName());
            }

            // initialize is synchronized and skips the parts already done, so repeated calls here
            // only finish the missing steps.
            if (!this.contextInitialized || !this.activityHookInstalled) {
                this.initialize(context);
            }
            // The session starts on the executor, not on the calling thread, and startSession
            // receives the application context rather than the activity.
            Task task = new Task() {
                @Override
                public void runTask() {
                    AnalyticsAgent.this.startSession(context.getApplicationContext());
                }
            };
            // A shut-down executor would reject execute, so it is replaced. One single-thread
            // executor runs queued tasks one at a time, in submission order.
            if (TaskExecutor.executor.isShutdown()) {
                TaskExecutor.executor = Executors.newSingleThreadExecutor();
            }
            TaskExecutor.executor.execute(task);

        } catch (Throwable e) {

        }
    }

    /**
     * Mirrors onActivityResumed but queues flushSession. A pause and the next resume therefore run
     * their session work in that order on the single-thread executor.
     */
    public void onActivityPaused(final Context context) {
        if (context == null) {
            return;
        }

        try {
            if (this.activityTracker != null) {
                this.activityTracker.onPause(context.getClass().getName());
            }

            if (!this.contextInitialized || !this.activityHookInstalled) {
                this.initialize(context);
            }
            Task task = new Task() {
                @Override
                public void runTask() {
                    AnalyticsAgent.this.flushSession(context.getApplicationContext());
                }
            };
            if (TaskExecutor.executor.isShutdown()) {
                TaskExecutor.executor = Executors.newSingleThreadExecutor();
            }
            TaskExecutor.executor.execute(task);

        } catch (Throwable e) {

        }
    }

    /**
     * Steps after an error: clear the tracker, stop and unregister the monitor, send one error
     * record if an uploader and context exist, flush the session and commit preferences, then
     * release the executor. The executor is released even when no context was captured, and every
     * failure is swallowed.
     */
    public void reportException(final Throwable npe) {
        try {
            if (this.activityTracker != null) {
                this.activityTracker.clear();
            }
            // 停止LifecycleMonitor
            if (this.lifecycleMonitor != null) {
                LifecycleMonitor monitor = this.lifecycleMonitor;
                monitor.stop();
                Application application = monitor.application;
                if (application != null) {
                    // Unregistering stops the application from passing further activity callbacks
                    // to this monitor.
                    application.unregisterActivityLifecycleCallbacks(monitor.callbacks);
                }
            }

            if (this.context != null) {
                if (npe != null) {
                    // 构造json数据
                    if (this.uploader != null) {
                        // Record fields: ts is wall-clock milliseconds, error_source is 1, and
                        // context is UploadFilter's description of the throwable.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("ts", System.currentTimeMillis());
                        jsonObject.put("error_source", 1);
                        jsonObject.put("context", UploadFilter.describe(npe));
                        ErrorLogger.context = this.context;
                        ErrorLogger.Reporter reporter = new ErrorLogger.Reporter();
                        reporter.sender.send(SessionManager.currentSessionId(),
                                jsonObject.toString(), 1);
                    }
                }
                // Called directly instead of through the executor, so the flush is finished before
                // TaskExecutor.release runs below.
                this.flushSession(this.context);
                // Commits an editor that holds no changes, using the blocking commit rather than
                // apply.
                CommonUtils.getPreferences(this.context).edit().commit();
            }
            TaskExecutor.release();
        } catch (Throwable cf) {

        }
    }

    /**
     * Synchronized so concurrent callbacks set each flag once. The hook flag is set before the
     * posted task runs, so a second call never posts another task. A monitor is created only when
     * the context is an Activity; otherwise the flag stays true and lifecycleMonitor stays null.
     */
    public final synchronized void initialize(final Context context) {
        if (context == null) {
            return;
        }
        try {
            int currentversion = Build.VERSION.SDK_INT;

            if (!this.activityHookInstalled) {
                this.activityHookInstalled = true;
                Task lifecycletask = new Task() {
                    @Override
                    public void runTask() {
                        if (context instanceof Activity) {
                            AnalyticsAgent.this.lifecycleMonitor = new LifecycleMonitor((Activity) context);
                        }
                    }
                };
                TaskExecutor.post(lifecycletask);
            }
            if (!this.contextInitialized) {
                // Keeps the application context so this long-lived agent holds no activity.
                this.context = context.getApplicationContext();
                this.contextInitialized = true;

                if (this.dataStore == null) {
                    // Only construction is locked; the null check is outside the lock, but the
                    // whole method already holds the agent's monitor.
                    synchronized (lock) {
                        this.dataStore = new DataStore(this.context);
                    }
                }
                this.uploader = UploadManager.getInstance(this.context);
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Stores the argument's application context if none is stored yet, then starts the session
     * with the stored context. If both the argument and the stored context are null, the call
     * throws inside the try and is swallowed.
     */
    public final void startSession(Context context) {
        try {
            if (this.context == null && context != null) {
                this.context = context.getApplicationContext();
            }

            if (this.sessionManager != null) {
                this.sessionManager.start(this.context == null ? context.getApplicationContext() : this.context);
            }

        } catch (Throwable e) {

        }
    }

    /**
     * Does nothing until some context is known. The steps then run in a fixed order: finish the
     * session, save tracker state, flush monitor state, upload.
     */
    public final void flushSession(Context context) {
        try {
            if (this.context == null && context != null) {
                this.context = context.getApplicationContext();
            }
            if (this.context != null) {
                if (this.sessionManager != null) {
                    this.sessionManager.finish(this.context);
                }
                ActivityTracker.save(this.context);
                LifecycleMonitor.flushState(this.context);
                if (this.uploader != null) {
                    this.uploader.getUploader().upload(this.context);
                }
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Holder idiom: instance is built when InstanceHolder is first accessed.
     */
    public static class InstanceHolder {
        public static final AnalyticsAgent instance = new AnalyticsAgent();
    }
}
