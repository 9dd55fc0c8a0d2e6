/*
 * Posted by ScorerView.setNames, it writes both player names into the scorer labels, each cut to
 * its first 15 characters.
 */
package com.selletro.laserchess.base.game;

class NameUpdateTask implements Runnable {
	
	final ScorerView owner; 
	final String name1;
	final String name2;
	
	NameUpdateTask(ScorerView owner, String name1, String name2) {
		this.owner = owner;
		this.name1 = name1;
		this.name2 = name2;
	}
	
	@Override
	public void run() {
		// For a 20-character name, substring(0, 15) keeps characters 0 to 14; names of 15 or fewer
		// are shown whole.
		owner.playerOneName.setText(name1.length() <= 15 ? name1 : name1.substring(0, 15));
		owner.playerTwoName.setText(name2.length() <= 15 ? name2 : name2.substring(0, 15));
	}
}
