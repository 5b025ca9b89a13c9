package com.RenveRex.DiscBlaster_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode=0;
	c_JMPlayer m_MusicPlayer=(new c_JMPlayer()).m_JMPlayer_new();
	int m_GameType=0;
	int m_MenuIn=0;
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	int m_n=0;
	int[] m_Set=new int[25];
	int[] m_High=new int[150];
	int m_Orientation=0;
	int m_ScreenshotMode=0;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;
	int m_kdis=0;
	int m_OptionsOn=0;
	float m_braim=.0f;
	float m_bgaim=.0f;
	float m_bbaim=.0f;
	float m_br=.0f;
	float m_bg=.0f;
	float m_bb=.0f;
	int m_m=0;
	float m_CogSpin=.0f;
	int m_y=0;
	int m_x=0;
	int m_Score=0;
	float m_scrx=.0f;
	float m_aimx=.0f;
	float m_scry=.0f;
	float m_aimy=.0f;
	float[] m_plr=new float[512];
	int m_LevelIn=0;
	int m_MostStars=100;
	float[] m_Star=new float[5100];
	int m_Powerup=0;
	int m_PowerRot=0;
	int m_PowerType=0;
	float[] m_grid=new float[25000];
	int m_Level=0;
	int m_MostParticles=250;
	float[] m_Part=new float[5100];
	int m_NextTune=0;
	int m_EndofGame=0;
	int m_PausedMenu=0;
	int m_Ending=0;
	public final int p_MouseIn_Centered(float t_fx,float t_fy,float t_fw,float t_fh){
		int t_fo=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_td[t_fn]!=0){
				if(m_tx[t_fn]>t_fx-t_fw*0.5f && m_ty[t_fn]>t_fy-t_fh*0.5f){
					if(m_tx[t_fn]<t_fw*0.5f+t_fx && m_ty[t_fn]<t_fh*0.5f+t_fy){
						t_fo=1;
					}
				}
			}
		}
		return t_fo;
	}
	public final int p_PauseMenu(){
		p_ResetDraw();
		// Overlay alpha follows the slide. At full slide-in (PausedIn = jscrh/2) it is 0.5/0.8 =
		// 0.625.
		p_SetCol(0.0f,0.0f,0.0f,(float)(bb_math.g_Abs(m_PausedIn))/(bb_.g_jscrh*0.8f));
		p_Rect(0.0f,0.0f,(float)(bb_.g_jscrw),(float)(bb_.g_jscrh));
		if(m_PausedMove==1 && m_PausedIn<(float)(bb_.g_jscrh)/2.0f){
			m_PausedIn+=24;
		}
		if(m_PausedMove==-1 && m_PausedIn>-64){
			m_PausedIn-=24;
		}
		// This comes after the decrement, so a panel at -16 drops to -40 and unpauses in the same
		// frame.
		if(m_PausedMove==-1 && m_PausedIn<-32){
			m_Paused=0;
		}
		p_ResetDraw();
		if(m_Orientation==1){
			p_SetCol(255.0f,255.0f,10.0f,0.6f);
			p_Rect((float)(bb_.g_jscrw)/2.0f-128.0f,(float)(m_PausedIn-64),256.0f,8.0f);
			p_SetCol(255.0f,150.0f,10.0f,0.7f);
			p_Rect((float)(bb_.g_jscrw)/2.0f-140.0f,(float)(m_PausedIn-52),280.0f,104.0f);
			p_SetCol(10.0f,150.0f,255.0f,0.6f);
			p_Rect((float)(bb_.g_jscrw)/2.0f-128.0f,(float)(m_PausedIn+56),256.0f,8.0f);
		}
		if(m_Orientation==0){
			p_SetCol(255.0f,255.0f,10.0f,0.6f);
			p_Rect((float)(bb_.g_jscrw)/2.0f-96.0f,(float)(m_PausedIn-92),192.0f,8.0f);
			p_SetCol(255.0f,150.0f,10.0f,0.7f);
			p_Rect((float)(bb_.g_jscrw)/2.0f-128.0f,(float)(m_PausedIn-80),256.0f,160.0f);
			p_SetCol(10.0f,150.0f,255.0f,0.6f);
			p_Rect((float)(bb_.g_jscrw)/2.0f-96.0f,(float)(m_PausedIn+84),192.0f,8.0f);
		}
		if(bb_.g_isOuya==1){
			p_ResetDraw();
			p_SetSize(2.0f,-3717);
			p_Text((float)(bb_.g_jscrw)/2.0f,(float)(m_PausedIn-150),"L1 <      Overscan      > R1",1.0f,1.0f);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717);
			p_Rect((float)(bb_.g_jscrw)/2.0f-128.0f,(float)(m_PausedIn-154),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			// The knob sits at centre - 132 + Set[14]*2.67. At 96 that is about centre + 124, and
			// at 1 it is centre - 129, spanning the 256-wide track.
			p_Rect((float)(bb_.g_jscrw)/2.0f-132.0f+(float)(m_Set[14])*2.67f,(float)(m_PausedIn-158),8.0f,16.0f);
			if(p_MouseIn_Centered((float)(bb_.g_jscrw)/2.0f,(float)(m_PausedIn-158),256.0f,16.0f)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				// Both tests run. Overscan of 32 or more ends at 1; anything up to 31 ends at 96.
				// So a tap flips between the two ends.
				if(bb_.g_overscan>1.0f){
					m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0f){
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
			// The key steps of 16 can overshoot. For example, stepping down from 96 reaches 0, and
			// stepping up from 1 reaches 97. These clamps hold the value to 1..96.
			if(m_Set[14]<1){
				m_Set[14]=1;
			}
			if(m_Set[14]>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=(float)(m_Set[14]);
		}
		p_SetSize(2.0f,-3717);
		p_SetCol(50.0f,50.0f,250.0f,1.0f);
		if(p_Button(97,(float)(bb_.g_jscrw)/2.0f,(float)(m_PausedIn),3)!=0 && m_mdis==0){
			m_Paused=1;
			m_PausedMove=-1;
			m_mdis=1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		// PausedMenu picks the keyboard-highlighted item: 0 resume, -1 quit, 1 options.
		if(m_PausedMenu==0){
			p_SetSize(2.5f,-3717);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(bb_.g_jscrw)/2.0f,(float)(m_PausedIn),6.0f);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_Paused=1;
				m_PausedMove=-1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if((p_PlayKeyAll(3,1)!=0 || p_PlayKeyAll(0,1)!=0) && m_kdis==0){
				m_PausedMenu=-1;
				m_kdis=1;
				p_PlaySFX(98,0.8f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(5,1)!=0 && m_kdis==0){
				m_PausedMenu=1;
				m_kdis=1;
				p_PlaySFX(98,1.2f,0.5f,0.0f);
			}
		}
		p_SetSize(2.0f,-3717);
		p_SetCol(255.0f,50.0f,50.0f,1.0f);
		m_x=(int)((float)(bb_.g_jscrw)/2.0f-140.0f);
		m_y=m_PausedIn-64;
		if(m_Orientation==0){
			m_x=(int)((float)(bb_.g_jscrw)/2.0f-96.0f);
			m_y=m_PausedIn-96;
		}
		// Quit pushes the panel straight off-screen and sets m_EndofGame, with no slide-out.
		if(p_Button(97,(float)(m_x),(float)(m_y),1)!=0 && m_mdis==0){
			m_Paused=0;
			m_PausedMove=-1;
			m_PausedIn=-64;
			m_EndofGame=1;
			m_mdis=1;
			p_PlaySFX(98,0.5f,0.5f,0.0f);
		}
		if(m_PausedMenu==-1){
			p_SetSize(2.5f,-3717);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_Paused=0;
				m_PausedMove=-1;
				m_PausedIn=-64;
				m_EndofGame=1;
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(98,0.5f,0.5f,0.0f);
			}
			if((p_PlayKeyAll(5,1)!=0 || p_PlayKeyAll(8,1)!=0) && m_kdis==0){
				m_PausedMenu=0;
				m_kdis=1;
				p_PlaySFX(98,0.8f,0.5f,0.0f);
			}
		}
		p_SetSize(1.0f,-3717);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_x=(int)((float)(bb_.g_jscrw)/2.0f+140.0f);
		m_y=m_PausedIn-64;
		if(m_Orientation==0){
			m_x=(int)((float)(bb_.g_jscrw)/2.0f+96.0f);
			m_y=m_PausedIn-96;
		}
		if(m_OptionsOn==0){
			m_CogSpin+=0.2f;
		}
		p_SetRot(0.0f-m_CogSpin*0.66f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
		p_SetRot(m_CogSpin*0.33f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
		if(p_Button(95,(float)(m_x),(float)(m_y),10)!=0 && m_mdis==0){
			m_OptionsOn=1;
			m_mdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_PausedMenu==1){
			p_SetSize(2.5f,-3717);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_OptionsOn=1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if((p_PlayKeyAll(3,1)!=0 || p_PlayKeyAll(8,1)!=0) && m_kdis==0){
				m_PausedMenu=0;
				m_kdis=1;
				p_PlaySFX(98,0.8f,0.5f,0.0f);
			}
		}
		// Setting m_Paused=1 together with PausedMove=-1 keeps the menu drawn while it slides out.
		// The slide-out code clears m_Paused later.
		if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=-1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		return 0;
	}
	public final int p_InGame(){
		p_ResetDraw();
		m_MenuIn=-32;
		// && binds tighter than ||, so key 13 pauses only on Ouya, while key 99 pauses on any
		// platform.
		if((p_PlayKeyAll(99,1)!=0 || p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==1) && m_Paused==0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=1;
			m_PausedMenu=0;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(m_ScreenshotMode==0 && p_Button(97,16.0f,16.0f,0)!=0 && m_Paused==0){
			m_Paused=1;
			m_PausedMove=1;
			m_mdis=1;
			m_PausedMenu=0;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(m_Paused==1){
			p_PauseMenu();
		}
		return 0;
	}
	public final int p_ResetStars(int t_newfigure){
		if(t_newfigure>0 && t_newfigure<500){
			m_MostStars=t_newfigure;
		}
		// The bound is inclusive, so MostStars+1 stars of 10 floats are reset. A count of 499 uses
		// 5000 of the 5100 slots. Counts outside 1..499 keep the previous figure.
		for(int t_astar=0;t_astar<=m_MostStars;t_astar=t_astar+1){
			m_Star[t_astar*10]=p_Rand(0.0f,255.0f);
			m_Star[t_astar*10+1]=(float)(bb_.g_jscrw)/2.0f;
			m_Star[t_astar*10+2]=(float)(bb_.g_jscrh)/2.0f;
			m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
			m_Star[t_astar*10+5]=bb_random.g_Rnd2(0.0f,360.0f);
			m_Star[t_astar*10+6]=bb_random.g_Rnd2(-0.5f,0.5f);
			m_Star[t_astar*10+7]=bb_random.g_Rnd2(0.0f,360.0f);
		}
		return 0;
	}
	public final int p_ResetParticles(int t_newfigure){
		if(t_newfigure>0 && t_newfigure<500){
			m_MostParticles=t_newfigure;
		}
		// The same inclusive bound and 10-float stride as stars. Only the first float of each
		// particle is cleared.
		for(int t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
			m_Part[t_apart*10]=0.0f;
		}
		return 0;
	}
	public final int p_ResetPlayers(){
		m_n=0;
		while(m_n<=499){
			m_plr[m_n]=0.0f;
			m_n=m_n+1;
		}
		return 0;
	}
	public final int p_LoadGame(){
		m_Paused=0;
		m_Score=0;
		m_EndofGame=0;
		m_Ending=0;
		m_GameMode=10;
		m_br=0.0f;
		m_bg=0.0f;
		m_bb=80.0f;
		m_braim=0.0f;
		m_bgaim=0.0f;
		m_bbaim=80.0f;
		p_PlaySFX(10,1.0f,1.0f,0.0f);
		m_NextTune=m_GameType;
		m_Powerup=0;
		m_PowerRot=0;
		m_PowerType=0;
		m_scrx=0.0f;
		m_scry=0.0f;
		m_aimx=0.0f;
		m_aimy=0.0f;
		if(bb_.g_HasMusic==1){
			if(m_GameType==1){
				m_MusicPlayer.p_JM_StartTune("Sheep Goes Left/Tune_12",37171650,100);
			}
			if(m_GameType==2){
				m_MusicPlayer.p_JM_StartTune("Retro/Manic Miner",37171650,100);
			}
			if(m_GameType==3){
				m_MusicPlayer.p_JM_StartTune("Retro/MarioEsque",37171650,100);
			}
		}
		p_ResetStars(100);
		p_ResetParticles(250);
		p_ResetPlayers();
		m_n=1;
		while(m_n<=4){
			// Players 1 to 4 use 100-float blocks, spaced evenly down the screen at jscrh/5
			// intervals.
			m_plr[m_n*100]=1.0f;
			m_plr[m_n*100+1]=128.0f;
			m_plr[m_n*100+2]=((float)(bb_.g_jscrh)/5.0f)*(float)(m_n);
			m_n=m_n+1;
		}
		m_Level=0;
		m_LevelIn=0;
		m_x=0;
		while(m_x<=32){
			m_y=0;
			while(m_y<=32){
				m_n=0;
				while(m_n<=9){
					// This clears cells 0..32 on both axes with a row stride of 50 and 10 floats
					// per cell. The highest index is (32*50+32)*10+9 = 16329, within 25000.
					m_grid[(m_y*50+m_x)*10+m_n]=0.0f;
					m_n=m_n+1;
				}
				m_y=m_y+1;
			}
			m_x=m_x+1;
		}
		// This must follow p_ResetPlayers, which zeroes m_plr[0..499].
		m_plr[1]=180.0f;
		return 0;
	}
	public final String p_MyNth(){
		String t_fout="";
		m_n=0;
		m_m=0;
		while(m_m<=9){
			// Each game type owns a row of 10 scores, and types count from 1. m_n becomes the
			// 1-based rank of the first entry the score reaches, or stays 0. GameOver reads m_n
			// after this call.
			if(m_Score>=m_High[(m_GameType-1)*10+m_m] && m_n==0){
				m_n=m_m+1;
			}
			m_m=m_m+1;
		}
		int t_3=m_n;
		if(t_3==1){
			t_fout="1st!";
		}else{
			if(t_3==2){
				t_fout="2nd";
			}else{
				if(t_3==3){
					t_fout="3rd";
				}else{
					if(t_3==4){
						t_fout="4th";
					}else{
						if(t_3==5){
							t_fout="5th";
						}else{
							if(t_3==6){
								t_fout="6th";
							}else{
								if(t_3==7){
									t_fout="7th";
								}else{
									if(t_3==8){
										t_fout="8th";
									}else{
										if(t_3==9){
											t_fout="9th";
										}else{
											if(t_3==10){
												t_fout="10th";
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
		return t_fout;
	}
	public final int p_GameOver(){
		if(m_Ending>0){
			// Alpha rises by 1/40 per frame of m_Ending and caps at 0.7, reached at frame 28.
			float t_floaty=(float)(m_Ending)/40.0f;
			if(t_floaty>0.7f){
				t_floaty=0.7f;
			}
			p_SetCol(0.0f,0.0f,0.0f,t_floaty);
			p_Rect(-1.0f,-1.0f,(float)(bb_.g_jscrw)+2.0f,(float)(bb_.g_jscrh)+2.0f);
			// The banner slides 12 px per frame and stops at 45% of the screen height.
			m_y=m_Ending*12;
			if((float)(m_y)>(float)(bb_.g_jscrh)*0.45f){
				m_y=(int)((float)(bb_.g_jscrh)*0.45f);
			}
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,0.0f,0.5f);
			p_Rect(-1.0f,(float)(bb_.g_jscrh)*0.45f-8.0f,(float)(m_y*2),16.0f);
			p_SetCol(255.0f,128.0f,0.0f,0.5f);
			p_Rect((float)(bb_.g_jscrw)-(float)(m_y*2),(float)(bb_.g_jscrh)*0.55f-8.0f,(float)(m_y*2+1),16.0f);
			p_ResetDraw();
			p_SetSize(4.0f,-3717);
			p_SetCol(255.0f,180.0f,180.0f,1.0f);
			p_Text(0.35f*(float)(bb_.g_jscrw),(float)(m_y),"GAME",1.0f,1.0f);
			p_Text(0.65f*(float)(bb_.g_jscrw),(float)(bb_.g_jscrh)-(float)(m_y),"OVER",1.0f,1.0f);
			p_MyNth();
			if(m_n>0){
				p_SetSize(1.0f,-3717);
				p_SetCol(0.0f,125.0f,255.0f,0.5f);
				p_Rect((float)(bb_.g_jscrw)*0.35f,(float)(bb_.g_jscrh)-(float)(m_y)/1.5f-16.0f,(float)(bb_.g_jscrw)*0.3f,32.0f);
				p_SetSize(2.0f,-3717);
				p_SetCol(100.0f,255.0f,100.0f,1.0f);
				// In Java source this is a backslash followed by n, not a newline character; the
				// two characters go to p_Text as they are.
				p_Text((float)(bb_.g_jscrw)*0.5f,(float)(bb_.g_jscrh)-(float)(m_y)/1.5f,"New Highscore\\n           "+p_MyNth(),0.5f,2.0f);
			}
		}
		if(m_GameMode==10){
			m_Ending+=1;
			// After 90 frames the game switches to mode 2. Restarting m_Ending at 75 lets the
			// overlay fade out at 2 per frame, about 38 frames. The input flags are set so a held
			// press does not trigger the next screen.
			if(m_Ending==90){
				m_mdis=1;
				m_kdis=1;
				m_GameMode=2;
				m_Ending=75;
				m_MusicPlayer.p_JM_Stop(1);
				if(bb_.g_HasMusic==1){
					m_MusicPlayer.p_JM_Stop(1);
				}
				if(bb_.g_HasMusicStream==1){
					p_StopTune();
				}
			}
		}
		if(m_GameMode<10){
			m_Ending-=2;
			if(m_Ending<0){
				m_Ending=0;
			}
		}
		return 0;
	}
}
