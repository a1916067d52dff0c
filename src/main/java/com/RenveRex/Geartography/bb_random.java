package com.RenveRex.Geartography;

// A linear congruential generator whose whole state is g_Seed, so one seed gives one sequence.
class bb_random{
	static int g_Seed;
	public static float g_Rnd2(float t_low,float t_high){
		g_Seed=g_Seed*1664525+1013904223;
		// The top 24 bits over 2^24 give [0,1). From seed 0 the first value is 3960563/16777216,
		// about 0.236 of the range.
		float t_r=(float)((g_Seed>>>8)&0xffffff)/16777216.0f;
		return t_r*(t_high-t_low)+t_low;
	}
}
