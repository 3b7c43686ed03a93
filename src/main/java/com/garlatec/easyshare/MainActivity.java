/*
 * Hosts the main screen: a navigation drawer that switches between a home and a downloads
 * fragment, a toolbar switch for FileTransferService, and banner and interstitial ad setup.
 * onCreate wires the drawer and shows the home fragment. It then picks a banner path from the
 * "promo" preference and shows an upgrade or rating dialog based on a persisted launch counter. On
 * launches after the first it also configures AdColony and requests an interstitial. The storage
 * permission flow starts in onCreateOptionsMenu: with permission the service starts at once,
 * otherwise a request with code 1 is made and onRequestPermissionsResult starts the service on
 * grant. serviceIntent is shared state, set when the service starts and read by onDestroy to stop
 * it, and every fragment change goes through showFragment.
 */
package com.garlatec.easyshare;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.listeners.ActivityFailureListener;
import app.ui.listeners.AdClickTracker;
import app.ui.listeners.BannerAdListener;
import app.ui.listeners.DelayedFragmentTask;
import app.ui.listeners.ExitConfirmListener;
import app.ui.listeners.HideDialogListener;
import app.ui.listeners.InterstitialAdEventListener;
import app.ui.listeners.InterstitialAdLoader;
import app.ui.listeners.NoOpDialogListener;
import app.ui.listeners.NoOpDismissListener;
import app.ui.listeners.ProAppOpenListener;
import app.ui.listeners.PromoCheckListener;
import app.ui.listeners.RateAppListener;
import app.ui.listeners.ReviewPromptDisableListener;
import app.ui.listeners.ServiceToggleListener;
import app.ui.listeners.UpgradeReminderToggleListener;
import app.web.callbacks.Flag;
import app.ads.util.AdUtils;
import app.downloads.DownloadsFragment;
import app.downloads.HomeFragment;

import b.b.c.l;
import b.b.e.a.d_2;

import c.a.a.h1;
import c.a.a.i3;
import c.a.a.u0;
import c.d.b.a.a.e_2;
import c.d.b.a.a.f_2;
import c.d.b.a.a.h;
import c.d.b.a.a.j;
import c.d.b.a.j.i;
import c.d.b.a.j.s;
import c.d.b.a.j.x;
import c.d.d.g;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garlatec.easyshare.service.FileTransferService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity receives drawer item selections through a(MenuItem), because it registers itself
 * with navigationView.setNavigationItemSelectedListener in onCreate.
 */
public class MainActivity extends l implements NavigationView.a_2 {
	
	public Toolbar toolbar;
	public DrawerLayout drawerLayout;
	public static final int defaultCode = 0;
	/**
	 * Null until startFileTransferService runs; onDestroy stops the service only when this is set.
	 */
	public Intent serviceIntent;
	/**
	 * Taken from the toolbar menu's action view in onCreateOptionsMenu, so it is null until the
	 * menu exists; onRequestPermissionsResult sets its checked state.
	 */
	public SwitchCompat serviceSwitch;
	/**
	 * True when the launching intent carries from_notification; onCreateOptionsMenu then neither
	 * starts the service nor asks for permission.
	 */
	public boolean fromNotification;
    public LinearLayout adContainer;
    /**
     * Both fragments are created once per onCreate and reused for every later switch, so showing
     * one again does not build a new instance.
     */
    public HomeFragment mainFragment;
    public DownloadsFragment downloadsFragment;

    public boolean active = true;
    public boolean isReadyToTransact;

    /**
     * The banner Flag; the dynamic link listeners reach the activity through it.
     */
    public abstract static class FlagCallback implements Flag {
        /**
         * Set once in the constructor; the anonymous subclass in onCreate reaches the activity
         * through MainActivity.this instead.
         */
        public final MainActivity activity;

        public FlagCallback(MainActivity activity) {
            this.activity = activity;
        }

        /**
         * Delegates straight to run(), so a caller holding only the flag triggers the same work as
         * calling run directly.
         */
        public void proceed() {
            run();
        }
    }

    /**
     * Static, so callers only need to pass the activity; the placement id and the 50-high banner
     * size are fixed here.
     */
    public static void loadBannerAd(MainActivity mainActivity) {
        AdView adView = new AdView(mainActivity, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Add the ad view to your activity layout
        mainActivity.adContainer.removeAllViews();
        // Because the container is cleared first, repeated calls leave a single banner; the banner
        // built by the flag's run adds its view without clearing.
        mainActivity.adContainer.addView(adView);

        // Request an ad
        BannerAdListener adListener = new BannerAdListener(mainActivity);
        adView.loadAd(
                adView.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build());
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
																													
		toolbar = findViewById(R.id.toolbar);									
		r().y(toolbar);														
		
		drawerLayout = findViewById(R.id.drawer_layout);						
		final NavigationView navigationView = findViewById(R.id.nav_view);

        adContainer = findViewById(R.id.ad_view_container);

        // Both string resources go to the toggle; the lines below choose between its d and e
        // values depending on whether the start drawer is open.
        b.b.c.c_2 actionBarDrawerToggle = new b.b.c.c_2(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Register the toggle as a drawer listener
        if (drawerLayout.H == null) {
            drawerLayout.H = new ArrayList<>();
        }
        drawerLayout.H.add(actionBarDrawerToggle);

        // Sync the toggle indicator with the current drawer state
        DrawerLayout toggleDrawer = actionBarDrawerToggle.b;
        View startDrawer = toggleDrawer.d(Gravity.START);
        // The toggle receives 1.0 when a start drawer exists and m reports true for it, otherwise
        // 0.0; a missing start drawer counts as 0.0.
        actionBarDrawerToggle.e((startDrawer != null ? toggleDrawer.m(startDrawer) : false) ? 1.0F : 0.0F);
        d_2 slider = actionBarDrawerToggle.c;
        DrawerLayout stateDrawer = actionBarDrawerToggle.b;
        View currentDrawer = stateDrawer.d(Gravity.START);
        // The same start-drawer test chooses between the toggle's e and d values, so the value
        // handed to a.a matches the 1.0 or 0.0 state passed above.
        int contentDescription = (currentDrawer != null ? stateDrawer.m(currentDrawer) : false)
                ? actionBarDrawerToggle.e : actionBarDrawerToggle.d;
        // Field f is set right after logging and checked before it, so the warning appears at most
        // once per toggle.
        if (!actionBarDrawerToggle.f && !actionBarDrawerToggle.a.b()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            actionBarDrawerToggle.f = true;
        }
        actionBarDrawerToggle.a.a(slider, contentDescription);
		navigationView.setNavigationItemSelectedListener(this);
        // The menu items go into static AdUtils fields, which all MainActivity instances share and
        // each onCreate overwrites.
        AdUtils.homeMenuItem = navigationView.getMenu().findItem(R.id.home);
        AdUtils.downloadsMenuItem = navigationView.getMenu().findItem(R.id.downloads);
        String versionName = "Version 2.2.0";
        // The version TextView is looked up only inside child 0 of navigationView.r.k.
        TextView versionTextView = navigationView.r.k.getChildAt(0)
                .findViewById(R.id.version_name);
        versionTextView.setText(versionName);

        mainFragment = new HomeFragment(); // Set the fragment initially
        downloadsFragment = new DownloadsFragment();
        // The home fragment is the start screen; showFragment returns before the switch is done
        // because the work runs on another thread.
        showFragment(mainFragment);

        // Read once in onCreate and kept for onCreateOptionsMenu; it is false when the extra is
        // absent.
        fromNotification = getIntent().getBooleanExtra("from_notification", false);

        // On API 30 (R) and above a dialog with a Close button wired to ExitConfirmListener is
        // shown, but onCreate does not return, so all later setup still runs behind the dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            c.d.b.b.n.b_2 builder = new c.d.b.b.n.b_2(this);
            builder.a.e = "Device not supported";
            String message = getString(R.string.app_not_supported);
            AlertController.b_2 params = builder.a;
            params.g = message;
            params.c = R.drawable.warning;
            ExitConfirmListener closeListener = new ExitConfirmListener(this);
            params.h = "Close";
            params.i = closeListener;
            builder.a().show();
        }

        Intent intent = getIntent();
        // The flag's run builds the second banner path; it runs at once or goes to the task
        // listeners below, depending on the promo preference.
        Flag flag = new FlagCallback(this) {
            @Override
            public void run() {
                final MainActivity mainActivity = MainActivity.this;
                Context context = mainActivity;

                // When AdUtils.isAdMobBannerAllowed returns false, run does nothing.
                if (AdUtils.isAdMobBannerAllowed(context)) {
                    j adView = new h(context);
                    // Set up the AdView with your ad unit ID
                    adView.setAdListener(new AdClickTracker(mainActivity));
                    adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
                    adContainer.addView(adView);

                    // Request a banner ad
                    e_2.a_2 adRequestBuilder = new e_2.a_2();
                    e_2 adRequest = new e_2(adRequestBuilder);

                    // Compute an anchored adaptive banner size from the screen width
                    Display defaultDisplay = mainActivity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics metrics = new DisplayMetrics();
                    defaultDisplay.getMetrics(metrics);
                    // The width is in density-independent units and is truncated by the int cast;
                    // for example, 1080 pixels at density 2.75 gives 392.7, which is stored as
                    // 392.
                    int adWidth = (int) (metrics.widthPixels / metrics.density);
                    // The screen height comes from the application context's resources when that
                    // context exists, otherwise from the activity's own resources.
                    Resources resources = (context.getApplicationContext() != null ? context.getApplicationContext()
                            : context).getResources();
                    DisplayMetrics displayMetrics;
                    Configuration configuration;
                    int screenHeight;
                    // Any missing piece yields -1, which selects the fixed f_2.i value instead of
                    // a computed size.
                    if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                            && (configuration = resources.getConfiguration()) != null) {
                        screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                    } else {
                        screenHeight = -1;
                    }
                    f_2 adSize;
                    if (screenHeight == -1) {
                        adSize = f_2.i;
                    } else {
                        // The height cap is 15% of the screen height, but never above 90; for a
                        // screen 851 units tall that is min(90, round(127.65)) = 90.
                        int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
                        float widthRatio;
                        float baseHeight;
                        int adHeight;
                        // Widths above 655 scale a 728x90 shape, 527 to 632 scale 468x60, and 432
                        // or less scale 320x50; the gaps from 633 to 655 and from 433 to 526 use
                        // the fixed heights 81 and 68.
                        if (adWidth > 655) {
                            widthRatio = adWidth / 728.0F;
                            baseHeight = 90.0F;
                            adHeight = Math.round(widthRatio * baseHeight);
                        } else if (adWidth > 632) {
                            adHeight = 81;
                        } else if (adWidth > 526) {
                            widthRatio = adWidth / 468.0F;
                            baseHeight = 60.0F;
                            adHeight = Math.round(widthRatio * baseHeight);
                        } else if (adWidth > 432) {
                            adHeight = 68;
                        } else {
                            widthRatio = adWidth / 320.0F;
                            baseHeight = 50.0F;
                            adHeight = Math.round(widthRatio * baseHeight);
                        }
                        // The height is clamped between 50 and maxHeight: a width of 392 gives
                        // round(392/320*50) = round(61.25) = 61, which is kept, while a width of
                        // 800 gives 99, which is cut to 90.
                        int height = Math.max(Math.min(adHeight, maxHeight), 50);
                        adSize = new f_2(adWidth, height);
                    }
                    adSize.n = true;
                    adView.setAdSize(adSize);
                    adView.a(adRequest);
                }
            }
        };
        // If promo is stored as true the Facebook banner loads, if stored as false the flag runs
        // at once, and if absent the choice waits for the listeners on the task built from the
        // launch intent.
        if (PreferenceManager.getDefaultSharedPreferences(this).contains("promo")) {
            if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("promo", false))
                loadBannerAd(this);
            else {
                flag.run();
            }
        } else {
            Class<c.d.d.l.a_2> dynamicLinksClass = c.d.d.l.a_2.class;
            c.d.d.l.a_2 dynamicLinks;
            // The inner lock is on the same class object and is reentrant, so nesting it does not
            // block; both locks cover getting the instance from firebaseApp.
            synchronized (dynamicLinksClass) {
                g firebaseApp = g.b();
                synchronized (dynamicLinksClass) {
                    firebaseApp.a();
                    dynamicLinks = firebaseApp.g_2.a(dynamicLinksClass);
                }
            }
            // The task is built from the activity's intent, and both the success and the failure
            // listener receive flag, so either outcome still has access to the banner setup.
            x linkTask = dynamicLinks.a(intent);
            PromoCheckListener successListener = new PromoCheckListener(flag, this);
            Executor mainExecutor = i.a;
            linkTask.b.a(new s<>(mainExecutor, successListener));
            linkTask.h();
            linkTask.a(mainExecutor, new ActivityFailureListener(flag));
        }

        // The returned instance is discarded; the call only makes sure the analytics singleton
        // exists.
        FirebaseAnalytics.getInstance(this);

        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The counter starts at 0 when missing and is written back incremented on every onCreate,
        // so any recreation of the activity also counts as a launch.
        int launchCount = defaultSharedPreferences
                .getInt("launch_count", 0);
        launchCount += 1;

        // apply() writes to disk asynchronously, but later reads through the same preferences
        // already see the new count.
        defaultSharedPreferences
                .edit()
                .putInt("launch_count", launchCount)
                .apply();

        // The upgrade test comes first, so counts divisible by both 3 and 5 show the upgrade
        // dialog: launch 15 shows it, while launches 5, 10 and 20 show the rating prompt.
        if (launchCount % 3 == 0) {
            // The key is spelled exactly never_remind_upgarde; when it is absent the dialog keeps
            // appearing on every third launch.
            boolean neverRemindUpgrade = PreferenceManager.getDefaultSharedPreferences(this)
                    .getBoolean("never_remind_upgarde", false);
            if (!neverRemindUpgrade) {
                // A plain dialog without a title; the upgrade button and the checkbox listener
                // receive the activity, and only the close button receives the dialog itself,
                // through HideDialogListener.
                final Dialog upgradeDialog = new Dialog(this);
                upgradeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                upgradeDialog.setContentView(R.layout.upgrade_dialog);

                Button upgradeNowButton = upgradeDialog.findViewById(R.id.upgrade_btn);
                upgradeNowButton.setOnClickListener(new ProAppOpenListener(this));

                CheckBox neverRemindButton = upgradeDialog.findViewById(R.id.never_remind_btn);
                neverRemindButton.setOnCheckedChangeListener(new UpgradeReminderToggleListener(this));

                Button closeButton = upgradeDialog.findViewById(R.id.close_btn);
                closeButton.setOnClickListener(new HideDialogListener(upgradeDialog));
                upgradeDialog.show();
            }
        } else if (launchCount % 5 == 0) {
            // ask_review defaults to true, so the prompt keeps appearing on qualifying launches
            // until false is stored under that key.
            boolean showReviewPrompt = PreferenceManager.getDefaultSharedPreferences(this)
                    .getBoolean("ask_review", true);
            if (showReviewPrompt) {

                c.d.b.b.n.b_2 ratePromptBuilder = new c.d.b.b.n.b_2(this);
                AlertController.b_2 params = ratePromptBuilder.a;
                params.e = params.a.getText(R.string.rate_app_title);
                params.g = params.a.getText(R.string.rate_app_description);
                // The rate, remind-later and no-thanks buttons each get their own listener; remind
                // later and dismiss use shared static instances.
                RateAppListener rateListener = new RateAppListener(this);
                params.h = params.a.getText(R.string.rate_now);
                params.i = rateListener;
                params.j = params.a.getText(R.string.remind_later);
                params.k = NoOpDialogListener.INSTANCE;
                ReviewPromptDisableListener disableListener = new ReviewPromptDisableListener(this);
                params.l = params.a.getText(R.string.no_thanks);
                params.m = disableListener;
                params.n = NoOpDismissListener.INSTANCE;
                ratePromptBuilder.a().show();
            }
        }

        boolean isFirstLaunch = PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("first_launch", true);

        // Ad setup runs only when first_launch is already false; since this method stores false at
        // its end, the very first MainActivity start skips it and later starts run it.
        if (!isFirstLaunch) {
            // Set GDPR options
            c.a.a.g appOptions = new c.a.a.g();
            Locale locale = Locale.ENGLISH;
            // Builds the key gdpr_required; the fixed English locale keeps the lowercasing
            // independent of the device locale.
            String requiredKey = "GDPR".toLowerCase(locale) + "_required";
            i3.k(appOptions.d, requiredKey, true);
            i3.e(appOptions.d, "GDPR".toLowerCase(locale) + "_consent_string", "0");

            // Configure AdColony
            String[] zoneIds = {"YOUR_ADCOLONY_ZONE_ID"};
            // Any break out of this labelled block skips everything after it, including setting
            // the configured flag and writing AppInfo.
            configure: {
                StringBuilder builder;
                String messageEnd;
                // When h1.a(0, null) is true, only the five-second message is logged and nothing
                // is configured.
                if (!h1.a(0, null)) {
                    // Looper.prepare throws if the thread already has a looper, so it is called
                    // only when myLooper() is null.
                    if (Looper.myLooper() == null) {
                        Looper.prepare();
                    }
                    // These checks apply only when there is an earlier configuration that is not
                    // marked reconfigurable; without one, configuration goes ahead directly.
                    if (b.t.a_2.l() && !b.t.a_2.f().o().d.optBoolean("reconfigurable")) {
                        u0 controller = b.t.a_2.f();
                        // An app id that differs from the earlier configuration's aborts the block
                        // with a logged message.
                        if (!controller.o().a.equals("YOUR_ADCOLONY_APP_ID")) {
                            builder = c.b.a.a.a_2.j("Ignoring call to AdColony.configure() as the app id does not ");
                            messageEnd = "match what was used during the initial configuration.";
                            c.b.a.a.a_2.l(0, 1, builder.append(messageEnd).toString(), false);
                            break configure;
                        }
                        String[] previousZoneIds = controller.o().b_4;
                        boolean sameZoneIds;
                        // The arrays are compared only when their lengths are equal, after sorting
                        // both in place, so order does not matter ({b, a} equals {a, b}); the
                        // earlier configuration's stored array is reordered as a side effect.
                        if (previousZoneIds != null && zoneIds.length == previousZoneIds.length) {
                            Arrays.sort(zoneIds);
                            Arrays.sort(previousZoneIds);
                            sameZoneIds = Arrays.equals(zoneIds, previousZoneIds);
                        } else {
                            sameZoneIds = false;
                        }
                        // Repeating the same zone ids is refused, so a reconfiguration must change
                        // at least one id.
                        if (sameZoneIds) {
                            builder = c.b.a.a.a_2.j("Ignoring call to AdColony.configure() as the same zone ids ");
                            messageEnd = "were used during the previous configuration.";
                            c.b.a.a.a_2.l(0, 1, builder.append(messageEnd).toString(), false);
                            break configure;
                        }
                    }
                    // allEmpty stays true only if every entry is null or empty, which includes an
                    // empty array; one usable id is enough to proceed.
                    boolean allEmpty = true;
                    for (int index = 0; index < zoneIds.length; index++) {
                        if (zoneIds[index] != null && !zoneIds[index].equals("")) {
                            allEmpty = false;
                        }
                    }
                    if (allEmpty) {
                        c.b.a.a.a_2.l(0, 0,
                                c.b.a.a.a_2.u("AdColony.configure() called with an empty app or zone id String."),
                                false);
                    } else {
                        // The static flag is set before configuration and never cleared here, so
                        // it stays true for later activity instances and decides the interstitial
                        // source below.
                        b.t.a_2.e = true;
                        appOptions.a("YOUR_ADCOLONY_APP_ID");
                        appOptions.b(zoneIds);
                        b.t.a_2.b(this, appOptions, false);
                        // Persist the app id and zone ids
                        String appInfoPath = b.t.a_2.f().q().b() + "/adc3/AppInfo";
                        JSONObject appInfo = new JSONObject();
                        // Without an existing file, appInfo has no appId, so the else branch below
                        // builds a fresh list.
                        if (new File(appInfoPath).exists()) {
                            appInfo = i3.m(appInfoPath);
                        }
                        JSONObject updatedInfo = new JSONObject();
                        JSONArray storedZoneIds;
                        // With the same app id, the current zone ids are merged into the stored
                        // list and ids already present are skipped: a stored [z1] plus the current
                        // [z1, z2] gives [z1, z2].
                        if (appInfo.optString("appId").equals("YOUR_ADCOLONY_APP_ID")) {
                            storedZoneIds = appInfo.optJSONArray("zoneIds");
                            if (storedZoneIds == null) {
                                storedZoneIds = new JSONArray();
                            }
                            for (int index = 0; index < zoneIds.length; index++) {
                                String zoneId = zoneIds[index];
                                boolean found = false;
                                for (int position = 0; position < storedZoneIds.length(); position++) {
                                    if (storedZoneIds.optString(position).equals(zoneId)) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    storedZoneIds.put(zoneId);
                                }
                            }
                        } else {
                            // With a different or missing app id, the earlier zones are dropped
                            // and only the current ids are kept.
                            storedZoneIds = new JSONArray();
                            for (int index = 0; index < zoneIds.length; index++) {
                                storedZoneIds.put(zoneIds[index]);
                            }
                        }
                        // Only zoneIds and appId go into the fresh updatedInfo, so no other key
                        // from the old file is carried over when it is passed to i3.o with the
                        // same path.
                        i3.f(updatedInfo, "zoneIds", storedZoneIds);
                        i3.e(updatedInfo, "appId", "YOUR_ADCOLONY_APP_ID");
                        i3.o(updatedInfo, appInfoPath);
                    }
                } else {
                    builder = c.b.a.a.a_2.j("Cannot configure AdColony; configuration mechanism requires 5 ");
                    messageEnd = "seconds between attempts.";
                    c.b.a.a.a_2.l(0, 1, builder.append(messageEnd).toString(), false);
                }
            }

            // Create an ad listener
            InterstitialAdLoader listener = new InterstitialAdLoader(this);

            // The configured flag picks the interstitial source: when it is unset a warning is
            // logged and a Facebook interstitial is loaded instead, and when it is set an ad for
            // the zone is requested.
            if (!b.t.a_2.e) {
                String warning = c.b.a.a.a_2.d("Ignoring call to AdColony.requestInterstitial as AdColony has not",
                        " yet been configured.");
                b.t.a_2.f().l().e(0, 1, warning, false);

                // Request ads via Facebook
                InterstitialAd fbInterstitialAd = new InterstitialAd(this,
                        "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");

                // The listener receives both the activity and the ad it listens to.
                InterstitialAdEventListener adListener = new InterstitialAdEventListener(this, fbInterstitialAd);

                // Request an ad
                fbInterstitialAd.loadAd(
                        fbInterstitialAd.buildLoadAdConfig()
                                .withAdListener(adListener)
                                .build());

            } else {
                // Request ads from AdColony
                Bundle zoneBundle = new Bundle();
                zoneBundle.putString("zone_id", "YOUR_ADCOLONY_ZONE_ID");
                // When h1.a(1, zoneBundle) is true, the listener's a method is called at once with
                // the cached zone, or with a new zone object when none is cached, instead of
                // queueing a request.
                if (h1.a(1, zoneBundle)) {
                    c.a.a.m zone = b.t.a_2.f().u.get("YOUR_ADCOLONY_ZONE_ID");
                    listener.a(zone == null ? new c.a.a.m("YOUR_ADCOLONY_ZONE_ID") : zone);
                } else {
                    // Otherwise the request runs on the static executor; if the executor rejects
                    // it, c.a.a.b_2.b is called with the same listener and zone id, so the
                    // exception does not escape onCreate.
                    c.a.a.c_2 request = new c.a.a.c_2(listener, "YOUR_ADCOLONY_ZONE_ID");
                    try {
                        c.a.a.b_2.a.execute(request);
                    } catch (RejectedExecutionException e) {
                        c.a.a.b_2.b(listener, "YOUR_ADCOLONY_ZONE_ID");
                    }
                }
            }
        }

        // Mark the app first launch behavior
        PreferenceManager.getDefaultSharedPreferences(this)
                .edit()
                .putBoolean("first_launch", false)
                .apply();
    }
	
	@Override
	public void onDestroy() { 
		super.onDestroy();
        // Stops the service started by startFileTransferService when the activity is destroyed; if
        // the service was never started, serviceIntent is null and nothing happens.
        if(serviceIntent != null && serviceIntent.getComponent() != null) stopService(serviceIntent);														
	}
	
	@Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Code 1 is the only code handled, and it is the code requestStoragePermission uses.
		switch (requestCode) {
			case 1 : {
				// grantResults are ignored and the state is checked again, so on API 30 and above
				// a granted write permission still counts as denied without external storage
				// manager access.
				boolean permissionAvailable = hasStoragePermission();
				serviceSwitch.setChecked(permissionAvailable);
				// The service is started only when the permission is granted; a denial shows a toast.
				if(permissionAvailable) startFileTransferService();
				if(!permissionAvailable) {
					// Show error message cuz permission denied
					Context context = getApplicationContext();
    					d.a.a.a_2.a(
					    context,
                        "Permission denied.",
                        b.b.d.a.a_2.b(context, R.drawable.ic_error_outline_white_24dp),
                        b.i.c.a_2.b(context, R.color.warningColor),
                        b.i.c.a_2.b(context, R.color.defaultTextColor),
                        Toast.LENGTH_SHORT,
                        true,
                        true
                    )
					.show();

				}
				break;
			}
		}
	}
	
	/**
	 * On API 30 and above, both the write permission and external storage manager access are
	 * required; below that, the write permission alone decides.
	 */
	public final boolean hasStoragePermission() {
		boolean permissionAvailable = 	b.i.c.a_2.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
												== PackageManager.PERMISSION_GRANTED;

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
		    return Environment.isExternalStorageManager() && permissionAvailable;

        return permissionAvailable;
	}
	
	public final void requestStoragePermission() {
		// Only the write permission is checked; when it is already granted, the method returns
		// without requesting anything.
		boolean permissionAvailable = 	b.i.c.a_2.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
												== PackageManager.PERMISSION_GRANTED;
		if(!permissionAvailable) {
			final String[] PERMISSIONS = {
				Manifest.permission.WRITE_EXTERNAL_STORAGE
			};
			// The array is a single fixed constant, so this check never throws here.
			for (int index = 0; index < PERMISSIONS.length; index++) {
				if (TextUtils.isEmpty(PERMISSIONS[index])) {
					throw new IllegalArgumentException(c.b.a.a.a_2.f(c.b.a.a.a_2.j("Permission request for permissions "),
							Arrays.toString(PERMISSIONS), " must not contain null or empty values"));
				}
			}
			// From API 23 the activity's own requestPermissions is used; below that, a runnable
			// holding the array, the activity and code 1 is posted to the main looper.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				requestPermissions(PERMISSIONS, 1);
			} else {
				new Handler(Looper.getMainLooper()).post(new b.i.b.a_2(PERMISSIONS, this, 1));
			}
		}
	}
	
	public final void startFileTransferService() {
		// Each call creates a new intent and overwrites serviceIntent, which onDestroy later uses.
		serviceIntent = new Intent(this, FileTransferService.class);
		// From API 26 a foreground start is used, and the platform then requires the service to
		// call startForeground soon after starting.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			startForegroundService(serviceIntent);
		else
			startService(serviceIntent);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu toolbarOptions) {
		getMenuInflater().inflate(R.menu.main, toolbarOptions);

		// The switch is the action view of the switch_service item; if it is missing, the method
		// returns early and no click listener is attached.
		serviceSwitch = (SwitchCompat) toolbar.getMenu().findItem(R.id.switch_service).getActionView();
		if (serviceSwitch == null) return true;
		// Launches from the notification skip this block, so the switch stays unchecked and
		// nothing is requested or started here.
		if (!fromNotification) {
            if (hasStoragePermission()) {
                startFileTransferService();
                serviceSwitch.setChecked(true);
            } else {
                // Without permission, the result arrives in onRequestPermissionsResult, which sets
                // the switch and starts the service only on grant.
                requestStoragePermission();
            }
        }

		// The toggle listener is attached whenever the switch exists, including on notification
		// launches.
		serviceSwitch.setOnClickListener(new ServiceToggleListener(this));
		return true;
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Go back to the main fragment or finish the activity if already on it

                List<b.n.b.m> fragmentList = n().L();

                // The last entry of n().L() is compared by class name with mainFragment, and on
                // the home screen back finishes the activity.
                b.n.b.m currentFragment = fragmentList.get(fragmentList.size() - 1);
                if (currentFragment.getClass().getName()
                        .equals(mainFragment.getClass().getName())) {
                    finish();
                    return true;
                } else {
                    // Show main fragment then return
                    showFragment(mainFragment);
                    // After switching to the home fragment the method returns false, so the back
                    // key is reported as not handled.
                    break;
                }
            }
        }
        return false;
    }
	
	@Override
	public boolean a(MenuItem item) {
		// Only the downloads item maps to downloadsFragment; every other item, including home,
		// shows mainFragment.
		showFragment(item.getItemId() == R.id.downloads ? downloadsFragment : mainFragment);
		// After every selection, the drawer found at START gravity is closed.
		drawerLayout.closeDrawer(drawerLayout.d(Gravity.START));
		return true;
	}

	public final void showFragment(b.n.b.m fragment) {
	    // Each call starts a new thread and returns at once; DelayedFragmentTask receives the
	    // activity and the fragment and does the rest of the work.
	    new Thread(new DelayedFragmentTask(this, fragment)).start();
    }
}
