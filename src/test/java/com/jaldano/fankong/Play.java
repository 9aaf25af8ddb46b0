package com.jaldano.fankong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The start command (README): runs GameActivity under Robolectric at 800x480 and does the host's
 * part that a device does. It hands MyGameView a surface whose canvas draws into a bitmap, starts
 * the view's own frame loop through surfaceCreated, passes the taps of -Dtaps ("frame:x,y ...") to
 * the view's touch handling once that many frames are drawn ("frame:x,y+n" holds the finger down
 * n frames, "frame:x,y>x2,y2+n" moves it to x2,y2 over them; "frame:back" presses Back,
 * "frame:dialog:x,y" taps the dialog that shows), and saves the frames listed in -Dshots
 * ("n,n,...") as target/frame-n.png. It stops after -Dframes frames.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

	/**
	 * A holder whose canvas draws into one bitmap; it counts the posted frames and saves those
	 * listed in -Dshots.
	 */
	static class Surface extends ShadowSurfaceView.FakeSurfaceHolder {
		final Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		/**
		 * Commas on both sides, so frame 1 matches ",1," but never the 1 inside ",11,".
		 */
		final String shots = "," + System.getProperty("shots", "") + ",";
		/**
		 * Written by the view's loop thread and read by waitFor on the test thread.
		 */
		volatile int frames;
		MyGameView view;

		@Override
		public Canvas lockCanvas() {
			// Cleared each frame so the last frame's pixels don't show through.
			screen.eraseColor(Color.BLACK);
			return new Canvas(screen);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			frames++;
			if (shots.contains("," + frames + ",")) {
				save(screen, "target/frame-" + frames + ".png");
				System.out.println("frame " + frames + ": screen " + MyGameCanvas.me.gameStatus
						+ " saved as target/frame-" + frames + ".png");
			}
		}
	}

	/** Starts GameActivity as a device would; the host's media decoder plays each raw sound for 1 s. */
	public static GameActivity start() {
		// Every source gets a 1000 ms length and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		return Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	/**
	 * Starts the game and enters a level the way the loaders do: the scene's animation data, the
	 * shop, initGame, play. Frames drawn by paint() land in the returned bitmap.
	 */
	public static Bitmap level(int changjin, int guanka) {
		start();
		Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		MyGameView.canvas = new Canvas(screen);
		MyGameCanvas game = MyGameCanvas.me;
		game.initBin();
		game.curChangjin = changjin;
		game.curGuanka = guanka;
		game.initShop("mp5_x", "mp5_y", "shop_buqiang", 9, 4);
		game.initGame();
		game.setST(2);
		return screen;
	}

	/** The game's view, which GameActivity shows and which takes the touches. */
	static MyGameView view(Activity activity) {
		// The view GameActivity sets is the first child of the content frame.
		return (MyGameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Gives the game's view a surface that draws into a bitmap and starts its own frame loop. */
	static Surface surface(GameActivity activity) throws Exception {
		MyGameView view = view(activity);
		Surface surface = new Surface();
		surface.view = view;
		// The field is private; setting it makes the loop lock this holder's canvas.
		Field holder = MyGameView.class.getDeclaredField("surfaceHolder");
		holder.setAccessible(true);
		holder.set(view, surface);
		view.surfaceCreated(surface);
		return surface;
	}

	@Test
	public void run() throws Exception {
		GameActivity activity = start();
		runServices(activity);
		Surface surface = surface(activity);
		// An empty -Dtaps splits to one empty string, which is skipped below.
		for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
			if (tap.isEmpty()) {
				continue;
			}
			String[] p = tap.split(":");
			// No tap is passed on before its frame has been posted.
			waitFor(surface, Integer.parseInt(p[0]));
			if (p[1].equals("back")) {
				activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			} else {
				// "dialog:x,y" taps the dialog that is showing, "x,y" the game; "+n" holds the finger
				// down n frames, ">x2,y2+n" moves it to x2,y2 over them.
				View target = p.length > 2 ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : surface.view;
				// The "+0" makes the hold optional: "10,20" gives [10,20,0], "10,20+5" gives
				// [10,20,5,0], and "10,20>90,20+5" gives [10,20,90,20,5,0], the only form longer
				// than 4.
				String[] xy = (p[p.length - 1] + "+0").split("[,>+]");
				int x = Integer.parseInt(xy[0]), y = Integer.parseInt(xy[1]);
				int x2 = xy.length > 4 ? Integer.parseInt(xy[2]) : x, y2 = xy.length > 4 ? Integer.parseInt(xy[3]) : y;
				int hold = Integer.parseInt(xy[xy.length > 4 ? 4 : 2]), from = surface.frames;
				touch(target, MotionEvent.ACTION_DOWN, x, y);
				for (int f = 1; f <= hold; f++) {
					waitFor(surface, from + f);
					// f/hold of the way there; 10 to 90 over 4 frames gives 30, 50, 70, 90.
					touch(target, MotionEvent.ACTION_MOVE, x + (x2 - x) * f / hold, y + (y2 - y) * f / hold);
				}
				touch(target, MotionEvent.ACTION_UP, x2, y2);
			}
			// Drops the leading "frame:".
			System.out.println("frame " + surface.frames + ": " + tap.substring(p[0].length() + 1));
			saveDialog(surface.frames);
			// Services the tap started run before the next tap.
			runServices(activity);
		}
		waitFor(surface, Integer.parseInt(System.getProperty("frames", "60")));
		surface.view.surfaceDestroyed(surface);
	}

	/** One touch event at (x, y), as a device's finger hands it to the view. */
	static void touch(View target, int action, int x, int y) {
		long t = SystemClock.uptimeMillis();
		target.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	/** A tap: the finger down and up again at (x, y). */
	static void tap(View target, int x, int y) {
		touch(target, MotionEvent.ACTION_DOWN, x, y);
		touch(target, MotionEvent.ACTION_UP, x, y);
	}

	/** Holds a finger where the aim point (120 px above it) is (x, y), painting frames until done. */
	static void hold(MyGameCanvas game, int x, int y, BooleanSupplier done) throws InterruptedException {
		View view = game.gameView;
		// The finger sits 120 px below the aim point.
		touch(view, MotionEvent.ACTION_DOWN, x, y + 120);
		// At most 600 frames; the 10 ms sleep lets the game's clock-based timers run.
		for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
			game.paint();
			Thread.sleep(10);
			// A move on each frame keeps the finger held at the same point.
			touch(view, MotionEvent.ACTION_MOVE, x, y + 120);
		}
		touch(view, MotionEvent.ACTION_UP, x, y + 120);
	}

	/** A device runs the services the game starts; here each runs its start command once. */
	@SuppressWarnings("unchecked")
	static void runServices(Activity activity) throws Exception {
		for (Intent i; (i = shadowOf(activity).getNextStartedService()) != null;) {
			Class<? extends Service> c = (Class<? extends Service>) Class.forName(i.getComponent().getClassName());
			// Flags 0, start id 1.
			Robolectric.buildService(c, i).create().startCommand(0, 1);
			System.out.println("service " + c.getSimpleName() + " ran");
		}
	}

	/** A device draws a showing dialog over the game; it is saved as target/dialog-N.png. */
	static void saveDialog(int frame) {
		// Runs pending main-thread work, so a dialog the tap showed is up before it is checked.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			View v = dialog.getWindow().getDecorView();
			Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
			v.draw(new Canvas(b));
			save(b, "target/dialog-" + frame + ".png");
			System.out.println("frame " + frame + ": dialog saved as target/dialog-" + frame + ".png");
		}
	}

	static void save(Bitmap bitmap, String name) {
		try (FileOutputStream out = new FileOutputStream(name)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Waits while the loading screen's own thread loads the next screen. */
	static void waitForLoading(MyGameCanvas game) throws InterruptedException {
		// Status 1 is loading; at most 500 waits of 10 ms, then it returns even if still loading.
		for (int i = 0; game.gameStatus == 1 && i < 500; i++) {
			Thread.sleep(10);
		}
	}

	static void waitFor(Surface surface, int frame) throws InterruptedException {
		while (surface.frames < frame) {
			// No time limit: waits as long as the loop thread has not posted the frame, idling the
			// main looper so work posted to it runs meanwhile.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}
}
