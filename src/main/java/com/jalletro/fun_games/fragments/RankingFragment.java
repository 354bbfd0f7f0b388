/*
 * Lists every document in the Firestore "Users" collection as "name - Level n", highest level
 * first. The whole collection is fetched once in onCreate. The adapter is set only if the fragment
 * is still attached when the result arrives.
 */
package com.jalletro.fun_games.fragments;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.fragment.app.ListFragment;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

public class RankingFragment extends ListFragment implements OnSuccessListener<QuerySnapshot> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseFirestore.getInstance().collection("Users").get().addOnSuccessListener(this);
    }

    @Override
    public void onSuccess(QuerySnapshot snapshot) {
        List<DocumentSnapshot> players = new ArrayList<>(snapshot.getDocuments());
        // Comparing second against first gives descending order; e.g. levels 3, 7 and 5 sort to 7,
        // 5, 3. List.sort is stable, so players with equal levels keep their fetched order.
        players.sort((first, second) -> Long.compare(second.getLong("level"), first.getLong("level")));
        List<String> rows = new ArrayList<>();
        for (DocumentSnapshot player : players) {
            rows.add(player.getString("name") + " - Level " + player.getLong("level"));
        }
        if (isAdded()) {
            setListAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
        }
    }
}
