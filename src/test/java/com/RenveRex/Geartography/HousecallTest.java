/*
 * Launches the game with and without a server for the housecall request, waits for the reply
 * through g_Answered, then checks the status, the reply text and the online flag that the reply
 * leaves set.
 */
package com.RenveRex.Geartography;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 10: the housecall GET at start and what its reply sets.
@RunWith(RobolectricTestRunner.class)
public class HousecallTest{
	/**
	 * Polls for at most 500 frames, 10 ms apart, until m_GotURL turns nonzero. On a timeout it
	 * still returns the game, so the asserts fail rather than the call throwing.
	 */
	static Game g_Answered(Game t_game) throws Exception{
		for(int t_n=0;t_n<500 && t_game.m_app.m_GotURL==0;t_n++){
			t_game.frames(1);
			Thread.sleep(10);
		}
		return t_game;
	}

	@Test
	public void theReplyOfTheServerEnablesOnline() throws Exception{
		c_MyApp t_app=g_Answered(Game.g_Launch(true)).m_app;
		assertEquals(200,t_app.m_get_req.p_Status());
		assertEquals("hello 1 game "+bb_.g_GameNum+"\n",t_app.m_URLData);
		assertEquals(1,bb_.g_J_On_Able);
	}

	@Test
	public void noServerLeavesOnlineOff() throws Exception{
		c_MyApp t_app=g_Answered(Game.g_Launch(false)).m_app;
		assertEquals(1,t_app.m_GotURL);
		assertEquals(-1,t_app.m_get_req.p_Status());
		assertEquals(0,bb_.g_J_On_Able);
	}
}
