/*
 * Opens the settings screen from the main menu by showing a new SettingsFragment tagged
 * "game_setting". Click feedback plays before the host check, so it sounds even when the host is
 * not a KrishVirusFightGame and nothing opens.
 */
package com.jalletro.fun_games.fragments;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jalletro.fun_games.AppUtils;
import com.jalletro.fun_games.Activities.KrishVirusFightGame;

class SettingsClickListener implements View.OnClickListener {
    final MainMenuFragment screen;

    SettingsClickListener(MainMenuFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = this.screen.getActivity();
        AppUtils.playClickFeedback(this.screen.getContext());
        if (activity instanceof KrishVirusFightGame) {
            SettingsFragment settingsFragment = new SettingsFragment();
            ((KrishVirusFightGame) activity).showFragment(settingsFragment, "game_setting", "game_setting");
        }

    }
}
