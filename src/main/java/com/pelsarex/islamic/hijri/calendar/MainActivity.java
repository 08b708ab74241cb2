package com.pelsarex.islamic.hijri.calendar;

import a1.m_2;

import a5.d_2;
import a5.e_2;
import a5.f_2;

import android.app.Activity;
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

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.c_2$a;

import com.google.android.material.navigation.NavigationView;

import g.i_2;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import m2.h_2;
import m2.j_2;

import ui.PrivacyDialogCloseListener;
import ui.PrivacyWebViewClient;
import ui.RateCallback;

import v0.q_2;

/**
 * Hosts the drawer navigation, a banner ad and an interstitial ad, plus the back-press flow that
 * may show a rating prompt and needs a second press within two seconds to exit.
 */
public class MainActivity extends i_2 {

    public d1.c_2 appBarConfig;
    public FrameLayout adContainer;
    public boolean backPressedOnce = false;
    public h_2 adView;
    public v2.a_2 interstitialAd;
    /**
     * Whatever this callback stores in interstitialAd decides whether showAdOrExit plays an ad or
     * opens ExitScreen; the field stays null until a load succeeds.
     */
    public v2.b_2 interstitialLoadCallback = new v2.b_2() {
        @Override
        public void a(j_2 loadAdError) {
            // A failed load leaves interstitialAd null, so a later exit goes straight to
            // ExitScreen.
            interstitialAd = null;
        }

        @Override
        public void b(Object result) {
            v2.a_2 ad = (v2.a_2) result;
            interstitialAd = ad;
            // Here "this" is the anonymous load callback, not the activity.
            ad.b(new InterstitialContentCallback(this));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        o().y(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        d1.c_2.b_2 appBarConfigBuilder = new d1.c_2.b_2(R.id.nav_hijri, R.id.nav_georgian, R.id.nav_settings);
        appBarConfigBuilder.b = drawer;
        appBarConfig = new d1.c_2(appBarConfigBuilder.a, drawer, null, null);
        final NavController navController = m_2.a(this, R.id.nav_host_fragment);

        navController.a(new d1.b_2(this, appBarConfig));
        navigationView.setNavigationItemSelectedListener(new d1.d_2(navController, navigationView));
        // The listener added below receives the view only through a weak reference, so
        // navController holds no strong reference to it.
        final WeakReference<NavigationView> navigationViewWeakReference = new WeakReference<>(navigationView);

        navController.a(new d1.e_2(navigationViewWeakReference, navController));

        adContainer = findViewById(R.id.adContainer);
        adView = new h_2(this);
        adView.setAdUnitId(getString(R.string.ADBanner));
        // Clearing first keeps the container holding only this one banner.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        m2.e_2.a_2 builder = new m2.e_2.a_2();
        m2.e_2 adRequest = new m2.e_2(builder);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts physical pixels to density-independent width and truncates, e.g. 1080 px at
        // density 3.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        m2.f_2 adSize = m2.f_2.a(this, adWidth);
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        adView.b(adRequest);

        // A separate request object is used for the interstitial, whose result arrives
        // asynchronously in interstitialLoadCallback.
        m2.e_2.a_2 builder_int = new m2.e_2.a_2();
        m2.e_2 adRequestInter = new m2.e_2(builder_int);
        v2.a_2.a(this, getResources().getString(R.string.ADIntere),
                adRequestInter, interstitialLoadCallback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Up handling has three cases in order: the drawer at a top-level destination, rebuilding the
     * task when only one back-stack entry remains, and otherwise a normal pop; if all fail,
     * super.r() decides.
     */
    @Override
    public boolean r() {
        NavController navController = m_2.a(this, R.id.nav_host_fragment);
        d1.c_2 config = this.appBarConfig;
        r0.c_2 openable = config.b;
        androidx.navigation.b_2 currentDestination = navController.d();
        Set<Integer> topLevelDestinations = config.a;
        boolean navigatedUp;
        if (openable != null && currentDestination != null && d1.f_2.b(currentDestination, topLevelDestinations)) {
            // At a top-level destination: open the drawer instead of navigating up
            openable.a();
            navigatedUp = true;
        } else if (navController.e() == 1) {
            // Only one entry on the back stack: find the first parent that does not start with the child
            androidx.navigation.b_2 destination = navController.d();
            androidx.navigation.c_2 parent;
            int childId;
            do {
                childId = destination.h;
                parent = destination.g;
                destination = parent;
            } while (parent != null && parent.o == childId);
            // No suitable parent means there is nowhere to go up to, so the result falls through
            // to super.r().
            if (parent == null) {
                navigatedUp = false;
            } else {
                Bundle deepLinkArgs = new Bundle();
                Activity activity = navController.b;
                // The launching intent and its matched arguments are forwarded only when that
                // intent carried data.
                if (activity != null && activity.getIntent() != null && navController.b.getIntent().getData() != null) {
                    deepLinkArgs.putParcelable("android-support-nav:controller:deepLinkIntent", navController.b.getIntent());
                    androidx.navigation.b_2.a_2 match = navController.d_4.i(new q_2(navController.b.getIntent()));
                    if (match != null) {
                        deepLinkArgs.putAll(match.f.d(match.g));
                    }
                }
                Context context = navController.a_4;
                Intent intent;
                // An Activity context relaunches its own class; otherwise the package launch
                // intent is used, or an empty intent if there is none.
                if (context instanceof Activity) {
                    intent = new Intent(context, context.getClass());
                } else {
                    intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    if (intent == null) {
                        intent = new Intent();
                    }
                }
                // The rebuilt stack replaces the current task instead of stacking on top of it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                androidx.navigation.c_2 graph = navController.d_4;
                if (graph == null) {
                    throw new IllegalStateException("You must call setGraph() before calling getGraph()");
                }
                // After the loop, destination holds the parent that was found, not the current
                // screen.
                int destinationId = destination.h;
                // Breadth-first search of the graph for the parent destination
                ArrayDeque<androidx.navigation.b_2> candidates = new ArrayDeque<>();
                candidates.add(graph);
                androidx.navigation.b_2 found = null;
                // Breadth-first search stops at the first node whose id matches; if nothing
                // matches, it throws below.
                while (!candidates.isEmpty() && found == null) {
                    androidx.navigation.b_2 node = candidates.poll();
                    if (node.h == destinationId) {
                        found = node;
                        continue;
                    }
                    if (node instanceof androidx.navigation.c_2) {
                        c_2$a children = new c_2$a((androidx.navigation.c_2) node);
                        while (children.hasNext()) {
                            candidates.add((androidx.navigation.b_2) children.next());
                        }
                    }
                }
                if (found == null) {
                    String destinationName = androidx.navigation.b_2.h(context, destinationId);
                    throw new IllegalArgumentException("Navigation destination " + destinationName
                            + " cannot be found in the navigation graph " + graph);
                }
                intent.putExtra("android-support-nav:controller:deepLinkIds", found.e());
                intent.putExtra("android-support-nav:controller:deepLinkExtras", deepLinkArgs);
                if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                    throw new IllegalStateException("You must call setDestination() before constructing the deep link");
                }
                b0.m_2 taskStack = new b0.m_2(context);
                taskStack.d(new Intent(intent));
                for (int i = 0; i < taskStack.f.size(); i++) {
                    taskStack.f.get(i).putExtra("android-support-nav:controller:deepLinkIntent", intent);
                }
                taskStack.g();
                // The host is finished because the new task already holds the rebuilt stack.
                Activity hostActivity = navController.b;
                if (hostActivity != null) {
                    hostActivity.finish();
                }
                navigatedUp = true;
            }
        } else {
            navigatedUp = navController.h();
        }
        return navigatedUp || super.r();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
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
        // This is the same file name that PreferenceManager.getDefaultSharedPreferences uses; once
        // "rate_app" is true, the whole rating block is skipped.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("rate_app", false)) {
            Date lastInstallDate = f_2.a;
            SharedPreferences ratePrefs = getSharedPreferences("RateThisApp", 0);
            SharedPreferences.Editor rateEditor = ratePrefs.edit();
            // A value of 0 means no date has been stored, so the install date is written only
            // once; if the package lookup fails, the current time is used.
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
            // The counter grows on every back press while not rated, not once per app launch.
            rateEditor.putInt("rta_launch_times", ratePrefs.getInt("rta_launch_times", 0) + 1);
            rateEditor.apply();
            // apply() updates the in-memory preferences immediately, so these reads already see
            // the incremented count.
            f_2.a = new Date(ratePrefs.getLong("rta_install_date", 0L));
            f_2.b = ratePrefs.getInt("rta_launch_times", 0);
            f_2.c = ratePrefs.getBoolean("rta_opt_out", false);
            f_2.d = new Date(ratePrefs.getLong("rta_ask_later_date", 0L));
            SharedPreferences storedRatePrefs = getSharedPreferences("RateThisApp", 0);
            new Date(storedRatePrefs.getLong("rta_install_date", 0L)).toString();
            storedRatePrefs.getInt("rta_launch_times", 0);
            storedRatePrefs.getBoolean("rta_opt_out", false);
            f_2.b_2 rateConfig = new f_2.b_2(0, 0);
            rateConfig.d = true;
            rateConfig.c = R.string.rating_statement;
            f_2.e = rateConfig;
            boolean showRateDialog;
            // Opting out always suppresses the dialog; otherwise a launch count at or above e.b
            // shows it, or, failing that, both dates must be at least e.a days old, e.g. 3 days =
            // 259,200,000 ms.
            if (f_2.c) {
                showRateDialog = false;
            } else if (f_2.b >= f_2.e.b) {
                showRateDialog = true;
            } else {
                long threshold = TimeUnit.DAYS.toMillis(f_2.e.a);
                // A never-set ask-later date reads as the epoch, so that check passes.
                showRateDialog = !(new Date().getTime() - f_2.a.getTime() < threshold
                        || new Date().getTime() - f_2.d.getTime() < threshold);
            }
            if (showRateDialog) {
                androidx.appcompat.app.b_2.a_2 dialogBuilder = new androidx.appcompat.app.b_2.a_2(this);
                WeakReference<androidx.appcompat.app.b_2> dialogRef = f_2.g;
                // Only show the rating dialog if it is not already showing
                if (dialogRef == null || dialogRef.get() == null) {
                    int configMessage = f_2.e.c;
                    // A message id of 0 falls back to the default dialog message.
                    int messageId = configMessage == 0 ? R.string.rta_dialog_message : configMessage;
                    AlertController.b_2 params = dialogBuilder.a;
                    params.d = params.a.getText(R.string.rta_dialog_title);
                    params.f = params.a.getText(messageId);
                    params.m = f_2.e.d;
                    a5.a_2 rateListener = new a5.a_2(this);
                    params.g = params.a.getText(R.string.rta_dialog_ok);
                    params.h = rateListener;
                    a5.b_2 laterListener = new a5.b_2(this);
                    params.k = params.a.getText(R.string.rta_dialog_cancel);
                    params.l = laterListener;
                    a5.c_2 noListener = new a5.c_2(this);
                    params.i = params.a.getText(R.string.rta_dialog_no);
                    params.j = noListener;
                    params.n = new d_2(this);
                    params.o = new e_2();
                    androidx.appcompat.app.b_2 dialog = dialogBuilder.a();
                    dialog.show();
                    // Keeping a weak reference stops a later press from opening a second dialog
                    // while this one is still alive.
                    f_2.g = new WeakReference<>(dialog);
                }
            }
            f_2.f = new RateCallback(this, prefs);
        }
        // A second press inside the window exits via showAdOrExit and skips re-arming the toast.
        if (backPressedOnce) {
            showAdOrExit();
            return;
        }
        this.backPressedOnce = true;
        Toast.makeText(this, "Press Back again to Exit.", Toast.LENGTH_SHORT).show();

        // Resets the flag after 2000 ms; the runnable keeps this activity referenced until it
        // runs.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);

    }

    /**
     * Acts only when the lifecycle state is at or past STARTED in enum order; otherwise it only
     * logs, so the back press does not exit.
     */
    public void showAdOrExit() {
        androidx.lifecycle.c_2.c_3 currentState = androidx.lifecycle.g_2.n.k.b;
        boolean state = currentState.compareTo(androidx.lifecycle.c_2.c_3.STARTED) >= 0;
        if (state) {
            if (interstitialAd != null) {
                interstitialAd.d(MainActivity.this);
            } else {
                // With no loaded interstitial, ExitScreen starts in a cleared task.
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
            adView.a();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Ad view calls run before super in pause and destroy, and after super in resume.
        if (adView != null) {
            adView.c();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.d();
        }
    }
}
