package com.jalletro.fun_games.fragments;

import android.widget.ArrayAdapter;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class RankingLoadListener implements OnSuccessListener<QuerySnapshot> {
    final RankingFragment screen;

    RankingLoadListener(RankingFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onSuccess(QuerySnapshot snapshot) {
        if (this.screen.getContext() == null) {
            return;
        }
        List<DocumentSnapshot> players = new ArrayList<>(snapshot.getDocuments());
        players.sort(Comparator.comparing((DocumentSnapshot player) -> player.getLong("level")).reversed());
        List<String> rows = new ArrayList<>();
        for (DocumentSnapshot player : players) {
            rows.add(player.getString("name") + " - Level " + player.getLong("level"));
        }
        this.screen.list.setAdapter(new ArrayAdapter<>(this.screen.getContext(), android.R.layout.simple_list_item_1, rows));
    }
}
