/*
 * Shows a loading layout while handing off to the game activity. Creating the view passes the
 * endless flag to Navigator.startGameActivity in a bundle under "start_end_less", then finishes
 * the host if it is a KrishVirusFightGame.
 */
package com.jalletro.fun_games.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jalletro.fun_games.Activities.KrishVirusFightGame;
import com.jalletro.fun_games.Navigator;
import com.jalletro.fun_games.R;

public class LoadingScreenFragment extends Fragment {
    boolean startEndless = false;

    public LoadingScreenFragment(boolean isEndless) {
        this.startEndless = isEndless;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_game_loading_screen, null);

        System.gc();
        Bundle bundle = new Bundle();
        // Both branches write the key, so the bundle always holds an explicit true or false for
        // the game activity.
        if (startEndless) {
            bundle.putBoolean("start_end_less", true);
        } else {
            bundle.putBoolean("start_end_less", false);
        }

        Navigator.startGameActivity(getActivity(), bundle);
        if (getActivity() instanceof KrishVirusFightGame) {
            getActivity().finish();
        }

        return view;
    }


}
