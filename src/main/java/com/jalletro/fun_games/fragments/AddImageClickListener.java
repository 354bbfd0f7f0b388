/*
 * Opens the profile screen from the main menu. When the host activity is a KrishVirusFightGame, it
 * plays click feedback and shows a new ProfileFragment under the "add_image_name" tag. With any
 * other host the click does nothing, not even the feedback.
 */
package com.jalletro.fun_games.fragments;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jalletro.fun_games.AppUtils;
import com.jalletro.fun_games.Activities.KrishVirusFightGame;

class AddImageClickListener implements View.OnClickListener {
    final MainMenuFragment screen;

    AddImageClickListener(MainMenuFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = this.screen.getActivity();
        if (activity instanceof KrishVirusFightGame) {
            AppUtils.playClickFeedback(this.screen.getContext());
            ProfileFragment profileFragment = new ProfileFragment();
            ((KrishVirusFightGame) activity).showFragment(profileFragment, "add_image_name", "add_image_name");
        }

    }
}
