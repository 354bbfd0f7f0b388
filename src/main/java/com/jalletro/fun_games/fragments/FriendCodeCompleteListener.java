/*
 * Reacts to the end of an asynchronous task started from the profile screen. On success it either
 * opens the friend code entry screen or closes the profile screen, depending on that screen's
 * openFriendCode flag.
 */
package com.jalletro.fun_games.fragments;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.jalletro.fun_games.Activities.KrishVirusFightGame;

class FriendCodeCompleteListener implements OnCompleteListener<Void> {
    final ProfileFragment screen;

    FriendCodeCompleteListener(ProfileFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // A failed task takes neither branch, so the profile screen stays open and no new fragment
        // is shown.
        if (task.isSuccessful()) {
            if (this.screen.openFriendCode) {
                FragmentActivity activity = this.screen.getActivity();
                if (activity instanceof KrishVirusFightGame) {
                    FriendCodeFragment friendCodeFragment = new FriendCodeFragment();
                    ((KrishVirusFightGame) activity).showFragment(friendCodeFragment, "enter_friend_code", "enter_friend_code");
                }
            } else {
                this.screen.closeScreen();
            }
        }

    }
}
