/*
 * Holds a named gift, its description and a strength score, and orders gifts by strength alone, so
 * sorting puts the weakest first and name and description play no part in comparison.
 */
package com.quanovex.spiritualgifts.custom;

public class Gift implements Comparable{
	String name;
	String description;
	int strength;
	
	@Override
	public int compareTo(Object other) {
			if(other instanceof Gift){
				Gift otherGift = (Gift) other;
				// Compares directly rather than subtracting, so extreme strengths cannot overflow.
				return (this.strength < otherGift.getStrength() ? -1 : (this.strength == otherGift.getStrength() ? 0 : 1));
			}else{
				throw new ClassCastException();
			}
	}
	
	public Gift(String name, String desc, int strength){
		this(name,desc);
		this.strength = strength;
	}
	
	public Gift(String name, String desc){
		this.name = name;
		this.description = desc;
		this.strength = 0;
	}
	
	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public int getStrength() {
		return strength;
	}
}
