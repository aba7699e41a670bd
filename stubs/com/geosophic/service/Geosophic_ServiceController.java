/*
 * Stand-in for the Geosophic leaderboard service (see README). It reaches no network: posted
 * scores are kept in memory, per leaderboard, and showLeaderboardView logs what it holds.
 */
package com.geosophic.service;

import android.util.Log;

import com.geosophic.error.Geosophic_BadRequestException;
import com.geosophic.error.Geosophic_ResponseFormatingErrorException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Geosophic_ServiceController {
    private static final Map<Integer, List<Integer>> scores = new TreeMap<Integer, List<Integer>>();

    public static boolean isServiceActive() {
        return true;
    }

    public static synchronized void postScore(int leaderboardId, int score)
            throws Geosophic_BadRequestException, Geosophic_ResponseFormatingErrorException {
        List<Integer> board = scores.get(leaderboardId);
        if (board == null) {
            board = new ArrayList<Integer>();
            scores.put(leaderboardId, board);
        }
        board.add(score);
    }

    public static synchronized void showLeaderboardView(int leaderboardId)
            throws Geosophic_BadRequestException, Geosophic_ResponseFormatingErrorException {
        Log.i("Geosophic", "leaderboard " + leaderboardId + ", scores held " + scores);
    }
}
