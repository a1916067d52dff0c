package com.RenveRex.Geartography;

// Level data. Field 0 is the ground map as the run-length text that c_MyApp.p_JuNKrunch expands
// into 25x17 cells, row by row ('1' is ground); field 1 is the credit shown in the level.
class bb_GetLevels{
	/**
	 * Field 1 gives the same credit for every level. Any other field gives the map, and levels
	 * without their own map get full ground.
	 */
	public static String g_GetLevDat(int t_level,int t_field){
		if(t_field==1){
			return "Studio";
		}
		if(t_level==126){
			// The tutorial: ground over columns 4..14 of rows 3..13.
			return "Y0Y0Y0D0K1J0D0K1J0D0K1J0D0K1J0D0K1J0D0K1J0D0K1J0D0K1J0D0K1J0D0K1J0D0K1J0Y0Y0Y0";
		}
		if(t_level==94){
			// A void border around the field.
			return "Y0A0W1A0A0W1A0A0W1A0A0W1A0A0W1A0A0W1A0A0W1A0A0W1A0A0W1A0A0W1A0A0W1A0A0W1A0A0W1A0A0W1A0A0W1A0Y0";
		}
		if(t_level==1){
			// A void block in the middle of rows 6..10.
			return "z1z1t1I1G0I1I1G0I1I1G0I1I1G0I1I1G0I1z1z1t1";
		}
		// Any other level: ground everywhere.
		return "z1z1z1z1z1z1z1z1I1";
	}
}
