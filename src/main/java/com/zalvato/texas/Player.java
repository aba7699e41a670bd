/*
 * Player holds the state of one seat at a six-seat poker table. It keeps round flags (online,
 * all-in, passed, dealer, blinds, busted, checked, winner), money counters and screen offsets,
 * behind plain one-line getters and setters. World.initialise creates each Player and sets all of
 * these fields before play starts.
 */
package com.zalvato.texas;

public class Player {
	/*** static variables ***/
	public static Player[] players  = new Player[6];
	
	/**
	 * Character ids: World gives seats 1 to 5 random distinct values from 1 to 10, while seat 0
	 * keeps the default 0, which equals YOU.
	 */
	public static int YOU = 0;
	public static int SPIDERMAN = 1;
	public static int PUNISHER = 2;
	public static int MAGNETO = 3;
	public static int WOLVERINE = 4;
	public static int THOR = 5;
	public static int CAPAMERICA = 6;
	public static int HULK = 7;
	public static int IRONMAN =8;
	public static int DRDOOM = 9;
	public static int STORM = 10;
	
	public Player() {
		
	}

	public int character; 
	
	public Boolean online = false;
	public Boolean allin = false;
	public Boolean pass = false;
	/**
	 * Dealer, Blind and BigBlind start as null, and isDealer, isBlind and isBigBlind unbox them,
	 * so those calls throw NullPointerException until a value is assigned; World.initialise sets
	 * all three to false.
	 */
	public Boolean Dealer;
	public Boolean Blind;
	public Boolean BigBlind;
	public Boolean busted = false;
	public Boolean check = false;
	public Boolean winner = false;
	public int Bet;
	public int Ranking;
	public int Bank;
	public int numRaised;
	public int callout;
	
	public int Winnings;	
	public String playerName;
	public int rotate;
	
	//drawing offsets
	public int imageX;
	public int imageY;
	public int nameX;
	public int nameY;
	public int chipX;
	public int chipY;
	public int deltaX;
	public int deltaY;
	
	public int displayX;
	public int displayY;
	
	/**
	 * Widens the int Ranking to double.
	 */
	double getRanking() {
		return Ranking;
	}
	
	boolean isOnline() {
		return online;
	}
	
	boolean isChecked() {
		return check;
	}
	
	boolean isAllIn() {
		return allin;
	}
	
	boolean isPass() {
		return pass;
	}
	
	boolean isDealer() {
		return Dealer;
	}
	
	boolean isBlind() {
		return Blind;
	}
	
	boolean isBigBlind() {
		return BigBlind;
	}
	
	boolean isBusted() {
		return busted;
	}
	
	void setDealer() {
		Dealer = true;
	}
	
	void setBlind() {
		Blind = true;
	}
	
	void setBigBlind() {
		BigBlind = true;
	}
	
	void setPass() {
		pass = true;
	}

	void setBusted() {
		busted = true;
	}
	
	void setAllIn() {
		allin = true;
	}
	
	void resetDealer() {
		Dealer = false;
	}
	
	void resetBlind() {
		Blind = false;
	}
	
	void resetAllIn() {
		allin = false;
	}
	
	void resetBusted() {
		busted = false;
	}
	
	public void resetPass() {
		pass = false;
	}
	
	public void resetWinner() {
		winner = false;
	}
}
