package com.jaldano.fankong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The exit dialog as GameActivity joins it: TxtService fetches txt1..8 at launch, Back shows the dialog. */
@RunWith(RobolectricTestRunner.class)
public class DialogStartRETest {
	static String address;
	Activity activity;
	Dialog dialog;

	@Before
	public void setUp() throws Exception {
		if (address == null) {
			// The stand-in ad text server, started as the README says; it prints its port.
			Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/AdTextServer.java", "0", "stubs/adtext").start();
			Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
			String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
			address = "http://127.0.0.1:" + line.substring(line.lastIndexOf(':') + 1);
		}
		// Robolectric restores system properties after each test.
		System.setProperty("fankong.txtserver", address);
		// GameActivity starts TxtService at launch; run the service it asked for.
		activity = Play.start();
		Robolectric.buildService(TxtService.class, shadowOf(activity).getNextStartedService()).create().startCommand(0, 1);
	}

	/** Presses Back on the game, as a player does. */
	static Dialog back(Activity activity) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void backShowsTheNameOfAFetchedText() {
		dialog = back(activity);
		assertTrue(dialog.isShowing());
		String app = DialogStartRE.getInstance().file_name;
		assertEquals("示例应用" + app.substring(3), ((TextView) dialog.findViewById(R.id.game_name)).getText().toString());
	}

	@Test
	public void continueClosesTheDialogAndTheNextBackEndsTheGame() {
		dialog = back(activity);
		dialog.findViewById(R.id.start_jixu).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		back(activity);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void adTapsStartTheTwoServicesInTurnAcrossLaunches() {
		DialogStartRE.getInstance().writeFile("downfile.dat", "1", activity);
		dialog = back(activity);
		dialog.findViewById(R.id.startadimg).performClick();
		assertFalse(dialog.isShowing());
		Intent first = shadowOf(activity).getNextStartedService();
		assertEquals(UpdateService_Start.class.getName(), first.getComponent().getClassName());
		assertEquals(DialogStartRE.getInstance().file_name, first.getStringExtra("app_file"));

		Activity next = Play.start();
		shadowOf(next).getNextStartedService();// TxtService
		back(next).findViewById(R.id.startadimg).performClick();
		assertEquals(UpdateService_Second.class.getName(), shadowOf(next).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void exitGameStartsLoginAndEnds() {
		dialog = back(activity);
		// Turns the System.exit(0) after starting login into an exception (Java 17 still allows this).
		final int[] exitStatus = {-1};
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				exitStatus[0] = status;
				throw new SecurityException("exit");
			}
		});
		try {
			dialog.findViewById(R.id.start_tuichu).performClick();
		} catch (SecurityException e) {
		} finally {
			System.setSecurityManager(null);
		}
		assertEquals(0, exitStatus[0]);
		assertFalse(dialog.isShowing());
		assertEquals(login.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
