package com.quanovex.spiritualgifts.custom;

public class Question {
	private int giftID;
	private String question;
	private int strength; //the user's rating of the question, -1 until set

	
	public Question(int id, String question){
		this.giftID = id;
		this.question = question;
		this.strength = -1;
	}
	
	public void setStrength(int strength){
		this.strength = strength;
	}

	public int getStrength() {
		return strength;
	}

	/**
	 * Returns the gift id given to the constructor, not an id for the question itself.
	 */
	public int getID() {
		return giftID;
	}

	public String getQuestion() {
		return question;
	}
}
