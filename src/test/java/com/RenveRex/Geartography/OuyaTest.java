/*
 * Runs each test with the build's manufacturer set to OUYA, which the game reads as bb_.g_isOuya
 * 1. The tests check the quit screen reached from the menu, quitting by a held button and the
 * overscan steps in the options box.
 */
package com.RenveRex.Geartography;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

// Job 9 and the overscan of job 6 on an OUYA console.
@RunWith(RobolectricTestRunner.class)
public class OuyaTest{
	@Before
	public void ouya(){
		ShadowBuild.setManufacturer("OUYA");
	}

	@Test
	public void backOpensTheQuitScreenWhereOneKeyReturnsAndAnotherQuits() throws Exception{
		Game t_game=Game.g_Launch();
		assertEquals(1,bb_.g_isOuya);
		// Escape on the menu opens the quit screen, GameMode 4.
		t_game.press(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(4,t_game.m_app.m_GameMode);
		// Ignore, with the button held as a player holds it: the menu does not start a level.
		t_game.key(KeyEvent.KEYCODE_BUTTON_A,true).frames(6).key(KeyEvent.KEYCODE_BUTTON_A,false).frames(3);
		assertEquals(1,t_game.m_app.m_GameMode);
		// Escape opens the quit screen again, and X there finishes the activity.
		t_game.press(KeyEvent.KEYCODE_ESCAPE,KeyEvent.KEYCODE_X);
		assertTrue(t_game.m_act.isFinishing());
	}

	@Test
	public void holdingTheQuitButtonOnTheMenuQuits() throws Exception{
		// With V held, the activity is still running after 40 frames and is finishing after 80.
		Game t_game=Game.g_Launch().key(KeyEvent.KEYCODE_V,true).frames(40);
		assertFalse(t_game.m_act.isFinishing());
		t_game.frames(40);
		assertTrue(t_game.m_act.isFinishing());
	}

	@Test
	public void theOptionsStepTheOverscan() throws Exception{
		Game t_game=Game.g_Tutorial();
		assertEquals(64.0f,bb_.g_overscan,0.0f);
		// Pauses, picks the second row to open the options, and waits 31 frames before O and U
		// step the overscan.
		t_game.press(KeyEvent.KEYCODE_ESCAPE).frames(12).press(KeyEvent.KEYCODE_DPAD_DOWN,KeyEvent.KEYCODE_ENTER).frames(31);
		t_game.press(KeyEvent.KEYCODE_O);
		// Each O adds 16 and each U takes 16 away: 64 becomes 80, then two U presses bring it to
		// 48.
		assertEquals(80.0f,bb_.g_overscan,0.0f);
		t_game.press(KeyEvent.KEYCODE_U,KeyEvent.KEYCODE_U);
		assertEquals(48.0f,bb_.g_overscan,0.0f);
	}
}
