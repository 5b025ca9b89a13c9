/*
 * Links the game to its activity. It gives the screen size from the view, milliseconds since
 * launch, the update rate that the tick loop reads, and one saved-state string kept in private
 * shared preferences.
 */
package com.RenveRex.DiscBlaster_I15;

import android.content.Context;
import android.os.SystemClock;

class bb_app
{
	static GameActivity g_activity;
	static long g_start;
	static int g_rate=60;

	static int g_DeviceWidth()
	{
		// Returns 0 until the view has been laid out.
		return g_activity.m_view.getWidth();
	}
	static int g_DeviceHeight()
	{
		return g_activity.m_view.getHeight();
	}
	static int g_Millisecs()
	{
		// Counts from g_start, which onCreate sets, so the value begins near zero at launch.
		return (int)(SystemClock.uptimeMillis()-g_start);
	}
	static int g_SetUpdateRate(int t_hz)
	{
		g_rate=t_hz;
		return 0;
	}
	static String g_LoadState()
	{
		return g_activity.getSharedPreferences("state",Context.MODE_PRIVATE).getString("state","");
	}
	static int g_SaveState(String t_state)
	{
		// commit writes synchronously, so the state is on disk before the call returns.
		g_activity.getSharedPreferences("state",Context.MODE_PRIVATE).edit().putString("state",t_state).commit();
		return 0;
	}
}
