/*
 * Shows the weapons string array as a plain text list. ListFragment keeps an adapter set in
 * onCreate and attaches it once its list view is built.
 */
package com.jalletro.fun_games.fragments;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.fragment.app.ListFragment;

import com.jalletro.fun_games.R;

public class AmmunitionFragment extends ListFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.weapons)));
    }
}
