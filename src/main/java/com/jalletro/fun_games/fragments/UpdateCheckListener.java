package com.jalletro.fun_games.fragments;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

class UpdateCheckListener implements OnSuccessListener<DocumentSnapshot> {
    final MainMenuFragment screen;

    UpdateCheckListener(MainMenuFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onSuccess(DocumentSnapshot snapshot) {
        Long latestVersion = snapshot.getLong("latest_version");
        Context context = this.screen.getContext();
        if (latestVersion == null || context == null) {
            return;
        }
        try {
            if (latestVersion > context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode()) {
                this.screen.showUpdateDialog();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
