/*
 * Holds one shared upload state and uploader. An upload pass first asks a throttle built from the
 * stored interval and the last upload time, and only if it allows does it send the current log
 * store contents, then anything cached earlier.
 */
package app.upload;

import android.content.Context;

/**
 * Runs the upload pass: when the throttle allows, sends the recorded logs, then the cached ones.
 */
public class UploadManager {

    public static UploadManager instance;

    public UploadState uploadState;
    public LogUploader logUploader;

    public UploadManager(Context context) {
        uploadState = new UploadState(context);
        logUploader = new LogUploader(context, uploadState);
    }

    /**
     * The first caller's context builds the single instance; contexts passed later are ignored.
     */
    public static synchronized UploadManager getInstance(Context context) {
        if (instance == null) {
            instance = new UploadManager(context);
        }
        return instance;
    }

    public UploadManager getUploader() {
        return this;
    }

    public void upload(Context context) throws Exception {
        long interval = PreferenceStore.getInstance(context).getInterval();
        if (!new UploadThrottle(uploadState, interval).shouldUpload(false)) {
            return;
        }
        logUploader.requestJson = LogStore.getInstance(context).toRequest();
        logUploader.upload();
        logUploader.uploadPending();
    }
}
