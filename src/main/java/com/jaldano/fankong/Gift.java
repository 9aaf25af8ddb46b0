package com.jaldano.fankong;

import android.content.Context;

/**
 * The daily gift helper MyGameCanvas holds: only what its two callers need (new Gift(context),
 * and init() on the loader thread when screen 22 loads, which nothing reaches: no code calls
 * setNextST(22)).
 */
public class Gift {
	Context context;

	public Gift(Context context) {
		this.context = context;
	}

	public void init() {
	}
}
