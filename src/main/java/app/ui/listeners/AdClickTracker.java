/*
 * Ad callback for MainActivity. t() stores the current time in milliseconds under "ad_clicked" in
 * the default shared preferences. c() handles an error by calling MainActivity.loadBannerAd again.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.garlatec.easyshare.MainActivity;

public class AdClickTracker extends c.d.b.a.a.c_2 {
    public final MainActivity activity;

    public AdClickTracker(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void t() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext());
        sharedPreferences.edit().putLong("ad_clicked", System.currentTimeMillis()).apply();
    }

    @Override
    public void c(c.d.b.a.a.k error) {
        MainActivity.loadBannerAd(this.activity);
    }
}
