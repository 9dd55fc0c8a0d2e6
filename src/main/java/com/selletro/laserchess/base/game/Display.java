/*
 * Draws the board on a SurfaceView. On the first surface change it crops two board images to the
 * view, sets the letterboxed percent-to-pixel mapping, initializes the registered layers and asks
 * the game for its main menu. Each redraw paints one board image and then every layer. Cell
 * coordinates (x -40 to 40, y -85 to 85) map into boardRect in percent, and percent maps to pixels
 * via offsetX/Y and scaleX/Y. setGame must run before the surface changes.
 */
package com.selletro.laserchess.base.game;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.selletro.laserchess.base.DrawableIds;

import java.util.ArrayList;
import java.util.HashSet;

public class Display extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Layers that have already had init, so neither prepareBoards nor addListener runs it twice.
	 */
	private final HashSet<Layer> initializedLayers = new HashSet<Layer>();

	private boolean ready;

	public Boolean rotated;

	private Bitmap boardBitmap;

	private Bitmap reversedBoardBitmap;

	private GameEngine game;

	private ArrayList listeners;

	private RectF boardRect;

	private float centerX;

	private float centerY;

	/**
	 * Letterbox margin and fitted size in pixels, set by computeViewport and read by toPixelX and
	 * toPixelY.
	 */
	private float offsetX;

	private float offsetY;

	private float scaleX;

	private float scaleY;

	/**
	 * Half size and centre of boardRect in percent; this is the area that cell coordinates fill.
	 */
	private float halfWidth;

	private float halfHeight;

	public Display(Context context) {
		super(context);
		init();
	}

	public Display(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public Display(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	// Source rectangle of the bitmap that fits the given region (in percent) into the view, keeping its aspect ratio.
	private Rect computeViewport(Bitmap bmp, RectF boardRect) {
		float w = 100f;
		float h = 100f;
		if(bmp != null) {
			w =  (float) bmp.getWidth();
		}
		if(bmp != null) {
			h =  (float) bmp.getHeight();
		}
		float viewLeft = w * boardRect.left * 0.01f;
		float viewTop = h * boardRect.top * 0.01f;
		float viewRight = w * boardRect.right * 0.01f;
		float viewBottom = h * boardRect.bottom * 0.01f;
		RectF resultViewport = new RectF(viewLeft , viewTop, 
				viewRight , viewBottom);
		float dstWidth = getWidth();
		float dstHeight = getHeight();
		float ratioViewport = resultViewport.width() / resultViewport.height();
		// A wider view fills its height and centres the width, and a narrower one fills its width.
		// Example: a 1000x1000 bitmap with region 25-75 by 5-100 gives a 500x950 viewport (ratio
		// 0.526), and a 1080x1920 view then gets scaleY 1920, scaleX 1010.5 and offsetX 34.7.
		if (dstWidth / dstHeight < ratioViewport) {
			offsetX = 0;
			scaleX = dstWidth;
			scaleY = dstWidth / ratioViewport;
			offsetY = (dstHeight - scaleY) / 2;
		} else {
			offsetY = 0;
			scaleY = dstHeight;
			scaleX = dstHeight * ratioViewport;
			offsetX = (dstWidth - scaleX) / 2;
		}
		// Widens the source by the margins so the whole view is covered. In the example, 34.7 *
		// 500 / 1010.5 = 17.2 pixels on each side gives left 232 and right 767.
		int vl = (int) (resultViewport.left - offsetX
				* (resultViewport.right - resultViewport.left) / scaleX);
		int vt = (int) (resultViewport.top - offsetY
				* (resultViewport.bottom - resultViewport.top) / scaleY);
		int vr = (int) (resultViewport.right + offsetX
				* (resultViewport.right - resultViewport.left) / scaleX);
		int vb = (int) (resultViewport.bottom + offsetY
				* (resultViewport.bottom - resultViewport.top) / scaleY);
		return new Rect(vl, vt, vr, vb);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void init() {
		rotated = false;
		listeners = new ArrayList();
		ready = false;
		getHolder().addCallback(this);
	}

	private void prepareBoards() {

		System.gc();
		float left = 25.0f;
		float right = 75.0f;
		float top = 5.0f;
		RectF boardRect = new RectF(left,top,right,100);
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), DrawableIds.board);

		// Both images use this one crop, so they line up when rotated switches.
		Rect viewport = computeViewport(bmp, boardRect);
		
		if(boardBitmap != null) {
			boardBitmap.recycle();
		}
		boardBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(boardBitmap);
		canvas.drawBitmap(bmp, viewport, new RectF(0,0,getWidth(),getHeight()), new Paint(Paint.ANTI_ALIAS_FLAG));
		bmp.recycle();

		bmp = BitmapFactory.decodeResource(getResources(), DrawableIds.board_reversed);
		if(reversedBoardBitmap != null) {
			reversedBoardBitmap.recycle();
		}
		reversedBoardBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(reversedBoardBitmap);
		canvas.drawBitmap(bmp, viewport, new RectF(0,0,getWidth(),getHeight()), new Paint(Paint.ANTI_ALIAS_FLAG));
		bmp.recycle();

		// Cell area in percent of the fitted region, with its centre at (50, 47.5) and its half
		// size 41 by 46.
		this.boardRect = new RectF(9.0f, 1.5f, 91.0f, 93.5f);

		halfWidth = (this.boardRect.right - this.boardRect.left) / 2.0f;
		halfHeight = (this.boardRect.bottom - this.boardRect.top) / 2.0f;
		centerX = (this.boardRect.right + this.boardRect.left) / 2.0f;
		centerY =  (this.boardRect.bottom + this.boardRect.top) / 2.0f;

		synchronized(this) {
			for(Object layer : listeners) {
				((Layer)layer).init(this);
				initializedLayers.add((Layer)layer);
			}
		}

		System.gc();
	}

	/**
	 * Example: toPixelX(50) = 34.7 + 1010.5 * 0.5, about 540.
	 */
	public float toPixelX(float positionX) {
		return offsetX + scaleX * positionX * 0.01f;
	}

	/**
	 * The width is targetWidth cell units in pixels, and the height keeps the source's aspect: a
	 * 200x300 image at 60 pixels wide becomes 60x90.
	 */
	public Bitmap loadScaledBitmap(String resource, float targetWidth) {
		Bitmap orig = BitmapFactory.decodeResource(getResources(),
				getResources().getIdentifier(resource, "drawable", getContext().getPackageName()));
		Bitmap result = Bitmap.createBitmap((int)cellWidthPixels(targetWidth),
				(int)(cellWidthPixels(targetWidth) * orig.getHeight() / orig.getWidth()),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(orig, null, 
				new RectF(0,0, result.getWidth(), result.getHeight()), 
				new Paint(Paint.ANTI_ALIAS_FLAG));
		orig.recycle();
		return result;
	}   

	public void clearListeners() {
		synchronized (this) {
			listeners.clear();			
		}
	}

	/**
	 * Paints the board on black first, then the layers in the order added, so later layers draw on
	 * top.
	 */
	public void drawFrame(Canvas canvas) {
		synchronized(rotated) {
			canvas.drawColor(Color.BLACK);
			canvas.drawBitmap(rotated ? reversedBoardBitmap : boardBitmap, 0, 0 , null);
		}
		synchronized(this) {
			for(Object layer : listeners) {
				((Layer)layer).draw(canvas, this);
			}			
		}
	}

	/**
	 * Duplicates are ignored. Once the surface is ready, init runs for each layer added that
	 * prepareBoards or an earlier call has not initialized.
	 */
	public void addListener(Layer listener) {
		synchronized(this) {
			if(!listeners.contains(listener)) {
				listeners.add(listener);
				if(ready && initializedLayers.add(listener)) {
					listener.init(this);
				}
			}			
		}
	}

	public float toPixelY(float positionY) {
		return offsetY + scaleY * positionY * 0.01f;
	}

	/**
	 * The board images can't be drawn after this, so call it only once no more frames will be
	 * drawn.
	 */
	public void recycleBitmaps() {
		boardBitmap.recycle();
		reversedBoardBitmap.recycle();
	}

	public float toPixelDeltaX(float deltaX) {
		return toPixelX(deltaX) - toPixelX(0.0f);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		try {
			// Only the first change prepares; later size changes leave the bitmaps and the mapping
			// as they were.
			if(!ready) {
				ready = false;
				initializedLayers.clear();
				prepareBoards();
				ready = true;
				game.showMainMenu();
			}
		} catch (Error oome) {
			game.stop();
			game.onPause();
		}
	}

	/**
	 * Does nothing until surfaceChanged has prepared the board. It locks the view and then the
	 * holder, and posts the canvas only when one was obtained.
	 */
	public void redraw() {
		if(ready) {
			Canvas c = null;
			try {
				c = getHolder().lockCanvas();
				synchronized (this) {
					synchronized(getHolder()) {
						drawFrame(c);
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				if (c != null) {
					getHolder().unlockCanvasAndPost(c);
				}
			}
		}
	}

	public float toPixelDeltaY(float deltaY) {
		return toPixelY(deltaY) - toPixelY(0.0f);
	}

	/**
	 * Cell x 40 lands 41 percent right of the centre, at the boardRect edge of 91.
	 */
	public float cellToPixelX(float cellX) {
		return toPixelX(centerX) + toPixelDeltaX( halfWidth * (cellX / 40.f));
	}

	/**
	 * Cell y 85 is 46 percent below the centre. Board's near half, y 10 to 80, falls below the
	 * centre on screen.
	 */
	public float cellToPixelY(float cellY) {
		return toPixelY(centerY) + toPixelDeltaY( halfHeight * (cellY / 85.f));
	}

	/**
	 * Pixel width of a span of cells; cellWidthPixels(10) is one cell.
	 */
	public float cellWidthPixels(float deltaCellX) {
		return cellToPixelX(deltaCellX) - cellToPixelX(0.0f);
	}

	public float cellHeightPixels(float deltaCellY) {
		return cellToPixelY(deltaCellY) - cellToPixelY(0.0f);
	}

	public void setGame(GameEngine gameEngine) {
		this.game = gameEngine;
	}

	public void setRotated(boolean rotated) {
		synchronized(this.rotated) {
			this.rotated = rotated;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
}
