// Stand-in: one of the two ad download services DialogStartRE starts (extras titleId, app_name,
// app_file). The download service is not part of this project; this one downloads nothing.
package com.jaldano.fankong;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class UpdateService_Second extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		stopSelf(startId);
		return START_NOT_STICKY;
	}
}
