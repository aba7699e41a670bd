/*
 * Game entry point: the framework asks for the first screen and gets a LoadingScreen bound to this
 * game.
 */
package com.zalvato.texas;

import com.zalvato.texas.framework.Screen;
import com.zalvato.texas.framework.impl.AndroidGame;

public class PokerGame extends AndroidGame {
    @Override
    public Screen getStartScreen() {
        return new LoadingScreen(this);
    }
}
