/*
 * Draws a fixed rules page every frame and waits for a touch-down or Back, either of which makes
 * the screen held in AndroidGame.MainMenu current again. setScreen then pauses and disposes this
 * screen, and both of those are empty here. Nothing but the input is handled, so the page has no
 * state.
 */
package com.zalvato.texas;

import android.graphics.Color;

import com.zalvato.texas.framework.Game;
import com.zalvato.texas.framework.Graphics;
import com.zalvato.texas.framework.Input.TouchEvent;
import com.zalvato.texas.framework.Screen;
import com.zalvato.texas.framework.impl.AndroidGame;

/**
 * How to play. A touch, or Back, returns to the menu screen kept in AndroidGame.MainMenu.
 */
public class HelpScreen extends Screen {
    public HelpScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        // Only TOUCH_DOWN counts; touch-ups in the same batch are dropped with it, since
        // getTouchEvents hands each event out only once.
        for (TouchEvent event : game.getInput().getTouchEvents()) {
            if (event.type == TouchEvent.TOUCH_DOWN) {
                game.setScreen(AndroidGame.MainMenu);
                // Returns at once so the rest of the batch is not handled after the screen has
                // changed.
                return;
            }
        }
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
        g.drawPixmap(Assets.background, 0, 0);
        g.drawText("How to play", 130, 110, Color.WHITE, 40);
        g.drawText("You and five computer players each start with a bank of 5000.", 60, 160, Color.WHITE, 20);
        g.drawText("On your turn: Fold gives up the hand, Check (or Call) matches the highest bet,", 60, 190, Color.WHITE, 20);
        g.drawText("All In bets your whole bank. Raise opens the raise panel: touch an amount there,", 60, 220, Color.WHITE, 20);
        g.drawText("100 to 900 above the highest bet, to bet it (or hold Raise, slide to it and let go).", 60, 250, Color.WHITE, 20);
        g.drawText("Raise in the panel cancels, and Exit in the panel goes back to the menu.", 60, 280, Color.WHITE, 20);
        g.drawText("Hands, from best to worst:", 60, 330, Color.WHITE, 20);
        for (int i = 0; i < 10; i++)
            g.drawText((i + 1) + ". " + Settings.AchievementStrings[i], 80 + (i / 5) * 300, 370 + (i % 5) * 30, Color.WHITE, 20);
        g.drawText("Touch the screen to return", 60, 560, Color.WHITE, 20);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public void onBackPressed() {
        // Same as a touch; MainMenu must be set by now, because setScreen calls resume on it.
        game.setScreen(AndroidGame.MainMenu);
    }
}
