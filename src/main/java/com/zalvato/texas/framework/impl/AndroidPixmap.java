/*
 * Wraps a decoded Bitmap so that AndroidGraphics can draw it behind the Pixmap interface.
 */
package com.zalvato.texas.framework.impl;

import android.graphics.Bitmap;

import com.zalvato.texas.framework.Pixmap;

public class AndroidPixmap implements Pixmap {
    final Bitmap bitmap;

    public AndroidPixmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
