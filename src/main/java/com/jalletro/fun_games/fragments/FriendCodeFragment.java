package com.jalletro.fun_games.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.jalletro.fun_games.R;

public class FriendCodeFragment extends Fragment {
    EditText codeInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_friend_code, container, false);
        codeInput = view.findViewById(R.id.friend_code_input);
        view.findViewById(R.id.submit_button).setOnClickListener(new FriendCodeSubmitClickListener(this));
        return view;
    }
}
