/*
 * Runs a cog-connecting puzzle on the c_App callbacks. p_OnCreate prepares the menu order, the
 * default settings and the saved progress. p_OnUpdate reads keyboard, joystick, touch and
 * character input each update and dispatches on m_GameMode to the level menu, level generation,
 * play, pause and game-over screens; p_OnRender then draws the result. Drawing is deferred:
 * helpers such as p_DrawImg, p_Rect, p_Oval, p_Line, p_Tri and p_Text append 15-float records to
 * m_sprt, p_CLS2D empties that queue, and p_OnRender replays it scaled to the device. A level
 * lives in m_grid as 25 by 17 cells of 10 floats, built by p_GetLevel and advanced by p_Game;
 * progress is one '|'-separated string with checksums, written by p_Save and read by p_Load.
 */
package com.RenveRex.Geartography;

//Class - MyApp
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	/**
	 * Chained constructor in the framework's style: it runs the c_App initialiser and returns
	 * this, so creation and use can be written as one expression.
	 */
	public final c_MyApp m_MyApp_new(){
		super.m_App_new();
		return this;
	}
	/**
	 * Runs once at start-up, and the order matters. Menu focus and the seeded tile shuffle come
	 * first. Defaults for badges, buttons, settings and scores are written before p_Load, so a
	 * missing or rejected save block leaves them in place. p_Reload only arms the loader
	 * (m_J_Loader=1), so most assets arrive over later updates through p_Loader.
	 */
	@Override
	public final int p_OnCreate(){
		this.m_TotalWords=0;
		p_FocusMenu(7,7,1);
		// A fixed seed makes the tile shuffle below identical on every run, so a given menu cell
		// always shows the same picture and therefore the same level.
		p_SeedRnd(37171650);
		this.m_n=0;
		// Fills 1024 slots with the repeating sequence 1..148: slot n gets n%148+1, so slot 150
		// gets 3.
		do{
			this.m_MenuOrder[this.m_n]=this.m_n%148+1;
			this.m_n+=1;
		}while(!(this.m_n>1023));
		this.m_l=147;
		this.m_n=0;
		// Shuffle the menu order within each block of 148 entries
		do{
			// Each swap partner comes from the same 148-entry block as n. For n=300, m_s is 2 and
			// m_r lands in 296..443. Only the last block, which starts at 888, can reach past
			// 1023, and the clamp folds those draws onto 1023.
			this.m_s=this.m_n/148;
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
		// Two slots are overwritten after the shuffle. Cell 112 (row 7, column 7) is the cell
		// focused above and the one p_Menu always unlocks, and it gets picture 126; p_Menu hands
		// this number to p_GetLevel through m_LevPic.
		this.m_MenuOrder[112]=126;
		this.m_MenuOrder[97]=94;
		this.m_wlb=0;
		// When g_isOuya is 1 the drawing is inset by 64 units of overscan and p_Text uses pad
		// glyphs (m_KeyPadMouse 1). p_Load later replaces the inset with the saved Set[14].
		if(bb_.g_isOuya==1){
			bb_.g_overscan=64.0f;
			this.m_KeyPadMouse=1;
		}
		this.m_J_Fullscreen=0;
		this.m_FirstLoad_Jingle=0;
		this.m_MenuSelect=1;
		this.m_MenuScrollAim=-(this.m_MenuSelect*32.0f);
		// A GET request carrying the game number goes out only when g_J_On_Allow is 1.
		// p_OnHttpRequestComplete stores the reply when it arrives.
		if(bb_.g_J_On_Allow==1){
			p_GetURL("http://studio.example/housecall.php","hello=1&gameID="+String.valueOf(bb_.g_GameNum));
		}
		this.m_GameMode=1;
		// Update counts elsewhere assume this rate. For example, p_Game ends a won level 120
		// updates after the win, which is two seconds at 60 per second. p_OnSuspend lowers the
		// rate to 5.
		bb_app.g_SetUpdateRate(60);
		this.m_J_WW=bb_app.g_DeviceWidth();
		this.m_J_WH=bb_app.g_DeviceHeight();
		this.m_J_AX_Level=0.0f;
		this.m_J_AY_Level=0.0f;
		// p_Reload picks the image resolution and sets m_J_Loader to 1. No game mode is dispatched
		// until p_Loader has stepped through every asset.
		p_Reload();
		this.m_GameType=2;
		this.m_MenuIn=-32;
		this.m_ToSprites=50;
		this.m_Paused=0;
		this.m_PausedMove=-1;
		this.m_PausedIn=-64;
		this.m_n=0;
		// Clears all 15 notification slots that p_ShowBadges reads.
		do{
			this.m_BadgeGet[this.m_n]=0;
			this.m_BadgeTick[this.m_n]=0;
			this.m_n+=1;
		}while(!(this.m_n>14));
		this.m_n=0;
		// Clears the first 128 badge flags. p_Load rewrites all 256 from the save when the badge
		// block is present and valid.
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
		// Sound mode defaults to 1, which both p_PlaySFX and p_PlayTune treat as sound effects and
		// music on.
		this.m_Set[5]=1;
		this.m_n=0;
		// Clears index 0 through 2048 inclusive. The completion flags that p_Menu reads start at
		// index 2048.
		do{
			this.m_High[this.m_n]=0;
			this.m_n+=1;
		}while(!(this.m_n>2048));
		// Reads the saved string over these defaults. Any block whose checksum fails is reset
		// inside p_Load.
		p_Load();
		this.m_n=0;
		// Maps each of the 33 logical channels to the audio channel with the same number.
		// p_PlaySFX cycles through the first 24.
		do{
			this.m_chan[this.m_n]=this.m_n;
			this.m_n+=1;
		}while(!(this.m_n>32));
		return 0;
	}
	/**
	 * Chooses the asset scale from the device size. Above 630 in either dimension it uses the -hd
	 * files at double resolution, and above 1230 the -hd2 files at four times; g_UseHDImages 0
	 * forces scale 1. m_J_RetinaD is the reciprocal and is applied at draw time, so a sprite keeps
	 * its logical size. The logo and font load at once so the loading screen can draw, then
	 * m_J_Loader=1 restarts p_Loader from its first step.
	 */
	public final int p_Reload(){
		this.m_J_CLS_R=0.0f;
		this.m_J_CLS_G=0.0f;
		this.m_J_CLS_B=0.0f;
		this.m_J_CLS_A=1.0f;
		this.m_J_Retina=1;
		this.m_J_RetinaD=1.0f;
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
		p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
		p_LoadFont(90,"fonts/shadow_editundo",7,10);
		this.m_J_Loader=1;
		return 0;
	}
	/**
	 * Loads a 128-frame glyph sheet whose cells are 16 units times m_J_Retina. It records the
	 * unscaled advance width and height in m_imgd, because p_Text spaces glyphs with these logical
	 * numbers, and it makes slot t_fi the current font. Example: at m_J_Retina 2, loading slot 90
	 * with 7 and 10 opens the -hd png with 32-pixel cells and stores 7, 10 and 128 at
	 * m_imgd[270..272].
	 */
	public final int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh){
		if(this.m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(this.m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		this.m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,this.m_J_Retina*16,this.m_J_Retina*16,128,1);
		this.m_imgd[t_fi*3]=t_fw;
		this.m_imgd[t_fi*3+1]=t_fh;
		this.m_imgd[t_fi*3+2]=128;
		this.m_J_Font=t_fi;
		return 0;
	}
	/**
	 * Loads an animation strip into image slot t_fi, using the resolution suffix chosen by
	 * p_Reload or p_Loader. It stores the scaled cell width, height and frame count at
	 * m_imgd[t_fi*3..t_fi*3+2]. p_Button multiplies those sizes back by m_J_RetinaD, so hit boxes
	 * stay in logical units: a 32 by 32 icon at m_J_Retina 4 is stored as 128 and tested as
	 * 128*0.25 = 32 times the draw scale.
	 */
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
		this.m_imgd[t_fi*3]=this.m_J_Retina*t_width;
		this.m_imgd[t_fi*3+1]=this.m_J_Retina*t_height;
		this.m_imgd[t_fi*3+2]=t_frames;
		return 0;
	}
	/**
	 * Parses the '|'-separated save string written by p_Save, with t_fc as a cursor over the
	 * fields. Each block is accepted only if its checksum matches. Otherwise that block alone is
	 * reset, so a damaged badge block does not undo settings that loaded correctly. Every field
	 * that is read must be a decimal integer, because Integer.parseInt throws on anything else.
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
				// The checksum weights each setting by its index. With Set[5]=1 and Set[12]=10 and
				// all others 0, the sum is 5+120=125.
				t_sum+=this.m_Set[t_fn]*t_fn;
				t_fn+=1;
			}while(!(t_fn>24));
			t_fc+=25;
			t_fv=Integer.parseInt(t_bits[t_fc].trim());
			t_fc+=1;
			if(t_sum==t_fv){
				bb_std_lang.print("Settings Loaded");
			}
			// A mismatch restores the same defaults as p_OnCreate: every setting 0 except sound
			// mode 1.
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
		// These floors apply whether or not the block loaded. Pad position values below 64 become
		// 64, a pad size below 8 becomes 10, and an overscan below 1 becomes 64.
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
		// Set[14] drives the overscan inset only when g_isOuya is 1. Otherwise it is pinned to 1
		// and the inset is removed.
		if(bb_.g_isOuya==1){
			bb_.g_overscan=(float)(this.m_Set[14]);
		}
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
					// Bit t_fb of word t_fw maps to badge t_fw*32+t_fb, so bit 3 of the second
					// word is badge 35.
					this.m_Badge[t_fw*32+t_fb]=(t_fv>>t_fb&1)!=0;
					t_fb+=1;
				}while(!(t_fb>31));
				// The sum is plain int addition, so a word holding bit 31 is negative and the
				// total can wrap. p_Save wraps the same way, so a saved checksum still matches.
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
			// A level group is read only while more than 20 fields remain beyond the cursor.
			// Groups near the end of the string therefore keep the values they already had.
			if(bb_std_lang.length(t_bits)>t_fc+20){
				t_sum=0;
				t_fh=0;
				do{
					// Fields come in pairs per slot. The score goes to m_High[t_fg*2+t_fh] and the
					// second value to that index plus 2048, where p_LoadMenu keeps the completion
					// flag. Scores are weighted 4 and 5, second values t_fg+3 and t_fg+4. For
					// group 2 with scores 7 and 0 and flags 1 and 0, the checksum is 7*4 + 1*5 =
					// 33.
					this.m_High[t_fg*2+t_fh]=Integer.parseInt(t_bits[t_fh*2+t_fc].trim());
					t_sum+=this.m_High[t_fg*2+t_fh]*(t_fh+4);
					this.m_High[t_fg*2+t_fh+2048]=Integer.parseInt(t_bits[t_fh*2+t_fc+1].trim());
					t_sum+=this.m_High[t_fg*2+t_fh+2048]*(t_fg+t_fh+3);
					t_fh+=1;
				}while(!(t_fh>1));
				t_fc+=4;
				t_fv=Integer.parseInt(t_bits[t_fc].trim());
				t_fc+=1;
				// A bad checksum zeroes only this level's two scores and two flags.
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
	/**
	 * Seeds the shared generator in bb_random and then discards 21 draws before returning. The
	 * single value -37171650 is swapped for the millisecond clock. p_GetLevel relies on this
	 * method to make a level layout repeat from its seed.
	 */
	public final int p_SeedRnd(int t_fseed){
		bb_random.g_Seed=t_fseed;
		if(t_fseed==-37171650){
			bb_random.g_Seed=bb_app.g_Millisecs();
		}
		int t_fn=0;
		do{
			bb_random.g_Rnd2(0.0f,10.0f);
			t_fn+=1;
		}while(!(t_fn>20));
		return 0;
	}
	/**
	 * Returns an integer from t_fa to t_fb by flooring a draw bounded by t_fa and t_fb+0.99. For
	 * Rand(1,3) the draw lies between 1 and 3.99, so the result is 1, 2 or 3. Cog types, grid
	 * cells and shuffle partners all come from here, so the sequence depends on the last
	 * p_SeedRnd.
	 */
	public final int p_Rand(float t_fa,float t_fb){
		return (int)((float)Math.floor(bb_random.g_Rnd2(t_fa,0.99f+t_fb)));
	}
	/**
	 * Starts an asynchronous GET for t_URL with t_Data appended as the query string, with this
	 * object as the listener. m_URLData is set to N/A and m_GotURL to 0 until
	 * p_OnHttpRequestComplete updates them. p_OnUpdate pumps async events once per update.
	 */
	public final int p_GetURL(String t_URL,String t_Data){
		this.m_URLData="N/A";
		this.m_get_req=new c_HttpRequest().m_HttpRequest_new2("GET",t_URL+"?"+t_Data,this);
		this.m_get_req.p_Send();
		bb_std_lang.print("Requesting URL");
		this.m_GotURL=0;
		return 0;
	}
	/**
	 * Moves the menu selection to column t_fx, row t_fy and computes the scroll target that
	 * centres it. Cells are m_MenuGap (80) units apart, so cell (7,7) sits at 560,560, and with a
	 * 480-unit-wide view the target x is 560-240 = 320. With t_scr 1 the view jumps there; with 0,
	 * p_Menu eases toward it.
	 */
	public final int p_FocusMenu(int t_fx,int t_fy,int t_scr){
		this.m_MenuPickX=t_fx;
		this.m_MenuPickY=t_fy;
		this.m_MenuX=(float)(this.m_MenuPickX*this.m_MenuGap);
		this.m_MenuY=(float)(this.m_MenuPickY*this.m_MenuGap);
		this.m_aimx=this.m_MenuX-bb_.g_jscrw/2.0f;
		this.m_aimy=this.m_MenuY-bb_.g_jscrh/2.0f;
		if(t_scr==1){
			this.m_scrx=this.m_aimx;
			this.m_scry=this.m_aimy;
		}
		return 0;
	}
	/**
	 * Draws the frame from the queue built during the last update. It smooths a frame-rate
	 * estimate and clears the device with the colour stored by p_CLS2D. It then derives one
	 * uniform scale from the device and the g_rawscrw by g_rawscrh design size, sets the logical
	 * screen g_jscrw by g_jscrh from it, and replays each queued record. A change of device size
	 * sets m_J_Loader to 1, which makes p_OnUpdate reload every asset at the matching resolution.
	 */
	@Override
	public final int p_OnRender(){
		if(bb_app.g_Millisecs()-this.m_lmsr>0){
			this.m_fpsr=(int)((float)(1000)/(float)(bb_app.g_Millisecs()-this.m_lmsr));
		}
		// Running average that keeps nine tenths of the old value: at 50 with a new sample of 60
		// it becomes 51.
		this.m_fpsra=(int)((float)(this.m_fpsra*9+this.m_fpsr)/10.0f);
		this.m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(this.m_J_CLS_R,this.m_J_CLS_G,this.m_J_CLS_B);
		bb_graphics.g_SetAlpha(this.m_J_CLS_A);
		// The clearing rectangle overhangs the device by one unit on every side, so no edge row or
		// column is left uncleared.
		bb_graphics.g_DrawRect(-1.0f,-1.0f,bb_app.g_DeviceWidth()+2,bb_app.g_DeviceHeight()+2);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		if(this.m_J_WW!=bb_app.g_DeviceWidth() || this.m_J_WH!=bb_app.g_DeviceHeight()){
			this.m_J_Loader=1;
			this.m_J_WW=bb_app.g_DeviceWidth();
			this.m_J_WH=bb_app.g_DeviceHeight();
		}
		float t_multi=1.0f;
		// Portrait devices are treated as 1.5 times the design size, which gives more logical room
		// on the short axis.
		if(bb_app.g_DeviceHeight()>bb_app.g_DeviceWidth()){
			t_multi=1.5f;
		}
		// Per-axis scale is the device size, minus the overscan border on both sides, divided by
		// the design size.
		this.m_scaleX=(bb_app.g_DeviceWidth()-bb_.g_overscan*2.0f)/(bb_.g_rawscrw*t_multi);
		this.m_scaleY=(bb_app.g_DeviceHeight()-bb_.g_overscan*2.0f)/(bb_.g_rawscrh*t_multi);
		float t_rscaleX=(float)(bb_app.g_DeviceWidth())/(bb_.g_rawscrw*t_multi);
		float t_rscaleY=(float)(bb_app.g_DeviceHeight())/(bb_.g_rawscrh*t_multi);
		// m_r ends up as the axis with the larger scale, because the last two tests override the
		// first. Both axes then use that scale. Example with a 480 by 320 design on a 960 by 720
		// landscape device and no overscan: scaleX is 2 and scaleY 2.25, so m_r is 2, g_jscrw =
		// 960/2.25 = 426.7 and g_jscrh = 320. m_r is also the scratch field used by the menu
		// shuffle.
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
		// Orientation 1 is landscape and 0 portrait. p_PauseMenu lays its buttons out in a row
		// when it is 0.
		this.m_Orientation=1;
		if(bb_.g_jscrh>bb_.g_jscrw){
			this.m_Orientation=0;
		}
		// Vertical inset matching the horizontal overscan, scaled by the device's height-to-width
		// ratio. p_OnUpdate subtracts the same value when mapping pointer positions.
		float t_o2=bb_.g_overscan*(((float)(bb_app.g_DeviceHeight())/(float)(bb_app.g_DeviceWidth())));
		if(this.m_sprtup>0){
			// Each queued sprite takes 15 floats; negative codes select a shape, others an image slot
			for(int t_fn=0;t_fn<=this.m_sprtup-15;t_fn+=15){
				bb_graphics.g_SetAlpha(this.m_sprt[t_fn+7]);
				bb_graphics.g_SetColor(this.m_sprt[t_fn+10],this.m_sprt[t_fn+11],this.m_sprt[t_fn+12]);
				float t_5=this.m_sprt[t_fn];
				// Shape records keep their position in slots 1-2 and their size or end point in
				// 4-5. They are scaled but not rotated by slot 3. The overscan offsets are added
				// to every point so shapes line up with images.
				if(t_5==-3717.0f){
					bb_graphics.g_DrawRect(this.m_sprt[t_fn+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+2]*this.m_scaleY+t_o2,this.m_sprt[t_fn+4]*this.m_scaleX,this.m_sprt[t_fn+5]*this.m_scaleY);
				}else if(t_5==-3716.0f){
					bb_graphics.g_DrawEllipse(this.m_sprt[t_fn+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+2]*this.m_scaleY+t_o2,this.m_sprt[t_fn+4]*this.m_scaleX,this.m_sprt[t_fn+5]*this.m_scaleY);
				}else if(t_5==-3715.0f){
					bb_graphics.g_DrawLine(this.m_sprt[t_fn+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+2]*this.m_scaleY+t_o2,this.m_sprt[t_fn+4]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+5]*this.m_scaleY+t_o2);
				}else if(t_5==-3714.0f){
					bb_graphics.g_DrawPoly(new float[]{this.m_sprt[t_fn+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+2]*this.m_scaleY+t_o2,this.m_sprt[t_fn+3]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+4]*this.m_scaleY+t_o2,this.m_sprt[t_fn+5]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+6]*this.m_scaleY+t_o2});
				}else if(this.m_sprt[t_fn]>-1.0f){
					// Any non-negative code is an image slot. An empty slot, such as one p_Loader
					// has not filled yet, is skipped. Slot 3 is the rotation, slots 4-5 the draw
					// scale (multiplied by m_J_RetinaD to undo the high-resolution asset size),
					// and slot 6 the frame.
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
	/**
	 * Switches the character-based controller mode. On 1 it enables the keyboard and drains queued
	 * characters, so stale letters cannot latch m_but entries in p_OnUpdate. On 0 it disables the
	 * keyboard and clears buttons 0 through 18, because that mode holds presses at 2 until a
	 * release letter arrives.
	 */
	public final int p_iCade(int t_fn){
		if(t_fn==1){
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls=1;
			// drain any pending characters
			do{
				m_a=bb_input.g_GetChar();
			}while(!(m_a==0));
		}
		if(t_fn==0){
			bb_input.g_DisableKeyboard();
			bb_.g_iCadeControls=0;
			for(int t_fr=0;t_fr<=18;t_fr=t_fr+1){
				m_but[t_fr]=0;
			}
		}
		return 0;
	}
	// Writes settings, badges and high scores as '|'-separated values, each block followed by a checksum
	public final int p_Save(){
		// Settings come first, followed by their index-weighted sum, in the order p_Load expects.
		String t_out="";
		int t_sum=0;
		for(int t_fn=0;t_fn<=24;t_fn=t_fn+1){
			t_out=t_out+String.valueOf(m_Set[t_fn])+"|";
			t_sum+=m_Set[t_fn]*t_fn;
		}
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		// Packs 32 badges into each word, taking bit t_fb from m_Badge[t_fw*32+t_fb]. Badges 0 and
		// 2 set in the first word give 1+4 = 5.
		for(int t_fw=0;t_fw<=7;t_fw=t_fw+1){
			int t_fv=0;
			for(int t_fb=0;t_fb<=31;t_fb=t_fb+1){
				t_fv+=(((m_Badge[t_fw*32+t_fb])?1:0)<<t_fb);
			}
			t_out=t_out+String.valueOf(t_fv)+"|";
			t_sum+=t_fv;
		}
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		// Score fields are pushed onto a c_StringStack and joined once, instead of concatenating
		// thousands of small pieces onto t_out.
		c_StringStack t_buf=new c_StringStack().m_StringStack_new2();
		// Writes 1029 groups, each as score, flag, score, flag and checksum, with the same weights
		// p_Load checks. p_Load reads at most 1024 of them.
		for(int t_fg=0;t_fg<=1028;t_fg=t_fg+1){
			for(int t_fh=0;t_fh<=1;t_fh=t_fh+1){
				t_buf.p_Push7(String.valueOf(m_High[t_fg*2+t_fh]));
				t_buf.p_Push7("|");
				t_sum+=m_High[t_fg*2+t_fh]*(t_fh+4);
				t_buf.p_Push7(String.valueOf(m_High[t_fg*2+t_fh+2048]));
				t_buf.p_Push7("|");
				t_sum+=m_High[t_fg*2+t_fh+2048]*(t_fg+t_fh+3);
			}
			t_buf.p_Push7(String.valueOf(t_sum));
			t_buf.p_Push7("|");
			t_sum=0;
		}
		t_out=t_out+t_buf.p_Join("");
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		// Hands the whole string to the platform state store, which p_Load reads back through
		// g_LoadState.
		bb_app.g_SaveState(t_out);
		return 0;
	}
	/**
	 * Suspension turns the character mode off. A running level (mode above 9) is forced into the
	 * pause menu, shown fully slid in, so play does not continue when the app returns; outside a
	 * level the pause state is cleared. The update rate then drops to 5 and progress is saved.
	 */
	@Override
	public final int p_OnSuspend(){
		p_iCade(0);
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh*0.5f);
		}
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}
	/**
	 * Applies the same pause rule as p_OnSuspend and restores 60 updates per second. The character
	 * mode stays off, so it has to be re-enabled from the options panel.
	 */
	@Override
	public final int p_OnResume(){
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh*0.5f);
		}
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}
	/**
	 * Empty hook. p_Loader calls it at its final step, and p_OnUpdate calls it while m_BankLoader
	 * is 1.
	 */
	public final int p_BankLoad(){
		return 0;
	}
	/**
	 * Empty; p_OnUpdate calls it when key 122 is hit.
	 */
	public final int p_FullscreenFlip(){
		return 0;
	}
	/**
	 * Stick axis for controller t_fController, or 0 for the keyboard-only pseudo-controller -1.
	 */
	public final float p_StickY(int t_fStick,int t_fController){
		return ((t_fController>-1)?bb_input.g_JoyY(t_fStick,t_fController):0.0f);
	}
	public final float p_StickX(int t_fStick,int t_fController){
		return ((t_fController>-1)?bb_input.g_JoyX(t_fStick,t_fController):0.0f);
	}
	/**
	 * Returns 1 when logical button t_fn is down on controller t_fController, else 0. The
	 * numbering is used everywhere: p_Menu moves up on 0, left on 3, right on 5 and down on 8; 10
	 * starts or places; p_Game lifts on 11 and peeks on 12; 13 to 15 are extra face buttons; 98
	 * and 99 leave a screen. Each button ORs key codes, a joystick button, the stick past 0.4 when
	 * t_fAllowStick is 1, and the m_but latch. Any code not listed returns 0.
	 */
	public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
		if(t_fController>-1){
			// Normal mode accepts both key alternatives, the joystick button and, when allowed,
			// the stick.
			if(bb_.g_iCadeControls==0){
				int t_8=t_fn;
				if(t_8==0){
					return ((((bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0) || bb_input.g_JoyDown(9,t_fController)!=0) || (((p_StickY(0,t_fController)<-0.4f) && t_fAllowStick==1))) || m_but[0]!=0?1:0);
				}else{
					if(t_8==3){
						return ((((bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0) || bb_input.g_JoyDown(8,t_fController)!=0) || (((p_StickX(0,t_fController)<-0.4f) && t_fAllowStick==1))) || m_but[3]!=0?1:0);
					}else{
						if(t_8==5){
							return ((((bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0) || bb_input.g_JoyDown(10,t_fController)!=0) || (((p_StickX(0,t_fController)>0.4f) && t_fAllowStick==1))) || m_but[5]!=0?1:0);
						}else{
							if(t_8==8){
								return ((((bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0) || bb_input.g_JoyDown(11,t_fController)!=0) || (((p_StickY(0,t_fController)>0.4f) && t_fAllowStick==1))) || m_but[8]!=0?1:0);
							}else{
								if(t_8==10){
									return (((((bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0) || bb_input.g_KeyDown(32)!=0) || bb_input.g_KeyDown(13)!=0) || bb_input.g_JoyDown(0,t_fController)!=0) || m_but[10]!=0?1:0);
								}else{
									if(t_8==11){
										return ((((bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0) || bb_input.g_KeyDown(17)!=0) || bb_input.g_JoyDown(1,t_fController)!=0) || m_but[11]!=0?1:0);
									}else{
										if(t_8==12){
											return ((((bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0) || bb_input.g_KeyDown(16)!=0) || bb_input.g_JoyDown(2,t_fController)!=0) || m_but[12]!=0?1:0);
										}else{
											if(t_8==13){
												return (((bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0) || bb_input.g_JoyDown(3,t_fController)!=0) || m_but[13]!=0?1:0);
											}else{
												if(t_8==14){
													return (((bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0) || bb_input.g_JoyDown(4,t_fController)!=0) || m_but[14]!=0?1:0);
												}else{
													if(t_8==15){
														return (((bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0) || bb_input.g_JoyDown(5,t_fController)!=0) || m_but[15]!=0?1:0);
													}else{
														// 98 and 99 test the same inputs except in g_isOuya
														// mode, where 99 also accepts joystick button 7.
														if(t_8==98){
															if(bb_.g_isOuya==0){
																return (((((((((bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0) || bb_input.g_KeyDown(46)!=0) || bb_input.g_KeyDown(8)!=0) || bb_input.g_JoyDown(6,t_fController)!=0) || bb_input.g_JoyDown(7,t_fController)!=0) || bb_input.g_JoyDown(14,t_fController)!=0) || m_but[16]!=0) || m_but[17]!=0) || m_but[19]!=0?1:0);
															}else{
																if(bb_.g_isOuya==1){
																	return ((bb_input.g_KeyDown(27)!=0 || m_but[19]!=0) || bb_input.g_JoyDown(6,t_fController)!=0?1:0);
																}
															}
														}else{
															if(t_8==99){
																if(bb_.g_isOuya==0){
																	return (((((((((bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0) || bb_input.g_KeyDown(46)!=0) || bb_input.g_KeyDown(8)!=0) || bb_input.g_JoyDown(6,t_fController)!=0) || bb_input.g_JoyDown(7,t_fController)!=0) || bb_input.g_JoyDown(14,t_fController)!=0) || m_but[16]!=0) || m_but[17]!=0) || m_but[19]!=0?1:0);
																}else{
																	if(bb_.g_isOuya==1){
																		return ((((bb_input.g_KeyDown(27)!=0 || m_but[19]!=0) || bb_input.g_JoyDown(6,t_fController)!=0) || bb_input.g_JoyDown(7,t_fController)!=0?1:0));
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// The character mode leaves out the letter key codes, because p_OnUpdate turns
			// incoming letters into m_but latches. Code 98 is not handled in this mode and returns
			// 0.
			if(bb_.g_iCadeControls==1){
				int t_9=t_fn;
				if(t_9==0){
					return (((bb_input.g_KeyDown(38)!=0 || bb_input.g_JoyDown(9,t_fController)!=0) || m_but[0]!=0?1:0));
				}else{
					if(t_9==3){
						return (((bb_input.g_KeyDown(37)!=0 || bb_input.g_JoyDown(8,t_fController)!=0) || m_but[3]!=0?1:0));
					}else{
						if(t_9==5){
							return (((bb_input.g_KeyDown(39)!=0 || bb_input.g_JoyDown(10,t_fController)!=0) || m_but[5]!=0?1:0));
						}else{
							if(t_9==8){
								return (((bb_input.g_KeyDown(40)!=0 || bb_input.g_JoyDown(11,t_fController)!=0) || m_but[8]!=0?1:0));
							}else{
								if(t_9==10){
									return ((((bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0) || bb_input.g_JoyDown(0,t_fController)!=0) || m_but[10]!=0?1:0));
								}else{
									if(t_9==11){
										return (((bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0) || m_but[11]!=0?1:0));
									}else{
										if(t_9==12){
											return (((bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0) || m_but[12]!=0?1:0));
										}else{
											if(t_9==13){
												return (((bb_input.g_JoyDown(3,t_fController)!=0) || m_but[13]!=0?1:0));
											}else{
												if(t_9==14){
													return (((bb_input.g_JoyDown(4,t_fController)!=0) || m_but[14]!=0?1:0));
												}else{
													if(t_9==15){
														return (((bb_input.g_JoyDown(5,t_fController)!=0) || m_but[15]!=0?1:0));
													}else{
														if(t_9==99){
															return ((((((((bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0) || bb_input.g_KeyDown(8)!=0) || bb_input.g_JoyDown(7,t_fController)!=0) || bb_input.g_JoyDown(6,t_fController)!=0) || bb_input.g_JoyDown(14,t_fController)!=0) || m_but[16]!=0) || m_but[17]!=0) || m_but[19]!=0?1:0);
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Keyboard-only query, with no joystick or stick. p_Menu uses it to tell whether a start
		// came from the keyboard. In g_isOuya mode, back 99 reads only m_but[19] here.
		if(t_fController==-1){
			if(bb_.g_iCadeControls==0){
				int t_10=t_fn;
				if(t_10==0){
					return (((bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0) || m_but[0]!=0?1:0));
				}else{
					if(t_10==3){
						return (((bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0) || m_but[3]!=0?1:0));
					}else{
						if(t_10==5){
							return (((bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0) || m_but[5]!=0?1:0));
						}else{
							if(t_10==8){
								return (((bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0) || m_but[8]!=0?1:0));
							}else{
								if(t_10==10){
									return (((((bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0) || bb_input.g_KeyDown(32)!=0) || bb_input.g_KeyDown(13)!=0) || m_but[10]!=0?1:0));
								}else{
									if(t_10==11){
										return ((((bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0) || bb_input.g_KeyDown(17)!=0) || m_but[11]!=0?1:0));
									}else{
										if(t_10==12){
											return ((((bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0) || bb_input.g_KeyDown(16)!=0) || m_but[12]!=0?1:0));
										}else{
											if(t_10==13){
												return (((bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0) || m_but[13]!=0?1:0));
											}else{
												if(t_10==14){
													return (((bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0) || m_but[14]!=0?1:0));
												}else{
													if(t_10==15){
														return (((bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0) || m_but[15]!=0?1:0));
													}else{
														if(t_10==99){
															if(bb_.g_isOuya==0){
																return (((((((bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0) || bb_input.g_KeyDown(46)!=0) || bb_input.g_KeyDown(8)!=0) || m_but[16]!=0) || m_but[17]!=0) || m_but[19]!=0?1:0));
															}else{
																if(bb_.g_isOuya==1){
																	return (m_but[19]);
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			if(bb_.g_iCadeControls==1){
				int t_11=t_fn;
				if(t_11==0){
					return (((bb_input.g_KeyDown(38)!=0) || m_but[0]!=0?1:0));
				}else{
					if(t_11==3){
						return (((bb_input.g_KeyDown(37)!=0) || m_but[3]!=0?1:0));
					}else{
						if(t_11==5){
							return (((bb_input.g_KeyDown(39)!=0) || m_but[5]!=0?1:0));
						}else{
							if(t_11==8){
								return (((bb_input.g_KeyDown(40)!=0) || m_but[8]!=0?1:0));
							}else{
								if(t_11==10){
									return (((bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0) || m_but[10]!=0?1:0));
								}else{
									if(t_11==11){
										return (((bb_input.g_KeyDown(17)!=0) || m_but[11]!=0?1:0));
									}else{
										if(t_11==12){
											return (((bb_input.g_KeyDown(16)!=0) || m_but[12]!=0?1:0));
										}else{
											if(t_11==13){
												return (m_but[13]);
											}else{
												if(t_11==14){
													return (m_but[14]);
												}else{
													if(t_11==15){
														return (m_but[15]);
													}else{
														if(t_11==99){
															return ((((((bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0) || bb_input.g_KeyDown(8)!=0) || m_but[16]!=0) || m_but[17]!=0) || m_but[19]!=0?1:0));
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Sums p_PlayKey over controllers 0 to 3. Keys and m_but are checked once per controller, so
	 * one held key adds 4 while a single pad button adds 1. Callers only compare the result with
	 * 0.
	 */
	public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
		int t_fout=0;
		for(int t_fstick=0;t_fstick<=3;t_fstick=t_fstick+1){
			t_fout+=p_PlayKey(t_fn,t_fAllowStick,t_fstick);
		}
		return t_fout;
	}
	/**
	 * Restores the pen state that each queued record copies: unit scale, no rotation, opaque white
	 * and blend mode 1.
	 */
	public final int p_ResetDraw(){
		m_J_Scale_X=1.0f;
		m_J_Scale_Y=1.0f;
		m_J_Rot=0.0f;
		m_J_R=255.0f;
		m_J_G=255.0f;
		m_J_B=255.0f;
		m_J_A=1.0f;
		m_J_Blend=1;
		return 0;
	}
	/**
	 * Starts a new frame of drawing. It sets the clip extents to the logical screen, stores the
	 * clear colour unless t_fr is the -3717 keep marker, resets the pen and empties the sprite
	 * queue. Anything queued before a screen's p_DoBG call in the same update is therefore
	 * dropped.
	 */
	public final int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_ClipA=0.0f;
		m_J_ClipB=0.0f;
		m_J_ClipC=bb_.g_jscrw;
		m_J_ClipD=bb_.g_jscrh;
		// a red value of -3717 or below keeps the previous clear colour
		if(t_fr>-3717.0f){
			m_J_CLS_R=t_fr;
			m_J_CLS_G=t_fg;
			m_J_CLS_B=t_fb;
			m_J_CLS_A=t_fa;
		}
		p_ResetDraw();
		m_sprtup=0;
		return 0;
	}
	/**
	 * Eases the background colour one eighth of the way to its targets per call, then clears with
	 * it. Going from 0 toward 80, red becomes 10, then 18.75, then 26.4. An alpha of -123 means
	 * opaque; any other alpha is clamped to 0..1.
	 */
	public final int p_DoBG(int t_fr,int t_fg,int t_fb,float t_fa){
		// -123 keeps the current target for that component
		if(t_fr>-123){
			m_bgraim=(float)t_fr;
		}
		if(t_fg>-123){
			m_bggaim=(float)t_fg;
		}
		if(t_fb>-123){
			m_bgbaim=(float)t_fb;
		}
		m_bgr-=(m_bgr-m_bgraim)/8.0f;
		m_bgg-=(m_bgg-m_bggaim)/8.0f;
		m_bgb-=(m_bgb-m_bgbaim)/8.0f;
		if(t_fa==-123.0f){
			t_fa=1.0f;
		}
		if(t_fa<0.0f){
			t_fa=0.0f;
		}
		if(t_fa>1.0f){
			t_fa=1.0f;
		}
		p_CLS2D(m_bgr,m_bgg,m_bgb,t_fa);
		return 0;
	}
	// queues a sprite as a record of 15 floats
	public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
		// 37485 is the first start index that would no longer leave 15 floats free in the
		// 37500-float buffer. At most 2499 records fit, and further calls in the same update are
		// ignored.
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=(float)t_fi;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			// Slot 6 holds the frame, slots 4-5 the pen scale and slot 3 its rotation. Slots 8 and
			// 9 are not written.
			m_sprt[m_sprtup+6]=t_ff;
			m_sprt[m_sprtup+4]=m_J_Scale_X;
			m_sprt[m_sprtup+5]=m_J_Scale_Y;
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
	/**
	 * Returns 1 if any of the ten touch points set by p_OnUpdate lies strictly inside a t_fw by
	 * t_fh box centred on t_fx,t_fy. Released points are excluded by m_td and also sit at -3717.
	 * The mouse position itself is not consulted.
	 */
	public final int p_MouseIn_Centered(float t_fx,float t_fy,float t_fw,float t_fh){
		int t_fo=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_td[t_fn]!=0){
				if(m_tx[t_fn]>t_fx-t_fw*0.5f){
					if(m_ty[t_fn]>t_fy-t_fh*0.5f){
						if(m_tx[t_fn]<t_fw*0.5f+t_fx){
							if(m_ty[t_fn]<t_fh*0.5f+t_fy){
								t_fo=1;
							}
						}
					}
				}
			}
		}
		return t_fo;
	}
	/**
	 * Sets both pen scales to t_fx, then sets Y to t_fy unless t_fy is the -3717 keep marker.
	 * Nearly every caller passes -3717 to scale uniformly.
	 */
	public final int p_SetSize(float t_fx,float t_fy){
		m_J_Scale_X=t_fx;
		m_J_Scale_Y=t_fx;
		if(t_fy>-3717.0f){
			m_J_Scale_Y=t_fy;
		}
		return 0;
	}
	/**
	 * Queues a string as frames of font slot m_J_Font plus t_plusfont. t_fc and t_fcy anchor it:
	 * t_fc 0 starts at t_fx, 1 centres on the measured width and 2 ends there, all along the pen
	 * rotation. Two-character escapes are understood: the ¬ sign followed by a letter draws a
	 * controller glyph, and a backslash followed by n starts a new line.
	 */
	public final int p_Text(float t_fx,float t_fy,String t_ftxt,float t_fc,float t_fcy,int t_plusfont){
		String t_spaced=" "+t_ftxt;
		int t_fl=0;
		int t_fwt=0;
		// First pass only measures the total advance width, so the string can be anchored by t_fc
		// before drawing; t_spaced carries a leading space, so it stops one character early.
		for(int t_fn=0;t_fn<=t_spaced.length()-2;t_fn=t_fn+1){
			int t_fv=t_spaced.charAt(t_fn)-32;
			float t_fw=0.0f;
			// Code 140 is the ¬ escape. The letter after it is skipped here, and the glyph is
			// counted 2 units wider.
			if(t_fv==140){
				t_fn=t_fn+1;
				t_fw=2.0f;
			}
			// Width adjustments by character code minus 32: m and w add 2, M and W add 1, f, i and
			// l take 3 off, and j, k, n, r, s, t and z take 1 off the font's advance.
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
			// Each advance is the font width from m_imgd plus the adjustment, times the pen scale.
			// At scale 1 with a 7-unit font, measuring Hi covers the leading space and H, giving
			// 14; the i is not counted.
			t_fwt=(int)(t_fwt+((float)(m_imgd[m_J_Font*3])+t_fw)*m_J_Scale_X);
		}
		t_fcy=t_fcy-1.0f;
		// The start point moves back along the text direction by t_fc/2 of the measured width, and
		// across it by (t_fcy-1)/2 of the glyph height. With no rotation, t_fc 1 and width 14, the
		// start is 7 left of t_fx. t_fcy 0 moves it half a glyph down, 1 leaves it, and 2 moves it
		// half a glyph up.
		float t_fsx=t_fx+(float)Math.sin((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)t_fwt*(t_fc/2.0f);
		float t_fsy=t_fy-(float)Math.cos((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)t_fwt*(t_fc/2.0f);
		t_fsx=t_fsx+(float)Math.sin(-m_J_Rot*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*(t_fcy/2.0f);
		t_fsy=t_fsy-(float)Math.cos(-m_J_Rot*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*(t_fcy/2.0f);
		t_fx=t_fsx;
		t_fy=t_fsy;
		for(int t_fn=0;t_fn<=t_spaced.length()-1;t_fn=t_fn+1){
			int t_fv=t_spaced.charAt(t_fn)-32;
			float t_fw=0.0f;
			if(t_fv==140){
				t_fn=t_fn+1;
				t_fw=4.0f;
				// Here the raw character after the escape, not minus 32, picks the frame: J 96, K
				// 97, L 98, I 99, U 100, O 101, Q 102, E 103, F 104, W 105, S 106, A 107, D 108.
				// While m_KeyPadMouse is 1, most of them swap to frame 109, 110 or 104 for the
				// first 200 ms of every 500 ms, so they blink.
				t_fv=t_spaced.charAt(t_fn);
				int t_7=t_fv;
				if(t_7==74){
					t_fv=96;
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
				// m_KeyPadMouse 0 selects the glyph set 16 frames further on, so J becomes frame
				// 112.
				if(m_KeyPadMouse==0){
					t_fv=t_fv+16;
				}
			}
			// Repeats the measuring pass's width table, so the drawn spacing matches the width
			// used for anchoring.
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
			// A backslash followed by n draws nothing, and t_fv -32 also skips the advance below.
			// The line count rises, and the pen restarts t_fl glyph heights below the origin and
			// one advance to the right, the same offset the leading space gives the first line.
			if(t_spaced.charAt(t_fn)==92 && t_spaced.charAt(t_fn+1)==110){
				t_fn=t_fn+1;
				t_fv=-32;
				t_fl=t_fl+1;
				t_fx=t_fsx+(float)Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3+1])+t_fw)*m_J_Scale_Y*(float)(t_fl))+(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3])+t_fw)*m_J_Scale_X);
				t_fy=t_fsy-(float)Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3+1])+t_fw)*m_J_Scale_Y*(float)(t_fl));
			}
			// Frame 0 (the space) and anything past 127 are not drawn, but every character except
			// a line break still advances the pen.
			if(t_fv>0 && t_fv<128){
				p_DrawImg(m_J_Font+t_plusfont,t_fx,t_fy,(float)(t_fv));
			}
			
			if(t_fv>-32){
				t_fx=t_fx+(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3])+t_fw)*m_J_Scale_X);
				t_fy=t_fy-(float)Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3])+t_fw)*m_J_Scale_X);
			}
		}
		return 0;
	}
	/**
	 * One update of the level-select screen: a 15 by 15 grid of tiles, each showing the picture
	 * from m_MenuOrder. A tile is playable when its own completion flag (m_High at 2048 plus twice
	 * the cell index) or an orthogonal neighbour's is set, or when it is cell 112. Tapping the
	 * focused tile, or pressing 10, starts it: m_GameType becomes the cell index plus 1 and
	 * m_GameMode becomes 11.
	 */
	public final int p_Menu(){
		if(m_MenuSelect>1023){
			m_MenuSelect=1023;
		}
		p_DoBG(20,80,160,-123.0f);
		// m_MenuIn is an int, so adding 0.25 and truncating toward zero moves -32 to -31. It rises
		// by one per update until it reaches 0.
		if(m_MenuIn<0){
			m_MenuIn=(int)((float)(m_MenuIn)+0.25f);
		}
		m_BarWide=140.0f+m_BadgesIn;
		// Outside g_isOuya mode, back input 99 calls bb_std_lang.error with an empty message. In
		// g_isOuya mode, 98 or key 27 opens the quit prompt (mode 4) instead.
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
		m_scrx=m_scrx-(m_scrx-m_aimx)/8.0f;
		m_scry=m_scry-(m_scry-m_aimy)/8.0f;
		m_aimx=m_MenuX-bb_.g_jscrw/2.0f;
		m_aimy=m_MenuY-bb_.g_jscrh/2.0f;
		if(m_mdAll==0){
			m_Scrolled=0;
		}
		// Dragging scrolls the grid by twice the pointer movement. Once the total movement since
		// the press passes 16 units, m_mdis becomes -1. That blocks the tap tests below until
		// release, so a drag never starts a level.
		if(m_mdAll>0 && m_mdis<1){
			m_Scrolled=m_Scrolled+bb_math.g_Abs(m_mx-m_mwx)+bb_math.g_Abs(m_my-m_mwy);
			if(m_Scrolled>16){
				m_mdis=-1;
			}
			m_MenuX=m_MenuX-(float)(m_mx-m_mwx)*2.0f;
			m_MenuY=m_MenuY-(float)(m_my-m_mwy)*2.0f;
		}
		// The view centre is kept between one gap before the first cell and the last cell: -80 to
		// 1200 with an 80-unit gap.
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
		// Locks are rebuilt from the saved flags on every update. All 1024 entries are locked,
		// cell 112 is opened, and the loop below opens the rest.
		m_w=15;
		m_h=15;
		m_n=0;
		while(m_n<=1023){
			m_lock[m_n]=1;
			m_n+=1;
		}
		m_lock[112]=0;
		int t_ilock=1;
		int t_iLev=0;
		int t_completed=0;
		for(m_x=0;m_x<=m_w-1;m_x=m_x+1){
			for(m_y=0;m_y<=m_h-1;m_y=m_y+1){
				p_ResetDraw();
				m_dx=(float)(m_x*m_MenuGap)-m_scrx;
				m_dy=(float)(m_y*m_MenuGap)-m_scry;
				// Any of the four orthogonal neighbours with a completion flag opens this cell.
				// The flag index is 2048 plus twice the neighbour's cell index y*15+x.
				if(m_x>0){
					m_u=m_y*m_w+(m_x-1);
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
				// The cell's own flag opens it, adds the completion mark behind the tile, and
				// counts toward the 225 total.
				if(m_g>0){
					m_lock[m_y*m_w+m_x]=0;
					m_f=1;
					// Counts completed levels for the "/225" total.
					t_completed+=1;
				}
				// t_ilock carries the focused cell's lock state out of the loop to the button
				// start test.
				if(m_MenuPickX==m_x && m_MenuPickY==m_y){
					t_ilock=m_lock[m_y*m_w+m_x];
				}
				// From here m_u is the picture number 1..148. Pictures 1 to 80 are frames 0 to 79
				// of image slot 20, and 81 to 148 are frames of slot 21. Picture 126 gives index
				// 125, slot 21, frame 45.
				m_u=m_MenuOrder[m_u];
				// Tiles more than 128 units outside the view are neither drawn nor hit-tested.
				if(m_dx>-128.0f && m_dy>-128.0f && m_dx<bb_.g_jscrw+128.0f && m_dy<bb_.g_jscrh+128.0f){
					m_i=m_u-1;
					m_s=m_i/80;
					m_p=m_i%80;
					float t_fz=0.75f;
					if(m_x==m_MenuPickX && m_y==m_MenuPickY){
						t_fz=1.5f;
						// The focused tile's picture number is what p_GetLevel later loads as
						// level data, and t_iLev is its cell index.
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
					// A tap on an unlocked tile switches hints to touch glyphs (m_KeyPadMouse 2).
					// Tapping the focused tile starts its level, while tapping another tile only
					// focuses it. m_mdis 1 then ignores the pointer until release, so one tap does
					// one thing.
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
		// Direction inputs move the focus one cell within the grid. m_kdis blocks repeats until
		// p_OnUpdate sees every button released.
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
		// Starting by button requires the focused tile to be unlocked. m_KeyPadMouse becomes 1 for
		// pad glyphs, or 0 if the keyboard-only check shows a face key down, so later hints match
		// the device that was used.
		if(p_PlayKeyAll(10,1)!=0 && t_ilock==0 && m_kdis==0){
			m_GameType=t_iLev+1;
			m_GameMode=11;
			m_kdis=1;
			m_mdis=1;
			p_PlaySFX(98,1.0f,1.0f,0.0f);
			m_KeyPadMouse=1;
			if(p_PlayKey(10,0,-1)!=0 || p_PlayKey(11,0,-1)!=0 || p_PlayKey(12,0,-1)!=0 || p_PlayKey(13,0,-1)!=0 || p_PlayKey(14,0,-1)!=0 || p_PlayKey(15,0,-1)!=0){
				m_KeyPadMouse=0;
			}
		}
		p_ResetDraw();
		p_SetCol(0.0f,0.0f,80.0f,0.85f);
		p_Rect(0.0f,bb_.g_jscrh-48.0f,320.0f,240.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(2.0f,-3717.0f);
		p_Text(16.0f,bb_.g_jscrh-24.0f,"Complete",0.0f,1.0f,0);
		// Number of completed cells out of the 225 in the grid.
		p_Text(128.0f,bb_.g_jscrh-24.0f,": "+String.valueOf(t_completed)+"/225",0.0f,1.0f,0);
		p_SetSize(0.75f,-3717.0f);
		p_DrawImg(98,100.0f,52.0f,0.0f);
		// g_isOuya mode shows a hold-to-quit hint. m_plr[82] counts updates while button 13 is
		// held and resets on release, and one dot is shown per 18 updates, offset by 15. The loop
		// leaves m_m one past the dot count, so at 75 held updates there are (75+15)/18 = 5 dots,
		// m_m is 6, and bb_std_lang.error is called.
		if(bb_.g_isOuya==1){
			p_SetSize(2.0f,-3717.0f);
			p_Text(bb_.g_jscrw-100.0f,52.0f,"\u00acI Quit",1.0f,1.0f,0);
			String t_txt="";
			m_plr[82]=m_plr[82]+1.0f;
			if(p_PlayKeyAll(13,1)==0){
				m_plr[82]=0.0f;
			}
			m_m=1;
			while(m_m<=(m_plr[82]+15.0f)/18.0f){
				t_txt=t_txt+".";
				m_m+=1;
			}
			if(m_m==6){
				bb_std_lang.error("");
			}
			p_Text(bb_.g_jscrw-150.0f,64.0f,t_txt,0.0f,1.0f,0);
		}
		return 0;
	}
	/**
	 * Plays effect t_fs when sound mode Set[5] is 1 or 2 and the slot holds a sound. Channels are
	 * used round robin: m_LChan steps through 0..23 and wraps, and each play stops whatever that
	 * channel held. At most 24 effects overlap, and a 25th cuts off the oldest. Pitch, volume and
	 * pan are set after the sound starts.
	 */
	public final int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan){
		if(m_Set[5]==1 || m_Set[5]==2){
			if(m_sfx[t_fs]==null){
				return 0;
			}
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
	/**
	 * Sets the pen colour for later queued records. An alpha of -3717 keeps the current alpha.
	 */
	public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		if(t_fa>-3717.0f){
			m_J_A=t_fa;
		}
		return 0;
	}
	/**
	 * Empty score-submission hook called by p_LoadMenu.
	 */
	public final int p_GC_PostScore(int t_fn,int t_fs){
		return 0;
	}
	/**
	 * Empty hook called by p_LoadMenu after a level ends.
	 */
	public final int p_GC_Badges(){
		return 0;
	}
	/**
	 * Queues a filled rectangle record: code -3717, top-left corner in slots 1-2, width and height
	 * in 4-5. p_OnRender scales it but does not rotate it.
	 */
	public final int p_Rect(float t_fx,float t_fy,float t_fw,float t_fh){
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
	/**
	 * Runs once when a level ends (mode 2). It refocuses the menu without easing, inserts m_Score
	 * into the level's two-entry table, sets the completion flag on a win, then saves. m_g starts
	 * at (m_GameType-1)*2, the same index p_Menu derives from the cell.
	 */
	public final int p_LoadMenu(){
		m_g=(m_GameType-1)*2;
		m_u=-1;
		p_FocusMenu(m_MenuPickX,m_MenuPickY,1);
		m_n=0;
		while(m_n<=1){
			// Finds the first slot the score beats. With a table of 50 and 20 and a score of 30,
			// m_u is 1, the 20 is dropped, and the table becomes 50, 30.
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
		// Flags sit 2048 entries above the scores. EndReason 2 is the win set by p_Game, so
		// quitting or running out of cogs does not unlock neighbouring levels.
		m_g+=2048;
		if(m_EndReason==2){
			m_High[m_g]=1;
		}
		p_Save();
		return 0;
	}
    /**
     * Queues an ellipse record with code -3716, laid out like p_Rect's.
     */
    public final int p_Oval(float t_fx,float t_fy,float t_fw,float t_fh){
        if(m_sprtup<37485){
            m_sprt[m_sprtup]=-3716.0f;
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
            m_sprtup+=15;
        }
        return 0;
    }
    /**
     * Mode 4 prompt drawn over a fresh frame. Button 10 returns to the menu, while 11, 12 or back
     * call bb_std_lang.error. Input is read only while both m_mdis and m_kdis are clear, so the
     * press that opened the prompt cannot also answer it.
     */
    public final int p_OuyaQuit(){
        this.p_CLS2D(220.0f,220.0f,200.0f,-1.0f);
        this.p_SetCol(0.0f,0.0f,128.0f,-3717.0f);
        this.p_Rect(32.0f,32.0f,bb_.g_jscrw-64,bb_.g_jscrh-64);
        this.p_SetCol(255.0f,0.0f,0.0f,0.4f);
        this.p_Oval(bb_.g_jscrw-48,bb_.g_jscrh-16,3.0f,3.0f);
        this.p_Oval(bb_.g_jscrw-48,bb_.g_jscrh-16,2.0f,2.0f);
        this.p_Oval(bb_.g_jscrw-49,bb_.g_jscrh-17,1.0f,1.0f);
        this.p_SetSize(3.0f,-3717.0f);
        this.p_SetCol(255.0f,255.0f,255.0f,1.0f);
        this.p_SetSize(2.0f,-3717.0f);
        this.m_x=64;
        this.m_y=(int)(bb_.g_jscrh*0.3f);
        this.p_SetSize(3.0f,-3717.0f);
        this.p_Text((float)(this.m_x),(float)(this.m_y),"Unexpected Quit",0.0f,1.0f,0);
        this.m_y+=36;
        this.p_SetSize(2.0f,-3717.0f);
        this.p_Text((float)(this.m_x),(float)(this.m_y),"The player is trying to quit",0.0f,1.0f,0);
        this.m_y+=20;
        this.p_Text((float)(this.m_x),(float)(this.m_y),"without using the lovely",0.0f,1.0f,0);
        this.m_y+=20;
        this.p_Text((float)(this.m_x),(float)(this.m_y),"quit button on the Menu.",0.0f,1.0f,0);
        this.m_y+=28;
        this.m_y+=18;
        this.p_Text((float)(this.m_x),(float)(this.m_y),"What should I do?",0.0f,1.0f,0);
        this.m_y+=20;
        this.m_y+=18;
        this.p_Text((float)(this.m_x),(float)(this.m_y),"Hit \u00acK to Quit",0.0f,1.0f,0);
        this.m_y+=20;
        this.p_Text((float)(this.m_x),(float)(this.m_y),"or \u00acJ to Ignore",0.0f,1.0f,0);
        this.m_y+=20;
        if(this.m_mdis==0 && this.m_kdis==0){
            if(this.p_PlayKeyAll(10,1)!=0){
                this.m_GameMode=1;
                this.m_kdis=1;
                this.m_mdis=1;
            }
            if(this.p_PlayKeyAll(11,1)!=0 || this.p_PlayKeyAll(12,1)!=0 || this.p_PlayKeyAll(99,1)!=0){
                bb_std_lang.error("");
            }
        }
        return 0;
    }
    /**
     * Loading screen. Three arcs of 11 fading dots circle the logo at 45, 40 and 35 percent of the
     * shorter screen side, 120 degrees apart, advancing 3 degrees per call. With t_fn 1 (from
     * p_Loader) it only draws. With 0 (mode 5) it also restarts loading through p_Reload, returns
     * to mode 1 and restores 60 updates per second.
     */
    public final int p_WaitStart(int t_fn){
        this.p_DoBG(0,0,0,-123.0f);
        this.m_u=(int)(bb_.g_jscrw);
        if(bb_.g_jscrh<bb_.g_jscrw){
            this.m_u=(int)(bb_.g_jscrh);
        }
        this.m_wr+=3;
        if(t_fn==1){
            this.m_n=0;
            while(this.m_n<=10){
                this.p_SetCol(0.0f,125.0f,255.0f,(float)(this.m_n)/10.0f);
                this.p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin((float)(m_wr+this.m_n*4)*bb_std_lang.D2R)*(float)(this.m_u)*0.45f,bb_.g_jscrh*0.5f-(float)Math.cos((float)(m_wr+this.m_n*4)*bb_std_lang.D2R)*(float)(this.m_u)*0.45f,16.0f,16.0f);
                this.m_n+=1;
            }
        }
        this.p_ResetDraw();
        this.p_SetSize(2.0f,-3717.0f);
        this.p_DrawImg(93,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.48f,0.0f);
        this.p_ResetDraw();
        if(t_fn==1){
            this.m_n=0;
            while(this.m_n<=10){
                this.p_SetCol(255.0f,125.0f,0.0f,(float)(this.m_n)/10.0f);
                this.p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin((float)(m_wr+120+this.m_n*4)*bb_std_lang.D2R)*(float)(this.m_u)*0.4f,bb_.g_jscrh*0.5f-(float)Math.cos((float)(m_wr+120+this.m_n*4)*bb_std_lang.D2R)*(float)(this.m_u)*0.4f,12.0f,12.0f);
                this.m_n+=1;
            }
            this.m_n=0;
            while(this.m_n<=10){
                this.p_SetCol(255.0f,125.0f,0.0f,(float)(this.m_n)/10.0f);
                this.p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin((float)(m_wr+240+this.m_n*4)*bb_std_lang.D2R)*(float)(this.m_u)*0.35f,bb_.g_jscrh*0.5f-(float)Math.cos((float)(m_wr+240+this.m_n*4)*bb_std_lang.D2R)*(float)(this.m_u)*0.35f,8.0f,8.0f);
                this.m_n+=1;
            }
        }
        this.p_SetCol(255.0f,255.0f,255.0f,1.0f);
        this.p_SetSize(1.0f,-3717.0f);
        this.p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh-32,"Loading...",1.0f,1.0f,0);
        if(t_fn==0){
            this.m_mdis=1;
            this.m_GameMode=1;
            this.p_Reload();
            bb_app.g_SetUpdateRate(60);
        }
        return 0;
    }
    /**
     * Builds m_ControlX and m_ControlY in -1..1 for controller 0. The stick is used past a 0.2
     * dead zone, and held direction buttons override it with a ramp kept in m_ControlX2 and
     * m_ControlY2. A held button adds 0.15 per update and a released one returns 0.2 toward zero.
     * Holding right gives 0.15, 0.30, 0.45, so p_Game's 0.35 threshold is crossed on the third
     * update; from 1.0 a release reaches 0 in five updates.
     */
    public final int p_AnalogueControl(){
        //Control X
        this.m_ControlX=0.0f;
        //Control Y
        this.m_ControlY=0.0f;
        //Analogue Controller
        if(bb_math.g_Abs2(this.p_StickX(0,0))>0.2f || bb_math.g_Abs2(this.p_StickY(0,0))>0.2f){
            this.m_ControlX=this.p_StickX(0,0);
            this.m_ControlY=this.p_StickY(0,0);
        }
        //If a key is pressed then override the values
        if(this.p_PlayKey(0,0,0)!=0){
            this.m_ControlY2-=0.15f;
            this.m_ControlY=this.m_ControlY2;
        }
        // Each release rule only recovers its own side: the up rule acts on negative values and
        // the down rule on positive ones.
        if(this.p_PlayKey(0,0,0)==0 && this.m_ControlY2<0.0f){
            this.m_ControlY2+=0.2f;
            if(this.m_ControlY2>0.0f){
                this.m_ControlY2=0.0f;
            }
            this.m_ControlY=this.m_ControlY2;
        }
        if(this.p_PlayKey(8,0,0)!=0){
            this.m_ControlY2+=0.15f;
            this.m_ControlY=this.m_ControlY2;
        }
        if(this.p_PlayKey(8,0,0)==0 && this.m_ControlY2>0.0f){
            this.m_ControlY2-=0.2f;
            if(this.m_ControlY2<0.0f){
                this.m_ControlY2=0.0f;
            }
            this.m_ControlY=this.m_ControlY2;
        }
        if(this.p_PlayKey(3,0,0)!=0){
            this.m_ControlX2-=0.15f;
            this.m_ControlX=this.m_ControlX2;
        }
        if(this.p_PlayKey(3,0,0)==0 && this.m_ControlX2<0.0f){
            this.m_ControlX2+=0.2f;
            if(this.m_ControlX2>0.0f){
                this.m_ControlX2=0.0f;
            }
            this.m_ControlX=this.m_ControlX2;
        }
        if(this.p_PlayKey(5,0,0)!=0){
            this.m_ControlX2+=0.15f;
            this.m_ControlX=this.m_ControlX2;
        }
        if(this.p_PlayKey(5,0,0)==0 && this.m_ControlX2>0.0f){
            this.m_ControlX2-=0.2f;
            if(this.m_ControlX2<0.0f){
                this.m_ControlX2=0.0f;
            }
            this.m_ControlX=this.m_ControlX2;
        }
        // Both the outputs and the ramps are clamped, so a long hold never builds up past 1.
        if(this.m_ControlX<-1.0f){
            this.m_ControlX=-1.0f;
        }
        if(this.m_ControlX>1.0f){
            this.m_ControlX=1.0f;
        }
        if(this.m_ControlY<-1.0f){
            this.m_ControlY=-1.0f;
        }
        if(this.m_ControlY>1.0f){
            this.m_ControlY=1.0f;
        }
        if(this.m_ControlX2<-1.0f){
            this.m_ControlX2=-1.0f;
        }
        if(this.m_ControlX2>1.0f){
            this.m_ControlX2=1.0f;
        }
        if(this.m_ControlY2<-1.0f){
            this.m_ControlY2=-1.0f;
        }
        if(this.m_ControlY2>1.0f){
            this.m_ControlY2=1.0f;
        }
        //Draw Analogue cursor, if in DebugMode
        if((bb_math.g_Abs2(this.m_ControlX)>0.05f || bb_math.g_Abs2(this.m_ControlY)>0.05f) && bb_.g_DebugMode==1){
            this.p_SetCol(0.0f,180.0f,250.0f,0.5f);
            this.p_Oval(bb_.g_jscrw-64,bb_.g_jscrh-64,12.0f,12.0f);
            this.p_Oval((bb_.g_jscrw-64)+this.m_ControlX*52.0f,(bb_.g_jscrh-64)+this.m_ControlY*52.0f,8.0f,8.0f);
        }
        this.p_ResetDraw();
        return 0;
    }
    /**
     * Returns 1 when cog type t_ft may go at t_fx,t_fy. The cell must be on the 25 by 17 board,
     * playable in slot 0 and empty in slot 1, and no nearby cog may overlap. Type 3 refuses only
     * orthogonal type 1 neighbours. Type 2 refuses orthogonal types 1 and 2 and diagonal type 1.
     * Type 1 refuses any orthogonal cog and diagonal types 1 and 2. It writes the shared m_x and
     * m_y.
     */
    public final int p_Allowed(int t_ft,int t_fx,int t_fy){
        //Grid = 25x17 (starts at 0)
        int t_result=0;
        if(t_fx>=0 && t_fx<=24 && t_fy>=0 && t_fy<=16){
            this.m_x=t_fx;
            this.m_y=t_fy;
            // Cells are addressed as (y*50+x)*10 even though only 25 columns are used. Slot 0
            // marks a board cell and slot 1 holds the cog type.
            if(!(this.m_grid[(this.m_y*50+this.m_x)*10+0]<1.0f) && !(this.m_grid[(this.m_y*50+this.m_x)*10+1]>0.0f)){
                t_result=1;
                if(t_ft==3){
                    if(this.m_x>0 && this.m_grid[(this.m_y*50+(this.m_x-1))*10+1]==1.0f){
                        t_result=0;
                    }
                    if(this.m_y>0 && this.m_grid[((this.m_y-1)*50+this.m_x)*10+1]==1.0f){
                        t_result=0;
                    }
                    if(this.m_x<24 && this.m_grid[(this.m_y*50+(this.m_x+1))*10+1]==1.0f){
                        t_result=0;
                    }
                    if(this.m_y<16 && this.m_grid[((this.m_y+1)*50+this.m_x)*10+1]==1.0f){
                        t_result=0;
                    }
                }
                if(t_ft==2){
                    if(this.m_x>0 && (this.m_grid[(this.m_y*50+(this.m_x-1))*10+1]==1.0f || this.m_grid[(this.m_y*50+(this.m_x-1))*10+1]==2.0f)){
                        t_result=0;
                    }
                    if(this.m_y>0 && (this.m_grid[((this.m_y-1)*50+this.m_x)*10+1]==1.0f || this.m_grid[((this.m_y-1)*50+this.m_x)*10+1]==2.0f)){
                        t_result=0;
                    }
                    if(this.m_x<24 && (this.m_grid[(this.m_y*50+(this.m_x+1))*10+1]==1.0f || this.m_grid[(this.m_y*50+(this.m_x+1))*10+1]==2.0f)){
                        t_result=0;
                    }
                    if(this.m_y<16 && (this.m_grid[((this.m_y+1)*50+this.m_x)*10+1]==1.0f || this.m_grid[((this.m_y+1)*50+this.m_x)*10+1]==2.0f)){
                        t_result=0;
                    }
                    if(this.m_x>0 && this.m_y>0 && this.m_grid[((this.m_y-1)*50+(this.m_x-1))*10+1]==1.0f){
                        t_result=0;
                    }
                    if(this.m_x>0 && this.m_y<16 && this.m_grid[((this.m_y+1)*50+(this.m_x-1))*10+1]==1.0f){
                        t_result=0;
                    }
                    if(this.m_x<24 && this.m_y>0 && this.m_grid[((this.m_y-1)*50+(this.m_x+1))*10+1]==1.0f){
                        t_result=0;
                    }
                    if(this.m_x<24 && this.m_y<16 && this.m_grid[((this.m_y+1)*50+(this.m_x+1))*10+1]==1.0f){
                        t_result=0;
                    }
                }
                if(t_ft==1){
                    if(this.m_x>0 && this.m_grid[(this.m_y*50+(this.m_x-1))*10+1]>0.0f){
                        t_result=0;
                    }
                    if(this.m_y>0 && this.m_grid[((this.m_y-1)*50+this.m_x)*10+1]>0.0f){
                        t_result=0;
                    }
                    if(this.m_x<24 && this.m_grid[(this.m_y*50+(this.m_x+1))*10+1]>0.0f){
                        t_result=0;
                    }
                    if(this.m_y<16 && this.m_grid[((this.m_y+1)*50+this.m_x)*10+1]>0.0f){
                        t_result=0;
                    }
                    if(this.m_x>0 && this.m_y>0 && (this.m_grid[((this.m_y-1)*50+(this.m_x-1))*10+1]==1.0f || this.m_grid[((this.m_y-1)*50+(this.m_x-1))*10+1]==2.0f)){
                        t_result=0;
                    }
                    if(this.m_x>0 && this.m_y<16 && (this.m_grid[((this.m_y+1)*50+(this.m_x-1))*10+1]==1.0f || this.m_grid[((this.m_y+1)*50+(this.m_x-1))*10+1]==2.0f)){
                        t_result=0;
                    }
                    if(this.m_x<24 && this.m_y>0 && (this.m_grid[((this.m_y-1)*50+(this.m_x+1))*10+1]==1.0f || this.m_grid[((this.m_y-1)*50+(this.m_x+1))*10+1]==2.0f)){
                        t_result=0;
                    }
                    if(this.m_x<24 && this.m_y<16 && (this.m_grid[((this.m_y+1)*50+(this.m_x+1))*10+1]==1.0f || this.m_grid[((this.m_y+1)*50+(this.m_x+1))*10+1]==2.0f)){
                        t_result=0;
                    }
                }
            }else{
                t_result=0;
            }
        }
        return t_result;
    }
	/**
	 * Tells how a type t_ft cog placed at t_fx,t_fy would turn, returning 0 if p_Allowed refuses
	 * it. Otherwise it counts meshing neighbours with positive (t_fr) and negative (t_fl) spin in
	 * slot 3. Type 3 meshes with diagonal type 1 and orthogonal type 2; type 2 with orthogonal
	 * type 3 and diagonal type 2; type 1 with diagonal type 3 and with type 1 two cells away in a
	 * straight line. Neighbours' connection counts are not checked.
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
		// Only positive neighbours give -1 and only negative ones give 1, the opposite spin the
		// new cog would take. One positive diagonal type 1 beside a type 3 gives t_fr 1 and result
		// -1. Adding a negative orthogonal type 2 makes both counts 1, and the result becomes 0.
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
	 * Expands run-length text. Each letter is a count followed by the character to repeat: A..Z
	 * mean 1..26, and a..z mean 27..52 (code minus 70 above Z). Characters outside codes 65..122
	 * in a count position are skipped. Example: C1B0 expands to 11100. The input must be non-empty
	 * and every count letter must be followed by a character, or charAt throws.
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
				String t_ftxt2=String.valueOf(t_ftxt.charAt(t_fn));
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
	 * Places a fixed cog for the scripted layout of level 113. It sets the type and role; for role
	 * 1 it also sets a positive spin and moves the cursor there. Every forced cog, including the
	 * role-1 one, is pushed onto m_CogBag, and m_CogUp counts them.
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
	 * Builds the grid for the level picked in the menu. m_LevPic selects level text through
	 * bb_GetLevels.g_GetLevDat (index 0 is the board, 1 the credit line), p_JuNKrunch expands the
	 * board, and cells whose character is 1 become playable. Except in level 113, a chain of
	 * random cogs grows from a first cog, some late ones become targets, and the chain's types go
	 * into m_CogBag. The chained cogs are then taken off the board and kept in slot 9 as hints.
	 */
	public final int p_GetLevel(int t_flev,int t_fset)
	{
		// Lockouts and counters p_Game reads. 15000 in m_plr[20], [25] and [26] holds off
		// movement, placing and lifting until the controls are centred or the buttons released.
		// [33] gives three lifts, [35] a 60-update hint preview and [36] three peeks.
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
		// Preloads all 5001 bag slots with random types 1..3 before the level seed is set.
		do{
			m_CogBag[m_m]=p_Rand(1.0f,3.0f);
			m_m+=1;
		}while(!(m_m>5000));
		// Seed from the level: with t_fset 1 and m_GameType 5 it is 7+18585 = 18592, so replaying
		// a level generates the same board.
		p_SeedRnd(t_fset*7+m_GameType*3717);
		int t_luse=m_LevPic;
		// Generation repeats while t_cogs is 10 or less. t_cogs is not reset between attempts,
		// while the grid and m_CogUp are.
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
					// Level text has 25 characters per row while the grid row stride is 50 cells.
					// Character code 49 is the digit 1.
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
						// The first cog needs a playable cell, found by redrawing until slot 0 is
						// 1. It becomes the role-1 driver with a random spin sign. Its cell is
						// saved in m_plr[55..56] as the start and in m_plr[1..2] as the cursor.
						if(m_n==0){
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
							// Pushing m_v past 1500 ends the try loop once a cog has been placed.
							m_v=2000;
							m_plr[55]=(float)m_x;
							m_plr[56]=(float)m_y;
							m_plr[1]=(float)m_x;
							m_plr[2]=(float)m_y;
						}
						// Later cogs keep only cells where p_Connected reports a single spin. Each
						// is pushed onto the bag in placement order, takes that spin, and records
						// its order t_cogs in slot 5, which target selection uses. A round makes
						// up to 1501 tries; if none succeeds it adds nothing.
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
		// The number of targets depends on chain length. 30 or more cogs give 4 targets from the
		// last 24 placed, 20 to 29 give 3 from the last 12, and fewer give 1 from the last 4.
		// Level 113 takes none here because its targets come from p_Force. Example: 25 cogs give
		// m_t 2, so targets need an order above 13.
		m_t=3;
		m_j=24;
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
			// Targets are drawn at random among placed cogs in the late range that have no role
			// yet. For the first 1000 tries a cell less than 3 cells from the start on both axes
			// is rejected; m_q stops counting at 1500.
			do{
				if(m_q<1500){
					m_q+=1;
				}
				m_x=p_Rand(0.0f,24.0f);
				m_y=p_Rand(0.0f,16.0f);
				m_i=(m_y*50+m_x)*10;
				m_u=1;
				if(bb_math.g_Abs2((float)m_x-m_plr[55])<3.0f && bb_math.g_Abs2((float)m_y-m_plr[56])<3.0f && m_q<1000){
					m_u=0;
				}
			}while(!(m_grid[m_i+5]>(float)(t_cogs-m_j) && m_grid[m_i+1]>0.0f && m_grid[m_i+7]==0.0f && m_u==1));
			// Role 3 marks a target. p_Game reports a win only when every target is turning.
			m_grid[m_i+7]=3.0f;
			m_m+=1;
		}
		m_plr[50]=(float)t_cogs;
		m_n=m_CogUp+1;
		while(m_n<=5000){
			// Each slot past the placed cogs copies one of the m_CogUp cogs the level placed.
			m_CogBag[m_n]=m_CogBag[(int)(float)Math.floor(bb_random.g_Rnd2(0.0f,(float)m_CogUp))];
			m_n+=1;
		}
		// The usable bag length rounds the placed count up to the next multiple of 5 strictly
		// above it: 23 placed gives 25, and 25 gives 30. p_Game deals slots 0 through m_CogLeft.
		m_CogLeft=(m_CogUp/5+1)*5;
		m_x=0;
		do{
			m_y=0;
			do{
				m_i=(m_y*50+m_x)*10;
				// Every cog without a role leaves the board and its type moves to slot 9, where
				// p_Game can show it as a hint. The driver and targets stay in place.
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
			// Shuffles only within groups of five, so cogs are dealt roughly in chain order: slot
			// 7 swaps with a slot from 5 to 9.
			m_b=(int)((float)Math.floor((float)(m_n/5))*5.0f);
			m_t=m_b+4;
			m_r=p_Rand((float)m_b,(float)m_t);
			m_t=m_CogBag[m_n];
			m_CogBag[m_n]=m_CogBag[m_r];
			m_CogBag[m_r]=m_t;
			m_n+=1;
		}
		// Level 113 starts with a fixed sequence of two type 3, two type 2 and two type 1 cogs.
		if(m_GameType==113){
			m_CogBag[0]=3;
			m_CogBag[1]=3;
			m_CogBag[2]=2;
			m_CogBag[3]=2;
			m_CogBag[4]=1;
			m_CogBag[5]=1;
		}
		// Dealing starts at bag slot 0.
		m_CogUp=0;
		return 0;
	}
	public final int p_Alpha(float t_fa)
	{
		m_J_A=t_fa;
		return 0;
	}
	/**
	 * Queues a rectangle and reports whether any touch point falls inside it, with 6 units of
	 * slack on the left and top and 12 on the right and bottom. Because it also draws, callers set
	 * the colour first; p_OptionBox uses the rectangle as the row background.
	 */
	public final int p_Touch(float t_fx,float t_fy,float t_fw,float t_fh)
	{
		p_Rect(t_fx,t_fy,t_fw,t_fh);
		int t_fo=0;
		int t_fn=0;
		do{
			if((m_td[t_fn]!=0) && (m_tx[t_fn]>t_fx-6.0f) && (m_ty[t_fn]>t_fy-6.0f) && (m_tx[t_fn]<(t_fx+t_fw)+12.0f) && (m_ty[t_fn]<(t_fy+t_fh)+12.0f)){
				t_fo=1;
			}
			t_fn+=1;
		}while(!(t_fn>9));
		return t_fo;
	}
	/**
	 * Queues a line record (code -3715) from t_fx,t_fy to the point given in t_fw,t_fh.
	 */
	public final int p_Line(float t_fx,float t_fy,float t_fw,float t_fh)
	{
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
	/**
	 * Stores the negated angle, so a positive argument turns the pen the opposite way from the
	 * m_J_Rot values written directly.
	 */
	public final int p_SetRot(float t_fr)
	{
		m_J_Rot=-t_fr;
		return 0;
	}
/**
 * Sets the pen colour from palette entry t_fn (1 to 9, with anything else giving dark grey),
 * scaled by brightness t_fd and clamped to 0..255. Ink(2,1) gives 255, 127.5, 25.5, and Ink(9,2)
 * clamps to white.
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
	// Each particle uses 10 floats: type, x, y, dx, dy, rotation, spin, alpha, colour, image frame / value
	public final int p_DoParticles(float t_fz){
		// Advances and queues particles 0 to m_MostParticles; a record is live while slot 0 is
		// positive. Types 2 and 3 fall under gravity 0.2, and type 3 is kicked upward by -3..-1
		// whenever its y passes slot 5. Types 1 to 9 draw image 96 at frame slot 9, type 16 a
		// rectangle snapped to 16 units, and type 99 the number in slot 9, unrotated. Alpha falls
		// 0.01 per update (0.003 for type 4, 0.013 for type 16), and a particle dies below 0, so
		// alpha 1 lasts about 100 updates.
		p_ResetDraw();
		int t_aPart=0;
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
					if(m_Part[t_ID2+2]>m_Part[t_ID2+5]){
						m_Part[t_ID2+4]=bb_random.g_Rnd2(-3.0f,-1.0f);
					}
				}
				p_Alpha(m_Part[t_ID2+7]);
				// Alpha above 1 is drawn as 1 but kept, so a larger starting value keeps a
				// particle fully visible for longer.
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
					p_Rect((float)Math.floor((m_Part[t_ID2+1]-m_scrx)/16.0f)*16.0f,(float)Math.floor((m_Part[t_ID2+2]-m_scry)/16.0f)*16.0f,16.0f,16.0f);
				}
				if(m_Part[t_ID2]==99.0f){
					p_Text(m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,String.valueOf((int)(m_Part[t_ID2+9])),1.0f,1.0f,0);
				}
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
	/**
	 * One update of play. It draws the board from the previous update's state, clears the
	 * per-update connection data, and recomputes rotation with eight propagation passes. It then
	 * moves the cursor, places from m_CogBag at m_CogUp, lifts cogs back into the bag, and checks
	 * for a win or running out of cogs. It finishes with the side panel and level 113's
	 * instructions. m_grid slots: 0 playable, 1 type, 2 count, 3 spin, 4 jam, 5 order, 7 role, 8
	 * last count, 9 hint type.
	 */
	public final int p_Game(){

		p_DoBG(-123,-123,-123,-123.0f);	//Draw background
		
		m_dx=(m_scrx-m_aimx)/8.0f;m_dy=(m_scry-m_aimy)/8.0f;m_scrx=m_scrx-m_dx;m_scry=m_scry-m_dy;	//Scroll bg

		//analogue
		p_AnalogueControl();
		p_ResetDraw();
	
		//Zoom
		float t_fz=1.0f;
		float t_fgap=15.0f;float t_cx=0.0f;float t_cy=0.0f;
		// The board is 25 by 17 cells of 15 units. Normally it is right-aligned with a 32-unit
		// margin to leave room for the side panel; in screenshot mode it is centred.
		if (m_ScreenshotMode==0){t_cx=(bb_.g_jscrw-25.0f*t_fgap*t_fz)-32.0f;
		t_cy=((bb_.g_jscrh-17.0f*t_fgap*t_fz)/2.0f);}
		if (m_ScreenshotMode==1){t_cx=(bb_.g_jscrw-25.0f*t_fgap*t_fz)/2.0f;t_cy=((bb_.g_jscrh-17.0f*t_fgap*t_fz)/2.0f);}
		
		//Hint visibility
		int t_BeatLevel=1;int t_miy=0;int t_mix=-1;m_q=100;if (bb_input.g_KeyDown(81)!=0){m_q=0;}
		// m_q is the hint threshold. Slot 9 holds types 0..3, so 100 hides every hint and 0 shows
		// them. Holding key 81, or a running peek timer m_plr[35], lowers it to 0; a peek sets
		// that timer to 180 and uses one of m_plr[36].
		if (m_plr[35]>0){m_q=0;m_plr[35]=m_plr[35]-1;}
		m_k=0;m_j=0;m_p=0;
		// Below 50 remaining updates the hint flickers. It is drawn only when a draw bounded by 0
		// and m_p falls under 5, and m_p grows from 5 to 30 as the timer runs out, so the hint
		// appears less and less.
		if (m_plr[35]<50){m_p=5;}
		if (m_plr[35]<40){m_p=10;}
		if (m_plr[35]<30){m_p=15;}
		if (m_plr[35]<20){m_p=20;}
		if (m_plr[35]<10){m_p=30;}
		

		//DRAW COGS
		p_SetSize(t_fz,-3717.0f);
		// Drawing pass over every cell, which also takes its win test, jam state and connection
		// sound from the previous update's propagation results.
		for(m_x=0;m_x<=24;m_x=m_x+1){
			for(m_y=0;m_y<=16;m_y=m_y+1){
	
				m_i=(m_y*50+m_x)*10;	//All grid data is held in an array called 'grid'. Each cell, or grid slot, has 10 elements of data.
				
				//Draw grid as dots
				float t_r2=((m_x+m_y))*8.0f;	//Rotation offset from position within grid
				// Screen position of the cell's centre.
				m_dx=(float)(m_x)*t_fgap*t_fz+t_cx;	//Calculate x position of cell onscreen
				m_dy=(float)(m_y)*t_fgap*t_fz+t_cy;	//Calculate y position of cell onscreen
				// Pointer hit test: within half a cell of the centre on both axes sets
				// t_mix,t_miy. They stay at -1 and 0 if no cell matches.
				if (bb_math.g_Abs2((float)(m_mx)-m_dx)<t_fz*t_fgap/2 && bb_math.g_Abs2((float)(m_my)-m_dy)<t_fz*t_fgap/2){t_mix=m_x;t_miy=m_y;}	//Check for mouse hits
				m_J_A=0.25f;
				p_Rect(m_dx-1,m_dy-1,2,2);	//Draw dot
				
				// The role, taken modulo 8, chooses the image slot (cogs/cog0 to cog7 from
				// p_Loader): unassigned cells use 0, the driver 1 and targets 3. The frame is the
				// cog type minus 1.
				m_c=(int)(m_grid[m_i+7]%8.0f);if (m_c<0){m_c+=8;}	//Set the type of cog
			
				// The win test reads the previous update's results. t_BeatLevel stays 1 only if
				// every target has a positive count, becomes 0 if any target is idle, and becomes
				// -1 if any cell is jammed. Once -1, it stays -1 for the rest of the scan.
				if (m_c==3 && m_grid[m_i+2]==0 && t_BeatLevel>0){t_BeatLevel=0;}	//Stop 'beat level' if there is a disconnected cog
				if (m_grid[m_i+4]>0){t_BeatLevel=-1;}	//A jammed cog means the level is NOT beat
				
				// A target that is turning now but had count 0 last update triggers the connection
				// sound once.
				if (m_grid[m_i+2]!=0 && m_grid[m_i+8]==0 && m_grid[m_i+7]==3){m_k=1;}	//A target cog has just been connected
		
				m_grid[m_i+8]=m_grid[m_i+2];//Backup the current connection count
				
				if (m_grid[m_i]==1){m_J_A=0.75f;m_J_Rot=0.0f;p_DrawImg(m_c,m_dx,m_dy,3);}	//Draw cell marker
				
				//Draw cog
				if (m_grid[m_i+1]>0){
					m_J_A=1.0f;m_J_Rot=0.0f;	//Reset rotation
					// Speed and direction come from spin sign times cog type, plus a phase of 8
					// degrees per unit of x+y, so neighbouring teeth stay aligned. Jammed cogs
					// instead shake by up to 3 degrees times their type.
					if (m_grid[m_i+2]>0 && m_grid[m_i+4]==0){m_J_Rot=(bb_app.g_Millisecs()/20+t_r2)*(m_grid[m_i+3]*m_grid[m_i+1]);}	//rotate 
					if (m_grid[m_i+4]==1){m_J_Rot=bb_random.g_Rnd2(-3,3)*m_grid[m_i+1];}	//jitter if jammed
					p_DrawImg(m_c,m_dx,m_dy,m_grid[m_i+1]-1);	//DRAW SPRITE
				}
				
				//Draw hint
				if (m_grid[m_i+9]>m_q && (m_plr[35]>60 || bb_random.g_Rnd2(0,m_p)<5)){
					// Hints follow the same animation rules as placed cogs, drawn at 45 percent
					// alpha.
					m_J_A=0.45f;m_J_Rot=0.0f;	//Reset rotation
					if (m_grid[m_i+2]>0 && m_grid[m_i+4]==0){m_J_Rot=(bb_app.g_Millisecs()/20+t_r2)*(m_grid[m_i+3]*m_grid[m_i+1]);}	//rotate 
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
		// The jam sound plays once on entering a jam, with m_plr[54] remembering that it played.
		// While the jam lasts, a creak plays whenever a draw bounded by 0 and 20 falls under 2.
		if (t_BeatLevel>-1){m_plr[54]=0;}
		if (t_BeatLevel==-1 && bb_random.g_Rnd2(0,20)<2){p_PlaySFX(7,bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);}
		if (m_k==1){p_PlaySFX(4,bb_random.g_Rnd2(0.8f,1.2f),1.0f,0.0f);}
		
		//Background colour
		m_bgraim=0.0f;m_bggaim=0.0f;m_bgbaim=40.0f;
		// Background target colour: dark blue normally, olive once won, dark red while jammed.
		// p_DoBG eases toward it.
		if (t_BeatLevel==1){m_bgraim=50.0f;m_bggaim=60.0f;m_bgbaim=30.0f;}
		if (t_BeatLevel==-1){m_bgraim=90.0f;m_bggaim=0.0f;m_bgbaim=0.0f;}
	
		// _________________________________________________________________ TEST COG _________________________________________________________________ //
		for(int t_chk=0;t_chk<=7;t_chk=t_chk+1){
			// For each meshing neighbour that already has a positive count, a non-driver cog adds
			// 1 to its own count and takes the opposite spin. A neighbour with the same spin jams
			// it (spin 0, jam flag 1), and jams spread along meshing neighbours. Counts are only
			// tested for being positive, so extra passes merely add to them.
			for(int t_ux=0;t_ux<=24;t_ux=t_ux+1){
				for(int t_uy=0;t_uy<=16;t_uy=t_uy+1){	//Eight passes in alternating scan directions let motion spread across the grid
			
					m_x=(t_ux);m_y=(t_uy);
					if (t_chk==1 || t_chk==5){m_x=t_ux;m_y=16-t_uy;}
					if (t_chk==2 || t_chk==6){m_x=24-t_ux;m_y=t_uy;}
					if (t_chk==3 || t_chk==7){m_x=24-t_ux;m_y=16-t_uy;}
						
					m_i=(m_y*50+m_x)*10;	//All grid data is held in an array called 'grid'. Each cell, or grid slot, has 10 elements of data.
					
					//Cog propagation ____________________________________
					if (m_grid[m_i+7]!=1){	//Levers have no effect on other cogs
						if (m_grid[m_i+1]==3){
							//Top Left
							if (m_y>0 && m_x>0){m_u=((m_y-1)*50+m_x-1)*10;
								if (m_grid[m_u+1]==1 && m_grid[m_u+2]>0){
									// Example: a type 3 cog with spin 0 beside a connected
									// diagonal type 1 turning at +1 gets count 1 and spin -1. A
									// second such neighbour turning at -1 then matches its spin
									// and jams it.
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
									if (m_grid[m_i+3]==m_grid[m_u+3]){m_grid[m_i+3]=0;m_grid[m_i+4]=1;}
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
		// The displayed cursor eases a sixth of the way toward the logical cell each update and
		// snaps when within 0.1 cell.
		m_plr[12]=m_plr[12]-(m_plr[12]-m_plr[2])/6.0f;
		if (bb_math.g_Abs2(m_plr[11]-m_plr[1])<0.1f){m_plr[11]=m_plr[1];}
		if (bb_math.g_Abs2(m_plr[12]-m_plr[2])<0.1f){m_plr[12]=m_plr[2];}	
		m_dx=(m_plr[11]*t_fgap*t_fz+t_cx);
		m_dy=(m_plr[12]*t_fgap*t_fz+t_cy);
		// m_i is the cursor cell's index, used by all placing and lifting below.
		m_i=(int)((m_plr[2]*50+m_plr[1])*10);
	

		//Draw thrower
		m_c=m_CogBag[m_CogUp];m_a=p_Allowed(m_c,(int)(m_plr[1]),(int)(m_plr[2]));	//Can we place it?
		// The next cog in the bag is drawn at the cursor: white if it may go there, tinted blue
		// and pulsing if it would also mesh, red at half alpha if blocked. m_d swings between 0
		// and 160 as a sine of the millisecond clock read as degrees, one cycle every 360 ms.
		m_b=bb_math.g_Abs(p_Connected(m_c,(int)(m_plr[1]),(int)(m_plr[2])));	//Have we connected?
		m_d=(int)(80.0f+(float)(Math.sin(bb_app.g_Millisecs()*bb_std_lang.D2R))*80.0f);
	
	
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		if (m_b!=0){p_SetCol(m_d+70,m_d+90,255,1);}
		if (m_a==0){p_SetCol(255,m_d,m_d,0.5f);}
		if (m_plr[31]==0 && m_EndofGame==0){p_DrawImg(8,m_dx,m_dy,(m_c-1));}
	
		//Hold to lift (mouse)
		if (m_mdAll<1){m_plr[34]=0.0f;}
		// Holding the pointer on the cursor's own cell lifts a player-placed cog (role 0) after 50
		// updates, while lifts remain, with rising clicks at 1, 11, 21, 31 and 41. m_mdis -1
		// blocks tap placing during the hold, and a touch that just moved the cursor (m_mdis -2)
		// cannot lift until release. A lift steps m_CogUp back and returns the type to that bag
		// slot, so it is dealt again next.
		if(m_mdis<1 && (m_mdis>-2) && (m_mdAll>0) && (t_mix==m_plr[1]) && (t_miy==m_plr[2]) && (m_grid[m_i+1]>0) && (m_grid[m_i+7]==0) && (m_plr[33]>0) ){m_plr[34]=m_plr[34]+1;
			if ((float)Math.floor(m_plr[34])==1){p_PlaySFX(5,0.8f,1.0f,0.0f);}
			if ((float)Math.floor(m_plr[34])==11){p_PlaySFX(5,0.9f,1.0f,0.0f);}
			if ((float)Math.floor(m_plr[34])==21){p_PlaySFX(5,1.1f,1.0f,0.0f);}
			if ((float)Math.floor(m_plr[34])==31){p_PlaySFX(5,1.4f,1.0f,0.0f);}
			if ((float)Math.floor(m_plr[34])==41){p_PlaySFX(5,2,1.0f,0.0f);}
			m_mdis=-1;
			if (m_plr[34]>=50){
				m_CogUp-=1;
				m_CogBag[m_CogUp]=(int)(m_grid[m_i+1]);
				m_grid[m_i+1]=0;m_plr[26]=1;
				m_plr[33]-=1;
				p_PlaySFX(4,1,1,0);
			}
		}
	
				
		//Place cog (mouse)
		if (m_onlyX>0){if (m_GameType==113){
			// In level 113, m_onlyX and m_onlyY come from the instructions drawn at the end of the
			// previous update, and placing anywhere else is refused.
			if (m_onlyX!=m_plr[1] || m_onlyY!=m_plr[2]){m_a=0;}
		}}
		
		// A tap on the cursor cell places the shown cog when allowed. Advancing m_CogUp deals the
		// next cog, and m_mdis 1 waits for release.
		if(t_mix==m_plr[1] && t_miy==m_plr[2] && m_mdAll>0 && t_mix>-1 && m_mdis==0 && m_a==1){
			m_grid[m_i+1]=m_c;
			p_PlaySFX(p_Rand(1.0f,2.0f),bb_random.g_Rnd2(0.8f,1.2f),1.0f,0.0f);	p_PlaySFX(3,bb_random.g_Rnd2(0.7f,1.4f),1.0f,0.0f);
			m_CogUp+=1;
			m_mdis=1;
		}
	
		//Move (mouse)
		if ((t_mix!=m_plr[1] || t_miy!=m_plr[2]) && m_mdAll>0 && t_mix>-1){if (m_mdis<1){m_mdis=-2;m_plr[1]=t_mix;m_plr[2]=t_miy;p_PlaySFX(99,1,0.4f,0.0f);}}	//Allow player to interact through mouse
		
		// A touch on another cell has just moved the cursor there with m_mdis -2, so the level 113
		// restriction is checked again against the new cursor for the button path.
		if (m_onlyX>0){if (m_GameType==113){
			if (m_plr[1]!=m_onlyX || m_plr[2]!=m_onlyY){m_a=0;}
		}}
		//Place cog (KEY)
		if (p_PlayKey(10,1,0)==0){m_plr[25]=0;}
		// m_plr[25] is cleared only after button 10 is seen released. The 15000 from p_GetLevel
		// and the 1200 set on a win therefore block placing until then.
		if (p_PlayKey(10,1,0)!=0 && m_plr[25]==0 && m_a==1){
			m_grid[m_i+1]=m_c;
			p_PlaySFX(p_Rand(1.0f,2.0f),bb_random.g_Rnd2(0.8f,1.2f),1.0f,0.0f);	p_PlaySFX(3,bb_random.g_Rnd2(0.7f,1.4f),1.0f,0.0f);
			m_CogUp+=1;
		}
		// Level 113 sets m_plr[26] every update, so the lift button never acts in that level.
		if (m_GameType==113){m_plr[26]=1;}
		//Lift
		if (p_PlayKey(11,1,0)==0){m_plr[26]=0;}
		// With no lifts left the button only plays a refusal sound. Otherwise a player-placed cog
		// under the cursor goes back into the bag, as with the pointer lift.
		if (p_PlayKey(11,1,0)!=0 && m_plr[26]==0 && m_CogUp>0 && m_plr[33]<1 && m_grid[m_i+1]>0){p_PlaySFX(98,1,1,0);m_plr[26]=1;}
		if (p_PlayKey(11,1,0)!=0 && m_plr[26]==0 && m_CogUp>0 && m_plr[33]>0 && m_grid[m_i+1]>0 && m_grid[m_i+7]==0){
			m_CogUp-=1;
			m_CogBag[m_CogUp]=(int)(m_grid[m_i+1]);
			m_grid[m_i+1]=0;m_plr[26]=1;
			m_plr[33]-=1;
			p_PlaySFX(4,1,1,0);
		}
		
		
		//Peek
		if (p_PlayKey(12,1,0)!=0 && m_plr[27]==0 && m_plr[35]<1 && m_plr[36]>0){m_plr[35]=180;m_plr[36]-=1;p_PlaySFX(9,1,1,0);}
													
		// Cursor auto-repeat: centred controls reset the delay to 30. Each step then waits
		// m_plr[21] updates and shortens the delay by 8, down to 3, so a held direction moves at
		// once, then after 30, 22, 14 and 6 updates, then every 3.
		if (bb_math.g_Abs2(m_ControlX)<0.25f && bb_math.g_Abs2(m_ControlY)<0.25f){m_plr[21]=30;m_plr[20]=0;}
		m_plr[20]=m_plr[20]-1;if (m_plr[20]<0){m_plr[20]=0;}
		if (m_ControlY<-0.35f && m_plr[20]<1){m_plr[2]=m_plr[2]-1;p_PlaySFX(99,1,0.4f,0.0f);m_plr[20]=m_plr[21];m_plr[21]=m_plr[21]-8;}
		if (m_ControlX<-0.35f && m_plr[20]<1){m_plr[1]=m_plr[1]-1;p_PlaySFX(99,1,0.4f,0.0f);m_plr[20]=m_plr[21];m_plr[21]=m_plr[21]-8;}
		if (m_ControlY>0.35f && m_plr[20]<1){m_plr[2]=m_plr[2]+1;p_PlaySFX(99,1,0.4f,0.0f);m_plr[20]=m_plr[21];m_plr[21]=m_plr[21]-8;}
		if (m_ControlX>0.35f && m_plr[20]<1){m_plr[1]=m_plr[1]+1;p_PlaySFX(99,1,0.4f,0.0f);m_plr[20]=m_plr[21];m_plr[21]=m_plr[21]-8;}
		if (m_plr[21]<3){m_plr[21]=3;}
	
												
		// The cursor is kept on the 25 by 17 board.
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
		// After a win, m_plr[31] counts up each update, playing a sound on the first, and input is
		// frozen with 1200 lockouts. After 120 updates the game ends with reason 2, which
		// p_GameOver and p_LoadMenu read.
		if (m_plr[31]>120){m_EndofGame=1;m_EndReason=2;}	//Game ended, level beat.
		
		//HUD
		if (m_ScreenshotMode==0){
			// The side panel is centred at x = t_cx/2, the middle of the space left of the board.
			p_ResetDraw();m_dx=(bb_.g_jscrw-(bb_.g_jscrw-t_cx))/2.0f;m_dy=48.0f;
			p_SetSize(3,-3717.0f);p_Text(m_dx,m_dy,"Next",1.0f,1.0f,0);p_SetSize(1,-3717.0f);m_dy+=32.0f;
			// Shows the current cog and the next three with alpha 1, 1, 0.7 and 0.4, only for bag
			// slots up to m_CogLeft.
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
			// The remaining count includes the current cog: with m_CogLeft 25 and m_CogUp 20 it
			// shows 6. When it reaches 0 before a win, the game ends with reason 3.
			m_s=(m_CogLeft-m_CogUp+1);if (m_s<1 && m_plr[31]<1){m_s=0;m_EndofGame=1;m_EndReason=3;}	//if no cogs left and not beat level, game over...
			p_Text(m_dx,m_dy,String.valueOf(m_s),1.0f,1.0f,0);
			
			//Lifts
			m_s=(int)(m_plr[33]);if (m_s<1){m_s=0;p_Alpha(0.25f);}m_dy+=32.0f;
			p_SetSize(1,-3717.0f);p_Text(m_dx-64.0f,m_dy,"Lifts",1.0f,1.0f,0);
			if (m_KeyPadMouse<2){p_Text(m_dx-64.0f,m_dy,"         \u00acK",1.0f,1.0f,0);};m_dy+=32.0f;
			p_SetSize(2,-3717.0f);p_Text(m_dx-64.0f,m_dy,String.valueOf(m_s),1.0f,1.0f,0);
						
			// In touch mode the peek counter doubles as a button. m_dy steps back 32 units to
			// align it with the Lifts row.
			m_s=(int)(m_plr[36]);m_dy=m_dy-32.0f;
			if (m_KeyPadMouse==2){if (m_s>0){
				p_SetCol(100.0f,255.0f,100.0f,0.5f);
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
		// m_onlyX and m_onlyY are reset every update and set again only by level 113's
		// instructions below.
		if (m_GameType==113){m_s=8;
		
			p_ResetDraw();p_SetCol(100,255,100,0.5f);p_Rect(bb_.g_jscrw-196.0f,32,190,72);
			m_J_A=1;p_SetCol(255.0f,255.0f,255.0f,1.0f);p_Text(bb_.g_jscrw-190.0f,36,"The task of this game\\nis to connect all\\nthe yellow cogs\\nto the red cog\\nso that all the cogs\\nare in motion.",0,0,0);
	
			//Work out diagram from which tutorial cells are still empty
			m_t=0;if (m_grid[(10*50+8)*10+1]==0){m_t=4;}
			// Later tests override earlier ones, so the first empty cell in the order (9,8),
			// (8,11), (9,7), (8,10) picks the step shown. Every step except the last also
			// restricts placing to its cell.
			if (m_grid[(7*50+9)*10+1]==0){m_t=3;m_onlyX=9;m_onlyY=7;}
			if (m_grid[(11*50+8)*10+1]==0){m_t=2;m_onlyX=8;m_onlyY=11;}
			if (m_grid[(8*50+9)*10+1]==0){m_t=1;m_onlyX=9;m_onlyY=8;}
	
			p_SetCol(50,80,100,0.9f);
			p_Rect(bb_.g_jscrw-196.0f,132,190,128);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			m_x=(int)(bb_.g_jscrw-196.0f+95.0f);m_y=196;
			
			// Animation offset: 800 minus the clock modulo 2400, clamped to 0..600 and divided by
			// 20. The diagram cogs start 30 units apart, close between 200 and 800 ms, and rest
			// together for the remaining 1600 ms of each cycle.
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
				m_e=-3;while (m_e<=3){p_Line(bb_.g_jscrw-196.0f+(float)(m_e)*0.2f,196.0f+(float)(m_e)*0.2f,m_dx+(float)(m_e)*0.2f,m_dy+(float)(m_e)*0.2f);m_e+=1;}

			}
		}
	
	
		p_DoParticles(1.0f);
	
		if (m_ScreenshotMode==0){
			p_Text(bb_.g_jscrw-8,bb_.g_jscrh-8,"Level created by "+m_LCred,2.0f,2.0f,0);
		}
		return 0;
	}
	/**
	 * Queues the image and returns 1, also left in m_o, when the pointer is down and any touch
	 * point lies inside the image's box. The box is the size in m_imgd times m_J_RetinaD times the
	 * pen scale, halved each side. Icons at m_J_Retina 2 are stored as 64, so at scale 2 the box
	 * reaches 64*0.5*2*0.5 = 32 units each side.
	 */
	public final int p_Button(int t_fi,float t_fx,float t_fy,int t_ff){
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		m_o=0;
		for(int t_fn=0;t_fn<=9;t_fn+=1){
			if(m_tx[t_fn]>t_fx-(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[t_fn]<(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx && m_ty[t_fn]>t_fy-(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[t_fn]<(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy){
				if(m_mdAll>0){
					m_o=1;
				}
			}
		}
		return m_o;
	}
	/**
	 * Pause overlay. m_PausedIn slides 24 units per update toward half the screen height when
	 * opening (m_PausedMove 1) and back to -64 when closing (-1). m_Paused returns to 0 once it
	 * passes -32, so the slide-out plays before play resumes. Entries are resume, restart
	 * (m_GameMode 11), quit (ends the level with reason -1) and options, chosen by tap or by
	 * moving m_PausedMenu with up and down.
	 */
	public final int p_PauseMenu(){
		p_DoBG(-123,-123,-123,-123.0f);
		p_ResetDraw();
		// Darkening follows the slide: alpha is |m_PausedIn| over 80 percent of the screen height.
		p_SetCol(0.0f,0.0f,0.0f,(bb_math.g_Abs(m_PausedIn))/(bb_.g_jscrh*0.8f));
		p_Rect(0,0,bb_.g_jscrw,bb_.g_jscrh);
		if(m_PausedMove==1 && m_PausedIn<bb_.g_jscrh/2.0f){
			m_PausedIn+=24;
		}
		if(m_PausedMove==-1 && m_PausedIn>-64){
			m_PausedIn-=24;
		}
		if(m_PausedMove==-1 && m_PausedIn<-32){
			m_Paused=0;
		}
		p_ResetDraw();
		float t_fx=bb_.g_jscrw/2.0f+96;
		float t_fy=bb_.g_jscrh/2.0f;
		float t_fd=bb_.g_jscrh*0.45f;
		if((bb_.g_jscrw-96.0f)*0.45f<t_fd){
			t_fd=(bb_.g_jscrw-96.0f)*0.45f;
		}
		// A decorative trail. A point orbits the title on a circle of radius t_fd minus
		// m_PauseWave, plus a second circle of radius m_PauseWave that turns m_PausePulse degrees
		// per update. Up and down change the wave between 0 and t_fd, left and right change the
		// pulse between 0 and 128, and both are printed in the corner.
		m_PauseRot=(m_PauseRot+1)%360;
		m_PauseRotB=(m_PauseRotB+m_PausePulse)%360;
		m_PauseRotC=(m_PauseRotC+1.5f)%360;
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
		// m_PauseBit holds 102 points, and the new head goes into the last pair. Each segment is
		// drawn and then shifted down one point, so the 101 segments trace the last 101 positions,
		// with colours cycling along the trail.
		m_PauseBit[202]=t_fx;
		m_PauseBit[203]=t_fy;
		m_n=0;
		while(m_n<=100){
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
			// The marker moves 2.67 units per overscan step, so 96 reaches the right end of the
			// 256-unit bar. A tap jumps to 1 from 32 or more, and to 96 from below 32. Buttons 14
			// and 15 step by 16 within 1..96, and the value is applied to g_overscan at once.
			p_Rect(bb_.g_jscrw/2.0f-132+m_Set[14]*2.67f,m_PausedIn-158,8,16);
			if(p_MouseIn_Centered(bb_.g_jscrw/2.0f,m_PausedIn-158,256,16)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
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
			if(m_Set[14]<1){
				m_Set[14]=1;
			}
			if(m_Set[14]>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=m_Set[14];
		}
		// t_py is the remaining slide distance. Buttons sit at x = 64 - t_py, so they slide in
		// from the left with the overlay and reach x 64 when it is fully open. In portrait
		// (m_Orientation 0), quit, restart and options sit in a row instead.
		float t_py=bb_.g_jscrh/2.0f-m_PausedIn;
		p_SetSize(2,-3717.0f);
		p_SetCol(255,255,255,1.0f);
		m_x=(int)(64-t_py);
		m_y=196;
		if(p_Button(97,m_x,m_y,3)!=0 && m_mdis==0){
			m_Paused=1;
			m_PausedMove=-1;
			m_mdis=1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		// Button navigation: 0 is resume, -1 restart, -2 quit and 1 options. Up moves from 0 to -1
		// to -2 and from 1 to 0; down moves the other way.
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
			m_x=(int)(bb_.g_jscrw/2.0f);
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
		// Back closes the overlay with the slide-out.
		if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=-1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		return 0;
	}
	/**
	 * Per-update wrapper around play. It opens the pause overlay from back, from button 13 in
	 * g_isOuya mode, or from the corner icon, and runs p_PauseMenu while paused. Because && binds
	 * tighter than ||, button 99 pauses on any platform. The icon is drawn faint unless touch
	 * glyphs are in use.
	 */
	public final int p_InGame(){
		p_ResetDraw();
		// Keeps p_Menu's entry counter at -32 so it counts up again on return to the menu.
		m_MenuIn=-32;
		if((p_PlayKeyAll(99,1)!=0 || p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==1) && m_Paused==0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=1;
			m_PausedMenu=0;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(m_ScreenshotMode==0){
			if(m_KeyPadMouse!=2){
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
	/**
	 * Plays sfx/NAME.ogg as music when streaming is available and sound mode Set[5] is 1 or 3. The
	 * name -1 replays the last tune, and an empty name does nothing. Any playing tune stops first.
	 * The name is remembered even when music is off, so turning music on later with -1 starts the
	 * right tune.
	 */
	public final int p_PlayTune(String t_fname,int t_floop){
		if(bb_.g_HasMusicStream!=0){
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
	/**
	 * Zeroes all 5,000,000 grid floats each time a level is started through p_FlushGame.
	 */
	public final int p_ResetGrid(){
		for(int t_fn=0;t_fn<=4999999;t_fn+=1){
			m_grid[t_fn]=0;
		}
		return 0;
	}
	/**
	 * Reseeds from the clock; p_GetLevel's later reseed is what makes layouts repeatable. Each
	 * 10-float star record gets a value 0..255, a position within 8 units of the screen, and
	 * values in 0.2..0.8, 0..360 and -0.5..0.5 in slots 3, 5 and 6. Counts outside 1..499 keep the
	 * previous m_MostStars.
	 */
	public final int p_ResetStars(int t_newfigure){
		p_SeedRnd(bb_app.g_Millisecs());
		if(t_newfigure>0 && t_newfigure<500){
			m_MostStars=t_newfigure;
		}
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
	/**
	 * Clears only the type slot, which is enough because p_DoParticles skips records whose type is
	 * 0. Counts outside 1..499 keep the previous m_MostParticles.
	 */
	public final int p_ResetParticles(int t_newfigure){
		if(t_newfigure>0 && t_newfigure<500){
			m_MostParticles=t_newfigure;
		}
		for(int t_apart=0;t_apart<=m_MostParticles;t_apart+=1){
			m_Part[t_apart*10]=0;
		}
		return 0;
	}
	public final int p_ResetPlayers(){
		for(int t_fn=0;t_fn<=499;t_fn+=1){
			m_plr[t_fn]=0;
		}
		return 0;
	}
	/**
	 * Clears all per-level state, including the pause, ending and scroll values, before p_GetLevel
	 * rebuilds the board.
	 */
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
	/**
	 * Mode 11 runs once: it switches to play (mode 10), starts the music, clears state, then
	 * generates the level for m_LevPic with seed set 1.
	 */
	public final int p_LoadGame(){
		m_GameMode=10;
		p_PlayTune("testmusic",1);
		p_FlushGame();
		p_GetLevel(1,1);
		return 0;
	}
	// Queues a 15-float triangle record into the sprite buffer, reordering the corners when x2 is not the rightmost one.
	public final int p_Tri(float t_fx1,float t_fy1,float t_fx2,float t_fy2,float t_fx3,float t_fy3){
		if(m_sprtup<37500-15){
			m_sprt[m_sprtup]=-3714.0f;
			int t_x2right=1;
			// x2 counts as rightmost unless x1 or x3 exceeds it; otherwise the first and third
			// corners trade places. (0,0),(5,0),(2,4) keeps its order, while (9,0),(5,0),(2,4) is
			// stored as (2,4),(5,0),(9,0).
			if(t_fx1>t_fx2 || t_fx3>t_fx2){
				t_x2right=0;
			}
			if(t_x2right==1){
				m_sprt[m_sprtup+1]=t_fx1;
				m_sprt[m_sprtup+2]=t_fy1;
				m_sprt[m_sprtup+3]=t_fx2;
				m_sprt[m_sprtup+4]=t_fy2;
				m_sprt[m_sprtup+5]=t_fx3;
				m_sprt[m_sprtup+6]=t_fy3;
			}
			if(t_x2right==0){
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
    /**
     * Fades between screens with the m_Ending counter. In play (mode 10) it is called once the
     * level has ended and counts up; at 90 it switches to mode 2 so p_LoadMenu records the result,
     * resets m_Ending to 75 and stops streamed music. In the menu it counts down by 2, so the
     * overlay clears about 38 updates later. Fade alpha is m_Ending/40, capped at 0.7.
     */
    public final int p_GameOver(){
        float t_fade = 0.0f;
        if(this.m_Ending>0){
            this.m_plr[21] = 240.0f;
            this.m_kdis = 1;
            this.m_mdis = 1;
            t_fade = ((float)(this.m_Ending)) / 40.0f;
            if(t_fade>0.7f){
                t_fade = 0.7f;
            }
            // Style 1 darkens the whole device, overscan border included. Style 2 sweeps a fan of
            // 10-degree triangles of radius 800 from the bottom centre. Any other style darkens
            // the logical screen.
            if(bb_.g_FadeOutStyle==1){
                p_SetCol(0.0f, 0.0f, 0.0f, t_fade);
                p_Rect(-(bb_.g_overscan + 1.0f), -(bb_.g_overscan + 1.0f), bb_.g_jscrw + (bb_.g_overscan + 1.0f) * 2.0f, bb_.g_jscrh + (bb_.g_overscan + 1.0f) * 2.0f);
            }else if(bb_.g_FadeOutStyle==2){
                p_SetCol(0.0f, 0.0f, 0.0f, t_fade);
                int t_cx = (int)(bb_.g_jscrw / 2.0f);
                int t_cy = (int)(bb_.g_jscrh + bb_.g_overscan);
                int t_cn = -12;
                this.m_t = -12;
                this.m_b = 12;
                // In play the fan grows, its last spoke m_Ending/2-12 reaching 12 at 48. In the
                // menu its first spoke is 12-m_Ending/4, so it retracts as the counter falls.
                // Inside the loop m_t is reused as a clock-based rotation offset, after the loop
                // start has been taken from it. Every other spoke uses the squared alpha.
                if(this.m_GameMode>9){
                    this.m_b = this.m_Ending / 2 - 12;
                    if(this.m_b>12){
                        this.m_b = 12;
                    }
                }
                if(this.m_GameMode<10){
                    this.m_t = 12 - this.m_Ending / 4;
                    if(this.m_t<-12){
                        this.m_t = -12;
                    }
                }
                for(t_cn = this.m_t;t_cn<=this.m_b;t_cn = t_cn + 1){
                    this.m_t = bb_app.g_Millisecs() / 60 % 20;
                    int t_ca = (int)((float)t_cx + (float)Math.sin((float)((t_cn * 10 + this.m_t)) * bb_std_lang.D2R) * 800.0f);
                    int t_cb = (int)((float)t_cy - (float)Math.cos((float)((t_cn * 10 + this.m_t)) * bb_std_lang.D2R) * 800.0f);
                    int t_cc = (int)((float)t_cx + (float)Math.sin((float)(((t_cn + 1) * 10 + this.m_t)) * bb_std_lang.D2R) * 800.0f);
                    int t_cd = (int)((float)t_cy - (float)Math.cos((float)(((t_cn + 1) * 10 + this.m_t)) * bb_std_lang.D2R) * 800.0f);
                    this.m_J_A = t_fade;
                    if(bb_math.g_Abs(t_cn % 2)==0){
                        this.m_J_A = t_fade * t_fade;
                    }
                    p_Tri((float)t_cx, (float)t_cy, (float)t_ca, (float)t_cb, (float)t_cc, (float)t_cd);
                }
            }else{
                p_SetCol(0.0f, 0.0f, 0.0f, t_fade);
                p_Rect(-1.0f, -1.0f, bb_.g_jscrw + 2.0f, bb_.g_jscrh + 2.0f);
            }
            // Banners grow 12 units per update up to 45 percent of the screen height, and the two
            // words of the end reason (-1 quit, 2 complete, 3 out of cogs, else game over) move in
            // with them.
            this.m_y = this.m_Ending * 12;
            if((float)this.m_y>bb_.g_jscrh * 0.45f){
                this.m_y = (int)(bb_.g_jscrh * 0.45f);
            }
            p_ResetDraw();
            p_SetCol(255.0f, 255.0f, 0.0f, 0.5f);
            p_Rect(-1.0f, bb_.g_jscrh * 0.45f - 8.0f, (float)(this.m_y * 2), 16.0f);
            p_SetCol(255.0f, 128.0f, 0.0f, 0.5f);
            p_Rect(bb_.g_jscrw - (float)(this.m_y * 2), bb_.g_jscrh * 0.55f - 8.0f, (float)(this.m_y * 2 + 1), 16.0f);
            p_ResetDraw();
            p_SetSize(4.0f, -3717.0f);
            p_SetCol(255.0f, 180.0f, 180.0f, 1.0f);
            if(this.m_EndReason==-1){
                p_Text(bb_.g_jscrw * 0.35f, (float)this.m_y, "Quit", 1.0f, 1.0f, 0);
                p_Text(bb_.g_jscrw * 0.65f, bb_.g_jscrh - (float)this.m_y, "Game", 1.0f, 1.0f, 0);
            }else if(this.m_EndReason==2){
                p_Text(bb_.g_jscrw * 0.35f, (float)this.m_y, "Level", 1.0f, 1.0f, 0);
                p_Text(bb_.g_jscrw * 0.65f, bb_.g_jscrh - (float)this.m_y, "Complete", 1.0f, 1.0f, 0);
            }else if(this.m_EndReason==3){
                p_Text(bb_.g_jscrw * 0.35f, (float)this.m_y, "Out of", 1.0f, 1.0f, 0);
                p_Text(bb_.g_jscrw * 0.65f, bb_.g_jscrh - (float)this.m_y, "Cogs", 1.0f, 1.0f, 0);
            }else{
                p_Text(bb_.g_jscrw * 0.35f, (float)this.m_y, "GAME", 1.0f, 1.0f, 0);
                p_Text(bb_.g_jscrw * 0.65f, bb_.g_jscrh - (float)this.m_y, "OVER", 1.0f, 1.0f, 0);
            }
        }
        if(this.m_GameMode==10){
            this.m_Ending = this.m_Ending + 1;
            if(this.m_Ending==90){
                this.m_GameMode = 2;
                this.m_Ending = 75;
                if(bb_.g_HasMusicStream==1){
                    p_StopTune();
                }
            }
        }
        if(this.m_GameMode<10){
            this.m_Ending = this.m_Ending - 2;
            if(this.m_Ending<0){
                this.m_Ending = 0;
            }
        }
        return 0;
    }
    /**
     * Options panel, drawn while m_OptionsOn is 1 or while m_OptionsIn (0..30, stepped by
     * p_OnUpdate) is still sliding. It holds m_kdis and m_mdis at 1 so the screen beneath ignores
     * input, and keeps its own latches m_Okdis and m_Omdis set until fully open. Rows are numbered
     * by m_o: 0 back, 1 sound, then either the character-mode toggle or, in g_isOuya mode when not
     * paused, Quit.
     */
    public final int p_OptionBox(){
        p_ResetDraw();
        if(bb_.g_isOuya==1){
            p_Rect(0.0f, 0.0f, 16.0f, 8.0f);
            p_Rect(0.0f, 0.0f, 8.0f, 16.0f);
            p_Rect(0.0f, bb_.g_jscrh - 8.0f, 16.0f, 8.0f);
            p_Rect(0.0f, bb_.g_jscrh - 16.0f, 8.0f, 16.0f);
            p_Rect(bb_.g_jscrw - 16.0f, 0.0f, 16.0f, 8.0f);
            p_Rect(bb_.g_jscrw - 8.0f, 0.0f, 8.0f, 16.0f);
            p_Rect(bb_.g_jscrw - 16.0f, bb_.g_jscrh - 8.0f, 16.0f, 8.0f);
            p_Rect(bb_.g_jscrw - 8.0f, bb_.g_jscrh - 16.0f, 8.0f, 16.0f);
        }
        this.m_kdis = 1;
        this.m_mdis = 1;
        if(this.m_OptionsIn!=30){
            this.m_Okdis = 1;
            this.m_Omdis = 1;
        }
        p_SetCol(150.0f, 75.0f, 0.0f, 0.85f);
        // The panel slides down from above, 24 units per step of m_OptionsIn, and is fully in
        // place at 30.
        p_Rect(50.0f, (float)((30 - this.m_OptionsIn) * 24), bb_.g_jscrw - 100.0f, bb_.g_jscrh);
        p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        this.m_CogSpin = this.m_CogSpin + 0.2f;
        p_SetSize(1.5f, -3717.0f);
        if(this.m_OptionsSelect==0){
            p_SetSize(2.0f, -3717.0f);
        }
        this.m_x = 100 - (30 - this.m_OptionsIn) * 12;
        this.m_y = 60;
        p_SetRot(0.0f - this.m_CogSpin * 0.66f);
        p_DrawImg(95, (float)this.m_x, (float)this.m_y, 8.0f);
        p_SetRot(this.m_CogSpin * 0.33f);
        p_DrawImg(95, (float)this.m_x, (float)this.m_y, 9.0f);
        this.m_s = 10;
        p_SetRot(this.m_CogSpin);
        // The back cog is a button. Back (99) counts as pressing it, and either one closes the
        // panel and saves once the latches are clear.
        this.m_a = p_Button(95, (float)this.m_x, (float)this.m_y, this.m_s);
        if(p_PlayKeyAll(99, 1)!=0){
            this.m_a = 1;
        }
        if(this.m_a!=0 && this.m_Omdis==0 && this.m_Okdis==0){
            this.m_OptionsOn = 0;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
            p_Save();
            this.m_kdis = 1;
            this.m_mdis = 1;
        }
        p_ResetDraw();
        p_SetSize(2.0f, -3717.0f);
        p_Text((float)(this.m_x + 76), (float)this.m_y, "<[BACK]", 0.0f, 1.0f, 0);
        if(bb_.g_isOuya==1){
            this.m_y = 92 - (30 - this.m_OptionsIn) * 12;
            p_ResetDraw();
            p_SetSize(2.0f, -3717.0f);
            p_Text(bb_.g_jscrw * 0.6f, (float)this.m_y, "\u00acU <      Overscan      > \u00acO", 1.0f, 1.0f, 0);
            p_SetCol(0.0f, 128.0f, 255.0f, 0.5f);
            p_SetSize(1.0f, -3717.0f);
            p_Rect(bb_.g_jscrw * 0.6f - 128.0f, (float)(this.m_y - 5), 256.0f, 9.0f);
            p_SetCol(255.0f, 255.0f, 0.0f, 0.75f);
            p_Rect(bb_.g_jscrw * 0.6f - 132.0f + (float)this.m_Set[14] * 2.67f, (float)(this.m_y - 8), 8.0f, 16.0f);
            if(p_MouseIn_Centered(bb_.g_jscrw * 0.6f, (float)(this.m_y - 8), 256.0f, 16.0f)!=0 && this.m_mdis==0){
                this.m_mdis = 1;
                p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
                if(bb_.g_overscan>1.0f){
                    this.m_Set[14] = 1;
                }
                if(bb_.g_overscan<32.0f){
                    this.m_Set[14] = 96;
                }
            }
            if(p_PlayKeyAll(14, 1)!=0 && this.m_Okdis==0){
                this.m_Set[14] = this.m_Set[14] - 16;
                this.m_Okdis = 1;
            }
            if(p_PlayKeyAll(15, 1)!=0 && this.m_Okdis==0){
                this.m_Set[14] = this.m_Set[14] + 16;
                this.m_Okdis = 1;
            }
            if(this.m_Set[14]<1){
                this.m_Set[14] = 1;
            }
            if(this.m_Set[14]>96){
                this.m_Set[14] = 96;
            }
            bb_.g_overscan = (float)this.m_Set[14];
        }
        this.m_o = 1;
        this.m_x = 100;
        this.m_y = (30 - this.m_OptionsIn) * 24 + 130;
        p_SetCol(0.0f, 0.0f, 160.0f, 0.5f);
        if(this.m_OptionsSelect==this.m_o){
            p_SetCol(0.0f, 180.0f, 255.0f, 0.5f);
        }
        // p_Touch queues the row highlight in the colour just set and reports a touch, which also
        // selects the row.
        this.m_a = p_Touch((float)(this.m_x - 16), (float)(this.m_y - 2), bb_.g_jscrw - (float)(this.m_x - 16) * 2.0f, 24.0f);
        if(this.m_a==1){
            this.m_OptionsSelect = this.m_o;
        }
        if(this.m_OptionsSelect==this.m_o){
            // Any face button 10 to 15 activates the selected row, the same as a touch.
            if(p_PlayKeyAll(10, 1)!=0 || p_PlayKeyAll(11, 1)!=0 || p_PlayKeyAll(12, 1)!=0 || p_PlayKeyAll(13, 1)!=0 || p_PlayKeyAll(14, 1)!=0 || p_PlayKeyAll(15, 1)!=0){
                this.m_a = 1;
            }
        }
        p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        p_SetSize(2.0f, -3717.0f);
        if(bb_.g_HasMusicStream==0){
            if(this.m_Set[5]==0){
                p_Text((float)this.m_x, (float)this.m_y, "Sound : Off", 0.0f, 0.0f, 0);
            }
            if(this.m_Set[5]==1){
                p_Text((float)this.m_x, (float)this.m_y, "Sound : On", 0.0f, 0.0f, 0);
            }
            if(this.m_Set[5]<0 || this.m_Set[5]>1){
                this.m_Set[5] = 0;
            }
        }
        if(bb_.g_HasMusicStream==1){
            if(this.m_Set[5]==0){
                p_Text((float)this.m_x, (float)this.m_y, "Sound : Off", 0.0f, 0.0f, 0);
            }
            if(this.m_Set[5]==1){
                p_Text((float)this.m_x, (float)this.m_y, "Sound : SFX + Music", 0.0f, 0.0f, 0);
            }
            if(this.m_Set[5]==2){
                p_Text((float)this.m_x, (float)this.m_y, "Sound : SFX", 0.0f, 0.0f, 0);
            }
            if(this.m_Set[5]==3){
                p_Text((float)this.m_x, (float)this.m_y, "Sound : Music", 0.0f, 0.0f, 0);
            }
            if(this.m_Set[5]<0 || this.m_Set[5]>3){
                this.m_Set[5] = 0;
            }
        }
        // With music streaming the mode cycles 0, 1, 2, 3, 0 (off, effects and music, effects,
        // music). Music stops on 0 and 2, and the last tune resumes on 1 and 3 during play.
        // Without streaming the mode toggles between 0 and 1.
        if(this.m_a!=0 && this.m_Okdis==0 && this.m_Omdis==0){
            if(bb_.g_HasMusicStream==1){
                this.m_Set[5] = (this.m_Set[5] + 1) % 4;
                if(this.m_Set[5]==2 || this.m_Set[5]==0){
                    p_StopTune();
                }
                if((this.m_Set[5]==1 || this.m_Set[5]==3) && this.m_GameMode>9){
                    p_PlayTune("-1", 1);
                }
            }
            if(bb_.g_HasMusicStream==0){
                this.m_Set[5] = 1 - this.m_Set[5];
                if(this.m_Set[5]<0 || this.m_Set[5]>1){
                    this.m_Set[5] = 0;
                }
            }
            this.m_Okdis = 1;
            this.m_Omdis = 1;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
        }
        if(bb_.g_isOuya==0){
            this.m_o = this.m_o + 1;
            this.m_x = 100;
            this.m_y = this.m_y + 40;
            p_SetCol(0.0f, 0.0f, 160.0f, 0.5f);
            if(this.m_OptionsSelect==this.m_o){
                p_SetCol(0.0f, 180.0f, 255.0f, 0.5f);
            }
            this.m_a = p_Touch((float)(this.m_x - 16), (float)(this.m_y - 2), bb_.g_jscrw - (float)(this.m_x - 16) * 2.0f, 24.0f);
            if(this.m_a==1){
                this.m_OptionsSelect = this.m_o;
            }
            if(this.m_OptionsSelect==this.m_o){
                if(p_PlayKeyAll(10, 1)!=0 || p_PlayKeyAll(11, 1)!=0 || p_PlayKeyAll(12, 1)!=0 || p_PlayKeyAll(13, 1)!=0 || p_PlayKeyAll(14, 1)!=0 || p_PlayKeyAll(15, 1)!=0){
                    this.m_a = 1;
                }
            }
            p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
            p_SetSize(2.0f, -3717.0f);
            if(bb_.g_iCadeControls==0){
                p_Text((float)this.m_x, (float)this.m_y, "iCade : Off", 0.0f, 0.0f, 0);
            }
            if(bb_.g_iCadeControls==1){
                p_Text((float)this.m_x, (float)this.m_y, "iCade : On", 0.0f, 0.0f, 0);
            }
            // Flips the character mode through p_iCade, which enables or disables the keyboard,
            // then clears all 20 latched buttons.
            if(this.m_a!=0 && this.m_Okdis==0 && this.m_Omdis==0){
                bb_.g_iCadeControls = 1 - bb_.g_iCadeControls;
                p_iCade(bb_.g_iCadeControls);
                this.m_Okdis = 1;
                this.m_Omdis = 1;
                p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                for(int t_fn = 0;t_fn<=19;t_fn = t_fn + 1){
                    this.m_but[t_fn] = 0;
                }
            }
        }
        if(this.m_Paused==0 && bb_.g_isOuya==1){
            this.m_o = this.m_o + 1;
            this.m_x = (int)(bb_.g_jscrw - 264.0f);
            this.m_y = this.m_y + 40;
            if(this.m_Orientation==0){
                this.m_y = this.m_y + 40;
            }
            p_SetCol(0.0f, 0.0f, 160.0f, 0.5f);
            if(this.m_OptionsSelect==this.m_o){
                p_SetCol(0.0f, 180.0f, 255.0f, 0.5f);
            }
            this.m_a = p_Touch((float)(this.m_x - 16), (float)(this.m_y - 2), 180.0f, 24.0f);
            if(this.m_a==1){
                this.m_OptionsSelect = this.m_o;
            }
            if(this.m_OptionsSelect==this.m_o){
                if(p_PlayKeyAll(10, 1)!=0 || p_PlayKeyAll(11, 1)!=0 || p_PlayKeyAll(12, 1)!=0 || p_PlayKeyAll(13, 1)!=0 || p_PlayKeyAll(14, 1)!=0 || p_PlayKeyAll(15, 1)!=0){
                    this.m_a = 1;
                }
            }
            p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
            p_SetSize(2.0f, -3717.0f);
            p_Text((float)this.m_x, (float)this.m_y, "Quit", 0.0f, 0.0f, 0);
            if(this.m_a!=0 && this.m_Okdis==0 && this.m_Omdis==0){
                bb_std_lang.error("");
            }
        }
        // On the back row, button 15, 10 or 11 closes and saves. Buttons 0 or 3 move up and 8 or 5
        // move down between rows 0 and m_o.
        if(this.m_Okdis==0){
            if((p_PlayKeyAll(15, 1)!=0 || p_PlayKeyAll(10, 1)!=0 || p_PlayKeyAll(11, 1)!=0) && this.m_OptionsSelect==0){
                this.m_Okdis = 1;
                this.m_OptionsOn = 0;
                p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                p_Save();
            }
        }
        if(this.m_Okdis==0){
            if((p_PlayKeyAll(0, 1)!=0 || p_PlayKeyAll(3, 1)!=0) && this.m_OptionsSelect>0){
                this.m_OptionsSelect = this.m_OptionsSelect - 1;
                this.m_Okdis = 1;
                p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
            }
        }
        if(this.m_Okdis==0){
            if((p_PlayKeyAll(8, 1)!=0 || p_PlayKeyAll(5, 1)!=0) && this.m_OptionsSelect<this.m_o){
                this.m_OptionsSelect = this.m_OptionsSelect + 1;
                this.m_Okdis = 1;
                p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
            }
        }
        if(this.m_mdAll==0){
            this.m_Omdis = 0;
        }
        // m_Okdis clears only when none of the listed buttons is held, so each press moves or
        // toggles once.
        if(p_PlayKeyAll(0, 1)==0 && p_PlayKeyAll(3, 1)==0 && p_PlayKeyAll(5, 1)==0 && p_PlayKeyAll(8, 1)==0 && p_PlayKeyAll(10, 1)==0 && p_PlayKeyAll(11, 1)==0 && p_PlayKeyAll(12, 1)==0 && p_PlayKeyAll(13, 1)==0 && p_PlayKeyAll(14, 1)==0 && p_PlayKeyAll(15, 1)==0 && p_PlayKeyAll(16, 1)==0 && p_PlayKeyAll(17, 1)==0 && p_PlayKeyAll(99, 1)==0){
            this.m_Okdis = 0;
        }
        p_ResetDraw();
        return 0;
    }
    /**
     * Loads sfx/NNN.wav with the number zero-padded to three digits: 5 gives sfx/005.wav, 42
     * sfx/042.wav and 98 sfx/098.wav. The slot is cleared first, and p_PlaySFX skips a slot
     * holding null.
     */
    public final int p_LoadSFX(int t_fs){
        this.m_sfx[t_fs] = null;
        if(t_fs<10){
            this.m_sfx[t_fs] = bb_audio.g_LoadSound("sfx/00" + String.valueOf(t_fs) + ".wav");
        }
        if(t_fs>9 && t_fs<100){
            this.m_sfx[t_fs] = bb_audio.g_LoadSound("sfx/0" + String.valueOf(t_fs) + ".wav");
        }
        if(t_fs>99){
            this.m_sfx[t_fs] = bb_audio.g_LoadSound("sfx/" + String.valueOf(t_fs) + ".wav");
        }
        return 0;
    }
    /**
     * Creates a blank single-frame image of the given size in slot t_fi, records its size and
     * remembers the slot in m_ToTileNum.
     */
    public final int p_ReserveImg(int t_fi,int t_width,int t_height){
        this.m_img[t_fi] = null;
        this.m_img[t_fi] = bb_graphics.g_CreateImage(t_width, t_height, 1, 1);
        this.m_imgd[t_fi * 3] = t_width;
        this.m_imgd[t_fi * 3 + 1] = t_height;
        this.m_imgd[t_fi * 3 + 2] = 1;
        this.m_ToTileNum = t_fi;
        return 0;
    }
	/**
	 * Loads assets one step per update so the loading screen keeps animating. m_J_Loader selects
	 * the step (1 to 19) and is then incremented; at 20 it becomes 0, which lets p_OnUpdate
	 * dispatch game modes. Resolution is chosen again on every call, so a reload after a resize
	 * uses the new size. The do-while ending in an unconditional break runs its body once. The
	 * start jingle plays at step 4 only on the first load.
	 */
	public final int p_Loader(){
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			//Using HD
			m_J_Retina=2;
			m_J_RetinaD=.5f;
		}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=.25f;
		}
		if(bb_.g_UseHDImages==0){
			m_J_Retina=1;
			m_J_RetinaD=1.0f;
		}
		int t_fn=m_J_Loader;
		do{
			//Initialise Assets God Loader
			if(t_fn==1){
				p_LoadImg(97,"common/icons",32,32,16,1);
				p_LoadSFX(96);
				p_ReserveImg(81,2048,2048);
			}else{
				if(t_fn==2){
					p_LoadImg(95,"common/Buttons",64,64,16,1);
					p_LoadSFX(1);
				}else{
					if(t_fn==3){
						p_LoadImg(94,"common/dpad",32,32,16,1);
						p_LoadSFX(98);
					}else{
						if(t_fn==4){
							p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
							if(m_FirstLoad_Jingle==0){
								p_PlaySFX(96,1.0f,1.0f,0.0f);
								m_FirstLoad_Jingle=1;
							}
						}else{
							if(t_fn==5){
								p_LoadFont(90,"fonts/shadow_editundo",7,10);
								p_LoadSFX(99);
							}else{
								if(t_fn==6){
									//Temp Assets
									p_LoadImg(99,"menu",256,256,4,1);
									p_LoadImg(98,"logo",256,128,1,1);
									p_LoadSFX(95);
								}else{
									//Badge Assets
									if(t_fn==7){
										p_LoadImg(80,"BadgesA",64,64,64,1);
										p_LoadImg(96,"parts",8,8,256,1);
									}else{
										if(t_fn==8){
											p_LoadImg(85,"common/circle",256,256,4,1);
											p_LoadImg(86,"common/light",32,32,4,1);
										}else{
											//Cog Assets
											if(t_fn==9){
												p_LoadImg(0,"cogs/cog0",32,32,4,1);
											}else{
												if(t_fn==10){
													p_LoadImg(1,"cogs/cog1",32,32,4,1);
													p_LoadSFX(1);
												}else{
													if(t_fn==11){
														p_LoadImg(2,"cogs/cog2",32,32,4,1);
														p_LoadSFX(2);
													}else{
														if(t_fn==12){
															p_LoadImg(3,"cogs/cog3",32,32,4,1);
															p_LoadSFX(3);
														}else{
															if(t_fn==13){
																p_LoadImg(4,"cogs/cog4",32,32,4,1);
																p_LoadSFX(4);
															}else{
																if(t_fn==14){
																	p_LoadImg(5,"cogs/cog5",32,32,4,1);
																	p_LoadSFX(5);
																}else{
																	if(t_fn==15){
																		p_LoadImg(6,"cogs/cog6",32,32,4,1);
																		p_LoadSFX(6);
																	}else{
																		if(t_fn==16){
																			p_LoadImg(7,"cogs/cog7",32,32,4,1);
																			p_LoadSFX(7);
																		}else{
																			if(t_fn==17){
																				p_LoadImg(8,"cogs/cog8",32,32,4,1);
																				p_LoadSFX(8);
																			}else{
																				//Loader Things
																				if(t_fn==18){
																					p_LoadImg(20,"work0",32,24,80,1);
																					p_LoadSFX(9);
																				}else{
																					if(t_fn==19){
																						p_LoadImg(21,"work1",32,24,80,1);
																					}else{
																						//Defaulting Assets
																						m_J_Loader=0;
																						p_BankLoad();
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			break;
		}while(!(false));
		if(m_J_Loader>0){
			m_J_Loader+=1;
		}
		p_WaitStart(1);
		return 0;
	}
	/**
	 * Like p_Button, but only touch point 0 is tested and m_o is left alone. p_OnUpdate uses it to
	 * drag the on-screen pad with one finger.
	 */
	public final int p_Button0(int t_fn,float t_fx1,float t_fy1,int t_ff1){
		//Do OnScreenButton
		p_DrawImg(t_fn,t_fx1,t_fy1,t_ff1);
		//Touch Input Detected
		return ((m_tx[0])>t_fx1-m_imgd[t_fn*3]*m_J_RetinaD*m_J_Scale_X*.5f && m_tx[0]<m_imgd[t_fn*3]*m_J_RetinaD*m_J_Scale_X*.5f+t_fx1 && m_ty[0]>t_fy1-m_imgd[t_fn*3+1]*m_J_RetinaD*m_J_Scale_Y*.5f && m_ty[0]<m_imgd[t_fn*3+1]*m_J_RetinaD*m_J_Scale_Y*.5f+t_fy1 && m_mdAll>0)?1:0;
	}
	/**
	 * Returns a name and description joined by '|'. Only id 0 has its own text.
	 */
	public final String p_BadgeID(int t_fn){
		int t_1=t_fn;
		if(t_1==0){
			return "Test Badge|This is a Test Badge which has no purpose.";
		}else{
			return "Odd Badge|This badge hasn't been defined!";
		}
	}
	/**
	 * Name part of p_BadgeID, before the '|'.
	 */
	public final String p_BadgeName(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[0];
	}
	/**
	 * Draws badge notifications in up to 13 rows stacked from the bottom, one for each m_BadgeTick
	 * entry above 0. Each slides in 16 units per update, waits, slides back out over its last
	 * frames, and its tick resets after 240. With the 160-unit width, tick 1 is at x -144, tick 10
	 * reaches 0 and tick 231 is at -16. The loop's continue and break amount to a count from 0 to
	 * 12.
	 */
	public final int p_ShowBadges(){
		p_ResetDraw();
		m_w=160;
		m_b=0;
		do{
			if(m_b<=12){
				//Slide Out to Left
				if(m_BadgeTick[m_b]>0){
					m_BadgeTick[m_b]+=1;
					m_x=-m_w+m_BadgeTick[m_b]*16;
					if(m_BadgeTick[m_b]>240-m_w/16){
						m_x=-m_w+(240-m_BadgeTick[m_b])*16;
					}
					if(m_x>0){
						m_x=0;
					}
					if(m_BadgeTick[m_b]>240){
						m_BadgeTick[m_b]=0;
					}
					p_SetCol(0.0f,0.0f,80.0f,0.8f);
					p_Rect((float)(m_x),bb_.g_jscrh-(m_b+1)*34,(float)(m_w),32.0f);
					p_SetCol(255.0f,255.0f,255.0f,1.0f);
					p_Text((float)(m_x+16),4+bb_.g_jscrh-(m_b+1)*34,p_BadgeName(m_BadgeGet[m_b]),0.0f,0.0f,0);
					// Only ids below 64 have a frame in the 64-frame badge sheet.
					if(m_BadgeGet[m_b]<64){
						p_SetSize(.5f,-3717.0f);
						p_DrawImg(80,(float)(m_x+m_w-16),bb_.g_jscrh-(m_b+1)*34+16,(float)(m_BadgeGet[m_b]));
						p_SetSize(1.0f,-3717.0f);
					}
					m_b+=1;
					continue;
				}else{
					m_b+=1;
					continue;
				}
			}
			break;
		}while(!(false));
		return 0;
	}
	// Per-frame update logic (input handling, game mode dispatch, on-screen controls and debug
	// overlay) and the HTTP response callback.
	@Override
	public final int p_OnUpdate(){
		// Order of one update: poll keys and buttons, pump async events, map pointer and touch
		// into logical units, clear the latches once nothing is held, then dispatch on m_GameMode
		// once loading is done (1 menu, 2 record result, 4 quit prompt, 5 reload, 10 play, 11
		// start level). After that come the options and badge panels, the loader step, character
		// input, on-screen controls, tilt controls and debug text.
		if(m_BankLoader==1){
			p_BankLoad();
		}
		// m_but[19] is a one-update back pulse from a hit of key 416, or of joystick button 14 on
		// controller 0 in g_isOuya mode.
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
		// Key 112 toggles debug text and logging. Key 113 toggles the screenshot layout, which
		// hides the side panel and pause icon and centres the board. Key 122 calls
		// p_FullscreenFlip, and key 432 calls bb_std_lang.error.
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
		// Runs pending async callbacks, such as p_OnHttpRequestComplete.
		bb_asyncevent.g_UpdateAsyncEvents();
		if(bb_.g_HasMusicStream==1){
			if(m_Paused!=0 && m_J_MusicPlaying==1){
				bb_audio.g_PauseMusic();
			}
			if(m_Paused==0 && m_J_MusicPlaying==1){
				bb_audio.g_ResumeMusic();
			}
		}
		if(bb_app.g_Millisecs()-m_lmsu>0){
			m_fpsu=(int)((float)1000/(float)(bb_app.g_Millisecs()-m_lmsu));
		}
		m_fpsua=(int)((float)((m_fpsua*9+m_fpsu))/(float)10);
		m_lmsu=bb_app.g_Millisecs();
		// Pointer positions are converted back to logical units by removing the overscan inset and
		// dividing by the scale p_OnRender chose for the last frame.
		float t_o2=bb_.g_overscan*((float)bb_app.g_DeviceHeight()/(float)bb_app.g_DeviceWidth());
		m_mwx=m_mx;
		m_mwy=m_my;
		m_mx=(int)((bb_input.g_MouseX()-bb_.g_overscan)/m_scaleX);
		m_my=(int)((bb_input.g_MouseY()-t_o2)/m_scaleY);
		// On a fresh press the previous position is set to the current one, so p_Menu's drag delta
		// starts at zero instead of jumping from wherever the pointer last was.
		if(m_md==0 && bb_input.g_MouseDown(0)!=0){
			m_mwx=m_mx;
			m_mwy=m_my;
		}
		m_mdAll=bb_input.g_MouseDown(0);
		m_mdAll2=bb_input.g_MouseHit(0);
		// Ten touch points. A released point is marked with -3717 coordinates so hit tests never
		// match it, and any active touch also counts as the pointer being down.
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			m_td[t_fn]=0;
			m_tx[t_fn]=-3717;
			m_ty[t_fn]=-3717;
			if(bb_input.g_TouchDown(t_fn)!=0 && bb_.g_isOuya==0){
				m_td[t_fn]=1;
				m_tx[t_fn]=(int)((bb_input.g_TouchX(t_fn)-bb_.g_overscan)/m_scaleX);
				m_ty[t_fn]=(int)((bb_input.g_TouchY(t_fn)-t_o2)/m_scaleY);
				m_mdAll=1;
			}
		}
		m_md=bb_input.g_MouseDown(0);
		// m_mdis is the pointer latch. Screens set it after acting on a press, and it clears only
		// when nothing is down, so one press acts once. Negative values mark drags and cursor
		// moves in p_Menu and p_Game.
		if(m_mdAll==0){
			m_mdis=0;
		}
		if(m_mdel>0){
			m_mdel-=1;
		}
		// g_isOuya mode ignores pointer input entirely and uses pad glyphs.
		if(bb_.g_isOuya==1){
			m_md=0;
			m_mdAll=0;
			m_mdis=0;
			m_mdel=0;
			m_KeyPadMouse=1;
		}
		// m_kdis is the button latch, cleared only when none of these logical buttons is held on
		// any controller.
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			m_kdis=0;
		}
		// Back on the menu closes the credits and badge panels. Options closes itself in
		// p_OptionBox.
		if(m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0 && m_GameMode==1 && (m_CreditsOn==1 || m_OptionsOn==1 || m_BadgesOn==1)){
			m_CreditsOn=0;
			m_BadgesOn=0;
			m_kdis=1;
			m_mdis=1;
		}
		// While options are open, the screens beneath stay latched.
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
			// The ending overlay runs on top of play once the level has ended, and over the menu
			// while it fades out.
			if(m_GameMode==10 && m_EndofGame>0){
				p_GameOver();
			}
			if(m_GameMode==1 || m_GameMode==2){
				p_GameOver();
			}
			if(m_OptionsOn==1 || m_OptionsIn>0){
				p_OptionBox();
			}
			// Options slide one step per update, 30 in total. The badge panel eases one eighth of
			// the way to its width or to 0 per update and snaps when within 8 units.
			if(m_OptionsOn==0 && m_OptionsIn>0){
				m_OptionsIn-=1;
			}
			if(m_OptionsOn==1 && m_OptionsIn<30){
				m_OptionsIn+=1;
			}
			if(m_BadgesOn==0 && m_BadgesIn>0.0f){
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
		// The loader step runs after the dispatch, so the update that finishes loading does not
		// also run a game mode.
		if(m_J_Loader>0){
			p_Loader();
		}
		if(bb_.g_iCadeControls==1){
			// iCade sends one letter on button press and another on release
			do{
				m_a=bb_input.g_GetChar();
				if(m_a>0){
					String t_13=String.valueOf((char)m_a);
					// Letter pairs set and clear latches: W/E up (0), X/Z down (8), A/Q left (3),
					// D/C right (5), Y/T 13, U/F 14, I/M 15, O/G 16, H/R 10, J/N 11, K/P 12, L/V
					// 17.
					if(t_13.compareTo("W")==0 || t_13.compareTo("w")==0){
						m_but[0]=2;
					}else if(t_13.compareTo("E")==0 || t_13.compareTo("e")==0){
						m_but[0]=0;
					}else if(t_13.compareTo("X")==0 || t_13.compareTo("x")==0){
						m_but[8]=2;
					}else if(t_13.compareTo("Z")==0 || t_13.compareTo("z")==0){
						m_but[8]=0;
					}else if(t_13.compareTo("A")==0 || t_13.compareTo("a")==0){
						m_but[3]=2;
					}else if(t_13.compareTo("Q")==0 || t_13.compareTo("q")==0){
						m_but[3]=0;
					}else if(t_13.compareTo("D")==0 || t_13.compareTo("d")==0){
						m_but[5]=2;
					}else if(t_13.compareTo("C")==0 || t_13.compareTo("c")==0){
						m_but[5]=0;
					}else if(t_13.compareTo("Y")==0 || t_13.compareTo("y")==0){
						m_but[13]=2;
					}else if(t_13.compareTo("T")==0 || t_13.compareTo("t")==0){
						m_but[13]=0;
					}else if(t_13.compareTo("U")==0 || t_13.compareTo("u")==0){
						m_but[14]=2;
					}else if(t_13.compareTo("F")==0 || t_13.compareTo("f")==0){
						m_but[14]=0;
					}else if(t_13.compareTo("I")==0 || t_13.compareTo("i")==0){
						m_but[15]=2;
					}else if(t_13.compareTo("M")==0 || t_13.compareTo("m")==0){
						m_but[15]=0;
					}else if(t_13.compareTo("O")==0 || t_13.compareTo("o")==0){
						m_but[16]=2;
					}else if(t_13.compareTo("G")==0 || t_13.compareTo("g")==0){
						m_but[16]=0;
					}else if(t_13.compareTo("H")==0 || t_13.compareTo("h")==0){
						m_but[10]=2;
					}else if(t_13.compareTo("R")==0 || t_13.compareTo("r")==0){
						m_but[10]=0;
					}else if(t_13.compareTo("J")==0 || t_13.compareTo("j")==0){
						m_but[11]=2;
					}else if(t_13.compareTo("N")==0 || t_13.compareTo("n")==0){
						m_but[11]=0;
					}else if(t_13.compareTo("K")==0 || t_13.compareTo("k")==0){
						m_but[12]=2;
					}else if(t_13.compareTo("P")==0 || t_13.compareTo("p")==0){
						m_but[12]=0;
					}else if(t_13.compareTo("L")==0 || t_13.compareTo("l")==0){
						m_but[17]=2;
					}else if(t_13.compareTo("V")==0 || t_13.compareTo("v")==0){
						m_but[17]=0;
					}
				}
			}while(!(m_a==0));
		}
		// A value of 1 is a one-update pulse from the on-screen buttons. It is cleared here,
		// before this update's buttons below set new pulses, so each pulse is seen by the next
		// update's logic. Latches at 2 from character input are kept.
		for(int t_fen=0;t_fen<=18;t_fen=t_fen+1){
			if(m_but[t_fen]==1){
				m_but[t_fen]=0;
			}
		}
		// The on-screen pad is shown while a level is loading or running (mode above 5). Set[10]
		// and Set[11] place it from the left and bottom edges, clamped 32 units inside the screen,
		// and Set[12] scales it in tenths from 0.8 to 2.5.
		if(bb_.g_OnScreenControls==1 && m_GameMode>5 && bb_.g_iCadeControls==0){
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
			m_DPadY=(int)(bb_.g_jscrh-(float)m_Set[11]);
			m_DPadZ=(float)m_Set[12]/(float)10;
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,255.0f,0.6f);
			p_SetSize(m_DPadZ,-3717.0f);
			if(p_Button(94,(float)m_DPadX-(float)32*m_DPadZ,(float)(m_DPadY),4)!=0){
				if(m_Paused==0){
					m_but[3]=1;
				}
			}
			if(p_Button(94,(float)(m_DPadX),(float)m_DPadY-(float)32*m_DPadZ,1)!=0){
				if(m_Paused==0){
					m_but[0]=1;
				}
			}
			if(p_Button(94,(float)(m_DPadX),(float)m_DPadY+(float)32*m_DPadZ,9)!=0){
				if(m_Paused==0){
					m_but[8]=1;
				}
			}
			if(p_Button(94,(float)m_DPadX+(float)32*m_DPadZ,(float)(m_DPadY),6)!=0){
				if(m_Paused==0){
					m_but[5]=1;
				}
			}
			p_DrawImg(94,(float)(m_DPadX),(float)(m_DPadY),5.0f);
			if(m_Paused>0){
				// While paused the pad can be dragged with one finger and resized by pinching
				p_SetSize(3.0f,-3717.0f);
				if(p_Button0(94,(float)(m_DPadX),(float)(m_DPadY),0)!=0 && m_td[1]==0){
					m_Set[10]=m_tx[0];
					m_Set[11]=(int)(bb_.g_jscrh-(float)m_ty[0]);
				}
				if(m_td[1]==0){
					m_e=0;
					m_f=0;
				}
				if(m_td[0]!=0 && m_td[1]!=0){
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
			p_SetSize(1.5f*m_DPadZ,-3717.0f);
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
				p_Text(16.0f,0.5f*bb_.g_jscrh,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),0.0f,0.0f,0);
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
			if(m_URLData.compareTo("")!=0){
				bb_.g_J_On_Able=1;
			}
		}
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
	//Retina Image Support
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
	//Badges!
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
