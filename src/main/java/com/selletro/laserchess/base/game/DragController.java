/*
 * Turns a press, drag and release into a piece move on the board, and draws a line from the
 * pressed cell to the finger while dragging. attach sets the touch listener and vibrator, and init
 * creates the paint; both must run before touches and draws. onTouch sends each action to onPress,
 * onMove or onRelease, which share selected as the sign of a drag in progress. onTouch and draw
 * lock the same object, so draw never sees the selection or line ends half updated.
 */
package com.selletro.laserchess.base.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Vibrator;
import android.view.MotionEvent;

import com.selletro.laserchess.base.AppActivity;
import com.selletro.laserchess.base.TouchListener;

public class DragController implements TouchListener, Layer {
	private Paint paint;
	protected Vibrator vibrator;
	protected Piece selected;
	protected Board board;
	protected Display display;
	protected float startX;
	protected float startY;
	protected float endX;
	protected float endY;
	
	public DragController(Board board, Display display) {
		this.board = board;
		this.display = display;
	}	
	
	/**
	 * Only a press on a cell holding a piece starts a drag. The line then starts at that cell's
	 * pixel position, not the raw touch point, and both ends begin equal so no line shows until a
	 * move.
	 */
	protected void onPress(MotionEvent event) {
		Integer position = board.positionAtPoint(event.getX(), event.getY());
		if (position != null) {
			selected = board.pieceAtPosition(position, true);
			if (selected != null) {				
				vibrator.vibrate(20);
				startX = display.cellToPixelX(board.positionToX(position, true));
				startY = display.cellToPixelY(board.positionToY(position, true));
				endX = startX;
				endY = startY;
			}
		}
	}

	private void onMove(MotionEvent event) {
		if (selected != null) {
			endX = event.getX();
			endY = event.getY();
		}
	}
	
	/**
	 * Releasing onto a square that holds a piece drops the move with a long 100 ms buzz. Otherwise
	 * the board decides, and only a successful move gives the short buzz. The selection is cleared
	 * in every case.
	 */
	protected void onRelease(MotionEvent event) {
		if (selected != null) {
			Piece piece = board.pieceAtPoint(event.getX(), event.getY());
			if (piece != null) {
				vibrator.vibrate(100);
				selected = null;
				return;
			} 
			if (board.movePiece(selected, event.getX(), event.getY())) {
				vibrator.vibrate(20);
			} 
			selected = null;
		}
	}

	@Override
	public void draw(Canvas canvas, Display display) {
		synchronized (this) {
			if (selected != null) {
				canvas.drawLine(startX, startY, endX, endY, paint);
			}
		}
	}

	public void attach(AppActivity activity) {
		activity.setTouchListener(this);
		vibrator = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
	}

	@Override
	public void init(Display display) {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xa0ffffff);
		paint.setStrokeWidth(4f);
		paint.setStrokeCap(Paint.Cap.ROUND);
	}

	@Override
	public boolean onTouch(MotionEvent event) {
		synchronized (this) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				onPress(event);
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				onMove(event);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				onRelease(event);
				
			} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
				selected = null;
			}
		}
		// Every event is consumed. ACTION_CANCEL drops the selection; other actions leave it.
		return true;
	}

	public void detach(AppActivity activity) {
		activity.setTouchListener(null);
		vibrator = null;
	}
}
