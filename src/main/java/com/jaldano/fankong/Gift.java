package com.jaldano.fankong;

import android.content.Context;

/**
 * Stand-in for the daily gift (ST_EVERYDAY) helper MyGameCanvas holds. Its contents are not in the sources;
 * this is only what the callers need. init() runs on the loader thread and is currently
 * unreachable (nothing calls setNextST(22)).
 */
public class Gift {
	Context context;

	public Gift(Context context) {
		this.context = context;
	}

	public void init() {
	}
}
