/*
 * Plays effects on 32 numbered channels. For each channel it keeps the sound, the SoundPool stream
 * id, the volume and the pan, so volume and pan can be applied together, and it holds at most one
 * MediaPlayer tune. The pool is built lazily on first use. Channel numbers index the 32-entry
 * arrays directly, so callers must keep them from 0 to 31.
 */
package com.RenveRex.DiscBlaster_I15;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;
import java.io.IOException;

/**
 * Sound effects on 32 SoundPool channels, and one streamed tune on a MediaPlayer.
 */
class bb_audio
{
	static SoundPool g_pool;
	/**
	 * A non-null entry marks the channel as playing; g_StopChannel checks it, and the tests count
	 * channels by it.
	 */
	static final c_Sound[] g_chanSound=new c_Sound[32];
	static final int[] g_chanStream=new int[32];
	static final float[] g_chanVolume=new float[32];
	static final float[] g_chanPan=new float[32];
	static MediaPlayer g_music;
	/**
	 * Records whether the tune is paused, so that repeated pause or resume calls act only once.
	 */
	static int g_musicPaused=0;

	static SoundPool g_Pool()
	{
		if(g_pool==null){
			g_pool=new SoundPool.Builder().setMaxStreams(32).build();
		}
		return g_pool;
	}
	// A missing asset gives null. SoundPool's sample id is no success flag.
	static c_Sound g_LoadSound(String t_path)
	{
		try(AssetFileDescriptor t_fd=bb_app.g_activity.getAssets().openFd(t_path)){
			return new c_Sound().m_Sound_new(t_path,g_Pool().load(t_fd,1));
		}catch(IOException t_e){
			return null;
		}
	}
	// Plays on the channel, stopping what played there; flag 1 loops.
	static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags)
	{
		// Stopping comes before the null check, so passing a null sound simply silences the
		// channel.
		g_StopChannel(t_channel);
		if(t_sound==null){
			return 0;
		}
		g_chanSound[t_channel]=t_sound;
		g_chanVolume[t_channel]=1.0f;
		g_chanPan[t_channel]=0.0f;
		// A loop count of -1 repeats forever and 0 plays once; the priority is 1 and the rate is
		// normal.
		g_chanStream[t_channel]=g_Pool().play(t_sound.m_id,1.0f,1.0f,1,(t_flags&1)!=0 ? -1 : 0,1.0f);
		return 0;
	}
	static int g_StopChannel(int t_channel)
	{
		// Only channels that hold a sound are stopped, and clearing the entry keeps the old stream
		// id from being stopped twice.
		if(g_chanSound[t_channel]!=null){
			g_Pool().stop(g_chanStream[t_channel]);
			g_chanSound[t_channel]=null;
		}
		return 0;
	}
	static int g_SetChannelRate(int t_channel,float t_rate)
	{
		g_Pool().setRate(g_chanStream[t_channel],t_rate);
		return 0;
	}
	// Volume 0 to 1 and pan -1 to 1 become the left and right volumes.
	static int g_ApplyVolume(int t_channel)
	{
		float t_volume=g_chanVolume[t_channel];
		float t_pan=g_chanPan[t_channel];
		// With volume 1 and pan 0.5 the left side is 1×min(1, 0.5) = 0.5 and the right is min(1,
		// 1.5) = 1. A pan of 0 leaves both sides at full volume.
		g_Pool().setVolume(g_chanStream[t_channel],t_volume*Math.min(1.0f,1.0f-t_pan),t_volume*Math.min(1.0f,1.0f+t_pan));
		return 0;
	}
	static int g_SetChannelVolume(int t_channel,float t_volume)
	{
		g_chanVolume[t_channel]=t_volume;
		return g_ApplyVolume(t_channel);
	}
	static int g_SetChannelPan(int t_channel,float t_pan)
	{
		g_chanPan[t_channel]=t_pan;
		return g_ApplyVolume(t_channel);
	}
	// Streams the asset, stopping the tune before; flag 1 loops. A missing or unreadable file
	// plays nothing.
	static int g_PlayMusic(String t_path,int t_flags)
	{
		// The old tune stops first, so after a failed load no tune is playing.
		g_StopMusic();
		MediaPlayer t_player=new MediaPlayer();
		try(AssetFileDescriptor t_fd=bb_app.g_activity.getAssets().openFd(t_path)){
			t_player.setDataSource(t_fd.getFileDescriptor(),t_fd.getStartOffset(),t_fd.getLength());
			t_player.setLooping((t_flags&1)!=0);
			t_player.prepare();
			t_player.start();
			// g_music is assigned only after start succeeds, so on failure it stays null from
			// g_StopMusic.
			g_music=t_player;
		}catch(IOException|RuntimeException t_e){
			t_player.release();
		}
		return 0;
	}
	static int g_StopMusic()
	{
		if(g_music!=null){
			g_music.stop();
			g_music.release();
			g_music=null;
		}
		// Cleared here so that the next tune starts out unpaused.
		g_musicPaused=0;
		return 0;
	}
	static int g_PauseMusic()
	{
		if(g_music!=null && g_musicPaused==0){
			g_music.pause();
			g_musicPaused=1;
		}
		return 0;
	}
	static int g_ResumeMusic()
	{
		if(g_music!=null && g_musicPaused==1){
			g_music.start();
			g_musicPaused=0;
		}
		return 0;
	}
}
