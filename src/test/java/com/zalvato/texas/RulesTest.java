/*
 * Checks the poker rules GameScreen applies, on a table seated by Play with the loop stopped, so
 * state changes only on the frames the test steps with frame() or tapAndFrame(). Tests write
 * cards, bets and flags straight into World and the seats, set screen.state to the phase under
 * test, step a frame, and read the seats back. call() reaches private GameScreen methods by
 * reflection, and winners, toBet and computerTurn each set up one kind of position.
 */
package com.zalvato.texas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.zalvato.texas.GameScreen.GameState;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rules that hands rest on, checked on a table seated by Play. Cards are suit * 13 + rank,
 * suits spades, clubs, diamonds, hearts, rank 0 the ace and 12 the king.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class RulesTest {
    GameDriver app;
    GameScreen screen;

    @Before
    public void seat() {
        app = new GameDriver();
        app.stopLoop();
        app.tapAndFrame(GameDriver.PLAY);
        screen = app.screen;
    }

    @After
    public void close() {
        app.close();
    }

    /**
     * Every argument is typed as int.class, so only methods whose parameters are all int can be
     * found, and with no arguments it finds one that takes none, such as setDealer. An exception
     * thrown inside arrives wrapped in InvocationTargetException.
     */
    Object call(String name, Object... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++)
            types[i] = int.class;
        Method method = GameScreen.class.getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method.invoke(screen, args);
    }

    /** Gives seat its hole cards; board, when given, is the five community cards. */
    void deal(int seat, int first, int second, int... board) {
        // Without a board, World.Center keeps the cards it already held.
        World.Hand[seat][0].Card = first;
        World.Hand[seat][1].Card = second;
        for (int i = 0; i < board.length; i++)
            World.Center[i] = board[i];
    }

    @Test
    public void handCategoriesFromHighCardToRoyalFlush() throws Exception {
        screen.state = GameState.ShowDown;
        // The first row reads two of spades, five of clubs, nine of diamonds, jack of hearts, king
        // of spades, seven of clubs and four of diamonds, which gives no pair, no run and no five
        // of a suit. The Royal Flush row is spades 0, 12, 11, 10, 9, that is ace, king, queen,
        // jack and ten.
        Object[][] hands = {
            {"a High Card", new int[] {1, 17, 34, 49, 12, 19, 29}},
            {"One Pair", new int[] {1, 14, 34, 49, 12, 19, 29}},
            {"Two Pairs", new int[] {1, 14, 34, 47, 12, 19, 29}},
            {"Three of a Kind", new int[] {1, 14, 27, 47, 12, 19, 29}},
            {"a Straight", new int[] {4, 18, 32, 46, 8, 25, 27}},
            {"a Flush", new int[] {40, 43, 47, 49, 51, 19, 29}},
            {"a Full House", new int[] {1, 14, 27, 47, 8, 25, 29}},
            {"Four of a Kind", new int[] {1, 14, 27, 40, 47, 25, 29}},
            {"Straight Flush", new int[] {18, 19, 20, 21, 22, 40, 3}},
            {"Royal Flush", new int[] {0, 12, 11, 10, 9, 14, 29}},
            // four clubs to the king and a river of another suit: no card is left from before
            {"a High Card", new int[] {23, 24, 25, 22, 28, 45, 4}},
            // clubs jack to ace, then the ace of spades: the run does not carry into spades
            {"One Pair", new int[] {13, 0, 23, 24, 25, 28, 45}},
        };
        for (Object[] hand : hands) {
            int[] c = (int[]) hand[1];
            deal(0, c[0], c[1], c[2], c[3], c[4], c[5], c[6]);
            // The cards go in the message so a failing row can be told apart, and the expected
            // texts keep their article, as in "a High Card".
            assertEquals(java.util.Arrays.toString(c), hand[0], call("getWinningHand", 0));
        }
    }

    /** Deals each pair of hole cards from seat 1 on against board, passes the rest, and returns who wins. */
    boolean[] winners(int[] board, int[]... holes) {
        // Seat 0 and every seat beyond the dealt ones pass, so with two hole pairs only seats 1
        // and 2 contend.
        for (int i = 0; i < 6; i++)
            app.seat(i).pass = i == 0 || i > holes.length;
        for (int i = 0; i < holes.length; i++)
            deal(i + 1, holes[i][0], holes[i][1], board);
        screen.state = GameState.ShowDown;
        app.frame();
        boolean[] winners = new boolean[6];
        for (int i = 0; i < 6; i++)
            winners[i] = app.seat(i).winner;
        return winners;
    }

    @Test
    public void theKickerBreaksATieAndAnExactTieSplitsThePot() {
        for (int i = 0; i < 6; i++)
            app.seat(i).Bet = i == 2 ? 1000 : 200;
        // The board is king of spades, seven, four, nine and two. Seats 1 and 3 each hold a king
        // and an ace and seat 2 a king and a queen, so the ace kicker wins and the two equal hands
        // split.
        assertArrayEquals(new boolean[] {false, true, false, true, false, false},
                winners(new int[] {12, 32, 16, 47, 1}, new int[] {25, 26}, new int[] {51, 37}, new int[] {38, 13}));

        app.tapAndFrame(GameDriver.CONTINUE);
        int[] banks = new int[6];
        for (int i = 0; i < 6; i++)
            banks[i] = app.seat(i).Bank;
        // Seat 2's 1000 against everyone else's 200 costs it only 200, so every loser ends at
        // 4800. The 1200 matched splits 600 each, so seats 1 and 3 end at 5000 − 200 + 600 = 5400.
        assertArrayEquals(new int[] {4800, 5400, 4800, 5400, 4800, 4800}, banks);
    }

    @Test
    public void theBestHandOfACategoryWinsAndEqualStraightsDraw() {
        // seats 1 and 2 tie on an eight high, then seat 3's queen beats them both
        assertArrayEquals(new boolean[] {false, false, false, true, false, false},
                winners(new int[] {1, 17, 34, 49, 3}, new int[] {6, 20}, new int[] {33, 45}, new int[] {11, 19}));
        // kings up: the second pair decides, nines over fours, before any other card
        assertArrayEquals(new boolean[] {false, true, false, false, false, false},
                winners(new int[] {12, 25, 34, 42, 14}, new int[] {8, 18}, new int[] {3, 36}));
        // a run of six to the ten beats a straight to the nine
        assertArrayEquals(new boolean[] {false, false, true, false, false, false},
                winners(new int[] {4, 18, 32, 46, 12}, new int[] {21, 27}, new int[] {34, 48}));
        // a straight on the board is shared
        assertArrayEquals(new boolean[] {false, true, true, false, false, false},
                winners(new int[] {4, 18, 32, 46, 8}, new int[] {25, 27}, new int[] {37, 41}));
    }

    @Test
    public void dealerAndBlindsPassOverBustedSeats() throws Exception {
        int[][] cases = {
            // dealer, busted seat, small blind, big blind, first to bet on later streets
            {2, 1, 0, 5, 0},
            {0, 5, 4, 3, 4},
        };
        for (int[] c : cases) {
            for (Player seat : World.players) {
                // Clears the dealer, blinds and bets left by Play's hand, so that the two cases
                // don't mix.
                seat.Dealer = seat.Blind = seat.BigBlind = seat.busted = false;
                seat.Bet = 0;
            }
            // Seats run downward and wrap from 0 to 5. In the first case, busted seat 1 comes
            // after dealer 2, so the blinds fall on 0 and 5, and 0, the small blind, bets first on
            // later streets.
            app.seat(c[1]).busted = true;
            screen.Dealer = c[0];
            // setDealer is expected to keep the dealer at screen.Dealer and leave screen.player on
            // the first seat to bet.
            call("setDealer");
            assertEquals(c[4], screen.player);
            for (int i = 0; i < 6; i++) {
                assertEquals(i == c[0], app.seat(i).Dealer);
                assertEquals(i == c[2], app.seat(i).Blind);
                assertEquals(i == c[3], app.seat(i).BigBlind);
            }

            // The big blind is twice betAmount, and a total of 300 shows that no other seat posted
            // anything.
            screen.betAmount = 100;
            screen.state = GameState.Blind;
            app.frame();
            assertEquals(100, app.seat(c[2]).Bet);
            assertEquals(200, app.seat(c[3]).Bet);
            assertEquals(300, app.seat(0).Bet + app.seat(1).Bet + app.seat(2).Bet + app.seat(3).Bet + app.seat(4).Bet + app.seat(5).Bet);
        }
    }

    /** Puts the human to bet pre-flop with bet and bank against a highest bet of max. */
    Player toBet(int bet, int bank, int max) {
        Player you = app.seat(0);
        you.Bet = bet;
        you.Bank = bank;
        you.allin = you.check = you.pass = false;
        app.seat(1).Bet = max;
        screen.player = 0;
        screen.counter = 0;
        screen.state = GameState.PreFlop;
        return you;
    }

    @Test
    public void betsThatReachTheBankGoAllIn() {
        // This is the pair handed to app.raise, and the results below show it raises 300 over the
        // highest bet.
        int[] raise300 = {280, 560};
        Player you = toBet(200, 1000, 400);
        app.raise(raise300);
        // Bet counts against the whole Bank, so 400 + 300 = 700 stays under 1000. With a bank of
        // 700, the same raise reaches the bank and goes all in.
        assertEquals(700, you.Bet);
        assertFalse(you.allin);

        toBet(200, 700, 400);
        app.raise(raise300);
        assertEquals(700, you.Bet);
        assertTrue(you.allin);

        toBet(0, 800, 900);
        app.tapAndFrame(GameDriver.CHECK_CALL);
        // A call of 900 on a bank of 800 is cut to 800 and is all in.
        assertEquals(800, you.Bet);
        assertTrue(you.allin);

        toBet(0, 5000, 900);
        app.tapAndFrame(GameDriver.CHECK_CALL);
        assertEquals(900, you.Bet);
        assertFalse(you.allin || you.check);

        toBet(900, 5000, 900);
        // Moving the top bet to seat 2 leaves seat 0's 900 already matching it, so the call
        // becomes a check and the turn passes to seat 1.
        app.seat(1).Bet = 0;
        app.seat(2).Bet = 900;
        app.tapAndFrame(GameDriver.CHECK_CALL);
        assertEquals(900, you.Bet);
        assertTrue(you.check);
        assertEquals(1, screen.player);
    }

    /** Seat 1 takes its turn on the flop with ranking and bank, owing the highest bet of 200. */
    Player computerTurn(int ranking, int bank) {
        for (Player seat : World.players)
            seat.Bet = 200;
        Player seat = app.seat(1);
        seat.Bet = 0;
        seat.Bank = bank;
        seat.Ranking = ranking;
        seat.numRaised = seat.callout = 0;
        seat.allin = seat.pass = false;
        screen.player = 1;
        screen.counter = 0;
        screen.oneTime = false;
        screen.state = GameState.FlopBet;
        // Two frames are allowed, and after them the turn must be on seat 2, which shows one
        // decision was made.
        app.frame();
        app.frame();
        assertEquals(2, screen.player);
        return seat;
    }

    @Test
    public void aComputerSeatActsOnOneDecisionWithinItsBank() {
        // a score of 26 to 35: a call or a raise, never no action
        for (int turn = 0; turn < 40; turn++)
            assertNotEquals(0, computerTurn(24, 5000).callout);

        // a score of 40 to 49 raises, but a bank of 150 only goes all in
        Player seat = computerTurn(36, 150);
        // Callout 4 is the raise, and owing 200 with only 150, the seat stakes all of it and is
        // all in.
        assertEquals(4, seat.callout);
        assertEquals(150, seat.Bet);
        assertTrue(seat.allin);
    }
}
