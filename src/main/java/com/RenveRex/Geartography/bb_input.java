/*
 * Stores input in arrays indexed by game codes rather than Android codes. For keys and pad
 * buttons, the Down arrays hold the current state and the Hit arrays count fresh presses until
 * g_ClearHits. Touches are kept by pointer id, and pointer 0 doubles as the mouse. Typed
 * characters are queued only while the soft keyboard is enabled. GameActivity feeds the On*
 * handlers on the main thread, and the game reads the public getters.
 */
package com.RenveRex.Geartography;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import java.util.ArrayDeque;

// The player's input, fed by GameActivity from Android's key, touch, joystick and sensor events.
class bb_input{
	/**
	 * 512 slots cover every translated code; the largest is 416, for Back.
	 */
	static int[] g_keyDown=new int[512];
	static int[] g_keyHit=new int[512];
	/**
	 * 4 ports by 16 buttons; button codes run from 0 to 14.
	 */
	static int[][] g_joyDown=new int[4][16];
	static int[][] g_joyHit=new int[4][16];
	static float[] g_joyX=new float[4];
	static float[] g_joyY=new float[4];
	/**
	 * Ten touch slots, indexed by pointer id; pointers with id 10 or more are ignored.
	 */
	static int[] g_touchDown=new int[10];
	static float[] g_touchX=new float[10];
	static float[] g_touchY=new float[10];
	/**
	 * Counts new presses of pointer 0.
	 */
	static int g_mouseHit=0;
	static float g_accelX=0.0f;
	static float g_accelY=0.0f;
	static boolean g_keyboardOn=false;
	static final ArrayDeque<Integer> g_chars=new ArrayDeque<Integer>();
	static int g_Reset(){
		g_keyDown=new int[512];
		g_keyHit=new int[512];
		g_joyDown=new int[4][16];
		g_joyHit=new int[4][16];
		g_joyX=new float[4];
		g_joyY=new float[4];
		g_touchDown=new int[10];
		g_touchX=new float[10];
		g_touchY=new float[10];
		g_mouseHit=0;
		g_accelX=0.0f;
		g_accelY=0.0f;
		g_keyboardOn=false;
		g_chars.clear();
		return 0;
	}
	// Hits count presses since the previous OnUpdate; GameActivity clears them after each one.
	static int g_ClearHits(){
		java.util.Arrays.fill(g_keyHit,0);
		for(int t_p=0;t_p<4;t_p=t_p+1){
			java.util.Arrays.fill(g_joyHit[t_p],0);
		}
		g_mouseHit=0;
		return 0;
	}
	static int g_KeyCode(int t_android){
		if(t_android>=KeyEvent.KEYCODE_A && t_android<=KeyEvent.KEYCODE_Z){
			// Letters and digits map to their ASCII capitals and digits: KEYCODE_A gives 65 ('A')
			// and KEYCODE_5 gives 53 ('5').
			return 65+t_android-KeyEvent.KEYCODE_A;
		}
		if(t_android>=KeyEvent.KEYCODE_0 && t_android<=KeyEvent.KEYCODE_9){
			return 48+t_android-KeyEvent.KEYCODE_0;
		}
		switch(t_android){
			case KeyEvent.KEYCODE_SPACE: return 32;
			// Enter, numpad Enter and d-pad centre all map to 13.
			case KeyEvent.KEYCODE_ENTER: case KeyEvent.KEYCODE_NUMPAD_ENTER: case KeyEvent.KEYCODE_DPAD_CENTER: return 13;
			case KeyEvent.KEYCODE_ESCAPE: return 27;
			case KeyEvent.KEYCODE_DEL: return 8;
			case KeyEvent.KEYCODE_FORWARD_DEL: return 46;
			case KeyEvent.KEYCODE_SHIFT_LEFT: case KeyEvent.KEYCODE_SHIFT_RIGHT: return 16;
			case KeyEvent.KEYCODE_CTRL_LEFT: case KeyEvent.KEYCODE_CTRL_RIGHT: return 17;
			case KeyEvent.KEYCODE_GRAVE: return 192;
			case KeyEvent.KEYCODE_F1: return 112;
			case KeyEvent.KEYCODE_F2: return 113;
			case KeyEvent.KEYCODE_F11: return 122;
			case KeyEvent.KEYCODE_DPAD_LEFT: return 37;
			case KeyEvent.KEYCODE_DPAD_UP: return 38;
			case KeyEvent.KEYCODE_DPAD_RIGHT: return 39;
			case KeyEvent.KEYCODE_DPAD_DOWN: return 40;
			// Back gets 416, a code outside the ASCII range.
			case KeyEvent.KEYCODE_BACK: return 416;
		}
		// 0 marks a key the game does not track.
		return 0;
	}
	static int g_ButtonCode(int t_android){
		switch(t_android){
			case KeyEvent.KEYCODE_BUTTON_A: return 0;
			case KeyEvent.KEYCODE_BUTTON_B: return 1;
			case KeyEvent.KEYCODE_BUTTON_X: return 2;
			case KeyEvent.KEYCODE_BUTTON_Y: return 3;
			case KeyEvent.KEYCODE_BUTTON_L1: return 4;
			case KeyEvent.KEYCODE_BUTTON_R1: return 5;
			case KeyEvent.KEYCODE_BUTTON_SELECT: return 6;
			case KeyEvent.KEYCODE_BUTTON_START: return 7;
			// D-pad keys appear in both tables, so a pad's d-pad sets key codes 37..40 and buttons
			// 8..11 together.
			case KeyEvent.KEYCODE_DPAD_LEFT: return 8;
			case KeyEvent.KEYCODE_DPAD_UP: return 9;
			case KeyEvent.KEYCODE_DPAD_RIGHT: return 10;
			case KeyEvent.KEYCODE_DPAD_DOWN: return 11;
			case KeyEvent.KEYCODE_MENU: return 14;
		}
		return -1;
	}
	static int g_Port(android.view.InputEvent t_event){
		// Controller numbers start at 1, and 0 means no controller. That gives -1, which is
		// clamped to port 0; a fifth or later pad is clamped to port 3.
		int t_port=t_event.getDevice()!=null?t_event.getDevice().getControllerNumber()-1:0;
		return t_port<0?0:(t_port>3?3:t_port);
	}
	// Returns true when the event was the game's.
	static boolean g_OnKey(KeyEvent t_event){
		boolean t_down=t_event.getAction()==KeyEvent.ACTION_DOWN;
		boolean t_used=false;
		int t_key=g_KeyCode(t_event.getKeyCode());
		if(t_key>0){
			// Auto-repeat events from a held key leave the hit count unchanged.
			if(t_down && t_event.getRepeatCount()==0){
				g_keyHit[t_key]+=1;
			}
			// The up event clears the down state, so Down reflects the latest event for that code.
			g_keyDown[t_key]=t_down?1:0;
			t_used=true;
		}
		int t_source=t_event.getSource();
		boolean t_pad=(t_source&android.view.InputDevice.SOURCE_GAMEPAD)==android.view.InputDevice.SOURCE_GAMEPAD || (t_source&android.view.InputDevice.SOURCE_JOYSTICK)==android.view.InputDevice.SOURCE_JOYSTICK;
		int t_button=g_ButtonCode(t_event.getKeyCode());
		// A code counts as a pad button only when the event comes from a gamepad or joystick, or
		// the code is a gamepad button.
		if(t_button>=0 && (t_pad || KeyEvent.isGamepadButton(t_event.getKeyCode()))){
			int t_port=g_Port(t_event);
			if(t_down && t_event.getRepeatCount()==0){
				g_joyHit[t_port][t_button]+=1;
			}
			g_joyDown[t_port][t_button]=t_down?1:0;
			t_used=true;
		}
		// Characters are queued whether or not the key was used by the game.
		if(t_down && g_keyboardOn && t_event.getUnicodeChar()>0){
			g_chars.add(t_event.getUnicodeChar());
		}
		// A key both tables reject, such as volume up, returns false, so the activity passes it to
		// the default handling.
		return t_used;
	}
	static int g_OnTouch(MotionEvent t_event){
		int t_action=t_event.getActionMasked();
		// Every event, including moves, refreshes the position of every pointer it carries.
		for(int t_i=0;t_i<t_event.getPointerCount();t_i=t_i+1){
			int t_id=t_event.getPointerId(t_i);
			if(t_id<10){
				g_touchX[t_id]=t_event.getX(t_i);
				g_touchY[t_id]=t_event.getY(t_i);
			}
		}
		int t_id=t_event.getPointerId(t_event.getActionIndex());
		if(t_action==MotionEvent.ACTION_DOWN || t_action==MotionEvent.ACTION_POINTER_DOWN){
			if(t_id<10){
				g_touchDown[t_id]=1;
			}
			// Only pointer id 0, the first finger down, counts as a mouse hit.
			if(t_id==0){
				g_mouseHit+=1;
			}
		}
		if((t_action==MotionEvent.ACTION_UP || t_action==MotionEvent.ACTION_POINTER_UP) && t_id<10){
			g_touchDown[t_id]=0;
		}
		if(t_action==MotionEvent.ACTION_CANCEL){
			// A cancelled gesture releases every touch.
			java.util.Arrays.fill(g_touchDown,0);
		}
		return 0;
	}
	static int g_OnJoystick(MotionEvent t_event){
		int t_port=g_Port(t_event);
		g_joyX[t_port]=t_event.getAxisValue(MotionEvent.AXIS_X);
		g_joyY[t_port]=t_event.getAxisValue(MotionEvent.AXIS_Y);
		return 0;
	}
	public static int g_KeyDown(int t_key){
		return g_keyDown[t_key];
	}
	public static int g_KeyHit(int t_key){
		return g_keyHit[t_key];
	}
	public static int g_JoyDown(int t_button,int t_port){
		return g_joyDown[t_port][t_button];
	}
	public static int g_JoyHit(int t_button,int t_port){
		return g_joyHit[t_port][t_button];
	}
	public static float g_JoyX(int t_stick,int t_port){
		// Only stick 0 is tracked; any other stick reads 0.
		return t_stick==0?g_joyX[t_port]:0.0f;
	}
	public static float g_JoyY(int t_stick,int t_port){
		return t_stick==0?g_joyY[t_port]:0.0f;
	}
	public static float g_MouseX(){
		return g_touchX[0];
	}
	public static float g_MouseY(){
		return g_touchY[0];
	}
	public static int g_MouseDown(int t_button){
		return t_button==0?g_touchDown[0]:0;
	}
	public static int g_MouseHit(int t_button){
		return t_button==0?g_mouseHit:0;
	}
	public static int g_TouchDown(int t_index){
		return g_touchDown[t_index];
	}
	public static float g_TouchX(int t_index){
		return g_touchX[t_index];
	}
	public static float g_TouchY(int t_index){
		return g_touchY[t_index];
	}
	public static float g_AccelX(){
		return g_accelX;
	}
	public static float g_AccelY(){
		return g_accelY;
	}
	public static int g_GetChar(){
		Integer t_c=g_chars.poll();
		// An empty queue gives 0.
		return t_c==null?0:t_c;
	}
	static InputMethodManager g_Keyboard(){
		return (InputMethodManager)bb_app.g_activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	public static int g_EnableKeyboard(){
		g_keyboardOn=true;
		// Clearing on enable and disable drops characters typed in an earlier session.
		g_chars.clear();
		g_Keyboard().showSoftInput(bb_app.g_view,0);
		return 0;
	}
	public static int g_DisableKeyboard(){
		g_keyboardOn=false;
		g_chars.clear();
		g_Keyboard().hideSoftInputFromWindow(bb_app.g_view.getWindowToken(),0);
		return 0;
	}
}
