/*
 * Opens the in-app store from the main menu. When the host is a KrishVirusFightGame it plays click
 * feedback and shows a new StoreFragment tagged "store"; any other host gets neither feedback nor
 * a screen.
 */
package com.jalletro.fun_games.fragments;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jalletro.fun_games.AppUtils;
import com.jalletro.fun_games.Activities.KrishVirusFightGame;

class StoreClickListener implements View.OnClickListener {
    final MainMenuFragment screen;

    StoreClickListener(MainMenuFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = this.screen.getActivity();
        if (activity instanceof KrishVirusFightGame) {
            AppUtils.playClickFeedback(this.screen.getContext());
            StoreFragment storeFragment = new StoreFragment();
            ((KrishVirusFightGame) activity).showFragment(storeFragment, "store", "store");
        }

    }
}
