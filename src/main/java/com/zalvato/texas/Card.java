/*
 * A moving card sprite: update advances the position by velocity times the frame's seconds, and
 * draw stretches the card's face to 80 by 110 pixels at that position.
 */
package com.zalvato.texas;

import com.zalvato.texas.framework.Game;

/**
 * One card sprite in motion: the face of card (0..51) drawn at x, y, which move by the velocity,
 * in pixels per second, on each update.
 */
public class Card {
    int card;
    float x, y;
    float velocityX, velocityY;

    public Card(int card, float x, float y, float velocityX, float velocityY) {
        this.card = card;
        this.x = x;
        this.y = y;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
    }

    public void update(float deltaTime) {
        // For example, velocityX 200 over a 0.016 s frame moves x by 3.2 pixels.
        x += velocityX * deltaTime;
        y += velocityY * deltaTime;
    }

    public void draw(Game game) {
        // The cast truncates only the drawn position, so sub-pixel movement keeps adding up in the
        // floats.
        game.getGraphics().drawScaledPixmap(Assets.cardImage[card], (int) x, (int) y, 80, 110);
    }
}
