package com.RenveRex.Geartography;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode=0;
	float m_J_CLS_R=0.0f;
	float m_J_CLS_G=0.0f;
	float m_J_CLS_B=0.0f;
	float m_J_CLS_A=0.0f;
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	boolean[] m_Badge=new boolean[256];
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int[] m_High=new int[10240];
	int m_sprtup=0;
	float[] m_sprt=new float[37500];
	int m_a=0;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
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
			// Only entries 0..18 are cleared. m_but[19] keeps its value.
			for(int t_fr=0;t_fr<=18;t_fr=t_fr+1){
				m_but[t_fr]=0;
			}
		}
		return 0;
	}
	// Writes settings, badges and high scores as '|'-separated values, each block followed by a checksum
	public final int p_Save(){
		String t_out="";
		int t_sum=0;
		for(int t_fn=0;t_fn<=24;t_fn=t_fn+1){
			t_out=t_out+String.valueOf(m_Set[t_fn])+"|";
			// Each setting is weighted by its index, so setting 0 never affects the checksum. For
			// example, m_Set[2]=5 adds 10.
			t_sum+=m_Set[t_fn]*t_fn;
		}
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		for(int t_fw=0;t_fw<=7;t_fw=t_fw+1){
			int t_fv=0;
			for(int t_fb=0;t_fb<=31;t_fb=t_fb+1){
				// Each 32-badge word packs badge t_fw*32+t_fb into bit t_fb. Bit 31 turns the int
				// negative, and the decimal text keeps that sign.
				t_fv+=(((m_Badge[t_fw*32+t_fb])?1:0)<<t_fb);
			}
			t_out=t_out+String.valueOf(t_fv)+"|";
			t_sum+=t_fv;
		}
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		// High scores are collected in a string stack and joined once, so the roughly 4000 values
		// avoid repeated string concatenation.
		c_StringStack t_buf=new c_StringStack().m_StringStack_new2();
		for(int t_fg=0;t_fg<=1028;t_fg=t_fg+1){
			for(int t_fh=0;t_fh<=1;t_fh=t_fh+1){
				// Each high-score pair writes the slot at t_fg*2+t_fh and its partner 2048 entries
				// later, so the 1029 pairs read indices 0..2057 and 2048..4105 of m_High.
				t_buf.p_Push7(String.valueOf(m_High[t_fg*2+t_fh]));
				t_buf.p_Push7("|");
				// First-half values are weighted by 4 or 5 depending on t_fh, and second-half
				// values by t_fg+t_fh+3. A reader must use the same weights to check the per-pair
				// sum.
				t_sum+=m_High[t_fg*2+t_fh]*(t_fh+4);
				t_buf.p_Push7(String.valueOf(m_High[t_fg*2+t_fh+2048]));
				t_buf.p_Push7("|");
				t_sum+=m_High[t_fg*2+t_fh+2048]*(t_fg+t_fh+3);
			}
			// The checksum here covers only the current pair of slots and is reset afterwards, so
			// one bad value invalidates only its own group.
			t_buf.p_Push7(String.valueOf(t_sum));
			t_buf.p_Push7("|");
			t_sum=0;
		}
		String t_result=t_buf.p_Join("");
		t_out=t_out+t_result;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		// The whole state is written as one string, so any change to field order or count here
		// must match whatever parses it on load.
		bb_app.g_SaveState(t_out);
		return 0;
	}
	@Override
	public final int p_OnSuspend(){
		p_iCade(0);
		// Modes 10 and up come back paused, with the pause panel starting half a screen height in.
		// Lower modes clear all pause state.
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)((float)bb_.g_jscrh*0.5f);
		}
		// The update rate is lowered while suspended and restored to 60 in p_OnResume. Saving
		// happens after input is released.
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}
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
			m_PausedIn=(int)((float)bb_.g_jscrh*0.5f);
		}
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}
	public final int p_BankLoad(){
		return 0;
	}
	public final int p_FullscreenFlip(){
		return 0;
	}
	public final float p_StickY(int t_fStick,int t_fController){
		// A negative controller index means keyboard or touch only and reads as centred.
		return ((t_fController>-1)?bb_input.g_JoyY(t_fStick,t_fController):0.0f);
	}
	public final float p_StickX(int t_fStick,int t_fController){
		return ((t_fController>-1)?bb_input.g_JoyX(t_fStick,t_fController):0.0f);
	}
	public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
		if(t_fController>-1){
			if(bb_.g_iCadeControls==0){
				int t_8=t_fn;
				if(t_8==0){
					// Stick directions count only when t_fAllowStick is 1 and the stick is past
					// the 0.4 dead zone.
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
														// Code 98 is handled only when iCade controls are
														// off. In the iCade branch it falls through and
														// returns 0.
														if(t_8==98){
															if(bb_.g_isOuya==0){
																return (((((((((bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0) || bb_input.g_KeyDown(46)!=0) || bb_input.g_KeyDown(8)!=0) || bb_input.g_JoyDown(6,t_fController)!=0) || bb_input.g_JoyDown(7,t_fController)!=0) || bb_input.g_JoyDown(14,t_fController)!=0) || m_but[16]!=0) || m_but[17]!=0) || m_but[19]!=0?1:0);
															}else{
																if(bb_.g_isOuya==1){
																	// With g_isOuya set to 1, cancel is limited to
																	// escape, m_but[19] and joystick button 6.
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
		// Controller -1 checks keys and on-screen buttons only, with no joystick input.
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
																	// The returned value is the raw m_but entry, not a
																	// value normalised to 1.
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
	public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
		int t_fout=0;
		for(int t_fstick=0;t_fstick<=3;t_fstick=t_fstick+1){
			// The result counts how many of controllers 0..3 report the key, so it can be above 1.
			// Callers should test for a nonzero value.
			t_fout+=p_PlayKey(t_fn,t_fAllowStick,t_fstick);
		}
		return t_fout;
	}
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
	public final int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_ClipA=0.0f;
		m_J_ClipB=0.0f;
		m_J_ClipC=(float)bb_.g_jscrw;
		m_J_ClipD=(float)bb_.g_jscrh;
		// a red value of -3717 or below keeps the previous clear colour
		if(t_fr>-3717.0f){
			m_J_CLS_R=t_fr;
			m_J_CLS_G=t_fg;
			m_J_CLS_B=t_fb;
			m_J_CLS_A=t_fa;
		}
		// Starting a frame resets scale, rotation, tint and blend, so values set in the previous
		// frame do not carry over into new sprites.
		p_ResetDraw();
		m_sprtup=0;
		return 0;
	}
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
		// Each call moves the current colour one eighth of the way toward its target. For example,
		// going from 0 toward 80 gives 10, then 18.75, and so on, so the colour only settles when
		// this is called every frame.
		m_bgr-=(m_bgr-m_bgraim)/8.0f;
		m_bgg-=(m_bgg-m_bggaim)/8.0f;
		m_bgb-=(m_bgb-m_bgbaim)/8.0f;
		// -123 selects full opacity. Any other alpha is clamped into 0..1 before clearing.
		if(t_fa==-123.0f){
			t_fa=1.0f;
		}
		if(t_fa<0.0f){
			t_fa=0.0f;
		}
		if(t_fa>1.0f){
			t_fa=1.0f;
		}
		// Clearing through p_CLS2D also resets the draw state and empties the sprite queue.
		p_CLS2D(m_bgr,m_bgg,m_bgb,t_fa);
		return 0;
	}
	// queues a sprite as a record of 15 floats
	public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
		// The limit is 37500-15, so a full 15-float record always fits. Draw calls past the limit
		// are dropped silently until p_CLS2D resets m_sprtup.
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=(float)t_fi;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			// Slots 8 and 9 and slot 14 of each record are never written here, so they keep
			// whatever an earlier frame left in them.
			m_sprt[m_sprtup+6]=t_ff;
			m_sprt[m_sprtup+4]=m_J_Scale_X;
			m_sprt[m_sprtup+5]=m_J_Scale_Y;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)m_J_Blend;
			// Records are laid out back to back, so a record's fields sit at m_sprtup+0 to +14.
			m_sprtup+=15;
		}
		return 0;
	}
	public final int p_MouseIn_Centered(float t_fx,float t_fy,float t_fw,float t_fh){
		int t_fo=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			// A touch counts only when it lies strictly inside the box centred on (t_fx,t_fy).
			// Points exactly on an edge miss.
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
}
