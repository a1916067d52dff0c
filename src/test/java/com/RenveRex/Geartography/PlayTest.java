/*
 * Plays the tutorial or another level through keys and taps and checks cursor moves, cog
 * placement, spin and jams, lifting, hints and both level endings. The red cog and the cursor
 * start at (9, 9). In m_grid, slot 1 of a cell is the cog size, slot 3 the spin and slot 4 the jam
 * mark.
 */
package com.RenveRex.Geartography;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Jobs 3 and 4: playing a level and its end.
@RunWith(RobolectricTestRunner.class)
public class PlayTest{
	@Test
	public void theCursorMovesAndStaysOnTheField() throws Exception{
		Game t_game=Game.g_Tutorial().step(KeyEvent.KEYCODE_DPAD_LEFT,1);
		assertEquals(8.0f,t_game.m_app.m_plr[1],0.0f);
		// Holding left for 150 frames and then up for 150 leaves the cursor at (0, 0): it stops at
		// the field's edge.
		t_game.key(KeyEvent.KEYCODE_DPAD_LEFT,true).frames(150).key(KeyEvent.KEYCODE_DPAD_LEFT,false);
		t_game.key(KeyEvent.KEYCODE_DPAD_UP,true).frames(150);
		assertEquals(0.0f,t_game.m_app.m_plr[1],0.0f);
		assertEquals(0.0f,t_game.m_app.m_plr[2],0.0f);
	}

	@Test
	public void aCogGoesOnlyWhereAllowedAndMeshingCogsTurnOppositeWays() throws Exception{
		Game t_game=Game.g_Tutorial().press(KeyEvent.KEYCODE_ENTER);
		// The red cog's own cell is taken.
		assertEquals(0,t_game.m_app.m_CogUp);
		t_game.step(KeyEvent.KEYCODE_DPAD_UP,1).press(KeyEvent.KEYCODE_ENTER).frames(1);
		assertEquals(1,t_game.m_app.m_CogUp);
		// The tutorial bag's first cog is size 3. Placed above the red cog, it takes the opposite
		// spin.
		assertEquals(3.0f,t_game.cell(9,8,1),0.0f);
		assertEquals(-t_game.cell(9,9,3),t_game.cell(9,8,3),0.0f);
		assertTrue(t_game.cell(9,8,2)>0.0f);
		// A medium cog beside both the red cog and the new one is driven both ways and jams.
		t_game.m_app.m_grid[(8*50+10)*10+1]=2.0f;
		t_game.frames(2);
		assertEquals(1.0f,t_game.cell(10,8,4),0.0f);
		assertEquals(1.0f,t_game.m_app.m_plr[54],0.0f);
	}

	@Test
	public void touchMovesTheCursorToACellAndPlacesACog() throws Exception{
		Game t_game=Game.g_Tutorial().tapCell(9,8);
		assertEquals(9.0f,t_game.m_app.m_plr[1],0.0f);
		assertEquals(8.0f,t_game.m_app.m_plr[2],0.0f);
		t_game.tapCell(9,8);
		assertEquals(3.0f,t_game.cell(9,8,1),0.0f);
	}

	@Test
	public void aLiftGivesTheCogBackUntilNoneAreLeftAndAPeekShowsHints() throws Exception{
		Game t_game=Game.g_Level();
		// allowedCell gives a cell where the bag's first cog may go. The tap moves the cursor
		// there and Enter places the cog.
		int[] t_at=t_game.allowedCell();
		int t_cog=t_game.m_app.m_CogBag[0];
		t_game.tapCell(t_at[0],t_at[1]).press(KeyEvent.KEYCODE_ENTER);
		assertEquals(t_cog,(int)t_game.cell(t_at[0],t_at[1],1));
		t_game.press(KeyEvent.KEYCODE_X);
		assertEquals(0.0f,t_game.cell(t_at[0],t_at[1],1),0.0f);
		assertEquals(0,t_game.m_app.m_CogUp);
		// One lift leaves m_plr[33] at 2. Clearing it makes the next X leave the placed cog in its
		// cell.
		assertEquals(2.0f,t_game.m_app.m_plr[33],0.0f);
		t_game.m_app.m_plr[33]=0.0f;
		t_game.press(KeyEvent.KEYCODE_ENTER,KeyEvent.KEYCODE_X);
		assertEquals(t_cog,(int)t_game.cell(t_at[0],t_at[1],1));
		assertEquals(1,t_game.m_app.m_CogUp);
		// The hints show for a second at the start; a peek shows them again.
		t_game.frames(60).press(KeyEvent.KEYCODE_C);
		assertTrue(t_game.m_app.m_plr[35]>170.0f);
		assertEquals(2.0f,t_game.m_app.m_plr[36],0.0f);
	}

	@Test
	public void poweringEveryTargetCompletesTheLevelAndUnlocksItsNeighbours() throws Exception{
		Game t_game=Game.g_Tutorial();
		// From (9, 9), the four placements land on (9, 8), (8, 11), (9, 7) and (8, 10), all ground
		// cells of the tutorial.
		t_game.step(KeyEvent.KEYCODE_DPAD_UP,1).press(KeyEvent.KEYCODE_ENTER);
		t_game.step(KeyEvent.KEYCODE_DPAD_LEFT,1).step(KeyEvent.KEYCODE_DPAD_DOWN,3).press(KeyEvent.KEYCODE_ENTER);
		t_game.step(KeyEvent.KEYCODE_DPAD_RIGHT,1).step(KeyEvent.KEYCODE_DPAD_UP,4).press(KeyEvent.KEYCODE_ENTER);
		t_game.step(KeyEvent.KEYCODE_DPAD_LEFT,1).step(KeyEvent.KEYCODE_DPAD_DOWN,3).press(KeyEvent.KEYCODE_ENTER);
		t_game.frames(125);
		assertEquals(2,t_game.m_app.m_EndReason);
		t_game.frames(100);
		assertEquals(1,t_game.m_app.m_GameMode);
		int[] t_lock=t_game.m_app.m_lock;
		// Level 112's neighbours 111 and 113 (one apart) and 97 and 127 (15 apart) are unlocked,
		// while 114 stays locked.
		assertTrue(t_lock[111]==0 && t_lock[113]==0 && t_lock[97]==0 && t_lock[127]==0 && t_lock[114]==1);
		// Level blocks take five fields each from field 35, so 35+112*5+1 is field 596, the second
		// field of level 112's block.
		assertEquals("1",bb_app.g_LoadState().split("\\|")[35+112*5+1]);
	}

	@Test
	public void theLastCogWithoutPowerEndsTheLevelOutOfCogs() throws Exception{
		Game t_game=Game.g_Level();
		// m_CogUp is set equal to m_CogLeft, so the next placement is the last cog. With the
		// targets unpowered, the level ends with reason 3.
		t_game.m_app.m_CogUp=t_game.m_app.m_CogLeft;
		int[] t_at=t_game.allowedCell();
		t_game.tapCell(t_at[0],t_at[1]).press(KeyEvent.KEYCODE_ENTER).frames(2);
		assertEquals(3,t_game.m_app.m_EndReason);
	}
}
