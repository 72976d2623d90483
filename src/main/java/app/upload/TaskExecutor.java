package app.upload;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The single background thread the analytics work runs on, in the order it was handed in.
 */
public class TaskExecutor {

    public static ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void post(Runnable task) {
        execute(task);
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    /**
     * Takes no further jobs; those already queued still run.
     */
    public static void release() {
        executor.shutdown();
    }
}
