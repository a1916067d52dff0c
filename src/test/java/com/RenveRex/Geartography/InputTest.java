/*
 * Feeds the running game each input path other than plain keys and checks the state each one sets.
 * These are function keys, a joystick MotionEvent, iCade letter keys, touches on the on-screen pad
 * and an accelerometer event sent to the activity or its sensor manager.
 */
package com.RenveRex.Geartography;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

// Job 12: the other ways in: F1/F2, iCade, the on-screen pad and tilt.
@RunWith(RobolectricTestRunner.class)
public class InputTest{
	@Test
	public void f1ShowsTheDebugOverlayAndF2HidesTheHud() throws Exception{
		// F1 turns on bb_.g_DebugMode and F2 sets m_ScreenshotMode, the view without the HUD that
		// the tap below is aimed at.
		Game t_game=Game.g_Tutorial().press(KeyEvent.KEYCODE_F1,KeyEvent.KEYCODE_F2);
		assertEquals(1,bb_.g_DebugMode);
		assertEquals(1,t_game.m_app.m_ScreenshotMode);
		// Without the HUD the field is centred: cell 9 sits at (640-375)/2+9*15.
		t_game.tap(132.5f+135.0f,112.5f+120.0f,2);
		assertEquals(8.0f,t_game.m_app.m_plr[2],0.0f);
	}

	@Test
	public void aGamepadStickAndButtonsWork() throws Exception{
		Game t_game=Game.g_Launch();
		MotionEvent.PointerProperties[] t_props={new MotionEvent.PointerProperties()};
		MotionEvent.PointerCoords[] t_coords={new MotionEvent.PointerCoords()};
		t_coords[0].setAxisValue(MotionEvent.AXIS_X,1.0f);
		long t_now=android.os.SystemClock.uptimeMillis();
		// A full right deflection on the X axis from a joystick source. Two frames later the menu
		// focus has moved one column, from 7 to 8.
		t_game.m_act.dispatchGenericMotionEvent(MotionEvent.obtain(t_now,t_now,MotionEvent.ACTION_MOVE,1,t_props,t_coords,0,0,1,1,0,0,android.view.InputDevice.SOURCE_JOYSTICK,0));
		t_game.frames(2);
		assertEquals(8,t_game.m_app.m_MenuPickX);
		// The stick is centred again before D-pad left brings the focus back to the tutorial's
		// column and button A starts that level, which is GameMode 10.
		t_coords[0].setAxisValue(MotionEvent.AXIS_X,0.0f);
		t_game.m_act.dispatchGenericMotionEvent(MotionEvent.obtain(t_now,t_now,MotionEvent.ACTION_MOVE,1,t_props,t_coords,0,0,1,1,0,0,android.view.InputDevice.SOURCE_JOYSTICK,0));
		t_game.frames(1).press(KeyEvent.KEYCODE_DPAD_LEFT,KeyEvent.KEYCODE_BUTTON_A).frames(3);
		assertEquals(10,t_game.m_app.m_GameMode);
	}

	@Test
	public void iCadeLettersPressAndReleaseButtons() throws Exception{
		Game t_game=Game.g_Launch();
		// In iCade mode, letters press and release buttons. H presses button 10, W presses button
		// 0, R releases 10 and E releases 0.
		t_game.m_app.p_iCade(1);
		t_game.press(KeyEvent.KEYCODE_H);
		assertEquals(2,t_game.m_app.m_but[10]);
		t_game.press(KeyEvent.KEYCODE_W,KeyEvent.KEYCODE_R);
		assertEquals(2,t_game.m_app.m_but[0]);
		assertEquals(0,t_game.m_app.m_but[10]);
		t_game.press(KeyEvent.KEYCODE_E);
		assertEquals(0,t_game.m_app.m_but[0]);
	}

	@Test
	public void theOnScreenPadMovesTheCursor() throws Exception{
		Game t_game=Game.g_Tutorial();
		// The pad is switched on through the global flag. A touch held for five frames on its left
		// button moves the cursor from x 9 to x 8.
		bb_.g_OnScreenControls=1;
		// The pad's left button: 32 pixels left of its centre at (64, 480-64).
		t_game.touch(MotionEvent.ACTION_DOWN,32,416).frames(5).touch(MotionEvent.ACTION_UP,32,416).frames(1);
		assertEquals(8.0f,t_game.m_app.m_plr[1],0.0f);
	}

	@Test
	public void theCalibrateButtonTakesTheTiltLevel() throws Exception{
		Game t_game=Game.g_Launch();
		bb_.g_AccelerometerControls=1;
		// Adds an accelerometer to Robolectric's sensor manager, then cycles pause and resume so
		// that the game's sensor listening is set up again with a sensor present.
		ShadowSensorManager t_sensors=shadowOf((SensorManager)t_game.m_act.getSystemService(Context.SENSOR_SERVICE));
		t_sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		t_game.m_ctl.pause().resume();
		SensorEvent t_event=ShadowSensorManager.createSensorEvent(3,Sensor.TYPE_ACCELEROMETER);
		// The readings 1.962 and -0.981 are 0.2 and -0.1 times 9.81. The calibrate tap at (24,
		// 456) stores them as levels of 0.2 and -0.1.
		t_event.values[0]=1.962f;
		t_event.values[1]=-0.981f;
		t_sensors.sendSensorEventToListeners(t_event);
		t_game.tap(24,456,2);
		assertEquals(0.2f,t_game.m_app.m_J_AX_Level,1e-4f);
		assertEquals(-0.1f,t_game.m_app.m_J_AY_Level,1e-4f);
	}
}
