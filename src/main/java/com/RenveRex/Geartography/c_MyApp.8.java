package com.RenveRex.Geartography;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete {
	int m_n=0,m_r=0,m_KeyPadMouse=0,m_GameMode=0,m_imgd[]=new int[300],m_MenuIn=0,m_Paused=0,m_PausedMove=0,m_PausedIn=0,m_Set[]=new int[25],m_Orientation=0,m_sprtup=0,m_ScreenshotMode=0;
	int m_J_MusicPlaying=0,m_mdAll=0,m_tx[]=new int[10],m_ty[]=new int[10],m_mdis=0,m_kdis=0,m_OptionsOn=0,m_J_Blend=0;
	int m_x=0,m_y=0,m_g=0,m_Score=0,m_b=0,m_EndofGame=0,m_PausedMenu=0,m_o=0,m_Ending=0;
	float m_aimx=0,m_aimy=0,m_scrx=0,m_scry=0,m_J_RetinaD=0,m_sprt[]=new float[37500],m_J_Scale_X=0,m_J_Scale_Y=0,m_J_R=0,m_J_G=0,m_J_B=0,m_J_A=0,m_plr[]=new float[512];
	float m_obj[]=new float[5100],m_grid[]=new float[5000000],m_Part[]=new float[5100];
	float m_CogSpin=0,m_Star[]=new float[5100];
	
	
	public final int p_Button(int t_fi,float t_fx,float t_fy,int t_ff){
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		m_o=0;
		for(int t_fn=0;t_fn<=9;t_fn+=1){
			// Hit test treats (t_fx,t_fy) as the image centre: the box is half of the image's
			// stored width (m_imgd[fi*3]) and height (m_imgd[fi*3+1]) either side, scaled by
			// retina and screen scale. All ten touch points are checked, so any finger inside
			// counts.
			if(m_tx[t_fn]>t_fx-(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[t_fn]<(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx && m_ty[t_fn]>t_fy-(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[t_fn]<(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy){
				// A touch inside the box only counts while some button is held (m_mdAll>0);
				// callers also check m_mdis so one press fires one action.
				if(m_mdAll>0){
					m_o=1;
				}
			}
		}
		return m_o;
	}
	
	
	float m_PauseRot=0,m_PauseRotB=0,m_PausePulse=25,m_PauseRotC=0,m_PauseWave=25,m_PauseBit[]=new float[512];
	
	
	public final int p_PauseMenu(){
		p_DoBG(-123,-123,-123,-123.0f);
		p_ResetDraw();
		// Backdrop alpha grows with how far the menu has slid in; at m_PausedIn = 0.4*screen
		// height it reaches 0.5.
		p_SetCol(0.0f,0.0f,0.0f,(bb_math.g_Abs(m_PausedIn))/(bb_.g_jscrh*0.8f));
		p_Rect(0,0,bb_.g_jscrw,bb_.g_jscrh);
		// Slides 24 pixels a frame until half the screen height when opening, and back down to -64
		// when closing.
		if(m_PausedMove==1 && m_PausedIn<bb_.g_jscrh/2.0f){
			m_PausedIn+=(int)(24);
		}
		if(m_PausedMove==-1 && m_PausedIn>-64){
			m_PausedIn-=(int)(24);
		}
		// Pause only clears once the slide-out has passed -32, so the menu keeps drawing while it
		// animates away.
		if(m_PausedMove==-1 && m_PausedIn<-32){
			m_Paused=0;
		}
		p_ResetDraw();
		float t_fx=bb_.g_jscrw/2.0f+96;
		float t_fy=bb_.g_jscrh/2.0f;
		float t_fd=bb_.g_jscrh*0.45f;
		// The orbit radius is 45% of the smaller of screen height and width minus 96, so the trail
		// stays on screen.
		if((bb_.g_jscrw-96.0f)*0.45f<t_fd){
			t_fd=(bb_.g_jscrw-96.0f)*0.45f;
		}
		m_PauseRot=(m_PauseRot+1)%360;
		m_PauseRotB=(m_PauseRotB+m_PausePulse)%360;
		m_PauseRotC=(m_PauseRotC+1.5f)%360;
		// Two stacked circles: a large one of radius t_fd-m_PauseWave turning 1 degree a frame,
		// plus a small one of radius m_PauseWave turning m_PausePulse degrees a frame. Their sum
		// never exceeds t_fd.
		t_fx+=(float)Math.sin((m_PauseRot)*bb_std_lang.D2R)*(t_fd-m_PauseWave);
		t_fy-=(float)Math.cos((m_PauseRot)*bb_std_lang.D2R)*(t_fd-m_PauseWave);
		t_fx+=(float)Math.sin((m_PauseRotB)*bb_std_lang.D2R)*(m_PauseWave);
		t_fy-=(float)Math.cos((m_PauseRotB)*bb_std_lang.D2R)*(m_PauseWave);
		if(p_PlayKeyAll(0,1)!=0){
			m_PauseWave-=1;
		}
		if(p_PlayKeyAll(8,1)!=0){
			m_PauseWave+=1;
		}
		if(m_PauseWave<0){
			m_PauseWave=0;
		}
		// Clamped after the radius is worked out above, so a changed t_fd takes effect on the next
		// frame.
		if(m_PauseWave>t_fd){
			m_PauseWave=t_fd;
		}
		if(p_PlayKeyAll(3,1)!=0){
			m_PausePulse-=0.25f;
		}
		if(p_PlayKeyAll(5,1)!=0){
			m_PausePulse+=0.25f;
		}
		if(m_PausePulse<0){
			m_PausePulse=0;
		}
		if(m_PausePulse>128){
			m_PausePulse=128;
		}
		p_SetCol(100,255,100,0.8f);
		p_Text(bb_.g_jscrw-8.0f,bb_.g_jscrh-8.0f,String.valueOf((int)(m_PauseWave))+":"+String.valueOf((int)(m_PausePulse)),2,2,0);
		// Slot 101 (indices 202,203) takes the newest point; the loop below shifts every pair down
		// one, so the array holds a 101-point trail.
		m_PauseBit[202]=t_fx;
		m_PauseBit[203]=t_fy;
		m_n=0;
		while(m_n<=100){
			// Colour channels swing by up to n around n, so older segments (small n) are dark and
			// newer ones brighter; each is clamped to 0..255.
			m_r=(int)(m_n+(float)Math.sin((m_PauseRotC+(m_n)*2)*bb_std_lang.D2R)*(m_n));
			if(m_r<0){
				m_r=0;
			}
			if(m_r>255){
				m_r=255;
			}
			m_g=(int)(m_n+(float)Math.cos((m_PauseRotC+(m_n)*2)*bb_std_lang.D2R)*(m_n));
			if(m_g<0){
				m_g=0;
			}
			if(m_g>255){
				m_g=255;
			}
			m_b=(int)(m_n-(float)Math.cos((m_PauseRotC+(m_n)*2)*bb_std_lang.D2R)*(m_n));
			if(m_b<0){
				m_b=0;
			}
			if(m_b>255){
				m_b=255;
			}
			p_SetCol(m_r,m_g,m_b,1.0f);
			p_Line(m_PauseBit[m_n*2],m_PauseBit[m_n*2+1],m_PauseBit[m_n*2+2],m_PauseBit[m_n*2+3]);
			// A second line offset by half a pixel thickens the trail.
			p_Line(m_PauseBit[m_n*2]-0.5f,m_PauseBit[m_n*2+1]-0.5f,m_PauseBit[m_n*2+2]-0.5f,m_PauseBit[m_n*2+3]-0.5f);
			m_PauseBit[m_n*2]=m_PauseBit[m_n*2+2];
			m_PauseBit[m_n*2+1]=m_PauseBit[m_n*2+3];
			m_n+=1;
		}
		p_SetCol(255,255,255,1.0f);
		p_SetSize(4,-3717.0f);
		p_Text(96.0f+bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f,"PAUSED",1.0f,1.0f,0);
		p_ResetDraw();
		if(bb_.g_isOuya==1){
			p_ResetDraw();
			p_SetSize(2,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,m_PausedIn-150,"¬U <      Overscan      > ¬O",1.0f,1.0f,0);
			p_SetCol(0,128,255,0.5f);
			p_SetSize(1,-3717.0f);
			p_Rect(bb_.g_jscrw/2.0f-128,m_PausedIn-154,256,9);
			p_SetCol(255,255,0,0.75f);
			p_Rect(bb_.g_jscrw/2.0f-132+m_Set[14]*2.67f,m_PausedIn-158,8,16);
			if(p_MouseIn_Centered(bb_.g_jscrw/2.0f,m_PausedIn-158,256,16)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				// Tapping the bar toggles between ends: above 1 it goes to 1, then below 32 it
				// goes to 96. A value between 2 and 31 goes to 1 and then straight to 96 in the
				// same tap.
				if(bb_.g_overscan>1){
					m_Set[14]=1;
				}
				if(bb_.g_overscan<32){
					m_Set[14]=96;
				}
			}
			if(p_PlayKeyAll(14,1)!=0 && m_kdis==0 && m_Set[14]>0){
				m_Set[14]=m_Set[14]-16;
				m_kdis=1;
			}
			if(p_PlayKeyAll(15,1)!=0 && m_kdis==0 && m_Set[14]<96){
				m_Set[14]=m_Set[14]+16;
				m_kdis=1;
			}
			// Overscan stays in 1..96; 16-step key presses can undershoot to 0 and are clamped
			// here.
			if(m_Set[14]<1){
				m_Set[14]=1;
			}
			if(m_Set[14]>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=m_Set[14];
		}
		float t_py=bb_.g_jscrh/2.0f-m_PausedIn;
		p_SetSize(2,-3717.0f);
		p_SetCol(255,255,255,1.0f);
		m_x=(int)(64-t_py);
		m_y=196;
		// Resume button. m_Paused stays 1 and only m_PausedMove changes, so the menu slides out
		// before closing.
		if(p_Button(97,m_x,m_y,3)!=0 && m_mdis==0){
			m_Paused=1;
			m_PausedMove=-1;
			m_mdis=1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		// The keypad focus cycle is m_PausedMenu 1 (options), 0 (resume), -1 (mode 11), -2 (end
		// game), stepped with keys 0 and 8.
		if(m_PausedMenu==0){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255,255,100,1.0f);
			p_DrawImg(97,m_x,m_y,6);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_Paused=1;
				m_PausedMove=-1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(0,1)!=0 && m_kdis==0){
				m_PausedMenu=-1;
				m_kdis=1;
				p_PlaySFX(99,0.8f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(8,1)!=0 && m_kdis==0){
				m_PausedMenu=1;
				m_kdis=1;
				p_PlaySFX(99,1.2f,0.5f,0.0f);
			}
		}
		p_SetSize(2,-3717.0f);
		p_SetCol(255,255,255,1.0f);
		m_x=(int)(64-t_py);
		m_y=48;
		if(m_Orientation==0){
			m_x=(int)(bb_.g_jscrw/2.0f-96);
			m_y=m_PausedIn-96;
		}
		if(p_Button(97,m_x,m_y,1)!=0 && m_mdis==0){
			m_Paused=0;
			m_PausedMove=-1;
			// Quitting jumps the slide straight to -64, so the menu disappears at once with no
			// slide-out.
			m_PausedIn=-64;
			m_EndofGame=1;
			m_EndReason=-1;
			m_mdis=1;
			p_PlaySFX(98,0.5f,0.5f,0.0f);
		}
		if(m_PausedMenu==-2){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255,255,100,1.0f);
			p_DrawImg(97,m_x,m_y,6);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_Paused=0;
				m_PausedMove=-1;
				m_PausedIn=-64;
				m_EndofGame=1;
				m_EndReason=-1;
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(98,0.5f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(8,1)!=0 && m_kdis==0){
				m_PausedMenu=-1;
				m_kdis=1;
				p_PlaySFX(99,0.8f,0.5f,0.0f);
			}
		}
		p_SetSize(2,-3717.0f);
		p_SetCol(180,255,180,1.0f);
		m_x=(int)(64-t_py);
		m_y=128;
		if(m_Orientation==0){
			m_x=(int)(bb_.g_jscrw/2.0f-96);
			m_y=m_PausedIn-96;
		}
		if(p_Button(97,m_x,m_y,2)!=0 && m_mdis==0){
			m_Paused=0;
			m_PausedMove=-1;
			m_PausedIn=-64;
			m_GameMode=11;
			m_mdis=1;
			p_PlaySFX(98,0.5f,0.5f,0.0f);
		}
		if(m_PausedMenu==-1){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255,255,100,1.0f);
			p_DrawImg(97,m_x,m_y,6);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_Paused=0;
				m_PausedMove=-1;
				m_PausedIn=-64;
				m_GameMode=11;
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(98,0.5f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(8,1)!=0 && m_kdis==0){
				m_PausedMenu=0;
				m_kdis=1;
				p_PlaySFX(99,0.8f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(0,1)!=0 && m_kdis==0){
				m_PausedMenu=-2;
				m_kdis=1;
				p_PlaySFX(99,0.8f,0.5f,0.0f);
			}
		}
		p_SetSize(1,-3717.0f);
		p_SetCol(255,255,255,1.0f);
		m_x=(int)(64-t_py);
		m_y=296;
		if(m_Orientation==0){
			m_x=(int)(bb_.g_jscrw/2.0f+96);
			m_y=m_PausedIn-96;
		}
		if(m_OptionsOn==0){
			// The cog only spins while the options panel is closed.
			m_CogSpin+=0.2f;
		}
		p_SetRot(-m_CogSpin*0.66f);
		p_DrawImg(95,m_x,m_y,8);
		p_SetRot(m_CogSpin*0.33f);
		p_DrawImg(95,m_x,m_y,9);
		if(p_Button(95,m_x,m_y,10)!=0 && m_mdis==0){
			m_OptionsOn=1;
			m_mdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_PausedMenu==1){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255,255,100,1.0f);
			p_DrawImg(97,m_x,m_y,6);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_OptionsOn=1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(0,1)!=0 && m_kdis==0){
				m_PausedMenu=0;
				m_kdis=1;
				p_PlaySFX(99,0.8f,0.5f,0.0f);
			}
		}
		if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=-1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		return 0;
	}
	
	
	public final int p_InGame(){
		p_ResetDraw();
		m_MenuIn=-32;
		// && binds tighter than ||, so key 13 pauses only on Ouya, while key 99 pauses anywhere.
		if((p_PlayKeyAll(99,1)!=0 || p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==1) && m_Paused==0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=1;
			m_PausedMenu=0;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(m_ScreenshotMode==0){
			if(m_KeyPadMouse!=2){
				// Dims the pause button unless the keypad/mouse mode is 2.
				p_Alpha(0.2f);
			}
			if(p_Button(97,16,16,0)!=0 && m_Paused==0){
				m_Paused=1;
				m_PausedMove=1;
				m_mdis=1;
				m_PausedMenu=0;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			p_Alpha(1.0f);
		}
		if(m_Paused==1){
			p_PauseMenu();
		}
		return 0;
	}
	
	
	public final int p_PlayTune(String t_fname,int t_floop){
		if(bb_.g_HasMusicStream!=0){
			// "-1" replays the last tune; an empty name plays nothing and keeps m_LastTune.
			if(t_fname.compareTo("-1")==0 && m_LastTune.compareTo("")!=0){
				t_fname=m_LastTune;
			}
			if(t_fname.compareTo("")!=0){
				m_LastTune=t_fname;
				t_fname="sfx/"+t_fname+".ogg";
				if(m_J_MusicPlaying!=0){
					bb_audio.g_StopMusic();
					m_J_MusicPlaying=0;
				}
				// Music only starts when m_Set[5] is 1 or 3. Otherwise the current tune is still
				// stopped above.
				if(m_J_MusicPlaying==0 && (m_Set[5]==1 || m_Set[5]==3)){
					bb_audio.g_PlayMusic(t_fname,t_floop);
					m_J_MusicPlaying=1;
				}
			}
		}
		return 0;
	}
	
	
	public final int p_ResetObj(){
		for(int t_fn=0;t_fn<=5099;t_fn+=1){
			m_obj[t_fn]=0;
		}
		return 0;
	}
	
	
	public final int p_ResetGrid(){
		for(int t_fn=0;t_fn<=4999999;t_fn+=1){
			m_grid[t_fn]=0;
		}
		return 0;
	}
	int m_MostStars=100;
	
	
	public final int p_ResetStars(int t_newfigure){
		p_SeedRnd(bb_app.g_Millisecs());
		if(t_newfigure>0 && t_newfigure<500){
			m_MostStars=t_newfigure;
		}
		// The loop is inclusive, so m_MostStars+1 stars are seeded, each 10 floats wide. The 499
		// cap keeps 500*10 within the 5100-float array. Slot 4 is not set here.
		for(int t_astar=0;t_astar<=m_MostStars;t_astar+=1){
			m_Star[t_astar*10]=p_Rand(0.0f,255.0f);
			m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
			m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
			m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
			m_Star[t_astar*10+5]=bb_random.g_Rnd2(0.0f,360.0f);
			m_Star[t_astar*10+6]=bb_random.g_Rnd2(-0.5f,0.5f);
		}
		return 0;
	}
	int m_MostParticles=250;
	
	
	public final int p_ResetParticles(int t_newfigure){
		if(t_newfigure>0 && t_newfigure<500){
			m_MostParticles=t_newfigure;
		}
		// Only the first float of each 10-float particle record is cleared, covering
		// m_MostParticles+1 records.
		for(int t_apart=0;t_apart<=m_MostParticles;t_apart+=1){
			m_Part[t_apart*10]=0;
		}
		return 0;
	}
	
	
	public final int p_ResetPlayers(){
		// Only the first 500 of the 512 player floats are cleared.
		for(int t_fn=0;t_fn<=499;t_fn+=1){
			m_plr[t_fn]=0;
		}
		return 0;
	}
	
	
	public final int p_FlushGame(){
		p_ResetObj();
		p_ResetGrid();
		p_ResetStars(100);
		p_ResetParticles(250);
		p_ResetPlayers();
		m_Paused=0;
		m_Score=0;
		m_EndofGame=0;
		m_Ending=0;
		m_EndReason=0;
		m_scrx=0;
		m_scry=0;
		m_aimx=0;
		m_aimy=0;
		return 0;
	}
	int m_EndReason=0;
	
	
	public final int p_LoadGame(){
		m_GameMode=10;
		p_PlayTune("testmusic",1);
		// The flush comes after the tune call and before the level load, so level data isn't
		// wiped.
		p_FlushGame();
		p_GetLevel(1,1);
		return 0;
	}
	
	
	// Queues a 15-float triangle record into the sprite buffer, reordering the corners when x2 is not the rightmost one.
	public final int p_Tri(float t_fx1,float t_fy1,float t_fx2,float t_fy2,float t_fx3,float t_fy3){
		// Full buffer: the triangle is silently dropped. Slots 8, 9 and 14 of the record are left
		// as they were.
		if(m_sprtup<37500-15){
			m_sprt[m_sprtup]=-3714.0f;
			int t_convex=1;
			// When x2 isn't the largest x, the first and third corners swap.
			if(t_fx1>t_fx2 || t_fx3>t_fx2){
				t_convex=0;
			}
			if(t_convex==1){
				m_sprt[m_sprtup+1]=t_fx1;
				m_sprt[m_sprtup+2]=t_fy1;
				m_sprt[m_sprtup+3]=t_fx2;
				m_sprt[m_sprtup+4]=t_fy2;
				m_sprt[m_sprtup+5]=t_fx3;
				m_sprt[m_sprtup+6]=t_fy3;
			}
			if(t_convex==0){
				m_sprt[m_sprtup+5]=t_fx1;
				m_sprt[m_sprtup+6]=t_fy1;
				m_sprt[m_sprtup+3]=t_fx2;
				m_sprt[m_sprtup+4]=t_fy2;
				m_sprt[m_sprtup+1]=t_fx3;
				m_sprt[m_sprtup+2]=t_fy3;
			}
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=m_J_Blend;
			m_sprtup+=15;
		}
		return 0;
	}
	
	
	public final int p_StopTune(){
		bb_audio.g_StopMusic();
		m_J_MusicPlaying=0;
		return 0;
	}
	String m_LastTune="";
}
