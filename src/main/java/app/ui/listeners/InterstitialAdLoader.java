/*
 * Callback that creates a new InterstitialAd for MainActivity each time a() runs. It starts
 * loading the ad with an InterstitialAdEventListener attached, and that listener shows the ad once
 * it has loaded.
 */
package app.ui.listeners;

import com.facebook.ads.InterstitialAd;
import com.garlatec.easyshare.MainActivity;

public class InterstitialAdLoader extends c.a.a.l {
    public final MainActivity activity;

    public InterstitialAdLoader(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(c.a.a.m result) {
        final InterstitialAd interstitialAd = new InterstitialAd(activity, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        // Sets an ad listener for the interstitial ad.
        final InterstitialAdEventListener interstitialAdListener = new InterstitialAdEventListener(activity, interstitialAd);

        // Initiate loading ad request.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }
}
