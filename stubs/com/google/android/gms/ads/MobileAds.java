/* Stand-in for Google Mobile Ads (no ad network can be reached here): every load answers no fill. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once, before returning; the SDK answers later.
        listener.onInitializationComplete(new InitializationStatus() {});
    }

    /** Nothing plays here, so there is nothing to mute. */
    public static void setAppMuted(boolean muted) {
    }
}
