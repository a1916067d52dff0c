package com.RenveRex.Geartography;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;

// Job 13 and the frame rules of bb_graphics.g_LoadImage2.
@RunWith(RobolectricTestRunner.class)
public class RenderTest{
	@Test
	@Config(qualifiers="w800dp-h480dp-land-mdpi")
	public void aLandscapeDeviceScalesTheQueueAndPicksHdArt() throws Exception{
		Game t_game=Game.g_Launch();
		c_MyApp t_app=t_game.m_app;
		// 800/640 is the larger scale, so it takes both axes and 480 shows 384 rows of the field.
		assertEquals(1.25f,t_app.m_scaleX,1e-5f);
		assertEquals(1.25f,t_app.m_scaleY,1e-5f);
		assertEquals(640.0f,bb_.g_jscrw,1e-3f);
		assertEquals(384.0f,bb_.g_jscrh,1e-3f);
		assertEquals(2,t_app.m_J_Retina);
		assertEquals(512,t_app.m_img[93].m_bitmap.getWidth());
		// The menu's bottom bar, queued as a rect at (0, jscrh-48) of width 320, lands scaled.
		ShadowLegacyCanvas t_canvas=Shadow.extract(bb_graphics.g_canvas);
		boolean t_bar=false;
		for(int t_i=0;t_i<t_canvas.getRectPaintHistoryCount();t_i++){
			ShadowCanvas.RectPaintHistoryEvent t_rect=t_canvas.getDrawnRect(t_i);
			// (384-48)*1.25 = 420 for the top and 320*1.25 = 400 for the right.
			t_bar|=t_rect.left==0.0f && t_rect.top==420.0f && t_rect.right==400.0f;
		}
		assertTrue(t_bar);
		// The menu's level pictures come from the -hd work sheets: 32x24 frames at twice the size.
		assertTrue(t_canvas.getDescription().contains("height=48.0 and width=64.0"));
	}

	@Test
	public void aNewSizeReloadsTheArt() throws Exception{
		Game t_game=Game.g_Launch();
		assertEquals(512,t_game.m_app.m_img[93].m_bitmap.getWidth());
		// The new qualifiers reach the activity only through configurationChange. The 40 frames
		// let the loader finish with the new art.
		RuntimeEnvironment.setQualifiers("w1280dp-h720dp-land-mdpi");
		t_game.m_ctl.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
		t_game.frames(40);
		assertEquals(1280,t_game.m_act.m_view.getWidth());
		assertEquals(4,t_game.m_app.m_J_Retina);
		assertEquals(1024,t_game.m_app.m_img[93].m_bitmap.getWidth());
		assertEquals(0,t_game.m_app.m_J_Loader);
	}

	@Test
	public void framesAreCutLeftToRightAndWrap() throws Exception{
		Game.g_Launch();
		// Arguments are the path, the frame width and height, the frame count and the flag. Flag 1
		// sets the handle to the centre, 32/2 = 16, and flag 0 leaves it at 0.
		c_Image t_icons=bb_graphics.g_LoadImage2("common/icons.png",32,32,16,1);
		assertEquals(16,t_icons.m_frameX.length);
		assertEquals(32,t_icons.m_frameX[1]);
		// Frame 4 starts a new row at x 0, y 32, so this sheet holds four 32-pixel frames across.
		assertEquals(0,t_icons.m_frameX[4]);
		assertEquals(32,t_icons.m_frameY[4]);
		assertEquals(16.0f,t_icons.m_handleX,0.0f);
		assertEquals(0.0f,bb_graphics.g_LoadImage2("common/icons.png",32,32,1,0).m_handleX,0.0f);
		// A missing file gives null rather than an exception.
		assertNull(bb_graphics.g_LoadImage2("common/none.png",32,32,1,1));
	}
}
