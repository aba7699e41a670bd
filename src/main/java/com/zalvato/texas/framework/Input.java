/*
 * Event queues that screens drain each frame: each getter returns what has arrived since its
 * previous call, and AndroidInput fills them from the view's listeners. TouchEvent carries only
 * down and up, never movement.
 */
package com.zalvato.texas.framework;

import java.util.List;

/**
 * Events since the last call; each event is handed out once. Touch coordinates are in the frame
 * buffer's pixels.
 */
public interface Input {
    public static class KeyEvent {
        public static final int KEY_DOWN = 0;
        public static final int KEY_UP = 1;

        public int type;
        public int keyCode;
    }

    public static class TouchEvent {
        public static final int TOUCH_DOWN = 0;
        public static final int TOUCH_UP = 1;

        public int type;
        public int x, y;
    }

    public List<KeyEvent> getKeyEvents();

    public List<TouchEvent> getTouchEvents();
}
