/*
 * Holds the game's settings as static ints and floats, which code elsewhere reads. bbInit fills
 * them in and resets random, audio, input and request state; bbMain then builds the app.
 */
package com.RenveRex.Geartography;

import android.os.Build;

// Global settings of the game and its start.
class bb_{
	static int g_isOuya;
	static float g_overscan;
	static int g_J_On_Allow;
	static int g_J_On_Able;
	static int g_GameNum;
	static float g_rawscrw;
	static float g_rawscrh;
	static float g_jscrw;
	static float g_jscrh;
	static int g_UseHDImages;
	static int g_DebugMode;
	static int g_iCadeControls;
	static int g_HasMusicStream;
	static int g_FadeOutStyle;
	static int g_OnScreenControls;
	static int g_AccelerometerControls;
	// Sets every global to its initial value, so each start begins alike.
	public static int bbInit(){
		// Becomes 1 when either the manufacturer or the model equals "OUYA", ignoring case, and 0
		// otherwise.
		g_isOuya=("OUYA".equalsIgnoreCase(Build.MANUFACTURER) || "OUYA".equalsIgnoreCase(Build.MODEL))?1:0;
		g_overscan=0.0f;
		g_J_On_Allow=1;
		g_J_On_Able=0;
		g_GameNum=3717;
		g_rawscrw=640.0f;
		g_rawscrh=480.0f;
		// The j-screen size starts equal to the raw 640x480 size.
		g_jscrw=g_rawscrw;
		g_jscrh=g_rawscrh;
		g_UseHDImages=1;
		g_DebugMode=0;
		g_iCadeControls=0;
		g_HasMusicStream=1;
		g_FadeOutStyle=2;
		g_OnScreenControls=0;
		g_AccelerometerControls=0;
		// A fixed seed of 0 means every launch draws the same random sequence.
		bb_random.g_Seed=0;
		bb_app.g_updateRate=60;
		bb_input.g_Reset();
		bb_audio.g_Reset();
		bb_asyncevent.g_Reset();
		return 0;
	}
	public static int bbMain(){
		new c_MyApp().m_MyApp_new();
		return 0;
	}
}
