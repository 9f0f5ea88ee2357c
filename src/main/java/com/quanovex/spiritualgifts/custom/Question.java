/*
 * Pairs a question's text with the ID of the gift it measures, and carries the user's rating,
 * which callers record through setStrength.
 */
package com.quanovex.spiritualgifts.custom;

public class Question {
	private int giftID;
	private String question;
	private int strength; //the user's rating of the question, -1 until set

	
	public Question(int giftID, String question){
		this.giftID = giftID;
		this.question = question;
		this.strength = -1;
	}
	
	public void setStrength(int strength){
		this.strength = strength;
	}

	public int getStrength() {
		return strength;
	}

	public int getGiftID() {
		return giftID;
	}

	public String getQuestion() {
		return question;
	}
}
