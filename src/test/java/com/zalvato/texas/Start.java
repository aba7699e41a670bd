/*
 * Launches the app on the same Robolectric screen and waits until the banner shows. It then stops
 * the loop and draws the window's decor view into a bitmap of the window's size, which is saved as
 * a PNG under target, relative to the working directory.
 */
package com.zalvato.texas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zalvato.texas.framework.impl.AndroidGame;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start command (mvn test -Dtest=Start): launches the app, waits for the start menu and
 * writes the window to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class Start {
    @Test
    public void start() throws Exception {
        GameDriver app = new GameDriver();
        app.waitFor("the banner", () -> AndroidGame.adView.getVisibility() == View.VISIBLE);
        Thread.sleep(200);
        // Stopping the loop first keeps the game from redrawing during the capture.
        app.stopLoop();
        View window = app.activity.getWindow().getDecorView();
        // ARGB_8888 keeps full colour and alpha, and for PNG the quality of 100 is ignored.
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream(new File("target/screen.png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        app.close();
    }
}
