package app.upload;

/**
 * Decides whether an upload may run now.
 */
public abstract class UploadPolicy {

    public abstract boolean shouldUpload(boolean dependentCheck);
}
