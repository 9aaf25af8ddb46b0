/*
 * Reports whether more than loopTime milliseconds passed between the first calculate() call and
 * the latest one; reset() starts timing again from the next call.
 */
package com.util;

public class Calculagraph {
	private int loopTime = 0;
	private boolean isFirstTime = true;
	private long startTime = 0L;
	private long runTime = 0L;

	public Calculagraph(int loopTime) {
		this.loopTime = loopTime;
		isFirstTime = true;
		runTime = 0;
		startTime = 0;
	}

	public void calculate() {
		if (isFirstTime) {
			startTime = System.currentTimeMillis();
			isFirstTime = false;
		} else {
			runTime = System.currentTimeMillis();
		}
	}

	/**
	 * Until calculate() has run twice, runTime is 0, so the difference is negative and this
	 * returns false.
	 */
	public boolean isTimeout() {
		return (runTime - startTime) > loopTime;
	}

	public void reset() {
		startTime = 0;
		runTime = 0;
		isFirstTime = true;
	}

	public int getLoopTime() {
		return loopTime;
	}

	public void setLoopTime(int loopTime) {
		this.loopTime = loopTime;
	}
}
