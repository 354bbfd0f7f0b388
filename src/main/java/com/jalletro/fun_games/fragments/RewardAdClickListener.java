/*
 * Controls the rewarded ad button on the main menu, with a sixty-second cooldown measured from the
 * session's last ad time.
 */
package com.jalletro.fun_games.fragments;

import android.view.View;
import android.widget.Toast;

import com.jalletro.fun_games.AppUtils;
import com.jalletro.fun_games.R;

class RewardAdClickListener implements View.OnClickListener {
    final MainMenuFragment screen;

    RewardAdClickListener(MainMenuFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        // The cooldown applies while both the whole-hour gap and the whole-minute gap since the
        // last ad are zero or less.
        if (AppUtils.hoursBetween(this.screen.session.getLastAdTime(), System.currentTimeMillis()) <= 0L
                && AppUtils.minutesBetween(this.screen.session.getLastAdTime(), System.currentTimeMillis()) <= 0L) {
            // The remaining wait is 60 minus the elapsed seconds. For example, an ad shown 45
            // seconds ago gives 15 in both the toast and the timer text.
            long seconds = AppUtils.secondsBetween(this.screen.session.getLastAdTime(), System.currentTimeMillis());
            Toast.makeText(this.screen.getActivity(), "Please try after " + (60L - seconds), Toast.LENGTH_SHORT).show();
            this.screen.adTimerText.setText("" + (60L - seconds));
            this.screen.adButton.setBackgroundResource(R.drawable.round_locked);
        } else if (this.screen.rewardAd.isLoaded()) {
            this.screen.rewardAd.show();
            // Showing a loaded ad restarts the cooldown by storing the current time as the last ad
            // time.
            this.screen.session.setLastAdTime(System.currentTimeMillis());
            this.screen.adButton.setBackgroundResource(R.drawable.round_locked);
            this.screen.adTimerText.setText("59");
        } else {
            // When no ad is ready, the button is unlocked, shows "ADS" and starts loading another
            // ad through the screen's adLoader.
            this.screen.adTimerText.setText("ADS");
            this.screen.adButton.setBackgroundResource(R.drawable.round_normal);
            AppUtils.loadAd(this.screen.adLoader);
        }

    }
}
