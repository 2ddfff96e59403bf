/* Stand-in for Google Mobile Ads' InitializationStatus (see BlankAd). */
package com.google.android.gms.ads.initialization;

/**
 * Declares no getAdapterStatusMap, which the library's interface has.
 */
public interface InitializationStatus {
}
