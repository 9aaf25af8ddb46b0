package com.jaldano.fankong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import java.util.Random;

/**
 * Starts the game: the screen size in landscape pixels goes to VMWidth and VMHeight before the
 * view is made, because MyGameCanvas and Tools read them once when their classes load.
 */
public class GameActivity extends Activity {
	public static int VMWidth;
	public static int VMHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Max and min give landscape sizes even if the device reports portrait sizes here.
		VMWidth = Math.max(dm.widthPixels, dm.heightPixels);
		VMHeight = Math.min(dm.widthPixels, dm.heightPixels);
		// Must come after VMWidth and VMHeight are set, since the view's classes read them once.
		setContentView(new MyGameView(this));
		startService(new Intent(this, TxtService.class));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Music is suspended here; nothing in this class resumes it.
		MyGameCanvas.soundPlayer.musicSuspend();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Once the dialog has been shown here it takes Back; before that Back shows it.
		if (keyCode == KeyEvent.KEYCODE_BACK && DialogStartRE.getInstance().context1 == this) {
			return DialogStartRE.getInstance().onKeyDown(keyCode, event);
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Gives 1..8, matching the texts txt1..txt8 and the names app1..app8.
			int n = new Random().nextInt(8) + 1;
			DialogStartRE.getInstance().show(this, n + "", "app" + n);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public static void openUrl(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
