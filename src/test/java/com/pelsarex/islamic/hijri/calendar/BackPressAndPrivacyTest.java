/*
 * Drives MainActivity's back press under Robolectric. The first press shows the rating prompt and
 * a toast. A second press within two seconds exits to ExitScreen, either directly or through the
 * interstitial. The helpers press back or a dialog button and then run the main looper, so posted
 * work has finished before anything is checked. Rating state is read from two preference files:
 * RateThisApp and the app's default preferences.
 */
package com.pelsarex.islamic.hijri.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** MainActivity's back press (the rating prompt, then the exit) and its privacy dialog. */
public class BackPressAndPrivacyTest extends AppTest {

    MainActivity activity;

    /**
     * getLatestDialog returns the last dialog shown. When a press opens no new prompt, the earlier
     * dialog comes back, and assertSame relies on that.
     */
    AlertDialog pressBack() {
        activity.onBackPressed();
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    void click(AlertDialog prompt, int button) {
        prompt.getButton(button).performClick();
        idle();
    }

    /**
     * 2.1 seconds is just past the two-second exit window, so the next press starts over.
     */
    static void pastTheExitWindow() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    SharedPreferences rateThisApp() {
        return activity.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE);
    }

    /**
     * The default preferences file is named after the package with _preferences appended. The
     * prompt's buttons set rate_app there.
     */
    boolean rated() {
        return activity.getSharedPreferences(activity.getPackageName() + "_preferences", Context.MODE_PRIVATE).getBoolean("rate_app", false);
    }

    @Test
    public void backPressShowsTheRatingPromptAndRateNowOpensTheStore() {
        activity = launch();
        AlertDialog prompt = pressBack();
        assertTrue(prompt.isShowing());
        assertEquals("Press Back again to Exit.", ShadowToast.getTextOfLatestToast());
        // Drains the starts recorded so far, so the next lastStarted sees only what the button
        // opens.
        lastStarted();

        click(prompt, DialogInterface.BUTTON_POSITIVE);
        assertFalse(prompt.isShowing());
        assertTrue(rated());
        assertTrue(rateThisApp().getBoolean("rta_opt_out", false));
        Intent store = lastStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.pelsarex.islamic.hijri.calendar", store.getDataString());

        pastTheExitWindow();
        // After Rate Now the prompt is opted out. The press opens no dialog, and the latest dialog
        // is still the first prompt.
        assertSame(prompt, pressBack());
    }

    @Test
    public void laterAndCancelPostponeAndNoThanksStopsThePrompt() {
        activity = launch();
        AlertDialog prompt = pressBack();
        click(prompt, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(prompt.isShowing());
        assertEquals(0, rateThisApp().getInt("rta_launch_times", -1));
        assertTrue(rateThisApp().getLong("rta_ask_later_date", 0) > 0);
        assertFalse(rated());

        AlertDialog again = pressBack();
        assertNotSame(prompt, again);
        assertTrue(again.isShowing());
        // Both values are overwritten first, so the checks below pass only if cancelling writes
        // them again: a count of 0 and a fresh date.
        rateThisApp().edit().putLong("rta_ask_later_date", 0).putInt("rta_launch_times", 5).commit();
        again.cancel();
        idle();
        assertFalse(again.isShowing());
        assertEquals(0, rateThisApp().getInt("rta_launch_times", -1));
        assertTrue(rateThisApp().getLong("rta_ask_later_date", 0) > 0);

        pastTheExitWindow();
        AlertDialog third = pressBack();
        // No Thanks also sets rate_app, and later presses bring no new prompt.
        click(third, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(rated());
        pastTheExitWindow();
        assertSame(third, pressBack());
    }

    @Test
    public void secondPressWithinTwoSecondsExitsThroughTheInterstitialOrStraightAway() {
        activity = launch();
        // With no interstitial, ExitScreen opens in a cleared task.
        activity.interstitialLoadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
        assertNull(activity.interstitialAd);
        pressBack();
        // Clears the start, if any, made by the first press, so only the second press's start is
        // checked.
        lastStarted();
        pressBack();
        Intent exit = lastStarted();
        assertEquals(ExitScreen.class.getName(), exit.getComponent().getClassName());
        assertTrue((exit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // Past two seconds, a press only arms the exit again.
        pastTheExitWindow();
        // The window has passed and backPressedOnce is false again, so the next press starts no
        // activity.
        assertFalse(activity.backPressedOnce);
        pressBack();
        assertNull(lastStarted());

        // A loaded interstitial shows first; once dismissed, the exit goes on to ExitScreen.
        activity.interstitialAd = null;
        // Load is given the activity's own load callback, so a success sets
        // activity.interstitialAd just as in the app.
        InterstitialAd.load(activity, "unit", null, activity.interstitialLoadCallback);
        idle();
        assertNotNull(activity.interstitialAd);
        pressBack();
        assertEquals(ExitScreen.class.getName(), lastStarted().getComponent().getClassName());

        // ExitScreen calls finish in onCreate, so after create alone it is already finishing.
        assertTrue(Robolectric.buildActivity(ExitScreen.class).create().get().isFinishing());
    }

    @Test
    public void inTheBackgroundNothingExits() {
        activity = launch();
        // Stopping the activity and waiting past ProcessLifecycleOwner's delay puts the process in
        // the background. Neither press starts anything after that.
        controller.pause().stop();
        idleOneSecond();
        lastStarted();
        activity.onBackPressed();
        activity.onBackPressed();
        idle();
        assertNull(lastStarted());
    }

    @Test
    public void privacyPolicyOpensInADialogThatCloses() {
        activity = launch();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_privacy));
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Privacy Policy", shadowOf(dialog).getTitle().toString());
        WebView page = (WebView) shadowOf(dialog).getView();
        assertEquals("https://policy.example/privacy-policy.html", shadowOf(page).getLastLoadedUrl());

        // Pressing the negative button closes the policy dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }
}
