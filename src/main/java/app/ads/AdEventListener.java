/*
 * Callback contract for an ad being dismissed or failing to show.
 */
package app.ads;

public interface AdEventListener {
    void onAdDismissed();

    void onAdShowFailed();
}
