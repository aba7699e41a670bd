/*
 * Base class for every screen; it holds the Game so update can read input and switch screens,
 * while AndroidGame passes pause, resume, dispose and Back to whichever screen is current.
 */
package com.zalvato.texas.framework;

/**
 * One screen of the game. The game loop calls update and then present once per frame.
 */
public abstract class Screen {
    protected final Game game;

    public Screen(Game game) {
        this.game = game;
    }

    public abstract void update(float deltaTime);

    public abstract void present(float deltaTime);

    public abstract void pause();

    public abstract void resume();

    public abstract void dispose();

    public abstract void onBackPressed();
}
