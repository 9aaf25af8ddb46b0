package com.jaldano.fankong;

import android.content.Context;

/**
 * The daily gift helper MyGameCanvas holds. init() runs on the loader thread when screen 22
 * (ST_EVERYDAY) loads, which nothing reaches: no code calls setNextST(22).
 */
public class Gift {
	Context context;

	public Gift(Context context) {
		// Stored for init, which has an empty body and never reads it.
		this.context = context;
	}

	public void init() {
	}
}
