package app.upload;

import android.content.Context;
import android.content.res.Configuration;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The analytics files under the app's files dir: the generated device id and the log file dir.
 */
public class FileCacheManager {

    public static FileCacheManager instance;

    public Context context;
    public File directory;
    public LogFileDir logFileDir;

    public FileCacheManager(Context context) {
        this.context = context.getApplicationContext();
        directory = new File(this.context.getFilesDir(), "analytics");
        logFileDir = new LogFileDir(new File(directory, "logs"));
    }

    public static synchronized FileCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new FileCacheManager(context);
        }
        return instance;
    }

    /**
     * 2 on a large screen (a tablet), 1 otherwise.
     */
    public int readDeviceType() {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 2 : 1;
    }

    /**
     * The id kept in the "device_id" file, made up (a random UUID) the first time.
     */
    public synchronized String readDeviceId() {
        File file = new File(directory, "device_id");
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            if (file.exists()) {
                in = new FileInputStream(file);
                return new String(StreamUtils.readFully(in), StandardCharsets.UTF_8);
            }
            directory.mkdirs();
            String id = UUID.randomUUID().toString();
            out = new FileOutputStream(file);
            out.write(id.getBytes(StandardCharsets.UTF_8));
            return id;
        } catch (IOException e) {
            return null;
        } finally {
            StreamUtils.close(in);
            StreamUtils.close(out);
        }
    }

    /**
     * Deletes what an interrupted save left in the log file dir: files the filter does not take.
     */
    public void cleanUp() {
        File[] files = logFileDir.directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (!logFileDir.fileFilter.accept(file)) {
                    file.delete();
                }
            }
        }
    }

    /**
     * The encrypted logs no answer came for, one "<time>.log" file each, so that sorted names are
     * in the order they were saved.
     */
    public static class LogFileDir {

        public File directory;
        public FileFilter fileFilter = file -> file.getName().endsWith(".log");

        public LogFileDir(File directory) {
            this.directory = directory;
        }

        /**
         * Writes a ".tmp" file first and renames it, so a cut-off write is never taken for a log.
         */
        public synchronized void save(byte[] data) throws IOException {
            directory.mkdirs();
            long time = System.currentTimeMillis();
            File file;
            while ((file = new File(directory, time + ".log")).exists()) {
                time++;
            }
            File temp = new File(directory, time + ".tmp");
            FileOutputStream out = new FileOutputStream(temp);
            try {
                out.write(data);
            } finally {
                StreamUtils.close(out);
            }
            temp.renameTo(file);
        }
    }
}
