package com.jalletro.fun_games.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.firebase.firestore.FirebaseFirestore;
import com.jalletro.fun_games.R;

public class RankingFragment extends Fragment {
    ListView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_list, container, false);
        list = view.findViewById(R.id.list);
        FirebaseFirestore.getInstance().collection("Users").get().addOnSuccessListener(new RankingLoadListener(this));
        return view;
    }
}
