/*
 * Shows a full-screen dialog that offers another app, keeps a persisted click counter in private
 * files, and ends the game when asked to quit. show() picks an app id (avoiding ids already in
 * applist.dat), fills the name from a private text file and the icon from external storage, then
 * wires the listeners. Three of the views start one of two download services, alternating on the
 * parity of downfile, and each such click writes the incremented count back to downfile.dat.
 * onKeyDown relies on context1, which only show() sets.
 */
package com.jaldano.fankong;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Random;

import org.apache.http.util.EncodingUtils;

public class DialogStartRE {
	/**
	 * Created lazily by getInstance(), so downfile and the other fields carry over from one show()
	 * call to the next.
	 */
	private static DialogStartRE dialogAD;
	Context context1;
	Button start_jixu;
	Button start_tuichu;
	int button_num=0;
	public static DialogStartRE getInstance() {
		if (dialogAD == null) {
			dialogAD = new DialogStartRE();
		}
		return dialogAD;
	}
	TextView game_name;
	int downfile;
	String app_name;
	String app_name_file;
	String app_size;
	String file_name;
	FileInputStream imageStream;
	public void show(Context context,String txt,String appname) {	
    	try {
			// readFile returns "" instead of throwing, so a missing file reaches the catch through
			// parseInt(""); the file is then seeded with "1" while the field keeps its previous
			// value.
			downfile=Integer.parseInt(readFile("downfile.dat",context));			
		} catch (Exception e) {
			writeFile("downfile.dat","1",context);
		}   
    	
    	String applist="no";
    	try {
			applist = readFile("applist.dat",context);
		} catch (Exception e) {
		}   
    	// applist.dat is absent when readFile gives "", which differs from "no", so this branch
    	// still runs and indexOf finds nothing.
    	if (!applist.equals("no")) {
    		// 已在列表中时随机换一个未出现的 app1~app8
    		if (applist.indexOf(appname)!=-1) {
    			// The check is a substring match. The loop stops once the 22nd failed draw sees c
    			// at 21, and txt and appname then stay as given.
    			int c=0;
    	    	while (true) {
    	    		Random random=new Random();
    	    		// nextInt(8)+1 gives 1 to 8, so the candidates are app1 to app8.
    	    		int r=random.nextInt(8)+1;
    	    		if (applist.indexOf("app"+r)==-1) {
    	    			txt =r+"";
    	    			appname = "app" + r;
    	    			break;
					}else {
						if (c++>20) {
							break;
						}
					} 	    		
				}			
			}
		}
    	context1=context;
    	file_name=appname;
		LayoutInflater inflater = LayoutInflater.from(context);
		// 获得自定义布局
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_hpad, null);
		// 创建对话框
		final Dialog dialog = new AlertDialog.Builder(context).create();
		dialog.setCancelable(false);
		// The custom layout is set after show(), because the AlertDialog installs its own layout
		// when it is shown and would replace one set earlier.
		dialog.show();
		dialog.getWindow().setContentView(layout);	
		// 获得Window 对象的布局参数
		android.view.WindowManager.LayoutParams lp =  dialog.getWindow().getAttributes();
		// 将属性设置给窗体
		dialog.getWindow().setAttributes(lp);

		game_name = (TextView) layout.findViewById(R.id.game_name);
		try {
			  // The name is the text before the first "-": "Name-12" gives "Name"; a missing or
			  // empty file gives "".
			  app_name=readFile("txt"+txt,context).split("-")[0];
			  game_name.setText(app_name);
		} catch (Exception e){}
		
		ImageView imgapp =(ImageView)layout.findViewById(R.id.app_icon);
		
		String path=Environment.getExternalStorageDirectory()+"/ZXC_Fankong/"+appname;
		
		try {
			// If the file is missing, imageStream keeps whatever it held before, and the decode
			// below may return null, which leaves the layout's own image in place.
			imageStream = new FileInputStream( path );
		} catch (FileNotFoundException e) {						
		}
	
		BitmapFactory.Options options = new BitmapFactory.Options();
				
		BufferedInputStream buf = new BufferedInputStream(imageStream);
		Bitmap bm = BitmapFactory.decodeStream(buf, null, options);
		// The read icon file is let go, whether it decoded or not.
		try {
			buf.close();
		} catch (Exception e) {
		}
	
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		
		if (bm != null) {
	    	Matrix matrix = new Matrix();    	    	
	    	// Scales against a 1280x720 design size: on a 1920x1080 screen both factors are 1.5.
	    	matrix.postScale(((float) dm.widthPixels) / 1280, ((float)dm.heightPixels) / 720);

	    	bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
	    
			imgapp.setImageBitmap(bm);
		}
		
		LinearLayout dialog_layout = (LinearLayout) layout.findViewById(R.id.dialog_layout);
		dialog_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				// Odd counts start UpdateService_Start and even counts start UpdateService_Second.
				// Since the counter is bumped and saved after each click, a count of 1 starts
				// Start and the next click, at 2, starts Second.
				if (downfile%2==0) {					
					Intent updateIntent = new Intent(context,UpdateService_Second.class);
					updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					updateIntent.putExtra("titleId", R.string.app_name);
					updateIntent.putExtra("app_name", app_name);
					updateIntent.putExtra("app_file", file_name);
					((Activity)context).startService(updateIntent);
				}else {
					Intent updateIntent = new Intent(context,UpdateService_Start.class);
					updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					updateIntent.putExtra("titleId", R.string.app_name);
					updateIntent.putExtra("app_name", app_name);
					updateIntent.putExtra("app_file", file_name);
					((Activity)context).startService(updateIntent);
				}
				dialog.dismiss();
				// Persisting here lets the alternation continue across launches.
				downfile++;writeFile("downfile.dat", downfile+"", context);
				Toast.makeText(context, "正在下载,请稍后...", Toast.LENGTH_LONG).show();
			}
		});

		ImageView app_close1 = (ImageView)layout.findViewById(R.id.app_close1);
		app_close1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();			
			}
		});			
			
		
		start_jixu= (Button)layout.findViewById(R.id.start_jixu);
		start_jixu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {			
				dialog.dismiss();
				
			}
		});
		
		start_tuichu= (Button)layout.findViewById(R.id.start_tuichu);
		// Overrides whatever label the layout gives this button.
		start_tuichu.setText("退出游戏");
		start_tuichu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				dialog.dismiss();
				
				// The shown code starts login and passes a bundled icon to its sendReq before the
				// process ends.
				Intent intent=new Intent((Activity)context, login.class);
				((Activity)context).startActivity(intent);
				try {
					InputStream is = context.getResources()
							.openRawResource(R.drawable.icon150);
					Bitmap mBitmap = BitmapFactory.decodeStream(is);
					login.sendReq(context,"反恐特警 一款集合了穿越火线和反恐精英的新一代枪战游戏",mBitmap);
				} catch (Exception e) {
				}			
				// Ends the whole process, not only this activity.
				System.exit(0);
			}
		});
		
		ImageView startadimg = (ImageView)layout.findViewById(R.id.startadimg);
		startadimg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				// Same download logic as the dialog_layout click.
				if (downfile%2==0) {					
					Intent updateIntent = new Intent(context,UpdateService_Second.class);
					updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					updateIntent.putExtra("titleId", R.string.app_name);
					updateIntent.putExtra("app_name", app_name);
					updateIntent.putExtra("app_file", file_name);
					((Activity)context).startService(updateIntent);
				}else {
					Intent updateIntent = new Intent(context,UpdateService_Start.class);
					updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					updateIntent.putExtra("titleId", R.string.app_name);
					updateIntent.putExtra("app_name", app_name);
					updateIntent.putExtra("app_file", file_name);
					((Activity)context).startService(updateIntent);
				}
				dialog.dismiss();
				downfile++;writeFile("downfile.dat", downfile+"", context);
				Toast.makeText(context, "正在下载,请稍后...", Toast.LENGTH_LONG).show();
				
			}
		});
		
		// This is the same view as imgapp, so a click on the icon also starts the download.
		ImageView app_icon = (ImageView)layout.findViewById(R.id.app_icon);
		app_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				if (downfile%2==0) {					
					Intent updateIntent = new Intent(context,UpdateService_Second.class);
					updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					updateIntent.putExtra("titleId", R.string.app_name);
					updateIntent.putExtra("app_name", app_name);
					updateIntent.putExtra("app_file", file_name);
					((Activity)context).startService(updateIntent);
				}else {
					Intent updateIntent = new Intent(context,UpdateService_Start.class);
					updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					updateIntent.putExtra("titleId", R.string.app_name);
					updateIntent.putExtra("app_name", app_name);
					updateIntent.putExtra("app_file", file_name);
					((Activity)context).startService(updateIntent);
				}
				dialog.dismiss();
				downfile++;writeFile("downfile.dat", downfile+"", context);
				Toast.makeText(context, "正在下载,请稍后...", Toast.LENGTH_LONG).show();
				
			}
		});
		
			
		
    }

	public void writeFile(String fileName,String writestr,Context context){ 
        try{ 
       	 // MODE_PRIVATE replaces any earlier contents. getBytes uses the platform default charset,
       	 // while readFile decodes as UTF-8.
       	 FileOutputStream fout =context.openFileOutput(fileName, Context.MODE_PRIVATE);  //默认覆盖
       	 byte [] bytes = writestr.getBytes(); 
       	 fout.write(bytes); 
       	 fout.close(); 
       	} 
       	catch(Exception e){ 
       	 // Failures are only printed, so callers never learn that a write failed.
       	 e.printStackTrace(); 
       	} 
      } 
	
	   public String readFile(String fileName,Context context){ 
	        String res=""; 
	        try{        	  
	         FileInputStream fin =context.openFileInput(fileName);
	         // Sizes the buffer from available() and fills it with a single read.
	         int length = fin.available(); 
	         byte [] buffer = new byte[length]; 
	         fin.read(buffer);     
	         res = EncodingUtils.getString(buffer, "UTF-8"); 
	         fin.close();     
	        } 
	        catch(Exception e){ 
	         e.printStackTrace(); 
         }  
	        // Returns "" on any failure, so callers cannot tell a missing file from an empty one.
	        return res;   
	      } 
	   
	   
	   public boolean onKeyDown(int keyCode,KeyEvent msg) {
		   if (keyCode==KeyEvent.KEYCODE_BACK) {
			   ((Activity)context1).finish();
		}
		// Reports every key as handled, not only Back.
		return true;
		   
	   }
}
