package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Plain stand-in for Facebook Audience Network's banner AdView; it never fills.
 */
public class AdView extends FrameLayout implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public AdLoadConfig buildLoadAdConfig() {
        return new AdLoadConfig();
    }

    public void loadAd(AdLoadConfig config) {
        config.load(this);
    }
}
