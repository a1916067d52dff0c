package com.RenveRex.Geartography;

import java.util.ArrayList;

class bb_asyncevent{
	// Requests whose answer has come, waiting to be handed on on the game thread.
	static final ArrayList<c_HttpRequest> g_finished=new ArrayList<c_HttpRequest>();
	/**
	 * Answers not yet handed on are dropped.
	 */
	static int g_Reset(){
		synchronized(g_finished){
			g_finished.clear();
		}
		return 0;
	}
	static int g_Finish(c_HttpRequest t_req){
		synchronized(g_finished){
			g_finished.add(t_req);
		}
		return 0;
	}
	public static int g_UpdateAsyncEvents(){
		ArrayList<c_HttpRequest> t_done;
		synchronized(g_finished){
			// The list is copied and cleared under the lock, and callbacks run outside it. A
			// request that finishes during a callback waits for the next call.
			t_done=new ArrayList<c_HttpRequest>(g_finished);
			g_finished.clear();
		}
		for(c_HttpRequest t_req:t_done){
			t_req.m_onComplete.p_OnHttpRequestComplete(t_req);
		}
		return 0;
	}
}
