/*
 * Robolectric test that launches KrishVirusFightGame and runs the work queued on the main looper.
 * It then prints every shown view that has an id, with the text of TextViews, first from the
 * window and then from the latest dialog if one is showing. It asserts nothing, so it passes
 * unless something throws.
 */
package com.jalletro.fun_games;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalletro.fun_games.Activities.KrishVirusFightGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @Test
    public void start() {
        print(Robolectric.setupActivity(KrishVirusFightGame.class).getWindow().getDecorView());
        // Idling the main looper runs posted work, such as fragment transactions, before the
        // dialog check.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            print(dialog.getWindow().getDecorView());
        }
    }

    static void print(View view) {
        // NO_ID is -1, so views without an id are skipped; views that are not shown are also
        // skipped, although their children are still visited.
        if (view.getId() > 0 && view.isShown()) {
            System.out.println(view.getResources().getResourceEntryName(view.getId())
                    + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        }
        // instanceof is part of the loop condition, so a plain view ends the recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
