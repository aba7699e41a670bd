/*
 * Runs the app's start menu under Robolectric on a 1024×768 dp landscape screen and checks what
 * each of its buttons does. Each test builds its own GameDriver, taps a button, and polls with
 * waitFor until the running game loop shows the effect before asserting, since the loop acts on
 * its own time. The effect may be a state, a started activity, a log entry or the activity
 * finishing. Assets, Settings and AndroidGame are static, so values set here reach the app
 * directly, and close() shuts each driver down after its test.
 */
package com.zalvato.texas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvato.texas.GameScreen.GameState;
import com.zalvato.texas.framework.Pixmap;
import com.zalvato.texas.framework.impl.AndroidGame;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start menu and each of its six buttons, touched through the running game loop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class MenuTest {
    GameDriver app;

    @After
    public void close() {
        app.close();
    }

    @Test
    public void startReachesTheMenuWithEveryAssetLoaded() throws Exception {
        // Assets fields are static and would keep what an earlier test loaded, so each is cleared
        // first. Each Pixmap[] field gets a new array of 52 nulls, so the checks below prove this
        // start loaded everything.
        for (Field field : Assets.class.getFields())
            field.set(null, field.getType() == Pixmap[].class ? new Pixmap[52] : null);
        app = new GameDriver();
        // The banner turning visible is taken as the end of startup.
        app.waitFor("the banner", () -> AndroidGame.adView.getVisibility() == View.VISIBLE);

        assertEquals(GameState.Start, app.screen.state);
        for (Field field : Assets.class.getFields())
            assertNotNull(field.getName(), field.get(null));
        // Each of the 52 card images must be filled, not just the array that holds them.
        for (Pixmap card : Assets.cardImage)
            assertNotNull(card);
    }

    @Test
    public void playSeatsANewTableAndBeginsAHand() {
        app = new GameDriver();
        app.tap(GameDriver.PLAY);
        app.waitFor("a deal", () -> app.screen.state == GameState.Deal);

        // Seat 0 is the human, and all six seats must be named and start with a bank of 5000.
        assertEquals("You", app.seat(0).playerName);
        for (int i = 0; i < 6; i++) {
            assertNotNull(app.seat(i).playerName);
            assertEquals(5000, app.seat(i).Bank);
        }
    }

    @Test
    public void appWallOpensItsStandIn() {
        app = new GameDriver();
        app.tap(GameDriver.APPS);
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // gets it.
        app.waitFor("the app wall", () -> shadowOf(app.activity).peekNextStartedActivity() != null);

        Intent intent = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(DisplayAppWall.class.getName(), intent.getComponent().getClassName());
        // Robolectric does not launch started activities, so DisplayAppWall is built from the
        // captured intent and its first content view is read.
        DisplayAppWall wall = Robolectric.buildActivity(DisplayAppWall.class, intent).setup().get();
        ViewGroup content = wall.findViewById(android.R.id.content);
        assertTrue(((TextView) content.getChildAt(0)).getText().toString().contains("App wall"));
    }

    @Test
    public void leaderboardShowsThePostedScores() {
        app = new GameDriver();
        Settings.addScore(1234);
        app.waitFor("the posted score", () -> app.logged("addScore", "Score added :1234"));

        app.tap(GameDriver.LEADERBOARD);
        // The leaderboard logs its scores map as {id=[scores]}. The view is asked for 726, while
        // "723=[" and "1234]" show that the score was held under 723 and that 1234 ends a list.
        app.waitFor("the leaderboard", () -> app.logged("Geosophic", "leaderboard 726"));
        assertTrue(app.logged("Geosophic", "723=["));
        assertTrue(app.logged("Geosophic", "1234]"));
        assertEquals(GameState.Start, app.screen.state);
    }

    @Test
    public void helpOpensAndATouchOrBackReturnsToTheSameMenu() {
        app = new GameDriver();
        app.tap(GameDriver.HELP);
        app.waitFor("help", () -> app.activity.getCurrentScreen() instanceof HelpScreen);
        assertSame(app.screen, AndroidGame.MainMenu);

        app.tap(GameDriver.PLAY);
        app.waitFor("the menu", () -> app.activity.getCurrentScreen() == app.screen);
        assertEquals(GameState.Start, app.screen.state);

        app.tap(GameDriver.HELP);
        app.waitFor("help", () -> app.activity.getCurrentScreen() instanceof HelpScreen);
        // No wait follows this call, so the menu must already be back when onBackPressed returns.
        app.activity.onBackPressed();
        assertSame(app.screen, app.activity.getCurrentScreen());
    }

    @Test
    public void shareOffersTheScoreAsText() {
        app = new GameDriver();
        Settings.leaderboardScore = 4321;
        app.tap(GameDriver.SHARE);
        app.waitFor("the chooser", () -> shadowOf(app.activity).peekNextStartedActivity() != null);

        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Play Texas Poker", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("my bank is 4321."));
    }

    @Test
    public void exitSavesAchievementsAndFinishes() {
        app = new GameDriver();
        Settings.Achievements[Settings.WINS] = 3;
        app.tap(GameDriver.EXIT_MENU);
        app.waitFor("the finish", () -> app.activity.isFinishing());

        // The WINS count is expected as the string "3" under key achievement11 in the private
        // preferences file name_icons_list.
        assertEquals("3", app.activity.getSharedPreferences("name_icons_list", 0).getString("achievement11", null));
    }
}
