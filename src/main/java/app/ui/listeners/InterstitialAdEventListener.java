/*
 * Listener for one InterstitialAd created by InterstitialAdLoader. It shows the ad as soon as it
 * loads. It logs clicks and impressions through AdUtils.logAdEvent under the "interstitial" label.
 * Display, dismissal and error events have empty bodies, so a failed load simply shows nothing.
 */
package app.ui.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import app.ads.util.AdUtils;
import com.garlatec.easyshare.MainActivity;

public class InterstitialAdEventListener implements InterstitialAdListener {
    public final MainActivity activity;
    /**
     * This is the same ad object whose load this listener watches; onAdLoaded calls show() on it.
     */
    public final InterstitialAd interstitialAd;

    public InterstitialAdEventListener(MainActivity mainActivity, InterstitialAd interstitialAd) {
        this.activity = mainActivity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
        AdUtils.logAdEvent(this.activity.getApplicationContext(), "interstitial", "clicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        AdUtils.logAdEvent(this.activity.getApplicationContext(), "interstitial", "impression");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.interstitialAd.show();
    }
}
