/*
 * Closes the store screen: plays the click feedback, then pops the top back-stack entry to reveal
 * the screen beneath.
 */
package com.jalletro.fun_games.fragments;

import android.view.View;

import com.jalletro.fun_games.AppUtils;

class CloseClickListener implements View.OnClickListener {
    final StoreFragment screen;

    CloseClickListener(StoreFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playClickFeedback(this.screen.getContext());
        this.screen.getParentFragmentManager().popBackStack();
    }
}
