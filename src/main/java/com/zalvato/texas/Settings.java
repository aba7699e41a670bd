/*
 * Global static settings plus thirteen achievement counters, stored in SharedPreferences as
 * decimal strings under the keys "achievement0" to "achievement12". It also posts a leaderboard
 * score through the Geosophic service on a background AsyncTask. addScore stores the score in a
 * static field and then constructs Settings, whose constructor starts the task with that score as
 * a string. load and save both read AndroidGame.appContext, so that context must be set before
 * either is called.
 */
package com.zalvato.texas;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.geosophic.error.Geosophic_BadRequestException;
import com.geosophic.error.Geosophic_ResponseFormatingErrorException;
import com.geosophic.service.Geosophic_ServiceController;
import com.zalvato.texas.framework.impl.AndroidGame;

public class Settings {
	/*** static variables ***/
	static public boolean soundEnabled = true;

	public static int level = 0;
	public static int round;
	public static int tiles = 0;
	public static float[] Bank = new float[4];
	public static int speed = 0;
	public static String username = "Player";
	
	public static boolean allPairsEnabled = false;
	public static int dealer;
	public static boolean shuffleAnimationEnabled = false;
	
	public static int leaderboardScore;

	/**
	 * PostScoreTask is an inner, non-static class, so it needs a Settings instance. Constructing
	 * one is what starts the post.
	 */
	public Settings() {
		// Post the leaderboard score in the background
		new PostScoreTask().execute(Integer.toString(leaderboardScore));
	}
	
	
	// Card hands
	public static int ROYALFLUSH = 0;
	public static int STRAIGHTFLUSH = 1;
	public static int FOURS = 2;
	public static int FULLHOUSE = 3;
	public static int FLUSH = 4;
	public static int STRAIGHT = 5;
	public static int THREES = 6;
	public static int TWOPAIRS = 7;
	public static int PAIR = 8;
	public static int HIGH = 9;
	/**
	 * Indices 10 to 12 continue past the hand types, so one 13-slot array holds both hand counts
	 * and win/loss totals.
	 */
	public static int WINNINGS = 10;
    public static int WINS = 11;
    public static int LOSSES = 12;
    
    public static int[] Achievements = new int[13];// store value of achievements
    /**
     * Each name sits at the same index as its constant, so AchievementStrings[Settings.FLUSH] is
     * "Flush"; the length of 13 matches Achievements.
     */
    public static String[] AchievementStrings = {"Royal Flush","Straight Flush","Four of a Kind","Full House","Flush","Straight","Three of a Kind","Two Pairs","Pair","High Card","Total Winnings","Total Wins","Total Losses"};

    /**
     * Reads each counter back with the current in-memory value as the default, so a key that was
     * never saved leaves that slot unchanged; Integer.parseInt throws NumberFormatException if a
     * stored string is not an integer.
     */
    public static void load() {

    	// The preferences name must match the one in save, or the loaded values come from a
    	// different file.
    	SharedPreferences settings = AndroidGame.appContext.getSharedPreferences("name_icons_list", Context.MODE_PRIVATE);

        for(int i=0;i<13;i++){
	        // load achievements in
        	Achievements[i] = Integer.parseInt(settings.getString("achievement"+i,Integer.toString(Achievements[i])));
        }
       
    }

    public static void save() {

    	SharedPreferences settings = AndroidGame.appContext.getSharedPreferences("name_icons_list", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        for(int i=0;i<13;i++){
	        // save achievements
        	editor.putString("achievement"+i, Integer.toString(Achievements[i]));
        }
        // commit writes synchronously and returns a success flag, which is ignored here.
        editor.commit();
        
    }
    
    /**
     * The score is kept in a static field and handed to the background task as it starts.
     */
    public static void addScore(int inputscore){
    	// This must be assigned before new Settings(), because the constructor reads
    	// leaderboardScore when it starts the task.
    	leaderboardScore = inputscore;
    	new Settings();
    }

    /**
     * params[0] is the decimal string built from leaderboardScore, parsed back to int before
     * posting.
     */
    private class PostScoreTask extends AsyncTask<String, Void, String> { 
  	   @Override 
  	   protected String doInBackground(String... params) { 
  		   try {
  			   	// When the service is not active, nothing is posted and no retry follows.
  			   	if (Geosophic_ServiceController.isServiceActive()) {
  			   		Log.d("addScore","Geoscophic service active");
  			   		Geosophic_ServiceController.postScore(723, Integer.parseInt(params[0]));
  			   		Log.d("addScore","Score added :"+params[0]);
  			   	}
  			   	
  			   } catch (Geosophic_BadRequestException e) {
  				   // Both Geosophic errors only print a stack trace, and the task still returns
  				   // "Executed".
  				   e.printStackTrace();
  			   	} catch (Geosophic_ResponseFormatingErrorException e) {
  				   e.printStackTrace();
  			   	} return "Executed";  
  	   }  
  	   @Override 
  	   protected void onPostExecute(String result) { 
  	   }  
  	}
}
