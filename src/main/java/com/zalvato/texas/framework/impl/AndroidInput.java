/*
 * Registers itself as the view's touch and key listener: the UI thread appends events to two
 * lists, and the game loop thread takes them with getTouchEvents and getKeyEvents. Each getter
 * swaps in a fresh list under the object's lock, so the caller owns the list it gets and no event
 * is seen twice or lost between threads. Touch positions are scaled from view pixels to
 * frame-buffer pixels.
 */
package com.zalvato.texas.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import com.zalvato.texas.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the view's touches, scaled from the view's size to the frame buffer's, and its keys.
 */
public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener {
    final int frameBufferWidth;
    final int frameBufferHeight;
    List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
    List<KeyEvent> keyEvents = new ArrayList<KeyEvent>();

    public AndroidInput(View view, int frameBufferWidth, int frameBufferHeight) {
        this.frameBufferWidth = frameBufferWidth;
        this.frameBufferHeight = frameBufferHeight;
        view.setOnTouchListener(this);
        view.setOnKeyListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        TouchEvent touchEvent = new TouchEvent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                touchEvent.type = TouchEvent.TOUCH_DOWN;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                touchEvent.type = TouchEvent.TOUCH_UP;
                break;
            default:
                // Moves and other actions are consumed but dropped, so screens only ever see down
                // and up.
                return true;
        }
        // For pointer actions, the action index picks the finger that went down or up, which is
        // not always the first.
        int index = event.getActionIndex();
        // In a 2048-wide view, a touch at 1000 maps to 1000 * 1024 / 2048 = 500.
        touchEvent.x = (int) (event.getX(index) * frameBufferWidth / view.getWidth());
        touchEvent.y = (int) (event.getY(index) * frameBufferHeight / view.getHeight());
        synchronized (this) {
            touchEvents.add(touchEvent);
        }
        return true;
    }

    @Override
    public boolean onKey(View view, int keyCode, android.view.KeyEvent event) {
        KeyEvent keyEvent = new KeyEvent();
        keyEvent.keyCode = keyCode;
        keyEvent.type = event.getAction() == android.view.KeyEvent.ACTION_DOWN ? KeyEvent.KEY_DOWN : KeyEvent.KEY_UP;
        synchronized (this) {
            keyEvents.add(keyEvent);
        }
        // Returning false leaves the key unconsumed, so normal handling still runs, and Back
        // reaches the activity's onBackPressed.
        return false;
    }

    @Override
    public synchronized List<TouchEvent> getTouchEvents() {
        List<TouchEvent> events = touchEvents;
        touchEvents = new ArrayList<TouchEvent>();
        return events;
    }

    @Override
    public synchronized List<KeyEvent> getKeyEvents() {
        List<KeyEvent> events = keyEvents;
        keyEvents = new ArrayList<KeyEvent>();
        return events;
    }
}
