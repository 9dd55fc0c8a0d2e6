/*
 * Posted by ScorerView.updatePoints, it puts each player's captured points from the board renderer
 * into the matching label. It plays pointsAnimation on a label only when its text changed.
 */
package com.selletro.laserchess.base.game;

class PointsUpdateTask implements Runnable {

	final ScorerView owner;
	
	PointsUpdateTask(ScorerView owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		// The old texts are read before setText, so the comparisons below detect a change. An
		// unchanged score plays no animation.
		String status1 = owner.playerOnePoints.getText().toString();
		String status2 = owner.playerTwoPoints.getText().toString();
		String update1 = String.valueOf(owner.game.getBoardRenderer().getCapturedPoints(1));
		String update2 = String.valueOf(owner.game.getBoardRenderer().getCapturedPoints(2));
		owner.playerOnePoints.setText(update1);
		owner.playerTwoPoints.setText(update2);
		if (!status1.equals(owner.playerOnePoints.getText().toString())) {
			owner.playerOnePoints.startAnimation(owner.pointsAnimation);
		}
		if (!status2.equals(owner.playerTwoPoints.getText().toString())) {
			owner.playerTwoPoints.startAnimation(owner.pointsAnimation);
		}
	}
}
