/*
 * Tests the exit dialog as GameActivity uses it. setUp starts the ad text server once, points
 * TxtService at it through the fankong.txtserver property, launches the game, runs the service the
 * launch asked for, and waits for txt8. The tests check that a slow server does not block
 * startCommand, that Back shows a fetched name, and that continue closes the dialog so the next
 * Back finishes. They also check that ad taps start the two download services in turn across
 * launches, and that exit starts login and calls System.exit(0).
 */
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
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/** The exit dialog as GameActivity joins it: TxtService fetches txt1..8 at launch, Back shows the dialog. */
@RunWith(RobolectricTestRunner.class)
public class DialogStartRETest {
	static String address;
	Activity activity;
	Dialog dialog;

	@Before
	public void setUp() throws Exception {
		// address is static, so the server process starts once per test run, and the shutdown hook
		// destroys it when the JVM ends.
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
		// The Intent GameActivity sent is taken from the shadow and run as a real start, with
		// flags 0 and start id 1.
		Robolectric.buildService(TxtService.class, shadowOf(activity).getNextStartedService()).create().startCommand(0, 1);
		// It fetches on a thread of its own; txt8 is the last file it writes.
		for (int i = 0; i < 500 && activity.getFileStreamPath("txt8").length() == 0; i++) {
			Thread.sleep(10);
		}
	}

	@Test
	public void aSlowServerDoesNotHoldTheCallerOfTheService() throws Exception {
		// A server that takes 300 ms to answer each text.
		ServerSocket server = new ServerSocket(0, 8, InetAddress.getLoopbackAddress());
		new Thread(() -> {
			// Serves exactly eight connections, one per text; it reads the request line, waits,
			// then answers with body "slow-1", and stops on any error.
			for (int n = 0; n < 8; n++) {
				try (Socket s = server.accept()) {
					new BufferedReader(new InputStreamReader(s.getInputStream())).readLine();
					Thread.sleep(300);
					s.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\nslow-1".getBytes());
				} catch (Exception e) {
					return;
				}
			}
		}).start();
		System.setProperty("fankong.txtserver", "http://127.0.0.1:" + server.getLocalPort());
		ServiceController<TxtService> service = Robolectric.buildService(TxtService.class).create();
		long start = System.currentTimeMillis();
		service.startCommand(0, 1);// eight texts take the server 2.4 s
		// The service must return in under a second although the server needs 8 × 300 ms, so the
		// fetching must run off the caller's thread.
		assertTrue(System.currentTimeMillis() - start < 1000);
		// The last text is expected to end up with the slow server's reply within about 5 s.
		for (int i = 0; i < 500 && !DialogStartRE.getInstance().readFile("txt8", activity).equals("slow-1"); i++) {
			Thread.sleep(10);
		}
		assertEquals("slow-1", DialogStartRE.getInstance().readFile("txt8", activity));
		server.close();
	}

	/** Presses Back on the game, as a player does. */
	static Dialog back(Activity activity) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The dialog Back opened is the latest one Robolectric recorded.
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void backShowsTheNameOfAFetchedText() {
		dialog = back(activity);
		assertTrue(dialog.isShowing());
		String app = DialogStartRE.getInstance().file_name;
		// file_name is "app" followed by the random 1 to 8, so "app5" expects the title "示例应用5".
		assertEquals("示例应用" + app.substring(3), ((TextView) dialog.findViewById(R.id.game_name)).getText().toString());
	}

	@Test
	public void continueClosesTheDialogAndTheNextBackEndsTheGame() {
		dialog = back(activity);
		// After continue, Back is routed to the dialog, because GameActivity now sees the dialog's
		// context1 set to this activity.
		dialog.findViewById(R.id.start_jixu).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		back(activity);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void adTapsStartTheTwoServicesInTurnAcrossLaunches() {
		// downfile.dat is set to "1" before the first tap; with that, the first tap starts
		// UpdateService_Start and a tap after the next launch starts UpdateService_Second.
		DialogStartRE.getInstance().writeFile("downfile.dat", "1", activity);
		dialog = back(activity);
		dialog.findViewById(R.id.startadimg).performClick();
		assertFalse(dialog.isShowing());
		Intent first = shadowOf(activity).getNextStartedService();
		assertEquals(UpdateService_Start.class.getName(), first.getComponent().getClassName());
		assertEquals(DialogStartRE.getInstance().file_name, first.getStringExtra("app_file"));

		Activity next = Play.start();
		// The second launch's TxtService Intent is taken off the queue first, so the next one read
		// is the ad service's.
		shadowOf(next).getNextStartedService();// TxtService
		back(next).findViewById(R.id.startadimg).performClick();
		assertEquals(UpdateService_Second.class.getName(), shadowOf(next).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void exitGameStartsLoginAndEnds() {
		dialog = back(activity);
		// Turns the System.exit(0) after starting login into an exception (Java 17 still allows this).
		final int[] exitStatus = {-1};
		// Every permission check passes, but exit records its status and throws, so the test keeps
		// running.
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
			// Cleared in finally, so later tests run without this manager.
			System.setSecurityManager(null);
		}
		assertEquals(0, exitStatus[0]);
		assertFalse(dialog.isShowing());
		// login must have been started before the exit call.
		assertEquals(login.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
