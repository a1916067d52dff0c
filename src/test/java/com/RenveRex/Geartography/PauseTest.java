package com.RenveRex.Geartography;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Jobs 5 and 6: the pause menu and the options box.
@RunWith(RobolectricTestRunner.class)
public class PauseTest{
	@Test
	@Config(qualifiers="w320dp-h470dp-port-mdpi")
	public void backPausesAndThePauseMenuResumesRestartsOrQuits() throws Exception{
		Game t_game=Game.g_Tutorial().press(KeyEvent.KEYCODE_BACK).frames(12);
		c_MyApp t_app=t_game.m_app;
		assertEquals(1,t_app.m_Paused);
		// The pattern toy: left and right change the pulse of the trail.
		t_game.key(KeyEvent.KEYCODE_DPAD_LEFT,true).frames(4).key(KeyEvent.KEYCODE_DPAD_LEFT,false).frames(1);
		assertEquals(24.0f,t_app.m_PausePulse,0.0f);
		// Enter on the first item resumes. The next step places a cog at (9,8) so that the restart
		// has something to clear.
		t_game.press(KeyEvent.KEYCODE_ENTER).frames(15);
		assertEquals(0,t_app.m_Paused);
		t_game.step(KeyEvent.KEYCODE_DPAD_UP,1).press(KeyEvent.KEYCODE_ENTER);
		assertEquals(1,t_app.m_CogUp);
		// Restart: the level is built anew with no cog placed.
		t_game.press(KeyEvent.KEYCODE_BACK).frames(12).press(KeyEvent.KEYCODE_DPAD_UP,KeyEvent.KEYCODE_ENTER).frames(3);
		assertEquals(10,t_app.m_GameMode);
		assertEquals(0,t_app.m_CogUp);
		assertEquals(0.0f,t_game.cell(9,8,1),0.0f);
		// Restart by touch on this portrait screen: its button sits between Quit Game and the cog.
		t_game.step(KeyEvent.KEYCODE_DPAD_UP,1).press(KeyEvent.KEYCODE_ENTER).press(KeyEvent.KEYCODE_BACK).frames(12);
		t_game.tap(bb_.g_jscrw/2.0f,t_app.m_PausedIn-96,2).frames(3);
		assertEquals(0,t_app.m_EndofGame);
		assertEquals(0,t_app.m_CogUp);
		// Quit Game, then the menu.
		t_game.press(KeyEvent.KEYCODE_BACK).frames(12).press(KeyEvent.KEYCODE_DPAD_UP,KeyEvent.KEYCODE_DPAD_UP,KeyEvent.KEYCODE_ENTER);
		assertEquals(-1,t_app.m_EndReason);
		t_game.frames(95);
		assertEquals(1,t_app.m_GameMode);
	}

	@Test
	public void theOptionsCycleTheSoundAndICadeAndSaveOnClosing() throws Exception{
		Game t_game=Game.g_Tutorial().press(KeyEvent.KEYCODE_BACK).frames(12);
		c_MyApp t_app=t_game.m_app;
		t_game.press(KeyEvent.KEYCODE_DPAD_DOWN,KeyEvent.KEYCODE_ENTER).frames(31);
		assertEquals(1,t_app.m_OptionsOn);
		// Each Enter on the sound row steps Set[5]. Four presses in all bring it back from 1 to 1.
		t_game.press(KeyEvent.KEYCODE_DPAD_DOWN,KeyEvent.KEYCODE_ENTER);
		assertEquals(2,t_app.m_Set[5]);
		t_game.press(KeyEvent.KEYCODE_ENTER,KeyEvent.KEYCODE_ENTER,KeyEvent.KEYCODE_ENTER);
		assertEquals(1,t_app.m_Set[5]);
		// The iCade row toggles once per press, however many frames Enter is held.
		t_game.press(KeyEvent.KEYCODE_ENTER,KeyEvent.KEYCODE_DPAD_DOWN).key(KeyEvent.KEYCODE_ENTER,true).frames(6).key(KeyEvent.KEYCODE_ENTER,false).frames(1);
		assertEquals(1,bb_.g_iCadeControls);
		t_game.press(KeyEvent.KEYCODE_ENTER);
		assertEquals(0,bb_.g_iCadeControls);
		// Closing the options saves, and save field 5 holds the sound setting of 2.
		t_game.press(KeyEvent.KEYCODE_DPAD_UP,KeyEvent.KEYCODE_DPAD_UP,KeyEvent.KEYCODE_ENTER);
		assertEquals(0,t_app.m_OptionsOn);
		assertEquals("2",bb_app.g_LoadState().split("\\|")[5]);
	}
}
