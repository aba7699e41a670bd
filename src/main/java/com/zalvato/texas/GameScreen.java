/*
 * Runs a six-seat Texas hold'em table as a state machine: each frame, update and present dispatch
 * on the GameState in state to one update method and one draw method. A hand goes from Start
 * through Ready, Deal, Blind, PreFlop, Flop, FlopBet, Turn, TurnBet, River, RiverBet and ShowDown,
 * then back to Ready or on to GameOver. Raise is a side panel entered from a betting state, which
 * returns to returnState. Seat 0 is the human and seats 1-5 act through computerBet; takeBets
 * moves the shared player and counter fields one turn per step until moreBetting finds no seat
 * left to act. Cards are ints 0-51: the suit is a range of 13 codes and the rank is the code mod
 * 13, and the hand checks read only as many cards as getNumCards allows for the current state.
 * Paced steps share the snapshotTime and oneTime timer, and most handovers clear oneTime so the
 * next step starts a fresh wait.
 */
package com.zalvato.texas;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.geosophic.error.Geosophic_BadRequestException;
import com.geosophic.error.Geosophic_ResponseFormatingErrorException;
import com.geosophic.service.Geosophic_ServiceController;
import com.zalvato.texas.framework.Game;
import com.zalvato.texas.framework.Graphics;
import com.zalvato.texas.framework.Input.TouchEvent;
import com.zalvato.texas.framework.Screen;
import com.zalvato.texas.framework.impl.AndroidGame;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class GameScreen extends Screen {
	/**
	 * Only PreFlop, FlopBet, TurnBet and RiverBet take bets through takeBets. Flop, Turn and River
	 * deal their community cards in one call and move straight on. Ready, Deal, ShowDown and
	 * computer turns pace themselves with the shared timer.
	 */
	public static enum GameState {
		Start,
		Ready,
		Deal ,
		Raise ,
		Blind,
		PreFlop ,
		Flop ,
		FlopBet ,
		Turn,
		TurnBet ,
		River,
		RiverBet ,
		ShowDown ,
		GameOver
		}
	
	/**
	 * Seat index of the human player. Other code relies on it being 0: the human branch of
	 * takeBets increments player without wrapping, and drawPlayers starts at seat 1 so this seat
	 * gets no portrait.
	 */
	int PLAYER=0;
	
	// CallOuts
	 final int IDLE=0;
	 /**
	  * Stored in each player's callout field and turned into bubble text by drawCallOut.
	  * computerBet returns its decision as one of these values; IDLE draws no bubble unless the
	  * seat has passed.
	  */
	 final int CHECK=1;
	 final int DROPPING=2;
	 final int CALLING=3;
	 final int RAISING=4;
	 final int ALLIN=5;

	// Poker Hands
	 final int ROYALFLUSH=100;
	 /**
	  * Category scores kept in Player.Ranking and compared as plain ints, so only their order
	  * matters to getWinningPlayer. computerBet divides Ranking, so the size of these numbers also
	  * shapes how boldly computer seats bet. Before the flop, evaluate_hands uses PAIR*2 = 40 and
	  * HIGH+HIGH/2 = 15 instead.
	  */
	 final int STRAIGHTFLUSH=90;
	 final int FOURS=80;
	 final int FULLHOUSE=70;
	 final int FLUSH=60;
	 final int STRAIGHT=50;
	 final int THREES=40;
	 final int TWOPAIRS=30;
	 final int PAIR=20;
	 final int HIGH=10;
	
	/**
	 * Static, so it is shared by every GameScreen; the constructor replaces it with an empty list.
	 * Each card in it moves in update and is drawn last in present, over everything else.
	 */
	static LinkedList<Card> movingCard;

	/**
	 * Turns taken in the current dealing or betting round. updateDeal uses ticks 1-6 for first
	 * cards and 7-12 for second cards. In betting, moreBetting keeps the round open while it is 6
	 * or less, and every takeBets turn adds one, skipped seats included.
	 */
	int counter=0;

	/**
	 * Shared one-shot timer. On its first frame a step sets oneTime and records snapshotTime; it
	 * acts once System.nanoTime() is more than delaytime past that, then clears oneTime. 300000000
	 * ns is 0.3 s, and ShowDown waits ten times that.
	 */
	public long snapshotTime= System.nanoTime();
	public boolean oneTime=false;
	public int delaytime=300000000;	// .3 sec delay time
	/**
	 * Small blind size. updateBlind posts this for the small blind and twice it for the big blind,
	 * then sets it to 200, and no code here sets it back, so from the second hand on the blinds
	 * are 200 and 400.
	 */
	public int betAmount=100;
	/**
	 * Dealer is the dealer seat picked in updateReady. player is the seat being dealt to or whose
	 * turn it is, shared by updateDeal, takeBets, updateRaise and the draw methods. card is
	 * written with world.CurrentCard on each betting frame.
	 */
	public int card=0,Dealer=0,player=0;
	public boolean hasPlayed=false;
	public int turn;
	
	/**
	 * Betting state to resume after the Raise panel; takeBets stores it just before it switches to
	 * Raise.
	 */
	public GameState returnState;
	/**
	 * Cleared by takeBets on entry to Raise and set by the first TOUCH_DOWN seen there;
	 * updateRaise tests it before acting on its Cancel spot.
	 */
	boolean raiseTouched=false;
	/**
	 * Current step. Both update and present dispatch on it, and getNumCards reads it to decide how
	 * many community cards the hand checks include.
	 */
	GameState state=GameState.Start;
	World world;
	
	Settings settings;
	
	/**
	 * Creates the World that every method here reads and writes, loads stored settings, and resets
	 * the static movingCard list so cards left over from an earlier screen are dropped.
	 */
	public GameScreen(Game game) {
		super(game);
		world= new World();
		settings=new Settings();
		Settings.load();
		movingCard= new LinkedList<Card>();
	}

	@Override
	public void update(float deltaTime) {
		// This one event list is handed to every handler that runs during this frame.
		List<TouchEvent> touchEvents= game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		
		// These are separate ifs, not else-ifs, so when a handler switches to a state tested
		// further down, that handler also runs this frame. For example Deal hands over to Blind,
		// which sets PreFlop, so the last card, the blinds and the first betting step can all
		// happen in one update. A switch to a state tested earlier, such as ShowDown back to
		// Ready, waits for the next frame.
		if( state== GameState.Start) updateStart(touchEvents);
		if( state== GameState.Ready) updateReady(touchEvents);
		if( state==GameState.Deal) updateDeal(touchEvents);
		if( state== GameState.Raise) updateRaise(touchEvents);
		if( state== GameState.Blind) updateBlind(touchEvents);
		if( state== GameState.PreFlop) updatePreFlop(touchEvents);
		if( state== GameState.Flop) updateFlop(touchEvents);
		if( state== GameState.FlopBet) updateFlopBet(touchEvents);
		if( state== GameState.Turn) updateTurn(touchEvents);
		if( state== GameState.TurnBet) updateTurnBet(touchEvents);
		if( state== GameState.River) updateRiver(touchEvents);
		if( state== GameState.RiverBet) updateRiverBet(touchEvents);
		if( state== GameState.ShowDown) updateShowDown(touchEvents);
		if( state== GameState.GameOver) updateGameOver(touchEvents);
		
		// Animated cards move every frame, whatever the state.
		for( Card c: movingCard)
			c.update(deltaTime);
	}

	/**
	 * Main menu. On every frame it runs, it reloads settings and posts the ad banner to the UI
	 * thread. It then checks the six 90 by 90 buttons that drawStartUI places along y=500, 100 px
	 * apart, and acts on the first TOUCH_DOWN that hits one of them.
	 */
	private void updateStart(List<TouchEvent> touchEvents) {

		game.getInput().getKeyEvents();

		int len=touchEvents.size();

		Settings.load();

		//Set Advertising Banner
		((Activity) AndroidGame.appContext).runOnUiThread(new Runnable() {
	       // An Android view can only be changed on the UI thread, so the visibility change is
	       // posted through runOnUiThread rather than made from the game loop.
	       @Override
	       public void run() {

	    	   AndroidGame.adView.setVisibility(View.VISIBLE);

	       }
	    });
		
		//Display buttons
		for(int i=0; i<len; i++) {
			TouchEvent event= touchEvents.get(i);
			if( event.type == TouchEvent.TOUCH_DOWN) {

				// Play: world.initialise sets up the table before Ready deals. inBounds is strict,
				// so this button accepts x from 151 to 238 and y from 501 to 588.
				if( inBounds(event, 150, 500, 90, 90)) {
					world.initialise();
					state= GameState.Ready;
					return;
				}
				if( inBounds(event, 250, 500, 90, 90)) {
					AndroidGame.appContext.startActivity(new Intent(AndroidGame.appContext, DisplayAppWall.class));

					return;
				}
				if( inBounds(event, 350, 500, 90, 90)) {
					try {
						// The leaderboard id is passed as written. Both failure exceptions are
						// only printed, and the menu stays up.
						Geosophic_ServiceController.showLeaderboardView(726);
					} catch (Geosophic_BadRequestException e) {
						e.printStackTrace();
					} catch (Geosophic_ResponseFormatingErrorException e) {
						e.printStackTrace();
					}
					return;
				}
				if( inBounds(event, 450, 500, 90, 90)) {
			    	AndroidGame.MainMenu= game.setScreen( new HelpScreen(game));
					return;
				}
				if( inBounds(event, 550, 500, 90, 90)) {
					Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			        sharingIntent.setType("text/plain");
			        // The shared text includes the stored leaderboard score from Settings.
			        String shareBody = "I am playing Texas Poker and my bank is " + Settings.leaderboardScore + ". Download it from the Play Store " +
			        		"https://play.google.com/store/apps/details?id=com.zalvato.texas";
			        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Play Texas Poker");
			        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			        ((Activity) game).startActivity(Intent.createChooser(sharingIntent, "Share via"));
					return;
				}
				if( inBounds(event, 650, 500, 90, 90)) {
					// Settings are written before finish() closes the activity, so nothing changed
					// this session is dropped on exit.
					Settings.save();
					((Activity) AndroidGame.appContext).finish();
					return;
				}
	
			}
		}
	}


	/**
	 * Prepares a hand. It clears the per-hand flags on all six seats, picks a random non-busted
	 * dealer, lets setDealer mark the blinds and the first seat, then waits 0.3 s before Deal. The
	 * state stays Ready until the wait ends, so all of this runs again on every frame of the wait,
	 * and only the last frame's shuffle and dealer remain.
	 */
	private void updateReady(List<TouchEvent> touchEvents) {

		Random random= new Random();
		
		//Shuffle if cards have been dealt
		if( world.CurrentCard>1) {
			// CurrentCard above 1 means cards were taken since the last reset, as after a finished
			// hand. The deck is then reshuffled and read from index 0 again.
			world.shuffledeck();
			if(Settings.soundEnabled)
				Assets.shuffle.play(1);
			world.CurrentCard=0;
		}
		
		// numRaised is cleared here, so computerBet's raise penalty lasts one hand. Ranking stays
		// 0 until evaluate_hands runs at the end of dealing.
		for(int i=0; i<6; i++) {
			world.players[i].online=false;
			world.players[i].allin=false;
			world.players[i].pass=false;
			world.players[i].winner=false;
			world.players[i].Dealer=false;
			world.players[i].Blind=false;
			world.players[i].BigBlind=false;
			world.players[i].check=false;
			world.players[i].Ranking=0;
			world.players[i].numRaised=0;
			world.players[i].callout=IDLE;
		}
		
		//Deal
		for(int i=0; i<6; i++)
			for(int j=0; j<2; j++) {
				world.Hand[i][j]= new playerHand();
				world.Hand[i][j].Card= world.Deck[world.CurrentCard++];
				world.Hand[i][j].setDealt();
				world.Hand[i][j].resetDeclared();
				world.Hand[PLAYER][j].setDeclared();
			}

		//Shuffle Deck again
		world.shuffledeck();
		world.CurrentCard=0;
		// Rerolls until it lands on a non-busted seat, so it needs at least one such seat to end;
		// ShowDown only returns here when two or more seats are not busted.
		Dealer= random.nextInt(6);
		while( world.players[Dealer].isBusted())
			Dealer= random.nextInt(6);
		
		// Clears every hand slot, so DisplayCurrentHand shows no hole cards until updateDeal marks
		// them dealt.
		resetHand();
		setDealer();
					
		// counter must start at 0 for updateDeal's tick numbering.
		counter=0;
		resetCheckedPlayers();
		setDealer();
		
		if(oneTime==false) {
			snapshotTime= System.nanoTime();
			oneTime=true;
		}
		else {
			if((System.nanoTime()-snapshotTime) > delaytime) {
				oneTime=false;
				state= GameState.Deal;
			}
		}
		
	}
	
	private void debug_setup() {
		world.players[PLAYER].Bet=100;
		world.players[1].Bet=100;
		world.players[1].setBusted();
		world.players[2].Bet=100;
		world.players[2].setBusted();
		world.players[3].Bet=100;
		world.players[3].setBusted();
		world.players[4].Bet=100;
		world.players[4].setBusted();
		world.players[5].Bet=100;
		
		
		world.Hand[PLAYER][0].Card=2;
		world.Hand[PLAYER][1].Card=44;

		world.Hand[PLAYER][0].setDealt();
		world.Hand[PLAYER][1].setDealt();
		
		
		world.Hand[1][0].Card=0;
		world.Hand[1][1].Card=13;
		world.Hand[1][0].setDealt();
		world.Hand[1][1].setDealt();
		world.Hand[1][0].setDeclared();
		world.Hand[1][1].setDeclared();
		
		world.Hand[2][0].Card=16;
		world.Hand[2][1].Card=26;
		world.Hand[2][0].setDealt();
		world.Hand[2][1].setDealt();
		world.Hand[3][0].Card=16;
		world.Hand[3][1].Card=26;
		world.Hand[3][0].setDealt();
		world.Hand[3][1].setDealt();
		world.Hand[4][0].Card=16;
		world.Hand[4][1].Card=26;
		world.Hand[4][0].setDealt();
		world.Hand[4][1].setDealt();
		world.Hand[5][0].Card=26;
		world.Hand[5][1].Card=16;
		world.Hand[5][0].setDealt();
		world.Hand[5][1].setDealt();
		
		
		world.Center[0]=47;
		world.Center[1]=43;
		world.Center[2]=23;
		world.Center[3]=32;
		world.Center[4]=14;
		
		state= GameState.ShowDown;
	}
	
	/**
	 * Deals one card every 0.3 s, starting at the seat setDealer chose. counter is raised before
	 * it is tested: ticks 1-6 give each seat its first card, ticks 7-12 its second, and tick 13
	 * ranks the hole cards and moves to Blind. A busted seat still uses its tick but takes no
	 * card, so each lap covers all six seats. For example, with player starting at 4, first cards
	 * go to 4, 5, 0, 1, 2, 3, and second cards follow in the same order.
	 */
	private void updateDeal(List<TouchEvent> touchEvents) {
		if(oneTime==false) {
			Log.d("com.texas updateDeal", "updateDeal" );
			snapshotTime= System.nanoTime();
			oneTime=true;
		}
		else {
			if((System.nanoTime()-snapshotTime) > delaytime){
				oneTime=false;
  			        Log.d("com.texas updateDeal", "Deal card: " +  "Player-"+ player + " counter:" +counter);
				counter++;
				if( counter<=6) {
					if( world.players[player].isBusted()==false) {
						world.Hand[player][0].Card= world.Deck[world.CurrentCard++];
						world.Hand[player][0].setDealt();
						world.Hand[PLAYER][0].setDeclared();
						if(Settings.soundEnabled)
							Assets.deal.play(1);
					}
				}
				else {
					if( counter>12 ) {
						evaluate_hands();
						state=GameState.Blind;
						return;
					}
					else {
						if( world.players[player].isBusted()==false) {
							world.Hand[player][1].Card= world.Deck[world.CurrentCard++];
							world.Hand[player][1].setDealt();
							world.Hand[PLAYER][1].setDeclared();
							if(Settings.soundEnabled)
								Assets.deal.play(1);
						}
					}
				}
					
				player++;
				if( player>5) {
					player=0;
				}
				// Wraps the deck index so reads stay inside the 52 entries.
				if( world.CurrentCard>51 ) {
					world.CurrentCard=0;
				}		
			}
		}
	}

	
	/**
	 * Amount panel opened from takeBets; its buttons act on TOUCH_UP. Each amount button sets the
	 * human's Bet to the highest bet plus that amount when the sum is strictly below the bank;
	 * otherwise it stakes the whole bank and marks the seat all in. With a highest bet of 400 and
	 * a bank of 1000, the 300 button gives 700, while 600 gives 1000 and all in.
	 */
	private void updateRaise(List<TouchEvent> touchEvents) {
		int len= touchEvents.size();
		for( int i=0; i<len;i++) {
			// Display Buttons and check for button press
			TouchEvent event= touchEvents.get(i);
			if( event.type==TouchEvent.TOUCH_DOWN)
				raiseTouched=true;
			if( event.type==TouchEvent.TOUCH_UP) {
				// bet options
				if( inBounds(event, 230, 630, 100, 80)) {
					// Exit goes to the menu without settling any bets.
					state= GameState.Start;
					return;
				}
				// Cancel goes back to the betting state with the bet unchanged. It sits where Raise
				// was pressed, so it waits for a touch that went down on this panel.
				if( raiseTouched && inBounds(event, 530, 630, 100, 80)) {
					state=returnState;
					return;
				}
				// The nine amount buttons sit at x = 50 to 850 along y = 530 and add 100 to 900 in
				// steps of 100; apart from the amount they behave the same.
				if( inBounds(event, 50, 530, 100, 80)) {
					// take bet
					if(getMaxBet()+100<world.players[PLAYER].Bank )
						world.players[PLAYER].Bet=getMaxBet()+100;
					else {
						world.players[PLAYER].Bet= world.players[PLAYER].Bank;
						world.players[PLAYER].setAllIn();
					}
					
					// Passes the turn the way takeBets does: counter records the action and player
					// moves on, wrapping after seat 5.
					counter++;
					player++;
					if(player>5)
						player=0;
					state=returnState;
					return;
				}
				if( inBounds(event, 150, 530, 100, 80)) {
					if(getMaxBet()+200<world.players[PLAYER].Bank )
						world.players[PLAYER].Bet=getMaxBet()+200;
					else {
						world.players[PLAYER].Bet= world.players[PLAYER].Bank;
						world.players[PLAYER].setAllIn();
					}
					
					counter++;
					player++;
					if(player>5)
						player=0;
					state=returnState;
					return;
				}
				if( inBounds(event, 250, 530, 100, 80)) {
					if(getMaxBet()+300<world.players[PLAYER].Bank )
						world.players[PLAYER].Bet=getMaxBet()+300;
					else {
						world.players[PLAYER].Bet= world.players[PLAYER].Bank;
						world.players[PLAYER].setAllIn();
					}
					
					counter++;
					player++;
					if(player>5)
						player=0;
					state=returnState;
					return;
				}
				if( inBounds(event, 350, 530, 100, 80)) {
					if(getMaxBet()+400<world.players[PLAYER].Bank )
						world.players[PLAYER].Bet=getMaxBet()+400;
					else {
						world.players[PLAYER].Bet= world.players[PLAYER].Bank;
						world.players[PLAYER].setAllIn();
					}
					
					counter++;
					player++;
					if(player>5)
						player=0;
					state=returnState;
					return;
				}
				if( inBounds(event, 450, 530, 100, 80)) {
					if(getMaxBet()+500<world.players[PLAYER].Bank )
						world.players[PLAYER].Bet=getMaxBet()+500;
					else {
						world.players[PLAYER].Bet= world.players[PLAYER].Bank;
						world.players[PLAYER].setAllIn();
					}
					
					counter++;
					player++;
					if(player>5)
						player=0;
					state=returnState;
					return;
				}
				if( inBounds(event, 550, 530, 100, 80)) {
					if(getMaxBet()+600<world.players[PLAYER].Bank )
						world.players[PLAYER].Bet=getMaxBet()+600;
					else {
						world.players[PLAYER].Bet= world.players[PLAYER].Bank;
						world.players[PLAYER].setAllIn();
					}
					
					counter++;
					player++;
					if(player>5)
						player=0;
					state=returnState;
					return;
				}
				if( inBounds(event, 650, 530, 100, 80)) {
					if(getMaxBet()+700<world.players[PLAYER].Bank )
						world.players[PLAYER].Bet=getMaxBet()+700;
					else {
						world.players[PLAYER].Bet= world.players[PLAYER].Bank;
						world.players[PLAYER].setAllIn();
					}
					
					counter++;
					player++;
					if(player>5)
						player=0;
					state=returnState;
					return;
				}
				if( inBounds(event, 750, 530, 100, 80)) {
					if(getMaxBet()+800<world.players[PLAYER].Bank )
						world.players[PLAYER].Bet=getMaxBet()+800;
					else {
						world.players[PLAYER].Bet= world.players[PLAYER].Bank;
						world.players[PLAYER].setAllIn();
					}
					
					counter++;
					player++;
					if(player>5)
						player=0;
					state=returnState;
					return;
				}
				if( inBounds(event, 850, 530, 100, 80)) {
					if(getMaxBet()+900<world.players[PLAYER].Bank )
						world.players[PLAYER].Bet=getMaxBet()+900;
					else {
						world.players[PLAYER].Bet= world.players[PLAYER].Bank;
						world.players[PLAYER].setAllIn();
					}
					
					counter++;
					player++;
					if(player>5)
						player=0;
					state=returnState;
					return;
				}
			}
			
		}
		
	}

	/**
	 * Runs for a single frame. It posts the blinds, points player at the dealer for the first
	 * betting round, and hands over to PreFlop, which update runs in the same frame. Other seats'
	 * bets are left untouched; ShowDown resets them to 0 before each following hand.
	 */
	private void updateBlind(List<TouchEvent> touchEvents) {

		Log.d("com.texas updateBlind", "updateBlind");

		//set the bet amounts for the blind players
		for(int i=0; i<6; i++) {
			
			// With betAmount at 100 on the first hand the blinds are 100 and 200; later hands post
			// 200 and 400.
			if(world.players[i].isBigBlind())
				world.players[i].Bet=betAmount*2;
			if(world.players[i].isBlind())
				world.players[i].Bet=betAmount;
		}
		// Set the betAmount for any players after the blinds
		betAmount=200;
		// Pre-flop betting starts at the dealer seat rather than the seat setDealer chose. counter
		// restarts so that moreBetting keeps the round open for one full lap.
		player=Dealer;
		counter=0;
		resetCheckedPlayers();
		oneTime=false;
		state=GameState.PreFlop;
		
	}
	
	/**
	 * One betting round. While moreBetting finds a seat still to act, each frame gives takeBets
	 * one step. Once it finds none, evaluate_hands runs with state still PreFlop, so rankings use
	 * the hole cards only, and setDealer sets the first seat for the flop betting.
	 */
	private void updatePreFlop(List<TouchEvent> touchEvents) {
		if(moreBetting()) {
			card= world.CurrentCard;
			takeBets(touchEvents);
		}
		else {
			Log.d("com.texas updatePreFlop", "updatePreFlop");
			evaluate_hands();
			
			counter=0;
			resetCheckedPlayers();
			setDealer();
			oneTime= false;
			state=GameState.Flop;
		}
	}

	/**
	 * Runs once. It takes three deck cards for the flop and re-ranks every seat while state is
	 * still Flop, so getNumCards counts five cards. It then moves to FlopBet, which update runs in
	 * the same frame.
	 */
	private void updateFlop(List<TouchEvent> touchEvents) {
		Log.d("com.texas updateFlop", "updateFlop");
		world.Center[0]= world.Deck[world.CurrentCard++];
		world.Center[1]= world.Deck[world.CurrentCard++];
		world.Center[2]= world.Deck[world.CurrentCard++];
		
		//Clear Ranking for all players
		for( int i=0;i<6;i++) {
			world.players[i].Ranking=0;
		}
		
		evaluate_hands();

		counter=0;
		resetCheckedPlayers();
		oneTime=false;
		state=GameState.FlopBet;
	}
	
	/**
	 * Same round shape as updatePreFlop. setDealer again places player two seats below the dealer
	 * for the turn betting.
	 */
	private void updateFlopBet(List<TouchEvent> touchEvents) {
		if(moreBetting()) {
			card= world.CurrentCard;
			takeBets(touchEvents);
		}
		else {
			counter=0;
			resetCheckedPlayers();
			setDealer();
			oneTime=false;	//reset timer
			state=GameState.Turn;
		}
	}

	/**
	 * Adds the fourth community card. With state Turn, the hand checks read six cards.
	 */
	private void updateTurn(List<TouchEvent> touchEvents) {
		Log.d("com.texas updateTurn", "updateTurn");
		world.Center[3]= world.Deck[world.CurrentCard++];

		evaluate_hands();
		
		counter=0;
		resetCheckedPlayers();
		oneTime=false;
		state=GameState.TurnBet;
	}
	
	private void updateTurnBet(List<TouchEvent> touchEvents) {
		if(moreBetting()) {
			card= world.CurrentCard;
			takeBets(touchEvents);
		}
		else {
			counter=0;
			resetCheckedPlayers();
			setDealer();
			oneTime=false;
			state=GameState.River;
		}
	}
	
	/**
	 * Adds the fifth community card; from here on, getNumCards reads all seven.
	 */
	private void updateRiver(List<TouchEvent> touchEvents) {
		Log.d("com.texas updateRiver", "updateRiver");
		world.Center[4]= world.Deck[world.CurrentCard++];

		evaluate_hands();
		
		counter=0;
		resetCheckedPlayers();
		oneTime=false;
		state=GameState.RiverBet;
	}
	
	/**
	 * Unlike the earlier rounds, setDealer is not called here. state becomes ShowDown before
	 * evaluate_hands runs, and getNumCards still gives seven for ShowDown.
	 */
	private void updateRiverBet(List<TouchEvent> touchEvents) {
		if(moreBetting()) {
			card= world.CurrentCard;
			takeBets(touchEvents);
		}
		else {
			counter=0;
			oneTime=false;	//reset timer
			resetCheckedPlayers();
			state=GameState.ShowDown;

			evaluate_hands();
		}
	}
	
	/**
	 * Turns up every live hand, flags the winners through getWinningPlayer, and fills Winnings for
	 * the results table on every frame without touching any bank. Banks are settled once: on a
	 * Continue press while the human is still in, or after a 3 s wait once the human is busted.
	 * Both paths move the losers' bets to the winners, bust seats whose bank is under 1, and then
	 * either end the game or clear bets and community cards and return to Ready.
	 */
	private void updateShowDown(List<TouchEvent> touchEvents) {
		int len= touchEvents.size();
		int winningPlayer=0;
		
		//Flip over hand of any player that did not fold at end of hand
		for(int i=0; i< 6; i++) {
			if( world.players[i].isBusted()==false && world.players[i].isPass()==false)
				for(int j=0; j<2; j++)
					world.Hand[i][j].setDeclared();
		}
		
		// Called on every frame. The winner flags it sets are what the pot loops and tiedGame read
		// below.
		winningPlayer= getWinningPlayer();
		int pot=0;
		// This pot for the results table uses the uncapped bets; the Continue branch recomputes it
		// after capping.
		for(int i=0; i< 6; i++) {
			if( world.players[i].winner==false) {
				pot+= world.players[i].Bet;
				world.players[i].Winnings= -world.players[i].Bet;
			}
		}	
		// A tie uses integer division, so any remainder is paid to no seat: a pot of 1000 split
		// three ways shows 333 each.
		if( tiedGame()) {
			int noWinners=0;
			for( int i=0; i<6; i++)
				if( world.players[i].winner)
					noWinners++;
			for( int i=0; i<6; i++)
				if( world.players[i].winner)
					world.players[i].Winnings= pot/noWinners;
		}
		else
			world.players[winningPlayer].Winnings= pot;

		// When the human is still in, the hand waits for a button; once the human is busted, it
		// settles itself after a delay.
		if( world.players[PLAYER].isBusted()==false ) {	//Do if player is still in
			
			//wait for the player to press a button so that they have time to see their final hand
			for( int i=0;i<len;i++) {
				TouchEvent event=touchEvents.get(i);
				if( event.type ==TouchEvent.TOUCH_DOWN) {
					if( inBounds(event, 230, 600, 100, 80)) {	//Exit Button pressed.  Save their score to leaderboards and return to StartUI
						
						//Add to leaderboard score
						Settings.addScore(world.players[PLAYER].Bank-world.DEFAULTBANK);
						Settings.save();

						state=GameState.Start;
						return;
					}
					if( inBounds(event, 400, 600, 100, 80)) {
						
						if( Settings.soundEnabled)
							Assets.deal.play(1);
						winningPlayer= getWinningPlayer();
						
						// Starts far above any bet, so the first winner found replaces it.
						int smallestBet=1000000000;
						// set smallest winning bet
						for( int z=0;z<6;z++)
							if( world.players[z].winner && world.players[z].Bet<smallestBet) {
								smallestBet=world.players[z].Bet;
							}
						
						// limit all bets to the smallest winning bet
						for( int z=0;z<6;z++)				
							if(world.players[z].Bet>smallestBet) {
								world.players[z].Bet=smallestBet;
							}
						
						// calculate pot
						pot=0;
						// Only non-winners pay, and folded seats count as non-winners, so they
						// lose what they put in. Winners keep their own stake and add the pot:
						// losers' bets of 300 and 200 give a single winner 500.
						for(int n=0; n< 6; n++)
							if( world.players[n].winner==false) {
								pot+=world.players[n].Bet;
								world.players[n].Bank=world.players[n].Bank-world.players[n].Bet;
								world.players[n].Winnings= -world.players[n].Bet;
							}
							
						// winner(s)
						if( tiedGame() ) {
							int noWinners=0;
							for( int n=0; n<6; n++)
								if( world.players[n].winner)
									noWinners++;
							for( int n=0; n<6; n++)
								if( world.players[n].winner) {
									world.players[n].Bank=world.players[n].Bank+ pot/noWinners;
									world.players[n].Winnings= pot/noWinners;
								}
							
						}
						else {
							world.players[winningPlayer].Bank=world.players[winningPlayer].Bank+ pot;
							world.players[winningPlayer].Winnings= pot;
						}
						
						// Leaderboards & Achievement handling
						if( winningPlayer==PLAYER) {
							// In a tie, winningPlayer is the last leader getWinningPlayer found,
							// so the human gets a win here only as that seat. The hand counted is
							// the first category matched, in the same order evaluate_hands uses.
							Settings.Achievements[Settings.WINS]++;
							Settings.Achievements[Settings.WINNINGS]+=pot;
							if( checkRoyalFlush(PLAYER))
								Settings.Achievements[Settings.ROYALFLUSH]++;
							else if( checkStraightFlush(PLAYER))
								Settings.Achievements[Settings.STRAIGHTFLUSH]++;
							else if( checkFours(PLAYER))
								Settings.Achievements[Settings.FOURS]++;
							else if( checkFullHouse(PLAYER))
								Settings.Achievements[Settings.FULLHOUSE]++;
							else if( checkFlush(PLAYER))
								Settings.Achievements[Settings.FLUSH]++;
							else if( checkStraight(PLAYER))
								Settings.Achievements[Settings.STRAIGHT]++;
							else if( checkThrees(PLAYER))
								Settings.Achievements[Settings.THREES]++;
							else if( checkTwoPairs(PLAYER))
								Settings.Achievements[Settings.TWOPAIRS]++;
							else if( checkPairs(PLAYER))
								Settings.Achievements[Settings.PAIR]++;
							else
								Settings.Achievements[Settings.HIGH]++;
						}
						else 
							Settings.Achievements[ Settings.LOSSES]++;
						
						
						// set busted players
						for( int n=0; n<6; n++) {
							// A bank below 1 busts the seat and clears its all-in, pass and winner
							// flags, so later counts and draws treat it as out.
							if( world.players[n].Bank<1) {
								world.players[n].setBusted();
								world.players[n].resetAllIn();
								world.players[n].resetPass();
								world.players[n].resetWinner();
							}
						}
						
						// See if there are only 1 player left
						int numActive=0;
						for( int n=0;n<6; n++)
							if( world.players[n].isBusted()==false )
								numActive++;
						// With one live seat or none, the game ends. GameOver is tested after
						// ShowDown in update, so it runs in this same frame.
						if( numActive<=1) {
							state= GameState.GameOver;
							return;
						}
						
						// Re-deal if there are enough players remaining
						for( int n=0;n<6;n++)
							for( int j=0;j<5;j++)
								world.Hand[n][j].Card=world.Deck[world.CurrentCard++];
						// The loop just before this one takes thirty more deck entries into hand
						// slots 0-4 of every seat. Ready then reshuffles, since CurrentCard is
						// above 1, and resetHand replaces these hands.
						for( int n=0;n<6;n++)	// reset the players betting for next hand
							world.players[n].Bet=0;
						// -1 marks an empty community slot, and both display methods skip it.
						for( int n=0;n<5;n++)
							world.Center[n]=-1;
						resetCheckedPlayers();
						state= GameState.Ready;

						return;

						
					}
				}
			}
		}
		else {	//Otherwise wait a while with all hands displayed, then settle the hand
			if(oneTime==false) {
				snapshotTime= System.nanoTime();
				oneTime=true;
			}
			else {
				// Waits delaytime*10, 3 s, with every hand on show before settling.
				if((System.nanoTime()-snapshotTime) > delaytime*10.0F) {
					oneTime=false;

					// calculate pot
					pot=0;
					// Unlike the Continue branch, bets are not capped at the smallest winning bet
					// here, and no achievements are recorded.
					for(int i=0; i< 6; i++)
						if( world.players[i].winner==false) {
							pot+=world.players[i].Bet;
							world.players[i].Bank=world.players[i].Bank-world.players[i].Bet;
							world.players[i].Winnings= -world.players[i].Bet;
						}
							
					// winner(s)
					if( tiedGame()) {
						int noWinners=0;
						for( int i=0; i<6; i++)
							if( world.players[i].winner)
								noWinners++;
						for( int i=0; i<6; i++)
							if( world.players[i].winner) {
								world.players[i].Bank=world.players[i].Bank+ pot/noWinners;
								world.players[i].Winnings= pot/noWinners;
							}
					}
					else {
						world.players[winningPlayer].Bank=world.players[winningPlayer].Bank+ pot;
						world.players[winningPlayer].Winnings= pot;
					}

					// set busted players
					for( int i=0; i<6; i++) {
						if( world.players[i].Bank<1) {
							world.players[i].setBusted();
							world.players[i].resetPass();
							world.players[i].resetWinner();
							world.players[i].resetAllIn();
						}
					}
					
					// See if there are only 1 player left
					int numActive=0;
					for( int i=0;i<6; i++)
						if( world.players[i].isBusted()==false )
							numActive++;
					if( numActive<=1) {
						state= GameState.GameOver;
						return;
					}
					
					
					// Re-deal if there are enough players remaining
					for( int i=0;i<6;i++)
						for( int j=0;j<5;j++)
							world.Hand[i][j].Card=world.Deck[world.CurrentCard++];
					for( int i=0;i<6;i++)	// reset the players betting for next hand
						world.players[i].Bet=0;
					for( int i=0;i<5;i++)
						world.Center[i]=-1;
				
					resetCheckedPlayers();
					state= GameState.Ready;
					
					return;
				}
			}
		}

	}


	/**
	 * True only when two or more seats carry the winner flag, so it has to run after
	 * getWinningPlayer has set the flags.
	 */
	private boolean tiedGame() {
		boolean result=true;
		
		int noWinners=0;
		for( int i=0; i<6; i++)
			if( world.players[i].winner)
				noWinners++;
		
		if(noWinners<=1)
			result= false;
			
		return result;
	}

	/**
	 * Final screen. It shows the ad banner on every frame and waits for Continue. Continue records
	 * the human's bank minus the starting bank as a leaderboard score, which is negative when the
	 * human ends below the start, then saves and returns to the menu.
	 */
	private void updateGameOver(List<TouchEvent> touchEvents) {
		int len= touchEvents.size();
		
		((Activity) AndroidGame.appContext).runOnUiThread(new Runnable() {
		       @Override
		       public void run() {

		    	   AndroidGame.adView.setVisibility(View.VISIBLE);

		       }
		    });
			
		for( int i=0;i<len;i++ ){
			TouchEvent event= touchEvents.get(i);
			if( event.type == TouchEvent.TOUCH_DOWN) {
				if( inBounds(event, 630, 300, 100, 80)) {
					if( Settings.soundEnabled)
						Assets.deal.play(1);
					
					//Add to leaderboard score
					Settings.addScore(world.players[PLAYER].Bank-world.DEFAULTBANK);
					Settings.save();
					
					state= GameState.Start;
					return;
				}
			}
		}
	}

	/**
	 * Draws a base layer each frame: the background, the table, and the Fold, Check, Raise, All In
	 * and Exit buttons in grey. It then draws the current state's layer, with moving cards on top.
	 * Betting states draw live buttons over the grey ones at the same places. Start, ShowDown and
	 * GameOver repaint the background first, which covers the base layer.
	 */
	@Override
	public void present(float deltaTime) {
		Graphics g= game.getGraphics();
		
		// Background
		g.drawPixmap(Assets.background, 0, 0);
		g.drawScaledPixmap(Assets.table, 10, 130, 970, 550);

		// Display Buttons 

		//Fold
		drawDisabledButton( 330, 630, "Fold");
		drawDisabledButton( 430, 630, "Check");
		drawDisabledButton( 545, 630, "Raise");
		drawDisabledButton( 660, 630, "All In");
		drawDisabledButton( 230, 630, "Exit");

		if( state== GameState.Start) drawStartUI();
		if( state== GameState.Ready) drawReadyUI();	
		if( state== GameState.Deal) drawDealUI();
		if( state== GameState.Raise) drawRaiseUI();
		if( state== GameState.Blind) drawBlindUI();
		if( state== GameState.PreFlop) drawPreFlopUI();
		if( state== GameState.Flop) drawFlopUI();
		if( state== GameState.FlopBet) drawFlopBetUI();
		if( state== GameState.Turn) drawTurnUI();
		if( state== GameState.TurnBet) drawTurnBetUI();
		if( state== GameState.River) drawRiverUI();
		if( state== GameState.RiverBet) drawRiverBetUI();
		if( state== GameState.ShowDown) drawShowDownUI(deltaTime);
		if( state== GameState.GameOver) drawGameOverUI();
		
		for(Card c: movingCard)
			c.draw(game);
		
	}
	
	/**
	 * Every icon comes from the one Assets.buttons sheet. Each call picks a 90 by 90 source region
	 * by its x offset and draws it where updateStart tests for touches.
	 */
	private void drawStartUI() {
		Graphics g= game.getGraphics();
		
		g.drawPixmap(Assets.background, 0, 0);
		g.drawPixmap(Assets.logo, 30, 85);
		g.drawText("Welcome to Texas Poker", 130, 270, Color.WHITE, 40);
		g.drawText(" This is a traditional Texas Poker game that pits you", 160, 300, Color.WHITE, 20);
		g.drawText(" against 5 computer players in a fast paced poker game", 160, 320, Color.WHITE, 20);
		g.drawText(" Press PLAY button to start a game", 160, 360, Color.WHITE, 20);
		      
		// Display Buttons 
		//Go
		g.drawPixmap(Assets.buttons,  150, 500, 500,0,90,90);
		//Ad Wall
		g.drawPixmap(Assets.buttons,  250, 500, 780,0,90,90);
		//Leaderboards
		g.drawPixmap(Assets.buttons,  350, 500, 190,0,90,90);
		//Help
		g.drawPixmap(Assets.buttons,  450, 500, 690,0,90,90);
		//Share
		g.drawPixmap(Assets.buttons,  550, 500, 870,0,90,90);
		//Exit
		g.drawPixmap(Assets.buttons,  650, 500, 595,0,90,90);
	
	}
	
	/**
	 * Draws nothing, so only present's base layer shows while Ready waits.
	 */
	private void drawReadyUI() {
	}
	private void drawBlindUI() {
	}
	/**
	 * Cards appear one at a time as updateDeal marks each one dealt.
	 */
	private void drawDealUI() {
		DisplayCurrentHand();
		return;
	}
	
	/**
	 * player is still the human seat here, because takeBets switched to Raise without advancing
	 * it. An amount button is drawn only when Bank minus Bet covers that amount.
	 */
	private void drawRaiseUI() {
		DisplayCurrentHand();


		// Drawn at 530,630, the spot updateRaise reads as Cancel.
		if( world.players[player].Bet<=getMaxBet())
			drawButton( 530, 630, "Raise");

		if( world.players[player].Bank-world.players[player].Bet>=100)
			drawButton( 50, 530, "100");
		if( world.players[player].Bank-world.players[player].Bet>=200)		
			drawButton( 150, 530, "200");
		if( world.players[player].Bank-world.players[player].Bet>=300)
			drawButton( 250, 530, "300");
		if( world.players[player].Bank-world.players[player].Bet>=400)
			drawButton( 350, 530, "400");
		if( world.players[player].Bank-world.players[player].Bet>=500)
			drawButton( 450, 530, "500");
		if( world.players[player].Bank-world.players[player].Bet>=600)
			drawButton( 550, 530, "600");
		if( world.players[player].Bank-world.players[player].Bet>=700)
			drawButton( 650, 530, "700");
		if( world.players[player].Bank-world.players[player].Bet>=800)
			drawButton( 750, 530, "800");
		if( world.players[player].Bank-world.players[player].Bet>=900)
			drawButton( 850, 530, "900");

		drawButton( 230, 630, "Exit");


		return;
	}

	/**
	 * Live buttons appear only on the human's turn, while that seat is neither busted nor passed.
	 * The middle button reads Check when the human's bet equals the highest bet and Call when it
	 * is below, matching the two tests takeBets makes for that spot. Raise and All In need Bet <=
	 * getMaxBet(), which holds because getMaxBet includes this seat's own bet. The other three
	 * betting draws repeat this logic.
	 */
	private void drawPreFlopUI() {
		DisplayCurrentHand();
		
		if( player==PLAYER && world.players[PLAYER].isBusted()==false && world.players[PLAYER].isPass()==false) {
			drawButton( 330, 630, "Fold");
			if( world.players[player].Bet== getMaxBet())
				drawButton( 430, 630, "Check");
			if( world.players[player].Bet< getMaxBet())
				drawButton( 430, 630, "Call ");
			if( world.players[player].Bet<= getMaxBet())
				drawButton( 545, 630, "Raise");
			if( world.players[player].Bet<= getMaxBet())
				drawButton( 660, 630, "All In");
		}
		drawButton( 230, 630, "Exit");

	}

	private void drawFlopUI() {
		DisplayCurrentHand();
		return;
	}
	
	private void drawFlopBetUI() {
		DisplayCurrentHand();
		
		if( player==PLAYER && world.players[PLAYER].isBusted()==false && world.players[PLAYER].isPass()==false) {
			drawButton( 330, 630, "Fold");
			if( world.players[player].Bet== getMaxBet())
				drawButton( 430, 630, "Check");
			if( world.players[player].Bet< getMaxBet())
				drawButton( 430, 630, "Call ");
			if( world.players[player].Bet<= getMaxBet())
				drawButton( 545, 630, "Raise");
			if( world.players[player].Bet<= getMaxBet())
				drawButton( 660, 630, "All In");
		}
		drawButton( 230, 630, "Exit");

	}

	private void drawTurnUI() {
		DisplayCurrentHand();
		return;
	}

	private void drawTurnBetUI() {
		DisplayCurrentHand();
		
		if( player==PLAYER && world.players[PLAYER].isBusted()==false && world.players[PLAYER].isPass()==false) {
			drawButton( 330, 630, "Fold");
			if( world.players[player].Bet== getMaxBet())
				drawButton( 430, 630, "Check");
			if( world.players[player].Bet< getMaxBet())
				drawButton( 430, 630, "Call ");
			if( world.players[player].Bet<= getMaxBet())
				drawButton( 545, 630, "Raise");
			if( world.players[player].Bet<= getMaxBet())
				drawButton( 660, 630, "All In");
		}
		drawButton( 230, 630, "Exit");

	}
	
	private void drawRiverUI() {
		DisplayCurrentHand();
		return;
	}

	private void drawRiverBetUI() {
		DisplayCurrentHand();
		
		if( player==PLAYER && world.players[PLAYER].isBusted()==false && world.players[PLAYER].isPass()==false) {
			drawButton( 330, 630, "Fold");
			if( world.players[player].Bet== getMaxBet())
				drawButton( 430, 630, "Check");
			if( world.players[player].Bet< getMaxBet())
				drawButton( 430, 630, "Call ");
			if( world.players[player].Bet<= getMaxBet())
				drawButton( 545, 630, "Raise");
			if( world.players[player].Bet<= getMaxBet())
				drawButton( 660, 630, "All In");
		}
		drawButton( 230, 630, "Exit");

	}
	
	/**
	 * Repaints background and table, shows every hand with the winners framed, and adds a banner
	 * naming the winners and their hand. Below that it shows a two-column table of each seat's
	 * Winnings, negative for losers.
	 */
	private void drawShowDownUI(float deltaTime) {
		Graphics g= game.getGraphics();
		int winningPlayer=0;
		String winnerString=" ";
		boolean plural=false;
		
		g.drawPixmap(Assets.background, 0, 0);
		g.drawScaledPixmap(Assets.table, 10, 130, 970, 550);
		
		DisplayCurrentWinningHand();

		g.drawBox(220, 80, 600, 60, Color.WHITE, Color.BLACK);
		
		int nowinners=0;
		// winnerString starts with a space. Seats 0 and 2 winning give " You, Name win with ", and
		// a lone seat 4 gives " Name wins with ". plural becomes true when the human wins or a
		// second winner is found.
		for( int i=0; i<6; i++) {
			if( world.players[i].winner) {
				winningPlayer=i;
				nowinners++;
				if( i==PLAYER) {
					winnerString+=( "You");
					plural=true;
				}
				else {
					if( nowinners>1) {
						plural=true;
						winnerString+=( ",");
					}
					winnerString+= " "+world.players[i].playerName;
				}
			}
		}
		if (plural)
			winnerString+=" win with ";
		else
			winnerString+=" wins with ";
		// The hand named is the last flagged seat's, taken from getWinningHand's own check order.
		g.drawText( winnerString+getWinningHand( winningPlayer), 230, 108, Color.RED, 30);

		g.drawBox(600, 530, 350, 150, Color.WHITE, Color.BLACK);
		
		// Seats 0-2 fill the left column and seats 3-5 the right, one row every 30 px starting at
		// y=580.
		for( int i=0; i<3; i++) {
			g.drawText( world.players[i].playerName, 605, i*30+580, Color.WHITE, 20);
			g.drawText( Integer.toString( world.players[i].Winnings), 710, i*30+580, Color.WHITE, 20 );
		}
		
		int k=0;
		for( int i=3; i<6; i++) {
			g.drawText( world.players[i].playerName, 775, k*30+580, Color.WHITE, 20);
			g.drawText( Integer.toString( world.players[i].Winnings), 890, k*30+580, Color.WHITE, 20 );
			k++;
		}
		
		drawButton( 400, 600, "Continue");
		drawButton( 230, 600, "Exit");


	}
	
	/**
	 * Lists the 13 achievement counters from Settings in a box drawn over the final table.
	 */
	private void drawGameOverUI() {
		Graphics g= game.getGraphics();
		
		g.drawPixmap(Assets.background, 0, 0);
		g.drawScaledPixmap(Assets.table, 10, 130, 970, 550);

		DisplayCurrentWinningHand();

		g.drawBox(220, 80, 350, 60, Color.WHITE, Color.BLACK);

		if(checkNumPlayers()==1) {
			getLastPlayer();
			g.drawText(" Your Achievements", 230, 108, Color.RED, 30);
		}
		
		g.drawBox(150, 130, 450, 400, Color.WHITE, Color.BLACK);
		for( int i=0; i< 13; i++) {
			g.drawText( Settings.AchievementStrings[i], 155, i*25+155, Color.WHITE, 20);
			g.drawText( " "+Settings.Achievements[i], 435, i*25+155, Color.WHITE, 20);
		}
		
		drawButton( 630, 300, "Continue");
	}
	
	/**
	 * Writes each seat's Ranking, which computerBet reads. Before the flop (state PreFlop, Deal or
	 * Blind) only the hole cards count; because checkHigh always returns true, a pocket pair gets
	 * PAIR*2 = 40 and any other two cards get HIGH+HIGH/2 = 15. After that, each seat gets the
	 * first category that matches, strongest first, over as many cards as getNumCards allows.
	 * Busted and passed seats end at 0.
	 */
	private void evaluate_hands() {
		if( state==GameState.PreFlop || state== GameState.Deal  || state==GameState.Blind) {
			for( int p=0;p<6;p++) {
				if( checkPreFlopHighPair(p))
					world.players[p].Ranking= PAIR*2;
				else if( checkPreFlopPair(p)) 	//ranking for a pair
					world.players[p].Ranking= PAIR;
				else if (checkHigh(p))
					world.players[p].Ranking= HIGH+HIGH/2;
				else if( checkPreFlopFlush(p))
					world.players[p].Ranking= HIGH;
				else if( checkPreFlopStraight(p))
					world.players[p].Ranking= HIGH;
				else 
					world.players[p].Ranking= (world.Hand[p][0].Card%13+world.Hand[p][1].Card%13)/2;
				Log.d("com.texas evaluate", "preflop ranking="+ world.players[p].Ranking);
			}
		}
		else {
			// Loop to evaluate the player's hands
			for( int p=0;p<6; p++) {
				
				// The order matters: weaker checks also pass for stronger hands, for example a
				// full house also satisfies checkPairs, so testing strongest first gives each seat
				// its best category.
				if( checkRoyalFlush(p))
					world.players[p].Ranking= ROYALFLUSH;
				else if( checkStraightFlush(p))		//ranking for a Straight Flush
					world.players[p].Ranking= STRAIGHTFLUSH;
				else if( checkFours(p))		//ranking for a Fours
					world.players[p].Ranking= FOURS;
				else if( checkFullHouse(p))		//ranking for a Full House
					world.players[p].Ranking= FULLHOUSE;
				else if( checkFlush(p))		//ranking for a Flush
					world.players[p].Ranking= FLUSH;
				else if( checkStraight(p))		//ranking for a Straight
					world.players[p].Ranking= STRAIGHT;
				else if( checkThrees(p)) 	//ranking for Three
					world.players[p].Ranking= THREES;
				else if( checkTwoPairs(p)) 	//ranking for Two Pairs
					world.players[p].Ranking= TWOPAIRS;
				else if( checkPairs(p)) 	//ranking for a pair
					world.players[p].Ranking= PAIR;
				else if( checkHigh(p))
					world.players[p].Ranking= HIGH;
				
			}
		}
		
		//reset ranking for players that are busted or pass
		for(int i=0;i<6;i++) {
			if( world.players[i].isBusted() || world.players[i].isPass())
				world.players[i].Ranking=0;
		}
	}


	/**
	 * Scans seats 0-5, skipping busted and passed ones. wPlayer is the current leader and
	 * highestRank its category. A better category clears every winner flag. The same category runs
	 * the tie-breaker against wPlayer only, and an exact tie flags both, so several seats can end
	 * up flagged. A seat that beats wPlayer beats every seat tied with it, so it clears every flag
	 * too. Returns the last leader.
	 */
	private int getWinningPlayer() {
		/* Order of hierarchy for Poker
		 * 1) High Card to pair
		 * 2) One Pair to Two Pair
		 * 3) Two Pair to Three of a Kind
		 * 4) Three of a Kind to Straight
		 * 5) Straight to Flush
		 * 6) Flush to Full House
		 * 7) Full House to Four of a Kind
		 * 8) Four of a Kind to Straight Flush
		 * 9) Straight Flush to Royal Flush*
		 */
		int wPlayer=0;
		// A scanned seat's category comes from the same check order as evaluate_hands, and
		// checkHigh accepts any hand, so each scanned seat enters exactly one of the branches
		// below.
		int highestRank=0;
		for( int x=0;x<6;x++) {	//loop through players to see who's won
			if( world.players[x].isBusted()==false && world.players[x].isPass()==false) {
					if( checkRoyalFlush(x)) {
						if( highestRank<ROYALFLUSH) {	//new winner is found
							highestRank=ROYALFLUSH;
							resetWinningPlayers();
							world.players[x].winner=true;
							wPlayer=x;
						}
						else if( highestRank==ROYALFLUSH) {
							// Two royal flushes always tie; nothing further is compared.
							world.players[wPlayer].winner=true;
							world.players[x].winner=true;
						}
					}
					else if( checkStraightFlush(x)) {
						if( highestRank<STRAIGHTFLUSH ) {	//new winner is found
							highestRank=STRAIGHTFLUSH;
							resetWinningPlayers();
							world.players[x].winner=true;
							wPlayer=x;
						}
						else if( highestRank==STRAIGHTFLUSH ) {
							if (whichHighStraightFlush(x)>whichHighStraightFlush(wPlayer)) {	//Current player has a superior Straight Flush
								resetWinningPlayers();
								world.players[x].winner=true;
								wPlayer=x;
							}
							else if( whichHighStraightFlush(x)==whichHighStraightFlush(wPlayer) ) { // Tied Straight Flush
								world.players[wPlayer].winner=true;
								world.players[x].winner=true;
							}
						}
					}
					else if( checkFours( x )) {
						if( highestRank<FOURS ) {
							highestRank=FOURS;
							resetWinningPlayers();
							world.players[x].winner=true;
							wPlayer=x;
						}
						else if( highestRank==FOURS ) {
							if (whichHighFours(x)>whichHighFours(wPlayer)) {	//Current player has a superior Fours
								resetWinningPlayers();
								world.players[x].winner=true;
								wPlayer=x;
							}
							else if( whichHighFours(x)==whichHighFours(wPlayer) ) { // Tied Fours
								world.players[wPlayer].winner=true;
								world.players[x].winner=true;
							}
						}
					}
					else if( checkFullHouse(x)) {
						if( highestRank<FULLHOUSE) {	//new winner is found
							highestRank=FULLHOUSE;
							resetWinningPlayers();
							world.players[x].winner=true;
							wPlayer=x;
						}
						else if( highestRank==FULLHOUSE) {	// Check who has highest for optimum Full House
							// whichHighFullHouse compares both seats at once and returns -1 for a
							// draw, or the index of the better seat.
							int checkPlayer= whichHighFullHouse(x, wPlayer);
								if( checkPlayer==-1) {	//player draw
									world.players[wPlayer].winner=true;
									world.players[x].winner=true;
								}
								else {
									if( checkPlayer==x)	// x beats every seat tied with wPlayer
										resetWinningPlayers();
									// When wPlayer itself wins, this sets its flag again and
									// leaves the flags of seats already tied with it in place.
									world.players[checkPlayer].winner=true;
									wPlayer=checkPlayer;
								}
						}
					}
					else if ( checkFlush(x))  {	//ranking for a Flush
						if( highestRank<FLUSH ) {	//new winner is found
							highestRank=FLUSH;
							resetWinningPlayers();
							world.players[x].winner=true;
							wPlayer=x;
						}
						else if( highestRank==FLUSH) {
							int checkPlayer= whichHighFlush(x, wPlayer);
							if( checkPlayer==-1) {	//player draw
								world.players[wPlayer].winner=true;
								world.players[x].winner=true;
							}
							else {
								if( checkPlayer==x)	// x beats every seat tied with wPlayer
									resetWinningPlayers();
								world.players[checkPlayer].winner=true;
								wPlayer=checkPlayer;
							}
						}
					}
					else if( checkStraight(x)) {
						if( highestRank<STRAIGHT ) {	//new winner is found
							highestRank=STRAIGHT;
							resetWinningPlayers();
							world.players[x].winner=true;
							wPlayer=x;
						}
						else if( highestRank==STRAIGHT ) {
							int checkPlayer= whichHighStraight(x, wPlayer);
							if( checkPlayer==-1) {	//player draw
								world.players[wPlayer].winner=true;
								world.players[x].winner=true;
							}
							else {
								if( checkPlayer==x)	// x beats every seat tied with wPlayer
									resetWinningPlayers();
								world.players[checkPlayer].winner=true;
								wPlayer=checkPlayer;
							}
						}
						
					}
					else if ( checkThrees(x))  {	//ranking for Three
						if( highestRank<THREES) {	//new winner is found
							highestRank=THREES;
							resetWinningPlayers();
							world.players[x].winner=true;
							wPlayer=x;
						}
						else if( highestRank==THREES) {
							if (whichThrees(x)>whichThrees(wPlayer)) {	// Current player has a superior Three
								resetWinningPlayers();
								world.players[x].winner=true;
								wPlayer=x;
							}
							else if( whichThrees(x)==whichThrees(wPlayer) ) { // Tied Three
								// Equal threes fall back to whichHigh, which reads only the two
								// hole cards, so the kicker is the best hole card.
								if(whichHigh(x)>whichHigh(wPlayer)) {
									resetWinningPlayers();
									world.players[x].winner=true;
									wPlayer=x;
								}
								else if(whichHigh(x)==whichHigh(wPlayer) ) {
									world.players[wPlayer].winner=true;
									world.players[x].winner=true;
								}
							}
						}		
					}
					else if ( checkTwoPairs(x))  {	//ranking for Two Pairs
						if( highestRank<TWOPAIRS) {	//new winner is found
							highestRank=TWOPAIRS;
							resetWinningPlayers();
							world.players[x].winner=true;
							wPlayer=x;
						}
						else if( highestRank==TWOPAIRS) {
							if (whichPair(x)>whichPair(wPlayer)) {	// Current player has a superior pair
								resetWinningPlayers();
								world.players[x].winner=true;
								wPlayer=x;
							}
							else if( whichPair(x)==whichPair(wPlayer) ) { // Tied pair
								if( secondRankedPair(x)>secondRankedPair(wPlayer) ) {	// check who has higher second pair
									resetWinningPlayers();
									world.players[x].winner=true;
									wPlayer=x;
								}
								else if( secondRankedPair(x)==secondRankedPair(wPlayer) ) {	// Players are still even
									if(whichHigh(x)>whichHigh(wPlayer)) {	//see who has higher kicker
										resetWinningPlayers();
										world.players[x].winner=true;
										wPlayer=x;
									}
									else if(whichHigh(x)==whichHigh(wPlayer) ) {
										world.players[wPlayer].winner=true;
										world.players[x].winner=true;
									}
								}
							}
						}		
					}
					else if( checkPairs(x)) {	//ranking for a pair
						if( highestRank<PAIR) {	//new winner is found
							resetWinningPlayers();
							world.players[x].winner=true;
							wPlayer=x;
							highestRank=PAIR;
						}
						else if( highestRank==PAIR) {	//tied
							if( whichPair(x)>whichPair(wPlayer)) {	// new player has a superior pair
								resetWinningPlayers();
								world.players[x].winner=true;	//new winner found
								wPlayer=x;
							}
							else if( whichPair(x)==whichPair(wPlayer)) {	// tied pair players
								if (whichHigh(x)>whichHigh(wPlayer)) {	// check for highest kicker
									resetWinningPlayers();
									world.players[x].winner=true;	//new winner found
									wPlayer=x;
								}	
								else if( whichHigh(x)==whichHigh(wPlayer) ) {
									// The last tie-break compares the sums of the two hole-card
									// codes. The codes include the suit range, so equal ranks can
									// still differ: 5 and 18 sum to 23, while 31 and 44, the same
									// ranks, sum to 75.
									if( (world.Hand[x][0].Card+world.Hand[x][1].Card) > (world.Hand[wPlayer][0].Card+world.Hand[wPlayer][1].Card)){ //2nd kicker
										resetWinningPlayers();
										world.players[x].winner=true;	//new winner found
										wPlayer=x;								
									}
									else if( (world.Hand[x][0].Card+world.Hand[x][1].Card) == (world.Hand[wPlayer][0].Card+world.Hand[wPlayer][1].Card)){	//still tied
										world.players[wPlayer].winner=true;
										world.players[x].winner=true;
									}
								}
							}
						}
					}
					else if(checkHigh(x)) {
						if( highestRank<HIGH) {
							resetWinningPlayers();
							world.players[x].winner=true;
							wPlayer=x;
							highestRank=HIGH;
						}
						else if( highestRank==HIGH) {
							if (whichHigh(x)>whichHigh(wPlayer)) {
								resetWinningPlayers();
								world.players[x].winner=true;
								wPlayer=x;
							}
							else if( whichHigh(x)==whichHigh(wPlayer)) {
								world.players[wPlayer].winner=true;
								world.players[x].winner=true;
							}
						}
					}
			}
		
		}
		
		// Sets wPlayer's flag even if no seat was scanned; in that case seat 0 is returned and
		// flagged.
		world.players[wPlayer].winner=true;
		return wPlayer;
	}

	private void resetWinningPlayers() {
		for( int i=0;i<6;i++)
			world.players[i].winner=false;
	}

	/* ************** These Help functions to calc winner if they have same highest player value ***************** */
	
	private int whichHigh( int iPlayer) {
		// Highest rank among the two hole cards only, with rank 0 counted as 13, so the result is
		// 1 to 13. Hole cards 14 and 38 have ranks 1 and 12 and give 12; any rank-0 card gives 13.
		int Card[]= new int[15];	//zero element not used
		int tHand[]= new int[7];
		int retHigh=0;
		tHand[0]=world.Hand[iPlayer][0].Card;
		tHand[1]=world.Hand[iPlayer][1].Card;

		for( int count=0;count<2; count++) {
			if( tHand[count]%13==0)
				Card[13]++;
			else
				Card[tHand[count]%13]++;
		}
	
		for( int count=13;count>=0; count--) {
			if( Card[count]>0) {
				retHigh=count;
				break;
			}
		}

		return retHigh;
	}

	/**
	 * Builds each seat's rank counts with rank 0 at both 0 and 13, then scans downward. At the
	 * fifth consecutive rank present it records count+5, one above the run's top index, so only
	 * the highest run counts. Ranks 9-13 give 14 and ranks 0-4 give 5. Equal values return -1;
	 * otherwise the seat with the larger value is returned.
	 */
	private int whichHighStraight(int iPlayer1, int iPlayer2) {
		int CountStraight=0;
		int Card[]= new int[14];
		int tHand[]= new int[7];
		int highCard1=0, highCard2=0;
	
		tHand[0]=world.Hand[iPlayer1][0].Card;
		tHand[1]=world.Hand[iPlayer1][1].Card;
		tHand[2]=world.Center[0];
		tHand[3]=world.Center[1];
		tHand[4]=world.Center[2];
		tHand[5]=world.Center[3];
		tHand[6]=world.Center[4];
		
		// Loop through to check for straight
		for( int count=0; count<getNumCards(); count++) {
			if( tHand[count]%13==0) {
				Card[0]++;
				Card[13]++;
			}
			else
				Card[tHand[count]%13]++;
		}
		for( int count=13;count>=0; count--) {
			if( Card[count]>0) {
				if(++CountStraight==5) {	// the top five of a longer run
					highCard1= count+5;
				}
			}
			else {
				CountStraight=0;
			}
		}

		
		// initialise for 2nd player
		Card= new int[14];
		CountStraight=0;
		tHand[0]=world.Hand[iPlayer2][0].Card;
		tHand[1]=world.Hand[iPlayer2][1].Card;
		tHand[2]=world.Center[0];
		tHand[3]=world.Center[1];
		tHand[4]=world.Center[2];
		tHand[5]=world.Center[3];
		tHand[6]=world.Center[4];
		
		// Loop through to check for straight
		for( int count=0; count<getNumCards(); count++) {
			if( tHand[count]%13==0) {
				Card[0]++;
				Card[13]++;
			}
			else
				Card[tHand[count]%13]++;
		}
		for( int count=13;count>=0; count--) {
			if( Card[count]>0) {
				if(++CountStraight==5) {	// the top five of a longer run
					highCard2= count+5;
				}
			}
			else {
				CountStraight=0;
			}
		}

		if(highCard1>highCard2)
			return iPlayer1;
		else if(highCard1==highCard2)	// equal straights draw
			return -1;
		else {
			return iPlayer2;
		}
		
	}

	/**
	 * Takes the flush suit from iPlayer1's cards. Each seat's hole cards of that suit are kept by
	 * code and the others count as 0. Each pair is sorted high first, then compared on the higher
	 * card and then the lower, with -1 when both match. Within one suit a higher code is a higher
	 * rank, and the rank-0 card has the lowest code. Example: a hearts flush, seat A holding 45
	 * and 20 gives [45,0], seat B holding 50 and 41 gives [50,41], and 50 > 45 makes B the winner.
	 */
	private int whichHighFlush(int iPlayer1, int iPlayer2) {
		int CountSpades=0;
		int CountHearts=0;
		int CountDiamonds=0;
		int CountClubs=0;
		int result=-1;
		
		int tHand[]= new int[7];
		int player1[]=new int[2];
		int player2[]=new int[2];
		
		tHand[0]=world.Hand[iPlayer1][0].Card;
		tHand[1]=world.Hand[iPlayer1][1].Card;
		tHand[2]=world.Center[0];
		tHand[3]=world.Center[1];
		tHand[4]=world.Center[2];
		tHand[5]=world.Center[3];
		tHand[6]=world.Center[4];
		for( int count=0; count<getNumCards(); count++) {
			if( isClubs(tHand[count])) 
				CountClubs++;
			if( isHearts(tHand[count])) 
				CountHearts++;
			if( isDiamonds(tHand[count])) 
				CountDiamonds++;
			if( isSpades(tHand[count])) 
				CountSpades++;
		}
		
		// Lets now find which high cards of suit apply (assume more than one suit may apply)
		
		if( CountClubs>=5) {
			for( int count=0;count<2;count++) {
				if( world.Hand[iPlayer1][count].isClubs())
					player1[count]=world.Hand[iPlayer1][count].Card;
				else
					player1[count]=0;
				if( world.Hand[iPlayer2][count].isClubs())
					player2[count]=world.Hand[iPlayer2][count].Card;
				else
					player2[count]=0;
			}
			
		}
		if( CountSpades>=5) {
			for( int count=0;count<2;count++) {
				if( world.Hand[iPlayer1][count].isSpades())
					player1[count]=world.Hand[iPlayer1][count].Card;
				else
					player1[count]=0;
				if( world.Hand[iPlayer2][count].isSpades())
					player2[count]=world.Hand[iPlayer2][count].Card;
				else
					player2[count]=0;
			}
		}
		if( CountDiamonds>=5) {
			for( int count=0;count<2;count++) {
				if( world.Hand[iPlayer1][count].isDiamonds())
					player1[count]=world.Hand[iPlayer1][count].Card;
				else
					player1[count]=0;
				if( world.Hand[iPlayer2][count].isDiamonds())
					player2[count]=world.Hand[iPlayer2][count].Card;
				else
					player2[count]=0;
			}
		}
		if( CountHearts>=5) {
			for( int count=0;count<2;count++) {
				if( world.Hand[iPlayer1][count].isHearts())
					player1[count]=world.Hand[iPlayer1][count].Card;
				else
					player1[count]=0;
				if( world.Hand[iPlayer2][count].isHearts())
					player2[count]=world.Hand[iPlayer2][count].Card;
				else
					player2[count]=0;
			}
		}
		
		// put the higher card first for each player
		if( player1[1]>player1[0]) {
			int temp= player1[0];
			player1[0]=player1[1];
			player1[1]=temp;
		}
		if( player2[1]>player2[0]) {
			int temp= player2[0];
			player2[0]=player2[1];
			player2[1]=temp;
		}
		
		// result starts as iPlayer1 and changes only when player2's cards are at least as high.
		result= iPlayer1;
		// check if player1 or player2 is the winner
		if( player1[0]<=player2[0]) {
			if( player1[0]==player2[0]) {
				if( player1[1]<=player2[1]) {
					if( player1[1]==player2[1])
						result=-1;
					else
						result=iPlayer2;
				}
			}
			else
				result=iPlayer2;
		}

		return result;
	}

	/**
	 * Counts ranks with rank 0 at index 0 only. For each seat it keeps the highest rank held three
	 * times and the highest held twice, then compares threes and then pairs, returning -1 on a
	 * full match. Threes at 7 with a pair at 2, against threes at 7 with a pair at 4, return the
	 * second seat.
	 */
	private int whichHighFullHouse(int iPlayer1, int iPlayer2) {
		int CountPairs=0;
		int CountThrees=0;
		int result=-1;
		
		int Card[]= new int[14];
		int tHand[]= new int[7];
		int player1Threes=0,player1Twos=0,player2Threes=0,player2Twos=0;
		tHand[0]=world.Hand[iPlayer1][0].Card;
		tHand[1]=world.Hand[iPlayer1][1].Card;
		tHand[2]=world.Center[0];
		tHand[3]=world.Center[1];
		tHand[4]=world.Center[2];
		tHand[5]=world.Center[3];
		tHand[6]=world.Center[4];
		
		// Loop through to check for a Full House for player 1
		for( int count=0;count<getNumCards(); count++) {
			if( tHand[count]%13==0) {
				Card[0]++;
			}
			else
				Card[tHand[count]%13]++;
		}
	
		for( int count=0;count<14; count++) {
			if( Card[count]==2) {
				player1Twos=count;
				CountPairs++;
			}
			if( Card[count]==3) {
				player1Threes=count;
				CountThrees++;
			}
		}
		
		
		Card= new int[14];
		tHand[0]=world.Hand[iPlayer2][0].Card;
		tHand[1]=world.Hand[iPlayer2][1].Card;
		tHand[2]=world.Center[0];
		tHand[3]=world.Center[1];
		tHand[4]=world.Center[2];
		tHand[5]=world.Center[3];
		tHand[6]=world.Center[4];
		
		// Loop through to check for a Full House for player 2
		for( int count=0; count<getNumCards(); count++) {
			if( tHand[count]%13==0) {
				Card[0]++;
			}
			else
				Card[tHand[count]%13]++;
		}
	
		for( int count=0;count<14; count++) {
			if( Card[count]==2) {
				player2Twos=count;
				CountPairs++;
			}
			if( Card[count]==3) {
				player2Threes=count;
				CountThrees++;
			}
		}
		
		//Compare the Threes first, then the pairs
		result=iPlayer1;		// Player 1 wins unless player 2 is higher or equal
		if(player1Threes<=player2Threes) {
			if( player1Threes==player2Threes) {
				if( player1Twos<=player2Twos) {
					if(player1Twos==player2Twos) {
						result=-1;
					}
					else
						result=iPlayer2;
				}
			}
			else {
				result=iPlayer2;
			}
		}
		
		return result;
	}

	/**
	 * The rank held four times, or 0 when there is none. Rank 0 is counted at both 0 and 13 and
	 * the upward scan keeps the last match, so four rank-0 cards return 13, above any other four.
	 */
	private int whichHighFours(int iPlayer) {
		int CountFours=0;
		int Card[]= new int[14];
		int tHand[]= new int[7];
		int whichFour=0;
	
		tHand[0]=world.Hand[iPlayer][0].Card;
		tHand[1]=world.Hand[iPlayer][1].Card;
		tHand[2]=world.Center[0];
		tHand[3]=world.Center[1];
		tHand[4]=world.Center[2];
		tHand[5]=world.Center[3];
		tHand[6]=world.Center[4];
		
		// Loop through to check for a Four
		for( int count=0; count<getNumCards(); count++) {
			if( tHand[count]%13==0) {
				Card[0]++;
				Card[13]++;
			}
			else
				Card[tHand[count]%13]++;
		}

		for( int count=0;count<14; count++) {
			if( Card[count]==4) {
				whichFour=count;
				CountFours++;
				
			}
		}
		return whichFour;
	}

	/**
	 * Same downward scan as whichHighStraight for one seat. It counts ranks across every suit, so
	 * it returns one above the top of the highest straight among all the seat's cards.
	 */
	private int whichHighStraightFlush(int iPlayer) {
		int CountStraight=0;
		int Card[]= new int[14];
		int tHand[]= new int[7];
		int highCard1=0;
	
		tHand[0]=world.Hand[iPlayer][0].Card;
		tHand[1]=world.Hand[iPlayer][1].Card;
		tHand[2]=world.Center[0];
		tHand[3]=world.Center[1];
		tHand[4]=world.Center[2];
		tHand[5]=world.Center[3];
		tHand[6]=world.Center[4];
		
		// Loop through to check for straight
		for( int count=0; count<getNumCards(); count++) {
			if( tHand[count]%13==0) {
				Card[0]++;
				Card[13]++;
			}
			else
				Card[tHand[count]%13]++;
		}
		for( int count=13;count>=0; count--) {
			if( Card[count]>0) {
				if(++CountStraight==5) {	// the top five of a longer run
					highCard1= count+5;
				}
			}
			else {
				CountStraight=0;
			}
		}

		return highCard1;
	}

	/**
	 * The second highest rank held twice, with rank 0 counted as 13: the first pair below the top
	 * pair. Pairs at 12, 8 and 3 give 8; pairs at 12 and 8 give 8; a single pair gives 0.
	 */
	private int secondRankedPair(int iPlayer) {
		int Card[]= new int[15];	//zero element not used
		int tHand[]={world.Hand[iPlayer][0].Card,world.Hand[iPlayer][1].Card,world.Center[0],world.Center[1],world.Center[2],world.Center[3],world.Center[4]};
		int retPair=0;
		
		// Count cards by rank
		for( int count=0;count<getNumCards(); count++) {
			if( tHand[count]%13==0) {
				Card[13]++;
			}
			else
				Card[tHand[count]%13]++;
		}
	
		for( int count=14;count>=0; count--) {
			if( Card[count]==2) {
				for( int y=count-1;y>=0; y--) {
					if( Card[y]==2) {
						return y;
					}
				}
			}
		}

		return retPair;
	}

	private int rankedHighSuit(int iPlayer) {
		int Card[]= new int[15];	//zero element not used
		int tHand[]= new int[7];
		int retHigh=0;
		tHand[0]=world.Hand[iPlayer][0].Card;
		tHand[1]=world.Hand[iPlayer][1].Card;
		for( int count=0;count<getNumCards(); count++) {
			if( tHand[count]%13==0)
				Card[13]++;
			else
				Card[tHand[count]%13]++;
		}
	
		for( int count=14;count>=0; count--) {
			if( Card[count]>1) {
				retHigh=count;
				break;
			}
		}
		if( world.Hand[iPlayer][0].Card==retHigh ) {
			if(world.Hand[iPlayer][0].isHearts())
				retHigh=4;
			else if(world.Hand[iPlayer][0].isDiamonds())
				retHigh=3;
			else if(world.Hand[iPlayer][0].isClubs())
				retHigh=2;
			else if(world.Hand[iPlayer][0].isSpades())
				retHigh=1;
		}
		else {
			if(world.Hand[iPlayer][1].isHearts())
				retHigh=4;
			else if(world.Hand[iPlayer][1].isDiamonds())
				retHigh=3;
			else if(world.Hand[iPlayer][1].isClubs())
				retHigh=2;
			else if(world.Hand[iPlayer][1].isSpades())
				retHigh=1;
		}
		return retHigh;
	}

	/**
	 * Highest rank held exactly three times, with rank 0 counted as 13, or 0 when there is none.
	 * Index 14 is never filled, so the scan effectively starts at 13.
	 */
	private int whichThrees(int iPlayer) {
		int Card[]= new int[15];	//zero element not used
		int tHand[]={world.Hand[iPlayer][0].Card,world.Hand[iPlayer][1].Card,world.Center[0],world.Center[1],world.Center[2],world.Center[3],world.Center[4]};
		int retThree=0;
		
		// Count cards by rank
		for( int count=0;count<getNumCards(); count++) {
			if( tHand[count]%13==0) {
				Card[13]++;
			}
			else
				Card[tHand[count]%13]++;
		}
	
		for( int count=14;count>=0; count--) {
			if( Card[count]==3) {
				retThree=count;
				break;
			}
		}
		return retThree;
	}

	/**
	 * Highest rank held exactly twice, with rank 0 counted as 13: pairs at 4 and 11 give 11. A
	 * rank held three times does not count as a pair here.
	 */
	private int whichPair(int iPlayer) {
		int Card[]= new int[15];	//zero element not used
		int tHand[]={world.Hand[iPlayer][0].Card,world.Hand[iPlayer][1].Card,world.Center[0],world.Center[1],world.Center[2],world.Center[3],world.Center[4]};
		int retPair=0;
		
		// Count cards by rank
		for( int count=0;count<getNumCards(); count++) {
			if( tHand[count]%13==0) {
				Card[13]++;
			}
			else
				Card[tHand[count]%13]++;
		}
	
		for( int count=14;count>=0; count--) {
			if( Card[count]==2) {
				retPair=count;
				break;
			}
		}
		
		return retPair;
	}
	/* ************** End of help functions to calc winner if they have same highest player value ***************** */
	
	private int getHighestPlayerRanking() {
		int maxRank=0;
		
		for( int p=0;p<6;p++) {
			if( checkRoyalFlush(p))
				maxRank= ROYALFLUSH;
			else if( checkStraightFlush(p))		//ranking for a Straight Flush
				maxRank= STRAIGHTFLUSH;
			else if( checkFours(p))		//ranking for a Fours
				maxRank= FOURS;
			else if( checkFullHouse(p))		//ranking for a Full House
				maxRank= FULLHOUSE;
			else if( checkFlush(p))		//ranking for a Flush
				maxRank= FLUSH;
			else if( checkStraight(p))		//ranking for a Straight
				maxRank= STRAIGHT;
			else if( checkThrees(p)) 	//ranking for Three
				maxRank= THREES;
			else if( checkTwoPairs(p)) 	//ranking for Two Pairs
				maxRank= TWOPAIRS;
			else if( checkPairs(p)) 	//ranking for a pair
				maxRank= PAIR;
			else if( checkHigh(p))
				maxRank= HIGH;
		}
		
		return maxRank;
	}
	
	/**
	 * Replaces five hand slots per seat with fresh hands holding card 0, neither dealt nor
	 * declared. Only slots 0 and 1 are drawn and evaluated.
	 */
	private void resetHand() {
		for( int i=0;i<6;i++) {
			for( int j=0;j<5;j++) {
				world.Hand[i][j]= new playerHand();
				world.Hand[i][j].Card=0;
				world.Hand[i][j].resetDealt();
				world.Hand[i][j].resetDeclared();
			}
		}
	}

	// Draw all hands with the winners highlighted and Display center cards
	private void DisplayCurrentWinningHand() {
		// Winners get a red frame. Their declared cards, like the human's, are drawn unrotated and
		// 85 px apart; other declared cards keep their seat's rotation, and undeclared ones show
		// Assets.drop.
		Graphics g= game.getGraphics();
		drawPlayers();
		// draw out rectangles around the winners
		for( int i=0;i<6;i++) {
			if( world.players[i].isBusted()==false && world.players[i].winner) {
				g.drawRect(world.players[i].displayX-2, world.players[i].displayY-2, 80*2+10, 110, Color.RED);
			}
		}
		
		for( int i=0;i<6;i++) {
			if( world.players[i].isBusted()==false) {	//only draw players that are not busted
				for( int c=0;c<2;c++) {
					if( world.Hand[i][c].isDealt()) {
						if( world.Hand[i][c].isDeclared()) {
							if(i==PLAYER || world.players[i].winner)
								g.drawScaledPixmap( Assets.cardImage[world.Hand[i][c].Card], c*85+world.players[i].displayX, world.players[i].deltaY*c + world.players[i].displayY, 80, 100 );
							else
								g.drawScaledRotatedPixmap( Assets.cardImage[world.Hand[i][c].Card], world.players[i].deltaX*c + world.players[i].displayX ,  world.players[i].deltaY*c + world.players[i].displayY , 80, 110, world.players[i].rotate);
							
						}
						else
							g.drawScaledRotatedPixmap( Assets.drop, world.players[i].deltaX*c + world.players[i].displayX ,  world.players[i].deltaY*c + world.players[i].displayY , 80, 110, world.players[i].rotate);
					}
				}
			}
		}
		
		//draw rectangles for center cards
		for(  int i=0;i<5;i++) {
			// Five outlines 80 px apart starting at x=300; a slot holding -1 gets its outline but
			// no card.
			g.drawRect(i*80+300, 350, 80, 110 ,Color.BLACK);
		}
		
		//draw center (community) cards for the hand
		for(  int i=0;i<5;i++)
			if(world.Center[i]!=-1)
				g.drawScaledPixmap(Assets.cardImage[ world.Center[i]],  i*80+300, 350, 75, 110);

		for(int i=0;i<6;i++) {
			if( world.players[i].isBusted()) {
				if( i==PLAYER)
					g.drawScaledRotatedPixmap(Assets.busted, world.players[i].displayX, world.players[i].displayY, 80*2, 100, world.players[i].rotate);
				else
					g.drawScaledRotatedPixmap(Assets.busted, world.players[i].displayX, world.players[i].displayY, 90, 60, world.players[i].rotate);
			}
		}
		
		// Computer seats get callouts, names and a Bet/Bank line above their cards; the human's
		// Bet/Bank sits to the right of its cards, and busted seats show no amounts.
		for( int i=0;i<6;i++) {
			if(i!=PLAYER)
				drawCallOut(i);

			// Display player bank and amount bet
			if( i!=PLAYER) {
				g.drawText( world.players[i].playerName, world.players[i].nameX, world.players[i].nameY, Color.WHITE, 20);
				if(world.players[i].isBusted()==false)
					g.drawText( world.players[i].Bet+"/"+world.players[i].Bank, world.players[i].displayX+100, world.players[i].displayY-10, Color.WHITE, 20);
			}
			else {
				if(world.players[i].isBusted()==false)
					g.drawText( world.players[i].Bet+"/"+world.players[i].Bank, world.players[i].displayX+180, world.players[i].displayY+10, Color.WHITE, 20);
			}
			
		}
	}

	/**
	 * In-hand view used by the deal and betting draws. The seat in player gets a red frame while
	 * it is still in and grey outlines once it has passed; outside the betting steps, every live
	 * seat gets plain outlines. Then come the hole cards, community cards, dealer marker, busted
	 * overlays, bet chips, callouts and Bet/Bank text, drawn in that order.
	 */
	private void DisplayCurrentHand() {
		// Display Player's and Center cards.

		Graphics g= game.getGraphics();
		drawPlayers();
		
		//draw rectangles around the players' cards
		for( int i=0;i<6;i++) {
			if( world.players[i].isBusted()==false ) {
				// No turn frame during Blind, Ready, Deal or ShowDown, when player is moved by
				// dealing rather than betting.
				if( player==i && state!=GameState.Blind && state!=GameState.Ready && state!=GameState.Deal && state!=GameState.ShowDown) {	//Indicate whose turn it is
					if(world.players[i].isPass()==false) {	// To indicate that player is actively playing (hand not busted or passed)
						if( i==PLAYER)	// draw larger red square IF it is their turn
							g.drawRect(world.players[i].displayX-2, world.players[i].displayY-2, 80*2+10, 110 ,Color.RED);
						else		 
							g.drawRect(world.players[i].displayX-2, world.players[i].displayY-2, 80+65, 110+5 ,Color.RED);
					}
					else {
						if( i==PLAYER) {
							g.drawRect(world.players[i].displayX-2, world.players[i].displayY-2, 80, 110 ,Color.DKGRAY);
							g.drawRect(world.players[i].displayX-2+90, world.players[i].displayY-2, 80, 110 ,Color.DKGRAY);
						}
						else {
							g.drawRect(world.players[i].displayX-2, world.players[i].displayY-2, 80, 110 ,Color.DKGRAY);
							g.drawRect(world.players[i].displayX-2+world.players[i].deltaX, world.players[i].displayY-2, 80, 110 ,Color.DKGRAY);
						}
					}
				}
				else {
					if( i==PLAYER) {	//draw outlines for displaying cards differently between players (human larger)
						g.drawRect(world.players[i].displayX-2, world.players[i].displayY-2, 80, 120 ,Color.DKGRAY);
						g.drawRect(world.players[i].displayX-2+90, world.players[i].displayY-2, 80, 120 ,Color.DKGRAY);
					}
					else {
						g.drawRect(world.players[i].displayX-2, world.players[i].displayY-2, 90, 120 ,Color.DKGRAY);
						g.drawRect(world.players[i].displayX-2+world.players[i].deltaX, world.players[i].displayY-2, 90, 120 ,Color.DKGRAY);
					}
				}
			}
		}
		
		for( int i=0;i<6;i++) {
			if( world.players[i].isBusted()==false) {	//only draw players that are not busted
				for( int c=0;c<2;c++) {
					if( world.Hand[i][c].isDealt()) {
						if( world.Hand[i][c].isDeclared()) {
							if(i==PLAYER) // human player's cards are drawn unrotated
								g.drawScaledPixmap( Assets.cardImage[world.Hand[i][c].Card], world.players[i].deltaX*c + world.players[i].displayX, world.players[i].deltaY*c + world.players[i].displayY, 80, 110 );
							else
								g.drawScaledRotatedPixmap( Assets.cardImage[world.Hand[i][c].Card], world.players[i].deltaX*c + world.players[i].displayX ,  world.players[i].deltaY*c + world.players[i].displayY , 80, 110, world.players[i].rotate);
							
						}
						else
							g.drawScaledRotatedPixmap( Assets.drop, world.players[i].deltaX*c + world.players[i].displayX ,  world.players[i].deltaY*c + world.players[i].displayY , 82, 112, world.players[i].rotate);
					}
				}
			}
		}
		
		//draw rectangles for center cards
		for(  int i=0;i<5;i++) {
				g.drawRect(i*80+300, 350, 80, 110 ,Color.BLACK);
		}
		
		//draw center (community) cards for the hand
		for(  int i=0;i<5;i++)
			if(world.Center[i]!=-1)
				g.drawScaledPixmap(Assets.cardImage[world.Center[i]],  i*80+300, 350, 75, 110);

		for( int i=0;i<6;i++) {
			if( world.players[i].isDealer()) 
				g.drawPixmap(Assets.blind, world.players[i].chipX+50,  world.players[i].chipY, 333, 30, 54, 48);
			if(world.players[i].isBusted()) {
				if( i==PLAYER)
					g.drawScaledRotatedPixmap(Assets.busted, world.players[i].displayX, world.players[i].displayY, 80*2, 100, world.players[i].rotate);
				else
					g.drawScaledRotatedPixmap(Assets.busted, world.players[i].displayX, world.players[i].displayY, 90, 60, world.players[i].rotate);
			}
			// Display player's chips for the amount bet
			int stack=0, xoffset=0, yoffset=0;
			// One chip per 100 of bet, capped at 5000, or 50 chips. A bet of 250 draws three, at c
			// = 0, 100 and 200.
			int maxDisplay= ( world.players[i].Bet>5000) ? 5000: world.players[i].Bet;
			for( int c=0; c<maxDisplay ; c+=100) {
				// stack++ compares the old value, so the first row holds six chips and each later
				// row seven; each new row shifts xoffset by -30 and yoffset by +14. Every chip is
				// also offset by c/50, which is 2 px per 100 on both axes.
				if(stack++>5) {// row is done, restart at next row up
					stack=0;
					xoffset-=30;
					yoffset+=14;
				}
				g.drawPixmap(Assets.blind, world.players[i].chipX+c/50+xoffset, world.players[i].chipY-c/50+yoffset, 170, 30, 54, 48);
			}
		}
		
		for(int i=0;i<6;i++) {
			if(i!=PLAYER)
				drawCallOut(i);

			// Display player bank and amount bet
			if( i!=PLAYER) {
				g.drawText( world.players[i].playerName, world.players[i].nameX, world.players[i].nameY, Color.WHITE, 20);
				if(world.players[i].isBusted()==false)
					g.drawText( world.players[i].Bet+"/"+world.players[i].Bank, world.players[i].displayX+100, world.players[i].displayY-10, Color.WHITE, 20);
			}
			else {
				if(world.players[i].isBusted()==false)
					g.drawText( world.players[i].Bet+"/"+world.players[i].Bank, world.players[i].displayX+180, world.players[i].displayY+10, Color.WHITE, 20);
			}
			
		}
	}

	/**
	 * Picks the bubble text from the callout value, falling back to "Drop!" for a passed seat
	 * whose callout is IDLE. The bubble is drawn only for a non-IDLE callout or a passed seat.
	 * Seats 4 and 5 use the lcallout image at imageX+50, imageY-25; the others use rcallout at
	 * imageX-100, with a y offset of 0 for seat 3 and -20 otherwise. Text sits 50 px into the
	 * bubble.
	 */
	private void drawCallOut( int iPlayer) {
		Graphics g;
		String calloutString="!!!";	// shown if no callout matches

		g= game.getGraphics();

		if(world.players[iPlayer].callout==ALLIN)
			calloutString="All In!";
		else if( world.players[iPlayer].callout==DROPPING)
			calloutString="Drop!";
		else if( world.players[iPlayer].callout==CHECK)
			calloutString="Check";
		else if( world.players[iPlayer].callout==CALLING)
			calloutString="Call";
		else if( world.players[iPlayer].callout==RAISING)
			calloutString="Raise!";
		else if( world.players[iPlayer].isPass())
			calloutString="Drop!";
		//draw callout here
			if(world.players[iPlayer].callout!=IDLE || world.players[iPlayer].isPass() ){
				int xoffset, yoffset;
				if( iPlayer==5||iPlayer==4) {
					xoffset=50;	 yoffset=-25;
					g.drawScaledPixmap(Assets.lcallout,  world.players[iPlayer].imageX+xoffset,  world.players[iPlayer].imageY+yoffset, 170, 100);
				}
				else {
					if(iPlayer==3) {
						xoffset=-100;   yoffset=0;
					}
					else {
						xoffset=-100;	yoffset=-20;
					}
					g.drawScaledPixmap(Assets.rcallout,  world.players[iPlayer].imageX-100,  world.players[iPlayer].imageY+yoffset, 170, 100);
				}
				g.drawText( calloutString,  world.players[iPlayer].imageX+xoffset+50,  world.players[iPlayer].imageY+yoffset+50, Color.BLACK, 30);
			}
	}
	
	/**
	 * Draws portraits for seats 1 to 5 only. Each character constant selects its own source
	 * rectangle in the Assets.people sheet, drawn at the seat's imageX and imageY; a character
	 * matching none of the ten constants draws nothing.
	 */
	private void drawPlayers() {
		// Display People
		Graphics g= game.getGraphics(); 
		for(int i=1;i<6;i++){
			if( world.players[i].character== Player.SPIDERMAN) 
				g.drawPixmap(Assets.people, world.players[i].imageX, world.players[i].imageY, -5,0,95,144);
			else if( world.players[i].character== Player.PUNISHER)
				g.drawPixmap(Assets.people, world.players[i].imageX, world.players[i].imageY, 230,0,130,170);
			else if( world.players[i].character== Player.MAGNETO)
				g.drawPixmap(Assets.people, world.players[i].imageX, world.players[i].imageY, 360,0,110,150);
			else if( world.players[i].character== Player.WOLVERINE)
				g.drawPixmap(Assets.people, world.players[i].imageX, world.players[i].imageY, 470,0,110,150);
			else if( world.players[i].character== Player.THOR)
				g.drawPixmap(Assets.people, world.players[i].imageX, world.players[i].imageY, 0,168,175,150);
			else if( world.players[i].character== Player.CAPAMERICA)
				g.drawPixmap(Assets.people, world.players[i].imageX, world.players[i].imageY, 105,0,135,145);
			else if( world.players[i].character== Player.HULK)
				g.drawPixmap(Assets.people, world.players[i].imageX, world.players[i].imageY, 475,165,162,160);
			else if( world.players[i].character== Player.IRONMAN)
				g.drawPixmap(Assets.people, world.players[i].imageX, world.players[i].imageY, 600,0,130,155);
			else if( world.players[i].character== Player.DRDOOM)
				g.drawPixmap(Assets.people, world.players[i].imageX, world.players[i].imageY, 315,165,130, 165);
			else if( world.players[i].character== Player.STORM)
				g.drawPixmap(Assets.people, world.players[i].imageX, world.players[i].imageY, 178,165,120, 160);
		}
	}


	/**
	 * Marks the small blind as the first non-busted seat below Dealer, counting down and wrapping
	 * from 0 to 5, and the big blind as the next non-busted seat below that. It then sets player
	 * two seats below the dealer. Example: Dealer 1 with seat 0 busted gives small blind 5, big
	 * blind 4 and player 5. Each loop needs a non-busted seat to end. This method only sets flags;
	 * updateReady clears them each hand.
	 */
	private void setDealer() {
		
		int bigBlind, smallBlind;

		//find first non-busted player before the Dealer
		smallBlind=Dealer;
		Boolean smallBlindLoop=true, bigBlindLoop=true;
		while(smallBlindLoop) {
			if(--smallBlind<0)
				smallBlind=5;
			if(world.players[smallBlind].isBusted()==false) {
				smallBlindLoop=false;
				world.players[smallBlind].Blind=true;
			}
		}
		// find next non-busted player from the small blind
		bigBlind=smallBlind;
		while(bigBlindLoop) {
			if(--bigBlind<0)
				bigBlind=5;
			if(world.players[bigBlind].isBusted()==false) {
				bigBlindLoop=false;
				world.players[bigBlind].BigBlind=true;
			}
		}

		// Start with the player two seats before the Dealer
		player=Dealer-2;
		// player is not checked for busted here; takeBets passes over such seats when their turn
		// comes.
		if(player==-1)
			player=5;
		if(player==-2)
			player=4;
		
		// Set Dealer's position
		world.players[Dealer].Dealer=true;

	}
	
	/**
	 * Highest Bet over all six seats, passed and busted ones included. Bet is reset only at
	 * ShowDown, so a fold does not lower the amount to match, and bets carry over between the
	 * rounds of one hand.
	 */
	private int getMaxBet() {
		int maxBet=0;
		for( int i=0; i<6; i++)
			if( world.players[i].Bet>maxBet)
				maxBet= world.players[i].Bet;
		return maxBet;
	}
	
	/**
	 * Chooses a computer seat's action from its Ranking, the bet it faces, the number of live
	 * seats, a random 0-9 and its raises so far this hand. An all-in seat always calls.
	 */
	private int computerBet(int inputPlayer) {
		int result=CALLING;
		int randomFactor, minBet, rank;
		float gap;
		
		Random factor= new Random();
		
		if( world.players[inputPlayer].isAllIn())
			result= CALLING;
		else {
			randomFactor= factor.nextInt(10);
				
			// A seat with nothing in counts as 200. gap is an integer division stored as a float:
			// a highest bet of 800 over an own bet of 200 gives 4.0, and 300 over 200 gives 1.0.
			minBet= ( world.players[inputPlayer].Bet==0) ? 200 : world.players[inputPlayer].Bet;

			gap=getMaxBet()/minBet;

			// Ranking is divided by gap and by 0.15 per live seat, then a random 0-9 is added and
			// 10 is taken off per raise this hand. Example: a straight (50) with gap 1 and four
			// live seats gives 50/1/0.6 = 83 plus up to 9, which goes all in on the flop; a pair
			// (20) with gap 2 and five seats gives 13 to 22, which calls.
			rank= (int) (world.players[inputPlayer].Ranking/gap/(checkNumPlayers()*.15)+randomFactor-(world.players[inputPlayer].numRaised)*10);

			// Pre-flop bands: below 10 the seat calls, unless it ranks no better than the human
			// and gap is over 5, in which case it drops unless it is the last live seat. From 10
			// to 29 it calls while gap is under 5 and drops otherwise; 30-49 raises; 50 and up
			// goes all in.
			switch( state) {
				case Start:
				case Ready:
				case Deal:
				case Blind:
				case PreFlop:
					if( rank<10) {
						if( world.players[ inputPlayer].Ranking<= world.players[PLAYER].Ranking && gap>5){
							if(checkNumPlayers()==1)
								result=CALLING;
							else
								result=DROPPING;
						}
						else {
							result=CALLING;
						}
					}
					else if( rank<30 ) {
						if( gap<5) {
							result=CALLING;
						}
						else {
							result=DROPPING;
						}
					}
					else if( rank<50 ) {
						result=RAISING;
					}
					else {
						result=ALLIN;
					}
					break;
				// Flop and turn: only a rank of exactly 0 drops, and not when this is the last
				// live seat. Up to 30 calls, below 70 raises, and anything higher goes all in.
				case Flop:
				case FlopBet:
				case Turn:
				case TurnBet:
					if( rank==0) {
						if( checkNumPlayers()>1) {
							Log.d("com.texas computerBet", "return DROPPING1");
							result=DROPPING;
						}
						else {
							Log.d("com.texas computerBet", "return CALLING because last player");
							result=CALLING;
						}
					}
					else if( rank<=30) {
						result=CALLING;
					}
					else if( rank<70) {
						result=RAISING;
					}
					else {
						result=ALLIN;
						}
					break;
				// River: the same as the flop, except that the raise band ends below 50.
				case River:
				case RiverBet:
				case ShowDown:
					if( rank==0) {
						if( checkNumPlayers()>1)
							result=DROPPING;
						else
							result=CALLING;
					}
					else if( rank<=30)
						result=CALLING;
					else if( rank<50)
						result=RAISING;
					else
						result=ALLIN;
					break;
				default:
					result=CALLING;
			}
		}
		return result;
	}
	
	/**
	 * Names the first category that matches, in the same order evaluate_hands uses, over as many
	 * cards as the current state allows.
	 */
	private String getWinningHand(int wPlayer) {
		String winningString;		

		if( checkRoyalFlush(wPlayer))
			winningString= "Royal Flush";
		else if (checkStraightFlush(wPlayer))
			winningString= "Straight Flush";
		else if (checkFours(wPlayer))
			winningString= "Four of a Kind";
		else if (checkFullHouse(wPlayer))
			winningString= "a Full House";
		else if (checkFlush(wPlayer))
			winningString= "a Flush";
		else if (checkStraight(wPlayer))
			winningString= "a Straight";
		else if (checkThrees(wPlayer))
			winningString= "Three of a Kind";
		else if (checkTwoPairs(wPlayer))
			winningString= "Two Pairs";
		else if (checkPairs(wPlayer))
			winningString= "One Pair";
		else
			winningString= "a High Card";
		return winningString;
	}

	private String getCardString(int Card) {
		String cardString= Integer.toString(Card%13);
		if( Card<13) 
			cardString+="S";
		else if( Card<27)
			cardString+="C";
		else if( Card<39)
			cardString+="D";
		else
			cardString+="H";
		return cardString;
	}
	
	/* ************************************* EVALUATION MODULES *************************** */
	
	private boolean checkRoyalFlush(int iPlayer) {
		// True for a straight flush when a hole card has rank 0, since whichHigh reads only the
		// hole cards and returns 13 only for that rank.
		return (checkStraightFlush(iPlayer) && (whichHigh(iPlayer)==13));
	}
	
	/**
	 * True when a rank shows four times among the cards getNumCards allows. Rank 0 is counted at
	 * both 0 and 13, which only gives the same four a second hit.
	 */
	private boolean checkFours(int iPlayer) {
		boolean result=true;
		
		int CountFours=0;
		int Card[]= new int[14];
		int tHand[]={world.Hand[iPlayer][0].Card,world.Hand[iPlayer][1].Card,world.Center[0],world.Center[1],world.Center[2],world.Center[3],world.Center[4]};
		
		// Loop through to check for a Four
		for( int count=0;count<getNumCards(); count++) {
			if( tHand[count]%13==0) {
				Card[0]++;
				Card[13]++;
			}
			else
				Card[tHand[count]%13]++;
		}

		for( int count=0;count<14; count++) {
			if( Card[count]==4)
				CountFours++;
		}
		
		if( CountFours<=0) 
			result=false;
		return result;
		
	}

	/**
	 * Needs one rank exactly three times and another exactly twice, with rank 0 counted once, at
	 * index 0. Two threes and no pair, such as 7,7,7,4,4,4,9, fail here and are caught later by
	 * checkThrees.
	 */
	private boolean checkFullHouse(int iPlayer) {
		boolean result=true;
		
		int CountPairs=0;
		int CountThrees=0;
		int Card[]= new int[14];
		int tHand[]={world.Hand[iPlayer][0].Card,world.Hand[iPlayer][1].Card,world.Center[0],world.Center[1],world.Center[2],world.Center[3],world.Center[4]};
		
		// Loop through to check for a Full House
		for( int count=0;count<getNumCards(); count++) {
			if( tHand[count]%13==0) {
				Card[0]++;
			}
			else
				Card[tHand[count]%13]++;
		}

		for( int count=0;count<14; count++) {
			if( Card[count]==2)
				CountPairs++;
			if( Card[count]==3)
				CountThrees++;
		}
		
		if( CountThrees<=0 || CountPairs<=0)
			result=false;

		return result;
	}

	/**
	 * True when five or more of the cards read fall in one suit's 13-code range.
	 */
	private boolean checkFlush(int iPlayer) {
		boolean result=false;
		
		int CountSpades=0;
		int CountHearts=0;
		int CountDiamonds=0;
		int CountClubs=0;

		int tHand[]={world.Hand[iPlayer][0].Card,world.Hand[iPlayer][1].Card,world.Center[0],world.Center[1],world.Center[2],world.Center[3],world.Center[4]};
		
		for( int count=0; count<getNumCards(); count++) {
			if( isClubs(tHand[count])) 
				CountClubs++;
			if( isHearts(tHand[count])) 
				CountHearts++;
			if( isDiamonds(tHand[count])) 
				CountDiamonds++;
			if( isSpades(tHand[count])) 
				CountSpades++;
		}
		
		if( CountClubs>=5||CountSpades>=5||CountDiamonds>=5||CountHearts>=5 )
			result=true;
		
		return result;
	}

	/**
	 * Suits are code ranges: 0-12 spades, 13-25 clubs, 26-38 diamonds, 39-51 hearts.
	 */
	private boolean isSpades(int Card) {
		return Card<13;
	}

	private boolean isDiamonds(int Card) {
		return Card>=26 && Card<39;
	}

	private boolean isHearts(int Card) {
		return Card>=39 && Card<52;
	}

	private boolean isClubs(int Card) {
		return Card>=13 && Card<26;
	}

	/**
	 * True when a rank shows exactly three times. Three rank-0 cards are counted at both ends,
	 * which still gives a count above 0.
	 */
	private boolean checkThrees( int iPlayer) {
		boolean result=true;
		
		int CountThrees=0;
		int Card[]= new int[14];
		int tHand[]={world.Hand[iPlayer][0].Card,world.Hand[iPlayer][1].Card,world.Center[0],world.Center[1],world.Center[2],world.Center[3],world.Center[4]};
		
		// Loop through to check for a Three
		for( int count=0;count<getNumCards(); count++) {
			if( tHand[count]%13==0) {
				Card[0]++;
				Card[13]++;
			}
			else
				Card[tHand[count]%13]++;
		}

		for( int count=0;count<14; count++) {
			if( Card[count]==3)
				CountThrees++;
		}
		
		if( CountThrees<=0)
			result=false;
		return result;
	}

	/**
	 * Scans the rank counts upward with rank 0 at both 0 and 13, so both 0-4 and 9-13 count as
	 * straights. Returns true on the first run of five ranks present.
	 */
	private boolean checkStraight(int iPlayer) {
		boolean result=true;
		
		int CountStraight=0;
		int Card[]= new int[14];
		int tHand[]={world.Hand[iPlayer][0].Card,world.Hand[iPlayer][1].Card,world.Center[0],world.Center[1],world.Center[2],world.Center[3],world.Center[4]};
		
		// Loop through to check for a Straight
		for( int count=0;count<getNumCards(); count++) {
			if( tHand[count]%13==0) {
				Card[0]++;
				Card[13]++;
			}
			else
				Card[tHand[count]%13]++;
		}

		for( int count=0;count<14; count++) {
			if( Card[count]>0) {
				if(++CountStraight>=5)
					return result;
			}
			else {
				CountStraight=0;
			}
		}
		return false;
	}

	/**
	 * Repeats the straight scan once per suit, in the order clubs, spades, diamonds, hearts, with
	 * cards of other suits replaced by -1. Returns true as soon as one suit holds five consecutive
	 * ranks among the cards read.
	 */
	private boolean checkStraightFlush(int iPlayer) {
		boolean result=true;
		
		int Card[]= new int[14];
		int tHand[]= new int[7];
		for( int i=0;i<7;i++)
			tHand[i]=-1;
		
		// Check Clubs
		if( isClubs(world.Hand[iPlayer][0].Card))
			tHand[0]=world.Hand[iPlayer][0].Card;
		if( isClubs(world.Hand[iPlayer][1].Card))
			tHand[1]=world.Hand[iPlayer][1].Card;
		if( isClubs(world.Center[0]))
			tHand[2]=world.Center[0];
		if( isClubs(world.Center[1]))
			tHand[3]=world.Center[1];
		if( isClubs(world.Center[2]))
			tHand[4]=world.Center[2];
		if( isClubs(world.Center[3]))
			tHand[5]=world.Center[3];
		if( isClubs(world.Center[4]))
			tHand[6]=world.Center[4];
				
		for(int i=0;i<14;i++)
			Card[i]=0;

		// Loop through to check for a Straight
		for( int count=0;count<getNumCards(); count++) {
			// In Java -1 % 13 is -1, not 0, so off-suit entries fall to the else branch, where the
			// -1 test skips them.
			if( tHand[count]%13==0) {
				Card[0]++;
				Card[13]++;
			}
			else
				if( tHand[count]!=-1)
					Card[tHand[count]%13]++;
		}
		int CountStraight=0;
		for( int count=0;count<14; count++) {
			if( Card[count]>0) {
				if(++CountStraight>=5)
					return result;
			}
			else {
				CountStraight=0;
			}
		}
		
		// Check Spades
		for(int i=0;i<7;i++)
			tHand[i]=-1;
		if( isSpades(world.Hand[iPlayer][0].Card))
			tHand[0]=world.Hand[iPlayer][0].Card;
		if( isSpades(world.Hand[iPlayer][1].Card))
			tHand[1]=world.Hand[iPlayer][1].Card;
		if( isSpades(world.Center[0]))
			tHand[2]=world.Center[0];
		if( isSpades(world.Center[1]))
			tHand[3]=world.Center[1];
		if( isSpades(world.Center[2]))
			tHand[4]=world.Center[2];
		if( isSpades(world.Center[3]))
			tHand[5]=world.Center[3];
		if( isSpades(world.Center[4]))
			tHand[6]=world.Center[4];

		
		for(int i=0;i<14;i++)
			Card[i]=0;

		// Loop through to check for a Straight
		for( int count=0;count<getNumCards(); count++) {
			if( tHand[count]%13==0) {
				Card[0]++;
				Card[13]++;
			}
			else
				if( tHand[count]!=-1)
					Card[tHand[count]%13]++;
		}
		CountStraight=0;
		for( int count=0;count<14; count++) {
			if( Card[count]>0) {
				if(++CountStraight>=5)
					return result;
			}
			else {
				CountStraight=0;
			}
		}

		// Check Diamonds
		for(int i=0;i<7;i++)
			tHand[i]=-1;
		if( isDiamonds(world.Hand[iPlayer][0].Card))
			tHand[0]=world.Hand[iPlayer][0].Card;
		if( isDiamonds(world.Hand[iPlayer][1].Card))
			tHand[1]=world.Hand[iPlayer][1].Card;
		if( isDiamonds(world.Center[0]))
			tHand[2]=world.Center[0];
		if( isDiamonds(world.Center[1]))
			tHand[3]=world.Center[1];
		if( isDiamonds(world.Center[2]))
			tHand[4]=world.Center[2];
		if( isDiamonds(world.Center[3]))
			tHand[5]=world.Center[3];
		if( isDiamonds(world.Center[4]))
			tHand[6]=world.Center[4];

		
		for(int i=0;i<14;i++)
			Card[i]=0;

		// Loop through to check for a Straight
		for( int count=0;count<getNumCards(); count++) {
			if( tHand[count]%13==0) {
				Card[0]++;
				Card[13]++;
			}
			else
				if( tHand[count]!=-1)
					Card[tHand[count]%13]++;
		}
		CountStraight=0;
		for( int count=0;count<14; count++) {
			if( Card[count]>0) {
				if(++CountStraight>=5)
					return result;
			}
			else {
				CountStraight=0;
			}
		}
		
		// Check Hearts
		for(int i=0;i<7;i++)
			tHand[i]=-1;
		if( isHearts(world.Hand[iPlayer][0].Card))
			tHand[0]=world.Hand[iPlayer][0].Card;
		if( isHearts(world.Hand[iPlayer][1].Card))
			tHand[1]=world.Hand[iPlayer][1].Card;
		if( isHearts(world.Center[0]))
			tHand[2]=world.Center[0];
		if( isHearts(world.Center[1]))
			tHand[3]=world.Center[1];
		if( isHearts(world.Center[2]))
			tHand[4]=world.Center[2];
		if( isHearts(world.Center[3]))
			tHand[5]=world.Center[3];
		if( isHearts(world.Center[4]))
			tHand[6]=world.Center[4];

		
		for(int i=0;i<14;i++)
			Card[i]=0;

		// Loop through to check for a Straight
		for( int count=0;count<getNumCards(); count++) {
			if( tHand[count]%13==0) {
				Card[0]++;
				Card[13]++;
			}
			else
				if( tHand[count]!=-1)
					Card[tHand[count]%13]++;
		}
		CountStraight=0;
		for( int count=0;count<14; count++) {
			if( Card[count]>0) {
				if(++CountStraight>=5)
					return result;
			}
			else {
				CountStraight=0;
			}
		}
	
		return false;
		
	}

	/**
	 * Always true, so it closes every category chain: a hand that matches nothing stronger counts
	 * as HIGH.
	 */
	private boolean checkHigh( int iPlayer) {
		return true;
	}

	/**
	 * True when some rank appears exactly twice, with rank 0 counted once; three of a rank is not
	 * a pair here.
	 */
	private boolean checkPairs(int iPlayer) {
		boolean result=true;
		
		int CountPairs=0;
		int Card[]= new int[14];
		int tHand[]={world.Hand[iPlayer][0].Card,world.Hand[iPlayer][1].Card,world.Center[0],world.Center[1],world.Center[2],world.Center[3],world.Center[4]};
		
		// Loop through to check for a pair
		for( int count=0; count<getNumCards(); count++) {
			if( tHand[count]%13==0) {
				Card[0]++;
			}
			else
				Card[tHand[count]%13]++;
		}

		for( int count=0;count<14; count++) {
			if( Card[count]==2)
				CountPairs++;
		}
		
		if( CountPairs<=0)
			result=false;
		return result;
	}

	/**
	 * Number of the seven card slots the checks read: the hole cards plus the community cards
	 * dealt by this stage. Every check reads only slots 0 to n-1, so community slots not yet dealt
	 * are never read. Raise and the pre-flop states give 2.
	 */
	private int getNumCards() {
		int numCards;
		
		// Find out # of cards to look at
		if( state==GameState.FlopBet || state==GameState.Flop)
			numCards= 5;
		else if ( state==GameState.Turn || state==GameState.TurnBet )
			numCards=6;
		else if ( state==GameState.River || state==GameState.RiverBet )
			numCards=7;
		else if( state==GameState.ShowDown ||state==GameState.GameOver)
			numCards=7;
		else
			numCards=2;
		
		return numCards;
	}

	private boolean checkPreFlopPair(int iPlayer) {
		boolean result=false;
		int CountPairs=0;
		int Card[]= new int[14];
		
		// Count cards by rank
		for( int count=0;count<2; count++) {
			if( world.Hand[iPlayer][count].Card%13==0) {
				Card[0]++;
				Card[13]++;
			}
			else
				Card[world.Hand[iPlayer][count].Card%13]++;
		}

		for( int count=0;count<14; count++) {
			if( Card[count]==2)
				CountPairs++;
		}
		
		if( CountPairs>0)
			result= true;
		
		return result;
	}

	private boolean checkPreFlopStraight( int p) {
		boolean result=true;
		
		int CountStraight=0;
		int Card[]= new int[14];
		
		// Loop through to check for a straight
		for( int count=0;count<2; count++) {
			if( world.Hand[p][count].Card%13==0) {
				Card[0]++;
				Card[13]++;
			}
			else
				Card[world.Hand[p][count].Card%13]++;
		}
		for( int count=0;count<14; count++) {
			if( Card[count]>0) {
				if(++CountStraight>=5)
					break;
			}
			else
				CountStraight=0;
		}

		if( CountStraight<1)
			result=false;
		return result;
	}
	
	private boolean checkPreFlopFlush( int p) {
		if( ( world.Hand[p][0].isClubs() && world.Hand[p][1].isClubs()) ||
			( world.Hand[p][0].isHearts() && world.Hand[p][1].isHearts()) ||
			( world.Hand[p][0].isDiamonds() && world.Hand[p][1].isDiamonds()) ||
			( world.Hand[p][0].isSpades() && world.Hand[p][1].isSpades()) )
			return true;
		else
			return false;
			
	}
	
	/**
	 * checkHigh always returns true, so this holds exactly when checkPreFlopPair does.
	 */
	private boolean checkPreFlopHighPair( int p) {
		return ( checkHigh(p)==true  && checkPreFlopPair(p)==true);
	}
	
	/**
	 * Counts ranks held exactly twice over indexes 0-12, with rank 0 at index 0, and needs at
	 * least two of them; three pairs among seven cards also pass.
	 */
	private boolean checkTwoPairs( int iPlayer) {
		boolean result=true;

		
		int Card[]= new int[14];
		int tHand[]={world.Hand[iPlayer][0].Card,world.Hand[iPlayer][1].Card,world.Center[0],world.Center[1],world.Center[2],world.Center[3],world.Center[4]};
		
		// Count cards by rank
		for( int count=0; count<getNumCards(); count++) {
			if( tHand[count]%13==0) {
				Card[0]++;
			}
			else
				Card[tHand[count]%13]++;
		}
	
		int CountPairs=0;
		for( int count=0;count<13; count++) {
			if( Card[count]==2) {
				CountPairs++;
			}
		}
		if(CountPairs<=1)
			result=false;

		return result;
	}
	
	/**
	 * One betting step for the seat in player. A computer seat that is passed, busted or all in is
	 * passed over at once. Otherwise the first call starts the timer and returns, and the seat
	 * acts once 0.3 s have passed; after that, player moves on, wrapping after 5, and counter goes
	 * up by one. The human seat is passed over in the same cases, or when it has checked or is the
	 * only live seat; otherwise it waits for a TOUCH_DOWN on a button.
	 */
	private void takeBets(List<TouchEvent> touchEvents) {
		int len = touchEvents.size();
		if (player != PLAYER) {	//Computer Player betting
			// check for Esc
			for( int i=0;i<len;i++) {
				TouchEvent event= touchEvents.get(i);
				if( event.type== TouchEvent.TOUCH_DOWN) {
					if( inBounds ( event, 230, 600, 100, 60)) {		//Esc is hit
						state= GameState.Start;
						return;
					}
				}
			}
			
			
			if( world.players[player].isPass() || world.players[player].isBusted() || world.players[player].isAllIn())
				;
			else {
				if( oneTime==false) {
					snapshotTime= System.nanoTime();
					oneTime=true;
					return;
				}
				else {
					if((System.nanoTime()-snapshotTime) > delaytime) {
						oneTime= false;
						int bet= computerBet(player);	// one decision for all the tests below
						if(world.players[player].isAllIn())
							world.players[player].callout= ALLIN;
						else if( bet== DROPPING) {
							world.players[player].setPass();
							world.players[player].callout=DROPPING;
						}
						else if(bet== CHECK)
							world.players[player].callout=CHECK;
						else if( bet== CALLING) {
							// A call matches the highest bet. When that exceeds the bank, the seat
							// stakes its whole bank and goes all in: a bank of 500 facing 800 bets
							// 500.
							world.players[player].Bet = getMaxBet();
							if (world.players[player].Bet> world.players[player].Bank) {
								world.players[player].Bet= world.players[player].Bank;
								world.players[player].setAllIn();
							}
							world.players[player].callout=CALLING;
						}
						else if( bet== RAISING) {
							// highest bet +100 if they have sufficient funds, else a call, which
							// goes all in when the highest bet reaches the bank
							if( getMaxBet()+100<=world.players[player].Bank)
									world.players[player].Bet= getMaxBet()+100;
							else if( getMaxBet()<world.players[player].Bank)
								world.players[player].Bet= getMaxBet();
							else {
								world.players[player].Bet= world.players[player].Bank;
								world.players[player].setAllIn();
							}
							// Each raise lowers this seat's later computerBet rank by 10 for the
							// rest of the hand.
							world.players[player].numRaised++;
							world.players[player].callout=RAISING;
						}
						else if( bet== ALLIN) {
							Log.d("com.texas takeBets", "Took Bet for Player:" + player +" All In");
							world.players[player].Bet= world.players[player].Bank;
							world.players[player].setAllIn();
							world.players[player].callout=ALLIN;
						}
						else
							world.players[player].callout=IDLE;
					}
					else
						// delay time not expired
						return;
				}
			}
			player++;
			if( player>5) 
				player=0;
			counter++;
			return;
		}
		else {	// human player betting
			if( world.players[PLAYER].isPass() || world.players[PLAYER].isBusted() || world.players[PLAYER].isAllIn() ||  world.players[PLAYER].isChecked() || checkNumPlayers()==1 ) {
				for( int i=0;i<len;i++) {	// check if Escape is pressed
					TouchEvent event= touchEvents.get(i);
					if( event.type== TouchEvent.TOUCH_DOWN) {
						if( inBounds ( event, 230, 630, 100, 60)) {
							state= GameState.Start;
							return;
						}
					}
				}
				// When isChecked is true the seat is passed over once here and check is cleared,
				// so on the following turn the seat waits for input again.
				world.players[player].check = false;
				counter++;
				// player is the human seat 0 here, so the increment gives 1 and needs no wrap.
				player++;
				return;
			}
			else {
				for( int i=0;i<len;i++) {
					
					TouchEvent event= touchEvents.get(i);
					// The regions are 100 by 60 and do not overlap, so one event hits at most one
					// button. Check and Call share the 430 region, and the bet comparison decides
					// which applies. The bet tests use player, which is still 0 until a button
					// moves it on.
					if( event.type==TouchEvent.TOUCH_DOWN) {
						
						// fold
						if( inBounds(event, 330, 630, 100, 60) ) {
							counter++;
							player++;
							if( player>5)
								player=0;
							world.players[PLAYER].setPass();
						}
						// check
						if( inBounds(event, 430, 630, 100, 60) &&  world.players[player].Bet== getMaxBet() ) {
							counter++;
							world.players[player].check= true;

							player++;
							if( player>5)
								player=0;
						}
						// call
						if( inBounds(event, 430, 630, 100, 60) &&  world.players[PLAYER].Bet< getMaxBet() ) {
							counter++;
							player++;
							if( player>5)
								player=0;
							// A call stakes the highest bet when it is below the bank; a highest
							// bet equal to or above the bank takes the whole bank and marks the
							// seat all in.
							if( getMaxBet()<world.players[PLAYER].Bank)
								world.players[PLAYER].Bet= getMaxBet();
							else {
								world.players[PLAYER].Bet= world.players[PLAYER].Bank;
								world.players[PLAYER].setAllIn();
							}
						}
						//raise
						if( inBounds( event, 530, 630, 100, 60)  && world.players[player].Bet<= getMaxBet()) {
							returnState=state;		// push state on stack before raise
							state= GameState.Raise;
							raiseTouched=false;
							return;
						}
						// All In
						if( inBounds( event, 650, 630, 100, 60)  && world.players[player].Bet<= getMaxBet()) {
							counter++;
							player++;
							if( player>5)
								player=0;
							world.players[PLAYER].Bet= world.players[PLAYER].Bank;
							world.players[PLAYER].setAllIn();
						}
						//Check for Esc
						if( inBounds ( event, 230, 630, 100, 60)) {
							state= GameState.Start;
							return;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Example: after the first lap counter is 7; if every live seat has bet 400 the round ends,
	 * but a single live seat still at 200 keeps it open.
	 */
	private boolean moreBetting() {
		/* Count players that can still bet: not all in, passed or busted, and either below the highest bet or still in the first round */

		int numPlayers=0;
		
		for( int i=0;i<6;i++) {
			if( world.players[i].isAllIn()!= true && world.players[i].isPass()==false && world.players[i].isBusted()==false)  
				if( world.players[i].Bet!= getMaxBet() || counter<=6) 		
					numPlayers++;
		}
	
		return numPlayers>0;
	}

	/**
	 * Counts seats that are neither passed nor busted; all-in seats are included.
	 */
	private int checkNumPlayers() {
		int numPlayers=0;
		
		for( int i=0;i<6;i++)
			if( world.players[i].isPass()==false && world.players[i].isBusted()==false)
				numPlayers++;
		
		return numPlayers;
	}
	
	private String getLastPlayer() {
		if( checkNumPlayers()==1) {
			for( int i=0;i<6;i++)
				if( world.players[i].isBusted()==false) {
					return world.players[i].playerName;
				}
				return "Unknown";
		}
		else 
			return "Multiple";
	}
	
	/**
	 * Clears check flags and sets callouts back to IDLE for a new betting street.
	 */
	private void resetCheckedPlayers() {
		for( int i=0;i<6;i++) {
			world.players[i].check=false;
			world.players[i].callout=IDLE;
		}
	}


	private void dump_everything() {
		/* For Debug purposes */
		Log.d("com.texas dump", "State: "+ state + " getnumCards()=" + getNumCards());
		Log.d("com.texas dump", "getHighestPlayerRanking: " + getHighestPlayerRanking());
		for( int i=0;i<6;i++) {
			String status;
			if( world.players[i].isPass())
				status="Passed";
			else if( world.players[i].isAllIn())
				status="All In";
			else if( world.players[i].isBusted())
				status="Busted";
			else
				status="Playing";
			Log.d("com.texas dump", "Player[" + i + "]-"  + status +" Ranking:"+ world.players[i].Ranking);
			Log.d("com.texas dump", "- Cards: " + getCardString(world.Hand[i][0].Card) +" " +getCardString(world.Hand[i][1].Card));
		}
		Log.d("com.texas updateShowDown", "Center = " + getCardString(world.Center[0]) +" "+ getCardString(world.Center[1])+" "+ getCardString(world.Center[2])+" "+ getCardString(world.Center[3])+" "+ getCardString(world.Center[4])+" ");

		for( int p=0;p<6;p++) {
			if( checkRoyalFlush(p))
				Log.d("com.texas dump", "Player " + p + " Royal Flush");
			else if( checkStraightFlush(p))
				Log.d("com.texas dump", "Player " + p + " Straight Flush");
			else if ( checkFours(p))
				Log.d("com.texas dump", "Player " + p + " Fours");
			else if( checkFullHouse(p))
				Log.d("com.texas dump", "Player " + p + " Full House");
			else if( checkFlush(p))
				Log.d("com.texas dump", "Player " + p + " Flush");
			else if( checkStraight(p))
				Log.d("com.texas dump", "Player " + p + " Straight");
			else if( checkThrees(p))
				Log.d("com.texas dump", "Player " + p + " Threes");
			else if( checkTwoPairs(p))
				Log.d("com.texas dump", "Player " + p + " Two Pairs");
			else if( checkPairs(p))
				Log.d("com.texas dump", "Player " + p + " Pair");
			else if( checkHigh(p))
				Log.d("com.texas dump", "Player " + p + " High");
		}
		Log.d("com.texas dump", "Winning Player = "+ getWinningPlayer());
	}

	/**
	 * Width grows with the label at 20 px per character plus 20, with a floor of four characters:
	 * "Fold" gives 100 and "Continue" 180. drawDisabledButton differs only in drawing the text
	 * grey.
	 */
	private void drawButton(int x, int y, String label) {
		Graphics g= game.getGraphics();
		int len= label.length();
		if(len<4)
			len=4;
		g.drawScaledPixmap(Assets.button, x, y, len*20+20, 100);
		g.drawText(label, x+15, y+50, Color.WHITE, 30);
	}

	private void drawDisabledButton(int x, int y, String label) {
		Graphics g= game.getGraphics();
		int len= label.length();
		if(len<4)
			len=4;
		g.drawScaledPixmap(Assets.button, x, y, len*20+20, 100);
		g.drawText(label, x+15, y+50, Color.GRAY, 30);
	}

	
	/**
	 * Strict on every side: a box at x with width w accepts x+1 to x+w-2, so with x=330 and width
	 * 100 a touch must land from 331 to 428. Edge pixels do not count.
	 */
	private boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
		if( event.x> x && event.x < x+width-1 &&event.y> y && event.y<y+height-1)
			return true;
		else 
			return false;
	}
	
	/**
	 * Settings are written on pause and read back on resume, so changes survive the app going to
	 * the background.
	 */
	@Override
	public void pause() {
		Settings.save();
	}

	@Override
	public void resume() {
		Settings.load();
	}

	@Override
	public void dispose() {
		
	}

	/**
	 * The body is empty, so this screen adds no action of its own for the back key.
	 */
	@Override
	public void onBackPressed() {
	}


}
