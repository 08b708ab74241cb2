package com.pelsarex.islamic.hijri.calendar;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import b.o.e;
import b.o.h;
import b.o.q;
import b.o.r;

import c.c.b.a.a.o;
import c.c.b.a.a.v.a_2;
import c.c.b.a.e.a.cm2;
import c.c.b.a.e.a.db;
import c.c.b.a.e.a.dl2;
import c.c.b.a.e.a.eh2;
import c.c.b.a.e.a.fl2;
import c.c.b.a.e.a.no2;
import c.c.b.a.e.a.pl2;
import c.c.b.a.e.a.ql2;
import c.c.b.a.e.a.qo2;
import c.c.b.a.e.a.ul2;
import c.c.b.a.e.a.wm2;
import app.hijri.calendar.ui.common.FullScreenCallback;

import java.util.Date;

/**
 * Shows a cached app-open ad when the observed lifecycle reaches ON_START. Otherwise it sends the
 * current activity on to MainActivity.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks,h {

    /**
     * This is static, so every instance shares it. While it is true, onStart skips the ad and
     * takes the branch that loads and opens MainActivity.
     */
    public static boolean isAdShowing;
    public final MyApp application;
    /**
     * Set when any activity starts or resumes, and cleared when any activity is destroyed.
     * openMainActivity and the ad display both need it non-null.
     */
    public Activity currentActivity;
    public a_2 appOpenAd = null;
    public a_2.a_3 loadCallback;

    /**
     * Milliseconds since the epoch at which appOpenAd was stored; 0 until the first successful
     * load.
     */
    public long loadTime = 0;

    public AppOpenManager(MyApp myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        r.j.g.a(this);
    }

    public void loadAd() {

        // An ad that is still fresh is kept rather than replaced by a new request.
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new a_2.a_3() {
                    @Override
                    public void b(Object ad) {
                        AppOpenManager.this.appOpenAd = (a_2) ad;
                        // Starts the four-hour freshness window that isAdAvailable checks.
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void a(o loadAdError) {
                        // A failed load goes straight to MainActivity instead of waiting for an
                        // ad.
                        openMainActivity();
                    }
                };
        qo2 requestBuilder = new qo2();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        no2 request = new no2(requestBuilder);
        // Request an app open ad for the ad unit and hand the result to loadCallback
        c.c.b.a.a.z.a_2.j(application, "Context cannot be null.");
        c.c.b.a.a.z.a_2.j("YOUR_AD_UNIT_ID", "adUnitId cannot be null.");
        db adapterCreator = new db();
        try {
            fl2 adSize = fl2.k();
            ql2 clientApi = cm2.j.b;
            wm2 adManager = (wm2) new ul2(clientApi, application, adSize, "YOUR_AD_UNIT_ID", adapterCreator)
                    .b(application, false);
            adManager.W2(new pl2(1));
            adManager.I1(new eh2(loadCallback, "YOUR_AD_UNIT_ID"));
            adManager.b3(dl2.a(application, request));
        } catch (RemoteException remoteException) {
            // The failure is only logged, and this path does not open MainActivity itself.
            c.c.b.a.a.z.a_2.v2("#007 Could not call remote method.", remoteException);
        }
    }

    /**
     * 14400000 ms = 4 h × 60 min × 60 s × 1000 ms.
     */
    public boolean isAdAvailable() {
        // an ad counts as available only if it was loaded less than four hours ago
        return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
    }

    @q(e.a_2.ON_START)
    public void onStart() {

        if (!isAdShowing && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            FullScreenCallback fullScreenContentCallback =
                    new FullScreenCallback(this  );

            appOpenAd.a(currentActivity, fullScreenContentCallback);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // A new load starts for the next ON_START, while MainActivity opens right away without
            // waiting for it.
            loadAd();
            openMainActivity();
        }
        Log.d("AppOpenManager", "onStart");
    }

    public void openMainActivity() {
        Intent i = new Intent(currentActivity, MainActivity.class);
        currentActivity.startActivity(i);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }
}
