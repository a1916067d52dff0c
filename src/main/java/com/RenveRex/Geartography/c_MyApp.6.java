package com.RenveRex.Geartography;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
float m_scrx = 0.0f;
/**
 * Maps a colour index to RGB. Indices 1 to 9 pick a palette entry and any other index gives grey.
 * Each channel is scaled by t_fd and clamped to 0..255, e.g. index 2 with t_fd 0.5 gives 127.5,
 * 63.75, 12.75. The result goes into m_J_R/G/B.
 */
public final int p_Ink(int t_fn,float t_fd){
		int t_6=t_fn;
		float t_fr=0.0f,t_fg=0.0f,t_fb=0.0f;
		if(t_6==1){
			t_fr=1.0f;t_fg=0.1f;t_fb=0.1f;
		}else if(t_6==2){
			t_fr=1.0f;t_fg=0.5f;t_fb=0.1f;
		}else if(t_6==3){
			t_fr=1.0f;t_fg=1.0f;t_fb=0.1f;
		}else if(t_6==4){
			t_fr=0.1f;t_fg=1.0f;t_fb=0.1f;
		}else if(t_6==5){
			t_fr=0.1f;t_fg=1.0f;t_fb=1.0f;
		}else if(t_6==6){
			t_fr=0.1f;t_fg=0.1f;t_fb=1.0f;
		}else if(t_6==7){
			t_fr=0.5f;t_fg=0.1f;t_fb=1.0f;
		}else if(t_6==8){
			t_fr=1.0f;t_fg=0.1f;t_fb=0.5f;
		}else if(t_6==9){
			t_fr=1.0f;t_fg=1.0f;t_fb=1.0f;
		}else{
			t_fr=0.3f;t_fg=0.3f;t_fb=0.3f;
		}
		t_fr=t_fr*t_fd*255.0f;
		t_fg=t_fg*t_fd*255.0f;
		t_fb=t_fb*t_fd*255.0f;
		if(t_fr<0.0f){
			t_fr=0.0f;
		}
		if(t_fr>255.0f){
			t_fr=255.0f;
		}
		if(t_fg<0.0f){
			t_fg=0.0f;
		}
		if(t_fg>255.0f){
			t_fg=255.0f;
		}
		if(t_fb<0.0f){
			t_fb=0.0f;
		}
		if(t_fb>255.0f){
			t_fb=255.0f;
		}
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		return 0;
	}
	float m_J_R=0.0f;
	float m_J_G=0.0f;
	float m_J_B=0.0f;
	float m_scry=0.0f;
	// Each particle uses 10 floats: type, x, y, dx, dy, rotation, spin, alpha, colour, image frame / value
	public final int p_DoParticles(float t_fz){
		p_ResetDraw();
		int t_aPart=0;
		// The loop bound is inclusive, so 251 slots (2510 floats) are used. A slot is free while
		// its type is 0 or below.
		for(t_aPart=0;t_aPart<=m_MostParticles;t_aPart=t_aPart+1){
			int t_ID2=t_aPart*10;
			if(m_Part[t_ID2]>0.0f){
				m_Part[t_ID2+1]=m_Part[t_ID2+1]+m_Part[t_ID2+3];
				m_Part[t_ID2+2]=m_Part[t_ID2+2]+m_Part[t_ID2+4];
				m_Part[t_ID2+5]=m_Part[t_ID2+5]+m_Part[t_ID2+6];
				p_SetRot(m_Part[t_ID2+5]);
				if(m_Part[t_ID2]==99.0f){
					p_SetRot(0.0f);
				}
				if(m_Part[t_ID2]==2.0f){
					m_Part[t_ID2+3]=m_Part[t_ID2+3]*0.95f;
					m_Part[t_ID2+4]=m_Part[t_ID2+4]+0.2f;
				}
				if(m_Part[t_ID2]==3.0f){
					m_Part[t_ID2+3]=m_Part[t_ID2+3]*0.98f;
					m_Part[t_ID2+4]=m_Part[t_ID2+4]+0.2f;
					// Type 3 compares y against offset 5, the same float that holds rotation, and
					// kicks the particle upward by 1 to 3 when y passes it.
					if(m_Part[t_ID2+2]>m_Part[t_ID2+5]){
						m_Part[t_ID2+4]=bb_random.g_Rnd2(-3.0f,-1.0f);
					}
				}
				p_Alpha(m_Part[t_ID2+7]);
				// Alpha above 1 is capped only for drawing, so a higher stored alpha keeps the
				// particle fully opaque for longer.
				if(m_Part[t_ID2+7]>1.0f){
					p_Alpha(1.0f);
				}
				p_SetSize(t_fz,-3717.0f);
				m_J_R=255.0f;
				m_J_G=255.0f;
				m_J_B=255.0f;
				p_Ink((int)(m_Part[t_ID2+8]),1.0f);
				if(m_Part[t_ID2]>0.0f && m_Part[t_ID2]<10.0f){
					p_DrawImg(96,m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,m_Part[t_ID2+9]);
				}
				if(m_Part[t_ID2]==16.0f){
					p_Ink((int)(m_Part[t_ID2+8]),1.0f);
					// Snaps the rectangle to a 16-pixel grid, e.g. 37 becomes 32.
					p_Rect((float)Math.floor((m_Part[t_ID2+1]-m_scrx)/16.0f)*16.0f,(float)Math.floor((m_Part[t_ID2+2]-m_scry)/16.0f)*16.0f,16.0f,16.0f);
				}
				if(m_Part[t_ID2]==99.0f){
					p_Text(m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,String.valueOf((int)(m_Part[t_ID2+9])),1.0f,1.0f,0);
				}
				// Type 16 fades by both amounts (0.013 per frame) and type 4 fades by 0.003 only.
				// An alpha of 1 lasts about 100 frames at the default 0.01 rate.
				if(m_Part[t_ID2]!=4.0f){
					m_Part[t_ID2+7]=m_Part[t_ID2+7]-0.01f;
				}
				if(m_Part[t_ID2]==4.0f || m_Part[t_ID2]==16.0f){
					m_Part[t_ID2+7]=m_Part[t_ID2+7]-0.003f;
				}
				if(m_Part[t_ID2+7]<0.0f){
					m_Part[t_ID2]=0.0f;
				}
			}
		}
		p_ResetDraw();
		return 0;
	}
	int m_MostParticles=250;
	float[] m_Part=new float[5100];
}
