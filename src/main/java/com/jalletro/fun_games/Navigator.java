/*
 * Starts GameSceneActivity from the given activity, copying the bundle's entries into the intent
 * extras.
 */
package com.jalletro.fun_games;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Navigator {

    public static void startGameActivity(Activity activity, Bundle bundle) {
        activity.startActivity(new Intent(activity, GameSceneActivity.class).putExtras(bundle));
    }
}
