/*
 * Plays click feedback, then opens the image picker when the profile screen already holds storage
 * permission. Otherwise it shows the screen's permission dialog instead of picking.
 */
package com.jalletro.fun_games.fragments;

import android.view.View;

import com.jalletro.fun_games.AppUtils;

class PermissionToggleClickListener implements View.OnClickListener {
    final ProfileFragment screen;

    PermissionToggleClickListener(ProfileFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playClickFeedback(this.screen.getActivity());
        if (this.screen.hasStoragePermission()) {
            this.screen.pickImage();
        } else {
            this.screen.showPermissionDialog();
        }

    }
}
