/*
 * onCreate builds the framework around one 1024x768 RGB_565 bitmap: the render view loops over it,
 * AndroidGraphics draws into it, and AndroidInput scales touches to its size. Subclasses supply
 * the first screen through getStartScreen. Lifecycle calls are passed on in a fixed order: on
 * resume the screen resumes before the loop thread starts, and on pause the loop stops before the
 * screen pauses, so a screen's pause never overlaps its update. The statics let other classes
 * reach the context, the banner and the menu screen.
 */
package com.zalvato.texas.framework.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalvato.texas.framework.Audio;
import com.zalvato.texas.framework.Game;
import com.zalvato.texas.framework.Graphics;
import com.zalvato.texas.framework.Input;
import com.zalvato.texas.framework.Screen;

/**
 * The activity that hosts a game: it draws the current screen into a 1024x768 landscape frame
 * buffer on the loop thread of its AndroidFastRenderView, and hands it input, sound and Back.
 * adView is a stand-in for the ad network's banner: a plain strip along the top edge.
 */
public abstract class AndroidGame extends Activity implements Game {
    public static Context appContext;
    public static View adView;
    /**
     * HelpScreen switches back to this screen, so it must be set before a HelpScreen is shown.
     */
    public static Screen MainMenu;

    AndroidFastRenderView renderView;
    Graphics graphics;
    Audio audio;
    Input input;
    /**
     * volatile because setScreen writes it from inside a screen's update while the loop thread and
     * the UI thread's lifecycle calls read it.
     */
    volatile Screen screen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = this;

        Bitmap frameBuffer = Bitmap.createBitmap(1024, 768, Bitmap.Config.RGB_565);
        renderView = new AndroidFastRenderView(this, frameBuffer);
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        audio = new AndroidAudio(this);
        input = new AndroidInput(renderView, frameBuffer.getWidth(), frameBuffer.getHeight());
        // The start screen is only built here; its resume runs in onResume.
        screen = getStartScreen();

        TextView banner = new TextView(this);
        banner.setText("Ad banner (stand-in)");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.LTGRAY);
        // Starts hidden; the 320 by 40 strip at top centre lies over the render view in the
        // FrameLayout.
        banner.setVisibility(View.INVISIBLE);
        adView = banner;

        FrameLayout layout = new FrameLayout(this);
        layout.addView(renderView);
        layout.addView(adView, new FrameLayout.LayoutParams(320, 40, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(layout);
    }

    @Override
    public void onResume() {
        super.onResume();
        screen.resume();
        renderView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        renderView.pause();
        screen.pause();
        // Only a finishing activity disposes its screen; a plain pause keeps it for the next
        // onResume.
        if (isFinishing())
            screen.dispose();
    }

    @Override
    public void onBackPressed() {
        // Every Back goes to the current screen, and Activity's own handling is never called.
        screen.onBackPressed();
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public Graphics getGraphics() {
        return graphics;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    @Override
    public Screen setScreen(Screen screen) {
        Screen previous = this.screen;
        // The outgoing screen is paused and disposed before the new one resumes; passing the
        // current screen again would dispose it and then resume it.
        previous.pause();
        previous.dispose();
        screen.resume();
        // Assigned only after resume, so a screen becomes current only once resumed.
        this.screen = screen;
        return previous;
    }

    @Override
    public Screen getCurrentScreen() {
        return screen;
    }

    public abstract Screen getStartScreen();
}
