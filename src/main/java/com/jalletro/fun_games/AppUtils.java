package com.jalletro.fun_games;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ads.RewardedAd;

public class AppUtils {

    public static void playClickFeedback(Context context) {
        UserSession session = new UserSession(context);
        if (session.isSoundOn()) {
            ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
        if (session.isVibrationOn()) {
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50L);
        }
    }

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

    public static void showMessage(Context context, int type, String message, boolean cancelable) {
        new AlertDialog.Builder(context)
                .setTitle(type == 1 ? "Success" : "Failed")
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("OK", null)
                .show();
    }

    public static AlertDialog createProgressDialog(Activity activity) {
        return new AlertDialog.Builder(activity).setView(new ProgressBar(activity)).setCancelable(false).create();
    }

    /** Shows the game's dialog layout; a null button text hides that button. */
    public static AlertDialog showDialog(Context context, String message, String positive, String negative) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_dialog, null);
        ((TextView) view.findViewById(R.id.dialog_text)).setText(message);
        ((Button) view.findViewById(R.id.dialog_positive)).setText(positive);
        Button negativeButton = view.findViewById(R.id.dialog_negative);
        negativeButton.setText(negative);
        negativeButton.setVisibility(negative == null ? View.GONE : View.VISIBLE);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.show();
        return dialog;
    }
}
