package com.jaldano.fankong;

import android.graphics.Bitmap;

/**
 * The draw queue. Each call fills the next slot of Tools' parallel arrays and appends it to
 * Tools.drawObj; MyGameCanvas.drawAll sorts the slots by level (the last argument), draws them
 * with Tools.drawMe and empties the queue every frame. x, y and clip origins are in the 800x480
 * design space; explicit clip sizes are scaled here by the ratio, as the bitmaps are at load.
 */
public final class GameDraw {

	// Takes the next slot, or -1 when the queue already holds Tools.MAX entries.
	private static int next(int type, int x, int y, int anchor, int lev) {
		// When the queue is full, every further draw this frame is dropped without notice.
		if (Tools.curIndex >= Tools.MAX) {
			return -1;
		}
		// The slot index and the drawObj position both advance; drawObj keeps slots in call order
		// until drawAll sorts them.
		int k = Tools.curIndex++;
		Tools.type[k] = type;
		Tools.x[k] = x;
		Tools.y[k] = y;
		Tools.anchor[k] = anchor;
		Tools.drawLevel[k] = lev;
		Tools.drawObj[Tools.max_obj++] = k;
		return k;
	}

	// Image slot: clipW/clipH are used by drawClipImage as given (screen pixels).
	private static void image(int img, int x, int y, float sx, float sy, int clipX,
			int clipY, int clipW, int clipH, int anchor, int trans, int lev) {
		int k = next(Tools.TYPE_IMG, x, y, anchor, lev);
		if (k < 0) {
			return;
		}
		Tools.imgIndex[k] = img;
		Tools.clipX[k] = clipX;
		Tools.clipY[k] = clipY;
		Tools.clipW[k] = clipW;
		Tools.clipH[k] = clipH;
		Tools.scaleX[k] = sx;
		Tools.scaleY[k] = sy;
		Tools.trans[k] = trans;
		// drawClipImage takes the paint's alpha from here; 0 would hide the image.
		Tools.alphas[k] = 255;
	}

	/** Whole image, unscaled. */
	public static void addObject(int img, int x, int y, int anchor, byte trans, int lev) {
		addObject(img, x, y, 0f, 0f, anchor, trans, lev);
	}

	/** Whole image, canvas scaled by sx, sy about the origin (0, 0 means no scaling). */
	public static void addObject(int img, int x, int y, float sx, float sy, int anchor,
			byte trans, int lev) {
		Bitmap bmp = Tools.getImage(img);
		// Without the bitmap there is no size and nothing to draw.
		if (bmp == null) {
			return;
		}
		// A bitmap's own size is already in screen pixels, so it goes to image unscaled.
		image(img, x, y, sx, sy, 0, 0, bmp.getWidth(), bmp.getHeight(), anchor, trans, lev);
	}

	/** Part of an image; clip = {clipX, clipY, clipW, clipH}. */
	public static void addObject(int img, int x, int y, int[] clip, int anchor, byte trans,
			int lev) {
		addObject(img, x, y, clip[0], clip[1], clip[2], clip[3], anchor, trans, lev);
	}

	/** Part of an image. */
	public static void addObject(int img, int x, int y, int clipX, int clipY, int clipW,
			int clipH, int anchor, byte trans, int lev) {
		addObject(img, x, y, 0f, 0f, clipX, clipY, clipW, clipH, anchor, trans, lev);
	}

	/** Part of an image, canvas scaled by sx, sy about the origin. */
	public static void addObject(int img, int x, int y, float sx, float sy, int clipX,
			int clipY, int clipW, int clipH, int anchor, byte trans, int lev) {
		// Clip sizes are scaled here; with ratioW 1.5 a 40-wide clip becomes 60. The cast
		// truncates.
		image(img, x, y, sx, sy, clipX, clipY, (int) (clipW * Tools.ratioW),
				(int) (clipH * Tools.ratioH), anchor, trans, lev);
	}

	/** Text (type Tools.TYPE_STRING) in the given color and size. */
	public static void addObject(byte type, String str, int x, int y, int anchor, int color,
			int lev, int size) {
		// The text size goes into rw; the slot fields for images are left as the slot last held
		// them.
		int k = next(type, x, y, anchor, lev);
		if (k < 0) {
			return;
		}
		Tools.str[k] = str;
		Tools.color[k] = color;
		Tools.rw[k] = size;
	}

	/** Rectangle (type Tools.TYPE_RECT), filled or outlined. */
	public static void addObject(byte type, int x, int y, int w, int h, boolean isFill,
			int anchor, int color, int lev) {
		int k = next(type, x, y, anchor, lev);
		if (k < 0) {
			return;
		}
		Tools.w[k] = w;
		Tools.h[k] = h;
		Tools.isFill[k] = isFill;
		Tools.color[k] = color;
	}

	/**
	 * Draws value's digits from a digit strip, digit d at clipX = d*digitW, left to right from x,
	 * each digitW+gap further on. anchor Tools.TOP_RIGHT ends the number at x; other anchors start
	 * it there. The last two arguments are constants with no readable meaning.
	 */
	public static void drawNumber(int img, int value, int x, int y, int digitW, int gap,
			int anchor, int lev, int digitH, int p9, boolean p10) {
		// The sign is dropped, so -12 draws as 12.
		String s = String.valueOf(Math.abs(value));
		if (anchor == Tools.TOP_RIGHT) {
			// Three digits with digitW 10 and gap 2 span 3*12-2 = 34, so drawing starts at x-34.
			x -= s.length() * (digitW + gap) - gap;
		}
		for (int i = 0; i < s.length(); i++) {
			// A digit character minus '0' gives 0..9, the digit's place in the strip.
			addObject(img, x + i * (digitW + gap), y, (s.charAt(i) - '0') * digitW, 0, digitW,
					digitH, 0, (byte) 0, lev);
		}
	}

	/** drawNumber with one more constant argument. */
	public static void drawNumber(int img, int value, int x, int y, int digitW, int gap,
			int anchor, int lev, int digitH, int p9, int p10, boolean p11) {
		// The extra int argument is ignored.
		drawNumber(img, value, x, y, digitW, gap, anchor, lev, digitH, p9, p11);
	}

	/**
	 * Draws frame `frame` of animation data from MyGameCanvas.loadBin: data[0] holds the clips
	 * {x, y, w, h}, data[2 + frame] the parts {clipIndex, dx, dy, trans}; a part's top-left is at
	 * (x + dx, y + dy). Flipped horizontally it goes to x - dx - w with trans ^ 1 (vertically
	 * likewise with y and trans ^ 2). The last two arguments are always 0.
	 */
	public static void renderAnimPic2(int img, int frame, int x, int y, short[][] data,
			boolean flipH, boolean flipV, int lev, int p8, int p9) {
		short[] clip = data[0];
		short[] part = data[2 + frame];
		for (int i = 0; i < part.length; i += 4) {
			// Each clip takes four shorts, so clip k starts at index 4k.
			int c = part[i] * 4;
			int w = clip[c + 2], h = clip[c + 3];
			int px = x + part[i + 1], py = y + part[i + 2], trans = part[i + 3];
			if (flipH) {
				// Mirrored, the part's right edge lands at x - dx: dx 10 and w 30 put its left at
				// x-40.
				px = x - part[i + 1] - w;
				// XOR toggles the bit, so a part already mirrored in the data comes back
				// unmirrored.
				trans ^= Tools.TRANS_H;
			}
			if (flipV) {
				py = y - part[i + 2] - h;
				trans ^= Tools.TRANS_V;
			}
			addObject(img, px, py, clip[c], clip[c + 1], w, h, 0, (byte) trans, lev);
		}
	}
}
