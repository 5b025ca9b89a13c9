/*
 * Pairs an asset path with its SoundPool sample id; the tests pick out channels by the path.
 */
package com.RenveRex.DiscBlaster_I15;

/**
 * A sound effect loaded into bb_audio's SoundPool.
 */
class c_Sound
{
	String m_path;
	int m_id;

	final c_Sound m_Sound_new(String t_path,int t_id)
	{
		m_path=t_path;
		m_id=t_id;
		return this;
	}
}
