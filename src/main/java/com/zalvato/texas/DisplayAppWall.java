/*
 * Stand-in for the ad network's app wall (see README): a plain view that says what it stands
 * for. Back closes it and returns to the game.
 */
package com.zalvato.texas;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class DisplayAppWall extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A single TextView is the whole content: centred white text on dark grey, set as the
        // activity's only view, with no back handling of its own.
        TextView wall = new TextView(this);
        wall.setText("App wall (stand-in)");
        wall.setGravity(Gravity.CENTER);
        wall.setTextColor(Color.WHITE);
        wall.setBackgroundColor(Color.DKGRAY);
        setContentView(wall);
    }
}
