/*
 * Callback interface for an ad being opened, clicked and closed.
 */
package app.ads.callback;

public interface AdStateListener {
    void onAdOpened();
    void onAdClicked();
    void onAdClosed();
}
