package app.upload;

/**
 * Set up with the agent: installs itself as the default uncaught-exception handler, reports each
 * uncaught exception to the callback, then hands it on to the handler that was there before.
 */
public class ConfigHelper implements Thread.UncaughtExceptionHandler {

    public AgentCallback callback;
    public Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    public ConfigHelper() {
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        if (callback != null) {
            callback.reportException(e);
        }
        if (previous != null) {
            previous.uncaughtException(thread, e);
        } else {
            e.printStackTrace();
        }
    }
}
