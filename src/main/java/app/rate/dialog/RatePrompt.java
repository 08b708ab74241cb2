package app.rate.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * The rating prompt's state, read from and kept in the "RateThisApp" preferences.
 */
public final class RatePrompt {

    public static Date installDate;
    public static int launchTimes;
    public static boolean optOut;
    public static Date askLaterDate;
    public static Config helper;
    /** The app's state for the shown prompt (a RateState). */
    public static Object callback;
    /** The prompt now shown, so that a second one is not opened beside it. */
    public static WeakReference<AlertDialog> pendingDialogs;

    /**
     * The prompt shows after installDays days, or once the count reaches launchTimes.
     */
    public static class Config {
        public int installDays;
        public int launchTimes;
        /** The message's string id; 0 takes the default message. */
        public int messageId = 0;
        public boolean cancelable = true;

        public Config(int installDays, int launchTimes) {
            this.installDays = installDays;
            this.launchTimes = launchTimes;
        }
    }

    /** true stops the prompt for good. */
    public static void setRatePromptShown(Context context, boolean shown) {
        context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE).edit().putBoolean("rta_opt_out", shown).apply();
        optOut = shown;
    }

    /** The prompt waits installDays days from now. */
    public static void scheduleReminder(Context context) {
        askLaterDate = new Date();
        context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE).edit().putLong("rta_ask_later_date", askLaterDate.getTime()).apply();
    }

    public static void resetCounter(Context context) {
        context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE).edit().putInt("rta_launch_times", 0).apply();
        launchTimes = 0;
    }
}
