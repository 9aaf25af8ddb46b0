package com.jaldano.fankong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameActivityTest {

	@Test
	public void startShowsTheMenuWithItsMusicAfterTheLogo() throws Exception {
		GameActivity activity = Play.start();
		assertEquals(800, GameActivity.VMWidth);
		assertEquals(480, GameActivity.VMHeight);
		Play.Surface surface = Play.surface(activity);
		// The frame loop runs on its own thread; three posted frames take the logo through to the
		// menu.
		Play.waitFor(surface, 3);
		assertEquals(0, MyGameCanvas.me.gameStatus);
		assertTrue(MyGameCanvas.soundPlayer.mediaplayer.isPlaying());
		// Leaving the game pauses the music; the next surface resumes it.
		activity.onPause();
		assertTrue(MyGameCanvas.soundPlayer.musicSuspend);
		surface.view.surfaceDestroyed(surface);
		// Back at once: the surface comes again, and one frame loop draws on it.
		surface.view.surfaceCreated(surface);
		// Time for the new loop to start and any earlier one to end; exactly one thread named
		// gameLoop means the loops did not pile up.
		Thread.sleep(200);
		long loops = Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("gameLoop")).count();
		assertEquals(1, loops);
		assertTrue(MyGameCanvas.soundPlayer.mediaplayer.isPlaying());
		surface.view.surfaceDestroyed(surface);
	}
}
