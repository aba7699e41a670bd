/*
 * Loads every pixmap and sound into Assets in one go inside its first update, then switches to a
 * new GameScreen, so it never presents a frame of its own. A missing or undecodable file throws
 * from newPixmap or newSound and stops the load. Back does nothing while it is current.
 */
package com.zalvato.texas;

import com.zalvato.texas.framework.Audio;
import com.zalvato.texas.framework.Game;
import com.zalvato.texas.framework.Graphics;
import com.zalvato.texas.framework.Screen;

/**
 * Loads every asset on its first frame, then opens GameScreen.
 */
public class LoadingScreen extends Screen {
    public LoadingScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        Graphics g = game.getGraphics();
        Assets.background = g.newPixmap("background.png");
        Assets.table = g.newPixmap("table.png");
        Assets.logo = g.newPixmap("logo.png");
        Assets.buttons = g.newPixmap("buttons.png");
        Assets.button = g.newPixmap("button.png");
        Assets.drop = g.newPixmap("drop.png");
        Assets.busted = g.newPixmap("busted.png");
        Assets.blind = g.newPixmap("blind.png");
        Assets.lcallout = g.newPixmap("lcallout.png");
        Assets.rcallout = g.newPixmap("rcallout.png");
        Assets.people = g.newPixmap("people.png");
        for (int i = 0; i < 52; i++)
            Assets.cardImage[i] = g.newPixmap("cards/" + i + ".png");

        Audio a = game.getAudio();
        Assets.shuffle = a.newSound("shuffle.wav");
        Assets.deal = a.newSound("deal.wav");

        // The loop reads the current screen again after update, so GameScreen's present runs in
        // this same frame, before its first update.
        game.setScreen(new GameScreen(game));
    }

    @Override
    public void present(float deltaTime) {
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
    }
}
