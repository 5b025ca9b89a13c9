/*
 * Maps the tune player's calls onto the single MediaPlayer stream in bb_audio. Starting streams
 * name.ogg looped, the update call pauses or resumes the tune, and stopping releases it; m_playing
 * gates the last two, so they do nothing before a tune starts.
 */
package com.RenveRex.DiscBlaster_I15;

/**
 * The music player for bb_.g_HasMusic builds: its tune is streamed, looped, through bb_audio.
 */
class c_JMPlayer
{
	int m_playing=0;

	final c_JMPlayer m_JMPlayer_new()
	{
		return this;
	}
	// A streamed tune needs no channels set aside.
	final int p_JM_Init(int t_channels,int t_a,int t_b,int t_c,int t_d)
	{
		return 0;
	}
	// A streamed tune needs no work at render time.
	final int p_JM_Alive_R()
	{
		return 0;
	}
	// Paused while the game is paused or music is off.
	final int p_JM_Alive_U(int t_paused,int t_on)
	{
		if(m_playing==1){
			if(t_paused!=0 || t_on==0){
				bb_audio.g_PauseMusic();
			}else{
				bb_audio.g_ResumeMusic();
			}
		}
		return 0;
	}
	final int p_JM_StartTune(String t_name,int t_seed,int t_volume)
	{
		// The name gets ".ogg" added, so "Diagram" streams Diagram.ogg.
		bb_audio.g_PlayMusic(t_name+".ogg",1);
		m_playing=1;
		return 0;
	}
	final int p_JM_Stop(int t_fade)
	{
		if(m_playing==1){
			bb_audio.g_StopMusic();
			m_playing=0;
		}
		return 0;
	}
}
