/*
 * Asks the profile screen to request read and write external storage permissions together, so the
 * result arrives with request code 2231.
 */
package com.jalletro.fun_games.fragments;

import android.view.View;

class PermissionRequestClickListener implements View.OnClickListener {
    final ProfileFragment screen;

    PermissionRequestClickListener(ProfileFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        this.screen.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 2231);
    }
}
