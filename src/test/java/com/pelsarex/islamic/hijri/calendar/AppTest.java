package com.pelsarex.islamic.hijri.calendar;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The app in Robolectric: MyApp, the host's part that Robolectric leaves out (the lifecycle-process
 * provider), and MainActivity launched as a launcher would. ProcessLifecycleOwner outlives a test,
 * so each test leaves the process stopped and takes its observer away.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected final MyApp app = (MyApp) RuntimeEnvironment.getApplication();
    protected ActivityController<MainActivity> controller;

    protected MainActivity launch() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "com.pelsarex.islamic.hijri.calendar.lifecycle-process");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        idle();
        return controller.get();
    }

    /** The last activity started since the previous call. */
    protected Intent lastStarted() {
        Intent last = null;
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            last = next;
        }
        return last;
    }

    protected static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Past ProcessLifecycleOwner's 700 ms delay before ON_PAUSE and ON_STOP. */
    protected static void idleOneSecond() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @After
    public void leaveProcess() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(app.appOpenManager);
        if (controller != null) {
            controller.close();
            idleOneSecond();
        }
    }
}
