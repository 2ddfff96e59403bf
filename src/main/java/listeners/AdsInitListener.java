/*
 * Callback for Mobile Ads initialisation that only writes a debug log line.
 */
package listeners;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Notes in the log that Mobile Ads is ready.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // The status is not read, so the message is logged whatever happened to individual
        // adapters.
        Log.d("MobileAds", "Mobile Ads initialised");
    }
}
