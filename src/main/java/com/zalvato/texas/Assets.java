/*
 * Static holders for every pixmap and sound, all filled by LoadingScreen's first update before
 * GameScreen starts, so anything read earlier is null. Card.draw looks up its face in cardImage by
 * card number.
 */
package com.zalvato.texas;

import com.zalvato.texas.framework.Pixmap;
import com.zalvato.texas.framework.Sound;

/**
 * Every image and sound the game uses, filled by LoadingScreen. cardImage is indexed by card,
 * 0..51.
 */
public class Assets {
    public static Pixmap background;
    public static Pixmap table;
    public static Pixmap logo;
    public static Pixmap buttons;
    public static Pixmap button;
    public static Pixmap drop;
    public static Pixmap busted;
    public static Pixmap blind;
    public static Pixmap lcallout;
    public static Pixmap rcallout;
    public static Pixmap people;
    /**
     * Always 52 slots, loaded from cards/0.png through cards/51.png.
     */
    public static Pixmap[] cardImage = new Pixmap[52];

    public static Sound shuffle;
    public static Sound deal;
}
