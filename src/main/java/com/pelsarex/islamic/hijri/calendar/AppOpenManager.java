/*
 * Keeps a reference to the activity in front, using activity lifecycle callbacks, and reacts when
 * the whole process comes to the foreground. On that event it shows a cached app open ad over that
 * activity if one is fresh. Otherwise it requests a new ad for later and starts MainActivity at
 * once. The constructor registers the instance for both kinds of callbacks. loadAd and
 * isAdAvailable share appOpenAd and loadTime to decide whether a stored ad may still be shown.
 */
package com.pelsarex.islamic.hijri.calendar;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import app.hijri.calendar.ui.common.FullScreenCallback;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks,LifecycleObserver {

    /**
     * Static flag read by onStart; while it is true, no ad is shown and the no-ad path runs
     * instead.
     */
    public static boolean isAdShowing;
    public final MyApp application;
    public Activity currentActivity;
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Wall-clock milliseconds of the last successful load, 0 until an ad arrives; isAdAvailable
     * measures an ad's age from it.
     */
    public long loadTime = 0;

    public AppOpenManager(MyApp myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Returns early while a fresh ad is stored, so that ad is not replaced. If loading fails,
     * MainActivity is opened directly, so the app goes on without an ad.
     */
    public void loadAd() {

        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        AppOpenManager.this.appOpenAd = ad;
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        openMainActivity();
                    }
                };
        AdRequest request = new AdRequest.Builder().build();
        // Request an app open ad for the ad unit and hand the result to loadCallback
        AppOpenAd.load(application, "YOUR_AD_UNIT_ID", request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public boolean isAdAvailable() {
        // an ad counts as available only if it was loaded less than four hours ago
        return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
    }

    /**
     * Runs on the process ON_START event. When no fresh ad exists, it starts a load for a later
     * start and opens MainActivity without waiting for that load to finish.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        if (!isAdShowing && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            FullScreenCallback fullScreenContentCallback =
                    new FullScreenCallback(this  );

            appOpenAd.show(currentActivity, fullScreenContentCallback);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
            openMainActivity();
        }
        Log.d("AppOpenManager", "onStart");
    }

    /**
     * Uses currentActivity as the launch context, so it needs an activity to have been started or
     * resumed and not yet destroyed.
     */
    public void openMainActivity() {
        Intent i = new Intent(currentActivity, MainActivity.class);
        currentActivity.startActivity(i);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference on any destruction, so a destroyed activity is not kept as the ad
        // host or launch context.
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Started and resumed both record the activity, so the most recent one to reach either
        // state hosts the ad.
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
