/*
 * Runs the level data and the level builder on a bare c_MyApp, with no activity or runner. Each
 * grid cell is ten floats, in rows of 50 cells, of which 25 by 17 form the field.
 */
package com.RenveRex.Geartography;

import static org.junit.Assert.*;

import org.junit.Test;

// Level data and the level builder p_GetLevel, on the first commit's own code.
public class LevelsTest{
	@Test
	public void everyLevelExpandsToTheWholeField(){
		c_MyApp t_app=new c_MyApp();
		// Each level's data, 1 to 148, must expand to 425 characters, one for each cell of the 25
		// by 17 field.
		for(int t_level=1;t_level<=148;t_level++){
			assertEquals("level "+t_level,425,t_app.p_JuNKrunch(bb_GetLevels.g_GetLevDat(t_level,0)).length());
		}
	}

	@Test
	public void aLevelPlacesMoreThanTenCogsAndEmptiesTheirCells(){
		c_MyApp t_app=new c_MyApp();
		t_app.m_GameType=114;
		t_app.m_LevPic=94;
		t_app.p_GetLevel(1,1);
		int t_hints=0;
		int t_targets=0;
		for(int t_c=0;t_c<25*17;t_c++){
			// Cell (x, y) starts at (y*50+x)*10. For c 26, x is 1 and y is 1, so the index is 510.
			int t_i=((t_c/25)*50+t_c%25)*10;
			if(t_app.m_grid[t_i+9]>0.0f){
				t_hints++;
				assertEquals(0.0f,t_app.m_grid[t_i+1],0.0f);
				assertEquals(1.0f,t_app.m_grid[t_i+0],0.0f);
			}
			if(t_app.m_grid[t_i+7]==3.0f && t_app.m_grid[t_i+1]>0.0f){
				t_targets++;
			}
		}
		// The yellow targets keep their cogs; every other connected cog is left for the player.
		assertTrue(t_hints>10 && t_targets>0);
		// m_plr[50] must equal the hint cells plus the target cells that kept their cogs.
		assertEquals(t_app.m_plr[50],(float)(t_hints+t_targets),0.0f);
	}

	@Test
	public void theTutorialStandsOnGround(){
		c_MyApp t_app=new c_MyApp();
		t_app.m_GameType=113;
		t_app.m_LevPic=126;
		t_app.p_GetLevel(1,1);
		// Pairs of x and y, each of which must have ground in slot 0.
		int[] t_cells={9,9,9,8,8,11,9,7,8,10,11,12,8,7,9,12,9,6,8,5,6,5};
		for(int t_n=0;t_n<t_cells.length;t_n+=2){
			assertEquals(1.0f,t_app.m_grid[(t_cells[t_n+1]*50+t_cells[t_n])*10],0.0f);
		}
		assertArrayEquals(new int[]{3,3,2,2,1,1},java.util.Arrays.copyOf(t_app.m_CogBag,6));
	}
}
