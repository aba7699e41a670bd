/*
 * Every draw goes through one Canvas bound to the frame buffer, with one shared Paint and two
 * shared Rects, so calls must come from one thread at a time; the render loop makes them under its
 * frame-buffer lock. The draw methods cast to AndroidPixmap to reach the bitmap, so only pixmaps
 * made by newPixmap can be drawn. drawBox and drawScaledRotatedPixmap are built on the plainer
 * methods.
 */
package com.zalvato.texas.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.zalvato.texas.framework.Graphics;
import com.zalvato.texas.framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

/**
 * Draws on Android's Canvas into the frame buffer.
 */
public class AndroidGraphics implements Graphics {
    final AssetManager assets;
    final Canvas canvas;
    final Paint paint = new Paint();
    final Rect srcRect = new Rect();
    final Rect dstRect = new Rect();

    public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
        this.assets = assets;
        this.canvas = new Canvas(frameBuffer);
        // Anti-aliasing applies to text and rectangles; bitmaps are drawn with a null paint.
        paint.setAntiAlias(true);
    }

    @Override
    public Pixmap newPixmap(String fileName) {
        try (InputStream in = assets.open(fileName)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream returns null rather than throwing on data it cannot decode, so this
            // check gives it the same failure as a missing file.
            if (bitmap == null)
                throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
            return new AndroidPixmap(bitmap);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
        }
    }

    @Override
    public void drawPixmap(Pixmap pixmap, int x, int y) {
        canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, null);
    }

    @Override
    public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
        srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
        // The destination has the source's size, so the clip is drawn unscaled.
        dstRect.set(x, y, x + srcWidth, y + srcHeight);
        canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, srcRect, dstRect, null);
    }

    @Override
    public void drawScaledPixmap(Pixmap pixmap, int x, int y, int width, int height) {
        dstRect.set(x, y, x + width, y + height);
        canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, null, dstRect, null);
    }

    @Override
    public void drawScaledRotatedPixmap(Pixmap pixmap, int x, int y, int width, int height, int degrees) {
        canvas.save();
        // Pivots on the destination's centre: with x 100 and width 80 the pivot x is 140.
        canvas.rotate(degrees, x + width / 2f, y + height / 2f);
        drawScaledPixmap(pixmap, x, y, width, height);
        // restore undoes the rotation so later draws are not turned.
        canvas.restore();
    }

    @Override
    public void drawText(String text, int x, int y, int color, int size) {
        // drawRect may have left the shared paint in STROKE, so every method sets the style first.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setTextSize(size);
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public void drawBox(int x, int y, int width, int height, int lineColor, int fillColor) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawRect(x, y, x + width, y + height, paint);
        // The outline is drawn after the fill so that it sits on top.
        drawRect(x, y, width, height, lineColor);
    }

    @Override
    public void drawRect(int x, int y, int width, int height, int color) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        // Right and bottom are one less than the size, so a 10-wide outline spans x to x+9.
        canvas.drawRect(x, y, x + width - 1, y + height - 1, paint);
    }
}
