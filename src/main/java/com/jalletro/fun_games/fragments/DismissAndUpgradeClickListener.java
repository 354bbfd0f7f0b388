/*
 * Closes the given dialog, then hands control to the main menu's showUpgrade. The screen reference
 * is used only for that call.
 */
package com.jalletro.fun_games.fragments;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class DismissAndUpgradeClickListener implements View.OnClickListener {
    final MainMenuFragment screen;
    final AlertDialog dialog;

    DismissAndUpgradeClickListener(MainMenuFragment screen, AlertDialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.screen.showUpgrade();
    }
}
