package com.RenveRex.Geartography;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	
	float m_aimx=0.0f;
	float m_aimy=0.0f;
	float m_scrx=0.0f;
	float m_scry=0.0f;
	int m_n=0;
	int m_s=0;
	int m_t=0;
	int m_KeyPadMouse=0;
	int m_GameType=0;
	int m_a=0;
	int m_e=0;
	int m_ScreenshotMode=0;
	int m_mx=0;
	int m_my=0;
	int m_mdAll=0;
	int m_mdis=0;
	float m_bgraim=0.0f;
	float m_bggaim=0.0f;
	float m_bgbaim=0.0f;
	float m_J_Rot=0.0f;
	float m_J_A=0.0f;
	int m_x=0;
	int m_y=0;
	float m_dx=0.0f;
	float m_dy=0.0f;
	int m_u=0;
	int m_f=0;
	int m_i=0;
	int m_p=0;
	float[] m_plr = new float[512];
	int m_EndReason=0;
	float m_ControlX=0.0f;
	float m_ControlY=0.0f;
	int m_q=0;
	int m_k=0;
	int m_j=0;
	float[] m_grid = new float[5000000];
	int m_c=0;
	int[] m_CogBag = new int[5120];
	int m_CogUp=0;
	int m_b=0;
	int m_d=0;
	int m_EndofGame=0;
	int m_onlyX=0;
	int m_onlyY=0;
	String m_LCred="";
	int m_CogLeft=0;
	
	public final int p_Game(){

		p_DoBG(-123,-123,-123,-123.0f);	//Draw background
		
		// Each frame the scroll closes an eighth of the remaining gap: a gap of 80 becomes 70,
		// then 61.25, so it eases in and never overshoots.
		m_dx=(m_scrx-m_aimx)/8.0f;m_dy=(m_scry-m_aimy)/8.0f;m_scrx=m_scrx-m_dx;m_scry=m_scry-m_dy;	//Scroll bg

		//analogue
		p_AnalogueControl();
		p_ResetDraw();
	
		//Zoom
		float t_fz=1.0f;
		float t_fgap=15.0f;float t_cx=0.0f;float t_cy=0.0f;
		// The 25 by 17 grid at a 15 pixel gap is 375 by 255 pixels. It is right-aligned with a 32
		// pixel margin and vertically centred, leaving the left side for the HUD.
		if (m_ScreenshotMode==0){t_cx=(bb_.g_jscrw-25.0f*t_fgap*t_fz)-32.0f;
		t_cy=((bb_.g_jscrh-17.0f*t_fgap*t_fz)/2.0f);}
		if (m_ScreenshotMode==1){t_cx=(bb_.g_jscrw-25.0f*t_fgap*t_fz)/2.0f;t_cy=((bb_.g_jscrh-17.0f*t_fgap*t_fz)/2.0f);}
		
		//Hint visibility
		int t_BeatLevel=1;int t_miy=0;int t_mix=-1;m_q=100;if (bb_input.g_KeyDown(81)!=0){m_q=0;}
		if (m_plr[35]>0){m_q=0;m_plr[35]=m_plr[35]-1;}
		m_k=0;m_j=0;m_p=0;
		// As the peek timer runs down, m_p widens the random range, so hints flicker out. Below 10
		// frames a hint shows with a chance of about 5 in 30.
		if (m_plr[35]<50){m_p=5;}
		if (m_plr[35]<40){m_p=10;}
		if (m_plr[35]<30){m_p=15;}
		if (m_plr[35]<20){m_p=20;}
		if (m_plr[35]<10){m_p=30;}
		

		//DRAW COGS
		p_SetSize(t_fz,-3717.0f);
		for(m_x=0;m_x<=24;m_x=m_x+1){
			for(m_y=0;m_y<=16;m_y=m_y+1){
	
				// The row stride is 50 although only columns 0 to 24 are used, so cell (x,y)
				// starts at (y*50+x)*10. Slot 1 is cog size, 2 connection count, 3 spin direction,
				// 4 jammed flag, 7 cell type, 8 last frame's connection count and 9 hint size.
				m_i=(m_y*50+m_x)*10;	//All grid data is held in an array called 'grid'. Each cell, or grid slot, has 10 elements of data.
				
				//Draw grid as dots
				float t_r2=((m_x+m_y))*8.0f;	//Rotation offset from position within grid
				m_dx=(float)(m_x)*t_fgap*t_fz+t_cx;	//Calculate x position of cell onscreen
				m_dy=(float)(m_y)*t_fgap*t_fz+t_cy;	//Calculate y position of cell onscreen
				if (bb_math.g_Abs2((float)(m_mx)-m_dx)<t_fz*t_fgap/2 && bb_math.g_Abs2((float)(m_my)-m_dy)<t_fz*t_fgap/2){t_mix=m_x;t_miy=m_y;}	//Check for mouse hits
				m_J_A=0.25f;
				p_Rect(m_dx-1,m_dy-1,2,2);	//Draw dot
				
				m_c=(int)(m_grid[m_i+7]%8.0f);if (m_c<0){m_c+=8;}	//Set the type of cog
			
				// A target that is still unpowered drops the result from 1 to 0. The t_BeatLevel>0
				// check stops this from lifting an earlier jam (-1) back to 0.
				if (m_c==3 && m_grid[m_i+2]==0 && t_BeatLevel>0){t_BeatLevel=0;}	//Stop 'beat level' if there is a disconnected cog
				if (m_grid[m_i+4]>0){t_BeatLevel=-1;}	//A jammed cog means the level is NOT beat
				
				// Slot 8 still holds last frame's count at this point, so this fires only on the
				// frame a target goes from 0 to connected. It must run before the backup on the
				// next line.
				if (m_grid[m_i+2]!=0 && m_grid[m_i+8]==0 && m_grid[m_i+7]==3){m_k=1;}	//A target cog has just been connected
		
				m_grid[m_i+8]=m_grid[m_i+2];//Backup the current connection count
				
				if (m_grid[m_i]==1){m_J_A=0.75f;m_J_Rot=0.0f;p_DrawImg(m_c,m_dx,m_dy,3);}	//Draw cell marker
				
				//Draw cog
				if (m_grid[m_i+1]>0){
					m_J_A=1.0f;m_J_Rot=0.0f;	//Reset rotation
					// Spin speed scales with direction times size, and t_r2 offsets the phase of
					// neighbouring cells.
					if (m_grid[m_i+2]>0 && m_grid[m_i+4]==0){m_J_Rot=(float)((bb_app.g_Millisecs()/20+t_r2))*(m_grid[m_i+3]*m_grid[m_i+1]);}	//rotate 
					if (m_grid[m_i+4]==1){m_J_Rot=bb_random.g_Rnd2(-3,3)*m_grid[m_i+1];}	//jitter if jammed
					p_DrawImg(m_c,m_dx,m_dy,m_grid[m_i+1]-1);	//DRAW SPRITE
				}
				
				//Draw hint
				if (m_grid[m_i+9]>m_q && (m_plr[35]>60 || bb_random.g_Rnd2(0,m_p)<5)){
					m_J_A=0.45f;m_J_Rot=0.0f;	//Reset rotation
					if (m_grid[m_i+2]>0 && m_grid[m_i+4]==0){m_J_Rot=(float)((bb_app.g_Millisecs()/20+t_r2))*(m_grid[m_i+3]*m_grid[m_i+1]);}	//rotate 
					if (m_grid[m_i+4]==1){m_J_Rot=bb_random.g_Rnd2(-3,3)*m_grid[m_i+1];m_j=1;}	//jitter if jammed
					p_DrawImg(m_c,m_dx,m_dy,m_grid[m_i+9]-1);	//DRAW SPRITE
				}

				//Reset connection
				m_grid[m_i+4]=0;
				
				//Reset stats if not a lever
				if (m_grid[m_i+7]!=1){m_grid[m_i+2]=0;m_grid[m_i+3]=0;}
				
				//Force lever connections
				if (m_grid[m_i+7]==1){m_grid[m_i+2]=10;}	//Lever needs 'big' connection count to stay connected.
				
			}
		}

		//Jam and connection sounds
		if (t_BeatLevel==-1 && m_plr[54]==0){p_PlaySFX(8,1.0f,1.0f,0.0f);m_plr[54]=1;}
		if (t_BeatLevel>-1){m_plr[54]=0;}
		if (t_BeatLevel==-1 && bb_random.g_Rnd2(0,20)<2){p_PlaySFX(7,bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);}
		if (m_k==1){p_PlaySFX(4,bb_random.g_Rnd2(0.8f,1.2f),1.0f,0.0f);}
		
		//Background colour
		m_bgraim=0.0f;m_bggaim=0.0f;m_bgbaim=40.0f;
		if (t_BeatLevel==1){m_bgraim=50.0f;m_bggaim=60.0f;m_bgbaim=30.0f;}
		if (t_BeatLevel==-1){m_bgraim=90.0f;m_bggaim=0.0f;m_bgbaim=0.0f;}
	
		// _________________________________________________________________ TEST COG _________________________________________________________________ //
		for(int t_chk=0;t_chk<=7;t_chk=t_chk+1){
			for(int t_ux=0;t_ux<=24;t_ux=t_ux+1){
				for(int t_uy=0;t_uy<=16;t_uy=t_uy+1){	//Eight passes in alternating scan directions let motion spread across the grid
			
					m_x=(t_ux);m_y=(t_uy);
					if (t_chk==1 || t_chk==5){m_x=t_ux;m_y=16-t_uy;}
					if (t_chk==2 || t_chk==6){m_x=24-t_ux;m_y=t_uy;}
					if (t_chk==3 || t_chk==7){m_x=24-t_ux;m_y=16-t_uy;}
						
					m_i=(m_y*50+m_x)*10;	//All grid data is held in an array called 'grid'. Each cell, or grid slot, has 10 elements of data.
					
					//Cog propagation ____________________________________
					if (m_grid[m_i+7]!=1){	//Levers have no effect on other cogs
						// Size 3 meshes with size 1 cogs on the diagonals and with size 2 cogs
						// orthogonally. It takes the opposite direction of any powered neighbour.
						// A neighbour already spinning the same way jams it, and a jam also
						// spreads from a jammed neighbour.
						if (m_grid[m_i+1]==3){
							//Top Left
							if (m_y>0 && m_x>0){m_u=((m_y-1)*50+m_x-1)*10;
								if (m_grid[m_u+1]==1 && m_grid[m_u+2]>0){
									if (m_grid[m_i+3]==0 || m_grid[m_i+3]==-m_grid[m_u+3]){m_grid[m_i+2]=m_grid[m_i+2]+1;m_grid[m_i+3]=-m_grid[m_u+3];}
									if (m_grid[m_i+3]==m_grid[m_u+3]){m_grid[m_i+3]=0;m_grid[m_i+4]=1;}	//COLLISION
									if (m_grid[m_u+4]==1){m_grid[m_i+4]=1;}
								}
							}
							//Top Right
							if (m_y>0 && m_x<24){m_u=((m_y-1)*50+m_x+1)*10;
								if (m_grid[m_u+1]==1 && m_grid[m_u+2]>0){
									if (m_grid[m_i+3]==0 || m_grid[m_i+3]==-m_grid[m_u+3]){m_grid[m_i+2]=m_grid[m_i+2]+1;m_grid[m_i+3]=-m_grid[m_u+3];}
									if (m_grid[m_i+3]==m_grid[m_u+3]){m_grid[m_i+3]=0;m_grid[m_i+4]=1;}
									if (m_grid[m_u+4]==1){m_grid[m_i+4]=1;}
								}
							}
							//Bottom Left
							if (m_y<16 && m_x>0){m_u=((m_y+1)*50+m_x-1)*10;
								if (m_grid[m_u+1]==1 && m_grid[m_u+2]>0){
									if (m_grid[m_i+3]==0 || m_grid[m_i+3]==-m_grid[m_u+3]){m_grid[m_i+2]=m_grid[m_i+2]+1;m_grid[m_i+3]=-m_grid[m_u+3];}
									if (m_grid[m_i+3]==m_grid[m_u+3]){m_grid[m_i+3]=0;m_grid[m_i+4]=1;}
									if (m_grid[m_u+4]==1){m_grid[m_i+4]=1;}
								}
							}
							//Bottom Right
							if (m_y<16 && m_x<24){m_u=((m_y+1)*50+m_x+1)*10;
								if (m_grid[m_u+1]==1 && m_grid[m_u+2]>0){
									if (m_grid[m_i+3]==0 || m_grid[m_i+3]==-m_grid[m_u+3]){m_grid[m_i+2]=m_grid[m_i+2]+1;m_grid[m_i+3]=-m_grid[m_u+3];}
									if (m_grid[m_i+3]==m_grid[m_u+3]){m_grid[m_i+3]=0;m_grid[m_i+4]=1;}
									if (m_grid[m_u+4]==1){m_grid[m_i+4]=1;}
								}
							}
							//Up
							if (m_y>0){m_u=((m_y-1)*50+m_x)*10;
								if (m_grid[m_u+1]==2 && m_grid[m_u+2]>0){
									if (m_grid[m_i+3]==0 || m_grid[m_i+3]==-m_grid[m_u+3]){m_grid[m_i+2]=m_grid[m_i+2]+1;m_grid[m_i+3]=-m_grid[m_u+3];}
									if (m_grid[m_i+3]==m_grid[m_u+3]){m_grid[m_i+3]=0;m_grid[m_i+4]=1;}
									if (m_grid[m_u+4]==1){m_grid[m_i+4]=1;}
								}
							}
							//Down
							if (m_y<16){m_u=((m_y+1)*50+m_x)*10;
								if (m_grid[m_u+1]==2 && m_grid[m_u+2]>0){
									if (m_grid[m_i+3]==0 || m_grid[m_i+3]==-m_grid[m_u+3]){m_grid[m_i+2]=m_grid[m_i+2]+1;m_grid[m_i+3]=-m_grid[m_u+3];}
									if (m_grid[m_i+3]==m_grid[m_u+3]){m_grid[m_i+3]=0;m_grid[m_i+4]=1;}
									if (m_grid[m_u+4]==1){m_grid[m_i+4]=1;}
								}
							}
							//Left
							if (m_x>0){m_u=(m_y*50+m_x-1)*10;
								if (m_grid[m_u+1]==2 && m_grid[m_u+2]>0){
									if (m_grid[m_i+3]==0 || m_grid[m_i+3]==-m_grid[m_u+3]){m_grid[m_i+2]=m_grid[m_i+2]+1;m_grid[m_i+3]=-m_grid[m_u+3];}
									if (m_grid[m_i+3]==m_grid[m_u+3]){m_grid[m_i+3]=0;m_grid[m_i+4]=1;}
									if (m_grid[m_u+4]==1){m_grid[m_i+4]=1;}
								}
							}
							//Right
							if (m_x<24){m_u=(m_y*50+m_x+1)*10;
								if (m_grid[m_u+1]==2 && m_grid[m_u+2]>0){
									if (m_grid[m_i+3]==0 || m_grid[m_i+3]==-m_grid[m_u+3]){m_grid[m_i+2]=m_grid[m_i+2]+1;m_grid[m_i+3]=-m_grid[m_u+3];}
									if (m_grid[m_i+3]==m_grid[m_u+3]){m_grid[m_i+3]=0;m_grid[m_i+4]=1;}
									if (m_grid[m_u+4]==1){m_grid[m_i+4]=1;}
								}
							}
						}
				
						// Size 2 meshes with size 3 cogs orthogonally and with other size 2 cogs
						// on the diagonals.
						if (m_grid[m_i+1]==2){
							//Up
							if (m_y>0){m_u=((m_y-1)*50+m_x)*10;
								if (m_grid[m_u+1]==3 && m_grid[m_u+2]>0){
									if (m_grid[m_i+3]==0 || m_grid[m_i+3]==-m_grid[m_u+3]){m_grid[m_i+2]=m_grid[m_i+2]+1;m_grid[m_i+3]=-m_grid[m_u+3];}
									if (m_grid[m_i+3]==m_grid[m_u+3]){m_grid[m_i+3]=0;m_grid[m_i+4]=1;}
									if (m_grid[m_u+4]==1){m_grid[m_i+4]=1;}
								}
							}
							//Down
							if (m_y<16){m_u=((m_y+1)*50+m_x)*10;
								if (m_grid[m_u+1]==3 && m_grid[m_u+2]>0){
									if (m_grid[m_i+3]==0 || m_grid[m_i+3]==-m_grid[m_u+3]){m_grid[m_i+2]=m_grid[m_i+2]+1;m_grid[m_i+3]=-m_grid[m_u+3];}
									if (m_grid[m_i+3]==m_grid[m_u+3]){m_grid[m_i+3]=0;m_grid[m_i+4]=1;}
									if (m_grid[m_u+4]==1){m_grid[m_i+4]=1;}
								}
							}
							//Left
							if (m_x>0){m_u=(m_y*50+m_x-1)*10;
								if (m_grid[m_u+1]==3 && m_grid[m_u+2]>0){
									if (m_grid[m_i+3]==0 || m_grid[m_i+3]==-m_grid[m_u+3]){m_grid[m_i+2]=m_grid[m_i+2]+1;m_grid[m_i+3]=-m_grid[m_u+3];}
									if (m_grid[m_i+3]==m_grid[m_u+3]){m_grid[m_i+3]=0;m_grid[m_i+4]=1;}
									if (m_grid[m_u+4]==1){m_grid[m_i+4]=1;}
								}
							}
							//Right
							if (m_x<24){m_u=(m_y*50+m_x+1)*10;
								if (m_grid[m_u+1]==3 && m_grid[m_u+2]>0){
									if (m_grid[m_i+3]==0 || m_grid[m_i+3]==-m_grid[m_u+3]){m_grid[m_i+2]=m_grid[m_i+2]+1;m_grid[m_i+3]=-m_grid[m_u+3];}
									if (m_grid[m_i+3]==m_grid[m_u+3]){m_grid[m_i+3]=0;m_grid[m_i+4]=1;}
									if (m_grid[m_u+4]==1){m_grid[m_i+4]=1;}
								}
							}
							//Top Left
							if (m_y>0 && m_x>0){m_u=((m_y-1)*50+m_x-1)*10;
								if (m_grid[m_u+1]==2 && m_grid[m_u+2]>0){
									if (m_grid[m_i+3]==0 || m_grid[m_i+3]==-m_grid[m_u+3]){m_grid[m_i+2]=m_grid[m_i+2]+1;m_grid[m_i+3]=-m_grid[m_u+3];}
									if (m_grid[m_i+3]==m_grid[m_u+3]){m_grid[m_i+3]=0;m_grid[m_i+4]=1;}
									if (m_grid[m_u+4]==1){m_grid[m_i+4]=1;}
								}
							}
							//Top Right
							if (m_y>0 && m_x<24){m_u=((m_y-1)*50+m_x+1)*10;
								if (m_grid[m_u+1]==2 && m_grid[m_u+2]>0){
									if (m_grid[m_i+3]==0 || m_grid[m_i+3]==-m_grid[m_u+3]){m_grid[m_i+2]=m_grid[m_i+2]+1;m_grid[m_i+3]=-m_grid[m_u+3];}
									if (m_grid[m_i+3]==m_grid[m_u+3]){m_grid[m_i+3]=0;m_grid[m_i+4]=1;}
									if (m_grid[m_u+4]==1){m_grid[m_i+4]=1;}
								}
							}
							//Bottom Left
							if (m_y<16 && m_x>0){m_u=((m_y+1)*50+m_x-1)*10;
								if (m_grid[m_u+1]==2 && m_grid[m_u+2]>0){
									if (m_grid[m_i+3]==0 || m_grid[m_i+3]==-m_grid[m_u+3]){m_grid[m_i+2]=m_grid[m_i+2]+1;m_grid[m_i+3]=-m_grid[m_u+3];}
									if (m_grid[m_i+3]==m_grid[m_u+3]){m_grid[m_i+3]=0;m_grid[m_i+4]=1;}
									if (m_grid[m_u+4]==1){m_grid[m_i+4]=1;}
								}
							}
							//Bottom Right
							if (m_y<16 && m_x<24){m_u=((m_y+1)*50+m_x+1)*10;
								if (m_grid[m_u+1]==2 && m_grid[m_u+2]>0){
									if (m_grid[m_i+3]==0 || m_grid[m_i+3]==-m_grid[m_u+3]){m_grid[m_i+2]=m_grid[m_i+2]+1;m_grid[m_i+3]=-m_grid[m_u+3];}
									if (m_grid[m_i+3]==m_grid[m_u+3]){m_grid[m_i+3]=0;m_grid[m_i+4]=1;}
									if (m_grid[m_u+4]==1){m_grid[m_i+4]=1;}
								}
							}
						}
						
						// Size 1 meshes with size 3 cogs on the diagonals and with size 1 cogs two
						// cells away orthogonally, hence the m_y>1 and m_x<23 bounds.
						if (m_grid[m_i+1]==1){
							//Top Left
							if (m_y>0 && m_x>0){m_u=((m_y-1)*50+m_x-1)*10;
								if (m_grid[m_u+1]==3 && m_grid[m_u+2]>0){
									if (m_grid[m_i+3]==0 || m_grid[m_i+3]==-m_grid[m_u+3]){m_grid[m_i+2]=m_grid[m_i+2]+1;m_grid[m_i+3]=-m_grid[m_u+3];}
									if (m_grid[m_i+3]==m_grid[m_u+3]){m_grid[m_i+3]=0;m_grid[m_i+4]=1;}
									if (m_grid[m_u+4]==1){m_grid[m_i+4]=1;}
								}
							}
							//Top Right
							if (m_y>0 && m_x<24){m_u=((m_y-1)*50+m_x+1)*10;
								if (m_grid[m_u+1]==3 && m_grid[m_u+2]>0){
									if (m_grid[m_i+3]==0 || m_grid[m_i+3]==-m_grid[m_u+3]){m_grid[m_i+2]=m_grid[m_i+2]+1;m_grid[m_i+3]=-m_grid[m_u+3];}
									if (m_grid[m_i+3]==m_grid[m_u+3]){m_grid[m_i+3]=0;m_grid[m_i+4]=1;}
									if (m_grid[m_u+4]==1){m_grid[m_i+4]=1;}
								}
							}
							//Bottom Left
							if (m_y<16 && m_x>0){m_u=((m_y+1)*50+m_x-1)*10;
								if (m_grid[m_u+1]==3 && m_grid[m_u+2]>0){
									if (m_grid[m_i+3]==0 || m_grid[m_i+3]==-m_grid[m_u+3]){m_grid[m_i+2]=m_grid[m_i+2]+1;m_grid[m_i+3]=-m_grid[m_u+3];}
									if (m_grid[m_i+3]==m_grid[m_u+3]){m_grid[m_i+3]=0;m_grid[m_i+4]=1;}
									if (m_grid[m_u+4]==1){m_grid[m_i+4]=1;}
								}
							}
							//Bottom Right
							if (m_y<16 && m_x<24){m_u=((m_y+1)*50+m_x+1)*10;
								if (m_grid[m_u+1]==3 && m_grid[m_u+2]>0){
									if (m_grid[m_i+3]==0 || m_grid[m_i+3]==-m_grid[m_u+3]){m_grid[m_i+2]=m_grid[m_i+2]+1;m_grid[m_i+3]=-m_grid[m_u+3];}
									if (m_grid[m_i+3]==m_grid[m_u+3]){m_grid[m_i+3]=0;m_grid[m_i+4]=1;}
									if (m_grid[m_u+4]==1){m_grid[m_i+4]=1;}
								}
							}
							//Up
							if (m_y>1){m_u=((m_y-2)*50+m_x)*10;
								if (m_grid[m_u+1]==1 && m_grid[m_u+2]>0){
									if (m_grid[m_i+3]==0 || m_grid[m_i+3]==-m_grid[m_u+3]){m_grid[m_i+2]=m_grid[m_i+2]+1;m_grid[m_i+3]=-m_grid[m_u+3];}
									if (m_grid[m_i+3]==m_grid[m_u+3]){m_grid[m_i+3]=0;m_grid[m_i+4]=1;}
									if (m_grid[m_u+4]==1){m_grid[m_i+4]=1;}
								}
							}
							//Down
							if (m_y<15){m_u=((m_y+2)*50+m_x)*10;
								if (m_grid[m_u+1]==1 && m_grid[m_u+2]>0){
									if (m_grid[m_i+3]==0 || m_grid[m_i+3]==-m_grid[m_u+3]){m_grid[m_i+2]=m_grid[m_i+2]+1;m_grid[m_i+3]=-m_grid[m_u+3];}
									if (m_grid[m_i+3]==m_grid[m_u+3]){m_grid[m_i+3]=0;m_grid[m_i+4]=1;}
									if (m_grid[m_u+4]==1){m_grid[m_i+4]=1;}
								}
							}
							//Left
							if (m_x>1){m_u=(m_y*50+m_x-2)*10;
								if (m_grid[m_u+1]==1 && m_grid[m_u+2]>0){
									if (m_grid[m_i+3]==0 || m_grid[m_i+3]==-m_grid[m_u+3]){m_grid[m_i+2]=m_grid[m_i+2]+1;m_grid[m_i+3]=-m_grid[m_u+3];}
									if (m_grid[m_i+3]==m_grid[m_u+3]){m_grid[m_i+2]=0;m_grid[m_i+3]=0;m_grid[m_i+4]=1;}
									if (m_grid[m_u+4]==1){m_grid[m_i+4]=1;}
								}
							}
							//Right
							if (m_x<23){m_u=(m_y*50+m_x+2)*10;
								if (m_grid[m_u+1]==1 && m_grid[m_u+2]>0){
									if (m_grid[m_i+3]==0 || m_grid[m_i+3]==-m_grid[m_u+3]){m_grid[m_i+2]=m_grid[m_i+2]+1;m_grid[m_i+3]=-m_grid[m_u+3];}
									if (m_grid[m_i+3]==m_grid[m_u+3]){m_grid[m_i+3]=0;m_grid[m_i+4]=1;}
									if (m_grid[m_u+4]==1){m_grid[m_i+4]=1;}
								}
							}
						}
						
					}
					
				}}}
		

		
		//_____________________________________DRAW DYNAMIC STUFF _____________________________________
		p_ResetDraw();p_SetSize(t_fz,-3717.0f);

			
		//Update player position
		m_plr[11]=m_plr[11]-(m_plr[11]-m_plr[1])/6.0f;
		m_plr[12]=m_plr[12]-(m_plr[12]-m_plr[2])/6.0f;
		if (bb_math.g_Abs2(m_plr[11]-m_plr[1])<0.1f){m_plr[11]=m_plr[1];}
		if (bb_math.g_Abs2(m_plr[12]-m_plr[2])<0.1f){m_plr[12]=m_plr[2];}	
		m_dx=(m_plr[11]*t_fgap*t_fz+t_cx);
		m_dy=(m_plr[12]*t_fgap*t_fz+t_cy);
		// The cell index comes from the current cursor cell. The cursor is only clamped to the
		// grid later in the frame.
		m_i=(int)((m_plr[2]*50+m_plr[1])*10);
	

		//Draw thrower
		m_c=m_CogBag[m_CogUp];m_a=p_Allowed((int)(m_c),(int)(m_plr[1]),(int)(m_plr[2]));	//Can we place it?
		m_b=bb_math.g_Abs(p_Connected((int)(m_c),(int)(m_plr[1]),(int)(m_plr[2])));	//Have we connected?
		// m_d swings between 0 and 160 over one sine period of g_Millisecs in degrees, so the
		// thrower pulses blue when connected and red when placement is blocked.
		m_d=(int)(80.0f+(float)(Math.sin(bb_app.g_Millisecs()*bb_std_lang.D2R))*80.0f);
	
	
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		if (m_b!=0){p_SetCol(m_d+70,m_d+90,255,1);}
		if (m_a==0){p_SetCol(255,m_d,m_d,0.5f);}
		if (m_plr[31]==0 && m_EndofGame==0){p_DrawImg(8,m_dx,m_dy,(m_c-1));}
	
		//Hold to lift (mouse)
		if (m_mdAll<1){m_plr[34]=0.0f;}
		// Holding on the cursor's own cog counts up frames. Clicks arrive at 1, 11, 21, 31 and 41
		// with rising pitch, and the lift happens at 50. Only plain cells (type 0) can be lifted,
		// and only while lifts remain.
		if(m_mdis<1 && (m_mdis>-2) && (m_mdAll>0) && (t_mix==m_plr[1]) && (t_miy==m_plr[2]) && (m_grid[m_i+1]>0) && (m_grid[m_i+7]==0) && (m_plr[33]>0) ){m_plr[34]=m_plr[34]+1;
			if ((float)Math.floor(m_plr[34])==1){p_PlaySFX(5,0.8f,1.0f,0.0f);}
			if ((float)Math.floor(m_plr[34])==11){p_PlaySFX(5,0.9f,1.0f,0.0f);}
			if ((float)Math.floor(m_plr[34])==21){p_PlaySFX(5,1.1f,1.0f,0.0f);}
			if ((float)Math.floor(m_plr[34])==31){p_PlaySFX(5,1.4f,1.0f,0.0f);}
			if ((float)Math.floor(m_plr[34])==41){p_PlaySFX(5,2,1.0f,0.0f);}
			m_mdis=-1;
			if (m_plr[34]>=50){
				// Lifting steps m_CogUp back and writes the cog into that bag slot, so the lifted
				// cog becomes the next one thrown.
				m_CogUp-=1;
				m_CogBag[m_CogUp]=(int)(m_grid[m_i+1]);
				m_grid[m_i+1]=0;m_plr[26]=1;
				m_plr[33]-=1;
				p_PlaySFX(4,1,1,0);
			}
		}
	
				
		//Place cog (mouse)
		if (m_onlyX>0){if (m_GameType==113){
			if (m_onlyX!=m_plr[1] || m_onlyY!=m_plr[2]){m_a=0;}
		}}
		
		// Setting m_mdis to 1 stops one held press from placing again until it is cleared.
		if(t_mix==m_plr[1] && t_miy==m_plr[2] && m_mdAll>0 && t_mix>-1 && m_mdis==0 && m_a==1){
			m_grid[m_i+1]=m_c;
			p_PlaySFX(p_Rand(1.0f,2.0f),bb_random.g_Rnd2(0.8f,1.2f),1.0f,0.0f);	p_PlaySFX(3,bb_random.g_Rnd2(0.7f,1.4f),1.0f,0.0f);
			m_CogUp+=1;
			m_mdis=1;
		}
	
		//Move (mouse)
		if ((t_mix!=m_plr[1] || t_miy!=m_plr[2]) && m_mdAll>0 && t_mix>-1){if (m_mdis<1){m_mdis=-2;m_plr[1]=t_mix;m_plr[2]=t_miy;p_PlaySFX(99,1,0.4f,0.0f);}}	//Allow player to interact through mouse
		
		if (m_onlyX>0){if (m_GameType==113){
			if (m_plr[1]!=m_onlyX || m_plr[2]!=m_onlyY){m_a=0;}
		}}
		//Place cog (KEY)
		if (p_PlayKey(10,1,0)==0){m_plr[25]=0;}
		if (p_PlayKey(10,1,0)!=0 && m_plr[25]==0 && m_a==1){
			m_grid[m_i+1]=m_c;
			p_PlaySFX(p_Rand(1.0f,2.0f),bb_random.g_Rnd2(0.8f,1.2f),1.0f,0.0f);	p_PlaySFX(3,bb_random.g_Rnd2(0.7f,1.4f),1.0f,0.0f);
			m_CogUp+=1;
		}
		if (m_GameType==113){m_plr[26]=1;}
		//Lift
		if (p_PlayKey(11,1,0)==0){m_plr[26]=0;}
		// With no lifts left, pressing only plays a refusal sound and sets the latch.
		if (p_PlayKey(11,1,0)!=0 && m_plr[26]==0 && m_CogUp>0 && m_plr[33]<1 && m_grid[m_i+1]>0){p_PlaySFX(98,1,1,0);m_plr[26]=1;}
		if (p_PlayKey(11,1,0)!=0 && m_plr[26]==0 && m_CogUp>0 && m_plr[33]>0 && m_grid[m_i+1]>0 && m_grid[m_i+1]>0 && m_grid[m_i+7]==0){
			m_CogUp-=1;
			m_CogBag[m_CogUp]=(int)(m_grid[m_i+1]);
			m_grid[m_i+1]=0;m_plr[26]=1;
			m_plr[33]-=1;
			p_PlaySFX(4,1,1,0);
		}
		
		
		//Peek
		if (p_PlayKey(12,1,0)!=0 && m_plr[27]==0 && m_plr[35]<1 && m_plr[36]>0){m_plr[35]=180;m_plr[36]-=1;p_PlaySFX(9,1,1,0);}
													
		// With the stick centred, the repeat delay resets to 30 and the next push moves at once.
		if (bb_math.g_Abs2(m_ControlX)<0.25f && bb_math.g_Abs2(m_ControlY)<0.25f){m_plr[21]=30;m_plr[20]=0;}
		m_plr[20]=m_plr[20]-1;if (m_plr[20]<0){m_plr[20]=0;}
		// Each repeat shortens the delay by 8, so steps come after 30, 22, 14 and 6 frames, then
		// every 3 frames, the floor set below.
		if (m_ControlY<-0.35f && m_plr[20]<1){m_plr[2]=m_plr[2]-1;p_PlaySFX(99,1,0.4f,0.0f);m_plr[20]=m_plr[21];m_plr[21]=m_plr[21]-8;}
		if (m_ControlX<-0.35f && m_plr[20]<1){m_plr[1]=m_plr[1]-1;p_PlaySFX(99,1,0.4f,0.0f);m_plr[20]=m_plr[21];m_plr[21]=m_plr[21]-8;}
		if (m_ControlY>0.35f && m_plr[20]<1){m_plr[2]=m_plr[2]+1;p_PlaySFX(99,1,0.4f,0.0f);m_plr[20]=m_plr[21];m_plr[21]=m_plr[21]-8;}
		if (m_ControlX>0.35f && m_plr[20]<1){m_plr[1]=m_plr[1]+1;p_PlaySFX(99,1,0.4f,0.0f);m_plr[20]=m_plr[21];m_plr[21]=m_plr[21]-8;}
		if (m_plr[21]<3){m_plr[21]=3;}
	
												
		if (m_plr[1]<0){m_plr[1]=0;}
		if (m_plr[2]<0){m_plr[2]=0;}
		if (m_plr[1]>24){m_plr[1]=24;}
		if (m_plr[2]>16){m_plr[2]=16;}
		
			
		// _______________________________________________________________ EXTRAS _______________________________________________________________ //
		if (bb_input.g_KeyDown(80)!=0){p_GetLevel(1,1);}
		
		//Beat level
		if (t_BeatLevel==1){if (m_plr[31]==0){p_PlaySFX(95,1,1,0.0f);}m_plr[31]=m_plr[31]+1;m_mdis=1;m_plr[20]=1200;m_plr[25]=1200;m_plr[26]=1200;m_mdis=1;}	//Freeze game and play sound!	
		//Freeze input once the game has ended
		if (m_EndofGame!=0){
			m_mdis=1;m_plr[20]=1200;m_plr[25]=1200;m_plr[26]=1200;m_mdis=1;
		}
		if (m_plr[31]>120){m_EndofGame=1;m_EndReason=2;}	//Game ended, level beat.
		
		//HUD
		if (m_ScreenshotMode==0){
			p_ResetDraw();m_dx=(bb_.g_jscrw-(bb_.g_jscrw-t_cx))/2.0f;m_dy=48.0f;
			p_SetSize(3,-3717.0f);p_Text(m_dx,m_dy,"Next",1.0f,1.0f,0);p_SetSize(1,-3717.0f);m_dy+=32.0f;
			// The next cog is drawn only while the index stays within the filled part of the bag.
			if (m_CogUp<=m_CogLeft){p_DrawImg(8,m_dx,m_dy,(m_CogBag[m_CogUp]-1));}m_dy+=32.0f;//Draw 'next' cog
			m_n=1;while(m_n<=3){
				if (m_n==2){p_Alpha(0.7f);}
				if (m_n==3){p_Alpha(0.4f);}
				if (m_CogUp+m_n<=m_CogLeft){p_DrawImg(8,m_dx,m_dy,(m_CogBag[m_CogUp+m_n]-1));}
				m_dy+=32.0f;m_n+=1;}	//Show next 3 cogs on screen
			p_Alpha(1.0f);
			
			//Number remaining
			p_Text(m_dx,m_dy,"Remaining",1.0f,1.0f,0);m_dy+=32.0f;
			p_SetSize(3,-3717.0f);
			// The bag holds cogs m_CogUp through m_CogLeft inclusive, so m_CogLeft 9 with m_CogUp
			// 0 shows 10. Running out ends the game only if the level was not already beaten.
			m_s=(m_CogLeft-m_CogUp+1);if (m_s<1 && m_plr[31]<1){m_s=0;m_EndofGame=1;m_EndReason=3;}	//if no cogs left and not beat level, game over...
			p_Text(m_dx,m_dy,String.valueOf(m_s),1.0f,1.0f,0);
			
			//Lifts
			m_s=(int)(m_plr[33]);if (m_s<1){m_s=0;p_Alpha(0.25f);}m_dy+=32.0f;
			p_SetSize(1,-3717.0f);p_Text(m_dx-64.0f,m_dy,"Lifts",1.0f,1.0f,0);
			if (m_KeyPadMouse<2){p_Text(m_dx-64.0f,m_dy,"         \u00acK",1.0f,1.0f,0);};m_dy+=32.0f;
			p_SetSize(2,-3717.0f);p_Text(m_dx-64.0f,m_dy,String.valueOf(m_s),1.0f,1.0f,0);
						
			// m_dy moves back one row so the peek touch area and the Peeks column line up with the
			// Lifts column.
			m_s=(int)(m_plr[36]);m_dy=m_dy-32.0f;
			if (m_KeyPadMouse==2){if (m_s>0){
				p_SetCol(100.0f,255.0f,100.0f,0.5f);
				// The touch button repeats the keyboard peek conditions and sets m_mdis so the
				// same tap does not also place a cog.
				if(p_Touch(m_dx+64.0f-24.0f,m_dy-16.0f,48.0f,64.0f)!=0 && m_mdAll>0 && m_mdis==0 && m_plr[27]==0 && m_plr[35]<1 && m_plr[36]>0){m_plr[35]=180;m_plr[36]-=1;p_PlaySFX(9,1,1,0);m_mdis=1;}
				p_SetCol(255.0f,255.0f,255.0f,1.0f);	
			}}
			
			//Peek
			p_Alpha(1.0f);if (m_s<1){m_s=0;p_Alpha(0.25f);}
			p_SetSize(1,-3717.0f);p_Text(64+m_dx,m_dy,"Peeks",1.0f,1.0f,0);
			if (m_KeyPadMouse<2){p_Text(64+m_dx,m_dy,"         \u00acL",1.0f,1.0f,0);};m_dy+=32.0f;
			p_SetSize(2,-3717.0f);p_Text(64+m_dx,m_dy,String.valueOf(m_s),1.0f,1.0f,0);
			
		}
		
		//Instructions
		m_onlyX=0;m_onlyY=0;
		if (m_GameType==113){m_s=8;
		
			p_ResetDraw();p_SetCol(100,255,100,0.5f);p_Rect(bb_.g_jscrw-196.0f,32,190,72);
			m_J_A=1;p_SetCol(255.0f,255.0f,255.0f,1.0f);p_Text(bb_.g_jscrw-190.0f,36,"The task of this game\\nis to connect all\\nthe yellow cogs\\nto the red cog\\nso that all the cogs\\nare in motion.",0,0,0);
	
			//Work out diagram from which tutorial cells are still empty
			m_t=0;if (m_grid[(10*50+8)*10+1]==0){m_t=4;}
			if (m_grid[(7*50+9)*10+1]==0){m_t=3;m_onlyX=9;m_onlyY=7;}
			if (m_grid[(11*50+8)*10+1]==0){m_t=2;m_onlyX=8;m_onlyY=11;}
			if (m_grid[(8*50+9)*10+1]==0){m_t=1;m_onlyX=9;m_onlyY=8;}
	
			p_SetCol(50,80,100,0.9f);
			p_Rect(bb_.g_jscrw-196.0f,132,190,128);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			m_x=(int)(bb_.g_jscrw-196.0f+95.0f);m_y=196;
			
			// Over a 2400 ms cycle, 800 minus the phase is clamped to 0..600 and divided by 20,
			// giving a 0..30 pixel spread. The parts start 30 apart, close to 0 by 800 ms and stay
			// together for the rest of the cycle.
			m_f=(800-(bb_app.g_Millisecs()%2400));if (m_f<0){m_f=0;}
			if (m_f>600){m_f=600;}
			m_f/=20;
	
			p_ResetDraw();
			if (m_t==1){
				m_dx=(float)(9)*t_fgap*t_fz+t_cx;
				m_dy=(float)(8)*t_fgap*t_fz+t_cy;
				p_DrawImg(4,m_x,m_y-t_fgap/2.0f-m_f,2);
				p_DrawImg(4,m_x,m_y+t_fgap/2.0f+m_f,1.0f);
			}
	
			if (m_t==2){
				m_dx=(float)(8)*t_fgap*t_fz+t_cx;
				m_dy=(float)(11)*t_fgap*t_fz+t_cy;
				p_DrawImg(4,m_x-t_fgap/2.0f-m_f,m_y-t_fgap/2.0f-m_f,2);
				p_DrawImg(4,m_x+t_fgap/2.0f+m_f,m_y+t_fgap/2.0f+m_f,0f);
			}
	
			if (m_t==3){
				m_dx=(float)(9)*t_fgap*t_fz+t_cx;
				m_dy=(float)(7)*t_fgap*t_fz+t_cy;
				p_DrawImg(4,m_x,m_y-t_fgap-m_f,2.0f);
				p_DrawImg(4,m_x,m_y,1.0f);
				p_DrawImg(4,m_x,m_y+t_fgap+m_f,2.0f);
			}
	
			if (m_t==4){
				m_dx=(float)(8)*t_fgap*t_fz+t_cx;
				m_dy=(float)(10)*t_fgap*t_fz+t_cy;
				p_DrawImg(4,m_x+t_fgap/2.0f+m_f,m_y-t_fgap/2.0f-m_f,1.0f);
				p_DrawImg(4,m_x-t_fgap/2.0f-m_f,m_y+t_fgap/2.0f+m_f,1.0f);
			}
	
			if (m_t>0 && m_t<5){	//Draw connections
				// Seven lines offset by 0.2 pixels draw one thicker line from the diagram to the
				// target cell.
				m_e=-3;while (m_e<=3){p_Line(bb_.g_jscrw-196.0f+(float)(m_e)*0.2f,196.0f+(float)(m_e)*0.2f,m_dx+(float)(m_e)*0.2f,m_dy+(float)(m_e)*0.2f);m_e+=1;}

			}
		}
	
	
		p_DoParticles(1.0f);
	
		if (m_ScreenshotMode==0){
			p_Text(bb_.g_jscrw-8,bb_.g_jscrh-8,"Level created by "+m_LCred,2.0f,2.0f,0);
		}
		return 0;
	}
	
}
