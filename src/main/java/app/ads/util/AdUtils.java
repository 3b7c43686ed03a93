/*
 * Static helpers for the app: URLs of the local server for each IPv4 address, a media scan of one
 * path, a one-day gate on the AdMob banner after a click, analytics events for ads, and opening a
 * store page with a web fallback. Each helper works alone, and none keeps state apart from the two
 * shared menu-item fields.
 */
package app.ads.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class AdUtils {
    // The drawer's Home and Downloads items; the fragments check the one they show.
    public static MenuItem homeMenuItem;
    public static MenuItem downloadsMenuItem;

    /**
     * "http://ADDRESS:port" for each IPv4 address of the up interfaces, loopback last, so the list
     * is never empty.
     */
    public static List<String> getLocalServerUrls(int port) {
        List<String> urls = new ArrayList<>();
        List<String> loopbackUrls = new ArrayList<>();
        try {
            // getNetworkInterfaces may return null when there are no interfaces. A SocketException
            // keeps whatever was collected before it.
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces != null) {
                for (NetworkInterface networkInterface : Collections.list(interfaces)) {
                    if (!networkInterface.isUp())
                        continue;
                    for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                        if (address instanceof Inet4Address)
                            (address.isLoopbackAddress() ? loopbackUrls : urls)
                                    .add("http://" + address.getHostAddress() + ":" + port);
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        urls.addAll(loopbackUrls);
        // The last fallback guarantees one URL when no up interface has an IPv4 address.
        if (urls.isEmpty())
            urls.add("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port);
        return urls;
    }

    public static void scanMediaFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /**
     * The AdMob banner may show unless an AdMob banner was clicked less than a day ago.
     */
    public static boolean isAdMobBannerAllowed(Context context) {
        // The default 0 counts as a click long ago, so the banner is allowed until a click is
        // stored.
        long clicked = PreferenceManager.getDefaultSharedPreferences(context).getLong("ad_clicked", 0L);
        // 24 × 60 × 60 × 1000 is 86,400,000 ms. For example, a click 25 hours ago gives
        // 90,000,000, which allows the banner.
        return System.currentTimeMillis() - clicked >= 24L * 60 * 60 * 1000;
    }

    public static void logAdEvent(Context context, String adType, String action) {
        Bundle params = new Bundle();
        params.putString("ad_type", adType);
        // For example, action "click" logs an event named "ad_click" with the ad_type parameter.
        FirebaseAnalytics.getInstance(context).logEvent("ad_" + action, params);
    }

    public static void openStorePage(Activity activity, String packageName) {
        try {
            // The market: scheme needs a store app. Without one, ActivityNotFoundException leads
            // to the store's web page.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
