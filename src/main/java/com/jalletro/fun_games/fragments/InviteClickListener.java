/*
 * Launches the invite intent built by the main menu. On the first invite only, it marks the
 * session as invited and saves ShareLinks.baseLink joined with the user's code; later clicks just
 * relaunch the intent.
 */
package com.jalletro.fun_games.fragments;

import android.content.Intent;
import android.view.View;

import com.jalletro.fun_games.ShareLinks;

class InviteClickListener implements View.OnClickListener {
    final MainMenuFragment screen;

    InviteClickListener(MainMenuFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        Intent intent = this.screen.createInviteIntent(this.screen.getActivity());
        this.screen.startActivity(intent);
        if (!this.screen.session.isInvited()) {
            this.screen.session.setInvited(true);
            this.screen.session.saveLink(ShareLinks.baseLink + this.screen.session.getUserCode());
        }

    }
}
