package com.RenveRex.DiscBlaster_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_GameMode = 0;
	int m_GameType = 0;
	int m_n = 0;
	int[] m_High = new int[150];
	int m_g = 0;
	int m_sprtup = 0;
	float[] m_sprt = new float[37500];
	int m_mx = 0;
	int m_my = 0;
	int m_mdAll = 0;
	int m_mdAll2 = 0;
	int m_mdis = 0;
	int m_kdis = 0;
	float m_J_Rot = 0.0F;
	float m_J_R = 0.0F;
	float m_J_G = 0.0F;
	float m_J_B = 0.0F;
	float m_J_A = 0.0F;
	int m_J_Blend = 0;
	int m_y = 0;
	int m_x = 0;
	int m_u = 0;
	int m_Score = 0;
	int m_wr = 0;
	int m_ControlType = 0;
	float m_ControlX = 0.0F;
	float m_ControlY = 0.0F;
	int m_mcx = 0;
	int m_mcy = 0;
	float m_ControlY2 = 0.0F;
	float m_ControlX2 = 0.0F;
	int m_LevelIn = 0;
	int m_MostStars = 100;
	float[] m_Star = new float[5100];
	int m_Powerup = 0;
	int m_PowerRot = 0;
	int m_PowerType = 0;
	float[] m_grid = new float[25000];
	public final int p_LoadMenu()
	{
		// Each game type owns ten best scores at (type-1)*10 and ten recent scores 30 further on.
		// Example: type 2 uses 10..19 and 40..49. Type must be 1 or more, and 12 at most to fit
		// 150 entries.
		m_g = (m_GameType - 1) * 10;
		m_u = -1;
		m_n = 0;
		while (m_n<=9)
		{
			// Strict > means a tie never displaces an existing entry. Only the first qualifying
			// slot is taken.
			if (m_Score>m_High[m_g + m_n] && m_u==-1)
			{
				m_u = m_n;
			}
			m_n += 1;
		}
		if (m_u>-1)
		{
			m_n = 9;
			// Shifts lower entries down one slot, dropping the tenth, to open slot m_u.
			while (m_n>=m_u + 1)
			{
				m_High[m_g + m_n] = m_High[m_g + m_n - 1];
				m_n -= 1;
			}
			m_High[m_g + m_u] = m_Score;
		}
		// Posts the current best for this type, whether or not the new score entered the table.
		p_GC_PostScore(m_GameType, m_High[m_g]);
		p_GC_Badges();
		// Recent scores list, newest first
		m_g += 30;
		m_n = 9;
		while (m_n>=1)
		{
			m_High[m_g + m_n] = m_High[m_g + m_n - 1];
			m_n -= 1;
		}
		m_High[m_g] = m_Score;
		p_Save();
		return 0;
	}
	public final int p_OuyaQuit()
	{
		p_CLS2D(180.0F, 180.0F, 180.0F, -1.0F);
		p_SetSize(3.0F, -3717);
		p_DrawImg(91, bb_.g_jscrw / 2.0F, bb_.g_jscrh / 2.0F, 0.0F);
		p_SetSize(2.0F, -3717);
		m_x = (int)(bb_.g_jscrw * 0.65F);
		m_y = (int)(bb_.g_jscrh * 0.3F);
		p_SetSize(3.0F, -3717);
		p_Text(m_x, m_y, "It looks like you're", 1.0F, 1.0F);
		m_y += 32;
		p_Text(m_x, m_y, "trying to QUIT!", 1.0F, 1.0F);
		m_y += 36;
		p_SetSize(2.0F, -3717);
		p_Text(m_x, m_y, "Are you absolutely sure", 1.0F, 1.0F);
		m_y += 20;
		p_Text(m_x, m_y, "you want to quit the game?", 1.0F, 1.0F);
		m_y += 28;
		p_Text(m_x, m_y, "Isn't this fun?", 1.0F, 1.0F);
		m_y += 20;
		m_y += 18;
		p_Text(m_x, m_y, "It'll be a shame to see you go.", 1.0F, 1.0F);
		m_y += 20;
		m_y += 18;
		// Setting both flags stops the confirming press from being read again on the next screen.
		if (m_mdis==0 && m_kdis==0)
		{
			if (p_PlayKeyAll(10, 1)!=0)
			{
				m_GameMode = 1;
				m_kdis = 1;
				m_mdis = 1;
			}
			if (p_PlayKeyAll(11, 1)!=0 || p_PlayKeyAll(12, 1)!=0 || p_PlayKeyAll(99, 1)!=0)
			{
				bb_std_lang.error("");
			}
		}
		return 0;
	}
	// Queues an oval draw command in the sprite buffer (15 floats per entry)
	public final int p_Oval(float t_fx, float t_fy, float t_fw, float t_fh)
	{
		// 37485 = 37500 - 15, so a full entry always fits. Once the buffer is full, further ovals
		// are silently dropped.
		if (m_sprtup<37485)
		{
			m_sprt[m_sprtup] = -3716;
			m_sprt[m_sprtup + 1] = t_fx;
			m_sprt[m_sprtup + 2] = t_fy;
			m_sprt[m_sprtup + 6] = 0;
			m_sprt[m_sprtup + 4] = t_fw;
			m_sprt[m_sprtup + 5] = t_fh;
			m_sprt[m_sprtup + 3] = m_J_Rot;
			m_sprt[m_sprtup + 7] = m_J_A;
			m_sprt[m_sprtup + 10] = m_J_R;
			m_sprt[m_sprtup + 11] = m_J_G;
			m_sprt[m_sprtup + 12] = m_J_B;
			m_sprt[m_sprtup + 13] = m_J_Blend;
			m_sprtup += 15;
		}
		return 0;
	}
	public final int p_WaitStart(int t_fn)
	{
		p_CLS2D(40.0F, 40.0F, 80.0F, 1.0F);
		// Scale from the shorter screen side so the ring fits either orientation.
		m_u = (int)bb_.g_jscrw;
		if (bb_.g_jscrh<bb_.g_jscrw)
		{
			m_u = (int)bb_.g_jscrh;
		}
		m_wr += 16;
		if (t_fn==1)
		{
			m_n = 0;
			while (m_n<=10)
			{
				p_SetCol(250.0F, 250.0F, 250.0F, m_n / 10.0F);
				p_Oval(bb_.g_jscrw * 0.5F + (float)Math.sin((m_wr + 180 + m_n * 16) * bb_std_lang.D2R) * m_u * 0.25F, bb_.g_jscrh * 0.5F - (float)Math.cos((m_wr + 180 + m_n * 16) * bb_std_lang.D2R) * m_u * 0.25F, 8.0F, 8.0F);
				m_n += 1;
			}
		}
		p_SetCol(255.0F, 255.0F, 0.0F, 0.8F);
		p_Oval(bb_.g_jscrw * 0.5F, bb_.g_jscrh * 0.5F, m_u * 0.3F, m_u * 0.3F);
		p_SetCol(250.0F, 160.0F, 60.0F, 0.7F);
		p_Rect(0.0F, bb_.g_jscrh * 0.4F, bb_.g_jscrw, bb_.g_jscrh * 0.2F);
		p_ResetDraw();
		p_DrawImg(93, bb_.g_jscrw * 0.5F, bb_.g_jscrh * 0.48F, 0.0F);
		if (t_fn==1)
		{
			m_n = 0;
			while (m_n<=10)
			{
				p_SetCol(50.0F, 50.0F, 50.0F, m_n / 10.0F);
				p_Oval(bb_.g_jscrw * 0.5F + (float)Math.sin((m_wr + m_n * 16) * bb_std_lang.D2R) * m_u * 0.25F, bb_.g_jscrh * 0.5F - (float)Math.cos((m_wr + m_n * 16) * bb_std_lang.D2R) * m_u * 0.25F, 8.0F, 8.0F);
				m_n += 1;
			}
		}
		if (t_fn==0)
		{
			p_SetSize(1.0F, -3717);
			p_SetCol(0.0F, 0.0F, 0.0F, 0.2F);
			p_Oval(bb_.g_jscrw * 0.5F, bb_.g_jscrh * 0.7F, 136.0F, 24.0F);
			p_Oval(bb_.g_jscrw * 0.5F, bb_.g_jscrh * 0.7F, 132.0F, 20.0F);
			p_Oval(bb_.g_jscrw * 0.5F, bb_.g_jscrh * 0.7F, 128.0F, 16.0F);
			p_SetSize(2.0F, -3717);
			p_SetCol(255.0F, 255.0F, 255.0F, 1.0F);
			p_Text(bb_.g_jscrw * 0.5F, bb_.g_jscrh * 0.7F, "Click to Start", 1.0F, 1.0F);
		}
		if (t_fn==0 && m_mdAll2>0)
		{
			// Only a press inside the central half of the screen starts the game.
			if (m_mx>bb_.g_jscrw * 0.25F && m_my>bb_.g_jscrh * 0.25F && m_mx<bb_.g_jscrw * 0.75F && m_my<bb_.g_jscrh * 0.75F)
			{
				m_mdis = 1;
				m_GameMode = 1;
				p_Reload();
				bb_app.g_SetUpdateRate(60);
			}
		}
		return 0;
	}
	// Shortest signed step from one value to another on a wrapping range
	public static int m_WhichWayDoIGo(float t_ImAt,float t_WantToGo,int t_BotLimit,int t_TopLimit)
	{
		float t_dip = (t_TopLimit - t_BotLimit) + 1;
		t_ImAt %= t_dip;
		if (t_ImAt<0.0F)
		{
			t_ImAt += t_dip;
		}
		t_WantToGo %= t_dip;
		if (t_WantToGo<0.0F)
		{
			t_WantToGo += t_dip;
		}
		float t_Difference = t_WantToGo - t_ImAt;
		t_Difference %= t_dip;
		if (t_Difference<0.0F)
		{
			t_Difference += t_dip;
		}
		t_Difference += t_BotLimit;
		int t_out = (int)t_Difference;
		if (t_Difference>(t_TopLimit - t_BotLimit) / 2 + t_BotLimit)
		{
			t_out = (int)(-(t_TopLimit - t_BotLimit - t_Difference));
		}
		return t_out;
	}
	public final int p_AnalogueControl()
	{
		m_ControlType = 2;
		m_ControlX = 0.0F;
		m_ControlY = 0.0F;
		if (m_mdAll==0)
		{
			// -1 marks "no anchor". The first touch frame sets the anchor to the touch point, so
			// it yields zero deflection.
			m_mcx = -1;
		}
		if (m_mdAll>0)
		{
			m_ControlType = 2;
			if (m_mcx>-1)
			{
				// A drag of 72 px gives full deflection before the clamp below.
				m_ControlX = (m_mx - m_mcx) / 72.0F;
				m_ControlY = (m_my - m_mcy) / 72.0F;
				if (bb_math.g_Abs2(m_ControlX)<0.1F && bb_math.g_Abs2(m_ControlY)<0.1F)
				{
					m_ControlX = 0.0F;
					m_ControlY = 0.0F;
				}
				// When the finger strays more than 64 px, the anchor follows at 4 px per frame.
				if (m_mx<m_mcx - 64)
				{
					m_mcx -= 4;
				}
				if (m_mx>m_mcx + 64)
				{
					m_mcx += 4;
				}
				if (m_my<m_mcy - 64)
				{
					m_mcy -= 4;
				}
				if (m_my>m_mcy + 64)
				{
					m_mcy += 4;
				}
			}
			if (m_mcx<0)
			{
				m_mcx = m_mx;
				m_mcy = m_my;
			}
			p_SetCol(0.0F, 100.0F, 250.0F, 0.25F);
			p_Oval(m_mcx, m_mcy, 12.0F, 12.0F);
			p_Oval(m_mx, m_my, 8.0F, 8.0F);
		}
		// A stick pushed past 0.2 overrides touch input.
		if (bb_math.g_Abs2(p_StickX(0, 0))>0.2F || bb_math.g_Abs2(p_StickY(0, 0))>0.2F)
		{
			m_ControlX = p_StickX(0, 0);
			m_ControlY = p_StickY(0, 0);
			m_ControlType = 2;
		}
		if (!(bb_math.g_Abs2(p_StickX(0, 0))>0.2F) && !(bb_math.g_Abs2(p_StickY(0, 0))>0.2F) && m_mdAll==0)
		{
			m_ControlType = 1;
		}
		// Held keys ramp by 0.15 per frame and, when released, decay by 0.2 back to zero. Later
		// keys in this sequence overwrite earlier ones in the same frame.
		if (p_PlayKey(0, 0, 0)!=0)
		{
			m_ControlY2 -= 0.15F;
			m_ControlY = m_ControlY2;
		}
		if (p_PlayKey(0, 0, 0)==0 && m_ControlY2<0.0F)
		{
			m_ControlY2 += 0.2F;
			if (m_ControlY2>0.0F)
			{
				m_ControlY2 = 0.0F;
			}
			m_ControlY = m_ControlY2;
		}
		if (p_PlayKey(8, 0, 0)!=0)
		{
			m_ControlY2 += 0.15F;
			m_ControlY = m_ControlY2;
		}
		if (p_PlayKey(8, 0, 0)==0 && m_ControlY2>0.0F)
		{
			m_ControlY2 -= 0.2F;
			if (m_ControlY2<0.0F)
			{
				m_ControlY2 = 0.0F;
			}
			m_ControlY = m_ControlY2;
		}
		if (p_PlayKey(3, 0, 0)!=0)
		{
			m_ControlX2 -= 0.15F;
			m_ControlX = m_ControlX2;
		}
		if (p_PlayKey(3, 0, 0)==0 && m_ControlX2<0.0F)
		{
			m_ControlX2 += 0.2F;
			if (m_ControlX2>0.0F)
			{
				m_ControlX2 = 0.0F;
			}
			m_ControlX = m_ControlX2;
		}
		if (p_PlayKey(5, 0, 0)!=0)
		{
			m_ControlX2 += 0.15F;
			m_ControlX = m_ControlX2;
		}
		if (p_PlayKey(5, 0, 0)==0 && m_ControlX2>0.0F)
		{
			m_ControlX2 -= 0.2F;
			if (m_ControlX2<0.0F)
			{
				m_ControlX2 = 0.0F;
			}
			m_ControlX = m_ControlX2;
		}
		// Clamp after all sources are merged, so every path ends in -1..1.
		if (m_ControlX<-1.0F)
		{
			m_ControlX = -1.0F;
		}
		if (m_ControlX>1.0F)
		{
			m_ControlX = 1.0F;
		}
		if (m_ControlY<-1.0F)
		{
			m_ControlY = -1.0F;
		}
		if (m_ControlY>1.0F)
		{
			m_ControlY = 1.0F;
		}
		if (m_ControlX2<-1.0F)
		{
			m_ControlX2 = -1.0F;
		}
		if (m_ControlX2>1.0F)
		{
			m_ControlX2 = 1.0F;
		}
		if (m_ControlY2<-1.0F)
		{
			m_ControlY2 = -1.0F;
		}
		if (m_ControlY2>1.0F)
		{
			m_ControlY2 = 1.0F;
		}
		if ((bb_math.g_Abs2(m_ControlX)>0.05F || bb_math.g_Abs2(m_ControlY)>0.05F) && bb_.g_DebugMode==1)
		{
			p_SetCol(0.0F, 180.0F, 250.0F, 0.5F);
			p_Oval(bb_.g_jscrw - 64.0F, bb_.g_jscrh - 64.0F, 12.0F, 12.0F);
			p_Oval(bb_.g_jscrw - 64.0F + m_ControlX * 52.0F, bb_.g_jscrh - 64.0F + m_ControlY * 52.0F, 8.0F, 8.0F);
		}
		return 0;
	}
	public final int p_Rand(float t_fa,float t_fb)
	{
		// Widening the upper bound by 0.99 lets the floored result reach t_fb.
		return (int)(float)(Math.floor(bb_random.g_Rnd2(t_fa, 0.99F + t_fb)));
	}
	public final int p_DoStars(float t_movex,float t_movey)
	{
		float t_fplus = 0.0F;
		int t_fo = 0;
		int t_astar = 0;
		t_fo = 32;
		p_ResetDraw();
		t_fplus = 0.3F;
		if (m_LevelIn!=0)
		{
			// Speed scale grows with |m_LevelIn|: 40 gives 0.3 + 2 = 2.3, capped at 7.
			t_fplus += bb_math.g_Abs(m_LevelIn) / 20.0F;
		}
		if (t_fplus<0.3F)
		{
			t_fplus = 0.3F;
		}
		if (t_fplus>7.0F)
		{
			t_fplus = 7.0F;
		}
		t_astar = 0;
		// Inclusive bound: 100 gives 101 stars of 10 floats. 5100 floats allow up to 509.
		while (t_astar<=m_MostStars)
		{
			m_Star[t_astar * 10 + 7] = m_Star[t_astar * 10 + 7] + t_movey;
			m_Star[t_astar * 10 + 1] = m_Star[t_astar * 10 + 1] + (float)Math.sin(m_Star[t_astar * 10 + 7] * bb_std_lang.D2R) * (m_Star[t_astar * 10 + 3] * t_fplus);
			m_Star[t_astar * 10 + 2] = m_Star[t_astar * 10 + 2] - (float)Math.cos(m_Star[t_astar * 10 + 7] * bb_std_lang.D2R) * (m_Star[t_astar * 10 + 3] * t_fplus);
			// A star beyond 16 px plus overscan respawns at screen centre with a new speed and
			// heading. Each respawn has roughly a 1 in 32 chance to start a powerup if none is
			// active.
			if (m_Star[t_astar * 10 + 1]<-(16.0F + bb_.g_overscan))
			{
				m_Star[t_astar * 10 + 1] = bb_.g_jscrw / 2.0F;
				m_Star[t_astar * 10 + 2] = bb_.g_jscrh / 2.0F;
				m_Star[t_astar * 10 + 3] = bb_random.g_Rnd2(0.2F, 0.8F);
				m_Star[t_astar * 10 + 7] = bb_random.g_Rnd2(0.0F, 360.0F);
				m_Star[t_astar * 10] = p_Rand(0.0F, 255.0F);
				if (bb_random.g_Rnd2(0.0F, t_fo)<1.0F && m_Powerup==0)
				{
					m_Powerup = 1;
					m_PowerRot = (int)bb_random.g_Rnd2(45.0F, 315.0F);
					m_PowerType = 1;
				}
			}
			if (m_Star[t_astar * 10 + 1]>bb_.g_jscrw + (16.0F + bb_.g_overscan))
			{
				m_Star[t_astar * 10 + 1] = bb_.g_jscrw / 2.0F;
				m_Star[t_astar * 10 + 2] = bb_.g_jscrh / 2.0F;
				m_Star[t_astar * 10 + 3] = bb_random.g_Rnd2(0.2F, 0.8F);
				m_Star[t_astar * 10 + 7] = bb_random.g_Rnd2(0.0F, 360.0F);
				m_Star[t_astar * 10] = p_Rand(0.0F, 255.0F);
				if (bb_random.g_Rnd2(0.0F, t_fo)<1.0F && m_Powerup==0)
				{
					m_Powerup = 1;
					m_PowerRot = (int)bb_random.g_Rnd2(45.0F, 315.0F);
					m_PowerType = 1;
				}
			}
			if (m_Star[t_astar * 10 + 2]<-(16.0F + bb_.g_overscan))
			{
				m_Star[t_astar * 10 + 2] = bb_.g_jscrh / 2.0F;
				m_Star[t_astar * 10 + 1] = bb_.g_jscrw / 2.0F;
				m_Star[t_astar * 10 + 3] = bb_random.g_Rnd2(0.2F, 0.8F);
				m_Star[t_astar * 10 + 7] = bb_random.g_Rnd2(0.0F, 360.0F);
				m_Star[t_astar * 10] = p_Rand(0.0F, 255.0F);
				if (bb_random.g_Rnd2(0.0F, t_fo)<1.0F && m_Powerup==0)
				{
					m_Powerup = 1;
					m_PowerRot = (int)bb_random.g_Rnd2(45.0F, 315.0F);
					m_PowerType = 1;
				}
			}
			if (m_Star[t_astar * 10 + 2]>bb_.g_jscrh + (16.0F + bb_.g_overscan))
			{
				m_Star[t_astar * 10 + 2] = bb_.g_jscrh / 2.0F;
				m_Star[t_astar * 10 + 1] = bb_.g_jscrw / 2.0F;
				m_Star[t_astar * 10 + 3] = bb_random.g_Rnd2(0.2F, 0.8F);
				m_Star[t_astar * 10 + 7] = bb_random.g_Rnd2(0.0F, 360.0F);
				m_Star[t_astar * 10] = p_Rand(0.0F, 255.0F);
				if (bb_random.g_Rnd2(0.0F, t_fo)<1.0F && m_Powerup==0)
				{
					m_Powerup = 1;
					m_PowerRot = (int)bb_random.g_Rnd2(45.0F, 315.0F);
					m_PowerType = 1;
				}
			}
			m_Star[t_astar * 10 + 5] = m_Star[t_astar * 10 + 5] + m_Star[t_astar * 10 + 6];
			p_Alpha(m_Star[t_astar * 10 + 3] * 0.5F);
			p_DrawImg(96, m_Star[t_astar * 10 + 1], m_Star[t_astar * 10 + 2], m_Star[t_astar * 10]);
			t_astar += 1;
		}
		p_ResetDraw();
		return 0;
	}
	public final int p_PutBlob(int t_fx,int t_fy,int t_fc)
	{
		// Only 32x32 cells are used, though rows are 50 cells wide at 10 floats each. The largest
		// index, (31*50+31)*10+9 = 15819, stays inside 25000.
		if (t_fx>-1 && t_fx<32 && t_fy>-1 && t_fy<32)
		{
			// Only empty cells (value 0) are filled, so repeated calls on one cell keep the first
			// blob.
			if (m_grid[(t_fy * 50 + t_fx) * 10]==0.0F)
			{
				m_grid[(t_fy * 50 + t_fx) * 10] = t_fc;
				m_grid[(t_fy * 50 + t_fx) * 10 + 1] = -60.0F;
				m_grid[(t_fy * 50 + t_fx) * 10 + 2] = 0.0F;
				m_grid[(t_fy * 50 + t_fx) * 10 + 5] = 3.0F;
				if (t_fc==17)
				{
					m_grid[(t_fy * 50 + t_fx) * 10 + 5] = 6.0F;
				}
				if (t_fc==21)
				{
					m_grid[(t_fy * 50 + t_fx) * 10 + 5] = 1.0F;
				}
			}
		}
		return 0;
	}
}
