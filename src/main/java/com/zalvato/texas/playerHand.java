/*
 * One card slot in a hand. It holds a card index 0 to 51, the Dealt and Declared flags and a
 * ranking. Dealt and Declared start as null, so isDealt and isDeclared return null until their
 * setters run.
 */
package com.zalvato.texas;

public class playerHand {
	int Card;
	Boolean Dealt;
	Boolean Declared;
	int Ranking;
	
	int getRanking() {
		return Ranking;
	}
	
	Boolean isDealt() {
		return Dealt;
	}
	
	int getCard() {
		return Card;
	}
	
	Boolean isDeclared() {
		return Declared;
	}
	
	void setRanking(int rank) {
		Ranking = rank;
	}
	
	void setCard(int Card) {
		this.Card = Card;
	}
	
	void setDeclared() {
		Declared=true;
	}
	
	void setDealt() {
		Dealt=true;
	}
	
	void resetDealt() {
		Dealt=false;
	}
	
	void resetDeclared() {
		Declared=false;
	}
	
	/**
	 * Suits come in blocks of 13 by index. For example, card 27 falls in 26 to 38 and is diamonds,
	 * and a value of -1 counts as spades because the check is only Card<13.
	 */
	public boolean isSpades() {
		return Card<13;
	}
	
	public boolean isClubs() {
		return (Card>=13 && Card<26);
	}

	public boolean isDiamonds() {
		return (Card>=26 && Card<39);
	}

	public boolean isHearts() {
		return (Card>=39 && Card<52);
	}
}
