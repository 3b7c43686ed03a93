package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Plain stand-in for Facebook Audience Network's load configuration and its builder. There is no
 * ad network here: a load reports "no fill" to the listener on the main thread.
 */
public class AdLoadConfig {
    private AdListener listener;

    public AdLoadConfig withAdListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public AdLoadConfig build() {
        return this;
    }

    void load(final Ad ad) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onError(ad, new AdError());
            }
        });
    }
}
