package com.jaldano.fankong;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class TxtService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {		
		// All eight files are fetched on the calling thread in order; a failure on one does not
		// stop the rest.
		appTxt1("txt1");
		appTxt1("txt2");
		appTxt1("txt3");
		appTxt1("txt4");
		appTxt1("txt5");
		appTxt1("txt6");
		appTxt1("txt7");
		appTxt1("txt8");
		return super.onStartCommand(intent, flags, startId);
	}

	Bitmap mBitmap;

	public void appTxt1(String txt) {
		try {
			URL url = new URL(System.getProperty("fankong.txtserver", "http://203.0.113.10:5000") + "/qxt/app/icon/" + txt
					+ ".txt");
			HttpURLConnection httpconn = (HttpURLConnection) url
					.openConnection();
			InputStreamReader inputReader = new InputStreamReader(
					httpconn.getInputStream(), "GB2312");
			BufferedReader bufReader = new BufferedReader(inputReader);
			String line = "";
			String Date = "";
			while ((line = bufReader.readLine()) != null)
				Date += line;
			// Runs only when the whole read succeeds, so a failed fetch leaves the old file in
			// place.
			writeFile(txt, Date);
		} catch (Exception e) {
		}
	}

	public void writeFile(String fileName, String writestr) {
		try {
			// MODE_PRIVATE overwrites the file in app storage; bytes use the platform default
			// charset.
			FileOutputStream fout = openFileOutput(fileName, MODE_PRIVATE);
			byte[] bytes = writestr.getBytes();
			fout.write(bytes);
			fout.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
