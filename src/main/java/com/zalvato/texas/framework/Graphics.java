/*
 * Drawing calls that screens make each frame, in frame-buffer pixel coordinates; AndroidGraphics
 * implements them with a Canvas on the frame buffer. Pixmaps come from newPixmap and are drawn at
 * their own size, clipped from a source rectangle, or scaled and rotated.
 */
package com.zalvato.texas.framework;

/**
 * Draws into the frame buffer. Colours are ARGB ints.
 */
public interface Graphics {
    public Pixmap newPixmap(String fileName);

    public void drawPixmap(Pixmap pixmap, int x, int y);

    /**
     * Copies the srcWidth by srcHeight region at srcX, srcY to x, y without scaling.
     */
    public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight);

    public void drawScaledPixmap(Pixmap pixmap, int x, int y, int width, int height);

    /**
     * Draws pixmap scaled to width by height, turned by degrees around its centre.
     */
    public void drawScaledRotatedPixmap(Pixmap pixmap, int x, int y, int width, int height, int degrees);

    /**
     * y is the baseline of the text.
     */
    public void drawText(String text, int x, int y, int color, int size);

    /**
     * A filled box with an outline.
     */
    public void drawBox(int x, int y, int width, int height, int lineColor, int fillColor);

    /**
     * An outline only.
     */
    public void drawRect(int x, int y, int width, int height, int color);
}
