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
		// All eight files are fetched in order on a thread of their own, since the main thread
		// may not use the network; a failure on one does not stop the rest.
		new Thread() {
			public void run() {
				fetchTxt("txt1");
				fetchTxt("txt2");
				fetchTxt("txt3");
				fetchTxt("txt4");
				fetchTxt("txt5");
				fetchTxt("txt6");
				fetchTxt("txt7");
				fetchTxt("txt8");
			}
		}.start();
		return super.onStartCommand(intent, flags, startId);
	}

	Bitmap mBitmap;

	public void fetchTxt(String txt) {
		HttpURLConnection httpconn = null;
		BufferedReader bufReader = null;
		try {
			URL url = new URL(System.getProperty("fankong.txtserver", "http://203.0.113.10:5000") + "/qxt/app/icon/" + txt
					+ ".txt");
			httpconn = (HttpURLConnection) url
					.openConnection();
			InputStreamReader inputReader = new InputStreamReader(
					httpconn.getInputStream(), "GB2312");
			bufReader = new BufferedReader(inputReader);
			String line = "";
			String data = "";
			while ((line = bufReader.readLine()) != null)
				data += line;
			// Runs only when the whole read succeeds, so a failed fetch leaves the old file in
			// place.
			writeFile(txt, data);
		} catch (Exception e) {
		} finally {
			// The reader and the connection are let go whether the fetch worked or not.
			try {
				if (bufReader != null) bufReader.close();
			} catch (Exception e) {
			}
			if (httpconn != null) httpconn.disconnect();
		}
	}

	public void writeFile(String fileName, String writestr) {
		FileOutputStream fout = null;
		try {
			// MODE_PRIVATE overwrites the file in app storage; bytes use the platform default
			// charset.
			fout = openFileOutput(fileName, MODE_PRIVATE);
			byte[] bytes = writestr.getBytes();
			fout.write(bytes);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// A failed write still closes the file.
			try {
				if (fout != null) fout.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
