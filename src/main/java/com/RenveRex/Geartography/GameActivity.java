/*
 * Runs the game on one Android view by polling it from a main-thread handler. onCreate publishes
 * the activity, view and start time to bb_app, then bb_.bbInit resets the globals and bb_.bbMain
 * registers the app in bb_app.g_app. onResume starts the loop. Each p_Tick waits for the view to
 * be laid out, calls the app's OnCreate once, then OnUpdate and OnRender, and queues the next
 * tick. The app draws into an offscreen bitmap that the view's onDraw copies. onPause stops the
 * loop, and a c_Quit thrown from the app finishes the activity.
 */
package com.RenveRex.Geartography;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

// The start: one full-screen game view and the frame loop that runs the app on it.
public class GameActivity extends Activity implements SensorEventListener{
	/**
	 * Ticks run on the main looper, the same thread that delivers input and draws the view, so the
	 * app and the input handlers never run at once.
	 */
	final Handler m_handler=new Handler(Looper.getMainLooper());
	View m_view;
	Bitmap m_frame;
	/**
	 * OnCreate must run exactly once and only after the view has a size; OnResume and OnSuspend
	 * are skipped until it has run.
	 */
	boolean m_created=false;
	/**
	 * The loop runs only while this is true; a tick still queued after onPause returns without
	 * reposting.
	 */
	boolean m_running=false;
	final Runnable m_tick=new Runnable(){
		public void run(){
			p_Tick();
		}
	};
	@Override
	protected void onCreate(Bundle t_state){
		super.onCreate(t_state);
		m_view=new View(this){
			@Override
			protected void onDraw(Canvas t_canvas){
				if(m_frame!=null){
					t_canvas.drawBitmap(m_frame,0.0f,0.0f,null);
				}
			}
			@Override
			public boolean onTouchEvent(MotionEvent t_event){
				bb_input.g_OnTouch(t_event);
				return true;
			}
		};
		m_view.setFocusable(true);
		m_view.setFocusableInTouchMode(true);
		setContentView(m_view);
		// The globals are set before bbInit and bbMain so that code they run can reach the
		// activity and the view.
		bb_app.g_activity=this;
		bb_app.g_view=m_view;
		bb_app.g_startMillis=SystemClock.uptimeMillis();
		bb_.bbInit();
		bb_.bbMain();
	}
	// One tick: OnCreate once the view has its size, then OnUpdate and OnRender.
	void p_Tick(){
		if(!m_running){
			return;
		}
		try{
			// Before layout the view is 0x0, and Bitmap.createBitmap throws for a zero size, so
			// ticks only reschedule until layout.
			if(m_view.getWidth()>0 && m_view.getHeight()>0){
				if(!m_created){
					m_created=true;
					bb_app.g_app.p_OnCreate();
				}
				bb_app.g_app.p_OnUpdate();
				// Hits are cleared right after OnUpdate, so each press is counted by one update
				// only.
				bb_input.g_ClearHits();
				p_Render();
			}
		}catch(bb_std_lang.c_Quit t_quit){
			m_running=false;
			finish();
			return;
		}
		// At 60 Hz the delay is 1000/60 = 16 ms; Math.max keeps a rate of 0 from dividing by zero,
		// giving 1000 ms.
		m_handler.postDelayed(m_tick,1000/Math.max(1,bb_app.g_updateRate));
	}
	void p_Render(){
		// The bitmap is rebuilt only when the view's size changes, for example on rotation;
		// otherwise it keeps the last frame's pixels.
		if(m_frame==null || m_frame.getWidth()!=m_view.getWidth() || m_frame.getHeight()!=m_view.getHeight()){
			m_frame=Bitmap.createBitmap(m_view.getWidth(),m_view.getHeight(),Bitmap.Config.ARGB_8888);
		}
		bb_graphics.g_canvas=new Canvas(m_frame);
		bb_app.g_app.p_OnRender();
		m_view.invalidate();
	}
	@Override
	protected void onResume(){
		super.onResume();
		SensorManager t_sensors=(SensorManager)getSystemService(SENSOR_SERVICE);
		Sensor t_accel=t_sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if(t_accel!=null){
			t_sensors.registerListener(this,t_accel,SensorManager.SENSOR_DELAY_GAME);
		}
		if(m_created){
			bb_app.g_app.p_OnResume();
		}
		// isFinishing stops a resume from restarting the loop after a quit has called finish().
		if(!m_running && !isFinishing()){
			m_running=true;
			m_handler.post(m_tick);
		}
	}
	@Override
	protected void onPause(){
		super.onPause();
		((SensorManager)getSystemService(SENSOR_SERVICE)).unregisterListener(this);
		m_running=false;
		m_handler.removeCallbacks(m_tick);
		if(m_created){
			bb_app.g_app.p_OnSuspend();
		}
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent t_event){
		if(bb_input.g_OnKey(t_event)){
			return true;
		}
		return super.dispatchKeyEvent(t_event);
	}
	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent t_event){
		// Only joystick moves are consumed; any other generic motion goes to the default handling.
		if((t_event.getSource()&InputDevice.SOURCE_JOYSTICK)==InputDevice.SOURCE_JOYSTICK && t_event.getAction()==MotionEvent.ACTION_MOVE){
			bb_input.g_OnJoystick(t_event);
			return true;
		}
		return super.dispatchGenericMotionEvent(t_event);
	}
	@Override
	public void onSensorChanged(SensorEvent t_event){
		// Dividing by standard gravity gives g units: lying flat reads about 0, and a device stood
		// fully on its side about ±1.
		bb_input.g_accelX=t_event.values[0]/9.81f;
		bb_input.g_accelY=t_event.values[1]/9.81f;
	}
	@Override
	public void onAccuracyChanged(Sensor t_sensor,int t_accuracy){
	}
}
