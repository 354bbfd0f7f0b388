/*
 * Passes every click straight to the main menu's refresh, with no dialog to close and no click
 * feedback.
 */
package com.jalletro.fun_games.fragments;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final MainMenuFragment screen;

    RefreshClickListener(MainMenuFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        this.screen.refresh();
    }
}
