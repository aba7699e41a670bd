package com.zalvato.texas.framework;

/**
 * An image loaded by Graphics.newPixmap, drawn only through Graphics.
 */
public interface Pixmap {
}
