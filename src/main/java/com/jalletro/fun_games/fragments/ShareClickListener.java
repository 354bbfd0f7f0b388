/*
 * Launches the share intent built by the main menu. The first share only sets the session's shared
 * flag and saves ShareLinks.baseLink plus the user's code; later shares just relaunch the intent.
 */
package com.jalletro.fun_games.fragments;

import android.content.Intent;
import android.view.View;

import com.jalletro.fun_games.ShareLinks;

class ShareClickListener implements View.OnClickListener {
    final MainMenuFragment screen;

    ShareClickListener(MainMenuFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        Intent intent = this.screen.createShareIntent(this.screen.getActivity());
        this.screen.startActivity(intent);
        if (!this.screen.session.isShared()) {
            this.screen.session.setShared(true);
            this.screen.session.saveLink(ShareLinks.baseLink + this.screen.session.getUserCode());
        }

    }
}
