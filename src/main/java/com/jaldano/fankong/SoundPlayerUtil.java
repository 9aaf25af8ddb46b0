/*
 * Plays short effects through one SoundPool and background music through a single MediaPlayer. The
 * constructor loads every SoundID entry into the pool and overwrites each resource ID with the
 * pool's sample ID, so later play calls pass sample IDs. Effect playback checks
 * MyGameCanvas.me.isSound and music playback checks MyGameCanvas.me.isMusic. Every play-music call
 * first stops and releases the current player, so at most one MediaPlayer is held. musicSuspend()
 * and reStartMusic() pause and resume that same player through the musicSuspend flag.
 */
package com.jaldano.fankong;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

public final   class SoundPlayerUtil {
	   /**
	    * Music constants are indexes into the music array; MUSIC_CHANGJIN_0 and MUSIC_MENU both
	    * map to R.raw.menu.
	    */
	   public  final static int MUSIC_CHANGJIN_0 = 0;        //背景音乐1                                                                      
		public  final static int MUSIC_CHANGJIN_1 = 1;        //背景音乐2  
		public  final static int MUSIC_CHANGJIN_2 = 2;        //背景音乐3
		public  final static int MUSIC_CHANGJIN_3 = 3;        //背景音乐4
		public  final static int MUSIC_WIN = 4;        //胜利音乐
		public  final static int MUSIC_FAIL = 5;        //失败音乐
		public  final static int MUSIC_MENU = 6;        //菜单音乐
		
		
		/**
		 * Indexes into SoundID, where several share one resource. Indexes 0, 1, 3, 6, 8 and 9 all
		 * load R.raw.fmp; 26, 27 and 28 load R.raw.button; sound_dead_h1 (21) loads
		 * R.raw.dead_g1g3g4.
		 */
		public  final static int sound_mp5 = 0;   
		public  final static int sound_fmp= 1;  
		public  final static int sound_ak47 = 2;        
		 public final static int sound_m16a1 =3;
		public  final static int sound_awp =4;         
		public  final static int sound_m4a1 = 5;    
		public  final static int sound_avg =6;  
		public  final static int sound_m249 = 7;
		public  final static int sound_g3sg1_1= 8;  
		public  final static int sound_m200 =9;        
		public  final static int sound_arx160 =10;  
		public  final static int sound_m82 =11;         
		public  final static int sound_m60= 12;    
		public  final static int sound_xm214= 13;  
		public  final static int sound_dead_a1a2a3a4 = 14;
		public  final static int sound_dead_b1b3= 15;  
		public  final static int sound_dead_c2c3c4= 16;    
		public  final static int sound_dead_d1d3d4= 17;  
		public  final static int sound_dead_e1e3 = 18;         
		public  final static int sound_dead_f2f4 = 19;    
		public  final static int sound_dead_g1g3g4= 20;  
		public  final static int sound_dead_h1= 21;
		public  final static int sound_at49= 22;  
		public  final static int sound_addbullet= 23;
		public  final static int sound_name= 24;  
		public  final static int sound_word_3d= 25; 
		public  final static int sound_button= 26;  
		public  final static int sound_buy_button= 27;  
		public  final static int sound_h1_attack= 28;     
		public  final static int sound_cancel= 29;  
		public  final static int sound_feiji= 30;  
		public  final static int sound_addbullet_after= 31;  
		public  final static int sound_liudan1 =32;  
		public  final static int sound_liudan2 =33;  
		public  final static int sound_shouqiang =34;  
		public  final static int sound_liudan3 =35;  

		public int musicId;
		
		
		/**
		 * Set true only when musicSuspend() pauses a playing player, and cleared after
		 * reStartMusic resumes it. MyGameView.surfaceCreated reads it to choose between restarting
		 * and resuming.
		 */
		boolean musicSuspend =false;
		private Context context = null;
		public AudioManager audiomanager;
		// 创建一个MediaPlayer
		MediaPlayer mediaplayer;
		int[] music=new int[] { R.raw.menu,R.raw.changjin_1,R.raw.changjin_2,R.raw.changjin_3,R.raw.win ,R.raw.fail ,R.raw.menu};
		/**
		 * Holds R.raw resource IDs until initSound replaces each one with a SoundPool sample ID,
		 * and sound_ constants index it.
		 */
		int[] SoundID=new int[] { R.raw.fmp,R.raw.fmp,R.raw.ak47,R.raw.fmp,R.raw.awp,R.raw.m4a1,R.raw.fmp,R.raw.m249,
				R.raw.fmp,R.raw.fmp,R.raw.arx160,R.raw.m82,R.raw.m60,R.raw.xm214, R.raw.dead_a1a2a3a4,R.raw.dead_b1b3,R.raw.dead_c2c3c4,R.raw.dead_d1d3d4,
				R.raw.dead_e1e3,R.raw.dead_f2f4,R.raw.dead_g1g3g4,R.raw.dead_g1g3g4,R.raw.at49,R.raw.addbullet,R.raw.name,R.raw.word_3d,R.raw.button,R.raw.button,R.raw.button, R.raw.cancel
				,R.raw.feiji,  R.raw.addbullet_after, R.raw.liudan1,R.raw.liudan2,R.raw.shouqiang,R.raw.liudan3};
		// The stream each looping effect plays on, which stop_soundPool stops.
		int[] loopStreamID=new int[SoundID.length];
		float leftVolume = 1;
		float rightVolume = 1;
		public SoundPool soundPool ;

		public  SoundPlayerUtil(Context context)
		{
			this.context=context;
			audiomanager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
			
			//音效初始化
			soundPool=new SoundPool(SoundID.length, AudioManager.STREAM_MUSIC, 100);
			for(int i=0;i<SoundID.length;i++){
				initSound(i);
			}


		}
		//音效管理
		public void  initSound(int soundIndex){
			// Expects the entry to still hold a resource ID. SoundPool loads asynchronously, so a
			// sample played before its load completes may not sound.
			SoundID[soundIndex]=soundPool.load(context, SoundID[soundIndex], 0);
		}
		/**
		 * Plays once (loop 0) at normal rate and priority 1; with sound off it does nothing.
		 */
		public void play_soundPool( int soundIndex){
			if(MyGameCanvas.me.isSound)
			soundPool.play(SoundID[soundIndex],leftVolume, rightVolume, 1, 0, 1);
		}
		/**
		 * Loop −1 repeats until stopped. The returned stream ID is kept per index, so only the
		 * latest loop of each effect can be stopped.
		 */
		public void play_soundPool_loop( int soundIndex){
			if(MyGameCanvas.me.isSound)
			loopStreamID[soundIndex]=soundPool.play(SoundID[soundIndex],leftVolume, rightVolume, 1, -1, 1);
		}
		public void stop_soundPool(int soundIndex){
			if(soundPool!=null)
			soundPool.stop(loopStreamID[soundIndex]);
		}	
		
		//音乐管理
		public void initMusic(int currentPlay) {


		}

		/**
		 * Stops and releases any current player first. With music off nothing plays and
		 * mediaplayer stays null, which makes later stop, suspend and resume calls no-ops.
		 */
		public void playMusic(int currentPlay) {// 播放指定的音乐
			stopMusic();
			if(MyGameCanvas.me.isMusic){
			   // 创建一个MediaPlayer
			   mediaplayer = MediaPlayer.create(context, music[currentPlay]);
			   mediaplayer.setLooping(true);
			   mediaplayer.start();
			}
		}
		/**
		 * Same as playMusic but without looping, so the track plays once; exceptions are caught
		 * and printed.
		 */
		public void playMusic_noLoop(int currentPlay) {
						
			stopMusic();
			try {
				if(MyGameCanvas.me.isMusic){
				    // 创建一个MediaPlayer
				    mediaplayer = MediaPlayer.create(context, music[currentPlay]);
				    if (!mediaplayer.isPlaying()) {
					    mediaplayer.start();
						}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		 /**
		  * Nulls the field after release so that a second call, or musicSuspend/reStartMusic,
		  * skips the released player.
		  */
		 public  final void stopMusic() {

	            try {
	                if (mediaplayer != null) {
	                	mediaplayer.stop();
	                	mediaplayer.release();
	                	mediaplayer = null;
	                }
	            } catch (Exception e) {
	            	e.printStackTrace();
	            }
	        }
		 
		 public  final void stopAllMusic() {

	            try {
	                if (mediaplayer != null) {
	                	mediaplayer.stop();
	                	mediaplayer.release();
	                	mediaplayer = null;
	                }
	            } catch (Exception e) {
	            	e.printStackTrace();
	            }
	        }
		 
		 /**
		  * Only a playing player is paused; otherwise the flag is left as it was.
		  */
		 public void musicSuspend() {
				if(mediaplayer!=null&&mediaplayer.isPlaying()){
					mediaplayer.pause();
					musicSuspend = true;
				}
			}
		 
		 /**
		  * Resumes only when a player exists and the flag shows it was paused here; the flag is
		  * then cleared so that a second call does nothing.
		  */
		 public void  reStartMusic(){
			 if(mediaplayer!=null){
					Log.i("reStartMusic",""+musicSuspend+";"); 
			 }
				if(mediaplayer!=null){
					if(musicSuspend){
						mediaplayer.start();
						musicSuspend = false;
					}
				}	
		 }

	 }
