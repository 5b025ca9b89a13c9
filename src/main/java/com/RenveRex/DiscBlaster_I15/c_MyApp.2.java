package com.RenveRex.DiscBlaster_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_GameMode = 0;
	float m_J_CLS_R = .0f;
	float m_J_CLS_G = .0f;
	float m_J_CLS_B = .0f;
	float m_J_CLS_A = .0f;
	int m_Paused = 0;
	int m_PausedMove = 0;
	int m_PausedIn = 0;
	int m_n=0;
	boolean[] m_Badge=new boolean[256];
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int[] m_High=new int[150];
	int m_v=0;
	int m_w=0;
	int m_b=0;
	int m_g=0;
	int m_h=0;
	int m_sprtup=0;
	float[] m_sprt =new float[37500];
	float m_J_ClipA = .0f;
	float m_J_ClipB = .0f;
	float m_J_ClipC = .0f;
	float m_J_ClipD = .0f;
	float m_J_Scale_X = .0f;
	float m_J_Scale_Y = .0f;
	float m_J_Rot = .0f;
	float m_J_R = .0f;
	float m_J_G = .0f;
	float m_J_B = .0f;
	float m_J_A = .0f;
	int m_J_Blend = 0;
	public final int p_Save(){
		String t_out = "";
		int t_sum = 0;
		// These loops use the shared fields m_n, m_w, m_v, m_b, m_g and m_h as counters, so saving
		// overwrites whatever they held.
		for(m_n=0;m_n<=24;m_n=m_n+1){
			t_out+=String.valueOf(m_Set[m_n]) + "|";
			// The checksum weights each setting by its index, so m_Set[0] never changes it;
			// m_Set[2]=3 adds 6.
			t_sum+=m_Set[m_n]*m_n;
		}
		t_out+=String.valueOf(t_sum) + "|";
		//Badges, packed 32 per word
		t_sum=0;
		for(m_w=0;m_w<=7;m_w=m_w+1){
			m_v=0
;			for(m_b=0;m_b<=31;m_b=m_b+1){
				// Badge w*32+b becomes bit b of word w. Bit 31 is the int sign bit, so a word is
				// negative whenever its last badge is set.
				m_v+=((m_Badge[m_w*32+m_b] ? 1 : 0))<<m_b;
			}
			t_out+=String.valueOf(m_v) + "|";
			t_sum+=m_v;
		}
		t_out+=String.valueOf(t_sum) + "|";
		//High Scores
		t_sum=0;
		// Only m_High[0..59] are saved: three groups of ten pairs, one from 0..29 and its partner
		// 30 places on, each group with its own checksum.
		for(m_g=0;m_g<=2;m_g=m_g+1){
			for(m_h=0;m_h<=9;m_h=m_h+1){
				t_out+=String.valueOf(m_High[m_g*10+m_h]) + "|";
				t_sum+=m_High[m_g*10+m_h]*(m_h+4);
				t_out+=String.valueOf(m_High[m_g*10+m_h+30]) + "|";
				// Weights depend on position; for g=1, h=2 both values are multiplied by 6.
				t_sum+=m_High[m_g*10+m_h+30]*(m_g+m_h+3);
			}	
			// The checksum is written and reset per group, so each group's total covers only its
			// own twenty values.
			t_out+=String.valueOf(t_sum) + "|";	
			t_sum=0;
		}

		if(bb_.g_DebugMode==1)bb_std_lang.print(t_out);
		bb_app.g_SaveState(t_out);
		return 0;
	}
	@Override
	public final int p_OnSuspend(){
		p_iCade(0);
		// Modes below 10 resume unpaused; modes 10 and above come back paused, with PausedIn
		// starting at half the screen height.
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		// A low update rate while suspended; p_OnResume restores 60.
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
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}
	public final int p_FullscreenFlip(){
		return 0;
	}
	public final float p_StickY(int t_fStick,int t_fController){
		if(t_fController>-1){
			return bb_input.g_JoyY(t_fStick,t_fController);
		}else{
			return 0.0f;
		}
	}
	public final float p_StickX(int t_fStick,int t_fController){
		if(t_fController>-1){
			return bb_input.g_JoyX(t_fStick,t_fController);
		}else{
			return 0.0f;
		}
	}
	/**
	 * t_fn selects an action and returns 1 if any bound key, pad button or m_but entry is held,
	 * else 0. t_fController -1 reads keyboard and m_but only. Unknown codes return 0.
	 */
	public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
		int t_6=0,t_7=0,t_8=0,t_9=0;
		if(t_fController>-1){
			if(bb_.g_iCadeControls==0){
				t_6=t_fn;
				if(t_6==0){
					// && binds tighter than ||, so t_fAllowStick gates only the stick test; 0.4 is
					// the dead zone.
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || p_StickY(0,t_fController)<-.4f && t_fAllowStick==1 || m_but[0]!=0) return 1;
					return 0;
				}else if(t_6==3){
					if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || p_StickX(0,t_fController)<-.4f && t_fAllowStick==1 || m_but[3]!=0) return 1;
					return 0;
				}else if(t_6==5){
					if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || p_StickX(0,t_fController)>.4f && t_fAllowStick==1 || m_but[5]!=0) return 1;
					return 0;
				}else if(t_6==8){
					if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || p_StickY(0,t_fController)>.4f && t_fAllowStick==1 || m_but[8]!=0) return 1;
					return 0;
				}else if(t_6==10){
					if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0) return 1;
					return 0;
				}else if(t_6==11){
					if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0) return 1;
					return 0;
				}else if(t_6==12){
					if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0) return 1;
					return 0;
				}else if(t_6==13){
					if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0) return 1;
					return 0;
				}else if(t_6==14){
					if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0) return 1;
					return 0;
				}else if(t_6==15){
					if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0) return 1;
					return 0;
				}else if(t_6==98){
					if(bb_.g_isOuya==0){
						if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0) return 1;
						return 0;
					}else if(bb_.g_isOuya==1){
						if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6,t_fController)!=0) return 1;
						return 0;
					}
				}else if(t_6==99){
					if(bb_.g_isOuya==0){
						if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0) return 1;
						return 0;
					}else if(bb_.g_isOuya==1){
						if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0) return 1;
						return 0;
					}
				}
			}
			// With iCade controls the letter-key alternatives are not checked.
			if(bb_.g_iCadeControls==1){
				t_7=t_fn;
				if(t_7==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || m_but[0]!=0) return 1;
					return 0;
				}else if(t_7==3){
					if(bb_input.g_KeyDown(37)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || m_but[3]!=0) return 1;
					return 0;
				}else if(t_7==5){
					if(bb_input.g_KeyDown(39)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || m_but[5]!=0) return 1;
					return 0;
				}else if(t_7==8){
					if(bb_input.g_KeyDown(40)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || m_but[8]!=0) return 1;
					return 0;
				}else if(t_7==10){
					if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0)return 1;
					return 0;
				}else if(t_7==11){
					if(bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0) return 1;
					return 0;
				}else if(t_7==12){
					if(bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0) return 1;
					return 0;
				}else if(t_7==13){
					if(bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0) return 1;
					return 0;
				}else if(t_7==14){
					if(bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0) return 1;
					return 0;
				}else if(t_7==15){
					if(bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0) return 1;
					return 0;
				}else if(t_7==99){
					if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0) return 1;
					return 0;
				}
			}
		}
		if(t_fController==-1){
			if(bb_.g_iCadeControls==0){
				t_8=t_fn;
				if(t_8==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || m_but[0]!=0) return 1;
					return 0;
				}else if(t_8==3){
					if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || m_but[3]!=0) return 1;
					return 0;
				}else if(t_8==5){
					if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || m_but[5]!=0) return 1;
					return 0;
				}else if(t_8==8){
					if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || m_but[8]!=0) return 1;
					return 0;
				}else if(t_8==10){
					if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0) return 1;
					return 0;
				}else if(t_8==11){
					if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || m_but[11]!=0) return 1;
					return 0;
				}else if(t_8==12){
					if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || m_but[12]!=0) return 1;
					return 0;
				}else if(t_8==13){
					if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || m_but[13]!=0) return 1;
					return 0;
				}else if(t_8==14){
					if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || m_but[14]!=0) return 1;
					return 0;
				}else if(t_8==15){
					if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || m_but[15]!=0) return 1;
					return 0;
				}else if(t_8==99){
					if(bb_.g_isOuya==0){
						if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0) return 1;
						return 0;
					}else if(bb_.g_isOuya==1){
						// This returns the raw m_but value, not a forced 1.
						return m_but[19];
					}
				}
			}
			else if(bb_.g_iCadeControls==1){
				t_9=t_fn;
				if(t_9==0){
					if(bb_input.g_KeyDown(38)!=0 || m_but[0]!=0) return 1;
				}else if(t_9==3){
					if(bb_input.g_KeyDown(37)!=0 || m_but[3]!=0) return 1;
				}else if(t_9==5){
					if(bb_input.g_KeyDown(39)!=0 || m_but[5]!=0) return 1;
				}else if(t_9==8){
					if(bb_input.g_KeyDown(40)!=0 || m_but[8]!=0) return 1;
				}else if(t_9==10){
					if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0) return 1;
				}else if(t_9==11){
					if(bb_input.g_KeyDown(17)!=0 || m_but[11]!=0) return 1;
				}else if(t_9==12){
					if(bb_input.g_KeyDown(16)!=0 || m_but[12]!=0) return 1;
				}else if(t_9==13){
					return m_but[13];
				}else if(t_9==14){
					return m_but[14];
				}else if(t_9==15){
					return m_but[15];
				}else if(t_9==99){
					if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0) return 1;
				}
			}

		}
		return 0;
	}
	/**
	 * Polls controllers 0 to 3 and sums them. Keyboard and m_but are checked on every pass, so one
	 * held touch button gives 4. Treat the result as nonzero or zero, not as a count of pads.
	 */
	public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
		int t_fout=0;
		for(int t_fstick=0;t_fstick<=3;t_fstick=t_fstick+1){
			t_fout+=p_PlayKey(t_fn,t_fAllowStick,t_fstick);
		}
		return t_fout;
	}
	/**
	 * Colour channels run 0 to 255 and alpha 0 to 1.
	 */
	public final int p_ResetDraw(){
		m_J_Scale_X = 1.0f;
		m_J_Scale_Y = 1.0f;
		m_J_Rot = .0f;
		m_J_R = 255.0f;
		m_J_G = 255.0f;
		m_J_B = 255.0f;

		m_J_A = 1.0f;
		m_J_Blend = 1;
		return 0;
	}
	/**
	 * Resets the clip to the full screen, the draw state and the sprite queue. A red value of
	 * -3717 or below leaves the clear colour unchanged.
	 */
	public final int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_ClipA = .0f;
		m_J_ClipB = .0f;
		m_J_ClipC = bb_.g_jscrw;
		m_J_ClipD = bb_.g_jscrh;
		// values at or below -3717 leave the clear colour unchanged
		if(t_fr>-3717.0f){
			m_J_CLS_R = t_fr;
			m_J_CLS_G = t_fg;
			m_J_CLS_B = t_fb;
			m_J_CLS_A = t_fa;
		}
		p_ResetDraw();
		m_sprtup=0;
		return 0;
	}
	public final int p_Alpha(float t_fa){
		m_J_A = t_fa;
		return 0;
	}
	/**
	 * A y value of -3717 or below gives uniform scale from t_fx.
	 */
	public final int p_SetSize(float t_fx,float t_fy){
		m_J_Scale_X = t_fx;
		m_J_Scale_Y = t_fx;
		if(t_fy>-3717.0f){
			m_J_Scale_Y = t_fy;
		}
		return 0;
	}
	public final int p_SetRot(float t_fr){
		// Stored negated, so callers pass the opposite sense from the one stored in the queue.
		m_J_Rot = -t_fr;
		return 0;
	}
	/**
	 * Layout of one sprite record at offset m_sprtup: 0 image, 1 x, 2 y, 3 rotation, 4 scale X, 5
	 * scale Y, 6 frame, 7 alpha, 10 to 12 colour, 13 blend. Offsets 8, 9 and 14 are never written
	 * here.
	 */
	public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
		// each queued sprite takes 15 floats
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=(float)t_fi;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+3+3]=t_ff;
			m_sprt[m_sprtup+3+1]=m_J_Scale_X;
			m_sprt[m_sprtup+3+2]=m_J_Scale_Y;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+3+4]=m_J_A;
			m_sprt[m_sprtup+6+4]=m_J_R;
			m_sprt[m_sprtup+6+5]=m_J_G;
			m_sprt[m_sprtup+6+6]=m_J_B;
			m_sprt[m_sprtup+6+7]=m_J_Blend;
			m_sprtup+=15;
		}	
		return 0;
	}
}
