/*
 * Static helpers shared by the screens. They give click feedback gated by the stored sound and
 * vibration settings, compute whole-unit differences between two millisecond timestamps, and build
 * simple alert and progress dialogs.
 */
package com.jalletro.fun_games;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import ads.RewardedAd;

public class AppUtils {

    public static void playClickFeedback(Context context) {
        // Settings are read fresh from UserSession on each call, so a switch changed on the
        // settings screen applies to the very next click.
        UserSession session = new UserSession(context);
        if (session.isSoundOn()) {
            context.getSystemService(AudioManager.class).playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
        if (session.isVibrationOn()) {
            context.getSystemService(Vibrator.class).vibrate(50L);
        }
    }

    /**
     * Integer division truncates toward zero; e.g. a span of 5,400,000 ms (1.5 h) gives 1.
     */
    public static long hoursBetween(long start, long end) {
        return (end - start) / 3600000L;
    }

    public static long minutesBetween(long start, long end) {
        return (end - start) / 60000L;
    }

    public static long secondsBetween(long start, long end) {
        return (end - start) / 1000L;
    }

    public static void loadAd(RewardedAd ad) {
        ad.load();
    }

    /**
     * Type 1 titles the dialog Success and any other value Failed. The OK button has a null
     * listener, so it only closes the dialog.
     */
    public static void showMessage(Context context, int type, String message, boolean cancelable) {
        new AlertDialog.Builder(context).setTitle(type == 1 ? "Success" : "Failed").setMessage(message)
                .setCancelable(cancelable).setPositiveButton("OK", null).show();
    }

    /**
     * Returned unshown; the caller decides when to show and dismiss it.
     */
    public static AlertDialog createProgressDialog(Activity activity) {
        return new AlertDialog.Builder(activity).setView(new ProgressBar(activity)).create();
    }

    /**
     * Returned already shown because getButton only yields buttons after show, which lets callers
     * attach their own listeners. A null label leaves that button out.
     */
    public static AlertDialog showDialog(Context context, String message, String positive, String negative) {
        return new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(positive, null).setNegativeButton(negative, null).show();
    }
}
