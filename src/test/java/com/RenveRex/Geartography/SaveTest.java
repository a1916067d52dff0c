/*
 * Sets settings, badges and m_High fields, closes the activity so the game saves, then launches
 * again and checks what the save restores. The second test edits the stored text between the runs
 * to show that each block is checked on its own.
 */
package com.RenveRex.Geartography;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 7: the save, its checksums per block, and defaults for a bad block.
@RunWith(RobolectricTestRunner.class)
public class SaveTest{
	@Test
	public void aSaveSurvivesARestart() throws Exception{
		Game t_game=Game.g_Launch();
		t_game.m_app.m_Set[5]=3;
		t_game.m_app.m_Badge[2]=true;
		t_game.m_app.m_Badge[63]=true;
		t_game.m_app.m_High[112*2+2048]=1;
		t_game.m_app.m_High[5]=700;
		// Pause, stop and destroy write the save, and the next g_Launch reads it back.
		t_game.m_ctl.pause().stop().destroy();
		c_MyApp t_app=Game.g_Launch().m_app;
		assertEquals(3,t_app.m_Set[5]);
		assertTrue(t_app.m_Badge[2] && t_app.m_Badge[63] && !t_app.m_Badge[3]);
		assertEquals(1,t_app.m_High[112*2+2048]);
		assertEquals(700,t_app.m_High[5]);
	}

	@Test
	public void aBadChecksumDropsOnlyItsOwnBlock() throws Exception{
		Game t_game=Game.g_Launch();
		t_game.m_app.m_Set[5]=2;
		t_game.m_app.m_Badge[1]=true;
		t_game.m_app.m_High[2048]=1;
		t_game.m_app.m_High[2050]=1;
		t_game.m_ctl.pause().stop().destroy();
		String[] t_f=bb_app.g_LoadState().split("\\|",-1);
		// Field 25 is the settings checksum; level blocks start at field 35, 5 fields each.
		t_f[25]=String.valueOf(Integer.parseInt(t_f[25])+1);
		// Field 39 is the last field of the first level block. Zeroing it loses only m_High[2048],
		// while m_High[2050] stays.
		t_f[35+4]="0";
		bb_app.g_SaveState(String.join("|",t_f));
		c_MyApp t_app=Game.g_Launch().m_app;
		assertEquals(1,t_app.m_Set[5]);
		assertTrue(t_app.m_Badge[1]);
		assertEquals(0,t_app.m_High[2048]);
		assertEquals(1,t_app.m_High[2050]);
	}
}
