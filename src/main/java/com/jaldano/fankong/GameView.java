/*
 * A View that plays a fade and a scale when created and plays a different animation each time a
 * D-pad direction key is released, drawing the bitmap field at the origin. frameAnimation holds
 * the most recently built animation and is replaced by each handled key.
 */
package com.jaldano.fankong;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class GameView extends View {

	Animation frameAnimation = null;

	Bitmap bitmap = null;

	public GameView(Context context) {
		super(context);

		start();
	}

	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// bitmap is never assigned in this class. It has to be set before the first draw.
		canvas.drawBitmap(bitmap, 0, 0, null);
	}

	void start() {

		// Grows from zero to full size around the view's centre.
		Animation aniScale = new ScaleAnimation((float) 0.0, (float) 1.0, (float) 0.0, (float) 1.0, Animation.RELATIVE_TO_SELF,
				(float) 0.5, Animation.RELATIVE_TO_SELF, (float) 0.5);
		aniScale.setDuration(3000); // 持续时间 3 秒

		// 透明度(帧)动画（AlphaAnimation）
		frameAnimation = new AlphaAnimation(0.1f, 1.0f);

		// 初始化动画的属性
		frameAnimation.setDuration(3000); // 设置持续时间 3 秒

		startAnimation(frameAnimation);
		// A View holds one current animation, so this call replaces the alpha fade started just
		// above with the 3 second scale.
		startAnimation(aniScale);
	}

	public boolean onKeyUp(int keyCode, KeyEvent msg) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP:
			// 透明度(帧)动画
			frameAnimation = new AlphaAnimation(0.1f, 1.0f);
			frameAnimation.setDuration(3000);
			startAnimation(frameAnimation);
			break;

		case KeyEvent.KEYCODE_DPAD_DOWN:
			// 缩放（Scaling）动画
			frameAnimation = new ScaleAnimation((float) 0.0, (float) 1.0, (float) 0.0, (float) 1.0, Animation.RELATIVE_TO_SELF,
					(float) 0.5, Animation.RELATIVE_TO_SELF, (float) 0.5);
			frameAnimation.setDuration(500);
			startAnimation(frameAnimation);
			break;

		case KeyEvent.KEYCODE_DPAD_LEFT:
			//移动（Translate）动画
			frameAnimation = new TranslateAnimation(10.f, 100f, 10.f, 100f);
			frameAnimation.setDuration(1000);
			startAnimation(frameAnimation);
			break;

		case KeyEvent.KEYCODE_DPAD_RIGHT:
			// 旋转（Rotate）动画
			frameAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			frameAnimation.setDuration(1000);
			startAnimation(frameAnimation);
			break;
		}
		// Returns true for every key, including keys with no case, so no key-up event reaches
		// default handling.
		return true;
	}
}
