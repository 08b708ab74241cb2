package com.pelsarex.islamic.hijri.calendar;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * The application: starts the app-open ad flow and the process lifecycle observer.
 */
public class MyApp extends Application {

    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationObserver());
    }
}
