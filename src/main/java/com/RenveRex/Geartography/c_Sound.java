package com.RenveRex.Geartography;

// A sound effect loaded into bb_audio's SoundPool.
class c_Sound{
	/**
	 * The id returned by SoundPool.load, which play takes.
	 */
	int m_soundId=0;
	public final c_Sound m_Sound_new(int t_soundId){
		m_soundId=t_soundId;
		return this;
	}
}
