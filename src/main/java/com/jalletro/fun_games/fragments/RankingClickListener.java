/*
 * Opens the ranking list from the main menu. Only when the host activity is a KrishVirusFightGame
 * does it play click feedback and show a new RankingFragment tagged "ranking_list"; otherwise the
 * click is ignored.
 */
package com.jalletro.fun_games.fragments;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jalletro.fun_games.AppUtils;
import com.jalletro.fun_games.Activities.KrishVirusFightGame;

class RankingClickListener implements View.OnClickListener {
    final MainMenuFragment screen;

    RankingClickListener(MainMenuFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = this.screen.getActivity();
        if (activity instanceof KrishVirusFightGame) {
            AppUtils.playClickFeedback(this.screen.getContext());
            RankingFragment rankingFragment = new RankingFragment();
            ((KrishVirusFightGame) activity).showFragment(rankingFragment, "ranking_list", "ranking_list");
        }

    }
}
