/*
 * Success callback that reads a pending link result and records whether it marks a promo. A link
 * ending in "source=promo" stores promo=true and loads the banner ad. Anything else, including a
 * null result, stores promo=false. It then calls flagCallback.proceed() when
 * AdUtils.isAdMobBannerAllowed returns true, or loads the banner ad otherwise.
 */
package app.ui.listeners;

import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;

import app.web.callbacks.Flag;
import app.ads.util.AdUtils;
import com.garlatec.easyshare.MainActivity;
import com.garlatec.easyshare.MainActivity.FlagCallback;

public final class PromoCheckListener implements c.d.b.a.j.f_2 {
    public final Flag flag;
    public final Context context;

    public PromoCheckListener(Flag flag, Context context) {
        this.flag = flag;
        this.context = context;
    }

    @Override
    public final void a(Object result) {
        FlagCallback flagCallback = (FlagCallback) flag;
        c.d.d.l.b_2 pendingLink = (c.d.d.l.b_2) result;
        if (pendingLink != null) {
            c.d.d.l.c.a_2 link = pendingLink.a;
            // A null link or null k gives a null uri and so takes the non-promo path. Because
            // endsWith is used, "?ref=a&source=promo" matches, while "?source=promo&ref=a" does
            // not.
            Uri uri = link == null ? null : link.k == null ? null : Uri.parse(link.k);
            if (uri != null && uri.toString().endsWith("source=promo")) {
                MainActivity.loadBannerAd(flagCallback.activity);
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("promo", true).apply();
                return;
            }
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("promo", false).apply();
        if (AdUtils.isAdMobBannerAllowed(context)) {
            flagCallback.proceed();
            return;
        }
        MainActivity.loadBannerAd(flagCallback.activity);
    }

}
