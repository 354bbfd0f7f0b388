package com.jalletro.fun_games;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Stand-in for the game scene: it shows the mode it was started in. */
public class GameSceneActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView mode = new TextView(this);
        mode.setText(getIntent().getBooleanExtra("start_end_less", false) ? "Endless mode" : "Story mode");
        setContentView(mode);
    }
}
