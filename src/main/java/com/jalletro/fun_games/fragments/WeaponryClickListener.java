/*
 * Gates the weaponry screen on player progress. Above level 5, in a KrishVirusFightGame host, it
 * plays click feedback and opens a new AmmunitionFragment tagged "ammunation". At level 5 or below
 * it shows a toast instead.
 */
package com.jalletro.fun_games.fragments;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.jalletro.fun_games.AppUtils;
import com.jalletro.fun_games.Activities.KrishVirusFightGame;

class WeaponryClickListener implements View.OnClickListener {
    final MainMenuFragment screen;

    WeaponryClickListener(MainMenuFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        // The comparison is strict: level 5 is still locked, and level 6 is the first level that
        // opens the screen.
        if (this.screen.session.getLevel() > 5) {
            FragmentActivity activity = this.screen.getActivity();
            if (activity instanceof KrishVirusFightGame) {
                AppUtils.playClickFeedback(this.screen.getContext());
                AmmunitionFragment ammunitionFragment = new AmmunitionFragment();
                ((KrishVirusFightGame) activity).showFragment(ammunitionFragment, "ammunation", "ammunation");
            }
        } else {
            Toast.makeText(this.screen.getActivity(), "Need to complete level 5 to unlock weaponry", Toast.LENGTH_SHORT).show();
        }

    }
}
