// Stand-in: the "exit game" screen of DialogStartRE. It stands for a share/sign-in service that is
// not part of this project; sendReq sends nothing and signs nobody in.
package com.jaldano.fankong;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * DialogStartRE's exit button starts this screen just before the process exits.
 */
public class login extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
	}

	/** Stand-in for the service's "send request" (share text plus image). Does nothing. */
	public static void sendReq(Context context, String text, Bitmap bmp) {
	}
}
