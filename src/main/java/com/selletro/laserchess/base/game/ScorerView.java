/*
 * Sets up the scorer strip from the game screen's view: it finds the name and points labels, then
 * applies one font, width-based text sizes, margins and the shadow height. The labels and
 * animation are package-visible, so the task classes can reach them. updatePoints and setNames
 * never touch the views directly; they post a task to the game's handler, which runs it on that
 * handler's thread. Points refresh after a 500 ms delay, names at once.
 */
package com.selletro.laserchess.base.game;

import android.graphics.Typeface;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selletro.laserchess.base.AnimationIds;
import com.selletro.laserchess.base.AppActivity;
import com.selletro.laserchess.base.ViewIds;

public class ScorerView {

	/**
	 * Supplies the screen, the handler and the board renderer that PointsUpdateTask reads scores
	 * from.
	 */
	GameEngine game;
	TextView playerOneName;
	TextView playerTwoName;
	TextView playerOnePoints;
	TextView playerTwoPoints;
	/**
	 * Played by PointsUpdateTask on whichever points label changed.
	 */
	Animation pointsAnimation;
	
	public ScorerView(GameEngine game) {
		this.game = game;
		// The scorer views must exist in the screen's view, since each found view is cast and used
		// without a check.
		playerOneName = (TextView)this.game.getScreen().getView().findViewById(ViewIds.scorer_player1_name);
		playerTwoName = (TextView)this.game.getScreen().getView().findViewById(ViewIds.scorer_player2_name);
		playerOnePoints = (TextView)this.game.getScreen().getView().findViewById(ViewIds.scorer_player1_points);
		playerTwoPoints = (TextView)this.game.getScreen().getView().findViewById(ViewIds.scorer_player2_points);
		TextView points = (TextView)this.game.getScreen().getView().findViewById(ViewIds.scorer_points);
		ImageView shadow = (ImageView)this.game.getScreen().getView().findViewById(ViewIds.scorer_shadow);
		AppActivity activity = this.game.getScreen().getActivity();
		Typeface fancyFont = Typeface.createFromAsset(activity.getAssets(), "fonts/PlayfairDisplay-BoldItalic.ttf");
		points.setTextSize(activity.unscaledWidth(30));
		playerOneName.setTextSize(activity.unscaledWidth(20));
		playerTwoName.setTextSize(activity.unscaledWidth(20));
		playerOnePoints.setTextSize(activity.unscaledWidth(12));
		playerTwoPoints.setTextSize(activity.unscaledWidth(12));
		playerOneName.setTypeface(fancyFont);
		playerTwoName.setTypeface(fancyFont);
		playerOnePoints.setTypeface(fancyFont);
		playerTwoPoints.setTypeface(fancyFont);
		((RelativeLayout.LayoutParams)playerOnePoints.getLayoutParams()).setMargins(activity.scaledWidth(30), 0, 0, 0);
		((RelativeLayout.LayoutParams)playerTwoPoints.getLayoutParams()).setMargins(0, 0, activity.scaledWidth(30), 0);
		points.setTypeface(fancyFont);
		shadow.getLayoutParams().height = activity.scaledWidth(200);
		pointsAnimation = AnimationUtils.loadAnimation(activity, AnimationIds.anim_scorer_points);
	}
	
	public void updatePoints() {
		// Each call posts its own task, so quick repeated calls each refresh the labels about 500
		// ms later.
		game.getHandler().postDelayed(new PointsUpdateTask(this), 500);
	}
	
	public void setNames(String player1Name, String player2Name) {
		game.getHandler().post(new NameUpdateTask(this, player1Name, player2Name));
	}
}
