/*
 * Closes the given dialog and then plays the shared click feedback with the main menu screen's
 * context. The context is the only thing the screen reference supplies.
 */
package com.jalletro.fun_games.fragments;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jalletro.fun_games.AppUtils;

class DismissClickListener implements View.OnClickListener {
    final MainMenuFragment screen;
    final AlertDialog dialog;

    DismissClickListener(MainMenuFragment screen, AlertDialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        AppUtils.playClickFeedback(this.screen.getContext());
    }
}
