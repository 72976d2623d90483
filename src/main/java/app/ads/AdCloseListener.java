/*
 * Reports to callers true once a shown ad closes, or false when no ad could be shown.
 */
package app.ads;

public interface AdCloseListener {
    void onFinished(boolean shouldFinish);
}
