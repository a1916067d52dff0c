package com.RenveRex.Geartography;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The README's start: GameActivity under Robolectric for -Dseconds of game time (default 10),
// with the housecall stand-in of stubs/ behind the proxy setting. The game prints its own log.
@RunWith(RobolectricTestRunner.class)
public class GameRun{
	@Test
	public void run() throws Exception{
		Game t_game=Game.g_Launch();
		// Game time runs at 60 frames a second, so the default of 10 seconds gives 600 frames.
		int t_frames=Integer.getInteger("seconds",10)*60;
		for(int t_n=0;t_n<t_frames;t_n++){
			t_game.frames(1);
			Thread.sleep(1);
		}
		// This run only prints the state and asserts nothing, so it fails only if an exception
		// escapes.
		System.out.println("GameMode "+t_game.m_app.m_GameMode+", J_Loader "+t_game.m_app.m_J_Loader+", J_On_Able "+bb_.g_J_On_Able+", finished "+t_game.m_act.isFinishing());
	}
}
