package com.jalletro.fun_games.fragments;

import android.view.View;

import androidx.appcompat.app.l;

class DismissAndUpgradeClickListener implements View.OnClickListener {
    final MainMenuFragment screen;
    final l dialog;

    DismissAndUpgradeClickListener(MainMenuFragment screen, l dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.screen.showUpgrade();
    }
}
