package com.RenveRex.DiscBlaster_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameType=0;
	int m_Paused=0;
	int m_n=0;
	int m_c=0;
	int m_m=0;
	int m_f=0;
	int m_x=0;
	int m_y=0;
	int m_a=0;
	float m_br=.0f;
	float m_bg=.0f;
	float m_bb=.0f;
	int m_mdAll=0;
	int m_mdis=0;
	int m_kdis=0;
	float m_bul[]=new float[1000];
	int m_t=0;
	int m_s=0;
	int m_ID=0;
	/**
	 * Cell (x,y) starts at (y*50+x)*10. The 50-cell stride leaves room beyond the 32x32 playfield.
	 * Slot 0 is the blob type, 1 is a rise-in timer, 2 is the spread counter and 5 is health.
	 */
	float m_grid[]=new float[25000];
	int m_p=0;
	int m_Level=0;
	int m_d=0;
	int m_j=0;
	int m_k=0;
	float m_Cogs[]=new float[50];
	int m_EndofGame=0;
	float m_aimx=.0f;
	float m_aimy=.0f;
	int m_r=0;
	int m_Powerup=0;
	int m_PowerRot=0;
	int m_PowerType=0;
	int m_Score=0;
	int m_ShowScore=0;
	float m_SpinCycle=.0f;
	int m_ScreenshotMode=0;
	float m_scrx=.0f;
	float m_scry=.0f;
	int m_Orientation=0;
	// Per-frame game update and drawing.
	public final int p_Game(){
		float t_fader=0.5f;
		if((bb_.g_isOuya)==0){
			t_fader=1.0f;
		}
		p_CLS2D(m_br,m_bg,m_bb,t_fader);
		// Each frame closes 1/32 of the gap to the target colour. From 0 toward 80 the first step
		// is 2.5.
		m_br-=(m_br-m_braim)/32.0f;
		m_bg-=(m_bg-m_bgaim)/32.0f;
		m_bb-=(m_bb-m_bbaim)/32.0f;
		m_scrx-=(m_scrx-m_aimx)/8.0f;
		m_scry-=(m_scry-m_aimy)/8.0f;
		float t_MoveSpd=.0f;
		int t_gw=32;
		int t_gh=32;
		// Integer division happens before the cast, so the cell size is a whole number. For
		// 1280x720 it is min(36, 20) = 20, and 32 cells then fit with room to spare.
		float t_fz=(float)(bb_.g_jscrw/35);
		if((bb_.g_jscrh/35)<t_fz){
			t_fz=(float)(bb_.g_jscrh/35);
		}
		float t_fzs=t_fz/22.0f;
		if(m_ControlType==1){
			t_MoveSpd=-(m_ControlX*6.0f);
		}
		if(m_ControlType==2){
			t_MoveSpd=0.0f;
			if(bb_math.g_Abs2(m_ControlX)>0.15f || bb_math.g_Abs2(m_ControlY)>0.15f){
				// atan2(x,-y) gives 0 for a stick pushed toward negative Y. This matches m_plr[1],
				// where 0 is above the centre.
				m_a=(int)((float)(Math.atan2((double)(m_ControlX),(double)(-m_ControlY))*bb_std_lang.R2D));
				m_d=m_WhichWayDoIGo(m_plr[1],m_a,0,359);
				// Snapping within 2 degrees stops the ship jittering around the stick angle.
				if(bb_math.g_Abs(m_d)<2){
					m_plr[1]=(float)(m_a);
					m_d=0;
				}
				t_MoveSpd=(float)(m_d);
			}
		}
		if(t_MoveSpd<-6.0f){
			t_MoveSpd=-6.0f;
		}
		if(t_MoveSpd>6.0f){
			t_MoveSpd=6.0f;
		}
		p_AnalogueControl();
		p_ResetDraw();
		p_DoStars(0.0f,t_MoveSpd/12.0f);
		// Centres the 32-cell grid. With fz=20 the offset from mid-screen is 315 px.
		float t_cx=bb_.g_jscrw/2.0f-((float)(t_gw)-0.5f)*t_fz*0.5f;
		float t_cy=bb_.g_jscrh/2.0f-((float)(t_gh)-0.5f)*t_fz*0.5f;
		p_ResetDraw();
		p_Alpha(0.4f);
		p_SetSize(t_fz/8.0f,-3717.0f);
		p_DrawImg(99,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f,0.0f);
		m_m=1;
		while(m_m<=3){
			m_n=m_m*10;
			// During the first 30 entry frames the cogs are rerolled every frame. After that their
			// scale fades in by 0.05–0.07 per frame, up to 1.
			if(m_LevelIn>60){
				m_Cogs[m_n]=0.0f;
				m_Cogs[m_n+1]=bb_random.g_Rnd2(0.4f,3.5f);
				if(bb_random.g_Rnd2(0.0f,5.0f)<2.5f){
					m_Cogs[m_n+1]=-m_Cogs[m_n+1];
				}
				m_Cogs[m_n+2]=bb_random.g_Rnd2(8.5f,20.0f);
				m_Cogs[m_n+3]=(float)(Math.floor(bb_random.g_Rnd2(0.0f,3.9f)));
			}
			if(m_Cogs[m_n]<1.0f){
				m_Cogs[m_n]+=bb_random.g_Rnd2(0.05f,0.07f);
			}
			if(m_Cogs[m_n]>1.0f){
				m_Cogs[m_n]=1.0f;
			}
			p_Alpha(0.1f);
			p_SetSize(t_fz/m_Cogs[m_n+2]*m_Cogs[m_n],-3717.0f);
			p_SetRot(m_SpinCycle*m_Cogs[m_n+1]);
			float t_dx=bb_.g_jscrw/2.0f;
			float t_dy=bb_.g_jscrh/2.0f;
			// Once the level is cleared, the cogs fly outward by 16 px for each frame below zero.
			if(m_LevelIn<0){
				t_dx+=(float)(Math.sin((double)(m_Cogs[m_n+1]*m_SpinCycle*bb_std_lang.D2R)))*(float)(m_LevelIn*16);
				t_dy-=(float)(Math.cos((double)(m_Cogs[m_n+1]*m_SpinCycle*bb_std_lang.D2R)))*(float)(m_LevelIn*16);
			}
			p_DrawImg(99,t_dx,t_dy,m_Cogs[m_n+3]);
			m_m+=1;
		}
		p_ResetDraw();
		p_SetSize(t_fzs,-3717.0f);
		m_j=0;
		m_x=0;
		while(m_x<=31){
			m_y=0;
			while(m_y<=31){
				float t_dx=(float)(m_x)*t_fz+t_cx;
				float t_dy=(float)(m_y)*t_fz+t_cy;
				m_ID=(m_y*50+m_x)*10;
				// For the first 70 entry frames each cell's rise-in timer is reset to -60..-80. It
				// then climbs 1.7–3.3 per frame to 0. A cell grows and takes hits only once the
				// timer is above -5.
				if(m_LevelIn>20){
					m_grid[m_ID+1]=-bb_random.g_Rnd2(60.0f,80.0f);
				}
				if(m_LevelIn<20 && m_grid[m_ID+1]<0.0f && m_Paused==0){
					m_grid[m_ID+1]+=bb_random.g_Rnd2(1.7f,3.3f);
				}
				if(m_grid[m_ID+1]>0.0f){
					m_grid[m_ID+1]=0.0f;
				}
				if(m_grid[m_ID+1]>-5.0f && m_Paused==0){
					// Spread rate rises with level. Type 17 spreads at half speed, 20 never
					// spreads and 21 spreads three times as fast. Past 180 the blob copies itself
					// to one of four neighbours.
					float t_gr=0.7f+(float)(m_Level)*0.07f;
					if(m_grid[m_ID]==17.0f){
						t_gr*=0.5f;
					}
					if(m_grid[m_ID]==20.0f){
						t_gr=0.0f;
					}
					if(m_grid[m_ID]==21.0f){
						t_gr=3.0f;
					}
					m_grid[m_ID+2]+=bb_random.g_Rnd2(0.7f,2.2f)*t_gr;
					if(m_grid[m_ID+2]>180.0f){
						m_d=(int)(bb_random.g_Rnd2(1.0f,4.9f));
						if(m_d==1){
							p_PutBlob(m_x,m_y-1,(int)(m_grid[m_ID]));
						}
						if(m_d==2){
							p_PutBlob(m_x+1,m_y,(int)(m_grid[m_ID]));
						}
						if(m_d==3){
							p_PutBlob(m_x,m_y+1,(int)(m_grid[m_ID]));
						}
						if(m_d==4){
							p_PutBlob(m_x-1,m_y,(int)(m_grid[m_ID]));
						}
						m_grid[m_ID+2]=0.0f;
					}
				}
				m_s=(int)(m_grid[m_ID]);
				// Health below zero destroys the blob. This throws 4 particles and adds 5 points.
				if(m_grid[m_ID+5]<0.0f && m_s>0){
					m_n=0;
					while(m_n<=3){
						m_k=(int)((m_grid[m_ID]-1.0f)%8.0f);
						p_ThrowParticle(t_dx,t_dy,4,m_k,-3717.0f,-3717.0f);
						m_n+=1;
					}
					m_grid[m_ID]=0.0f;
					m_Score+=5;
					p_PlaySFX((int)(Math.floor(bb_random.g_Rnd2(2.0f,3.9f))),bb_random.g_Rnd2(0.8f,1.2f),1.0f,0.0f);
				}
				m_c=1;
				// This is the squared distance from cell (16,16), cast per term. Cells beyond 224
				// (about radius 15) are neither drawn nor counted. For x=0 the term alone is 256.
				m_f=(int)((float)(m_x)-(float)(t_gw)*0.5f)*(int)((float)(m_x)-(float)(t_gw)*0.5f)+(int)((float)(m_y)-(float)(t_gh)*0.5f)*(int)((float)(m_y)-(float)(t_gh)*0.5f);
				if(m_f>224){
					m_c=0;
				}
				if(m_c==1 && m_s>0){
					float t_tz=(m_grid[m_ID+1]+60.0f)/60.0f;
					if(t_tz<0.05f){
						t_tz=0.05f;
					}
					if(t_tz>1.0f){
						t_tz=1.0f;
					}
					if(m_grid[m_ID+5]<1.0f){
						t_tz*=0.5f;
					}
					p_SetSize(t_fzs*t_tz,-3717.0f);
					// Only types above 15 count toward m_j. That count drives both level clearing
					// and the danger meter.
					if(m_s<16 && m_s>-1){
						p_DrawGlow(1,t_dx,t_dy,m_s-1);
					}
					if(m_s>15){
						p_DrawImg(1,t_dx,t_dy,m_s-1);
						m_j+=1;
					}
				}
				m_y+=1;
			}
			m_x+=1;
		}
		// m_LevelIn counts down from 90 to 0 as the level starts. Once no counted blobs remain it
		// keeps falling, firing events at -2, -20, -50, and below -90 the next level begins.
		if(m_LevelIn>0){
			m_LevelIn-=1;
		}
		if(m_j==0 && m_LevelIn<1){
			m_LevelIn-=1;
		}
		if(m_LevelIn==50){
			m_NextTune=(m_NextTune+1)%5;
			switch(m_NextTune){
				case 0:
					p_PlayTune("Advocator",1);
					break;
				case 1:
					p_PlayTune("Diagram",1);
					break;
				case 2:
					p_PlayTune("Eccentricity",1);
					break;
				case 3:
					p_PlayTune("Feelings",1);
					break;
				case 4:
					p_PlayTune("Keyboard",1);
					break;
			}
		}
		if(m_LevelIn==-2 && m_Level>0){
			m_Score+=100;
			p_PlaySFX(11,1.0f,1.0f,0.0f);
		}
		if(m_LevelIn==-50){
			p_StopTune();
		}
		if(m_LevelIn==-20){
			p_PlaySFX(10,1.0f,1.0f,0.0f);
		}
		if(m_j==0 && m_LevelIn<-90){
			m_Level+=1;
			// Game types 2 and 3 skip ahead to levels 3 and 6.
			if(m_GameType==2 && m_Level<3){
				m_Level=3;
			}
			if(m_GameType==3 && m_Level<6){
				m_Level=6;
			}
			// Rerolls until the summed target colour lies strictly between 40 and 100.
			do{
				m_braim=p_Rand(0.0f,4.0f)*20.0f;
				m_bgaim=p_Rand(0.0f,4.0f)*20.0f;
				m_bbaim=p_Rand(0.0f,4.0f)*20.0f;
			}while(!(m_braim+m_bgaim+m_bbaim>40.0f && m_braim+m_bgaim+m_bbaim<100.0f));
			if(m_Level==1){
				m_braim=0.0f;
				m_bgaim=0.0f;
				m_bbaim=80.0f;
			}
			m_LevelIn=90;
			m_x=0;
			while(m_x<=31){
				m_y=0;
				while(m_y<=31){
					m_n=0;
					while(m_n<=9){
						m_grid[(m_y*50+m_x)*10+m_n]=0.0f;
						m_n+=1;
					}
					m_y+=1;
				}
				m_x+=1;
			}
			// Seed count is 8, 12 or 20 by game type. The 0.3 offset keeps seeds near the centre.
			m_m=8;
			if(m_GameType==2){
				m_m=12;
			}
			if(m_GameType==3){
				m_m=20;
			}
			m_n=1;
			while(m_n<=m_m){
				m_x=(int)(bb_random.g_Rnd3((float)(t_gw)*0.4f)+(float)(t_gw)*0.3f);
				m_y=(int)(bb_random.g_Rnd3((float)(t_gw)*0.4f)+(float)(t_gw)*0.3f);
				m_c=20;
				m_r=(int)(bb_random.g_Rnd2(0.0f,8.0f));
				if(m_Level>2 && m_r==1){
					m_c=19;
				}
				if(m_Level>4 && m_r==2){
					m_c=17;
				}
				if(m_Level>7 && m_r==3){
					m_c=21;
				}
				// At higher levels the last few seeds are forced to special types, which overrides
				// the random pick.
				if(m_Level>2 && m_n==m_m-4){
					m_c=19;
				}
				if(m_Level>5 && m_n==m_m-3){
					m_c=17;
				}
				if(m_Level>7 && m_n==m_m-2){
					m_c=21;
				}
				p_PutBlob(m_x,m_y,m_c);
				m_n+=1;
			}
		}
		if(m_plr[1]>360.0f){
			m_plr[1]=m_plr[1]-360.0f;
		}
		if(m_plr[1]<0.0f){
			m_plr[1]=m_plr[1]+360.0f;
		}
		float t_dx=.0f;
		p_ResetDraw();
		if(m_plr[13]>0.0f){
			m_Powerup=0;
		}
		if(m_Level<4){
			m_Powerup=0;
		}
		// The token drifts from the centre to the ring over 180 frames. It can be collected only
		// once past 160 and with the ship within 8 degrees of it.
		if(m_Powerup>0 && m_Paused==0){
			m_Powerup+=1;
			if(m_Powerup>180){
				m_Powerup=180;
			}
			t_dx=bb_.g_jscrw/2.0f+(float)(Math.sin((double)((float)(m_PowerRot)*bb_std_lang.D2R)))*((float)(t_gw)*0.45f*t_fz)*((float)(m_Powerup)/180.0f);
			float t_dy=bb_.g_jscrh/2.0f-(float)(Math.cos((double)((float)(m_PowerRot)*bb_std_lang.D2R)))*((float)(t_gw)*0.45f*t_fz)*((float)(m_Powerup)/180.0f);
			p_SetSize(1.5f*t_fzs,-3717.0f);
			p_SetRot(m_SpinCycle*8.0f);
			p_DrawGlow(1,t_dx,t_dy,24);
			p_SetSize(t_fzs,-3717.0f);
			p_SetRot(0.0f);
			if(m_Powerup>160 && bb_math.g_Abs2((float)(m_PowerRot)-m_plr[1])<8.0f){
				m_Powerup=0;
				m_plr[13]=100.0f;
				p_PlaySFX(13,1.0f,1.0f,0.0f);
			}
		}
		if(m_EndofGame==0 && m_Paused==0){
			// Java's % keeps the sign of the dividend, so a left turn past 0 leaves a negative
			// angle until the wrap above runs on the next frame.
			m_plr[1]=(m_plr[1]+t_MoveSpd)%360.0f;
		}
		t_dx=bb_.g_jscrw/2.0f+(float)(Math.sin((double)(m_plr[1]*bb_std_lang.D2R)))*((float)(t_gw)*0.45f*t_fz);
		float t_dy=bb_.g_jscrh/2.0f-(float)(Math.cos((double)(m_plr[1]*bb_std_lang.D2R)))*((float)(t_gw)*0.45f*t_fz);
		p_ResetDraw();
		p_SetSize(2.0f*t_fzs,-3717.0f);
		p_SetRot(m_plr[1]+180.0f);
		if(m_EndofGame==0){
			p_DrawGlow(1,t_dx,t_dy,56);
		}
		if(m_EndofGame!=0){
			m_n=1;
			while(m_n<=4){
				p_ThrowParticle(t_dx,t_dy,4,(int)(bb_random.g_Rnd2(0.0f,2.9f)),-3717.0f,-3717.0f);
				m_n+=1;
			}
		}
		m_a=0;
		if(m_mdAll>0){
			m_a=1;
		}
		if(p_PlayKey(10,1,0)!=0 || p_PlayKey(11,1,0)!=0 || p_PlayKey(12,1,0)!=0 || p_PlayKey(13,1,0)!=0){
			m_a=1;
		}
		if(m_EndofGame!=0 || m_Paused!=0){
			m_a=0;
		}
		if(m_mdis!=0 || m_kdis!=0){
			m_a=0;
		}
		// There is a 4-frame cooldown between shots, and 3 frames while powered.
		if(m_plr[11]>0.0f){
			m_plr[11]=m_plr[11]-1.0f;
		}
		if(m_a==0){
			m_plr[11]=0.0f;
		}
		// Firing is allowed only while m_LevelIn is 0, so never during level entry or exit.
		if(m_a==1 && m_plr[11]<1.0f && m_LevelIn==0){
			m_plr[11]=4.0f;
			m_t=1;
			if(m_plr[13]>0.0f){
				m_plr[11]=3.0f;
				m_t=2;
			}
			if(m_plr[13]<1.0f){
				// Shots travel toward the centre (angle+180), led by three times the turn speed.
				p_Shoot(t_dx,t_dy,3.0f*t_MoveSpd+(m_plr[1]+180.0f),bb_random.g_Rnd2(10.0f,12.9f)*t_fzs,4,m_t);
			}
			// Each powered volley uses one of the 100 charges. It fires twin shots 3.5 degrees
			// either side, cycling colour through m_plr[12] over 0–7.
			if(m_plr[13]>0.0f){
				m_plr[13]=m_plr[13]-1.0f;
				if(m_plr[13]<1.0f){
					p_PlaySFX(14,1.0f,1.0f,0.0f);
				}
				t_dx=bb_.g_jscrw/2.0f+(float)(Math.sin((double)((m_plr[1]-3.5f)*bb_std_lang.D2R)))*((float)(t_gw)*0.45f*t_fz);
				t_dy=bb_.g_jscrh/2.0f-(float)(Math.cos((double)((m_plr[1]-3.5f)*bb_std_lang.D2R)))*((float)(t_gw)*0.45f*t_fz);
				p_Shoot(t_dx,t_dy,3.0f*t_MoveSpd+(m_plr[1]+180.0f),bb_random.g_Rnd2(10.0f,12.9f)*t_fzs,(int)(m_plr[12]),1);
				t_dx=bb_.g_jscrw/2.0f+(float)(Math.sin((double)((m_plr[1]+3.5f)*bb_std_lang.D2R)))*((float)(t_gw)*0.45f*t_fz);
				t_dy=bb_.g_jscrh/2.0f-(float)(Math.cos((double)((m_plr[1]+3.5f)*bb_std_lang.D2R)))*((float)(t_gw)*0.45f*t_fz);
				p_Shoot(t_dx,t_dy,3.0f*t_MoveSpd+(m_plr[1]+180.0f),bb_random.g_Rnd2(10.0f,12.9f)*t_fzs,(int)(m_plr[12]),1);
				t_dx=bb_.g_jscrw/2.0f+(float)(Math.sin((double)(m_plr[1]*bb_std_lang.D2R)))*((float)(t_gw)*0.45f*t_fz);
				float t_dy2=bb_.g_jscrh/2.0f-(float)(Math.cos((double)(m_plr[1]*bb_std_lang.D2R)))*((float)(t_gw)*0.45f*t_fz);
			}
			m_plr[12]=(m_plr[12]+1.0f)%8.0f;
		}
		p_ResetDraw();
		p_SetSize(t_fzs,-3717.0f);
		int t_fn=0;
		// 51 bullets of 10 floats each. Slot 0 is the live flag, 1–2 position, 3–4 velocity, 5
		// angle and 7 frame.
		while(t_fn<=50){
			int t_ff=t_fn*10;
			if(m_bul[t_ff]>0.0f && m_Paused==0){
				m_bul[t_ff+1]=m_bul[t_ff+1]+m_bul[t_ff+3];
				m_bul[t_ff+2]=m_bul[t_ff+2]+m_bul[t_ff+4];
				t_dx=m_bul[t_ff+1];
				t_dy=m_bul[t_ff+2];
				// The int cast truncates toward zero, so points up to one cell left of or above
				// the grid still map to index 0.
				int t_tx=(int)((t_dx-t_cx)/t_fz);
				int t_ty=(int)((t_dy-t_cy)/t_fz);
				int t_gx=t_tx;
				int t_gy=t_ty;
				float t_fd=0.6f;
				if(m_bul[t_ff+1]==2.0f){
					t_fd=0.9f;
				}
				if(t_gx>-1 && t_gy>-1 && t_gx<t_gw && t_gy<t_gh){
					if(m_grid[(t_gy*50+t_gx)*10]>0.0f && m_grid[(t_gy*50+t_gx)*10+1]>-5.0f && m_bul[t_ff]>0.0f){
						m_grid[(t_gy*50+t_gx)*10+5]=m_grid[(t_gy*50+t_gx)*10+5]-t_fd;
						m_p=1;
						if(m_grid[(t_gy*50+t_gx)*10+5]==21.0f){
							m_p=0;
						}
						if(m_p==1){
							m_bul[t_ff]=0.0f;
						}
						m_c=(int)((m_grid[(t_gy*50+t_gx)*10]-1.0f)%8.0f);
						if(m_c==0){
							m_c=0;
						}
						m_Score+=1;
						p_PlaySFX((int)(Math.floor(bb_random.g_Rnd2(4.0f,6.9f))),bb_random.g_Rnd2(0.8f,1.2f),1.0f,0.0f);
						m_n=0;
						while(m_n<=4){
							p_ThrowParticle(t_dx,t_dy,4,m_c,bb_random.g_Rnd2(-16.0f,16.0f)+m_bul[t_ff+5],-3717.0f);
							m_n+=1;
						}
					}
				}
				// The 3x3 sweep includes the directly hit cell again, so that cell can lose health
				// twice in one frame.
				t_gx=t_tx-1;
				while(t_gx<=t_tx+1){
					t_gy=t_ty-1;
					while(t_gy<=t_ty+1){
						if(t_gx>-1 && t_gy>-1 && t_gx<t_gw && t_gy<t_gh){
							if(m_grid[(t_gy*50+t_gx)*10]>0.0f && m_grid[(t_gy*50+t_gx)*10+1]>-5.0f && m_bul[t_ff]>0.0f){
								m_grid[(t_gy*50+t_gx)*10+5]=m_grid[(t_gy*50+t_gx)*10+5]-t_fd;
								m_p=1;
								if(m_grid[(t_gy*50+t_gx)*10+5]==21.0f){
									if(t_gx==t_tx && t_gy==t_ty){
										m_p=0;
									}
									if(bb_random.g_Rnd2(0.0f,5.0f)<3.0f){
										m_p=0;
									}
								}
								if(m_p==1){
									m_bul[t_ff]=0.0f;
								}
								m_c=(int)((m_grid[(t_gy*50+t_gx)*10]-1.0f)%8.0f);
								if(m_c==0){
									m_c=0;
								}
								m_Score+=1;
								p_PlaySFX((int)(Math.floor(bb_random.g_Rnd2(4.0f,6.9f))),bb_random.g_Rnd2(0.8f,1.2f),1.0f,0.0f);
								m_n=0;
								while(m_n<=4){
									p_ThrowParticle(t_dx,t_dy,4,m_c,bb_random.g_Rnd2(-8.0f,8.0f)+m_bul[t_ff+5],-3717.0f);
									m_n+=1;
								}
							}
						}
						t_gy+=1;
					}
					t_gx+=1;
				}
				p_SetRot(m_bul[t_ff+5]);
				p_DrawGlow(1,t_dx,t_dy,(int)(m_bul[t_ff+7]));
				// Bullets are dropped once 32 px off screen.
				if(t_dx<-32.0f || t_dy<-32.0f || t_dx>(float)(bb_.g_jscrw)+32.0f || t_dy>(float)(bb_.g_jscrh)+32.0f){
					m_bul[t_ff]=0.0f;
				}
			}
			t_fn+=1;
		}
		p_DoParticles();
		// The step is integer division and rounds to zero once the gap drops below 6, so the snap
		// is what lets the display reach the score.
		m_ShowScore-=(m_ShowScore-m_Score)/6;
		if(bb_math.g_Abs(m_ShowScore-m_Score)<6){
			m_ShowScore=m_Score;
		}
		if(m_ScreenshotMode==0){
			p_ResetDraw();
			p_SetCol(100.0f,255.0f,100.0f,0.8f);
			p_SetSize(2.0f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,16.0f,p_rstr(m_ShowScore,8,"0"),1.0f,1.0f);
		}
		// The power bar eases toward the remaining charges, closing 1/30 of the gap per frame. 100
		// charges fill the 200 px bar.
		m_plr[14]=m_plr[14]-(m_plr[14]-m_plr[13])/30.0f;
		if(m_ScreenshotMode==1){
			// The danger value is m_j*0.6, so 200 counted blobs gives 120. Above 90 the meter
			// flashes, above 120 the game ends, and the bar is capped at 100 (200 px).
			m_d=(int)((float)(m_j)*0.6f);
			p_SetCol((float)(m_d*2),(float)(255-m_d*2),0.0f,0.5f);
			if(m_d>90){
				p_SetCol(255.0f-bb_math.g_Abs2((float)(Math.sin((double)(m_SpinCycle*32.0f*bb_std_lang.D2R)))*120.0f),0.0f,0.0f,0.8f);
			}
			if(m_d>120 && m_EndofGame==0){
				m_EndofGame=1;
				p_PlaySFX(12,1.0f,1.0f,0.0f);
				p_StopTune();
			}
			if(m_d>100){
				if(bb_math.g_Abs2((float)(Math.sin((double)(m_SpinCycle*48.0f*bb_std_lang.D2R))))*100.0f>98.0f && m_EndofGame==0){
					p_PlaySFX(7,1.0f,1.0f,0.0f);
				}
				m_d=100;
			}
		}
		// The game-over check lives inside each meter-drawing branch, so any new layout branch
		// must repeat it.
		if(m_ScreenshotMode==0){
			if(m_Orientation==1){
				p_SetCol(255.0f,255.0f,255.0f,0.5f);
				p_Rect(15.0f,bb_.g_jscrh/2.0f-101.0f,18.0f,202.0f);
				p_SetCol(0.0f,0.0f,0.0f,0.5f);
				p_Rect(16.0f,bb_.g_jscrh/2.0f-100.0f,16.0f,200.0f);
				p_SetCol(0.0f,255.0f,0.0f,0.5f);
				p_Rect(16.0f,bb_.g_jscrh/2.0f+100.0f-m_plr[14]*2.0f,16.0f,m_plr[14]*2.0f);
				p_SetCol(255.0f,255.0f,255.0f,0.5f);
				p_Rect((float)(bb_.g_jscrw)-33.0f,bb_.g_jscrh/2.0f-101.0f,18.0f,202.0f);
				p_SetCol(0.0f,0.0f,0.0f,0.5f);
				p_Rect((float)(bb_.g_jscrw)-32.0f,bb_.g_jscrh/2.0f-100.0f,16.0f,200.0f);
				m_d=(int)((float)(m_j)*0.6f);
				p_SetCol((float)(m_d*2),(float)(255-m_d*2),0.0f,0.5f);
				if(m_d>90){
					p_SetCol(255.0f-bb_math.g_Abs2((float)(Math.sin((double)(m_SpinCycle*32.0f*bb_std_lang.D2R)))*120.0f),0.0f,0.0f,0.8f);
				}
				if(m_d>120 && m_EndofGame==0){
					m_EndofGame=1;
					p_PlaySFX(12,1.0f,1.0f,0.0f);
					p_StopTune();
				}
				if(m_d>100){
					if(bb_math.g_Abs2((float)(Math.sin((double)(m_SpinCycle*48.0f*bb_std_lang.D2R))))*100.0f>98.0f && m_EndofGame==0){
						p_PlaySFX(7,1.0f,1.0f,0.0f);
					}
					m_d=100;
				}
				if(m_d>0){
					p_Rect((float)(bb_.g_jscrw)-32.0f,bb_.g_jscrh/2.0f+100.0f-(float)(m_d*2),16.0f,(float)(m_d*2));
				}
			}
			if(m_Orientation==0){
				m_y=32;
				p_SetCol(255.0f,255.0f,255.0f,0.5f);
				p_Rect(bb_.g_jscrw/2.0f-101.0f,(float)(m_y-1),202.0f,18.0f);
				p_SetCol(0.0f,0.0f,0.0f,0.5f);
				p_Rect(bb_.g_jscrw/2.0f-100.0f,(float)(m_y),200.0f,16.0f);
				p_SetCol(0.0f,255.0f,0.0f,0.5f);
				p_Rect(bb_.g_jscrw/2.0f-100.0f,(float)(m_y),m_plr[14]*2.0f,16.0f);
				m_y=m_y+24;
				p_SetCol(255.0f,255.0f,255.0f,0.5f);
				p_Rect(bb_.g_jscrw/2.0f-101.0f,(float)(m_y-1),202.0f,18.0f);
				p_SetCol(0.0f,0.0f,0.0f,0.5f);
				p_Rect(bb_.g_jscrw/2.0f-100.0f,(float)(m_y),200.0f,16.0f);
				m_d=(int)((float)(m_j)*0.6f);
				p_SetCol((float)(m_d*2),(float)(255-m_d*2),0.0f,0.5f);
				if(m_d>90){
					p_SetCol(255.0f-bb_math.g_Abs2((float)(Math.sin((double)(m_SpinCycle*32.0f*bb_std_lang.D2R)))*120.0f),0.0f,0.0f,0.8f);
				}
				if(m_d>120 && m_EndofGame==0){
					m_EndofGame=1;
					p_PlaySFX(12,1.0f,1.0f,0.0f);
					p_StopTune();
				}
				if(m_d>100){
					if(bb_math.g_Abs2((float)(Math.sin((double)(m_SpinCycle*48.0f*bb_std_lang.D2R))))*100.0f>98.0f && m_EndofGame==0){
						p_PlaySFX(7,1.0f,1.0f,0.0f);
					}
					m_d=100;
				}
				if(m_d>0){
					p_Rect(bb_.g_jscrw/2.0f-100.0f,(float)(m_y),(float)(m_d*2),16.0f);
				}
			}
		}
		// Roughly a 1-in-1800 chance per frame. It is allowed only when no token or charges are
		// active.
		if((m_Level>3 || m_d>90) && m_Powerup==0 && m_plr[13]==0.0f && bb_random.g_Rnd2(0.0f,1800.0f)<1.0f){
			m_Powerup=1;
			m_PowerRot=(int)(bb_random.g_Rnd2(45.0f,315.0f));
			m_PowerType=1;
		}
		return 0;
	}
	int m_NextTune=0;
	float m_plr[]=new float[512];
	int m_LevelIn=0;
	float m_braim=.0f;
	float m_bgaim=.0f;
	float m_bbaim=.0f;
	float m_ControlX=.0f;
	float m_ControlY=.0f;
	int m_ControlType=0;
}
