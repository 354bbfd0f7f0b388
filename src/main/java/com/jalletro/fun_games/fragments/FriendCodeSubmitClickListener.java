package com.jalletro.fun_games.fragments;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.jalletro.fun_games.AppUtils;
import com.jalletro.fun_games.UserSession;

import java.util.HashMap;

class FriendCodeSubmitClickListener implements View.OnClickListener {
    final FriendCodeFragment screen;

    FriendCodeSubmitClickListener(FriendCodeFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playClickFeedback(this.screen.getActivity());
        String code = this.screen.codeInput.getText().toString().trim();
        if (code.length() == 0) {
            Toast.makeText(this.screen.getActivity(), "Please enter your friend's code", 0).show();
        } else {
            HashMap<String, Object> friendCode = new HashMap<>();
            friendCode.put("friend_code", code);
            FirebaseFirestore.getInstance().collection("Users")
                    .document(new UserSession(this.screen.getActivity()).getUserId())
                    .set(friendCode, SetOptions.merge());
            this.screen.getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

    }
}
