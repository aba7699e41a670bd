/*
 * What screens reach through Screen.game; AndroidGame implements it, and its setScreen pauses and
 * disposes the old screen before resuming the new one.
 */
package com.zalvato.texas.framework;

/**
 * The game as its screens see it: input, drawing, sound and the current screen.
 */
public interface Game {
    public Input getInput();

    public Graphics getGraphics();

    public Audio getAudio();

    /**
     * Makes screen the current one and returns the screen it replaced.
     */
    public Screen setScreen(Screen screen);

    public Screen getCurrentScreen();
}
