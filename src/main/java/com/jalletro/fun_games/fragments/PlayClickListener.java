/*
 * Starts a game from the main menu. When the host is KrishVirusFightGame, it gives click feedback
 * and shows a LoadingScreenFragment built with the endless flag, under the tag and back-stack name
 * "loading_screen". One class serves both play buttons, told apart by that flag.
 */
package com.jalletro.fun_games.fragments;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jalletro.fun_games.AppUtils;
import com.jalletro.fun_games.Activities.KrishVirusFightGame;

class PlayClickListener implements View.OnClickListener {
    final MainMenuFragment screen;
    final boolean endless;

    PlayClickListener(MainMenuFragment screen, boolean endless) {
        this.screen = screen;
        this.endless = endless;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = this.screen.getActivity();
        // The instanceof check also covers a detached fragment, whose getActivity is null, so the
        // click then does nothing.
        if (activity instanceof KrishVirusFightGame) {
            AppUtils.playClickFeedback(this.screen.getContext());
            LoadingScreenFragment loadingScreenFragment = new LoadingScreenFragment(this.endless);
            ((KrishVirusFightGame) activity).showFragment(loadingScreenFragment, "loading_screen", "loading_screen");
        }

    }
}
