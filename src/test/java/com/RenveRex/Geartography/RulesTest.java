/*
 * Checks placement, spin and text rules on a bare c_MyApp. g_Field lays ground on all 25 by 17
 * cells and g_Cog writes a cog, so each test builds its own board before calling p_Allowed,
 * p_Connected, p_JuNKrunch or p_Text.
 */
package com.RenveRex.Geartography;

import static org.junit.Assert.*;

import org.junit.Test;

// The rules the play rests on, on the first commit's own code.
public class RulesTest{
	static c_MyApp g_Field(){
		c_MyApp t_app=new c_MyApp();
		for(int t_c=0;t_c<25*17;t_c++){
			t_app.m_grid[((t_c/25)*50+t_c%25)*10]=1.0f;
		}
		return t_app;
	}
	/**
	 * Slot 1 holds the size and slot 3 the spin of the cell at (y*50+x)*10.
	 */
	static void g_Cog(c_MyApp t_app,int t_x,int t_y,int t_size,int t_spin){
		t_app.m_grid[(t_y*50+t_x)*10+1]=t_size;
		t_app.m_grid[(t_y*50+t_x)*10+3]=t_spin;
	}

	@Test
	public void eachCogSizeKeepsItsOwnDistance(){
		c_MyApp t_app=g_Field();
		g_Cog(t_app,5,5,1,1);
		// With a size 1 cog at (5, 5), size 3 is refused at (6, 5) but allowed at (6, 6), and size
		// 2 first fits at (7, 6). The cog's own cell, x 25 just off the field, and a cell without
		// ground are all refused.
		assertEquals(0,t_app.p_Allowed(3,6,5));
		assertEquals(1,t_app.p_Allowed(3,6,6));
		assertEquals(0,t_app.p_Allowed(2,6,6));
		assertEquals(1,t_app.p_Allowed(2,7,6));
		assertEquals(0,t_app.p_Allowed(1,6,6));
		assertEquals(1,t_app.p_Allowed(1,7,5));
		assertEquals(0,t_app.p_Allowed(1,5,5));
		assertEquals(0,t_app.p_Allowed(1,25,5));
		t_app.m_grid[(10*50+10)*10]=0.0f;
		assertEquals(0,t_app.p_Allowed(3,10,10));
	}

	@Test
	public void aCogTakesTheOppositeSpinOfWhatItMeshesWithAndMixedSpinsGiveNone(){
		c_MyApp t_app=g_Field();
		g_Cog(t_app,5,5,2,1);
		// Cogs meshing with the spin 1 cog get -1. At (7, 5), size 1 is out of reach and gets 0.
		assertEquals(-1,t_app.p_Connected(3,5,4));
		assertEquals(-1,t_app.p_Connected(2,6,6));
		assertEquals(0,t_app.p_Connected(1,7,5));
		g_Cog(t_app,9,5,1,-1);
		assertEquals(1,t_app.p_Connected(1,9,7));
		g_Cog(t_app,7,5,2,-1);
		// (6, 5) meshes with both spin 1 at (5, 5) and spin -1 at (7, 5), so it gets 0.
		assertEquals(0,t_app.p_Connected(3,6,5));
	}

	@Test
	public void runLengthTextExpands(){
		c_MyApp t_app=new c_MyApp();
		assertEquals("11100",t_app.p_JuNKrunch("C1B0"));
		assertEquals("111",t_app.p_JuNKrunch("1C1"));
		assertEquals(27,t_app.p_JuNKrunch("a0").length());
	}

	@Test
	public void textIsMeasuredForItsAnchorAndBreaksLines(){
		c_MyApp t_app=new c_MyApp();
		t_app.m_J_Font=90;
		t_app.m_imgd[270]=7;
		t_app.m_imgd[271]=10;
		t_app.p_ResetDraw();
		// A leading space, then "A"; "\n" starts the next glyph under it, one line lower.
		t_app.p_Text(100.0f,50.0f,"A\\nB",0.0f,1.0f,0);
		// Two glyphs of 15 floats each. The first frame is 33, which is A's code 65 less 32. The
		// space, 7 wide, puts A at x 107, and the break puts B under it, 10 lower.
		assertEquals(30,t_app.m_sprtup);
		assertEquals(107.0f,t_app.m_sprt[1],1e-3f);
		assertEquals(50.0f,t_app.m_sprt[2],1e-3f);
		assertEquals(33.0f,t_app.m_sprt[6],0.0f);
		assertEquals(107.0f,t_app.m_sprt[16],1e-3f);
		assertEquals(60.0f,t_app.m_sprt[17],1e-3f);
		// Anchored at its end: the width measured (7 for the space, 7+1 for a wide M) is taken off.
		t_app.m_sprtup=0;
		t_app.p_Text(100.0f,50.0f,"MM",2.0f,1.0f,0);
		// Anchored at the end, the first M sits at 92 and the second 8 further on, at 100.
		assertEquals(92.0f,t_app.m_sprt[1],1e-3f);
		assertEquals(100.0f,t_app.m_sprt[16],1e-3f);
	}
}
