/*
 * Each channel index holds the SoundPool stream id last started there, plus the volume and pan
 * last set for it. Volume and pan are combined into left and right levels whenever either one
 * changes. Reset releases the old pool and music and starts again from empty.
 */
package com.RenveRex.Geartography;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;

// Sound effects on 32 channels of a SoundPool, and one streamed tune on a MediaPlayer.
class bb_audio{
	static SoundPool g_pool=null;
	/**
	 * 0 marks a channel with no stream, which g_StopChannel relies on.
	 */
	static int[] g_stream=new int[32];
	static float[] g_volume=new float[32];
	static float[] g_pan=new float[32];
	static MediaPlayer g_music=null;
	static int g_Reset(){
		if(g_pool!=null){
			g_pool.release();
		}
		// Sound ids come from the pool that loaded them, so sounds loaded before a reset do not
		// belong to the new pool.
		g_pool=new SoundPool.Builder().setMaxStreams(32).build();
		g_stream=new int[32];
		g_volume=new float[32];
		g_pan=new float[32];
		g_StopMusic();
		return 0;
	}
	public static c_Sound g_LoadSound(String t_path){
		try{
			AssetFileDescriptor t_fd=bb_app.g_activity.getAssets().openFd(t_path);
			int t_id=g_pool.load(t_fd,1);
			t_fd.close();
			return new c_Sound().m_Sound_new(t_id);
		}catch(java.io.IOException t_e){
			return null;
		}
	}
	public static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		// Stopping first keeps one stream per channel, and each new sound starts at full volume,
		// centred.
		g_StopChannel(t_channel);
		g_volume[t_channel]=1.0f;
		g_pan[t_channel]=0.0f;
		// Bit 1 of the flags loops the sound forever (-1); otherwise it plays once (0).
		g_stream[t_channel]=g_pool.play(t_sound.m_soundId,1.0f,1.0f,1,(t_flags&1)!=0?-1:0,1.0f);
		return 0;
	}
	public static int g_StopChannel(int t_channel){
		if(g_stream[t_channel]!=0){
			g_pool.stop(g_stream[t_channel]);
			g_stream[t_channel]=0;
		}
		return 0;
	}
	public static int g_SetChannelRate(int t_channel,float t_rate){
		g_pool.setRate(g_stream[t_channel],t_rate);
		return 0;
	}
	static int g_ChannelVolume(int t_channel){
		float t_v=g_volume[t_channel];
		float t_p=g_pan[t_channel];
		// Pan -1..1 cuts one side only: pan 0.5 with volume 1 gives left 0.5 and right 1; pan -1
		// gives left 1 and right 0.
		g_pool.setVolume(g_stream[t_channel],t_v*Math.min(1.0f,1.0f-t_p),t_v*Math.min(1.0f,1.0f+t_p));
		return 0;
	}
	public static int g_SetChannelVolume(int t_channel,float t_volume){
		g_volume[t_channel]=t_volume;
		return g_ChannelVolume(t_channel);
	}
	public static int g_SetChannelPan(int t_channel,float t_pan){
		g_pan[t_channel]=t_pan;
		return g_ChannelVolume(t_channel);
	}
	public static int g_PlayMusic(String t_path,int t_flags){
		g_StopMusic();
		try{
			AssetFileDescriptor t_fd=bb_app.g_activity.getAssets().openFd(t_path);
			MediaPlayer t_player=new MediaPlayer();
			// The player is stored before setDataSource and prepare, so if either throws,
			// g_StopMusic in the catch releases it.
			g_music=t_player;
			t_player.setDataSource(t_fd.getFileDescriptor(),t_fd.getStartOffset(),t_fd.getLength());
			t_fd.close();
			t_player.setLooping((t_flags&1)!=0);
			t_player.prepare();
			t_player.start();
		}catch(Exception t_e){
			// A tune that cannot play leaves the game running without music.
			bb_std_lang.print("Music "+t_path+" cannot play: "+t_e);
			g_StopMusic();
		}
		return 0;
	}
	public static int g_StopMusic(){
		if(g_music!=null){
			g_music.release();
			g_music=null;
		}
		return 0;
	}
	public static int g_PauseMusic(){
		if(g_music!=null && g_music.isPlaying()){
			g_music.pause();
		}
		return 0;
	}
	public static int g_ResumeMusic(){
		if(g_music!=null && !g_music.isPlaying()){
			g_music.start();
		}
		return 0;
	}
}
