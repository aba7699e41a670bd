/*
 * Sets up a six-seat Texas table. The constructor shuffles the static 52-card deck, and initialise
 * then places six Players at fixed screen positions. It gives seats 1 to 5 distinct random
 * characters with matching names, resets every flag and bank, deals five cards per seat from the
 * deck and marks the center cards empty. Deck, players, Hand, CurrentCard and Center are static,
 * so all World instances share them. The shuffle must come before initialise, because dealing
 * reads the deck in order from CurrentCard.
 */
package com.zalvato.texas;

import java.util.Random;

public class World {
	/*** static variables ***/	
	static int[] Deck = new int[53];
	static Player[] players  = new Player[6];
	/**
	 * Indexed as Hand[seat][slot], with five cards for each of the six seats.
	 */
	static playerHand[][] Hand = new playerHand[6][5];
	/**
	 * Next deck index to deal. Each initialise advances it by 30 (6 seats x 5 cards), and neither
	 * shuffledeck nor initialise sets it back to 0.
	 */
	static int CurrentCard = 0;
	
	/**
	 * initialise sets the first five entries to -1, which lies outside the card range 0 to 51 and
	 * so marks a slot with no card.
	 */
	static int[] Center = new int[6];
	/**
	 * Starting bank assigned to every seat by initialise.
	 */
	int DEFAULTBANK = 5000;

	int[] winnings = new int[6];
	
	public boolean gameOver = false;

	public int score = 0;

	public World() {
		// Call shuffledeck
		shuffledeck();
	}
	
	/**
	 * Fills the deck in order 0 to 51, then swaps random pairs; a draw where both indices match
	 * leaves the deck unchanged for that step.
	 */
	public static void shuffledeck() {
		Random random = new Random();
		int i;
		int Swap1, Swap2;
		int Temp;
		for (i=0; i<52; i++)
		{
          Deck[i]=i;
		}
		
		// Starting at 1, this loop makes 999 swaps.
		for (i=1; i<1000; i++)
		{
			Swap1=random.nextInt(52);
			Swap2=random.nextInt(52);
			Temp=Deck[Swap1];
            Deck[Swap1]=Deck[Swap2];
            Deck[Swap2]=Temp;
		}

	}
	
	// Initialise
	void initialise() {
		Random random = new Random();
		//Initialise characters
		int i, j;
		
		/* player 0*/
		players[0]=new Player();
		// Seat 0 is the human seat: its name is set here, and its character stays 0 because the
		// character loop below starts at seat 1.
		players[0].displayX = 410;
		players[0].displayY = 500;
		players[0].rotate = 0;
		players[0].deltaX = 85;
		players[0].deltaY = 0;
		players[0].playerName = "You";
		players[0].imageX = 410;
		players[0].imageY = 430;
		players[0].nameX = 410;
		players[0].nameY = 430;
		players[0].chipX = 510;
		players[0].chipY = 450;
		
		/* player 1*/
		players[1]=new Player();
		players[1].displayX = 730;
		players[1].displayY = 470;
		players[1].rotate = 0;
		players[1].deltaX = 50;
		players[1].deltaY = 0;
		players[1].imageX = 850;
		players[1].imageY = 450;
		players[1].nameX = 850;
		players[1].nameY = 620;
		players[1].chipX = 700;
		players[1].chipY = 430;
		
		/* player 2*/
		players[2] = new Player();
		players[2].displayX = 710;
		players[2].displayY = 240;
		players[2].rotate = 0;
		players[2].deltaX = 50;
		players[2].deltaY = 0;
		players[2].imageX = 820;
		players[2].imageY = 80;
		players[2].nameX = 750;
		players[2].nameY = 145;
		players[2].chipX = 700;
		players[2].chipY = 300;
		
		/* player 3*/
		players[3]=new Player();
		players[3].displayX = 420;
		players[3].displayY = 200;
		players[3].rotate = 0;
		players[3].deltaX = 50;
		players[3].deltaY = 0;
		players[3].imageX = 410;
		players[3].imageY = 50;
		players[3].nameX = 500;
		players[3].nameY = 125;
		players[3].chipX = 510;
		players[3].chipY = 260;
		
		/* player 4*/
		players[4] = new Player();
		players[4].displayX = 110;
		players[4].displayY = 230;
		players[4].rotate = 0;
		players[4].deltaX = 50;
		players[4].deltaY = 0;		
		players[4].imageX = 10;
		players[4].imageY = 80;
		players[4].nameX = 150;
		players[4].nameY = 155;
		players[4].chipX = 245;
		players[4].chipY = 290;

		/* player 5 */
		players[5] = new Player();
		players[5].displayX = 120;
		players[5].displayY = 490;
		players[5].rotate = 0;
		players[5].deltaX = 50;
		players[5].deltaY = 0;		
		players[5].imageX = 10;
		players[5].imageY = 490;
		players[5].nameX = 90;
		players[5].nameY = 680;
		players[5].chipX = 245;
		players[5].chipY = 500;
		
		// randomly assign characters
		for (i = 1; i<6; i++) {
			// nextInt(10)+1 yields 1 to 10, exactly the SPIDERMAN to STORM range, so the else-if
			// chain always sets a name.
			int tmpCharacter = random.nextInt(10)+1;
			
			// existsCharacter scans all six seats; seats not yet assigned still hold 0, which is
			// never drawn, so they cannot match. Five seats drawing from ten values always leaves
			// a free value to find.
			while (existsCharacter(tmpCharacter)) {
				tmpCharacter = random.nextInt(10)+1;
			}
			players[i].character = tmpCharacter;

			// assign name
			if (tmpCharacter==Player.SPIDERMAN)
				players[i].playerName = "Spiderman";
			else if (tmpCharacter==Player.PUNISHER)
				players[i].playerName = "Punisher";
			else if (tmpCharacter==Player.MAGNETO)
				players[i].playerName = "Magneto";
			else if (tmpCharacter==Player.WOLVERINE)
				players[i].playerName = "Wolverine";
			else if (tmpCharacter==Player.THOR)
				players[i].playerName = "Thor";
			else if (tmpCharacter==Player.CAPAMERICA)
				players[i].playerName = "C.America";
			else if (tmpCharacter==Player.HULK)
				players[i].playerName = "Hulk";
			else if (tmpCharacter==Player.IRONMAN)
				players[i].playerName = "Iron Man";
			else if (tmpCharacter==Player.DRDOOM)
				players[i].playerName = "Dr Doom";
			else if (tmpCharacter==Player.STORM)
				players[i].playerName = "Storm";
		}
		
		// Assigning false here replaces the null start values of Dealer, Blind and BigBlind.
		for (i=0; i<6; i++) {
			players[i].online = false;
			players[i].allin  = false;
			players[i].pass   = false;
			players[i].Dealer = false;
			players[i].Blind  = false;
			players[i].BigBlind = false;
			players[i].busted = false;
			players[i].check = false;
			players[i].Bank      = DEFAULTBANK;
			players[i].numRaised = 0;
			players[i].callout = 0;
		}
		
		for (i=0; i<6; i++) 
			for (j=0; j<5; j++) {
				Hand[i][j] = new playerHand();
				// Seat-major dealing: seat 0 gets Deck[0] to Deck[4], seat 1 gets Deck[5] to
				// Deck[9], and so on up to seat 5 with Deck[25] to Deck[29].
				Hand[i][j].Card = Deck[CurrentCard++];				
			}

		for (i=0; i<6; i++) {
			players[i].Bet = 0;
			winnings[i] = 10000;
		}

		// Only five of the six Center slots are set to -1; Center[5] is not touched here.
		for (i=0; i<5; i++)
			Center[i] = -1;
	}
	
	/**
	 * Linear scan that stops at the first match; it reads players[i].character for all six seats,
	 * so every seat must already be constructed.
	 */
	private boolean existsCharacter(int iCharacter) {
		boolean found = false;
		for (int i=0; i<6; i++) {
			if (players[i].character == iCharacter) {
				found = true;
				break;
			}
		}
		return found;
	}
}
