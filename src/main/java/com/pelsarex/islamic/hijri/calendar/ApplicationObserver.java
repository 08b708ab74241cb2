/*
 * Writes one debug log line, tagged ApplicationObserver, for each of six lifecycle events. MyApp
 * registers it on ProcessLifecycleOwner, so the events are those of the whole process rather than
 * of a single activity. Each handler only logs its event's name, so the log shows the order in
 * which the process comes to the foreground and goes to the background.
 */
package com.pelsarex.islamic.hijri.calendar;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Logs the process's lifecycle events; androidx.lifecycle reaches it through
 * ApplicationObserver_LifecycleAdapter.
 */
public class ApplicationObserver implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        Log.d("ApplicationObserver", "onCreate");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.d("ApplicationObserver", "onStart");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        Log.d("ApplicationObserver", "onResume");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Log.d("ApplicationObserver", "onPause");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        Log.d("ApplicationObserver", "onStop");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Log.d("ApplicationObserver", "onDestroy");
    }
}
