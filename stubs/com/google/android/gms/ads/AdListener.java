/* Stand-in for Google Mobile Ads (no ad network can be reached here): every load answers no fill. */
package com.google.android.gms.ads;

/**
 * Has only the failure callback; the SDK's AdListener has more.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
