/*
 * Keeps a shared draw list and draws its entries onto an Android Canvas, along with image loading
 * and small geometry and number helpers. The draw list is a set of parallel static arrays: index i
 * of every array describes one draw slot, and setWH reallocates them all to one size. drawMe reads
 * slot i, subtracts the camera offset in setOffX/setOffY, and hands the slot to drawRect,
 * drawColorString or drawClipImage according to type[i]. Those drawing methods scale positions by
 * ratioW/ratioH. Images come from the assets "images/" folder and are cached by index, so setWH
 * must run first to set the view that loadBmp reads assets through.
 */
package com.jaldano.fankong;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import com.galsalix.Animal;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Random;

public final class Tools {
	
	/**
	 * Assigned only in setWH; loadBmp reads assets through it, so it must be set before any image
	 * is loaded.
	 */
	static MyGameView view;
	/**
	 * Copied once when this class is initialised, so later changes to MyGameCanvas.ratioW are not
	 * seen here.
	 */
	static float ratioW = MyGameCanvas.ratioW;
	static float ratioH = MyGameCanvas.ratioH;
	/**
	 * Camera offset in world units, subtracted from slot positions in drawMe and from the tested
	 * position in isDraw.
	 */
	public static int setOffX = 0;
	public static int setOffY = 0;
	static int SCREEN_WIDTH = 0;
	static int SCREEN_HEIGHT = 0;
	/**
	 * Image cache keyed by the index into PAK_IMAGES.FILESNAME, filled lazily by getImage.
	 */
	private static HashMap<Integer, Bitmap> bitmaps = new HashMap<Integer, Bitmap>();
	static int VMWidth, VMHeight;

	/**
	 * Replaces every slot array except alphas with a fresh one of length max, so any entries
	 * queued earlier are lost; call it before filling slots.
	 */
	public static void setWH(int screen_w, int screen_h, int max,
			String FILESNAME[], MyGameView gameView, int vmW, int vmH) {
		VMWidth = vmW;
		VMHeight = vmH;
		SCREEN_WIDTH = screen_w;
		SCREEN_HEIGHT = screen_h;
		MAX = max;
		drawObj = new int[MAX];
		clipX = new int[MAX];
		clipY = new int[MAX];
		clipW = new int[MAX];
		clipH = new int[MAX];
		x = new int[MAX];
		y = new int[MAX];
		w = new int[MAX];
		h = new int[MAX];
		rw = new int[MAX];
		rh = new int[MAX];
		drawLevel = new int[MAX];
		imgIndex = new int[MAX];
		anchor = new int[MAX];
		trans = new int[MAX];
		isFill = new boolean[MAX];
		color = new int[MAX];
		str = new String[MAX];
		type = new int[MAX];
		scaleX = new float[MAX];
		scaleY = new float[MAX];
		view = gameView;
		TextSize = 18;
	}

	public static void setOffXY(int x, int y) {
		Tools.setOffX = x;
		Tools.setOffY = y;
	}

	public static void drawShadow(int x, int y, int w, int h, int lev) {
	}

	/**
	 * A missing or recycled entry is loaded again and stored. If loading fails, the stored value
	 * is null, so the next call retries the load.
	 */
	public static Bitmap getImage(int index) {
		Bitmap bitmap = bitmaps.get(index);
		if (bitmap == null || bitmap.isRecycled()) {
			try {
				bitmap = loadBmp(PAK_IMAGES.FILESNAME[index]);
				bitmaps.put(index, bitmap);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	// Replaces the key color with transparent white
	public static Bitmap getImage_dise(Bitmap image) {
		int w = image.getWidth(), h = image.getHeight();
		int[] srcRgb = new int[w * h];
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		image.getPixels(srcRgb, 0, w, 0, 0, w, h);
		for (int i = 0; i < srcRgb.length; i++) {
			if (srcRgb[i] == 0xFFC60B98) {
				srcRgb[i] = 0xFFFFFF;
			}

		}
		bitmap.setPixels(srcRgb, 0, w, 0, 0, w, h);
		return bitmap;
	}

	/**
	 * Decodes the asset, then rescales it by ratioW and ratioH with filtering, so a 100x50 image
	 * at ratios 1.5 becomes about 150x75. An IOException is printed and null is returned.
	 */
	public static Bitmap loadBmp(String fileName) {
		Bitmap bmp = null;
		AssetManager am = view.getResources().getAssets();
		Matrix mx = new Matrix();
		mx.postScale(ratioW, ratioH);
		try {
			InputStream is = am.open("images/" + fileName);

			bmp = BitmapFactory.decodeStream(is);
			bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
					bmp.getHeight(), mx, true);
			is.close();
		} catch (IOException ex) {
			System.out.println("loadBmp error:" + fileName);
			ex.printStackTrace();
		}
		return bmp;
	}

	/**
	 * Reads the short as unsigned, so -1 becomes 65535 and 300 stays 300.
	 */
	public static int sToi(short s) {
		int r = s;
		if (s < 0) {
			r += 65536;
		}
		return r;
	}

	/**
	 * Values stored in type[] that drawMe dispatches on.
	 */
	public static final byte TYPE_ROUND_RECT = 0;
	public static final byte TYPE_RECT = 1;
	public static final byte TYPE_ARC = 2;
	public static final byte TYPE_LINE = 3;
	public static final byte TYPE_STRING = 4;
	public static final byte TYPE_IMG = 5;
	public static final byte TYPE_ZOOMIMG = 6;
	public static final byte TYPE_CLIPSTRING = 7;
	public static final byte TYPE_CLIP_IMG = 8;
	public static final byte TYPE_ALPHA_IMG = 9;

	/**
	 * Values stored in trans[] that drawClipImage turns into canvas flips and rotations.
	 */
	public static final byte TRANS_NONE = 0;
	public static final byte TRANS_H = 1;
	public static final byte TRANS_V = 2;
	public static final byte TRANS_HV = 3;
	public static final int TRANS_R90 = 4;
	public static final int TRANS_XR = 5;
	public static final int TRANS_YR = 6;
	public static final int TRANS_HV_R90 = 7;

	/**
	 * Values stored in anchor[] naming which point of a shape sits at its x,y.
	 */
	public static final int TOP_LEFT = 0;
	public static final int BOTTOM_LEFT = 1;
	public static final int HCENTER_VCENTER = 2;
	public static final int HCENTER_BOTTOM = 3;
	public static final int HCENTER_TOP = 4;
	public static final int TOP_RIGHT = 5;
	public static final int BOTTOM_RIGHT = 6;

	public static final int VCENTER_LEFT = 7;
	public static final int VCENTER_RIGHT = 8;

	public static final int alphaImage_0 = 0;
	public static final int alphaImage_1 = 1;
	public static final int alphaImage_2 = 2;
	public static final int alphaImage_3 = 3;
	public static int[] alphaColor = { 0x00FFFFFF, 0x00FF0000, 0x0000FF00,
			0x000000FF, };

	static Bitmap[][] imgGroup = new Bitmap[2][];
	public static final int MAP_START = 200;
	public static final int MAP_LAYER = 10;
	public static final int SING_LAYER = 15;
	public static final int ROLE_LAYER = 20;
	static int[] TImgData = null;

	
	static int[][] ImageRGB = new int[10][];
	static int[] ImageRGBindex = { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };

	static int TextSize;

	public static int MAX = 4000;
	public static int curIndex = 0;
	public static short max_obj = 0;
	/**
	 * Parallel slot arrays; for a string slot, drawMe passes rw[i] as the text size.
	 */
	public static int[] drawObj = new int[MAX];
	static int[] clipX = new int[MAX];
	static int[] clipY = new int[MAX];
	static int[] clipW = new int[MAX];
	static int[] clipH = new int[MAX];
	static int[] x = new int[MAX];
	static int[] y = new int[MAX];
	static int[] w = new int[MAX];
	static int[] h = new int[MAX];
	static int[] rw = new int[MAX];
	static int[] rh = new int[MAX];
	public static int[] drawLevel = new int[MAX];
	static int[] imgIndex = new int[MAX];
	static int[] anchor = new int[MAX];
	static int[] trans = new int[MAX];
	static boolean[] isFill = new boolean[MAX];
	static int[] color = new int[MAX];
	static String[] str = new String[MAX];
	static int[] type = new int[MAX];
	public static float[] scaleX = new float[MAX];
	public static float[] scaleY = new float[MAX];
	public static int[] alphas = new int[MAX];

	public static Bitmap[] createMapImage(int dat[], int gameRank) {
		imgGroup[1] = new Bitmap[dat.length];
		return null;
	}

	/**
	 * Drops the cache entry, so the next getImage for this index loads the asset again.
	 */
	public static void removeImage(int index) {
		Bitmap bitmap = bitmaps.remove(index);
		if (null != bitmap) {
			if (!bitmap.isRecycled()) {
			}
		}
	}

	/**
	 * The keys are copied into an array first, because removing entries while iterating the live
	 * key set would throw ConcurrentModificationException.
	 */
	public static void removeAllImage() {
		Object[] object = bitmaps.keySet().toArray();
		for (int i = 0; i < object.length; i++) {
			removeImage((Integer) (object[i]));
		}
		bitmaps.clear();
		System.gc();
	}

	/**
	 * Draws the clipW x clipH region of bmp starting at clipX,clipY. It clips the canvas to the
	 * destination rectangle and draws the whole bitmap shifted so that the region's corner lands
	 * on it. The canvas is scaled, rotated and clipped in place, so callers must wrap the call in
	 * save and restore, as drawMe does.
	 */
	public static void drawClipImage(Canvas canvas, Paint paint, Bitmap bmp,
			int x, int y, int clipX, int clipY, int clipW, int clipH,
			float scaleX, float scaleY, int anchor, int trans, int alphaNum) {
		// Position and source origin are scaled by the ratios but clipW and clipH are not, so x=10
		// with ratioW 1.5 gives dstX 15.
		int dstX = (int) (x * ratioW), dstY = (int) (y * ratioH), srcX = (int) (clipX * ratioW), srcY = (int) (clipY * ratioH), offX = 0, offY = 0;

		// Scaling is skipped only when both factors are below 0.1 in magnitude, so (0,0) means
		// unscaled while (0,1) still applies a zero x scale.
		if (!(Math.abs(scaleY) < 0.1) || !(Math.abs(scaleX) < 0.1)) {
			canvas.scale(scaleX, scaleY);
		}

		// A flip mirrors about the origin, so the position is negated and moved back by the size:
		// for TRANS_H with dstX 15 and clipW 40, dstX becomes -55, and the span -55..-15 lands on
		// 15..55 on screen.
		switch (trans) {
		case TRANS_H:
			canvas.scale(-1, 1);
			dstX = -dstX - clipW;
			break;

		case TRANS_V:
			canvas.scale(1, -1);
			dstY = -dstY - clipH;
			break;
		// Rotations pivot on dst. offX and offY move the drawn rectangle so that the turned result
		// covers the area at dst again; for a half turn, the span dst-clipW..dst lands on
		// dst..dst+clipW.
		case TRANS_HV:
			canvas.rotate(180, dstX, dstY);
			offX = clipW;
			offY = clipH;
			break;
		case TRANS_R90:
			canvas.rotate(90, dstX, dstY);
			offY = clipH;
			break;
		case TRANS_XR:
			canvas.scale(-1, 1, dstX, dstY);
			canvas.rotate(90, dstX, dstY);
			break;
		case TRANS_YR:
			canvas.scale(-1, 1, dstX, dstY);
			canvas.rotate(270, dstX, dstY);
			offX = clipW;
			offY = clipH;
			break;
		case TRANS_HV_R90:
			canvas.rotate(270, dstX, dstY);
			offX = clipW;
			break;
		default:
			break;
		}
		// Moves dst so that the named point of the region sits at x,y; HCENTER_BOTTOM with clipW
		// 40 and clipH 30 shifts dst 20 left and 30 up, and TOP_LEFT leaves it unchanged.
		switch (anchor) {
		case BOTTOM_LEFT:
			dstY -= (clipH);
			break;
		case BOTTOM_RIGHT:
			dstX -= (clipW);
			dstY -= (clipH);
			break;
		case HCENTER_BOTTOM:
			dstX -= (clipW / 2);
			dstY -= (clipH);
			break;
		case HCENTER_TOP:
			dstX -= (clipW / 2);
			break;
		case HCENTER_VCENTER:
			dstX -= (clipW / 2);
			dstY -= (clipH / 2);
			break;
		case TOP_RIGHT:
			dstX -= (clipW);
			break;
		case VCENTER_RIGHT:
			dstX -= (clipW);
			dstY -= (clipH / 2);
			break;
		case VCENTER_LEFT:
			dstY -= (clipH / 2);
			break;
		default:
			break;
		}
		// Values above 255 are capped at 255; smaller values pass through unchanged.
		paint.setAlpha(alphaNum > 255 ? 255 : alphaNum);
		canvas.clipRect(dstX - offX, dstY - offY, dstX - offX + clipW, dstY
				- offY + clipH);
		canvas.drawBitmap(bmp, dstX - offX - srcX, dstY - offY - srcY, paint);

	}


	/**
	 * The position and text size are scaled by ratioW/ratioH. Since drawText takes a baseline, the
	 * anchor shifts use the measured text bounds: HCENTER_VCENTER with text 60 wide and 20 high at
	 * 100,100 gives x 70 and y 110, drawn at 105 after the 5-pixel lift.
	 */
	public static void drawColorString(Canvas canvas, Paint paint,
			String string, int x, int y, int TextSize, int anchor, int color) {

		x = (int) (x * ratioW);
		y = (int) (y * ratioH);
		paint.setTextSize((int) (TextSize * ratioW));
		paint.setColor(color);
		Rect rect = new Rect();
		paint.getTextBounds(string, 0, string.length(), rect);
		int StrW = rect.width();
		int StrH = rect.height();
		switch (anchor) {
		case TOP_LEFT:
			y += StrH;
			break;
		case HCENTER_VCENTER:
			x -= StrW >> 1;
			y += (StrH >> 1);
			break;
		case HCENTER_BOTTOM:
			x -= (StrW >> 1);
			break;
		case HCENTER_TOP:
			x -= (StrW >> 1);
			y += StrH;
			break;

		case TOP_RIGHT:
			x -= StrW;
			y += StrH;
			break;
		case BOTTOM_RIGHT:
			x -= StrW;
			break;
		default:
			break;
		}
		canvas.drawText(string, x, y - 5, paint);

	}

	/**
	 * Only TOP_LEFT and BOTTOM_LEFT draw anything; the paint keeps the style set here.
	 */
	public static void drawRect(Canvas canvas, Paint paint, int x, int y,
			int w, int h, boolean isFill, int color, int anchor) {
		x = (int) (x * ratioW);
		y = (int) (y * ratioH);
		w = (int) (w * ratioW);
		h = (int) (h * ratioH);
		paint.setColor(color);
		if (isFill)
			paint.setStyle(Paint.Style.FILL);
		else
			paint.setStyle(Paint.Style.STROKE);

		switch (anchor) {
		case TOP_LEFT:
			canvas.drawRect(x, y, w + x, h + y, paint);
			break;
		case BOTTOM_LEFT:
			canvas.drawRect(x, y - h, w + x, y, paint);
			break;
		default:
			break;
		}

	}

	/**
	 * Tests a rectangle against the screen after the camera offset; anchors other than TOP_LEFT
	 * and BOTTOM_LEFT always count as visible. For TOP_LEFT, dx=-30 with dw=40 and no offset
	 * passes, since -30 > -40 leaves 10 pixels on screen.
	 */
	public static final boolean isDraw(int dx, int dy, int dw, int dh,
			int anchor) {

		boolean b = true;
		switch (anchor) {
		case TOP_LEFT:
			if (!(dx - setOffX > -dw && dx - setOffX < SCREEN_WIDTH
					&& dy - setOffY > -dh && dy - setOffY < SCREEN_HEIGHT)) {
				b = false;
			}
			break;
		case BOTTOM_LEFT:
			if (!(dx - setOffX > -dw && dx - setOffX < SCREEN_WIDTH
					&& dy - setOffY > 0 && dy - setOffY < SCREEN_HEIGHT + dh)) {
				b = false;
			}
			break;
		}

		return b;
	}

	/**
	 * save and restore around the switch keep the clips, scales and rotations of one slot from
	 * reaching the next.
	 */
	public static void drawMe(Canvas canvas, Paint paint, int i) {
		int endx = 0;
		int endy = 0;
		endx = x[i] - setOffX;
		endy = y[i] - setOffY;

		canvas.save();

		// Other types draw nothing.
		switch (type[i]) {
		case TYPE_RECT:
			drawRect(canvas, paint, endx, endy, w[i], h[i], isFill[i],
					color[i], anchor[i]);
			break;
		case TYPE_STRING:
			drawColorString(canvas, paint, str[i], endx, endy, rw[i],
					anchor[i], color[i]);
			break;

		case TYPE_IMG:
			drawClipImage(canvas, paint, getImage(imgIndex[i]), endx, endy,
					clipX[i], clipY[i], clipW[i], clipH[i], scaleX[i],
					scaleY[i], anchor[i], trans[i], alphas[i]);
			break;

		case TYPE_CLIPSTRING:
			canvas.clipRect(clipX[i], clipY[i], clipW[i] + clipX[i],
					clipH[i] + clipY[i]);
			drawColorString(canvas, paint, str[i], endx, endy, rw[i],
					anchor[i], color[i]);
			// The text is cleared once drawn, so a clipped string slot shows only until it is
			// filled again.
			str[i] = null;
			canvas.clipRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
			break;

		}
		canvas.restore();
	}


	/**
	 * True when the given bit of val is set, e.g. val 5 and bit 2 gives true.
	 */
	public static boolean getProperties(short val, byte bit) {
		return ((val >> bit) & 1) == 1;
	}

	/**
	 * Each y is the bottom edge and is converted to the top edge first. The comparisons are
	 * strict, so boxes that only touch edges still count as a hit.
	 */
	public static boolean hit(int x1, int y1, int w1, int h1, int x2, int y2,
			int w2, int h2) {
		y1 -= h1;
		y2 -= h2;
		if (x1 > x2 + w2)
			return false;
		if (x2 > x1 + w1)
			return false;
		if (y1 > y2 + h2)
			return false;
		if (y2 > y1 + h1)
			return false;
		return true;
	}

	/**
	 * fa is a box of x, y, width and height relative to the values read from f.co. A null box or a
	 * zero width never hits.
	 */
	public static boolean hit2(Animal f, int[] fa, int t_x, int t_y, int t_w,
			int t_h) {
		int fx = f.co.getX();
		int fy = f.co.getY();
		if (fa == null)
			return false;
		if (fa[2] == 0)
			return false;
		return hit(fa[0] + fx, fa[1] + fy, fa[2], fa[3], t_x, t_y, t_w, t_h);
	}

	/**
	 * hit holds 8 shorts per frame: two corner pairs x1,y1,x2,y2, with ishitArea choosing the
	 * second. The result is x, the y2 corner, width and height. When not facing left, x moves
	 * right by the width and is negated, so x1=5 and x2=15 give x -15.
	 */
	public static final int[] hitArea(short[] hit, int curIndex,
			boolean ishitArea, boolean isLeft) {
		int startIndex = 0;
		if (ishitArea)
			startIndex = 4;
		int[] temp = new int[4];
		temp[0] = hit[(curIndex << 3) + startIndex
				+ 0]
				+ (isLeft ? 0 : Math.abs(hit[(curIndex << 3) + startIndex + 0]
						- hit[(curIndex << 3) + startIndex + 2]));
		temp[1] = hit[(curIndex << 3) + startIndex + 3];
		temp[2] = Math.abs(hit[(curIndex << 3) + startIndex + 0]
				- hit[(curIndex << 3) + startIndex + 2]);
		temp[3] = Math.abs(hit[(curIndex << 3) + startIndex + 1]
				- hit[(curIndex << 3) + startIndex + 3]);
		if (!isLeft) {
			temp[0] = -temp[0];
		}
		return temp;
	}

	/**
	 * Returns a value from the smaller bound up to but not including the larger, so random(10,3)
	 * gives 3..9; equal bounds return that bound.
	 */
	public static int random(int a, int b) {
		if (a != b) {
			if (a > b) {
				int c = b;
				b = a;
				a = c;
			}
			a += (new Random().nextInt() >>> 1) % (b - a);
		}
		return a;
	}

	/**
	 * The shift by one clears the sign bit, so the result is in 0..a-1 for positive a; a of 0
	 * throws ArithmeticException.
	 */
	public static int random(int a) {
		a = (new Random().nextInt() >>> 1) % a;
		return a;
	}

	/**
	 * Reads the byte as unsigned, so -1 becomes 255.
	 */
	static int bToi(byte x) {
		int r = x;
		if (x < 0) {
			r = x + 256;
		}
		return r;
	}

	/**
	 * With t = 0.08 * time_temp, each axis gives start + (int)(v + a*t) * t + a*t*t/2. For vys 10,
	 * ay 5 and time_temp 10, t is 0.8, giving 14*0.8 + 1.6 = 12.8, which truncates to 12 before vy
	 * is added.
	 */
	public static int[] parabola(int vx, int vy, int vxs, int vys, int ax,
			int ay, int time_temp) {

		int[] speedxy = new int[2];
		float time = 0.08f * time_temp;
		speedxy[0] = (int) ((int) (vxs + ax * time) * time + 0.5f * ax * time
				* time);
		speedxy[1] = (int) ((int) (vys + ay * time) * time + 0.5f * ay * time
				* time);
		speedxy[0] += vx;
		speedxy[1] += vy;
		return speedxy;

	}

	/**
	 * Counts decimal digits of the magnitude for up to seven digits; magnitudes of ten million or
	 * more return 0.
	 */
	public static int digitCount(int num) {
		int result = 0;
		result = Math.abs(num) < 10 ? 1 : Math.abs(num) >= 10
				&& Math.abs(num) < 100 ? 2 : Math.abs(num) >= 100
				&& Math.abs(num) < 1000 ? 3 : Math.abs(num) >= 1000
				&& Math.abs(num) < 10000 ? 4 : Math.abs(num) >= 10000
				&& Math.abs(num) < 100000 ? 5 : Math.abs(num) >= 100000
				&& Math.abs(num) < 1000000 ? 6 : Math.abs(num) >= 1000000
				&& Math.abs(num) < 10000000 ? 7 : 0;
		return result;
	}

	/**
	 * Uses the same anchoring as drawColorString but applies no ratio scaling, so position and
	 * text size are raw pixels.
	 */
	public static void drawColorStringFPS(Canvas canvas, Paint paint,
			String string, int x, int y, int TextSize, int anchor, int color) {

		canvas.save();
		paint.setTextSize(TextSize);
		paint.setColor(color);
		Rect rect = new Rect();
		paint.getTextBounds(string, 0, string.length(), rect);
		int StrW = rect.width();
		int StrH = rect.height();

		switch (anchor) {
		case TOP_LEFT:
			y += StrH;
			break;
		case HCENTER_VCENTER:
			x -= StrW >> 1;
			y += (StrH >> 1);
			break;
		case HCENTER_BOTTOM:
			x -= (StrW >> 1);
			break;
		case HCENTER_TOP:
			x -= (StrW >> 1);
			y += StrH;
			break;

		case TOP_RIGHT:
			x -= StrW;
			y += StrH;
			break;
		case BOTTOM_RIGHT:
			x -= StrW;
			break;
		default:
			break;
		}

		canvas.drawText(string, x, y - 5, paint);

		canvas.restore();

	}

	
}
