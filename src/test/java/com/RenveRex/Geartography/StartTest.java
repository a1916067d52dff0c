/*
 * Launches the game and checks where it lands: the menu with every listed image and sound loaded,
 * Back there finishing the activity, and a level surviving pause and resume.
 */
package com.RenveRex.Geartography;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Jobs 1, 8 and 9: the start, suspend/resume and quitting from the menu.
@RunWith(RobolectricTestRunner.class)
public class StartTest{
	@Test
	public void startLoadsEveryAssetAndReachesTheMenu() throws Exception{
		c_MyApp t_app=Game.g_Launch().m_app;
		assertEquals(1,t_app.m_GameMode);
		assertEquals(0,t_app.m_J_Loader);
		for(int t_slot:new int[]{0,1,2,3,4,5,6,7,8,20,21,80,81,85,86,90,93,94,95,96,97,98,99}){
			assertNotNull("image "+t_slot,t_app.m_img[t_slot]);
		}
		for(int t_sfx:new int[]{1,2,3,4,5,6,7,8,9,95,96,98,99}){
			assertNotNull("sound "+t_sfx,t_app.m_sfx[t_sfx]);
		}
	}

	@Test
	public void backOnTheMenuFinishesTheGame() throws Exception{
		Game t_game=Game.g_Launch().press(KeyEvent.KEYCODE_BACK);
		assertTrue(t_game.m_act.isFinishing());
	}

	@Test
	public void pauseSavesAndALevelComesBackPaused() throws Exception{
		Game t_game=Game.g_Launch().press(KeyEvent.KEYCODE_ENTER).frames(3);
		assertEquals(10,t_game.m_app.m_GameMode);
		t_game.m_app.m_Set[7]=5;
		t_game.m_ctl.pause();
		// Pausing writes the save at once. Its fields open with the settings, and field 7 holds
		// the 5 set just before.
		assertTrue(bb_app.g_LoadState().startsWith("0|0|0|0|0|1|0|5|"));
		t_game.m_ctl.resume();
		t_game.frames(2);
		// Resume brings the level back paused rather than running.
		assertEquals(1,t_game.m_app.m_Paused);
		assertEquals(10,t_game.m_app.m_GameMode);
	}
}
