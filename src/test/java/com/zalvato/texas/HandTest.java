/*
 * Plays whole hands through the launched app. Each test starts a GameDriver, usually stops its
 * loop and taps Play, then frames GameScreen forward while asserting on World's cards, the seats'
 * Player fields, Settings.Achievements, the addScore log and the saved preferences. The qualifiers
 * ask for a landscape 1024 by 768 dp mdpi screen, the frame buffer's shape. close in @After stops
 * the loop and destroys the activity that each test created.
 */
package com.zalvato.texas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.zalvato.texas.GameScreen.GameState;
import com.zalvato.texas.framework.Sound;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Hands played through the launched app with touches at GameScreen's coordinates; the test runs
 * the frames, with no delays between actions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class HandTest {
    GameDriver app;

    @After
    public void close() {
        app.close();
    }

    /** Launches, stops the loop and touches Play. */
    Player play() {
        app = new GameDriver();
        app.stopLoop();
        app.tapAndFrame(GameDriver.PLAY);
        return app.seat(0);
    }

    int dealt() {
        int n = 0;
        for (int i = 0; i < 5; i++)
            if (World.Center[i] != -1)
                n++;
        return n;
    }

    @Test
    public void aHandIsDealtBlindedBetAndTurnedUp() {
        play();
        app.frameUntil("the pre-flop betting", () -> app.screen.state == GameState.PreFlop);
        int dealers = 0;
        for (int i = 0; i < 6; i++) {
            Player seat = app.seat(i);
            // Every seat holds two dealt cards, but only seat 0's are turned up before the
            // showdown.
            assertTrue(World.Hand[i][0].isDealt() && World.Hand[i][1].isDealt());
            assertEquals(i == 0, World.Hand[i][0].isDeclared() && World.Hand[i][1].isDeclared());
            // Before any action the small blind has bet 100, the big blind 200 and every other
            // seat 0.
            assertEquals(seat.Blind ? 100 : seat.BigBlind ? 200 : 0, seat.Bet);
            dealers += seat.Dealer ? 1 : 0;
        }
        assertEquals(1, dealers);

        boolean[] calledOut = {false};
        app.frameUntil("the showdown", () -> {
            if (app.humanToAct())
                app.tap(GameDriver.CHECK_CALL);
            for (int i = 1; i < 6; i++)
                calledOut[0] |= app.seat(i).callout != 0;
            GameState s = app.screen.state;
            if (s == GameState.FlopBet || s == GameState.TurnBet || s == GameState.RiverBet)
                assertEquals(s.ordinal() - GameState.FlopBet.ordinal() + 6, dealt() * 2);
            return s == GameState.ShowDown;
        });
        // One frame runs inside ShowDown before the results are checked.
        app.frame();

        // At least one computer seat showed a callout on some frame.
        assertTrue(calledOut[0]);
        assertEquals(5, dealt());
        boolean winner = false;
        for (int i = 0; i < 6; i++) {
            if (!app.seat(i).pass)
                assertTrue(World.Hand[i][0].isDeclared() && World.Hand[i][1].isDeclared());
            winner |= app.seat(i).winner;
        }
        assertTrue(winner);
    }

    @Test
    public void yourBettingButtons() {
        Player you = play();
        // A large bank keeps the calls and raises in this test from using it all up.
        you.Bank = 1000000;
        app.nextHumanTurn();
        GameState betting = app.screen.state;
        int bet = you.Bet;

        app.tapAndFrame(GameDriver.RAISE);
        assertEquals(GameState.Raise, app.screen.state);
        // Letting go on Raise right after the touch that opened the panel does not cancel it.
        app.touch(MotionEvent.ACTION_UP, GameDriver.RAISE);
        app.frame();
        assertEquals(GameState.Raise, app.screen.state);
        // A fresh touch on Raise inside the panel cancels it, restoring the betting state with the
        // bet unchanged.
        app.tapAndFrame(GameDriver.RAISE);
        app.touch(MotionEvent.ACTION_UP, GameDriver.RAISE);
        app.frame();
        assertEquals(betting, app.screen.state);
        assertEquals(bet, you.Bet);
        assertTrue(app.humanToAct());

        int max = app.maxBet();
        // Releasing at 80, 560 bets 100 above the highest bet.
        app.raise(new int[] {80, 560});
        assertEquals(max + 100, you.Bet);
        // After the raise the turn passes to another seat.
        assertNotEquals(0, app.screen.player);

        app.nextHumanTurn();
        max = app.maxBet();
        // If the bet already matches the highest, Check/Call is a check and sets you.check;
        // otherwise it is a call.
        boolean check = you.Bet == max;
        app.tapAndFrame(GameDriver.CHECK_CALL);
        assertEquals(max, you.Bet);
        assertEquals(check, you.check);
        assertFalse(app.humanToAct());

        app.nextHumanTurn();
        app.tapAndFrame(GameDriver.FOLD);
        assertTrue(you.pass);
        assertFalse(app.humanToAct());

        app.nextHumanTurn();
        app.tapAndFrame(GameDriver.ALL_IN);
        // After All In, the bet equals the bank.
        assertEquals(you.Bank, you.Bet);
        assertTrue(you.allin);

        // Exit in the betting row returns to the start menu.
        app.tapAndFrame(GameDriver.EXIT);
        assertEquals(GameState.Start, app.screen.state);
    }

    /** Folds at the first turn and frames on to the showdown. */
    void foldToShowDown() {
        app.nextHumanTurn();
        app.tapAndFrame(GameDriver.FOLD);
        app.frameUntil("the showdown", () -> app.screen.state == GameState.ShowDown);
        // One frame inside ShowDown before Continue is tapped.
        app.frame();
    }

    @Test
    public void continueSettlesTheShowDownAndDealsOnExitPostsTheScore() {
        Player you = play();
        foldToShowDown();
        int[] banks = new int[6];
        for (int i = 0; i < 6; i++)
            banks[i] = app.seat(i).Bank;

        app.tapAndFrame(GameDriver.CONTINUE);
        assertEquals(GameState.Ready, app.screen.state);
        int total = 0;
        for (int i = 0; i < 6; i++) {
            // Continue adds each seat's Winnings to its Bank and clears every Bet.
            assertEquals(banks[i] + app.seat(i).Winnings, app.seat(i).Bank);
            assertEquals(0, app.seat(i).Bet);
            total += app.seat(i).Bank;
        }
        // The total must stay within 9 below the 30000 that six banks of 5000 started with.
        assertTrue(total <= 30000 && total > 29990);
        // Exactly one win or one loss is recorded for the settled hand.
        assertEquals(1, Settings.Achievements[Settings.WINS] + Settings.Achievements[Settings.LOSSES]);
        app.frameUntil("the next deal", () -> app.screen.state == GameState.Deal);

        foldToShowDown();
        // The score is the bank's gain over the starting 5000, read before Exit.
        String score = "Score added :" + (you.Bank - 5000);
        app.tapAndFrame(GameDriver.EXIT);
        assertEquals(GameState.Start, app.screen.state);
        app.waitFor("the posted score", () -> app.logged("addScore", score));
        SharedPreferences saved = app.activity.getSharedPreferences("name_icons_list", 0);
        // Wins and losses are saved as strings under achievement11 and achievement12 and together
        // hold only the first hand; the second, left at its showdown by Exit, is not counted.
        assertEquals(1, Integer.parseInt(saved.getString("achievement11", null)) + Integer.parseInt(saved.getString("achievement12", null)));
    }

    @Test
    public void whileYouAreBustedAHandSettlesByItselfAfterAboutThreeSeconds() throws Exception {
        Player you = play();
        foldToShowDown();
        // With the human busted and a nonzero delay, the showdown must still be up after 2 s and
        // gone after 3.2 s.
        app.screen.delaytime = 300000000;
        you.busted = true;
        app.frame();
        Thread.sleep(2000);
        app.frame();
        assertEquals(GameState.ShowDown, app.screen.state);
        Thread.sleep(1200);
        app.frame();
        assertNotEquals(GameState.ShowDown, app.screen.state);
    }

    @Test
    public void theLastSeatStandingEndsTheGame() {
        Player you = play();
        foldToShowDown();
        // Seats 1 to 4 are busted, leaving seat 5 as the only opponent; both seats have 200 in,
        // and seat 5's bank is also 200.
        for (int i = 1; i < 5; i++)
            app.seat(i).busted = true;
        Player last = app.seat(5);
        you.pass = last.pass = false;
        you.Bet = last.Bet = last.Bank = 200;
        // The cards named royal go to seat 0's hand and the board, and seat 5 gets 15 and 30; the
        // asserts below expect seat 0 to win with ROYALFLUSH, which busts seat 5 and ends the
        // game.
        int[] royal = {0, 12, 11, 10, 9, 27, 41};
        World.Hand[0][0].Card = royal[0];
        World.Hand[0][1].Card = royal[1];
        for (int i = 0; i < 5; i++)
            World.Center[i] = royal[i + 2];
        World.Hand[5][0].Card = 15;
        World.Hand[5][1].Card = 30;

        app.tapAndFrame(GameDriver.CONTINUE);
        assertEquals(GameState.GameOver, app.screen.state);
        assertTrue(last.busted);
        assertEquals(1, Settings.Achievements[Settings.ROYALFLUSH]);
        // One frame inside GameOver before its Continue is tapped.
        app.frame();

        String score = "Score added :" + (you.Bank - 5000);
        app.tapAndFrame(GameDriver.GAME_OVER_CONTINUE);
        assertEquals(GameState.Start, app.screen.state);
        app.waitFor("the posted score", () -> app.logged("addScore", score));
        assertEquals("1", app.activity.getSharedPreferences("name_icons_list", 0).getString("achievement0", null));
    }

    @Test
    public void achievementsSurviveARestart() {
        app = new GameDriver();
        Settings.Achievements[Settings.WINS] = 5;
        // The next GameDriver zeroes Achievements, so the 5 read back must come from what was
        // saved during close.
        app.close();

        app = new GameDriver();
        assertEquals(5, Settings.Achievements[Settings.WINS]);
        app.stopLoop();
        // Writing achievement12 while paused, then resuming, shows that the preferences are read
        // again on resume into LOSSES.
        app.activity.getSharedPreferences("name_icons_list", 0).edit().putString("achievement12", "9").commit();
        app.controller.resume();
        // The loop runs again, so close knows it has to stop it.
        app.looping = true;
        assertEquals(9, Settings.Achievements[Settings.LOSSES]);
    }

    @Test
    public void shuffleAndDealSoundsPlayWhileSoundIsOn() {
        app = new GameDriver();
        app.stopLoop();
        int[] played = new int[2];
        Sound shuffle = Assets.shuffle, deal = Assets.deal;
        // Each wrapper counts its plays and still plays the real sound.
        Assets.shuffle = volume -> { played[0]++; shuffle.play(volume); };
        Assets.deal = volume -> { played[1]++; deal.play(volume); };

        app.tapAndFrame(GameDriver.PLAY);
        app.frameUntil("the pre-flop betting", () -> app.screen.state == GameState.PreFlop);
        assertEquals(1, played[0]);
        // One shuffle and 12 deals, two cards for each of the six seats, before pre-flop betting.
        assertEquals(12, played[1]);

        // With sound off, a second game from the start menu adds no plays.
        Settings.soundEnabled = false;
        app.tapAndFrame(GameDriver.EXIT);
        app.tapAndFrame(GameDriver.PLAY);
        app.frameUntil("the pre-flop betting", () -> app.screen.state == GameState.PreFlop);
        assertEquals(1, played[0]);
        assertEquals(12, played[1]);
    }
}
