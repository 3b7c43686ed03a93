package com.facebook.ads;

import android.content.Context;

/**
 * Plain stand-in for Facebook Audience Network's InterstitialAd; it never fills.
 */
public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public AdLoadConfig buildLoadAdConfig() {
        return new AdLoadConfig();
    }

    public void loadAd(AdLoadConfig config) {
        config.load(this);
    }

    /** Shows a loaded ad; none ever loads, so nothing shows. */
    public boolean show() {
        return false;
    }
}
