/*
 * Draws the game on a SurfaceView from a background loop and passes touch input to a MyGameCanvas.
 * surfaceCreated starts a thread running run(). Each pass of run() locks the holder's canvas into
 * the static canvas field, calls gameCanvas.paint() through drawFrame, posts the canvas, and then
 * sleeps to pace frames at about 60 ms. surfaceDestroyed clears isThread and joins the thread.
 * Touch events record press and release points on gameCanvas and call its pointer methods, while
 * the gesture detector stores fling velocities there.
 */
package com.jaldano.fankong;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public class MyGameView extends SurfaceView implements SurfaceHolder.Callback,Runnable,View.OnTouchListener,GestureDetector.OnGestureListener,KeyEvent.Callback{
	
	
	private SurfaceHolder surfaceHolder;
	private Thread thread;
	private volatile boolean isThread;
	public  Context context;
	/**
	 * Static, so all instances share one Paint; the constructor and initSetting each replace it
	 * with a new antialiased Paint.
	 */
	static Paint paint;
	/**
	 * Holds the canvas locked for the current frame while drawFrame runs, and is reset to null at
	 * the start of every loop pass.
	 */
	static Canvas canvas;
	private GestureDetector gd;
	MyGameCanvas gameCanvas;
	public  static  int ScreenWidth=0;
	public static   int ScreenHeight=0;
	public static    float dw;
	public static   float dh;
	int x,y;
	int gameTime;
	public MyGameView(Context context) {
		super(context);
		this.context=context;
		this.setKeepScreenOn(true);
		thread  =new Thread(this);
	    surfaceHolder=this.getHolder();
		surfaceHolder.addCallback(this);
		paint=new Paint();
		
		this.setFocusable(true);
		gd = new GestureDetector(this);
		gd.setIsLongpressEnabled(true);
		this.setOnTouchListener(this);
		this.setLongClickable(true);
		paint.setAntiAlias(true);		
		this.setKeepScreenOn(true);
		
		gameCanvas = new MyGameCanvas(context,this);
	}

	/**
	 * Repeats the constructor's holder, touch and gesture setup, replacing paint and gd with new
	 * objects, and fixes the static screen size at 800 by 480. The constructor never sets that
	 * size.
	 */
	public void   initSetting(){
		
		surfaceHolder=this.getHolder();
		surfaceHolder.addCallback(this);
		paint=new Paint();
		ScreenWidth=800;
		ScreenHeight=480;
		this.setFocusable(true);
		this.setOnTouchListener(this);
		this.setLongClickable(true);		
		gd= new GestureDetector(this);
		gd.setIsLongpressEnabled(true);
		paint.setAntiAlias(true);		
		this.setKeepScreenOn(true);

	}		
	private void drawFrame()
	{
		   gameCanvas.paint();
	}
	
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		
	
		// Velocities are truncated to int, so 1234.7 px/s becomes 1234; they stay in gameCanvas
		// until the next ACTION_DOWN in onTouchEvent resets them to 0.
		gameCanvas.vX=(int)velocityX;
		gameCanvas.vY=(int)velocityY;
		return false;
	}
	public void onLongPress(MotionEvent e) {
	}
	
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		
		
		return false;
	}
	
	public void onShowPress(MotionEvent e) {
	}
	
	public boolean onSingleTapUp(MotionEvent e) {
		
		return false;
	}

	
	public boolean onDown(MotionEvent e) {
		return false;
	}
	
	

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	public boolean onTouch(View v, MotionEvent event) {
		// Returns false whenever the detector reports the event unhandled, and Android then also
		// delivers the event to onTouchEvent, so both paths see it.
		return gd.onTouchEvent(event);
	}
	public boolean onTouchEvent(MotionEvent event) {
		int ptrId=0;
		
		{
			
			 x=(int)event.getX();
			 y=(int) event.getY();
			// Compares the whole action value, so secondary-pointer actions such as
			// ACTION_POINTER_DOWN match no branch; ptrId is always 0.
			if(event.getAction()==MotionEvent.ACTION_DOWN)//down
			{

				gameCanvas.vX=0;
				gameCanvas.vY=0;
				gameCanvas.fingerPress = true;
				gameCanvas.pressX=x;
				gameCanvas.pressY=y;
				gameCanvas.pointerPressed(x, y, ptrId);
			}else if(event.getAction()==MotionEvent.ACTION_UP){//up
				gameCanvas.fingerPress = false;
				gameCanvas.releaseX=x;
				gameCanvas.releaseY=y;
				gameCanvas.pointerReleased(x, y, ptrId);
			}else if(event.getAction()==MotionEvent.ACTION_MOVE){//move
			gameCanvas.pointerMoved(x, y, ptrId);
			}
		}
		return super.onTouchEvent(event);
		
		
	}

	
	  public void run() {
		int timeDelay=60;  
		while(isThread){
			
			
			Long begintime;
			Long endtime;
			begintime=System.currentTimeMillis();
			canvas=null;
			try{						

					// The finally block below posts the canvas whenever one was obtained, so an
					// exception from drawFrame still releases the surface.
					canvas = surfaceHolder.lockCanvas();
					synchronized (surfaceHolder) { 
						try{
							drawFrame();
						}catch (Exception e){
							e.printStackTrace();
						} 
					}
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				//keep execute when return or exception
				if(canvas != null){
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
	        	}
			 try{
		    	   endtime=System.currentTimeMillis()-begintime;
		    	   // A frame that took 25 ms sleeps 60 − 25 = 35 ms; at 60 ms or more there is no
		    	   // sleep and the next frame starts at once.
		    	   timeDelay=(int)(60-endtime);
				  if(endtime < 60 )
				   { 			    
					  Thread.sleep(timeDelay);
				   }
		    	   
			 }catch(Exception e){
					e.printStackTrace();
			}
		}
	  }
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		isThread= true;
		thread  =new Thread(this,"gameLoop");
		thread.start();
		// Starts the menu music from the beginning unless the player was paused by musicSuspend(),
		// in which case it resumes where it stopped.
		if(!MyGameCanvas.soundPlayer.musicSuspend){
			  MyGameCanvas.soundPlayer.playMusic(SoundPlayerUtil.MUSIC_MENU); //背景音乐
	  }else
		  {
			  MyGameCanvas.soundPlayer.reStartMusic(); 
		  }
	}
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clears the flag and waits for the loop to end its current frame, so a surface created
		// again at once starts the only loop that draws.
		isThread=false;
		try{
			thread.join();
		}catch(InterruptedException e){
		}
	}

}
