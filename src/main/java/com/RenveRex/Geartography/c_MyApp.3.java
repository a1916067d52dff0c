package com.RenveRex.Geartography;

//Class - MyApp
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_MenuPickX=0;
	int m_MenuPickY=0;
	int m_MenuGap=80;
	float m_MenuX=0.0f;
	float m_MenuY=0.0f;
	float m_aimx=0.0f;
	float m_aimy=0.0f;
	float m_scrx=0.0f;
	float m_scry=0.0f;
	int m_n=0;
	int[] m_MenuOrder=new int[2000];
	int m_s=0;
	int m_KeyPadMouse=0;
	int m_MenuSelect=0;
	int m_GameMode=0;
	int[] m_imgd=new int[300];
	int m_J_Font=0;
	int m_GameType=0;
	int m_MenuIn=0;
	int[] m_Set=new int[25];
	int[] m_High=new int[10240];
	int[] m_chan=new int[33];
	int m_sprtup=0;
	float[] m_sprt=new float[37500];
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mwy=0;
	int m_mdAll=0;
	int m_mdis=0;
	int m_kdis=0;
	float m_J_Scale_X=0.0f;
	float m_J_Scale_Y=0.0f;
	float m_J_Rot=0.0f;
	float m_J_R=0.0f;
	float m_J_G=0.0f;
	float m_J_B=0.0f;
	float m_J_A=0.0f;
	int m_J_Blend=0;
	float m_BadgesIn=0.0f;
	float m_BarWide=0.0f;
	int m_MenuTap=0;
	int m_Scrolled=0;
	int m_w=0;
	int m_h=0;
	int[] m_lock=new int[1024];
	int m_x=0;
	int m_y=0;
	float m_dx=0.0f;
	float m_dy=0.0f;
	int m_u=0;
	int m_g=0;
	int m_f=0;
	int m_i=0;
	int m_p=0;
	int m_LevPic=0;
	c_Sound[] m_sfx=new c_Sound[100];
	int m_LChan=0;
	float[] m_plr=new float[512];
	int m_m=0;
	int m_Score=0;
	int m_EndReason=0;

	/**
	 * -3717 is a sentinel: pass it as the height to get uniform scaling, where the width is copied
	 * to both axes.
	 */
	public final int p_SetSize(float t_fx,float t_fy){
		m_J_Scale_X=t_fx;
		m_J_Scale_Y=t_fx;
		if(t_fy>-3717.0f){
			m_J_Scale_Y=t_fy;
		}
		return 0;
	}
	public final int p_Text(float t_fx,float t_fy,String t_ftxt,float t_fc,float t_fcy,int t_plusfont){
		String s=" "+t_ftxt;
		int t_fl=0;
		int t_fwt=0;
		// First pass only measures the total advance width, so the string can be anchored by t_fc
		// before drawing; s carries a leading space, so it stops one character early.
		for(int t_fn=0;t_fn<=s.length()-2;t_fn=t_fn+1){
			int t_fv=s.charAt(t_fn)-32;
			float t_fw=0.0f;
			// Code 140 starts a two-character glyph escape; the next character is skipped here and
			// decoded in the drawing pass.
			if(t_fv==140){
				t_fn=t_fn+1;
				t_fw=2.0f;
			}
			if(t_fv==77 || t_fv==87){
				t_fw=2.0f;
			}
			if(t_fv==45 || t_fv==55){
				t_fw=1.0f;
			}
			if(t_fv==70 || t_fv==73 || t_fv==76){
				t_fw=-3.0f;
			}
			if(t_fv==83 || t_fv==74 || t_fv==75 || t_fv==82 || t_fv==84 || t_fv==78 || t_fv==90){
				t_fw=-1.0f;
			}
			// Each character advances by the font's cell width plus a per-glyph kerning tweak,
			// scaled; the running total is truncated to int on every step.
			t_fwt=(int)(t_fwt+((float)(m_imgd[m_J_Font*3])+t_fw)*m_J_Scale_X);
		}
		t_fcy=t_fcy-1.0f;
		// t_fc and t_fcy are alignment fractions along the rotated baseline and its perpendicular:
		// 0 keeps the start at t_fx,t_fy and 1 centres the text; t_fcy is shifted down by one
		// first.
		float t_fsx=t_fx+(float)Math.sin((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)t_fwt*(t_fc/2.0f);
		float t_fsy=t_fy-(float)Math.cos((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)t_fwt*(t_fc/2.0f);
		t_fsx=t_fsx+(float)Math.sin(-m_J_Rot*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*(t_fcy/2.0f);
		t_fsy=t_fsy-(float)Math.cos(-m_J_Rot*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*(t_fcy/2.0f);
		t_fx=t_fsx;
		t_fy=t_fsy;
		for(int t_fn=0;t_fn<=s.length()-1;t_fn=t_fn+1){
			int t_fv=s.charAt(t_fn)-32;
			float t_fw=0.0f;
			if(t_fv==140){
				t_fn=t_fn+1;
				t_fw=4.0f;
				// The escaped glyph is taken from the raw character, not minus 32, and mapped to a
				// frame in the upper range of the font sheet.
				t_fv=s.charAt(t_fn);
				int t_7=t_fv;
				if(t_7==74){
					t_fv=96;
					// While KeyPadMouse is 1, the prompt glyph swaps frames for 200 ms of every
					// 500 ms, so it blinks.
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
						t_fv=109;
					}
				}else if(t_7==75){
					t_fv=97;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
						t_fv=109;
					}
				}else if(t_7==76){
					t_fv=98;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
						t_fv=109;
					}
				}else if(t_7==73){
					t_fv=99;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
						t_fv=109;
					}
				}else if(t_7==85){
					t_fv=100;
					t_fw=6.0f;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
						t_fv=110;
					}
				}else if(t_7==79){
					t_fv=101;
					t_fw=6.0f;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
						t_fv=110;
					}
				}else if(t_7==81){
					t_fv=102;
				}else if(t_7==69){
					t_fv=103;
				}else if(t_7==70){
					t_fv=104;
				}else if(t_7==87){
					t_fv=105;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
						t_fv=104;
					}
				}else if(t_7==83){
					t_fv=106;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
						t_fv=104;
					}
				}else if(t_7==65){
					t_fv=107;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
						t_fv=104;
					}
				}else if(t_7==68){
					t_fv=108;
					if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
						t_fv=104;
					}
				}
				if(m_KeyPadMouse==0){
					// With KeyPadMouse 0 the prompt frames shift by 16 to a second set of glyphs.
					t_fv=t_fv+16;
				}
			}
			if(t_fv==77 || t_fv==87){
				t_fw=2.0f;
			}
			if(t_fv==45 || t_fv==55){
				t_fw=1.0f;
			}
			if(t_fv==70 || t_fv==73 || t_fv==76){
				t_fw=-3.0f;
			}
			if(t_fv==83 || t_fv==74 || t_fv==75 || t_fv==82 || t_fv==84 || t_fv==78 || t_fv==90){
				t_fw=-1.0f;
			}
			// A literal backslash followed by n starts a new line: the pen returns to the start,
			// moved down by one more line height, plus one cell width. This reads t_fn+1, so a
			// string that ends in a backslash would index past its end.
			if(s.charAt(t_fn)==92 && s.charAt(t_fn+1)==110){
				t_fn=t_fn+1;
				t_fv=-32;
				t_fl=t_fl+1;
				t_fx=t_fsx+(float)Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3+1])+t_fw)*m_J_Scale_Y*(float)(t_fl))+(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3])+t_fw)*m_J_Scale_X);
				t_fy=t_fsy-(float)Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3+1])+t_fw)*m_J_Scale_Y*(float)(t_fl));
			}
			// Only frames 1 to 127 are drawn; a space (0) and the newline marker (-32) draw
			// nothing.
			if(t_fv>0 && t_fv<128){
				p_DrawImg(m_J_Font+t_plusfont,t_fx,t_fy,(float)(t_fv));
			}
			
			// The newline marker also skips the advance, because the pen was already placed.
			if(t_fv>-32){
				t_fx=t_fx+(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3])+t_fw)*m_J_Scale_X);
				t_fy=t_fy-(float)Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3])+t_fw)*m_J_Scale_X);
			}
		}
		return 0;
	}
	public final int p_Menu(){
		if(m_MenuSelect>1023){
			m_MenuSelect=1023;
		}
		p_DoBG(20,80,160,-123.0f);
		if(m_MenuIn<0){
			// The int cast truncates toward zero, so adding 0.25 to a negative value brings it to
			// 0 in one frame.
			m_MenuIn=(int)((float)(m_MenuIn)+0.25f);
		}
		m_BarWide=140.0f+m_BadgesIn;
		if(m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0){
			if(bb_.g_isOuya==0){
				bb_std_lang.error("");
			}
		}
		if(m_kdis==0 && m_mdis==0 && (p_PlayKeyAll(98,1)!=0 || bb_input.g_KeyDown(27)!=0)){
			if(bb_.g_isOuya==1){
				m_GameMode=4;
				m_kdis=1;
				m_mdis=1;
			}
		}
		if(m_mdis==0){
			m_MenuTap=0;
		}
		// The camera eases one eighth of the way toward its target each frame; the target is
		// refreshed after, so it lags one frame.
		m_scrx=m_scrx-(m_scrx-m_aimx)/8.0f;
		m_scry=m_scry-(m_scry-m_aimy)/8.0f;
		m_aimx=m_MenuX-(float)bb_.g_jscrw/2.0f;
		m_aimy=m_MenuY-(float)bb_.g_jscrh/2.0f;
		if(m_mdAll==0){
			m_Scrolled=0;
		}
		if(m_mdAll>0 && m_mdis<1){
			m_Scrolled=m_Scrolled+bb_math.g_Abs(m_mx-m_mwx)+bb_math.g_Abs(m_my-m_mwy);
			// A drag of more than 16 pixels in total counts as a scroll and blocks taps until the
			// mouse is released.
			if(m_Scrolled>16){
				m_mdis=-1;
			}
			m_MenuX=m_MenuX-(float)(m_mx-m_mwx)*2.0f;
			m_MenuY=m_MenuY-(float)(m_my-m_mwy)*2.0f;
		}
		// The camera is clamped to the grid: from one gap before cell 0 to cell 15, which is
		// 15*80=1200 px at the default gap.
		if(m_MenuX<(float)(-m_MenuGap)){
			m_MenuX=(float)(-m_MenuGap);
		}
		if(m_MenuY<(float)(-m_MenuGap)){
			m_MenuY=(float)(-m_MenuGap);
		}
		if(m_MenuX>(float)(m_MenuGap*15)){
			m_MenuX=(float)(m_MenuGap*15);
		}
		if(m_MenuY>(float)(m_MenuGap*15)){
			m_MenuY=(float)(m_MenuGap*15);
		}
		m_w=15;
		m_h=15;
		m_n=0;
		while(m_n<=1023){
			m_lock[m_n]=1;
			m_n+=1;
		}
		// Cell 112 is the centre of the 15x15 grid (7*15+7), so it is always unlocked as a
		// starting point.
		m_lock[112]=0;
		int t_ilock=1;
		int t_iLev=0;
		int t_totlock=0;
		for(m_x=0;m_x<=m_w-1;m_x=m_x+1){
			for(m_y=0;m_y<=m_h-1;m_y=m_y+1){
				p_ResetDraw();
				m_dx=(float)(m_x*m_MenuGap)-m_scrx;
				m_dy=(float)(m_y*m_MenuGap)-m_scry;
				if(m_x>0){
					m_u=m_y*m_w+(m_x-1);
					// High from 2048 holds a completion flag per level, two ints apiece; a
					// completed neighbour unlocks a cell.
					m_g=m_High[m_u*2+0+2048];
					if(m_g>0){
						m_lock[m_y*m_w+m_x]=0;
					}
				}
				if(m_y>0){
					m_u=(m_y-1)*m_w+m_x;
					m_g=m_High[m_u*2+0+2048];
					if(m_g>0){
						m_lock[m_y*m_w+m_x]=0;
					}
				}
				if(m_x<m_w-1){
					m_u=m_y*m_w+(m_x+1);
					m_g=m_High[m_u*2+0+2048];
					if(m_g>0){
						m_lock[m_y*m_w+m_x]=0;
					}
				}
				if(m_y<m_h-1){
					m_u=(m_y+1)*m_w+m_x;
					m_g=m_High[m_u*2+0+2048];
					if(m_g>0){
						m_lock[m_y*m_w+m_x]=0;
					}
				}
				m_u=m_y*m_w+m_x;
				m_f=0;
				m_g=m_High[m_u*2+0+2048];
				if(m_g>0){
					m_lock[m_y*m_w+m_x]=0;
					m_f=1;
					// t_totlock counts completed levels for the "/225" total, not locked cells.
					t_totlock+=1;
				}
				if(m_MenuPickX==m_x && m_MenuPickY==m_y){
					t_ilock=m_lock[m_y*m_w+m_x];
				}
				// Grid position maps to a level id through MenuOrder; ids are 1-based and there
				// are 80 frames per sprite sheet.
				m_u=m_MenuOrder[m_u];
				// Cells are drawn and hit-tested only within 128 px of the screen.
				if(m_dx>-128.0f && m_dy>-128.0f && m_dx<(float)(bb_.g_jscrw)+128.0f && m_dy<(float)(bb_.g_jscrh)+128.0f){
					m_i=m_u-1;
					m_s=m_i/80;
					m_p=m_i%80;
					float t_fz=0.75f;
					if(m_x==m_MenuPickX && m_y==m_MenuPickY){
						t_fz=1.5f;
						m_LevPic=m_u;
						t_iLev=m_y*m_w+m_x;
					}
					m_J_A=1.0f;
					if(m_lock[m_y*m_w+m_x]==0){
						m_J_Scale_X=1.25f*t_fz;
						m_J_Scale_Y=1.25f*t_fz;
						if(m_g>0){
							p_DrawImg(95,m_dx,m_dy+6.0f,0.0f);
						}
						m_J_Scale_X=2.0f*t_fz;
						m_J_Scale_Y=2.0f*t_fz;
						p_DrawImg(m_s+20,m_dx,m_dy,(float)(m_p));
					}
					if(m_lock[m_y*m_w+m_x]==1){
						m_J_Scale_X=0.75f*t_fz;
						m_J_Scale_Y=0.75f*t_fz;
						p_DrawImg(95,m_dx,m_dy-6.0f,1.0f);
					}
					if(p_MouseIn_Centered(m_dx,m_dy,48.0f,48.0f)!=0 && m_mdis==0 && m_lock[m_y*m_w+m_x]==0){
						m_KeyPadMouse=2;
						if(m_x==m_MenuPickX && m_y==m_MenuPickY && m_lock[m_y*m_w+m_x]==0 && m_mdis==0){
							m_GameType=t_iLev+1;
							m_GameMode=11;
							m_kdis=1;
							m_mdis=1;
							p_PlaySFX(98,1.0f,1.0f,0.0f);
						}
						if((m_x!=m_MenuPickX || m_y!=m_MenuPickY) && m_mdis==0){
							p_FocusMenu(m_x,m_y,0);
							p_PlaySFX(99,1.0f,1.0f,0.0f);
						}
						m_mdis=1;
					}
				}
			}
		}
		if(p_PlayKeyAll(0,1)!=0 && m_kdis==0 && m_MenuPickY>0){
			m_kdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			p_FocusMenu(m_MenuPickX,m_MenuPickY-1,0);
		}
		if(p_PlayKeyAll(3,1)!=0 && m_kdis==0 && m_MenuPickX>0){
			m_kdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			p_FocusMenu(m_MenuPickX-1,m_MenuPickY,0);
		}
		if(p_PlayKeyAll(5,1)!=0 && m_kdis==0 && m_MenuPickX<m_w-1){
			m_kdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			p_FocusMenu(m_MenuPickX+1,m_MenuPickY,0);
		}
		if(p_PlayKeyAll(8,1)!=0 && m_kdis==0 && m_MenuPickY<m_h-1){
			m_kdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			p_FocusMenu(m_MenuPickX,m_MenuPickY+1,0);
		}
		// Select uses t_ilock, the lock state of the picked cell computed in the loop above, so
		// only unlocked levels start.
		if(p_PlayKeyAll(10,1)!=0 && t_ilock==0){
			m_GameType=t_iLev+1;
			m_GameMode=11;
			m_kdis=1;
			m_mdis=1;
			p_PlaySFX(98,1.0f,1.0f,0.0f);
			m_KeyPadMouse=1;
			// A press from any of keys 10 to 15 switches the prompts to the second glyph set.
			if(p_PlayKey(10,0,-1)!=0 || p_PlayKey(11,0,-1)!=0 || p_PlayKey(12,0,-1)!=0 || p_PlayKey(13,0,-1)!=0 || p_PlayKey(14,0,-1)!=0 || p_PlayKey(15,0,-1)!=0){
				m_KeyPadMouse=0;
			}
		}
		p_ResetDraw();
		p_SetCol(0.0f,0.0f,80.0f,0.85f);
		p_Rect(0.0f,(float)(bb_.g_jscrh)-48.0f,320.0f,240.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(2.0f,-3717.0f);
		p_Text(16.0f,(float)(bb_.g_jscrh)-24.0f,"Complete",0.0f,1.0f,0);
		p_Text(128.0f,(float)(bb_.g_jscrh)-24.0f,": "+String.valueOf(t_totlock)+"/225",0.0f,1.0f,0);
		p_SetSize(0.75f,-3717.0f);
		p_DrawImg(98,100.0f,52.0f,0.0f);
		if(bb_.g_isOuya==1){
			p_SetSize(2.0f,-3717.0f);
			p_Text((float)(bb_.g_jscrw)-100.0f,52.0f,"\u00acI Quit",1.0f,1.0f,0);
			String t_txt="";
			m_plr[82]=m_plr[82]+1.0f;
			if(p_PlayKeyAll(13,1)==0){
				m_plr[82]=0.0f;
			}
			m_m=1;
			// Holding key 13 adds a dot about every 18 frames; on the fifth dot m_m ends at 6 and
			// the app exits.
			while(m_m<=(m_plr[82]+15.0f)/18.0f){
				t_txt=t_txt+".";
				m_m+=1;
			}
			if(m_m==6){
				bb_std_lang.error("");
			}
			p_Text((float)(bb_.g_jscrw)-150.0f,64.0f,t_txt,0.0f,1.0f,0);
		}
		return 0;
	}
	public final int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan){
		if(m_Set[5]==1 || m_Set[5]==2){
			if(m_sfx[t_fs]==null){
				return 0;
			}
			// Sounds rotate through channels 0 to 23, stopping whatever was on the reused channel.
			m_LChan=m_LChan+1;
			m_LChan%=24;
			if(m_LChan<0){
				m_LChan=0;
			}
			if(m_LChan>31){
				m_LChan=0;
			}
			bb_audio.g_StopChannel(m_chan[m_LChan]);
			bb_audio.g_PlaySound(m_sfx[t_fs],m_chan[m_LChan],0);
			bb_audio.g_SetChannelRate(m_chan[m_LChan],t_fpitch);
			bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_fvol);
			bb_audio.g_SetChannelPan(m_chan[m_LChan],t_fpan);
		}
		return 0;
	}
	public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		if(t_fa>-3717.0f){
			m_J_A=t_fa;
		}
		return 0;
	}
	public final int p_GC_PostScore(int t_fn,int t_fs){
		return 0;
	}
	public final int p_GC_Badges(){
		return 0;
	}
	public final int p_Rect(float t_fx,float t_fy,float t_fw,float t_fh){
		// Each sprite record takes 15 floats and -3717 in slot 0 marks a rectangle; once the
		// buffer is full, further rectangles are dropped.
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=-3717.0f;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=t_fw;
			m_sprt[m_sprtup+5]=t_fh;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup=m_sprtup+15;
		}
		return 0;
	}
	public final int p_LoadMenu(){
		// Each level keeps two best scores at High[(type-1)*2]; a new score is inserted in sorted
		// order, shifting the lower one out.
		m_g=(m_GameType-1)*2;
		m_u=-1;
		p_FocusMenu(m_MenuPickX,m_MenuPickY,1);
		m_n=0;
		while(m_n<=1){
			if(m_Score>m_High[m_g+m_n] && m_u==-1){
				m_u=m_n;
			}
			m_n+=1;
		}
		if(m_u>-1){
			m_n=1;
			while(m_n>=m_u+1){
				m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
				m_n+=-1;
			}
			m_High[m_g+m_u]=m_Score;
		}
		p_GC_PostScore(m_GameType,m_High[m_g]);
		p_GC_Badges();
		m_g+=2048;
		// EndReason 2 marks the level complete, which unlocks its neighbours on the menu.
		if(m_EndReason==2){
			m_High[m_g]=1;
		}
		p_Save();
		return 0;
	}
}
