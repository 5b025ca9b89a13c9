/*
 * Draws uniform floats from one shared Random, which a caller can reseed to get a repeatable run.
 */
package com.RenveRex.DiscBlaster_I15;

import java.util.Random;

class bb_random
{
	static final Random g_random=new Random();
	// A float from t_low up to, not including, t_high.
	static float g_Rnd2(float t_low,float t_high)
	{
		return t_low+g_random.nextFloat()*(t_high-t_low);
	}
	/**
	 * Gives a float from 0 up to, but not including, t_range.
	 */
	static float g_Rnd3(float t_range)
	{
		return g_Rnd2(0.0f,t_range);
	}
}
