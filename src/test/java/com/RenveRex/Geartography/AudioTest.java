/*
 * Launches GameActivity under Robolectric through the Game helper and drives it with key presses
 * and frames. The tests then read the app's channel counter and settings array and bb_audio's
 * streams and MediaPlayer.
 */
package com.RenveRex.Geartography;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 11: effects on channels, and the tune by the sound setting.
@RunWith(RobolectricTestRunner.class)
public class AudioTest{
	@Test
	public void effectsPlayOnTheirChannelOnlyWithSoundOn() throws Exception{
		Game t_game=Game.g_Launch();
		c_MyApp t_app=t_game.m_app;
		// m_LChan is the last channel used, so the next effect should go to m_chan[t_last+1].
		int t_last=t_app.m_LChan;
		t_app.m_Set[5]=0;
		t_game.press(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(t_last,t_app.m_LChan);
		// A stream id of 0 means nothing is playing on that channel.
		assertEquals(0,bb_audio.g_stream[t_app.m_chan[t_last+1]]);
		t_app.m_Set[5]=1;
		t_game.press(KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(t_last+1,t_app.m_LChan);
		assertNotEquals(0,bb_audio.g_stream[t_app.m_chan[t_last+1]]);
	}

	@Test
	public void theTunePausesWithTheGameFollowsTheSettingAndStopsAtTheEnd() throws Exception{
		Game t_game=Game.g_Tutorial();
		// The tune is already playing once the tutorial starts.
		assertTrue(bb_audio.g_music.isPlaying());
		t_game.press(KeyEvent.KEYCODE_BACK).frames(12);
		assertFalse(bb_audio.g_music.isPlaying());
		t_game.press(KeyEvent.KEYCODE_DPAD_DOWN,KeyEvent.KEYCODE_ENTER).frames(31);
		t_game.press(KeyEvent.KEYCODE_DPAD_DOWN,KeyEvent.KEYCODE_ENTER);
		// After this menu choice no MediaPlayer exists at all.
		assertNull(bb_audio.g_music);
		t_game.press(KeyEvent.KEYCODE_ENTER);
		assertNotNull(bb_audio.g_music);
		t_game.press(KeyEvent.KEYCODE_DPAD_UP,KeyEvent.KEYCODE_ENTER).frames(31);
		t_game.press(KeyEvent.KEYCODE_DPAD_UP,KeyEvent.KEYCODE_ENTER).frames(15);
		assertEquals(0,t_game.m_app.m_Paused);
		assertTrue(bb_audio.g_music.isPlaying());
		t_game.press(KeyEvent.KEYCODE_BACK).frames(12).press(KeyEvent.KEYCODE_DPAD_UP,KeyEvent.KEYCODE_DPAD_UP,KeyEvent.KEYCODE_ENTER).frames(95);
		// After the final menu sequence and 95 frames, the music has been released.
		assertNull(bb_audio.g_music);
	}
}
