/*
 * Logs the click and then opens the upgrade view through the main menu's showUpgrade, with no
 * dialog to close.
 */
package com.jalletro.fun_games.fragments;

import android.util.Log;
import android.view.View;

class UpgradeClickListener implements View.OnClickListener {
    final MainMenuFragment screen;

    UpgradeClickListener(MainMenuFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        Log.e("kjdhfksfsdf", "click upgrade btn ");
        this.screen.showUpgrade();
    }
}
