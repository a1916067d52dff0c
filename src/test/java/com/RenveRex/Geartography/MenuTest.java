/*
 * Drives the level-select grid with keys and touch and checks the focus, the scroll offset m_MenuX
 * and which level a start opens. The tutorial sits at column 7, row 7, and column 8 stays locked
 * until its flag in m_High is set.
 */
package com.RenveRex.Geartography;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 2: the level-select grid.
@RunWith(RobolectricTestRunner.class)
public class MenuTest{
	@Test
	public void arrowsMoveTheFocusToTheEdgeAndEnterOpensTheTutorial() throws Exception{
		Game t_game=Game.g_Launch();
		for(int t_i=0;t_i<9;t_i++){
			t_game.press(KeyEvent.KEYCODE_DPAD_UP);
		}
		assertEquals(0,t_game.m_app.m_MenuPickY);
		for(int t_i=0;t_i<7;t_i++){
			t_game.press(KeyEvent.KEYCODE_DPAD_DOWN);
		}
		assertEquals(7,t_game.m_app.m_MenuPickY);
		t_game.press(KeyEvent.KEYCODE_ENTER).frames(3);
		assertEquals(10,t_game.m_app.m_GameMode);
		assertEquals(113,t_game.m_app.m_GameType);
		assertEquals(126,t_game.m_app.m_LevPic);
		// The instructions ask for the first cog above the red one.
		assertEquals(9,t_game.m_app.m_onlyX);
		assertEquals(8,t_game.m_app.m_onlyY);
	}

	@Test
	public void aLockedCellDoesNotStart() throws Exception{
		// Column 8 is locked at launch: the focus can move onto it, but Enter leaves GameMode at
		// 1.
		Game t_game=Game.g_Launch().press(KeyEvent.KEYCODE_DPAD_RIGHT,KeyEvent.KEYCODE_ENTER).frames(2);
		assertEquals(8,t_game.m_app.m_MenuPickX);
		assertEquals(1,t_game.m_app.m_GameMode);
		// Back on column 7, a tap at (400, 240) over the locked cell neither moves the focus nor
		// starts anything.
		t_game.press(KeyEvent.KEYCODE_DPAD_LEFT).tap(400,240,2).frames(2);
		assertEquals(7,t_game.m_app.m_MenuPickX);
		assertEquals(1,t_game.m_app.m_GameMode);
	}

	@Test
	public void touchFocusesThenStartsAndADragScrolls() throws Exception{
		Game t_game=Game.g_Launch();
		// Setting this m_High flag opens column 8, which the later tap focuses and starts as type
		// 114.
		t_game.m_app.m_High[112*2+2048]=1;
		float t_menuX=t_game.m_app.m_MenuX;
		// Between the rows of cells, so the drag starts on none.
		t_game.touch(MotionEvent.ACTION_DOWN,360,280).frames(1);
		for(int t_x=350;t_x>=290;t_x-=10){
			t_game.touch(MotionEvent.ACTION_MOVE,t_x,280).frames(1);
		}
		t_game.touch(MotionEvent.ACTION_UP,290,280).frames(1);
		// The 70-pixel drag left, from x 360 to x 290, adds 140 to m_MenuX and leaves the focus
		// where it was.
		assertEquals(t_menuX+140.0f,t_game.m_app.m_MenuX,0.01f);
		assertEquals(7,t_game.m_app.m_MenuPickX);
		// Refocuses (7, 7) after the drag. The tap at (400, 240) then moves the focus one column
		// right, onto the now open column 8.
		t_game.m_app.p_FocusMenu(7,7,1);
		t_game.frames(1).tap(400,240,2);
		assertEquals(8,t_game.m_app.m_MenuPickX);
		// The view eases to centre the focused cell; a tap on it starts its level.
		t_game.frames(60).tap(320,240,2).frames(2);
		assertEquals(10,t_game.m_app.m_GameMode);
		assertEquals(114,t_game.m_app.m_GameType);
	}
}
