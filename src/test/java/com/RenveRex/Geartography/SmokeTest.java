package com.RenveRex.Geartography;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest{
	@Test
	public void starts(){
		ActivityController<GameActivity> c=Robolectric.buildActivity(GameActivity.class).setup();
		GameActivity a=c.get();
		System.out.println("view "+a.m_view.getWidth()+"x"+a.m_view.getHeight()+" pkg "+a.getPackageName());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		c_MyApp app=(c_MyApp)bb_app.g_app;
		System.out.println("mode "+app.m_GameMode+" loader "+app.m_J_Loader+" img93 "+app.m_img[93]+" sfx1 "+app.m_sfx[1]+" jscr "+bb_.g_jscrw+"x"+bb_.g_jscrh+" got "+app.m_GotURL);
		System.out.println("graphics "+org.robolectric.shadows.ShadowView.class);
	}
}
