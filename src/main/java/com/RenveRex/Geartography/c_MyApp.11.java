package com.RenveRex.Geartography;

// Per-frame update logic (input handling, game mode dispatch, on-screen controls and debug
// overlay) and the HTTP response callback. It uses these members declared elsewhere in the class:
//   public final int p_BankLoad()
//   public final int p_FullscreenFlip()
//   public final int p_PlayKeyAll(int t_fn, int t_fAllowStick)
//   public final int p_ResetDraw()
//   public final int p_DrawImg(int t_fi, float t_fx, float t_fy, float t_ff)
//   public final int p_PlaySFX(int t_fs, float t_fpitch, float t_fvol, float t_fpan)
//   public final int p_SetCol(float t_fr, float t_fg, float t_fb, float t_fa)
//   public final int p_SetSize(float t_fx, float t_fy)
//   public final int p_Text(float t_fx, float t_fy, String t_ftxt, float t_fc, float t_fcy, int t_plusfont)
//   public final int p_Menu()
//   public final int p_LoadMenu()
//   public final int p_Oval(float t_fx, float t_fy, float t_fw, float t_fh)
//   public final int p_OuyaQuit()
//   public final int p_WaitStart(int t_fn)
//   public final int p_Game()
//   public final int p_Button(int t_fi, float t_fx, float t_fy, int t_ff)
//   public final int p_InGame()
//   public final int p_LoadGame()
//   public final int p_GameOver()
//   public final int p_OptionBox()
//   public final int p_Loader()
//   public final int p_Button0(int t_fi, float t_fx, float t_fy, int t_ff)
//   public final int p_ShowBadges()
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_KeyPadMouse;
	String m_URLData="N/A";
	c_HttpRequest m_get_req;
	int m_GotURL;
	int m_GameMode;
	float m_J_AX_Level;
	float m_J_AY_Level;
	int m_J_Loader;
	int m_Paused;
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int m_fpsra;
	float m_scaleX;
	float m_scaleY;
	int m_a;
	int m_BankLoader;
	int m_e;
	int m_ScreenshotMode;
	int m_J_MusicPlaying;
	int m_lmsu;
	int m_fpsu;
	int m_fpsua;
	int m_mx;
	int m_mwx;
	int m_my;
	int m_mwy;
	int m_md;
	int m_mdAll;
	int m_mdAll2;
	int[] m_td=new int[10];
	int[] m_tx=new  int[10];
	int[] m_ty=new  int[10];
	int m_mdis;
	int m_mdel;
	int m_kdis;
	int m_CreditsOn;
	int m_OptionsOn;
	int m_BadgesOn;
	float m_BadgesIn;
	int m_f;
	int m_d;
	int m_EndofGame;
	int m_OptionsIn;
	int m_DPadX;
	int m_DPadY;
	float m_DPadZ;
	float m_J_AX;
	float m_J_AY;
	float m_J_AXU;
	float m_J_AYU;
	@Override
	public final int p_OnUpdate(){
		if(m_BankLoader==1){
			p_BankLoad();
		}
		if(bb_.g_isOuya==0){
			m_but[19]=bb_input.g_KeyHit(416);
		}
		if(bb_.g_isOuya==1){
			if(bb_input.g_JoyHit(14,0)>0){
				m_but[19]=1;
			}else{
				m_but[19]=0;
			}
		}
		if(bb_input.g_KeyHit(112)!=0){
			bb_.g_DebugMode=1-bb_.g_DebugMode;
		}
		if(bb_input.g_KeyHit(113)!=0){
			m_ScreenshotMode=1-m_ScreenshotMode;
		}
		if(bb_input.g_KeyHit(122)!=0){
			p_FullscreenFlip();
		}
		if(bb_input.g_KeyHit(432)!=0){
			bb_std_lang.error("");
		}
		bb_asyncevent.g_UpdateAsyncEvents();
		if(bb_.g_HasMusicStream==1){
			if(m_Paused!=0 && m_J_MusicPlaying==1){
				bb_audio.g_PauseMusic();
			}
			if(m_Paused==0 && m_J_MusicPlaying==1){
				bb_audio.g_ResumeMusic();
			}
		}
		// Skips the division when no whole millisecond has passed, so it never divides by zero.
		// m_fpsu keeps its last value in that case.
		if(bb_app.g_Millisecs()-m_lmsu>0){
			m_fpsu=(int)((float)1000/(float)(bb_app.g_Millisecs()-m_lmsu));
		}
		// Smooths the frame rate by blending 90% old with 10% new. For example, 60 old and 30 new
		// gives (540+30)/10 = 57.
		m_fpsua=(int)((float)((m_fpsua*9+m_fpsu))/(float)10);
		m_lmsu=bb_app.g_Millisecs();
		// The vertical overscan is the horizontal overscan scaled by the aspect ratio. For
		// example, an overscan of 20 on a 1280x720 device gives 20*0.5625 = 11.25.
		float t_o2=bb_.g_overscan*((float)((float)bb_app.g_DeviceHeight()/(float)bb_app.g_DeviceWidth()));
		m_mwx=m_mx;
		m_mwy=m_my;
		m_mx=(int)((float)((float)bb_input.g_MouseX()-bb_.g_overscan)/(float)m_scaleX);
		m_my=(int)((float)((float)bb_input.g_MouseY()-t_o2)/(float)m_scaleY);
		// On a fresh press the previous position is set equal to the current one, so the first
		// frame of a drag shows no movement from where the pointer last was.
		if(m_md==0 && bb_input.g_MouseDown(0)!=0){
			m_mwx=m_mx;
			m_mwy=m_my;
		}
		m_mdAll=bb_input.g_MouseDown(0);
		m_mdAll2=bb_input.g_MouseHit(0);
		// Touch slots with no touch keep the coordinate -3717, a value far off screen, so position
		// checks never match them. Any active touch also counts as mouse down through m_mdAll.
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			m_td[t_fn]=0;
			m_tx[t_fn]=-3717;
			m_ty[t_fn]=-3717;
			if(bb_input.g_TouchDown(t_fn)!=0 && bb_.g_isOuya==0){
				m_td[t_fn]=1;
				m_tx[t_fn]=(int)((float)((float)bb_input.g_TouchX(t_fn)-bb_.g_overscan)/(float)m_scaleX);
				m_ty[t_fn]=(int)((float)((float)bb_input.g_TouchY(t_fn)-t_o2)/(float)m_scaleY);
				m_mdAll=1;
			}
		}
		m_md=bb_input.g_MouseDown(0);
		if(m_mdAll==0){
			m_mdis=0;
		}
		if(m_mdel>0){
			m_mdel-=1;
		}
		// On Ouya, pointer input is turned off entirely and menus are driven by the keypad.
		if(bb_.g_isOuya==1){
			m_md=0;
			m_mdAll=0;
			m_mdis=0;
			m_mdel=0;
			m_KeyPadMouse=1;
		}
		// Input blocking from m_kdis is released only once every tracked key, including the back
		// key 99, has been let go. This stops one press from both closing a panel and acting again
		// on the screen beneath it.
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			m_kdis=0;
		}
		// Back closes credits and badges. Options stays open here and keeps both input locks set
		// for as long as it is on, so p_OptionBox handles its own closing.
		if(m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0 && m_GameMode==1 && (m_CreditsOn==1 || m_OptionsOn==1 || m_BadgesOn==1)){
			m_CreditsOn=0;
			m_BadgesOn=0;
			m_kdis=1;
			m_mdis=1;
		}
		if(m_OptionsOn==1){
			m_kdis=1;
			m_mdis=1;
		}
		if(m_J_Loader==0){
			int t_12=m_GameMode;
			if(t_12==1){
				p_Menu();
			}else if(t_12==2){
				p_LoadMenu();
				// Mode 2 is a one-frame state: it loads the menu, plays the sound, then moves
				// straight to mode 1.
				p_PlaySFX(96,1.0f,1.0f,0.0f);
				m_GameMode=1;
			}else if(t_12==4){
				p_OuyaQuit();
			}else if(t_12==5){
				p_WaitStart(0);
			}else if(t_12==10){
				if(m_Paused==0){
					p_Game();
				}
				p_InGame();
			}else if(t_12==11){
				p_LoadGame();
			}
			if(m_GameMode==10 && m_EndofGame>0){
				p_GameOver();
			}
			if(m_GameMode==1 || m_GameMode==2){
				p_GameOver();
			}
			if(m_OptionsOn==1 || m_OptionsIn>0){
				p_OptionBox();
			}
			// m_OptionsIn counts from 0 to 30 frames for the slide animation. The box keeps
			// drawing while it counts back down after closing.
			if(m_OptionsOn==0 && m_OptionsIn>0){
				m_OptionsIn-=1;
			}
			if(m_OptionsOn==1 && m_OptionsIn<30){
				m_OptionsIn+=1;
			}
			if(m_BadgesOn==0 && m_BadgesIn>0.0f){
				// The badges panel eases toward its target by 1/8 of the remaining distance each
				// frame. It snaps to the target within 8 pixels, because the easing alone would
				// never reach it.
				m_BadgesIn-=(m_BadgesIn-0.0f)/(float)8;
				if(m_BadgesIn<(float)8){
					m_BadgesIn=0.0f;
				}
			}
			float t_fw=bb_.g_jscrw-(float)140;
			if(m_BadgesOn==1 && m_BadgesIn<t_fw){
				m_BadgesIn-=(m_BadgesIn-t_fw)/(float)8;
				if(bb_math.g_Abs2(m_BadgesIn-t_fw)<(float)8){
					m_BadgesIn=t_fw;
				}
			}
		}
		if(m_J_Loader>0){
			p_Loader();
		}
		if(bb_.g_iCadeControls==1){
			// iCade sends one letter on button press and another on release
			do{
				m_a=bb_input.g_GetChar();
				if(m_a>0){
					String t_13=String.valueOf((char)m_a);
					if(t_13.compareTo(String.valueOf("W"))==0 || t_13.compareTo(String.valueOf("w"))==0){
						m_but[0]=2;
					}else if(t_13.compareTo(String.valueOf("E"))==0 || t_13.compareTo(String.valueOf("e"))==0){
						m_but[0]=0;
					}else if(t_13.compareTo(String.valueOf("X"))==0 || t_13.compareTo(String.valueOf("x"))==0){
						m_but[8]=2;
					}else if(t_13.compareTo(String.valueOf("Z"))==0 || t_13.compareTo(String.valueOf("z"))==0){
						m_but[8]=0;
					}else if(t_13.compareTo(String.valueOf("A"))==0 || t_13.compareTo(String.valueOf("a"))==0){
						m_but[3]=2;
					}else if(t_13.compareTo(String.valueOf("Q"))==0 || t_13.compareTo(String.valueOf("q"))==0){
						m_but[3]=0;
					}else if(t_13.compareTo(String.valueOf("D"))==0 || t_13.compareTo(String.valueOf("d"))==0){
						m_but[5]=2;
					}else if(t_13.compareTo(String.valueOf("C"))==0 || t_13.compareTo(String.valueOf("c"))==0){
						m_but[5]=0;
					}else if(t_13.compareTo(String.valueOf("Y"))==0 || t_13.compareTo(String.valueOf("y"))==0){
						m_but[13]=2;
					}else if(t_13.compareTo(String.valueOf("T"))==0 || t_13.compareTo(String.valueOf("t"))==0){
						m_but[13]=0;
					}else if(t_13.compareTo(String.valueOf("U"))==0 || t_13.compareTo(String.valueOf("u"))==0){
						m_but[14]=2;
					}else if(t_13.compareTo(String.valueOf("F"))==0 || t_13.compareTo(String.valueOf("f"))==0){
						m_but[14]=0;
					}else if(t_13.compareTo(String.valueOf("I"))==0 || t_13.compareTo(String.valueOf("i"))==0){
						m_but[15]=2;
					}else if(t_13.compareTo(String.valueOf("M"))==0 || t_13.compareTo(String.valueOf("m"))==0){
						m_but[15]=0;
					}else if(t_13.compareTo(String.valueOf("O"))==0 || t_13.compareTo(String.valueOf("o"))==0){
						m_but[16]=2;
					}else if(t_13.compareTo(String.valueOf("G"))==0 || t_13.compareTo(String.valueOf("g"))==0){
						m_but[16]=0;
					}else if(t_13.compareTo(String.valueOf("H"))==0 || t_13.compareTo(String.valueOf("h"))==0){
						m_but[10]=2;
					}else if(t_13.compareTo(String.valueOf("R"))==0 || t_13.compareTo(String.valueOf("r"))==0){
						m_but[10]=0;
					}else if(t_13.compareTo(String.valueOf("J"))==0 || t_13.compareTo(String.valueOf("j"))==0){
						m_but[11]=2;
					}else if(t_13.compareTo(String.valueOf("N"))==0 || t_13.compareTo(String.valueOf("n"))==0){
						m_but[11]=0;
					}else if(t_13.compareTo(String.valueOf("K"))==0 || t_13.compareTo(String.valueOf("k"))==0){
						m_but[12]=2;
					}else if(t_13.compareTo(String.valueOf("P"))==0 || t_13.compareTo(String.valueOf("p"))==0){
						m_but[12]=0;
					}else if(t_13.compareTo(String.valueOf("L"))==0 || t_13.compareTo(String.valueOf("l"))==0){
						m_but[17]=2;
					}else if(t_13.compareTo(String.valueOf("V"))==0 || t_13.compareTo(String.valueOf("v"))==0){
						m_but[17]=0;
					}
				}
			}while(!(m_a==0));
		}
		// Value 1 marks a one-frame press set by the on-screen buttons below, so it is cleared
		// here on the following frame. Value 2 is a held state from iCade and survives until its
		// release letter arrives.
		for(int t_fen=0;t_fen<=18;t_fen=t_fen+1){
			if(m_but[t_fen]==1){
				m_but[t_fen]=0;
			}
		}
		if(bb_.g_OnScreenControls==1 && m_GameMode>5 && bb_.g_iCadeControls==0){
			// Keeps the pad centre at least 32 pixels from each screen edge and limits its size
			// setting to 8..25, which gives a scale of 0.8 to 2.5.
			if(m_Set[10]<32){
				m_Set[10]=32;
			}
			if(m_Set[10]>bb_.g_jscrw-(float)32){
				m_Set[10]=(int)(bb_.g_jscrw-(float)32);
			}
			if(m_Set[11]<32){
				m_Set[11]=32;
			}
			if(m_Set[11]>bb_.g_jscrh-(float)32){
				m_Set[11]=(int)(bb_.g_jscrh-(float)32);
			}
			if(m_Set[12]<8){
				m_Set[12]=8;
			}
			if(m_Set[12]>25){
				m_Set[12]=25;
			}
			m_DPadX=m_Set[10];
			// m_Set[11] is stored as a distance from the bottom edge, so the pad stays anchored to
			// the bottom when the screen height changes.
			m_DPadY=(int)(bb_.g_jscrh-(float)m_Set[11]);
			m_DPadZ=(float)m_Set[12]/(float)10;
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,255.0f,0.6f);
			p_SetSize(m_DPadZ,-3717.0f);
			if(p_Button(94,(float)((float)m_DPadX-(float)32*m_DPadZ),(float)(m_DPadY),4)!=0){
				if(m_Paused==0){
					m_but[3]=1;
				}
			}
			if(p_Button(94,(float)(m_DPadX),(float)((float)m_DPadY-(float)32*m_DPadZ),1)!=0){
				if(m_Paused==0){
					m_but[0]=1;
				}
			}
			if(p_Button(94,(float)(m_DPadX),(float)((float)m_DPadY+(float)32*m_DPadZ),9)!=0){
				if(m_Paused==0){
					m_but[8]=1;
				}
			}
			if(p_Button(94,(float)((float)m_DPadX+(float)32*m_DPadZ),(float)(m_DPadY),6)!=0){
				if(m_Paused==0){
					m_but[5]=1;
				}
			}
			p_DrawImg(94,(float)(m_DPadX),(float)(m_DPadY),5.0f);
			if(m_Paused>0){
				// While paused the pad can be dragged with one finger and resized by pinching
				p_SetSize(3.0f,-3717.0f);
				// The pad is moved only while a single finger touches, so a pinch resizes it
				// without also dragging it.
				if(p_Button0(94,(float)(m_DPadX),(float)(m_DPadY),0)!=0 && m_td[1]==0){
					m_Set[10]=m_tx[0];
					m_Set[11]=(int)(bb_.g_jscrh-(float)m_ty[0]);
				}
				if(m_td[1]==0){
					m_e=0;
					m_f=0;
				}
				if(m_td[0]!=0 && m_td[1]!=0){
					// Gives the negative horizontal distance between the two fingers, divided into
					// steps of 16 pixels. A wider pinch lowers m_d, and subtracting the change
					// raises m_Set[12], so spreading the fingers makes the pad bigger. m_e skips
					// the first frame so there is no jump.
					m_d=m_tx[0]-m_tx[1];
					if(m_tx[1]<m_tx[0]){
						m_d=m_tx[1]-m_tx[0];
					}
					m_d=m_d/16;
					if(m_e==1){
						m_Set[12]=m_Set[12]-(m_d-m_f);
					}
					m_f=m_d;
					m_e=1;
				}
			}
			p_SetSize((float)1.5f*m_DPadZ,-3717.0f);
			// These two buttons are placed in mirror image of the pad, measured from the right
			// edge.
			if(p_Button(94,bb_.g_jscrw-((float)m_DPadX-(float)24*m_DPadZ),(float)m_DPadY-(float)24*m_DPadZ,0)!=0){
				m_but[10]=1;
			}
			if(p_Button(94,bb_.g_jscrw-((float)m_DPadX+(float)24*m_DPadZ),(float)m_DPadY+(float)24*m_DPadZ,0)!=0){
				m_but[11]=1;
			}
		}
		if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
			p_ResetDraw();
			p_SetSize(1.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,0.8f);
			// Tilt is measured against the level captured by the calibrate button. m_J_AXU/AYU
			// follow it with 1/4 easing, and snap once they are within 0.005.
			m_J_AX=-(m_J_AX_Level-bb_input.g_AccelX());
			m_J_AY=-(m_J_AY_Level-bb_input.g_AccelY());
			m_J_AXU-=(m_J_AXU-m_J_AX)/(float)4;
			m_J_AYU-=(m_J_AYU-m_J_AY)/(float)4;
			if(bb_math.g_Abs2(m_J_AXU-m_J_AX)<0.005f){
				m_J_AXU=m_J_AX;
			}
			if(bb_math.g_Abs2(m_J_AYU-m_J_AY)<0.005f){
				m_J_AYU=m_J_AY;
			}
			if(p_Button(97,24.0f,bb_.g_jscrh-(float)24,7)!=0){
				m_J_AX_Level=bb_input.g_AccelX();
				m_J_AY_Level=bb_input.g_AccelY();
			}
			p_SetCol(100.0f,255.0f,100.0f,0.6f);
			p_SetSize(1.0f,-3717.0f);
			p_Oval((float)24+m_J_AXU*(float)20,bb_.g_jscrh-(float)24+m_J_AYU*(float)20,4.0f,4.0f);
		}
		if(bb_.g_iCadeControls==1){
			m_J_AXU=0.0f;
			m_J_AX=0.0f;
			m_J_AYU=0.0f;
			m_J_AY=0.0f;
		}
		if(bb_.g_DebugMode==1 && m_GameMode!=5){
			p_ResetDraw();
			if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
				p_Text(16.0f,(float)(0.5f*bb_.g_jscrh),String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),0.0f,0.0f,0);
			}
			if(bb_.g_AccelerometerControls==0 || bb_.g_iCadeControls==1){
				p_Text(16.0f,bb_.g_jscrh-(float)16,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),0.0f,0.0f,0);
			}
		}
		p_ShowBadges();
		return 0;
	}
	@Override
	public final void p_OnHttpRequestComplete(c_HttpRequest t_req){
		if(t_req==this.m_get_req){
			bb_std_lang.print("Http GET complete! "+String.valueOf(t_req.p_Status()));
			m_GotURL=1;
			m_URLData=t_req.p_ResponseText();
			// An empty response leaves g_J_On_Able unchanged. m_GotURL is set even when the
			// request fails.
			if(m_URLData.compareTo("")!=0){
				bb_.g_J_On_Able=1;
			}
		}
	}
}
