/*
 * Globals shared between GameActivity and the game: the running app, the activity and view, the
 * tick rate, and the start time that timing and saved state rely on.
 */
package com.RenveRex.Geartography;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

class bb_app{
	static c_App g_app;
	static Activity g_activity;
	static View g_view;
	static int g_updateRate;
	static long g_startMillis;
	public static int g_SetUpdateRate(int t_hertz){
		g_updateRate=t_hertz;
		return 0;
	}
	public static int g_DeviceWidth(){
		return g_view.getWidth();
	}
	public static int g_DeviceHeight(){
		return g_view.getHeight();
	}
	public static int g_Millisecs(){
		// Milliseconds since onCreate, narrowed to int.
		return (int)(SystemClock.uptimeMillis()-g_startMillis);
	}
	public static String g_LoadState(){
		// Returns "" when nothing has been saved yet.
		return g_activity.getSharedPreferences("state",Activity.MODE_PRIVATE).getString("state","");
	}
	public static int g_SaveState(String t_state){
		// One preferences key holds the whole state; commit writes it before returning.
		g_activity.getSharedPreferences("state",Activity.MODE_PRIVATE).edit().putString("state",t_state).commit();
		return 0;
	}
}
