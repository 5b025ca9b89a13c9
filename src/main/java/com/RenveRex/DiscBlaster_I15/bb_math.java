/*
 * Gives the absolute value of ints and floats by passing them straight to Math.abs.
 */
package com.RenveRex.DiscBlaster_I15;

class bb_math
{
	static int g_Abs(int t_x)
	{
		return Math.abs(t_x);
	}
	static float g_Abs2(float t_x)
	{
		return Math.abs(t_x);
	}
}
