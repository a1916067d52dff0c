package com.RenveRex.Geartography;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_FirstLoad_Jingle;
/** <p>Retina Image Support</p>*/
	int m_J_Retina;
	float m_J_RetinaD;
	int[] m_imgd=new int[300];
	int m_J_Loader;
/** <p>Badges!</p>*/
	int[] m_BadgeGet=new int[15];
	int[] m_BadgeTick=new int[15];
	int m_mdAll;
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	float m_J_Scale_X;
	float m_J_Scale_Y;
	int m_w;
	int m_x;
	int m_b;
	public final int p_Loader(){//##Method p_Loader();
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
/** <p>Using HD</p>*/
			m_J_Retina=2;
			m_J_RetinaD=.5f;
		}
		// Checked after the 630 test so a screen over 1230 on either side ends at level 4 with a
		// quarter draw scale.
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=.25f;
		}
		// The HD switch overrides both size checks, always falling back to scale 1.
		if(bb_.g_UseHDImages==0){
			m_J_Retina=1;
			m_J_RetinaD=1.0f;
		}
		// Each call loads one step of assets; m_J_Loader picks the step and is then advanced, so
		// loading spreads across frames.
		int t_fn=m_J_Loader;
		do{
//';Initialise Assets God Loader:t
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
							// The jingle plays only on the first load, even if the loader runs
							// again.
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
//';				Temp Assets t
									p_LoadImg(99,"menu",256,256,4,1);
									p_LoadImg(98,"logo",256,128,1,1);
									p_LoadSFX(95);
								}else{
//';					Badge Assets t	
									if(t_fn==7){
										p_LoadImg(80,"BadgesA",64,64,64,1);
										p_LoadImg(96,"parts",8,8,256,1);
									}else{
										if(t_fn==8){
											p_LoadImg(85,"common/circle",256,256,4,1);
											p_LoadImg(86,"common/light",32,32,4,1);
										}else{
//';				Cog Assets t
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
																//';					Loader Things t
																				if(t_fn==18){
																					p_LoadImg(20,"work0",32,24,80,1);
																					p_LoadSFX(9);
																				}else{
																					if(t_fn==19){
																						p_LoadImg(21,"work1",32,24,80,1);
																					}else{
//'					Defaulting Assets t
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
		// Counts up only while loading is in progress; zero stays zero.
		if(m_J_Loader>0){
			m_J_Loader+=1;
		}
		p_WaitStart(1);
		return 0;
	}
	public final int p_Button0(int t_fn,float t_fx1,float t_fy1,int t_ff1){//##Method p_Button0();
/** <p>Do OnScreenButton</p>*/
		p_DrawImg(t_fn,t_fx1,t_fy1,t_ff1);
/** <p>Touch Input Detected</p>*/
		return ((m_tx[0])>t_fx1-m_imgd[t_fn*3]*m_J_RetinaD*m_J_Scale_X*.5f && m_tx[0]<m_imgd[t_fn*3]*m_J_RetinaD*m_J_Scale_X*.5f+t_fx1 && m_ty[0]>t_fy1-m_imgd[t_fn*3+1]*m_J_RetinaD*m_J_Scale_Y*.5f && m_ty[0]<m_imgd[t_fn*3+1]*m_J_RetinaD*m_J_Scale_Y*.5f+t_fy1 && m_mdAll>0)?1:0;
	}
	public final String p_BadgeID(int t_fn){//##Method p_BadgeID();
		int t_1=t_fn;
		if(t_1==0){
			return "Test Badge|This is a Test Badge which has no purpose.";
		}else{
			return "Odd Badge|This badge hasn't been defined!";
		}
	}
	public final String p_BadgeName(int t_fn){//##Method p_BadgeName();
		// Badge text is "name|description"; the part before the bar is the name.
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[0];
	}
	public final int p_ShowBadges(){//##Method p_ShowBadges();
		p_ResetDraw();
		m_w=160;
		m_b=0;
		do{
			// Only slots 0 to 12 are shown, though the arrays hold 15.
			if(m_b<=12){
//';Slide Out to Left t
				if(m_BadgeTick[m_b]>0){
					m_BadgeTick[m_b]+=1;
					// Slides in at 16 pixels a tick: with width 160 it is fully shown after 10
					// ticks, starts sliding out after tick 230 and is cleared after tick 240.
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
					p_Rect((float)(m_x),(float)(bb_.g_jscrh-(m_b+1)*34),(float)(m_w),32.0f);
					p_SetCol(255.0f,255.0f,255.0f,1.0f);
					p_Text((float)(m_x+16),(float)(4+bb_.g_jscrh-(m_b+1)*34),p_BadgeName(m_BadgeGet[m_b]),0.0f,0.0f,0);
					// Only badges 0 to 63 have an icon drawn.
					if(m_BadgeGet[m_b]<64){
						p_SetSize(.5f,-3717.0f);
						p_DrawImg(80,(float)(m_x+m_w-16),(float)(bb_.g_jscrh-(m_b+1)*34+16),(float)(m_BadgeGet[m_b]));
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
}
