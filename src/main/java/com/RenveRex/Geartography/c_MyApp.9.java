package com.RenveRex.Geartography;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int m_s = 0;
    int m_t = 0;
    int m_GameMode = 0;
    c_Image[] m_img = new c_Image[100];
    int[] m_imgd = new int[300];
    int m_Paused = 0;
    int[] m_but = new int[20];
    int[] m_Set = new int[25];
    int m_Orientation = 0;
    int m_a = 0;
    int m_mdAll = 0;
    int m_mdis = 0;
    int m_kdis = 0;
    int m_OptionsOn = 0;
    float m_J_A = 0.0f;
    int m_x = 0;
    int m_y = 0;
    c_Sound[] m_sfx = new c_Sound[100];
    float[] m_plr = new float[512];
    int m_EndReason = 0;
    int m_b = 0;
    int m_o = 0;
    float m_CogSpin = 0.0f;
    int m_Ending = 0;
    int m_OptionsIn = 0;
    int m_Okdis = 0;
    int m_Omdis = 0;
    int m_OptionsSelect = 0;
    int m_ToTileNum = 0;

    public final int p_GameOver(){
        float t_floaty = 0.0f;
        if(this.m_Ending>0){
            // Input is disabled while the end overlay is showing, so play cannot continue under
            // it.
            this.m_plr[21] = 240.0f;
            this.m_kdis = 1;
            this.m_mdis = 1;
            // The fade alpha rises over 40 frames and is capped at 0.7. For example, Ending 20
            // gives 0.5, and Ending 28 or more gives 0.7.
            t_floaty = ((float)(this.m_Ending)) / 40.0f;
            if(t_floaty>0.7f){
                t_floaty = 0.7f;
            }
            if(bb_.g_FadeOutStyle==1){
                p_SetCol(0.0f, 0.0f, 0.0f, t_floaty);
                p_Rect(-(bb_.g_overscan + 1.0f), -(bb_.g_overscan + 1.0f), bb_.g_jscrw + (bb_.g_overscan + 1.0f) * 2.0f, bb_.g_jscrh + (bb_.g_overscan + 1.0f) * 2.0f);
            }else if(bb_.g_FadeOutStyle==2){
                p_SetCol(0.0f, 0.0f, 0.0f, t_floaty);
                int t_cx = (int)((float)bb_.g_jscrw / 2.0f);
                int t_cy = (int)((float)bb_.g_jscrh + bb_.g_overscan);
                int t_cn = -12;
                this.m_t = -12;
                this.m_b = 12;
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
                // Wedges run from m_t to m_b in steps of 10 degrees around a point at the bottom
                // centre, with radius 800. While m_GameMode is 10 or more, m_b grows from -12 to
                // 12 (Ending/2 - 12), so the fan opens. Below 10, m_t shrinks from 12 toward -12
                // (12 - Ending/4), so it closes from the other side.
                for(t_cn = this.m_t;t_cn<=this.m_b;t_cn = t_cn + 1){
                    // m_t is reused here as a spin offset of 0..19 degrees from the clock. It only
                    // overwrites the loop start after t_cn has already taken its value. Advancing
                    // one step every 60 ms makes the fan rotate slowly.
                    this.m_t = bb_app.g_Millisecs() / 60 % 20;
                    int t_ca = (int)((float)t_cx + (float)Math.sin((float)((t_cn * 10 + this.m_t)) * bb_std_lang.D2R) * 800.0f);
                    int t_cb = (int)((float)t_cy - (float)Math.cos((float)((t_cn * 10 + this.m_t)) * bb_std_lang.D2R) * 800.0f);
                    int t_cc = (int)((float)t_cx + (float)Math.sin((float)(((t_cn + 1) * 10 + this.m_t)) * bb_std_lang.D2R) * 800.0f);
                    int t_cd = (int)((float)t_cy - (float)Math.cos((float)(((t_cn + 1) * 10 + this.m_t)) * bb_std_lang.D2R) * 800.0f);
                    this.m_J_A = t_floaty;
                    // Abs is needed because Java's % keeps the sign, so -3 % 2 is -1. Even wedges
                    // get alpha squared, for example 0.7 becomes 0.49, so adjacent wedges
                    // alternate in darkness.
                    if(bb_math.g_Abs(t_cn % 2)==0){
                        this.m_J_A = t_floaty * t_floaty;
                    }
                    p_Tri((float)t_cx, (float)t_cy, (float)t_ca, (float)t_cb, (float)t_cc, (float)t_cd);
                }
            }else{
                p_SetCol(0.0f, 0.0f, 0.0f, t_floaty);
                p_Rect(-1.0f, -1.0f, bb_.g_jscrw + 2.0f, bb_.g_jscrh + 2.0f);
            }
            // The text slides in 12 px per frame and stops at 45% of screen height. On a 480 px
            // screen that stop is 216, reached at Ending 18. The coloured bars are twice that
            // length.
            this.m_y = this.m_Ending * 12;
            if((float)this.m_y>(float)bb_.g_jscrh * 0.45f){
                this.m_y = (int)((float)bb_.g_jscrh * 0.45f);
            }
            p_ResetDraw();
            p_SetCol(255.0f, 255.0f, 0.0f, 0.5f);
            p_Rect(-1.0f, (float)bb_.g_jscrh * 0.45f - 8.0f, (float)(this.m_y * 2), 16.0f);
            p_SetCol(255.0f, 128.0f, 0.0f, 0.5f);
            p_Rect((float)bb_.g_jscrw - (float)(this.m_y * 2), (float)bb_.g_jscrh * 0.55f - 8.0f, (float)(this.m_y * 2 + 1), 16.0f);
            p_ResetDraw();
            p_SetSize(4.0f, -3717.0f);
            p_SetCol(255.0f, 180.0f, 180.0f, 1.0f);
            if(this.m_EndReason==-1){
                p_Text((float)bb_.g_jscrw * 0.35f, (float)this.m_y, "Quit", 1.0f, 1.0f, 0);
                p_Text((float)bb_.g_jscrw * 0.65f, (float)bb_.g_jscrh - (float)this.m_y, "Game", 1.0f, 1.0f, 0);
            }else if(this.m_EndReason==2){
                p_Text((float)bb_.g_jscrw * 0.35f, (float)this.m_y, "Level", 1.0f, 1.0f, 0);
                p_Text((float)bb_.g_jscrw * 0.65f, (float)bb_.g_jscrh - (float)this.m_y, "Complete", 1.0f, 1.0f, 0);
            }else if(this.m_EndReason==3){
                p_Text((float)bb_.g_jscrw * 0.35f, (float)this.m_y, "Out of", 1.0f, 1.0f, 0);
                p_Text((float)bb_.g_jscrw * 0.65f, (float)bb_.g_jscrh - (float)this.m_y, "Cogs", 1.0f, 1.0f, 0);
            }else{
                p_Text((float)bb_.g_jscrw * 0.35f, (float)this.m_y, "GAME", 1.0f, 1.0f, 0);
                p_Text((float)bb_.g_jscrw * 0.65f, (float)bb_.g_jscrh - (float)this.m_y, "OVER", 1.0f, 1.0f, 0);
            }
        }
        // Mode 10 counts up to 90. It then switches to mode 2 and restarts the count at 75, which
        // is below 90, so the overlay then fades out at 2 per frame through the branch below.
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
        // Outside the end modes, Ending drains 2 per frame and is clamped at 0. Zero means nothing
        // is drawn.
        if(this.m_GameMode<10){
            this.m_Ending = this.m_Ending - 2;
            if(this.m_Ending<0){
                this.m_Ending = 0;
            }
        }
        return 0;
    }

    public final int p_OptionBox(){
        p_ResetDraw();
        if(bb_.g_isOuya==1){
            p_Rect(0.0f, 0.0f, 16.0f, 8.0f);
            p_Rect(0.0f, 0.0f, 8.0f, 16.0f);
            p_Rect(0.0f, (float)bb_.g_jscrh - 8.0f, 16.0f, 8.0f);
            p_Rect(0.0f, (float)bb_.g_jscrh - 16.0f, 8.0f, 16.0f);
            p_Rect((float)bb_.g_jscrw - 16.0f, 0.0f, 16.0f, 8.0f);
            p_Rect((float)bb_.g_jscrw - 8.0f, 0.0f, 8.0f, 16.0f);
            p_Rect((float)bb_.g_jscrw - 16.0f, (float)bb_.g_jscrh - 8.0f, 16.0f, 8.0f);
            p_Rect((float)bb_.g_jscrw - 8.0f, (float)bb_.g_jscrh - 16.0f, 8.0f, 16.0f);
        }
        this.m_kdis = 1;
        this.m_mdis = 1;
        // The options box slides in while m_OptionsIn counts toward 30. Until it reaches 30,
        // options input stays disabled so the press that opened the box cannot trigger an item.
        if(this.m_OptionsIn!=30){
            this.m_Okdis = 1;
            this.m_Omdis = 1;
        }
        p_SetCol(150.0f, 75.0f, 0.0f, 0.85f);
        // Each step short of 30 pushes the panel down 24 px, so at m_OptionsIn 0 it starts 720 px
        // lower.
        p_Rect(50.0f, (float)((30 - this.m_OptionsIn) * 24) + 0.0f, (float)bb_.g_jscrw - 100.0f, (float)bb_.g_jscrh);
        p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        this.m_CogSpin = this.m_CogSpin + 0.2f;
        p_SetSize(1.5f, -3717.0f);
        if(this.m_OptionsSelect==0){
            p_SetSize(2.0f, -3717.0f);
        }
        // The back cog slides from the left by 12 px per step and arrives at x 100.
        this.m_x = 100 - (30 - this.m_OptionsIn) * 12;
        this.m_y = 60;
        p_SetRot(0.0f - this.m_CogSpin * 0.66f);
        p_DrawImg(95, (float)this.m_x, (float)this.m_y, 8.0f);
        p_SetRot(this.m_CogSpin * 0.33f);
        p_DrawImg(95, (float)this.m_x, (float)this.m_y, 9.0f);
        this.m_s = 10;
        p_SetRot(this.m_CogSpin);
        this.m_a = p_Button(95, (float)this.m_x, (float)this.m_y, this.m_s);
        if(p_PlayKeyAll(99, 1)!=0){
            this.m_a = 1;
        }
        // The back action requires both the options mouse lock and the options key lock to be
        // released, so a held press does not close the box again straight away.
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
            p_Text((float)bb_.g_jscrw * 0.6f, (float)this.m_y, "\u00acU <      Overscan      > \u00acO", 1.0f, 1.0f, 0);
            p_SetCol(0.0f, 128.0f, 255.0f, 0.5f);
            p_SetSize(1.0f, -3717.0f);
            p_Rect((float)bb_.g_jscrw * 0.6f - 128.0f, (float)(this.m_y - 5), 256.0f, 9.0f);
            p_SetCol(255.0f, 255.0f, 0.0f, 0.75f);
            p_Rect((float)bb_.g_jscrw * 0.6f - 132.0f + (float)this.m_Set[14] * 2.67f, (float)(this.m_y - 8), 8.0f, 16.0f);
            // Clicking the overscan bar jumps to an end. If overscan is above 1 it becomes 1, but
            // if it is also below 32 the second check overrides it with 96. So only values of 32
            // or more go to 1.
            if(p_MouseIn_Centered((float)bb_.g_jscrw * 0.6f, (float)(this.m_y - 8), 256.0f, 16.0f)!=0 && this.m_mdis==0){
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
            // m_Set[14] is kept in the range 1..96 and copied straight into the overscan value
            // each frame. One unit moves the marker about 2.67 px, so 96 spans the 256 px bar.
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
        // The touch row spans the width minus a margin of m_x - 16 on each side.
        this.m_a = p_Touch((float)(this.m_x - 16), (float)(this.m_y - 2), (float)bb_.g_jscrw - (float)(this.m_x - 16) * 2.0f, 24.0f);
        if(this.m_a==1){
            this.m_OptionsSelect = this.m_o;
        }
        if(this.m_OptionsSelect==this.m_o){
            // A direction or action key counts as activating only the highlighted row.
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
            // Out-of-range sound settings, for example from a saved value, are reset to 0 so the
            // label always matches an option.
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
        // With music streaming, the setting cycles 0 to 3: off, SFX plus music, SFX, music.
        // Entering 0 or 2 stops the tune. Entering 1 or 3 restarts it only in modes 10 and above.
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
                // Without streaming, the setting toggles between 0 and 1 only.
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
            this.m_a = p_Touch((float)(this.m_x - 16), (float)(this.m_y - 2), (float)bb_.g_jscrw - (float)(this.m_x - 16) * 2.0f, 24.0f);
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
            // Toggling iCade clears all 20 button states so no stale held input carries over after
            // the controls change.
            if(this.m_a!=0 && this.m_Omdis==0){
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
            this.m_x = (int)((float)bb_.g_jscrw - 264.0f);
            this.m_y = this.m_y + 40;
            // In orientation 0 the Quit row sits a further 40 px lower.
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
        // Each navigation step sets m_Okdis, so one key press moves only one row. The lock is
        // released below only when none of the listed keys are held.
        if(this.m_Okdis==0){
            // These keys on the back row close the options and save them.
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
            // m_o holds the last row index built this frame, so selection can move down only as
            // far as the rows that actually exist on this device.
            if((p_PlayKeyAll(8, 1)!=0 || p_PlayKeyAll(5, 1)!=0) && this.m_OptionsSelect<this.m_o){
                this.m_OptionsSelect = this.m_OptionsSelect + 1;
                this.m_Okdis = 1;
                p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
            }
        }
        // The options mouse lock is released only once every mouse or touch input is up.
        if(this.m_mdAll==0){
            this.m_Omdis = 0;
        }
        if(p_PlayKeyAll(0, 1)==0 && p_PlayKeyAll(3, 1)==0 && p_PlayKeyAll(5, 1)==0 && p_PlayKeyAll(8, 1)==0 && p_PlayKeyAll(10, 1)==0 && p_PlayKeyAll(11, 1)==0 && p_PlayKeyAll(12, 1)==0 && p_PlayKeyAll(13, 1)==0 && p_PlayKeyAll(14, 1)==0 && p_PlayKeyAll(15, 1)==0 && p_PlayKeyAll(16, 1)==0 && p_PlayKeyAll(17, 1)==0 && p_PlayKeyAll(99, 1)==0){
            this.m_Okdis = 0;
        }
        p_ResetDraw();
        return 0;
    }

    public final int p_LoadSFX(int t_fs){
        this.m_sfx[t_fs] = null;
        // Sound files use three-digit zero-padded names. For example, 7 loads sfx/007.wav and 42
        // loads sfx/042.wav. m_sfx holds 100 entries, so the branch for values over 99 would
        // already fail on the array write.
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

    public final int p_ReserveImg(int t_fi,int t_width,int t_height){
        this.m_img[t_fi] = null;
        this.m_img[t_fi] = bb_graphics.g_CreateImage(t_width, t_height, 1, 1);
        // m_imgd stores three ints per image: width, height and a flag of 1. It holds 300 entries,
        // matching the 100 entries of m_img.
        this.m_imgd[t_fi * 3] = t_width;
        this.m_imgd[t_fi * 3 + 1] = t_height;
        this.m_imgd[t_fi * 3 + 2] = 1;
        // This records the last reserved slot.
        this.m_ToTileNum = t_fi;
        return 0;
    }
}
