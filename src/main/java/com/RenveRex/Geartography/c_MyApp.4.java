package com.RenveRex.Geartography;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int m_n = 0;
    int m_GameMode = 0;
    int m_sprtup = 0;
    float[] m_sprt = new float[37500];
    int m_mdis = 0;
    int m_kdis = 0;
    float m_J_Rot = 0.0f;
    float m_J_R = 0.0f;
    float m_J_G = 0.0f;
    float m_J_B = 0.0f;
    float m_J_A = 0.0f;
    int m_J_Blend = 0;
    int m_x = 0;
    int m_y = 0;
    int m_u = 0;
    int m_wr = 0;
    float m_ControlX = 0.0f;
    float m_ControlY = 0.0f;
    float m_ControlY2 = 0.0f;
    float m_ControlX2 = 0.0f;
    /**
     * Each grid cell is 10 floats, and rows are 50 cells wide even though p_Allowed only uses
     * columns 0-24. Cell (x,y) starts at (y*50+x)*10, so (24,16) starts at 8240.
     */
    float[] m_grid = new float[5000000];
    /**
     * Each queued sprite takes a 15-float record, with slot 0 as the kind tag and slots 8, 9 and
     * 14 left untouched. The record uses the current rotation, colour, alpha and blend.
     */
    public final int p_Oval(float t_fx,float t_fy,float t_fw,float t_fh){
        // With 37485 as the limit, the last record written ends at index 37499, which fits the
        // 37500-float array. Once the array is full, further calls are dropped silently.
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
    public final int p_OuyaQuit(){
        this.p_CLS2D(220.0f,220.0f,200.0f,-1.0f);
        this.p_SetCol(0.0f,0.0f,128.0f,-3717.0f);
        this.p_Rect(32.0f,32.0f,(float)(bb_.g_jscrw-64),(float)(bb_.g_jscrh-64));
        this.p_SetCol(255.0f,0.0f,0.0f,0.4f);
        this.p_Oval((float)(bb_.g_jscrw-48),(float)(bb_.g_jscrh-16),3.0f,3.0f);
        this.p_Oval((float)(bb_.g_jscrw-48),(float)(bb_.g_jscrh-16),2.0f,2.0f);
        this.p_Oval((float)(bb_.g_jscrw-49),(float)(bb_.g_jscrh-17),1.0f,1.0f);
        this.p_SetSize(3.0f,-3717.0f);
        this.p_SetCol(255.0f,255.0f,255.0f,1.0f);
        this.p_SetSize(2.0f,-3717.0f);
        this.m_x=64;
        this.m_y=(int)((float)(bb_.g_jscrh)*0.3f);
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
        // Keys are read only while both the m_mdis and m_kdis latches are clear. Choosing to
        // ignore sets both latches, so the same press is not seen again on the next frame.
        if(this.m_mdis==0 && this.m_kdis==0){
            if(this.p_PlayKeyAll(10,1)!=0){
                this.m_GameMode=1;
                this.m_kdis=1;
                this.m_mdis=1;
            }
            if(this.p_PlayKeyAll(11,1)!=0 || this.p_PlayKeyAll(12,1)!=0 || this.p_PlayKeyAll(99,1)!=0){
                // An error raised with an empty message is what ends the app on the quit keys.
                bb_std_lang.error("");
            }
        }
        return 0;
    }
    public final int p_WaitStart(int t_fn){
        this.p_DoBG(0,0,0,-123.0f);
        // m_u is the shorter screen side, so all three orbit radii stay on screen in either
        // orientation.
        this.m_u=(int)(bb_.g_jscrw);
        if(bb_.g_jscrh<bb_.g_jscrw){
            this.m_u=(int)(bb_.g_jscrh);
        }
        // m_wr advances 3 degrees per call and drives the spinning dots. It is never wrapped, and
        // sin/cos handle any size of angle.
        this.m_wr+=3;
        if(t_fn==1){
            this.m_n=0;
            // Each ring is 11 dots spaced 4 degrees apart, with alpha rising from 0 to 1, which
            // leaves a fading tail. The three rings are offset by 120 degrees and use radii of
            // 0.45, 0.4 and 0.35 of m_u.
            while(this.m_n<=10){
                this.p_SetCol(0.0f,125.0f,255.0f,(float)(this.m_n)/10.0f);
                this.p_Oval((float)(bb_.g_jscrw)*0.5f+(float)Math.sin((float)(m_wr+this.m_n*4)*bb_std_lang.D2R)*(float)(this.m_u)*0.45f,(float)(bb_.g_jscrh)*0.5f-(float)Math.cos((float)(m_wr+this.m_n*4)*bb_std_lang.D2R)*(float)(this.m_u)*0.45f,16.0f,16.0f);
                this.m_n+=1;
            }
        }
        this.p_ResetDraw();
        this.p_SetSize(2.0f,-3717.0f);
        this.p_DrawImg(93,(float)(bb_.g_jscrw)*0.5f,(float)(bb_.g_jscrh)*0.48f,0.0f);
        this.p_ResetDraw();
        if(t_fn==1){
            this.m_n=0;
            while(this.m_n<=10){
                this.p_SetCol(255.0f,125.0f,0.0f,(float)(this.m_n)/10.0f);
                this.p_Oval((float)(bb_.g_jscrw)*0.5f+(float)Math.sin((float)(m_wr+120+this.m_n*4)*bb_std_lang.D2R)*(float)(this.m_u)*0.4f,(float)(bb_.g_jscrh)*0.5f-(float)Math.cos((float)(m_wr+120+this.m_n*4)*bb_std_lang.D2R)*(float)(this.m_u)*0.4f,12.0f,12.0f);
                this.m_n+=1;
            }
            this.m_n=0;
            while(this.m_n<=10){
                this.p_SetCol(255.0f,125.0f,0.0f,(float)(this.m_n)/10.0f);
                this.p_Oval((float)(bb_.g_jscrw)*0.5f+(float)Math.sin((float)(m_wr+240+this.m_n*4)*bb_std_lang.D2R)*(float)(this.m_u)*0.35f,(float)(bb_.g_jscrh)*0.5f-(float)Math.cos((float)(m_wr+240+this.m_n*4)*bb_std_lang.D2R)*(float)(this.m_u)*0.35f,8.0f,8.0f);
                this.m_n+=1;
            }
        }
        this.p_SetCol(255.0f,255.0f,255.0f,1.0f);
        this.p_SetSize(1.0f,-3717.0f);
        this.p_Text((float)(bb_.g_jscrw)*0.5f,(float)(bb_.g_jscrh-32),"Loading...",1.0f,1.0f,0);
        // When t_fn is 0, the splash is drawn once, and then the game switches to mode 1, reloads
        // and sets 60 updates per second. The spinner rings are drawn only when t_fn is 1.
        if(t_fn==0){
            this.m_mdis=1;
            this.m_GameMode=1;
            this.p_Reload();
            bb_app.g_SetUpdateRate(60);
        }
        return 0;
    }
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
            // The keys ramp ControlY2 by 0.15 per call while held and return it by 0.2 per call
            // once released. That gives digital input an analogue-like ease in and out, e.g. about
            // 7 calls to reach -1.
            this.m_ControlY2-=0.15f;
            // A held key replaces any stick value read above.
            this.m_ControlY=this.m_ControlY2;
        }
        if(this.p_PlayKey(0,0,0)==0 && this.m_ControlY2<0.0f){
            this.m_ControlY2+=0.2f;
            // The decay is clamped at zero so it cannot overshoot past rest into the other
            // direction.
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
        // The ramp accumulators are also clamped to [-1,1], so holding a key never builds up a
        // value that would take longer to decay.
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
            this.p_Oval((float)(bb_.g_jscrw-64),(float)(bb_.g_jscrh-64),12.0f,12.0f);
            this.p_Oval((float)(bb_.g_jscrw-64)+this.m_ControlX*52.0f,(float)(bb_.g_jscrh-64)+this.m_ControlY*52.0f,8.0f,8.0f);
        }
        this.p_ResetDraw();
        return 0;
    }
    /**
     * Returns 1 if a piece of type t_ft may go at (t_fx,t_fy), otherwise 0. As a side effect it
     * overwrites m_x and m_y with the tested cell.
     */
    public final int p_Allowed(int t_ft,int t_fx,int t_fy){
        //Grid = 25x17 (starts at 0)
        int t_result=0;
        // Coordinates outside the 25x17 area are refused here, before any grid index is built. So
        // the neighbour lookups below can only go out of range at the guarded edges.
        if(t_fx>=0 && t_fx<=24 && t_fy>=0 && t_fy<=16){
            this.m_x=t_fx;
            this.m_y=t_fy;
            // A cell is open only when slot 0 is at least 1 and slot 1 is not positive. Anything
            // else returns 0 and skips the neighbour checks.
            if(!(this.m_grid[(this.m_y*50+this.m_x)*10+0]<1.0f) && !(this.m_grid[(this.m_y*50+this.m_x)*10+1]>0.0f)){
                t_result=1;
                // Type 3 is refused only when one of its four orthogonal neighbours has slot 1
                // equal to 1.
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
                // Type 2 is refused if an orthogonal neighbour has slot 1 equal to 1 or 2, or a
                // diagonal neighbour has slot 1 equal to 1.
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
                // Type 1 is the strictest. It is refused if an orthogonal neighbour has any
                // positive slot 1, or a diagonal neighbour has slot 1 equal to 1 or 2.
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
}
