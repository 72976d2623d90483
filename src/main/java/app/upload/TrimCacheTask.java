package app.upload;

import java.io.File;
import java.util.Arrays;

/**
 * Deletes the first count log files in sorted order, as the dir listed them when the task was
 * made; files already gone are left gone, and later files are never touched.
 */
public class TrimCacheTask extends Task {

    public File[] files;

    public TrimCacheTask(FileCacheManager.LogFileDir logFileDir, int count) {
        File[] all = logFileDir.directory.listFiles(logFileDir.fileFilter);
        Arrays.sort(all);
        files = Arrays.copyOf(all, Math.min(count, all.length));
    }

    @Override
    public void runTask() {
        for (File file : files) {
            file.delete();
        }
    }
}
