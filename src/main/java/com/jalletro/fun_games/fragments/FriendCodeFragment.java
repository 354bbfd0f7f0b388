/*
 * Collects a friend's code and writes it into the current user's document in the Firestore "Users"
 * collection, keyed by the id from UserSession. The write merges, so the document's other fields
 * stay intact. The write is not awaited, and the screen closes at once whatever its outcome. Empty
 * or whitespace-only input shows a toast and keeps the screen open.
 */
package com.jalletro.fun_games.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.jalletro.fun_games.R;
import com.jalletro.fun_games.UserSession;

import java.util.HashMap;

public class FriendCodeFragment extends Fragment implements View.OnClickListener {
    EditText codeInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_friend_code, container, false);
        codeInput = view.findViewById(R.id.friend_code_input);
        view.findViewById(R.id.submit_button).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // trim makes input of only spaces count as empty.
        String code = codeInput.getText().toString().trim();
        if (code.isEmpty()) {
            Toast.makeText(getActivity(), "Please enter your friend's code", Toast.LENGTH_SHORT).show();
        } else {
            HashMap<String, Object> friendCode = new HashMap<>();
            friendCode.put("friend_code", code);
            FirebaseFirestore.getInstance().collection("Users").document(new UserSession(getActivity()).getUserId())
                    .set(friendCode, SetOptions.merge());
            // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, returning to
            // the first screen rather than just the previous one.
            getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}
