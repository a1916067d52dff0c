package com.RenveRex.Geartography;

// class: c_MyApp
class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	/**
	 * Every grid cell uses 10 floats at index (y*50+x)*10; the playfield is 25x17 cells (x 0..24,
	 * y 0..16), so row stride 50 leaves unused cells past x=24.
	 */
	int m_n=0;
	int m_r=0;
	int m_t=0;
	int m_GameType=0;
	int m_sprtup=0;
	float[] m_sprt=new float[37500];
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;
	float m_J_Rot=.0f;
	float m_J_R=.0f;
	float m_J_G=.0f;
	float m_J_B=.0f;
	float m_J_A=.0f;
	int m_J_Blend=0;
	int m_x=0;
	int m_y=0;
	int m_u=0;
	int m_i=0;
	int m_LevPic=0;
	float[] m_plr=new float[512];
	int m_m=0;
	int m_q=0;
	int m_j=0;
	float[] m_grid=new float[5000000];
	int m_c=0;
	int[] m_CogBag=new int[5120];
	int m_CogUp=0;
	int m_b=0;
	String m_LCred="";
	int m_v=0;
	int m_CogLeft=0;
	/**
	 * Returns the spin a cog of type t_ft would take at (t_fx,t_fy): -1 if every meshing neighbour
	 * has positive slot 3, 1 if every one has negative slot 3, 0 if out of bounds, off solid
	 * ground (slot 0 < 1), rejected by p_Allowed, or with no neighbours or mixed spins. Overwrites
	 * m_x, m_y and m_u.
	 */
	public final int p_Connected(int t_ft,int t_fx,int t_fy)
	{
		int t_fi=0;
		if(!(t_fx>=0 && t_fx<=24) || !(t_fy>=0 && t_fy<=16)){
			return t_fi;
		}
		if(m_grid[(t_fy*50+t_fx)*10+0]<1.0f){
			return t_fi;
		}
		m_x=t_fx;
		m_y=t_fy;
		if(p_Allowed(t_ft,t_fx,t_fy)==0){
			return t_fi;
		}
		int t_fl=0;
		int t_fr=0;
		// Which neighbours mesh depends on the type: type 3 checks type 1 diagonally and type 2
		// orthogonally; type 2 checks type 3 orthogonally and type 2 diagonally; type 1 checks
		// type 3 diagonally and type 1 two cells away. Each bounds test keeps the neighbour inside
		// the 25x17 field.
		if(t_ft==3){
			if(t_fy>0 && t_fx>0){
				m_u=((t_fy-1)*50+t_fx-1)*10;
				if(m_grid[m_u+1]==1.0f){
					if(m_grid[m_u+3]>0.0f){
						t_fr+=1;
					}
					if(m_grid[m_u+3]<0.0f){
						t_fl+=1;
					}
				}
			}
			if(m_y>0 && m_x<24){
				m_u=((m_y-1)*50+m_x+1)*10;
				if(m_grid[m_u+1]==1.0f){
					if(m_grid[m_u+3]>0.0f){
						t_fr+=1;
					}
					if(m_grid[m_u+3]<0.0f){
						t_fl+=1;
					}
				}
			}
			if(m_y<16 && m_x>0){
				m_u=((m_y+1)*50+m_x-1)*10;
				if(m_grid[m_u+1]==1.0f){
					if(m_grid[m_u+3]>0.0f){
						t_fr+=1;
					}
					if(m_grid[m_u+3]<0.0f){
						t_fl+=1;
					}
				}
			}
			if(m_y<16 && m_x<24){
				m_u=((m_y+1)*50+m_x+1)*10;
				if(m_grid[m_u+1]==1.0f){
					if(m_grid[m_u+3]>0.0f){
						t_fr+=1;
					}
					if(m_grid[m_u+3]<0.0f){
						t_fl+=1;
					}
				}
			}
			if(m_y>0){
				m_u=((m_y-1)*50+m_x)*10;
				if(m_grid[m_u+1]==2.0f){
					if(m_grid[m_u+3]>0.0f){
						t_fr+=1;
					}
					if(m_grid[m_u+3]<0.0f){
						t_fl+=1;
					}
				}
			}
			if(m_y<16){
				m_u=((m_y+1)*50+m_x)*10;
				if(m_grid[m_u+1]==2.0f){
					if(m_grid[m_u+3]>0.0f){
						t_fr+=1;
					}
					if(m_grid[m_u+3]<0.0f){
						t_fl+=1;
					}
				}
			}
			if(m_x>0){
				m_u=(m_y*50+m_x-1)*10;
				if(m_grid[m_u+1]==2.0f){
					if(m_grid[m_u+3]>0.0f){
						t_fr+=1;
					}
					if(m_grid[m_u+3]<0.0f){
						t_fl+=1;
					}
				}
			}
			if(m_x<24){
				m_u=(m_y*50+m_x+1)*10;
				if(m_grid[m_u+1]==2.0f){
					if(m_grid[m_u+3]>0.0f){
						t_fr+=1;
					}
					if(m_grid[m_u+3]<0.0f){
						t_fl+=1;
					}
				}
			}
		}
		if(t_ft==2){
			if(m_y>0){
				m_u=((m_y-1)*50+m_x)*10;
				if(m_grid[m_u+1]==3.0f){
					if(m_grid[m_u+3]>0.0f){
						t_fr+=1;
					}
					if(m_grid[m_u+3]<0.0f){
						t_fl+=1;
					}
				}
			}
			if(m_y<16){
				m_u=((m_y+1)*50+m_x)*10;
				if(m_grid[m_u+1]==3.0f){
					if(m_grid[m_u+3]>0.0f){
						t_fr+=1;
					}
					if(m_grid[m_u+3]<0.0f){
						t_fl+=1;
					}
				}
			}
			if(m_x>0){
				m_u=(m_y*50+m_x-1)*10;
				if(m_grid[m_u+1]==3.0f){
					if(m_grid[m_u+3]>0.0f){
						t_fr+=1;
					}
					if(m_grid[m_u+3]<0.0f){
						t_fl+=1;
					}
				}
			}
			if(m_x<24){
				m_u=(m_y*50+m_x+1)*10;
				if(m_grid[m_u+1]==3.0f){
					if(m_grid[m_u+3]>0.0f){
						t_fr+=1;
					}
					if(m_grid[m_u+3]<0.0f){
						t_fl+=1;
					}
				}
			}
			if(m_y>0 && m_x>0){
				m_u=((m_y-1)*50+m_x-1)*10;
				if(m_grid[m_u+1]==2.0f){
					if(m_grid[m_u+3]>0.0f){
						t_fr+=1;
					}
					if(m_grid[m_u+3]<0.0f){
						t_fl+=1;
					}
				}
			}
			if(m_y>0 && m_x<24){
				m_u=((m_y-1)*50+m_x+1)*10;
				if(m_grid[m_u+1]==2.0f){
					if(m_grid[m_u+3]>0.0f){
						t_fr+=1;
					}
					if(m_grid[m_u+3]<0.0f){
						t_fl+=1;
					}
				}
			}
			if(m_y<16 && m_x>0){
				m_u=((m_y+1)*50+m_x-1)*10;
				if(m_grid[m_u+1]==2.0f){
					if(m_grid[m_u+3]>0.0f){
						t_fr+=1;
					}
					if(m_grid[m_u+3]<0.0f){
						t_fl+=1;
					}
				}
			}
			if(m_y<16 && m_x<24){
				m_u=((m_y+1)*50+m_x+1)*10;
				if(m_grid[m_u+1]==2.0f){
					if(m_grid[m_u+3]>0.0f){
						t_fr+=1;
					}
					if(m_grid[m_u+3]<0.0f){
						t_fl+=1;
					}
				}
			}
		}
		if(t_ft==1){
			if(m_y>0 && m_x>0){
				m_u=((m_y-1)*50+m_x-1)*10;
				if(m_grid[m_u+1]==3.0f){
					if(m_grid[m_u+3]>0.0f){
						t_fr+=1;
					}
					if(m_grid[m_u+3]<0.0f){
						t_fl+=1;
					}
				}
			}
			if(m_y>0 && m_x<24){
				m_u=((m_y-1)*50+m_x+1)*10;
				if(m_grid[m_u+1]==3.0f){
					if(m_grid[m_u+3]>0.0f){
						t_fr+=1;
					}
					if(m_grid[m_u+3]<0.0f){
						t_fl+=1;
					}
				}
			}
			if(m_y<16 && m_x>0){
				m_u=((m_y+1)*50+m_x-1)*10;
				if(m_grid[m_u+1]==3.0f){
					if(m_grid[m_u+3]>0.0f){
						t_fr+=1;
					}
					if(m_grid[m_u+3]<0.0f){
						t_fl+=1;
					}
				}
			}
			if(m_y<16 && m_x<24){
				m_u=((m_y+1)*50+m_x+1)*10;
				if(m_grid[m_u+1]==3.0f){
					if(m_grid[m_u+3]>0.0f){
						t_fr+=1;
					}
					if(m_grid[m_u+3]<0.0f){
						t_fl+=1;
					}
				}
			}
			if(m_y>1){
				m_u=((m_y-2)*50+m_x)*10;
				if(m_grid[m_u+1]==1.0f){
					if(m_grid[m_u+3]>0.0f){
						t_fr+=1;
					}
					if(m_grid[m_u+3]<0.0f){
						t_fl+=1;
					}
				}
			}
			if(m_y<15){
				m_u=((m_y+2)*50+m_x)*10;
				if(m_grid[m_u+1]==1.0f){
					if(m_grid[m_u+3]>0.0f){
						t_fr+=1;
					}
					if(m_grid[m_u+3]<0.0f){
						t_fl+=1;
					}
				}
			}
			if(m_x>1){
				m_u=(m_y*50+m_x-2)*10;
				if(m_grid[m_u+1]==1.0f){
					if(m_grid[m_u+3]>0.0f){
						t_fr+=1;
					}
					if(m_grid[m_u+3]<0.0f){
						t_fl+=1;
					}
				}
			}
			if(m_x<23){
				m_u=(m_y*50+m_x+2)*10;
				if(m_grid[m_u+1]==1.0f){
					if(m_grid[m_u+3]>0.0f){
						t_fr+=1;
					}
					if(m_grid[m_u+3]<0.0f){
						t_fl+=1;
					}
				}
			}
		}
		// Mixed neighbour spins would jam, so the result stays 0 just as with no neighbours.
		if(t_fr>0 && t_fl>0){
			t_fi=0;
		}
		if(t_fr>0 && t_fl==0){
			t_fi=-1;
		}
		if(t_fl>0 && t_fr==0){
			t_fi=1;
		}
		return t_fi;
	}
	/**
	 * Expands run-length text: a letter gives the count (A..Z = 1..26, a..z = 27..52) and the next
	 * character is repeated that many times. Any character outside 'A'..'z' is skipped. Example:
	 * "C1B0" gives "11100". A letter as the last character reads past the end, and an empty string
	 * throws on the first charAt.
	 */
	public final String p_JuNKrunch(String t_ftxt)
	{
		String t_fout="";
		int t_fn=0;
		int t_ff=0;
		do{
			int t_fd=0;
			int t_fc=t_ftxt.charAt(t_fn);
			int t_fs=t_fc-64;
			if(t_fc>90){
				t_fs=t_fc-70;
			}
			if(t_fc<65 || t_fc>122){
				t_fd=1;
			}
			if(t_fd==0){
				t_fn+=1;
				String t_ftxt2=String.valueOf((char)t_ftxt.charAt(t_fn));
				for(int t_fm=1;t_fm<=t_fs;t_fm=t_fm+1){
					t_fout=t_fout+t_ftxt2;
				}
			}
			t_fn+=1;
			if(t_fn>=t_ftxt.length()){
				t_ff=1;
			}
		}while(!(t_ff==1));
		return t_fout;
	}
	/**
	 * Places a fixed cog; t_fc == 1 marks the player's start cell and sets its spin to 1. Every
	 * call also appends the type to m_CogBag.
	 */
	public final int p_Force(int t_fx,int t_fy,int t_ft,int t_fc)
	{
		m_i=(t_fy*50+t_fx)*10;
		m_grid[m_i+1]=(float)t_ft;
		m_grid[m_i+7]=(float)t_fc;
		if(t_fc==1){
			m_grid[m_i+3]=1.0f;
			m_plr[1]=(float)t_fx;
			m_plr[2]=(float)t_fy;
		}
		m_CogBag[m_CogUp]=t_ft;
		m_CogUp+=1;
		return 0;
	}
	/**
	 * Builds a level from the level text plus seeded random cog placement. It retries with the
	 * same level text until more than 10 cogs connect, so a map with too little solid ground can
	 * loop without end.
	 */
	public final int p_GetLevel(int t_flev,int t_fset)
	{
		m_plr[20]=15000.0f;
		m_plr[25]=15000.0f;
		m_plr[26]=15000.0f;
		m_plr[33]=3.0f;
		m_plr[35]=60.0f;
		m_plr[36]=3.0f;
		m_mdis=1;
		int t_cogs=0;
		int t_cogaim=50;
		if(m_GameType==113){
			t_cogaim=10;
		}
		m_m=0;
		do{
			// Fill the whole bag with random types first. Placement below overwrites only the
			// front part.
			m_CogBag[m_m]=p_Rand(1.0f,3.0f);
			m_m+=1;
		}while(!(m_m>5000));
		// Seeding from the set and game type makes the same level come out identical every time.
		p_SeedRnd(t_fset*7+m_GameType*3717);
		int t_luse=m_LevPic;
		do{
			String t_LevDat=p_JuNKrunch(bb_GetLevels.g_GetLevDat(t_luse,0));
			m_LCred=bb_GetLevels.g_GetLevDat(t_luse,1);
			m_CogUp=0;
			m_x=0;
			do{
				m_y=0;
				do{
					m_i=(m_y*50+m_x)*10;
					m_n=0;
					do{
						m_grid[m_i+m_n]=0.0f;
						m_n+=1;
					}while(!(m_n>9));
					m_grid[m_i+0]=0.0f;
					// Level text is read row-major with 25 characters per row; '1' marks solid
					// ground. It must hold at least 425 characters after expansion.
					if(t_LevDat.charAt(m_y*25+m_x)==49){
						m_grid[m_i+0]=1.0f;
					}
					m_grid[m_i+1]=0.0f;
					m_grid[m_i+7]=0.0f;
					m_y+=1;
				}while(!(m_y>16));
				m_x+=1;
			}while(!(m_x>24));
			if(m_GameType!=113){
				m_n=0;
				do{
					m_v=0;
					do{
						m_v+=1;
						m_x=p_Rand(0.0f,24.0f);
						m_y=p_Rand(0.0f,16.0f);
						m_t=p_Rand(1.0f,3.0f);
						if(m_n==0){
							// The first cog must sit on solid ground, because p_Connected rejects
							// any cell that lacks it.
							do{
								m_x=p_Rand(0.0f,24.0f);
								m_y=p_Rand(0.0f,16.0f);
							}while(!(m_grid[(m_y*50+m_x)*10+0]==1.0f));
						}
						m_i=(m_y*50+m_x)*10;
						if(m_n==0){
							m_grid[m_i+1]=(float)m_t;
							m_grid[m_i+7]=1.0f;
							m_grid[m_i+3]=1.0f;
							if(bb_random.g_Rnd2(0.0f,10.0f)<5.0f){
								m_grid[m_i+3]=-1.0f;
							}
							// Setting m_v past 1500 ends the retry loop at once; otherwise each
							// cog gets up to 1500 placement tries.
							m_v=2000;
							m_plr[55]=(float)m_x;
							m_plr[56]=(float)m_y;
							m_plr[1]=(float)m_x;
							m_plr[2]=(float)m_y;
						}
						if(m_n>0){
							m_c=p_Connected(m_t,m_x,m_y);
							if(m_c==1 || m_c==-1){
								m_CogBag[m_CogUp]=m_t;
								m_CogUp+=1;
								t_cogs+=1;
								m_grid[m_i+1]=(float)m_t;
								m_grid[m_i+3]=(float)m_c;
								m_grid[m_i+5]=(float)t_cogs;
								m_v=2000;
							}
						}
					}while(!(m_v>1500));
					m_n+=1;
				}while(!(m_n>t_cogaim));
			}
			if(m_GameType==113){
				p_Force(9,9,2,1);
				p_Force(9,8,1,0);
				p_Force(8,11,1,0);
				p_Force(9,7,2,0);
				p_Force(8,10,2,0);
				p_Force(11,12,1,0);
				p_Force(8,7,2,0);
				p_Force(9,12,1,3);
				p_Force(9,6,3,3);
				p_Force(8,5,1,3);
				p_Force(6,5,1,3);
				t_cogs=11;
			}
		}while(!(t_cogs>10));
		m_t=3;
		m_j=24;
		// More placed cogs mean more slot-7 == 3 markers (m_t+1 of them) and a wider window m_j of
		// recent cogs they may land on. Game type 113 gets none.
		if(t_cogs<30){
			m_t=2;
			m_j=12;
		}
		if(t_cogs<20){
			m_t=0;
			m_j=4;
		}
		if(m_GameType==113){
			m_t=-1;
		}
		m_m=0;
		while(m_m<=m_t){
			m_q=0;
			do{
				if(m_q<1500){
					m_q+=1;
				}
				m_x=p_Rand(0.0f,24.0f);
				m_y=p_Rand(0.0f,16.0f);
				m_i=(m_y*50+m_x)*10;
				m_u=1;
				// For the first 1000 tries, keep markers out of the 5x5 area around the start
				// cell, then drop that rule.
				if(bb_math.g_Abs2((float)m_x-m_plr[55])<3.0f && bb_math.g_Abs2((float)m_y-m_plr[56])<3.0f && m_q<1000){
					m_u=0;
				}
			}while(!(m_grid[m_i+5]>(float)(t_cogs-m_j) && m_grid[m_i+1]>0.0f && m_grid[m_i+7]==0.0f && m_u==1));
			m_grid[m_i+7]=3.0f;
			m_m+=1;
		}
		m_plr[50]=(float)t_cogs;
		m_n=m_CogUp+1;
		while(m_n<=5000){
			// m_CogLeft here still holds the value from the previous call (0 on the first), so on
			// the first call every slot is filled from m_CogBag[0].
			m_CogBag[m_n]=m_CogBag[(int)(float)Math.floor(bb_random.g_Rnd2(0.0f,(float)m_CogLeft))];
			m_n+=1;
		}
		// Rounds the bag count up to the next multiple of 5 above it; for example, 23 gives 25 and
		// 25 gives 30.
		m_CogLeft=(m_CogUp/5+1)*5;
		m_x=0;
		do{
			m_y=0;
			do{
				m_i=(m_y*50+m_x)*10;
				// Cells that are not fixed keep their cog type in slot 9 and are cleared, so the
				// player has to refill them from the bag.
				if(m_grid[m_i+7]==0.0f){
					m_grid[m_i+9]=m_grid[m_i+1];
					m_grid[m_i+1]=0.0f;
				}
				m_y+=1;
			}while(!(m_y>16));
			m_x+=1;
		}while(!(m_x>24));
		m_n=0;
		while(m_n<=m_CogLeft){
			// Shuffle only within blocks of 5 (n/5 is integer division), so each run of 5 draws
			// keeps the same mix of types.
			m_b=(int)((float)Math.floor((float)(m_n/5))*5.0f);
			m_t=m_b+4;
			m_r=p_Rand((float)m_b,(float)m_t);
			m_t=m_CogBag[m_n];
			m_CogBag[m_n]=m_CogBag[m_r];
			m_CogBag[m_r]=m_t;
			m_n+=1;
		}
		if(m_GameType==113){
			m_CogBag[0]=3;
			m_CogBag[1]=3;
			m_CogBag[2]=2;
			m_CogBag[3]=2;
			m_CogBag[4]=1;
			m_CogBag[5]=1;
		}
		m_CogUp=0;
		return 0;
	}
	public final int p_Alpha(float t_fa)
	{
		m_J_A=t_fa;
		return 0;
	}
	public final int p_Touch(float t_fx,float t_fy,float t_fw,float t_fh)
	{
		p_Rect(t_fx,t_fy,t_fw,t_fh);
		int t_fo=0;
		int t_fn=0;
		do{
			// The hit area is widened by 6 on the top and left and by 12 on the bottom and right.
			if((m_td[t_fn]!=0) && (m_tx[t_fn]>t_fx-6.0f) && (m_ty[t_fn]>t_fy-6.0f) && (m_tx[t_fn]<(t_fx+t_fw)+12.0f) && (m_ty[t_fn]<(t_fy+t_fh)+12.0f)){
				t_fo=1;
			}
			t_fn+=1;
		}while(!(t_fn>9));
		return t_fo;
	}
	public final int p_Line(float t_fx,float t_fy,float t_fw,float t_fh)
	{
		// Each entry takes 15 floats; the cap keeps sprtup+14 within the 37500-float buffer. Lines
		// past the cap are silently dropped.
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=-3715.0f;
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
			m_sprt[m_sprtup+13]=(float)m_J_Blend;
			m_sprtup+=15;
		}
		return 0;
	}
	public final int p_SetRot(float t_fr)
	{
		// The angle is stored negated and is read when each entry is queued.
		m_J_Rot=-t_fr;
		return 0;
	}
}
