/*
 * Sets up the single main screen: a toolbar and navigation drawer bound to a NavController, an
 * adaptive banner ad, and one interstitial ad loaded ahead of time. Pressing Back first runs the
 * rating-prompt bookkeeping kept in the "RateThisApp" preferences and in static RatePrompt fields,
 * which may show a rating dialog. It then applies a press-twice-to-exit rule, where the second
 * press shows the interstitial if one has loaded, or else opens ExitScreen in a fresh task. The
 * banner's pause, resume and destroy calls follow the activity lifecycle.
 */
package com.pelsarex.islamic.hijri.calendar;

import app.hijri.calendar.core.main.RateState;

import app.rate.dialog.AcceptRateListener;
import app.rate.dialog.CancelRateListener;
import app.rate.dialog.OpenMarketListener;
import app.rate.dialog.PostponeRateListener;
import app.rate.dialog.RatePrompt;
import app.rate.dialog.ResetRateListener;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import ui.PrivacyDialogCloseListener;
import ui.PrivacyWebViewClient;


public class MainActivity extends AppCompatActivity {

    /**
     * Built in onCreate and reused by onSupportNavigateUp, so both agree on which destinations
     * count as top level.
     */
    public AppBarConfiguration appBarConfig;
    public FrameLayout adContainer;
    /**
     * True only during the 2000 ms after a first Back press; a second press in that window leaves
     * the screen.
     */
    public boolean backPressedOnce = false;
    public AdView adView;
    /**
     * Null until a load succeeds and set back to null when a load fails; showAdOrExit relies on
     * that null to choose between the ad and ExitScreen.
     */
    public InterstitialAd interstitialAd;
    public InterstitialAdLoadCallback interstitialLoadCallback = new InterstitialAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            interstitialAd = null;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            interstitialAd = ad;
            // Hands the loaded ad a full-screen callback tied to this activity before any show()
            // call, so the ad's full-screen events reach it.
            ad.setFullScreenContentCallback(new InterstitialContentCallback(MainActivity.this));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The three IDs are top-level destinations, so the toolbar shows the drawer toggle for
        // them instead of an Up arrow.
        appBarConfig = new AppBarConfiguration.Builder(R.id.nav_hijri, R.id.nav_georgian, R.id.nav_settings)
                .setOpenableLayout(drawer).build();
        final NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfig);
        NavigationUI.setupWithNavController(navigationView, navController);

        adContainer = findViewById(R.id.adContainer);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ADBanner));
        // Clearing the container first leaves this AdView as its only child if the layout already
        // held views.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width from pixels to dp for the adaptive banner, e.g. 1080 px at
        // density 2.75 gives 392.7, truncated to 392.
        int adWidth = (int) (widthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        // The interstitial is requested only once here, and its result arrives later through
        // interstitialLoadCallback.
        AdRequest adRequestInter = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.ADIntere),
                adRequestInter, interstitialLoadCallback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    /**
     * Up handling has three cases in order: the drawer at a top-level destination, rebuilding the
     * task when only one back-stack entry remains, and otherwise a normal pop; if all fail,
     * super.onSupportNavigateUp() decides.
     */
    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        return NavigationUI.navigateUp(navController, appBarConfig) || super.onSupportNavigateUp();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The privacy item opens a dialog whose content is a WebView loading the policy page, and
        // the item is reported as handled; any other item goes to the superclass.
        if (id == R.id.action_privacy) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setTitle("Privacy Policy");
            WebView wv = new WebView(this);
            wv.getSettings().setLoadsImagesAutomatically(true);
            wv.getSettings().setJavaScriptEnabled(true);
            wv.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            wv.setWebViewClient(new PrivacyWebViewClient());
            wv.loadUrl("https://policy.example/privacy-policy.html");
            alertBuilder.setView(wv);
            alertBuilder.setNegativeButton("Close", new PrivacyDialogCloseListener(this));
            alertBuilder.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Context context = getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // The rating bookkeeping below is skipped entirely once "rate_app" is true in the default
        // preferences file.
        if (!prefs.getBoolean("rate_app", false)) {
            Date lastInstallDate = RatePrompt.installDate;
            SharedPreferences ratePrefs = getSharedPreferences("RateThisApp", 0);
            SharedPreferences.Editor rateEditor = ratePrefs.edit();
            // A stored value of 0 means no install date yet, so it is seeded from the package's
            // first install time, or from the current time if the package lookup fails.
            if (ratePrefs.getLong("rta_install_date", 0L) == 0L) {
                Date installDate = new Date();
                PackageManager packageManager = getPackageManager();
                try {
                    long firstInstallTime = packageManager.getPackageInfo(getPackageName(), 0).firstInstallTime;
                    installDate = new Date(firstInstallTime);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                rateEditor.putLong("rta_install_date", installDate.getTime());
                installDate.toString();
            }
            // The counter grows on every Back press that reaches this block, not once per app
            // start, including the press that exits.
            rateEditor.putInt("rta_launch_times", ratePrefs.getInt("rta_launch_times", 0) + 1);
            rateEditor.apply();
            // Reloads the static RatePrompt state from preferences. An ask-later date that was
            // never stored reads as 0, the epoch, so its age test always passes.
            RatePrompt.installDate = new Date(ratePrefs.getLong("rta_install_date", 0L));
            RatePrompt.launchTimes = ratePrefs.getInt("rta_launch_times", 0);
            RatePrompt.optOut = ratePrefs.getBoolean("rta_opt_out", false);
            RatePrompt.askLaterDate = new Date(ratePrefs.getLong("rta_ask_later_date", 0L));
            SharedPreferences storedRatePrefs = getSharedPreferences("RateThisApp", 0);
            new Date(storedRatePrefs.getLong("rta_install_date", 0L)).toString();
            storedRatePrefs.getInt("rta_launch_times", 0);
            storedRatePrefs.getBoolean("rta_opt_out", false);
            RatePrompt.Config rateConfig = new RatePrompt.Config(0, 0);
            rateConfig.cancelable = true;
            rateConfig.messageId = R.string.rating_statement;
            // The config is stored statically, so the threshold checks below read it through
            // RatePrompt.helper.
            RatePrompt.helper = rateConfig;
            boolean showRateDialog;
            // Opting out always suppresses the dialog; otherwise a launch count at or above
            // launchTimes shows it, or, failing that, both dates must be at least installDays days
            // old, e.g. 3 days = 259,200,000 ms.
            if (RatePrompt.optOut) {
                showRateDialog = false;
            } else if (RatePrompt.launchTimes >= RatePrompt.helper.launchTimes) {
                showRateDialog = true;
            } else {
                long threshold = TimeUnit.DAYS.toMillis(RatePrompt.helper.installDays);
                showRateDialog = !(new Date().getTime() - RatePrompt.installDate.getTime() < threshold
                        || new Date().getTime() - RatePrompt.askLaterDate.getTime() < threshold);
            }
            if (showRateDialog) {
                androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
                // The dialog is held weakly so the static field does not keep it alive. An empty
                // or cleared reference means no tracked dialog exists, which stops a second copy
                // being stacked on repeated presses.
                WeakReference<androidx.appcompat.app.AlertDialog> dialogRef = RatePrompt.pendingDialogs;
                // Only show the rating dialog if it is not already showing
                if (dialogRef == null || dialogRef.get() == null) {
                    int configMessage = RatePrompt.helper.messageId;
                    // A message ID of 0 falls back to the default rating text; here it is
                    // rating_statement, set on the config above.
                    int messageId = configMessage == 0 ? R.string.rta_dialog_message : configMessage;
                    dialogBuilder.setTitle(R.string.rta_dialog_title);
                    dialogBuilder.setMessage(messageId);
                    dialogBuilder.setCancelable(RatePrompt.helper.cancelable);
                    dialogBuilder.setPositiveButton(R.string.rta_dialog_ok, new OpenMarketListener(this));
                    dialogBuilder.setNeutralButton(R.string.rta_dialog_cancel, new PostponeRateListener(this));
                    dialogBuilder.setNegativeButton(R.string.rta_dialog_no, new AcceptRateListener(this));
                    dialogBuilder.setOnCancelListener(new CancelRateListener(this));
                    dialogBuilder.setOnDismissListener(new ResetRateListener());
                    androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();
                    dialog.show();
                    // Recorded after show() so the next Back press sees this dialog as already
                    // showing.
                    RatePrompt.pendingDialogs = new WeakReference<>(dialog);
                }
            }
            // Replaced on every pass through this block with a new state object bound to this
            // activity and the default preferences.
            RatePrompt.callback = new RateState(this, prefs);
        }
        // The rating logic above has already run for this press, so a second press inside the
        // window both updates the rating counters and leaves.
        if (backPressedOnce) {
            showAdOrExit();
            return;
        }
        this.backPressedOnce = true;
        Toast.makeText(this, "Press Back again to Exit.", Toast.LENGTH_SHORT).show();

        // Posted to the main looper so the flag is cleared on the UI thread 2000 ms later, after
        // which a single press again shows the toast.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);

    }

    public void showAdOrExit() {
        // Checks whether the whole process, not just this activity, is at least STARTED; in the
        // background neither the ad nor the exit screen is launched, and only a log line is
        // written.
        boolean state = ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        if (state) {
            if (interstitialAd != null) {
                interstitialAd.show(MainActivity.this);
            } else {
                // The three flags clear the existing task so ExitScreen becomes the only activity
                // in a new task.
                startActivity(new Intent(this, ExitScreen.class).
                        setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        } else{
            Log.d("AppInBackground","App Is In Background Ad Is Not Going To Show");
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // The banner is destroyed before the superclass teardown so it is released while the
            // activity is still valid.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // Pausing before super.onPause and resuming after super.onResume keeps the banner
            // active only while the activity is in the foreground.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
