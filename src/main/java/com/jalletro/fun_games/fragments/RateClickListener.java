/*
 * Starts the main menu's rate flow. On the first rating only, it marks the session as rated and
 * saves ShareLinks.baseLink joined with the user's code.
 */
package com.jalletro.fun_games.fragments;

import android.view.View;

import com.jalletro.fun_games.ShareLinks;

class RateClickListener implements View.OnClickListener {
    final MainMenuFragment screen;

    RateClickListener(MainMenuFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        this.screen.rateApp();
        if (!this.screen.session.isRated()) {
            this.screen.session.setRated(true);
            this.screen.session.saveLink(ShareLinks.baseLink + this.screen.session.getUserCode());
        }

    }
}
