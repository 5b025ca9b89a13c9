/*
 * Supplies do-nothing lifecycle hooks that GameActivity calls: create once at the first size,
 * update each tick, render from onDraw, suspend on pause and resume on resume.
 */
package com.RenveRex.DiscBlaster_I15;

/**
 * Base of the game: GameActivity calls these hooks. Each returns 0 here; c_MyApp overrides them.
 */
class c_App
{
	/**
	 * Returns this, so construction and set-up chain into one expression.
	 */
	public final c_App m_App_new()
	{
		return this;
	}
	public int p_OnCreate()
	{
		return 0;
	}
	public int p_OnUpdate()
	{
		return 0;
	}
	public int p_OnRender()
	{
		return 0;
	}
	public int p_OnSuspend()
	{
		return 0;
	}
	public int p_OnResume()
	{
		return 0;
	}
}
