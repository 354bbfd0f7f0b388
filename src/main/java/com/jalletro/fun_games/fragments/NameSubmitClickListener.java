/*
 * Validates and saves the profile form. Clicks are ignored while the screen's saving flag is set,
 * an image must be chosen now or already stored in the session, and the name must be longer than
 * three characters.
 */
package com.jalletro.fun_games.fragments;

import android.view.View;
import android.widget.Toast;

import com.jalletro.fun_games.AppUtils;

class NameSubmitClickListener implements View.OnClickListener {
    final ProfileFragment screen;

    NameSubmitClickListener(ProfileFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        if (!this.screen.saving) {
            AppUtils.playClickFeedback(this.screen.getActivity());
            if (!this.screen.imageSelected && this.screen.session.getImagePath().length() == 0) {
                Toast.makeText(this.screen.getActivity(), "Please select camera button and add image", Toast.LENGTH_SHORT).show();
            } else {
                String name = this.screen.nameInput.getText().toString();
                // Example: "Ana" (3 characters) is rejected and "Anna" (4) is accepted. saving is
                // set before saveProfile so that repeated clicks are dropped.
                if (name.length() > 3) {
                    this.screen.saving = true;
                    this.screen.saveProfile();
                } else {
                    Toast.makeText(this.screen.getActivity(), "Player name should be greater then 3 character", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
