package app.upload;

/**
 * A background job. Whatever runTask throws is dropped, so one failing job never stops the
 * executor's thread.
 */
public abstract class Task implements Runnable {

    @Override
    public final void run() {
        try {
            runTask();
        } catch (Throwable e) {
        }
    }

    public abstract void runTask() throws Exception;
}
