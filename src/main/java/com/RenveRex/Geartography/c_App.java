package com.RenveRex.Geartography;

// The application base class: GameActivity runs the app that m_App_new registers.
class c_App{
	/**
	 * The last app constructed replaces any earlier one.
	 */
	public c_App m_App_new(){
		bb_app.g_app=this;
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
}
