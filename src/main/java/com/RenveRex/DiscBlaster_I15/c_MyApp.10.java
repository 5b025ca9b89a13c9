package com.RenveRex.DiscBlaster_I15;

// This file shows part of the class c_MyApp. It covers the options menu drawing and input,
// sound file loading, the asset loader steps, and a button hit test. Members used here but declared elsewhere:
//   public final int p_LoadImg(int t_fi, String t_file, int t_width, int t_height, int t_frames, int t_flags)
//   public final int p_LoadFont(int t_fi, String t_file, int t_fw, int t_fh)
//   public final int p_iCade(int t_fn)
//   public final int p_Save()
//   public final int p_PlayKeyAll(int t_fn, int t_fAllowStick)
//   public final int p_ResetDraw()
//   public final int p_SetSize(float t_fx, float t_fy)
//   public final int p_SetRot(float t_fr)
//   public final int p_DrawImg(int t_fi, float t_fx, float t_fy, float t_ff)
//   public final int p_SetCol(float t_fr, float t_fg, float t_fb, float t_fa)
//   public final int p_Rect(float t_fx, float t_fy, float t_fw, float t_fh)
//   public final int p_Button(int t_fi, float t_fx, float t_fy, int t_ff)
//   public final int p_PlaySFX(int t_fs, float t_fpitch, float t_fvol, float t_fpan)
//   public final int p_Text(float t_fx, float t_fy, String t_ftxt, float t_fc, float t_fcy)
//   public final int p_WaitStart(int t_fn)
//   public final int p_PlayTune(String t_fname, int t_floop)
//   public final int p_StopTune()
//   public final int p_MouseIn_Centered(float t_fx, float t_fy, float t_fw, float t_fh)
//   public final int p_Touch(float t_fx, float t_fy, float t_fw, float t_fh)
class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_FirstLoad_Jingle=0;
	int m_GameMode=0;
	int m_J_Retina=0;
	float m_J_RetinaD=.0f;
	int[] m_imgd=new int[300];
	int m_J_Loader=0;
	int m_Paused=0;
	int m_n=0;
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int m_Orientation=0;
	int m_a=0;
	int m_mdAll=0;
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	float m_J_Scale_X=.0f;
	float m_J_Scale_Y=.0f;
	int m_o=0;
	c_Sound[] m_sfx=new c_Sound[100];
	int m_s=0;
	float m_CogSpin=.0f;
	int m_y=0;
	int m_x=0;
	int m_OptionsSelect=0;
	int m_NextTune=0;
	int m_OptionsIn=0;
	int m_Okdis=0;
	int m_Omdis=0;
	//method p_OptionBox
	public final int p_OptionBox(){
		p_ResetDraw();
		//========================== OVERSCAN - OUYA ===========================			
		if(bb_.g_isOuya==1){
			p_Rect(.0f,.0f,16.0f,8.0f);
			p_Rect(.0f,.0f,8.0f,16.0f);
			p_Rect(.0f,(float)(bb_.g_jscrh-8),16.0f,8.0f);
			p_Rect(.0f,(float)(bb_.g_jscrh-16),8.0f,16.0f);
			p_Rect((float)(bb_.g_jscrw-16),.0f,16.0f,8.0f);
			p_Rect((float)(bb_.g_jscrw-8),.0f,8.0f,16.0f);
			p_Rect((float)(bb_.g_jscrw-16),(float)(bb_.g_jscrh-8),16.0f,8.0f);
			p_Rect((float)(bb_.g_jscrw-8),(float)(bb_.g_jscrh-16),8.0f,16.0f);
		}
		//=======================================================================
		m_kdis=1;m_mdis=1;
		// Until m_OptionsIn reaches 30 the slide offset is not zero, so both option latches are
		// held and no row reacts while the panel is still moving in.
		if(m_OptionsIn!=30){m_Okdis=1;m_Omdis=1;}
		p_SetCol(150.0f,75.0f,.0f,.85f);
		// The panel top starts (30-m_OptionsIn)*24 up from the top edge. For example, at 20 it is
		// 240 lower.
		p_Rect((float)(50),(float)((30-m_OptionsIn)*24+0),(float)(bb_.g_jscrw-100),(float)bb_.g_jscrh);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_CogSpin=m_CogSpin+0.2f;
		p_SetSize(1.5f,-3717.0f);
		if(m_OptionsSelect==0){p_SetSize(2.0f,-3717.0f);}
		// The cog slides in from the left. At m_OptionsIn 0, x is 100-360, which is -260.
		m_x=100-(30-m_OptionsIn)*12;m_y=60;
		p_SetRot(.0f-m_CogSpin*0.66f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
		p_SetRot(m_CogSpin*0.33f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
		m_s=10;p_SetRot(m_CogSpin);
		m_a=p_Button(95,(float)(m_x),(float)(m_y),m_s);
		// Key 99 acts as a press of the back cog.
		if(p_PlayKeyAll(99,1)!=0){m_a=1;}
		if(m_a!=0 && m_Omdis==0 && m_Okdis==0){
			m_OptionsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			p_Save();
		}
		p_ResetDraw();
		p_SetSize(2.0f,-3717.0f);
		p_Text((float)(m_x+76),(float)(m_y),"<[BACK]",.0f,1.0f);
		//========================== OVERSCAN - OUYA ===========================			
		if(bb_.g_isOuya==1){
			m_y=92-(30-m_OptionsIn)*12;
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			p_Text(bb_.g_jscrw*0.6f,(float)(m_y),"L1 <      Overscan      > R1",1.0f,1.0f);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect(bb_.g_jscrw*0.6f-128.0f,(float)(m_y-5),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,.0f,0.75f);
			// 96 times 2.67 is about 256, so the range 1..96 spans the 256-wide bar.
			p_Rect(bb_.g_jscrw*0.6f-132.0f+(float)((float)m_Set[14]*2.67f),(float)(m_y-8),8.0f,16.0f);
			if(p_MouseIn_Centered(bb_.g_jscrw*0.6f,(float)(m_y-8),256.0f,16.0f)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				// Both tests read g_overscan before it is updated, so a click sets 1 when overscan
				// is 32 or more, and 96 otherwise.
				if(bb_.g_overscan>1.0f){m_Set[14]=1;}
				if(bb_.g_overscan<32.0f){m_Set[14]=96;}
			}
			if(p_PlayKeyAll(14,1)!=0 && m_Okdis==0){m_Set[14]=m_Set[14]-16;m_Okdis=1;}
			if(p_PlayKeyAll(15,1)!=0 && m_Okdis==0){m_Set[14]=m_Set[14]+16;m_Okdis=1;}
			if(m_Set[14]<1){m_Set[14]=1;}
			if(m_Set[14]>96){m_Set[14]=96;}
			bb_.g_overscan=m_Set[14];
		}
		//========================== OVERSCAN - OUYA ===========================			
		m_o=1;
		// The rows start pushed down by the same offset and rise into place as m_OptionsIn reaches
		// 30.
		m_x=100;m_y=130+(30-m_OptionsIn)*24;
		p_SetCol(.0f,.0f,160.0f,0.5f);if(m_OptionsSelect==m_o){p_SetCol(.0f,180.0f,255.0f,0.5f);}
		// The touch area spans the screen minus a 84-pixel margin on each side when m_x is 100.
		m_a=p_Touch((float)(m_x-16),(float)(m_y-2),(float)(bb_.g_jscrw-(m_x-16)*2),24.0f);
		if(m_a==1){m_OptionsSelect=m_o;}
		// Any of keys 10-15 activates the selected row, in the same way as a touch.
		if(m_OptionsSelect==m_o && (p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0)){m_a=1;}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(2.0f,-3717.0f);
		//SOUNDS Options
		if(bb_.g_HasMusic==0 && bb_.g_HasMusicStream==0){
			if(m_Set[5]==0){p_Text((float)(m_x),(float)(m_y),"Sound : Off",.0f,.0f);}
			if(m_Set[5]==1){p_Text((float)(m_x),(float)(m_y),"Sound : On",.0f,.0f);}
			// Out-of-range values fall back to 0 (Off) for the number of modes shown.
			if(m_Set[5]<0 || m_Set[5]>1){m_Set[5]=0;}
		}
		if(bb_.g_HasMusic==1 || bb_.g_HasMusicStream==1){
			if(m_Set[5]==0){p_Text((float)(m_x),(float)(m_y),"Sound : Off",.0f,.0f);}
			if(m_Set[5]==1){p_Text((float)(m_x),(float)(m_y),"Sound : SFX + Music",.0f,.0f);}
			if(m_Set[5]==2){p_Text((float)(m_x),(float)(m_y),"Sound : SFX",.0f,.0f);}
			if(m_Set[5]==3){p_Text((float)(m_x),(float)(m_y),"Sound : Music",.0f,.0f);}
			if(m_Set[5]<0 || m_Set[5]>3){m_Set[5]=0;}
		}
		if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
			if(bb_.g_HasMusic==1 || bb_.g_HasMusicStream==1){
				// The cycle runs Off, SFX + Music, SFX, Music, then back to Off. Music restarts
				// only when m_GameMode is above 9, and an m_NextTune value outside 0..4 plays
				// nothing.
				m_Set[5]=(m_Set[5]+1)%4;
				if(m_Set[5]==2 || m_Set[5]==0){p_StopTune();}
				if((m_Set[5]==1 || m_Set[5]==3) && m_GameMode>9){
					if(m_NextTune==0){p_PlayTune("Advocator",1);}
					if(m_NextTune==1){p_PlayTune("Diagram",1);}
					if(m_NextTune==2){p_PlayTune("Eccentricity",1);}
					if(m_NextTune==3){p_PlayTune("Feelings",1);}
					if(m_NextTune==4){p_PlayTune("Keyboard",1);}
				}
			}
			if(bb_.g_HasMusic==0 && bb_.g_HasMusicStream==0){
				m_Set[5]=1-m_Set[5];
				if(m_Set[5]<0 || m_Set[5]>1){m_Set[5]=0;}
			}
			m_Okdis=1;m_Omdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(bb_.g_isOuya==0){
			m_o=m_o+1;
			m_x=100;m_y=m_y+40;
			p_SetCol(.0f,.0f,160.0f,0.5f);if(m_OptionsSelect==m_o){p_SetCol(.0f,180.0f,255.0f,0.5f);}
			m_a=p_Touch((float)(m_x-16),(float)(m_y-2),(float)(bb_.g_jscrw-(m_x-16)*2),24.0f);
			if(m_a==1){m_OptionsSelect=m_o;}
			if(m_OptionsSelect==m_o && (p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0)){m_a=1;}
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(2.0f,-3717.0f);
			//iCADE Options
			if(bb_.g_iCadeControls==0){p_Text((float)(m_x),(float)(m_y),"iCade : Off",.0f,.0f);}
			if(bb_.g_iCadeControls==1){p_Text((float)(m_x),(float)(m_y),"iCade : On",.0f,.0f);}
			// Only the mouse latch gates this row, not m_Okdis.
			if(m_a!=0 && m_Omdis==0){
				bb_.g_iCadeControls=1-bb_.g_iCadeControls;p_iCade(bb_.g_iCadeControls);
				m_Okdis=1;m_Omdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				// Clears all 20 entries of m_but after switching the control mode.
				m_n=0;while(m_n<=19){m_but[m_n]=0;m_n=m_n+1;}
			}
		}
		if(m_Paused==0){
			m_o=m_o+1;
			m_x=100;m_y=m_y+50;
			p_SetCol(.0f,.0f,160.0f,0.5f);if(m_OptionsSelect==m_o){p_SetCol(.0f,180.0f,255.0f,0.5f);}
			m_a=p_Touch((float)(m_x-16),(float)(m_y-2),180.0f,24.0f);
			if(m_a==1){m_OptionsSelect=m_o;}
			if(m_OptionsSelect==m_o && (p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0)){m_a=1;}
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(2.0f,-3717.0f);
			p_Text((float)(m_x),(float)(m_y),"Credits",.0f,.0f);
			// Both latches are cleared as the credits open and the options close.
			if(m_a!=0 && m_Okdis==0 && m_Omdis==0){m_CreditsOn=1;m_Okdis=0;m_Omdis=0;m_OptionsOn=0;}
		}
		//Quit the Game - only on OUYA
		if(m_Paused==0 && bb_.g_isOuya==1){
			m_o=m_o+1;
			m_x=(int)(bb_.g_jscrw-264.0f);
			// In other orientations Quit shares the previous row's y and sits at the right edge
			// instead.
			if(m_Orientation==0){m_y=m_y+40;}
			p_SetCol(.0f,.0f,160.0f,0.5f);if(m_OptionsSelect==m_o){p_SetCol(.0f,180.0f,255.0f,0.5f);}
			m_a=p_Touch((float)(m_x-16),(float)(m_y-2),180.0f,24.0f);
			if(m_a==1){m_OptionsSelect=m_o;}
			if(m_OptionsSelect==m_o && (p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0)){m_a=1;}
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(2.0f,-3717.0f);
			p_Text((float)(m_x),(float)(m_y),"Quit Game",.0f,.0f);
			if(m_a!=0 && m_Okdis==0 && m_Omdis==0){bb_std_lang.error("");}
		}
		// Keys 15, 10 and 11 with the cog selected (row 0) close the options and save, the same as
		// the back button.
		if(m_Okdis==0 && (p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0)){
			if(m_OptionsSelect==0){m_Okdis=1;m_OptionsOn=0;p_PlaySFX(99,1.0f,1.0f,0.0f);p_Save();}
		}
		if(m_Okdis==0 && (p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0)){
			if(m_OptionsSelect>0){m_OptionsSelect=m_OptionsSelect-1;m_Okdis=1;p_PlaySFX(99,1.0f,1.0f,0.0f);}
		}
		if(m_Okdis==0 && (p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0)){
			// After the rows are drawn, m_o is the index of the last visible row, so the cursor
			// limit changes with g_isOuya and m_Paused.
			if(m_OptionsSelect<m_o){m_OptionsSelect=m_OptionsSelect+1;m_Okdis=1;p_PlaySFX(99,1.0f,1.0f,0.0f);}
		}
		// The mouse latch clears only when no pointer is down, so a press that opened the menu
		// cannot also hit a row.
		if(m_mdAll==0){m_Omdis=0;}
		// The key latch clears only when every listed key is released, so holding a key gives one
		// action, not one per frame.
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){m_Okdis=0;}
		p_ResetDraw();
		return 0;
	}
	//method p_LoadSFX
	public final int p_LoadSFX(int t_fs){
		// Pads the number to three digits. For example, 5 gives sfx/005.wav and 42 gives
		// sfx/042.wav.
		if(t_fs<10){m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/00"+String.valueOf(t_fs)+".wav");}
		if(t_fs>9 && t_fs <100){m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/0"+String.valueOf(t_fs)+".wav");}
		if(t_fs>99){m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/"+String.valueOf(t_fs)+".wav");}
		return 0;
	}
	//method p_Loader
	public final int p_Loader(){
		m_J_Retina=1;m_J_RetinaD=1.0f;
		// Either dimension over 630 selects 2 with scale 0.5, and over 1230 selects 4 with scale
		// 0.25. For example, 1280x720 gives 4 and 0.25.
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){m_J_Retina=2;m_J_RetinaD=0.5f;}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){m_J_Retina=4;m_J_RetinaD=0.25f;}
		if(m_J_Loader==1){//--------------------------------------- LOAD ICONS
			p_LoadImg(97,"common/icons",32,32,16,1);
			p_LoadSFX(96);
		}else{if(m_J_Loader==2){//--------------------------------------- LOAD BUTTONS
				p_LoadImg(95,"common/Buttons",64,64,16,1);
			}else{if(m_J_Loader==3){//--------------------------------------- LOAD DPAD
					p_LoadImg(94,"common/dpad",32,32,16,1);
				}else{if(m_J_Loader==4){//--------------------------------------- LOAD AGAW
						// The jingle plays sfx 96, so step 1 must load it before this step runs.
						p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
						if(m_FirstLoad_Jingle==0){p_PlaySFX(96,1.0f,1.0f,.0f);m_FirstLoad_Jingle=1;}
					}else{if(m_J_Loader==5){//--------------------------------------- LOAD TESTCARD CIRCLE
							p_LoadImg(91,"common/Testcard_Circle",256,256,1,1);
						}else{if(m_J_Loader==6){//--------------------------------------- FONT
								p_LoadFont(90,"fonts/editundo",7,10);
							}else{if(m_J_Loader==7){//--------------------------------------- LOAD SFX 1
									p_LoadSFX(1);
								}else{if(m_J_Loader==8){//--------------------------------------- LOAD SFX 95
										p_LoadSFX(95);
									}else{if(m_J_Loader==9){//--------------------------------------- LOAD SFX 98
											p_LoadSFX(98);
										}else{if(m_J_Loader==10){//--------------------------------------- LOAD SFX 99
												p_LoadSFX(99);
											}else{if(m_J_Loader==11){//--------------------------------------- LODA MENU
													p_LoadImg(99,"menu",256,256,4,1);
												}else{if(m_J_Loader==12){//--------------------------------------- LODA LOGO
														p_LoadImg(98,"logo",256,128,1,1);
													}else{if(m_J_Loader==13){//--------------------------------------- LODA PARTICLEs
															p_LoadImg(96,"parts",8,8,256,1);
														}else{if(m_J_Loader==14){//--------------------------------------- LODA BADGES
																p_LoadImg(80,"BadgesA",64,64,64,1);
															}else{if(m_J_Loader==15){//--------------------------------------- GFX
																	p_LoadImg(1,"gfx",32,32,64,1);
																}else{if(m_J_Loader==16){//--------------------------------------- GFX GLOW
																		p_LoadImg(11,"gfx_glow",32,32,64,1);
																	}else{if(m_J_Loader==17){//--------------------------------------- LOAD SFX 2
																			p_LoadSFX(2);
																		}else{if(m_J_Loader==18){//--------------------------------------- LOAD SFX 3
																				p_LoadSFX(3);
																			}else{if(m_J_Loader==19){//--------------------------------------- LOAD SFX 10
																					p_LoadSFX(10);
																				}else{if(m_J_Loader==20){//--------------------------------------- LOAD SFX 4
																						p_LoadSFX(4);
																					}else{if(m_J_Loader==21){//--------------------------------------- LOAD SFX 5
																							p_LoadSFX(5);
																						}else{if(m_J_Loader==22){//--------------------------------------- LOAD SFX 6
																								p_LoadSFX(6);
																							}else{if(m_J_Loader==23){//--------------------------------------- LOAD SFX 11
																									p_LoadSFX(11);
																								}else{if(m_J_Loader==24){//--------------------------------------- LOAD SFX 7
																										p_LoadSFX(7);
																									}else{if(m_J_Loader==25){//--------------------------------------- LOAD SFX 12
																											p_LoadSFX(12);
																										}else{if(m_J_Loader==26){//--------------------------------------- LOAD SFX 13
																												p_LoadSFX(13);
																											}else{if(m_J_Loader==27){//--------------------------------------- LOAD SFX 14
																													p_LoadSFX(14);
																												}else{m_J_Loader=0;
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
									}
								}
							}
						}
					}
				}
			}
		}
		if(m_J_Loader>0){m_J_Loader=m_J_Loader+1;}
		p_WaitStart(1);
		return 0;
	}
	//method p_Button0
	public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff){
		int t_fn=0;
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		// Hit test against the first touch point only. The box is centred on (t_fx, t_fy), with
		// half-sizes taken from m_imgd width and height times m_J_RetinaD times the scale. For
		// example, a width of 64 at 0.5 and scale 1 gives a half-width of 16. The edges are
		// exclusive, and a pointer must be down (m_mdAll above 0).
		return ((((m_tx[t_fn]>((t_fx)-((float)(m_imgd[(t_fi)*3]))*m_J_RetinaD*m_J_Scale_X*0.5f))?1:0)!=0 && ((m_tx[t_fn]<(((float)(m_imgd[(t_fi)*3]))*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx))?1:0)!=0 && ((m_ty[t_fn]>((t_fy)-((float)(m_imgd[1+(t_fi)*3]))*m_J_RetinaD*m_J_Scale_Y*0.5f))?1:0)!=0 && ((m_ty[t_fn]<(((float)(m_imgd[1+(t_fi)*3]))*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy))?1:0)!=0 && (((m_mdAll)>0)?1:0)!=0)?1:0);
	}
}
