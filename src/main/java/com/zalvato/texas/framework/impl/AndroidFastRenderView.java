/*
 * resume starts a new loop thread, and pause stops it and waits until it ends, so AndroidGame
 * calls the two in pairs. The loop thread and the UI thread share the frame buffer and both lock
 * on it: present draws under the lock and onDraw copies under it, so a half-drawn frame is never
 * shown. The current screen can change inside update, which is why present goes to the screen read
 * after update.
 */
package com.zalvato.texas.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.zalvato.texas.framework.Screen;

/**
 * Runs the game loop on its own thread: each frame updates and presents the current screen into
 * the frame buffer, then has the view draw the frame buffer stretched over its whole area.
 */
public class AndroidFastRenderView extends View implements Runnable {
    /**
     * A sleep after each frame's work, not a fixed rate, so deltaTime carries the real elapsed
     * seconds.
     */
    static final long FRAME_MILLIS = 16;

    final AndroidGame game;
    final Bitmap frameBuffer;
    final Rect dstRect = new Rect();
    Thread renderThread;
    /**
     * volatile so the loop thread sees the false written by pause and leaves its while loop.
     */
    volatile boolean running = false;

    public AndroidFastRenderView(AndroidGame game, Bitmap frameBuffer) {
        super(game);
        this.game = game;
        this.frameBuffer = frameBuffer;
        setFocusableInTouchMode(true);
    }

    public void resume() {
        running = true;
        renderThread = new Thread(this);
        renderThread.start();
    }

    @Override
    public void run() {
        long startTime = System.nanoTime();
        while (running) {
            // Seconds since the previous frame began: 16,500,000 ns gives 0.0165.
            float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
            startTime = System.nanoTime();

            game.getCurrentScreen().update(deltaTime);
            Screen screen = game.getCurrentScreen();
            synchronized (frameBuffer) {
                screen.present(deltaTime);
            }
            // postInvalidate can be called from this non-UI thread; onDraw then runs on the UI
            // thread.
            postInvalidate();

            try {
                Thread.sleep(FRAME_MILLIS);
            } catch (InterruptedException e) {
                // the loop checks running again
            }
        }
    }

    public void pause() {
        running = false;
        while (true) {
            try {
                // Interrupts are swallowed and the join is retried, so pause returns only after
                // the loop thread has finished its last frame.
                renderThread.join();
                return;
            } catch (InterruptedException e) {
                // retry
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 1024x768 buffer is stretched over the view's whole area, whatever its aspect.
        dstRect.set(0, 0, getWidth(), getHeight());
        synchronized (frameBuffer) {
            canvas.drawBitmap(frameBuffer, null, dstRect, null);
        }
    }
}
