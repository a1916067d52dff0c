/*
 * String, logging and error helpers that GameActivity's loop relies on to end the game.
 */
package com.RenveRex.Geartography;

import android.util.Log;

class bb_std_lang{
	static final float D2R=(float)(Math.PI/180.0);
	// Thrown by error(""): the game asks to quit, and GameActivity finishes.
	static final class c_Quit extends RuntimeException{
	}
	public static String[] split(String t_text,String t_separator){
		// The separator is quoted, so it is taken as literal text, and limit -1 keeps trailing
		// empties: "a,b," splits into "a", "b" and "".
		return t_text.split(java.util.regex.Pattern.quote(t_separator),-1);
	}
	public static int length(String[] t_array){
		return t_array.length;
	}
	public static int print(String t_line){
		Log.i("Game",t_line);
		System.out.println(t_line);
		return 0;
	}
	public static int error(String t_message){
		// Only an empty message quits: p_Tick catches c_Quit and finishes, but any other error
		// propagates out of the tick.
		if(t_message.length()==0){
			throw new c_Quit();
		}
		throw new RuntimeException(t_message);
	}
}
