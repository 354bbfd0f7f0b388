/*
 * Retries by calling the main menu's refresh on each click, which is the same as a plain refresh.
 */
package com.jalletro.fun_games.fragments;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final MainMenuFragment screen;

    RetryClickListener(MainMenuFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        this.screen.refresh();
    }
}
