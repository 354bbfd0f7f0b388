/*
 * Hosts the app's screens as fragments in the activity's content area. onCreate adds the main
 * menu, and showFragment swaps in another screen with a back-stack entry. Activity results with
 * request code 1003 are passed on to the fragment tagged "store".
 */
package com.jalletro.fun_games.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalletro.fun_games.fragments.MainMenuFragment;

public class KrishVirusFightGame extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses add rather than replace because the content area holds no fragment yet at this
        // point.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainMenuFragment()).commit();
    }

    public void showFragment(Fragment fragment, String tag, String backStackName) {
        // replace removes the screen now showing, and addToBackStack lets Back or popBackStack
        // bring it back; backStackName names that entry.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment, tag).addToBackStack(backStackName).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routing depends on the tag, so the store screen must have been shown with the tag
        // "store". If it is no longer in the manager, the result is dropped.
        Fragment store = getSupportFragmentManager().findFragmentByTag("store");
        if (requestCode == 1003 && store != null) {
            store.onActivityResult(requestCode, resultCode, data);
        }
    }
}
