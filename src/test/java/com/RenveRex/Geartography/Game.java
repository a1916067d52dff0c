package com.RenveRex.Geartography;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import com.sun.net.httpserver.HttpServer;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBitmap;
import org.robolectric.shadows.ShadowMediaPlayer;

// Test helper: GameActivity as launched, driven by Android events and looper time.
class Game{
	/**
	 * One server shared by every test in the process, started on first use.
	 */
	static HttpServer g_server;
	ActivityController<GameActivity> m_ctl;
	GameActivity m_act;
	c_MyApp m_app;
	// Points the housecall at the stand-in in stubs/ (or at a port where nothing listens).
	static int g_Proxy(boolean t_stub) throws Exception{
		if(g_server==null){
			g_server=HousecallServer.g_Start(0);
		}
		int t_port=g_server.getAddress().getPort();
		if(!t_stub){
			// Binding port 0 picks a free port. Closing it leaves a port where nothing listens, so
			// requests fail to connect.
			java.net.ServerSocket t_free=new java.net.ServerSocket(0);
			t_port=t_free.getLocalPort();
			t_free.close();
		}
		// HttpURLConnection reads these properties, so every request made by the app goes to the
		// chosen port.
		System.setProperty("http.proxyHost","127.0.0.1");
		System.setProperty("http.proxyPort",String.valueOf(t_port));
		return t_port;
	}
	static Game g_Launch() throws Exception{
		return g_Launch(true);
	}
	static Game g_Launch(boolean t_stub) throws Exception{
		g_Proxy(t_stub);
		// Robolectric's MediaPlayer needs media info for any data source: 60 s long, with no
		// delay.
		ShadowMediaPlayer.setMediaInfoProvider(t_ds->new ShadowMediaPlayer.MediaInfo(60000,0));
		Game t_game=new Game();
		t_game.m_ctl=Robolectric.buildActivity(GameActivity.class).setup();
		t_game.m_act=t_game.m_ctl.get();
		t_game.m_app=(c_MyApp)bb_app.g_app;
		// Runs up to 100 frames until m_GameMode is 1 and m_J_Loader is 0.
		for(int t_n=0;t_n<100 && !(t_game.m_app.m_GameMode==1 && t_game.m_app.m_J_Loader==0);t_n++){
			t_game.frames(1);
		}
		return t_game.frames(2);
	}
	Game frames(int t_n){
		for(int t_i=0;t_i<t_n;t_i++){
			// Robolectric's bitmap keeps a text of every draw; each frame starts it anew.
			if(m_act!=null && m_act.m_frame!=null){
				Shadow.<ShadowBitmap>extract(m_act.m_frame).setDescription("");
			}
			// 17 ms covers the 16 ms tick delay at 60 Hz, so each frame runs at least one tick.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
		}
		return this;
	}
	Game key(int t_code,boolean t_down){
		m_act.dispatchKeyEvent(new KeyEvent(t_down?KeyEvent.ACTION_DOWN:KeyEvent.ACTION_UP,t_code));
		return this;
	}
	// A press held for one frame, then released.
	Game press(int... t_codes){
		for(int t_code:t_codes){
			// The down and up are a frame apart, so the hit is seen by one update.
			key(t_code,true).frames(1).key(t_code,false).frames(1);
		}
		return this;
	}
	// Cursor steps in a level: each key is held until it moves the cursor once, then let go.
	Game step(int t_code,int t_times){
		for(int t_i=0;t_i<t_times;t_i++){
			key(t_code,true).frames(3).key(t_code,false).frames(3);
		}
		return this;
	}
	// The tutorial, started from the menu's centre cell.
	static Game g_Tutorial() throws Exception{
		return g_Launch().press(KeyEvent.KEYCODE_ENTER).frames(3);
	}
	// Level 114 beside the tutorial, unlocked by a completed tutorial.
	static Game g_Level() throws Exception{
		Game t_game=g_Launch();
		t_game.m_app.m_High[112*2+2048]=1;
		return t_game.frames(1).press(KeyEvent.KEYCODE_DPAD_RIGHT,KeyEvent.KEYCODE_ENTER).frames(3);
	}
	// A cell where the next cog may go, with room around it.
	int[] allowedCell(){
		// Scanning x 2..22 and y 2..14 keeps two cells between a found cell and the edge of the
		// 25x17 field.
		for(int t_y=2;t_y<15;t_y++){
			for(int t_x=2;t_x<23;t_x++){
				if(cell(t_x,t_y,7)==0.0f && m_app.p_Allowed(m_app.m_CogBag[m_app.m_CogUp],t_x,t_y)==1){
					return new int[]{t_x,t_y};
				}
			}
		}
		return null;
	}
	// The screen position of a field cell in a level, outside screenshot mode.
	Game tapCell(int t_x,int t_y){
		// The field starts at 640-375-32 = 233 across and (480-255)/2 = 112.5 down, with 15 units
		// per cell.
		return tap(640.0f-25*15-32+t_x*15,(480.0f-17*15)/2+t_y*15,2);
	}
	Game touch(int t_action,float t_x,float t_y){
		long t_now=SystemClock.uptimeMillis();
		m_act.m_view.dispatchTouchEvent(MotionEvent.obtain(t_now,t_now,t_action,t_x,t_y,0));
		return this;
	}
	// A tap at game coordinates, held for t_frames frames.
	Game tap(float t_x,float t_y,int t_frames){
		float t_vx=t_x*m_app.m_scaleX+bb_.g_overscan;
		// Game units are scaled to view pixels and shifted by the overscan; the vertical shift is
		// scaled by the view's height over its width.
		float t_vy=t_y*m_app.m_scaleY+bb_.g_overscan*m_act.m_view.getHeight()/m_act.m_view.getWidth();
		return touch(MotionEvent.ACTION_DOWN,t_vx,t_vy).frames(t_frames).touch(MotionEvent.ACTION_UP,t_vx,t_vy).frames(1);
	}
	float cell(int t_x,int t_y,int t_slot){
		// 50 cells per row and 10 slots per cell: cell (3,2) slot 7 is index (2*50+3)*10+7 = 1037.
		return m_app.m_grid[(t_y*50+t_x)*10+t_slot];
	}
}
