/*
 * Each test builds a GameDriver, which resets the app's statics, launches PokerGame under
 * Robolectric and waits until the loop thread has made GameScreen current and logged its start
 * score. A test then either lets the real loop run or calls stopLoop and drives the game on the
 * test thread with frame, tap, raise and the frameUntil helpers, deciding from World.players and
 * GameScreen's fields. humanToAct repeats the screen's conditions for seat 0's betting turn, and
 * nextHumanTurn builds on it. close must run after each test so that the loop thread stops.
 */
package com.zalvato.texas;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zalvato.texas.GameScreen.GameState;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Launches PokerGame as the launcher would and waits for GameScreen's start menu. Touches go to
 * the game's view at frame-buffer coordinates, scaled to the view's size. Statics start as in a
 * new process.
 */
class GameDriver {
    /**
     * Button centres in frame-buffer pixels; the start menu's buttons share the row at y 545.
     */
    static final int[] PLAY = {195, 545}, APPS = {295, 545}, LEADERBOARD = {395, 545}, HELP = {495, 545},
            SHARE = {595, 545}, EXIT_MENU = {695, 545};
    /**
     * The betting row near y 650, the Exit and Continue buttons beside it, and the game-over
     * Continue.
     */
    static final int[] FOLD = {350, 650}, CHECK_CALL = {450, 650}, RAISE = {560, 650}, ALL_IN = {680, 650},
            EXIT = {260, 645}, CONTINUE = {430, 640}, GAME_OVER_CONTINUE = {660, 330};

    final ActivityController<PokerGame> controller;
    final PokerGame activity;
    final GameScreen screen;
    boolean looping = true;

    GameDriver() {
        World.CurrentCard = 0;
        Settings.Achievements = new int[13];
        Settings.soundEnabled = true;
        controller = Robolectric.buildActivity(PokerGame.class).setup();
        activity = controller.get();
        // setup runs create, start and resume, so the loop thread is already running
        // LoadingScreen; each wait idles the main looper until the screen has switched.
        waitFor("the start menu", () -> activity.getCurrentScreen() instanceof GameScreen);
        screen = (GameScreen) activity.getCurrentScreen();
        waitFor("the score posted at start", () -> logged("addScore", "Score added :"));
        // Clearing the log means later waits only find addScore entries written after this point.
        ShadowLog.clear();
    }

    View view() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The render view is the first child of the FrameLayout; the banner is the second.
        return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    void touch(int action, int[] at) {
        View view = view();
        long now = SystemClock.uptimeMillis();
        // Frame-buffer coordinates are scaled up to view size, and AndroidInput scales them back
        // down: x 450 in a 2048-wide view is sent at 900.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                at[0] * view.getWidth() / 1024f, at[1] * view.getHeight() / 768f, 0));
    }

    void tap(int[] at) {
        // Sends only ACTION_DOWN; raise sends its own ACTION_UP.
        touch(MotionEvent.ACTION_DOWN, at);
    }

    /** Idles the main looper until the condition holds, or fails after 30 s. */
    void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Runs whatever is queued on the main looper before each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                fail("timed out waiting for " + what);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    /** Stops the game loop, so that the test runs the frames itself with no delays. */
    void stopLoop() {
        if (looping)
            controller.pause();
        looping = false;
        // delaytime is zeroed even when the loop was already stopped.
        screen.delaytime = 0;
    }

    /** One frame of the current screen, on the test thread. */
    void frame() {
        // Like the loop, it reads the current screen again for present, in case update switched
        // screens; deltaTime is 0, and idling afterwards drains main-thread work.
        activity.getCurrentScreen().update(0);
        activity.getCurrentScreen().present(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tapAndFrame(int[] at) {
        tap(at);
        frame();
    }

    /** Opens the raise panel and releases on amount there. */
    void raise(int[] amount) {
        tapAndFrame(RAISE);
        // The up lands on the chosen amount after the down on RAISE, as a hold-and-slide would.
        touch(MotionEvent.ACTION_UP, amount);
        frame();
    }

    void frameUntil(String what, BooleanSupplier condition) {
        // At most 5000 frames, then a final check decides pass or fail.
        for (int i = 0; i < 5000 && !condition.getAsBoolean(); i++)
            frame();
        if (!condition.getAsBoolean())
            fail("no frame reached " + what);
    }

    Player seat(int i) {
        return World.players[i];
    }

    int maxBet() {
        int max = 0;
        for (Player p : World.players)
            max = Math.max(max, p.Bet);
        return max;
    }

    /** The human's betting buttons are up and wait for a touch, while a seat is still to bet. */
    boolean humanToAct() {
        GameState s = screen.state;
        if (s != GameState.PreFlop && s != GameState.FlopBet && s != GameState.TurnBet && s != GameState.RiverBet)
            return false;
        int inHand = 0, max = maxBet();
        boolean moreBetting = false;
        for (Player p : World.players) {
            if (!p.pass && !p.busted)
                inHand++;
            // A seat keeps betting open if it is neither folded, busted nor all in and either
            // differs from the highest bet or counter is at most 6; with the highest bet 200, a
            // seat at 100 keeps it open.
            moreBetting |= !p.allin && !p.pass && !p.busted && (p.Bet != max || screen.counter <= 6);
        }
        Player you = seat(0);
        // Seat 0 must be the player to act, able to bet and not yet checked, with at least one
        // opponent still in the hand.
        return screen.player == 0 && moreBetting && !you.pass && !you.busted && !you.allin && !you.check
                && inHand > 1;
    }

    /** Frames until the human is to bet, settling any showdown on the way with Continue. */
    void nextHumanTurn() {
        frameUntil("the human's turn", () -> {
            if (screen.state == GameState.ShowDown)
                tap(CONTINUE);
            return humanToAct();
        });
    }

    void close() {
        // Stops the loop if it still runs, before stopping and destroying the activity.
        stopLoop();
        controller.stop().destroy();
    }
}
