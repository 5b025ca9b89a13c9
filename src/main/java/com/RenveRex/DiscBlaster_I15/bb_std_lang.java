/*
 * Provides the language runtime: GameError, which error throws and the tick loop catches, console
 * printing, array length, and string split and slice with the game's rules for edge cases.
 */
package com.RenveRex.DiscBlaster_I15;

import java.util.ArrayList;

class bb_std_lang
{
	/**
	 * Multiplying degrees by π/180 gives radians; R2D is the inverse.
	 */
	static final float D2R=0.017453292519943295f;
	static final float R2D=57.29577951308232f;

	/** Thrown by error; an empty message is the game asking to quit. */
	static final class GameError extends RuntimeException
	{
		GameError(String t_msg)
		{
			super(t_msg);
		}
	}

	static int print(String t_str)
	{
		System.out.println(t_str);
		return 0;
	}
	static int error(String t_err)
	{
		// Throws every time; the int return type exists only so that calls can sit where a value
		// is expected.
		throw new GameError(t_err);
	}
	static int length(String[] t_arr)
	{
		return t_arr.length;
	}
	// Splits on the exact separator and keeps empty items, so "" gives one empty item.
	static String[] split(String t_str,String t_sep)
	{
		ArrayList<String> t_bits=new ArrayList<String>();
		int t_i=0;
		// "a||b" split on "|" gives "a", "", "b", and "a|" gives "a", "".
		int t_j=t_str.indexOf(t_sep);
		while(t_j!=-1){
			t_bits.add(t_str.substring(t_i,t_j));
			t_i=t_j+t_sep.length();
			t_j=t_str.indexOf(t_sep,t_i);
		}
		t_bits.add(t_str.substring(t_i));
		return t_bits.toArray(new String[0]);
	}
	// A negative start counts from the end.
	static String slice(String t_str,int t_from)
	{
		int t_len=t_str.length();
		// For "abcde", -2 gives "de", -9 clamps to the whole string, and 9 clamps to "".
		if(t_from<0){
			t_from+=t_len;
			if(t_from<0){
				t_from=0;
			}
		}else if(t_from>t_len){
			t_from=t_len;
		}
		return t_str.substring(t_from);
	}
}
