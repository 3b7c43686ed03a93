package com.facebook.ads;

/**
 * Plain stand-in for Facebook Audience Network's InterstitialAdListener.
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
