/*
 * Shows the sound and vibration switches, set from UserSession, and saves each change at once. One
 * listener serves both switches, told apart by view id, and any switch other than sound is treated
 * as vibration. AppUtils reads these values on every click, so changes apply to the next click
 * feedback.
 */
package com.jalletro.fun_games.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.jalletro.fun_games.R;
import com.jalletro.fun_games.UserSession;

public class SettingsFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {
    UserSession session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_settings, container, false);
        session = new UserSession(getActivity());
        CompoundButton sound = view.findViewById(R.id.sound_switch);
        CompoundButton vibration = view.findViewById(R.id.vibration_switch);
        // States are set before the listener is attached, so filling in the initial values doesn't
        // write them back.
        sound.setChecked(session.isSoundOn());
        vibration.setChecked(session.isVibrationOn());
        sound.setOnCheckedChangeListener(this);
        vibration.setOnCheckedChangeListener(this);
        return view;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (button.getId() == R.id.sound_switch) {
            session.setSoundOn(checked);
        } else {
            session.setVibrationOn(checked);
        }
    }
}
