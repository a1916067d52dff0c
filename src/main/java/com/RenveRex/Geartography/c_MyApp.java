package com.RenveRex.Geartography;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	public final c_MyApp m_MyApp_new(){
		super.m_App_new();
		return this;
	}
	@Override
	public final int p_OnCreate(){
		this.m_TotalWords=0;
		p_FocusMenu(7,7,1);
		// The seed is fixed, so the menu order comes out the same on every run.
		p_SeedRnd(37171650);
		this.m_n=0;
		do{
			// Each block of 148 entries holds the values 1..148 once before the shuffle. Entry 150
			// gets 150%148+1 = 3.
			this.m_MenuOrder[this.m_n]=this.m_n%148+1;
			this.m_n+=1;
		}while(!(this.m_n>1023));
		this.m_l=147;
		this.m_n=0;
		// Shuffle the menu order within each block of 148 entries
		do{
			this.m_s=this.m_n/148;
			// Swaps stay inside the current block of 148: entry n trades with a random index from
			// (n/148)*148 to that plus 147. For n=900 the block is 888..1035, so the clamp below
			// pulls indices past 1023 back to 1023.
			this.m_r=p_Rand(0.0f,(float)(this.m_l))+this.m_s*148;
			if(this.m_r<0){
				this.m_r=0;
			}
			if(this.m_r>1023){
				this.m_r=1023;
			}
			this.m_t=this.m_MenuOrder[this.m_n];
			this.m_MenuOrder[this.m_n]=this.m_MenuOrder[this.m_r];
			this.m_MenuOrder[this.m_r]=this.m_t;
			this.m_n+=1;
		}while(!(this.m_n>1023));
		// These two entries are overwritten after the shuffle, so they hold fixed values whatever
		// the seed.
		this.m_MenuOrder[112]=126;
		// Rand(a,b) floors a draw over [a, b+0.99), so it returns integers a..b inclusive;
		// Rand(0,147) gives 0..147.
		this.m_MenuOrder[97]=94;
		this.m_wlb=0;
		if(bb_.g_isOuya==1){
			bb_.g_overscan=64.0f;
			this.m_KeyPadMouse=1;
		}
		this.m_J_Fullscreen=0;
		this.m_FirstLoad_Jingle=0;
		this.m_MenuSelect=1;
		this.m_MenuScrollAim=-(this.m_MenuSelect*32.0f);
		if(bb_.g_J_On_Allow==1){
			p_GetURL("http://studio.example/housecall.php","hello=1&gameID="+String.valueOf(bb_.g_GameNum));
		}
		this.m_GameMode=1;
		bb_app.g_SetUpdateRate(60);
		this.m_J_WW=bb_app.g_DeviceWidth();
		this.m_J_WH=bb_app.g_DeviceHeight();
		this.m_J_AX_Level=0.0f;
		this.m_J_AY_Level=0.0f;
		p_Reload();
		this.m_GameType=2;
		this.m_MenuIn=-32;
		this.m_ToSprites=50;
		this.m_Paused=0;
		this.m_PausedMove=-1;
		this.m_PausedIn=-64;
		this.m_n=0;
		do{
			this.m_BadgeGet[this.m_n]=0;
			this.m_BadgeTick[this.m_n]=0;
			this.m_n+=1;
		}while(!(this.m_n>14));
		this.m_n=0;
		do{
			this.m_Badge[this.m_n]=false;
			this.m_n+=1;
		}while(!(this.m_n>127));
		this.m_n=0;
		do{
			this.m_but[this.m_n]=0;
			this.m_n+=1;
		}while(!(this.m_n>18));
		this.m_n=0;
		do{
			this.m_Set[this.m_n]=0;
			this.m_n+=1;
		}while(!(this.m_n>24));
		this.m_Set[5]=1;
		this.m_n=0;
		do{
			this.m_High[this.m_n]=0;
			this.m_n+=1;
		}while(!(this.m_n>2048));
		p_Load();
		this.m_n=0;
		do{
			this.m_chan[this.m_n]=this.m_n;
			this.m_n+=1;
		}while(!(this.m_n>32));
		return 0;
	}
	public final int p_Reload(){
		this.m_J_CLS_R=0.0f;
		this.m_J_CLS_G=0.0f;
		this.m_J_CLS_B=0.0f;
		this.m_J_CLS_A=1.0f;
		this.m_J_Retina=1;
		this.m_J_RetinaD=1.0f;
		// Above 630 pixels on either side, -hd assets at 2x are used. Above 1230, -hd2 at 4x.
		// J_RetinaD is the inverse and scales images back down when drawn.
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			this.m_J_Retina=2;
			this.m_J_RetinaD=0.5f;
		}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			this.m_J_Retina=4;
			this.m_J_RetinaD=0.25f;
		}
		if(bb_.g_UseHDImages==0){
			this.m_J_Retina=1;
			this.m_J_RetinaD=1.0f;
		}
		// Load the logo and font only after the retina factor is settled, since it picks both the
		// file suffix and the cell size.
		p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
		p_LoadFont(90,"fonts/shadow_editundo",7,10);
		this.m_J_Loader=1;
		return 0;
	}
	public final int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh){
		if(this.m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(this.m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		// Font sheets are 16x16 cells per retina step with 128 frames. imgd records the logical
		// glyph size, not the pixel size.
		this.m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,this.m_J_Retina*16,this.m_J_Retina*16,128,1);
		this.m_imgd[t_fi*3]=t_fw;
		this.m_imgd[t_fi*3+1]=t_fh;
		this.m_imgd[t_fi*3+2]=128;
		this.m_J_Font=t_fi;
		return 0;
	}
	public final int p_LoadImg(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags){
		if(this.m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(this.m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		this.m_img[t_fi]=null;
		this.m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,this.m_J_Retina*t_width,this.m_J_Retina*t_height,t_frames,t_flags);
		// imgd keeps three ints per slot (width, height, frames), so slot fi uses fi*3..fi*3+2.
		// Slots must stay below 100.
		this.m_imgd[t_fi*3]=this.m_J_Retina*t_width;
		this.m_imgd[t_fi*3+1]=this.m_J_Retina*t_height;
		this.m_imgd[t_fi*3+2]=t_frames;
		return 0;
	}
	/**
	 * Save data is one string of '|' separated integers: 25 settings and a checksum, then 8 badge
	 * words and their sum, then one 5-field block per level while enough fields remain. Each block
	 * is dropped to defaults when its checksum fails, and the cursor t_fc moves on either way.
	 */
	public final int p_Load(){
		String t_out=bb_app.g_LoadState();
		int t_sum=0;
		int t_fn=0;
		int t_fc=0;
		int t_fv=0;
		int t_fw=0;
		int t_fb=0;
		int t_fg=0;
		int t_fh=0;
		String[] t_bits=bb_std_lang.split(t_out,"|");
		t_fc=0;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		// Settings block: 25 values followed by a weighted checksum
		if(bb_std_lang.length(t_bits)>24){
			t_fn=0;
			do{
				this.m_Set[t_fn]=Integer.parseInt(t_bits[t_fn].trim());
				// Each setting is weighted by its index, so Set[0] never affects the sum. Settings
				// 3,0,2 would sum 0*3 + 1*0 + 2*2 = 4.
				t_sum+=this.m_Set[t_fn]*t_fn;
				t_fn+=1;
			}while(!(t_fn>24));
			t_fc+=25;
			t_fv=Integer.parseInt(t_bits[t_fc].trim());
			t_fc+=1;
			if(t_sum==t_fv){
				bb_std_lang.print("Settings Loaded");
			}
			if(t_sum!=t_fv){
				bb_std_lang.print("Settings Checksum Invalid");
				t_fn=0;
				do{
					this.m_Set[t_fn]=0;
					t_fn+=1;
				}while(!(t_fn>24));
				this.m_Set[5]=1;
			}
		}
		// These minimums apply whether or not a save was read. Note Set[12] is raised to 10, not
		// 8.
		if(this.m_Set[10]<64){
			this.m_Set[10]=64;
		}
		if(this.m_Set[11]<64){
			this.m_Set[11]=64;
		}
		if(this.m_Set[12]<8){
			this.m_Set[12]=10;
		}
		if(this.m_Set[14]<1){
			this.m_Set[14]=64;
		}
		if(bb_.g_isOuya==1){
			bb_.g_overscan=(float)(this.m_Set[14]);
		}
		// Off Ouya, overscan is always zero and Set[14] is forced to 1. This replaces any saved
		// value.
		if(bb_.g_isOuya==0){
			this.m_Set[14]=1;
			bb_.g_overscan=0.0f;
		}
		// Badge block: 8 words of 32 bit flags followed by their sum
		if(bb_std_lang.length(t_bits)>t_fc+8){
			t_sum=0;
			t_fw=0;
			do{
				t_fv=Integer.parseInt(t_bits[t_fc+t_fw].trim());
				t_fb=0;
				do{
					// Bit b of word w becomes Badge[w*32+b], covering all 256 flags. The check is
					// the plain sum of the 8 words.
					this.m_Badge[t_fw*32+t_fb]=(t_fv>>t_fb&1)!=0;
					t_fb+=1;
				}while(!(t_fb>31));
				t_sum+=t_fv;
				t_fw+=1;
			}while(!(t_fw>7));
			t_fc+=8;
			t_fv=Integer.parseInt(t_bits[t_fc].trim());
			t_fc+=1;
			if(t_sum==t_fv){
				bb_std_lang.print("Badges Loaded");
			}
			if(t_sum!=t_fv){
				bb_std_lang.print("Badge Checksum Invalid");
				t_fb=0;
				do{
					this.m_Badge[t_fb]=false;
					t_fb+=1;
				}while(!(t_fb>255));
			}
		}
		// Highscore blocks: 4 values and a checksum per level
		t_fg=0;
		do{
			// A level's block is read only while more than 20 fields lie past the cursor.
			// Otherwise that level keeps the zeros set in OnCreate.
			if(bb_std_lang.length(t_bits)>t_fc+20){
				t_sum=0;
				t_fh=0;
				do{
					// The fields alternate. For level g they hold High[g*2], High[g*2+2048],
					// High[g*2+1], High[g*2+1+2048]. Both halves stay within 0..4095 for g up to
					// 1023.
					this.m_High[t_fg*2+t_fh]=Integer.parseInt(t_bits[t_fh*2+t_fc].trim());
					t_sum+=this.m_High[t_fg*2+t_fh]*(t_fh+4);
					this.m_High[t_fg*2+t_fh+2048]=Integer.parseInt(t_bits[t_fh*2+t_fc+1].trim());
					// Weights are fh+4 for the low half and g+fh+3 for the high half. For level 0
					// with fields a,b,c,d the checksum is 4a + 3b + 5c + 4d.
					t_sum+=this.m_High[t_fg*2+t_fh+2048]*(t_fg+t_fh+3);
					t_fh+=1;
				}while(!(t_fh>1));
				t_fc+=4;
				t_fv=Integer.parseInt(t_bits[t_fc].trim());
				t_fc+=1;
				if(t_sum!=t_fv){
					t_fh=0;
					do{
						this.m_High[t_fg*2+t_fh]=0;
						this.m_High[t_fg*2+t_fh+2048]=0;
						t_fh+=1;
					}while(!(t_fh>1));
				}
			}
			t_fg+=1;
		}while(!(t_fg>1023));
		bb_std_lang.print("Highscores Loaded");
		return 0;
	}
	public final int p_SeedRnd(int t_fseed){
		bb_random.g_Seed=t_fseed;
		// This one negative seed takes the clock instead, so the sequence varies between runs. Any
		// other value is used as given.
		if(t_fseed==-37171650){
			bb_random.g_Seed=bb_app.g_Millisecs();
		}
		int t_fn=0;
		// Throws away 21 draws before the sequence is used.
		do{
			int i=(int)(bb_random.g_Rnd2(0.0f,10.0f));
			t_fn+=1;
		}while(!(t_fn>20));
		return 0;
	}
	public final int p_Rand(float t_fa,float t_fb){
		return (int)((float)Math.floor(bb_random.g_Rnd2(t_fa,0.99f+t_fb)));
	}
	public final int p_GetURL(String t_URL,String t_Data){
		this.m_URLData="N/A";
		this.m_get_req=new c_HttpRequest().m_HttpRequest_new2("GET",t_URL+"?"+t_Data,this);
		this.m_get_req.p_Send();
		bb_std_lang.print("Requesting URL");
		this.m_GotURL=0;
		return 0;
	}
	public final int p_FocusMenu(int t_fx,int t_fy,int t_scr){
		this.m_MenuPickX=t_fx;
		this.m_MenuPickY=t_fy;
		this.m_MenuX=(float)(this.m_MenuPickX*this.m_MenuGap);
		this.m_MenuY=(float)(this.m_MenuPickY*this.m_MenuGap);
		// Sets the aim so the picked menu cell sits at screen centre. Gap 80 and a 7,7 pick give
		// 560 minus half the screen size.
		this.m_aimx=this.m_MenuX-bb_.g_jscrw/2.0f;
		this.m_aimy=this.m_MenuY-bb_.g_jscrh/2.0f;
		if(t_scr==1){
			this.m_scrx=this.m_aimx;
			this.m_scry=this.m_aimy;
		}
		return 0;
	}
	@Override
	public final int p_OnRender(){
		if(bb_app.g_Millisecs()-this.m_lmsr>0){
			// Guards the divide when two frames fall in the same millisecond.
			this.m_fpsr=(int)((float)(1000)/(float)(bb_app.g_Millisecs()-this.m_lmsr));
		}
		// Smooths the rate 9:1 toward the newest sample. 60 averaged with a 30 reading gives 57.
		this.m_fpsra=(int)((float)(this.m_fpsra*9+this.m_fpsr)/10.0f);
		this.m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(this.m_J_CLS_R,this.m_J_CLS_G,this.m_J_CLS_B);
		bb_graphics.g_SetAlpha(this.m_J_CLS_A);
		// Clears with one rect a pixel larger on every side, so no edge gap shows.
		bb_graphics.g_DrawRect(-1.0f,-1.0f,bb_app.g_DeviceWidth()+2,bb_app.g_DeviceHeight()+2);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		if(this.m_J_WW!=bb_app.g_DeviceWidth() || this.m_J_WH!=bb_app.g_DeviceHeight()){
			this.m_J_Loader=1;
			this.m_J_WW=bb_app.g_DeviceWidth();
			this.m_J_WH=bb_app.g_DeviceHeight();
		}
		if(this.m_J_WW==1920 && this.m_J_WH!=1080){
		}
		float t_multi=1.0f;
		// Portrait screens divide by an extra 1.5, so the raw playfield is shown smaller.
		if(bb_app.g_DeviceHeight()>bb_app.g_DeviceWidth()){
			t_multi=1.5f;
		}
		this.m_scaleX=(bb_app.g_DeviceWidth()-bb_.g_overscan*2.0f)/(bb_.g_rawscrw*t_multi);
		this.m_scaleY=(bb_app.g_DeviceHeight()-bb_.g_overscan*2.0f)/(bb_.g_rawscrh*t_multi);
		float t_rscaleX=(float)(bb_app.g_DeviceWidth())/(bb_.g_rawscrw*t_multi);
		float t_rscaleY=(float)(bb_app.g_DeviceHeight())/(bb_.g_rawscrh*t_multi);
		this.m_r=1;
		if(bb_math.g_Abs2(this.m_scaleY-1.0f)<bb_math.g_Abs2(this.m_scaleX-1.0f)){
			this.m_r=2;
		}
		if(this.m_scaleX>this.m_scaleY){
			this.m_r=1;
		}
		if(this.m_scaleY>this.m_scaleX){
			this.m_r=2;
		}
		// Both axes take one scale so images keep their aspect. jscrw/jscrh become the visible
		// size in playfield units.
		if(this.m_r==2){
			this.m_scaleX=this.m_scaleY;
			t_rscaleX=t_rscaleY;
			bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/t_rscaleX;
			bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/t_rscaleX;
		}
		if(this.m_r==1){
			this.m_scaleY=this.m_scaleX;
			bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/t_rscaleX;
			bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/t_rscaleX;
		}
		this.m_Orientation=1;
		if(bb_.g_jscrh>bb_.g_jscrw){
			this.m_Orientation=0;
		}
		// The vertical overscan is the horizontal one scaled by height/width.
		float t_o2=bb_.g_overscan*(((float)(bb_app.g_DeviceHeight())/(float)(bb_app.g_DeviceWidth())));
		if(this.m_sprtup>0){
			// Each queued sprite takes 15 floats; negative codes select a shape, others an image slot
			for(int t_fn=0;t_fn<=this.m_sprtup-15;t_fn+=15){
				bb_graphics.g_SetAlpha(this.m_sprt[t_fn+7]);
				bb_graphics.g_SetColor(this.m_sprt[t_fn+10],this.m_sprt[t_fn+11],this.m_sprt[t_fn+12]);
				float t_5=this.m_sprt[t_fn];
				if(t_5==-3717.0f){
					bb_graphics.g_DrawRect(this.m_sprt[t_fn+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+2]*this.m_scaleY+t_o2,this.m_sprt[t_fn+4]*this.m_scaleX,this.m_sprt[t_fn+5]*this.m_scaleY);
				}else if(t_5==-3716.0f){
					bb_graphics.g_DrawEllipse(this.m_sprt[t_fn+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+2]*this.m_scaleY+t_o2,this.m_sprt[t_fn+4]*this.m_scaleX,this.m_sprt[t_fn+5]*this.m_scaleY);
				}else if(t_5==-3715.0f){
					bb_graphics.g_DrawLine(this.m_sprt[t_fn+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+2]*this.m_scaleY+t_o2,this.m_sprt[t_fn+4]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+5]*this.m_scaleY+t_o2);
				}else if(t_5==-3714.0f){
					bb_graphics.g_DrawPoly(new float[]{this.m_sprt[t_fn+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+2]*this.m_scaleY+t_o2,this.m_sprt[t_fn+3]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+4]*this.m_scaleY+t_o2,this.m_sprt[t_fn+5]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+6]*this.m_scaleY+t_o2});
				}else if(this.m_sprt[t_fn]>-1.0f){
					if(this.m_img[(int)(this.m_sprt[t_fn])]!=null){
						bb_graphics.g_DrawImage2(this.m_img[(int)(this.m_sprt[t_fn])],this.m_sprt[t_fn+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+2]*this.m_scaleY+t_o2,this.m_sprt[t_fn+3],this.m_sprt[t_fn+4]*this.m_scaleX*this.m_J_RetinaD,this.m_sprt[t_fn+5]*this.m_scaleY*this.m_J_RetinaD,(int)(this.m_sprt[t_fn+6]));
					}
				}
			}
		}
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	int m_TotalWords=0;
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
	int m_l=0;
	int m_s=0;
	int m_r=0;
	int m_t=0;
	int m_wlb=0;
	int m_KeyPadMouse=0;
	int m_J_Fullscreen=0;
	int m_FirstLoad_Jingle=0;
	int m_MenuSelect=0;
	float m_MenuScrollAim=0.0f;
	String m_URLData="N/A";
	c_HttpRequest m_get_req=null;
	int m_GotURL=0;
	int m_GameMode=0;
	int m_J_WW=0;
	int m_J_WH=0;
	float m_J_AX_Level=0.0f;
	float m_J_AY_Level=0.0f;
	float m_J_CLS_R=0.0f;
	float m_J_CLS_G=0.0f;
	float m_J_CLS_B=0.0f;
	float m_J_CLS_A=0.0f;
	int m_J_Retina=0;
	float m_J_RetinaD=0.0f;
	c_Image[] m_img=new c_Image[100];
	int[] m_imgd=new int[300];
	int m_J_Font=0;
	int m_J_Loader=0;
	int m_GameType=0;
	int m_MenuIn=0;
	int m_ToSprites=0;
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	int[] m_BadgeGet=new int[15];
	int[] m_BadgeTick=new int[15];
	boolean[] m_Badge=new boolean[256];
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int[] m_High=new int[10240];
	int[] m_chan=new int[33];
	int m_lmsr=0;
	int m_fpsr=0;
	int m_fpsra=0;
	float m_scaleX=0.0f;
	float m_scaleY=0.0f;
	int m_Orientation=0;
	int m_sprtup=0;
	float[] m_sprt=new float[37500];
	int m_a=0;
	int m_BankLoader=0;
	c_DataBuffer m_BankFile=null;
	int m_BankLoaded=0;
	int m_e=0;
	int[] m_WordBank=new int[5];
	int m_wlbyte=0;
	int m_ScreenshotMode=0;
	int m_J_MusicPlaying=0;
	int m_lmsu=0;
	int m_fpsu=0;
	int m_fpsua=0;
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mwy=0;
	int m_md=0;
	int m_mdAll=0;
	int m_mdAll2=0;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;
	int m_mdel=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;
	float m_bgraim=0.0f;
	float m_bggaim=0.0f;
	float m_bgbaim=0.0f;
	float m_bgr=0.0f;
	float m_bgg=0.0f;
	float m_bgb=0.0f;
	float m_J_ClipA=0.0f;
	float m_J_ClipB=0.0f;
	float m_J_ClipC=0.0f;
	float m_J_ClipD=0.0f;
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
	int m_wr=0;
	float m_ControlX=0.0f;
	float m_ControlY=0.0f;
	float m_ControlY2=0.0f;
	float m_ControlX2=0.0f;
	int m_q=0;
	int m_k=0;
	int m_j=0;
	float[] m_grid=new float[5000000];
	int m_c=0;
	int[] m_CogBag=new int[5120];
	int m_CogUp=0;
	int m_b=0;
	int m_d=0;
	int m_EndofGame=0;
	int m_onlyX=0;
	int m_onlyY=0;
	String m_LCred="";
	int m_v=0;
	int m_CogLeft=0;
	int m_MostParticles=250;
	float[] m_Part=new float[5100];
	int m_PausedMenu=0;
	int m_o=0;
	float m_PauseRot=0.0f;
	float m_PauseRotB=0.0f;
	float m_PausePulse=25.0f;
	float m_PauseRotC=0.0f;
	float m_PauseWave=25.0f;
	float[] m_PauseBit=new float[512];
	float m_CogSpin=0.0f;
	String m_LastTune="";
	float[] m_obj=new float[5100];
	int m_MostStars=100;
	float[] m_Star=new float[5100];
	int m_Ending=0;
	int m_OptionsIn=0;
	int m_Okdis=0;
	int m_Omdis=0;
	int m_OptionsSelect=0;
	int m_ToTileNum=0;
	int m_DPadX=0;
	int m_DPadY=0;
	float m_DPadZ=0.0f;
	float m_J_AX=0.0f;
	float m_J_AY=0.0f;
	float m_J_AXU=0.0f;
	float m_J_AYU=0.0f;
}
