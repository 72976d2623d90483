package app.upload;

/**
 * Prevents the log uploads from happening too often
 */
public class UploadThrottle extends UploadPolicy {

    public UploadState uploadState;
    public long intervalMillis;

    /**
     * An interval below 90 000 ms or above 86 400 000 ms (24 hours) becomes 90 000 ms. For
     * example, 60 000 becomes 90 000.
     */
    public UploadThrottle(UploadState uploadState, long intervalMillis) {
        this.uploadState = uploadState;
        // Intervals outside 90 seconds .. 24 hours fall back to 90 seconds
        if (intervalMillis < 90000L || intervalMillis > 86400000L) {
            intervalMillis = 90000L;
        }
        this.intervalMillis = intervalMillis;
    }

    @Override
    public boolean shouldUpload(boolean dependentCheck) {

            long currentTime = System.currentTimeMillis();
            return currentTime - uploadState.lastUploadTime >= intervalMillis;

    }


}
