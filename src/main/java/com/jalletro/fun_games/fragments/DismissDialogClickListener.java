/*
 * Closes only the given dialog when clicked, with no feedback sound and no refresh or upgrade on
 * the main menu screen.
 */
package com.jalletro.fun_games.fragments;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class DismissDialogClickListener implements View.OnClickListener {
    final MainMenuFragment screen;
    final AlertDialog dialog;

    DismissDialogClickListener(MainMenuFragment screen, AlertDialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
