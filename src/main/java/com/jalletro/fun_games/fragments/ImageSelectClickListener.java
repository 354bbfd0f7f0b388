/*
 * Decides, on a main menu click, whether to show the existing profile or open a ProfileFragment to
 * set the player's name and image. It reads both values from the screen's session, plays click
 * feedback first, and logs the current image value.
 */
package com.jalletro.fun_games.fragments;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jalletro.fun_games.AppUtils;
import com.jalletro.fun_games.Activities.KrishVirusFightGame;

class ImageSelectClickListener implements View.OnClickListener {
    final MainMenuFragment screen;

    ImageSelectClickListener(MainMenuFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playClickFeedback(this.screen.getContext());
        Log.e("sfkjfdfdsdf", "this is current image " + this.screen.session.getPlayerImage());
        // A profile counts as set only when the name is non-empty and the image is non-null and
        // not "empty.jpg" in any letter case.
        if (this.screen.session.getPlayerName() != null && this.screen.session.getPlayerImage() != null
                && this.screen.session.getPlayerName().length() > 0
                && !this.screen.session.getPlayerImage().equalsIgnoreCase("empty.jpg")) {
            // An empty image string skips this return and falls through to opening a
            // ProfileFragment, the same outcome as the else path.
            if (this.screen.session.getPlayerImage().length() > 0) {
                this.screen.showProfile();
                return;
            }

            FragmentActivity activity = this.screen.getActivity();
            if (activity instanceof KrishVirusFightGame) {
                ProfileFragment profileFragment = new ProfileFragment(true);
                ((KrishVirusFightGame) activity).showFragment(profileFragment, "add_image_name", "add_image_name");
            }
        } else {
            FragmentActivity activity = this.screen.getActivity();
            if (activity instanceof KrishVirusFightGame) {
                ProfileFragment profileFragment = new ProfileFragment(true);
                ((KrishVirusFightGame) activity).showFragment(profileFragment, "add_image_name", "add_image_name");
            }
        }

    }
}
