/*
 * Banner ad listener for MainActivity that only records clicks and impressions, each through
 * AdUtils.logAdEvent with the "banner" label and the application context. Load and error events
 * have empty bodies, so a failed banner is neither retried nor replaced from here.
 */
package app.ui.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import app.ads.util.AdUtils;
import com.garlatec.easyshare.MainActivity;

public class BannerAdListener implements AdListener {
    public final MainActivity activity;

    public BannerAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
        AdUtils.logAdEvent(this.activity.getApplicationContext(), "banner", "clicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        AdUtils.logAdEvent(this.activity.getApplicationContext(), "banner", "impression");
    }
}
