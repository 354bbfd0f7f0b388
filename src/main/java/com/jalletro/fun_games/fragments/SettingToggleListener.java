package com.jalletro.fun_games.fragments;

import android.widget.CompoundButton;

import com.jalletro.fun_games.R;

class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsFragment screen;

    SettingToggleListener(SettingsFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (button.getId() == R.id.sound_switch) {
            this.screen.session.setSoundOn(checked);
        } else {
            this.screen.session.setVibrationOn(checked);
        }
    }
}
