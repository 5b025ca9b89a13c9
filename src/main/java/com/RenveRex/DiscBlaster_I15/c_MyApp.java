package com.RenveRex.DiscBlaster_I15;

/**
 * App root: loads the save, picks the asset density from the screen size, and draws the queued
 * sprite list in p_OnRender with one uniform scale.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_J_Fullscreen;
	int m_FirstLoad_Jingle;
	int m_GameMode;
	int m_J_WW;
	int m_J_WH;
	c_JMPlayer m_MusicPlayer;
	float m_J_AX_Level;
	float m_J_AY_Level;
	float m_J_CLS_R;
	float m_J_CLS_G;
	float m_J_CLS_B;
	float m_J_CLS_A;
	int m_J_Retina;
	float m_J_RetinaD;
	c_Image[] m_img;
	int[] m_imgd;
	int m_J_Font;
	int m_J_Loader;
	int m_GameType;
	int m_MenuIn;
	int m_ToSprites;
	int m_Paused;
	int m_PausedMove;
	int m_PausedIn;
	int m_n;
	int[] m_BadgeGet;
	int[] m_BadgeTick;
	boolean[] m_Badge;
	int[] m_but;
	int[] m_Set;
	int[] m_High;
	int m_c;
	int m_v;
	int m_w;
	int m_b;
	int m_g;
	int m_h;
	int[] m_chan;
	int m_lmsr;
	int m_fpsr;
	int m_fpsra;
	float m_scaleX;
	float m_scaleY;
	int m_r;
	int m_Orientation;
	int m_sprtup;
	float[] m_sprt;
	int m_a;
	float m_SpinCycle;
	int m_ScreenshotMode;
	int m_J_MusicPlaying;
	int m_lmsu;
	int m_fpsu;
	int m_fpsua;
	int m_mx;
	int m_mwx;
	int m_my;
	int m_mwy;
	int m_md;
	int m_mdAll;
	int m_mdAll2;
	int[] m_td;
	int[] m_tx;
	int[] m_ty;
	int m_mdis;
	int m_mdel;
	int m_kdis;
	int m_CreditsOn;
	int m_OptionsOn;
	int m_BadgesOn;
	float m_braim;
	float m_bgaim;
	float m_bbaim;
	float m_br;
	float m_bg;
	float m_bb;
	float m_J_ClipA;
	float m_J_ClipB;
	float m_J_ClipC;
	float m_J_ClipD;
	float m_J_Scale_X;
	float m_J_Scale_Y;
	float m_J_Rot;
	float m_J_R;
	float m_J_G;
	float m_J_B;
	float m_J_A;
	int m_J_Blend;
	float m_BarWide;
	int m_o;
	int m_LChan;
	c_Sound[] m_sfx;
	float m_BadgesScr;
	float m_BadgesAimScr;
	int m_t;
	int m_s;
	int m_l;
	int m_m;
	int m_MenuSelect;
	float m_CogSpin;
	float m_MenuPush;
	float m_MenuScrollAim;
	float m_MenuAccel;
	float m_MenuScroll;
	int m_MenuOrientation;
	int m_y;
	int m_x;
	int m_j;
	int m_k;
	int m_d;
	int m_MenuFocus;
	int m_PrimaryController;
	int m_KeyPadMouse;
	int m_OptionsSelect;
	int m_u;
	int m_Score;
	int m_wr;
	float m_scrx;
	float m_aimx;
	float m_scry;
	float m_aimy;
	int m_ControlType;
	float m_ControlX;
	float m_ControlY;
	float[] m_plr;
	int m_mcx;
	int m_mcy;
	float m_ControlY2;
	float m_ControlX2;
	int m_LevelIn;
	int m_MostStars;
	float[] m_Star;
	int m_Powerup;
	int m_PowerRot;
	int m_PowerType;
	float[] m_Cogs;
	int m_ID;
	float[] m_grid;
	int m_Level;
	int m_MostParticles;
	float[] m_Part;
	int m_f;
	int m_NextTune;
	int m_EndofGame;
	float[] m_bul;
	int m_p;
	int m_ShowScore;
	int m_PausedMenu;
	int m_Ending;
	int m_CreditsIn;
	int m_credx;
	int m_credy;
	int m_q;
	int m_e;
	int m_z;
	float m_credscrA;
	int m_credscrB;
	int m_OptionsIn;
	int m_Okdis;
	int m_Omdis;
	int m_DPadX;
	int m_DPadY;
	float m_DPadZ;
	float m_J_AX;
	float m_J_AY;
	float m_J_AXU;
	float m_J_AYU;
	
	c_MyApp()
	{
		super();
		this.m_J_Fullscreen = 0;
		this.m_FirstLoad_Jingle = 0;
		this.m_GameMode = 0;
		this.m_J_WW = 0;
		this.m_J_WH = 0;
		this.m_MusicPlayer = new c_JMPlayer().m_JMPlayer_new();
		this.m_J_AX_Level = 0.0f;
		this.m_J_AY_Level = 0.0f;
		this.m_J_CLS_R = 0.0f;
		this.m_J_CLS_G = 0.0f;
		this.m_J_CLS_B = 0.0f;
		this.m_J_CLS_A = 0.0f;
		this.m_J_Retina = 0;
		this.m_J_RetinaD = 0.0f;
		this.m_img = new c_Image[100];
		// Three ints per m_img slot (width, height, frames), so the 100 image slots need 300.
		this.m_imgd = new int[300];
		this.m_J_Font = 0;
		this.m_J_Loader = 0;
		this.m_GameType = 0;
		this.m_MenuIn = 0;
		this.m_ToSprites = 0;
		this.m_Paused = 0;
		this.m_PausedMove = 0;
		this.m_PausedIn = 0;
		this.m_n = 0;
		this.m_BadgeGet = new int[15];
		this.m_BadgeTick = new int[15];
		// 256 flags, from 8 saved words of 32 bits each.
		this.m_Badge = new boolean[256];
		this.m_but = new int[20];
		this.m_Set = new int[25];
		this.m_High = new int[150];
		this.m_c = 0;
		this.m_v = 0;
		this.m_w = 0;
		this.m_b = 0;
		this.m_g = 0;
		this.m_h = 0;
		this.m_chan = new int[33];
		this.m_lmsr = 0;
		this.m_fpsr = 0;
		this.m_fpsra = 0;
		this.m_scaleX = 0.0f;
		this.m_scaleY = 0.0f;
		this.m_r = 0;
		this.m_Orientation = 0;
		this.m_sprtup = 0;
		// 37500 floats hold 2500 queued draw entries of 15 floats each.
		this.m_sprt = new float[37500];
		this.m_a = 0;
		this.m_SpinCycle = 0.0f;
		this.m_ScreenshotMode = 0;
		this.m_J_MusicPlaying = 0;
		this.m_lmsu = 0;
		this.m_fpsu = 0;
		this.m_fpsua = 0;
		this.m_mx = 0;
		this.m_mwx = 0;
		this.m_my = 0;
		this.m_mwy = 0;
		this.m_md = 0;
		this.m_mdAll = 0;
		this.m_mdAll2 = 0;
		this.m_td = new int[10];
		this.m_tx = new int[10];
		this.m_ty = new int[10];
		this.m_mdis = 0;
		this.m_mdel = 0;
		this.m_kdis = 0;
		this.m_CreditsOn = 0;
		this.m_OptionsOn = 0;
		this.m_BadgesOn = 0;
		this.m_braim = 0.0f;
		this.m_bgaim = 0.0f;
		this.m_bbaim = 0.0f;
		this.m_br = 0.0f;
		this.m_bg = 0.0f;
		this.m_bb = 0.0f;
		this.m_J_ClipA = 0.0f;
		this.m_J_ClipB = 0.0f;
		this.m_J_ClipC = 0.0f;
		this.m_J_ClipD = 0.0f;
		this.m_J_Scale_X = 0.0f;
		this.m_J_Scale_Y = 0.0f;
		this.m_J_Rot = 0.0f;
		this.m_J_R = 0.0f;
		this.m_J_G = 0.0f;
		this.m_J_B = 0.0f;
		this.m_J_A = 0.0f;
		this.m_J_Blend = 0;
		this.m_BarWide = 0.0f;
		this.m_o = 0;
		this.m_LChan = 0;
		this.m_sfx = new c_Sound[100];
		this.m_BadgesScr = 0.0f;
		this.m_BadgesAimScr = 0.0f;
		this.m_t = 0;
		this.m_s = 0;
		this.m_l = 0;
		this.m_m = 0;
		this.m_MenuSelect = 0;
		this.m_CogSpin = 0.0f;
		this.m_MenuPush = 0.0f;
		this.m_MenuScrollAim = 0.0f;
		this.m_MenuAccel = 0.0f;
		this.m_MenuScroll = 0.0f;
		this.m_MenuOrientation = 0;
		this.m_y = 0;
		this.m_x = 0;
		this.m_j = 0;
		this.m_k = 0;
		this.m_d = 0;
		this.m_MenuFocus = 0;
		this.m_PrimaryController = 0;
		this.m_KeyPadMouse = 0;
		this.m_OptionsSelect = 0;
		this.m_u = 0;
		this.m_Score = 0;
		this.m_wr = 0;
		this.m_scrx = 0.0f;
		this.m_aimx = 0.0f;
		this.m_scry = 0.0f;
		this.m_aimy = 0.0f;
		this.m_ControlType = 0;
		this.m_ControlX = 0.0f;
		this.m_ControlY = 0.0f;
		this.m_plr = new float[512];
		this.m_mcx = 0;
		this.m_mcy = 0;
		this.m_ControlY2 = 0.0f;
		this.m_ControlX2 = 0.0f;
		this.m_LevelIn = 0;
		this.m_MostStars = 100;
		this.m_Star = new float[5100];
		this.m_Powerup = 0;
		this.m_PowerRot = 0;
		this.m_PowerType = 0;
		this.m_Cogs = new float[50];
		this.m_ID = 0;
		this.m_grid = new float[25000];
		this.m_Level = 0;
		this.m_MostParticles = 250;
		this.m_Part = new float[5100];
		this.m_f = 0;
		this.m_NextTune = 0;
		this.m_EndofGame = 0;
		this.m_bul = new float[1000];
		this.m_p = 0;
		this.m_ShowScore = 0;
		this.m_PausedMenu = 0;
		this.m_Ending = 0;
		this.m_CreditsIn = 0;
		this.m_credx = 0;
		this.m_credy = 0;
		this.m_q = 0;
		this.m_e = 0;
		this.m_z = 0;
		this.m_credscrA = 0.0f;
		this.m_credscrB = 0;
		this.m_OptionsIn = 0;
		this.m_Okdis = 0;
		this.m_Omdis = 0;
		this.m_DPadX = 0;
		this.m_DPadY = 0;
		this.m_DPadZ = 0.0f;
		this.m_J_AX = 0.0f;
		this.m_J_AY = 0.0f;
		this.m_J_AXU = 0.0f;
		this.m_J_AYU = 0.0f;
	}
	
	public final c_MyApp m_MyApp_new()
	{
		super.m_App_new();
		return this;
	}
	
	public final int p_LoadImg(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags)
	{
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		m_img[t_fi]=null;
		// Both the size and the stored dimensions are multiplied by the density. At m_J_Retina 2,
		// a 256x256 image loads as 512x512. t_fi must stay below 100.
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*t_width,m_J_Retina*t_height,t_frames,t_flags);
		m_imgd[t_fi*3]=m_J_Retina*t_width;
		m_imgd[t_fi*3+1]=m_J_Retina*t_height;
		m_imgd[t_fi*3+2]=t_frames;
		return 0;
	}
	public final int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh)
	{
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		// The glyph sheet is 128 frames of 16x16 cells times the density. m_imgd keeps the
		// unscaled glyph metrics, unlike p_LoadImg.
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*16,m_J_Retina*16,128,1);
		m_imgd[t_fi*3]=t_fw;
		m_imgd[t_fi*3+1]=t_fh;
		m_imgd[t_fi*3+2]=128;
		m_J_Font=t_fi;
		return 0;
	}
	public final int p_Reload()
	{
		m_J_CLS_R=0.0f;
		m_J_CLS_G=0.0f;
		m_J_CLS_B=0.0f;
		m_J_CLS_A=1.0f;
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		// The second test overrides the first. On a 1280x720 device the width passes 1230, giving
		// density 4 and 0.25. This must run before any p_LoadImg, because the file suffix depends
		// on it.
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
		p_LoadFont(90,"fonts/editundo",7,10);
		m_J_Loader=1;
		return 0;
	}
	public final int p_Load()
	{
		String t_out=bb_app.g_LoadState();
		int t_sum=0;
		// Saved layout: 25 settings plus a checksum (26 fields), then 8 badge words plus a
		// checksum (9 fields), then three high-score blocks of 20 values plus a checksum (21
		// fields each). m_c tracks the next field. A field that is not an integer makes
		// Integer.parseInt throw NumberFormatException.
		String[] t_bits=bb_std_lang.split(t_out,"|");
		m_c=0;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		if(bb_std_lang.length(t_bits)>24){
			m_n=0;
			while(m_n<=24){
				m_Set[m_n]=Integer.parseInt(t_bits[m_n].trim());
				// The weight is the index, so m_Set[0] never counts. With all settings 0 except
				// m_Set[5]=1, the checksum is 5.
				t_sum+=m_Set[m_n]*m_n;
				m_n=m_n+1;
			}
			m_c+=25;
			m_v=Integer.parseInt(t_bits[m_c].trim());
			m_c+=1;
			if(t_sum==m_v){
				bb_std_lang.print("Settings Loaded");
			}
			// A bad checksum resets the settings to the same defaults p_OnCreate sets.
			if(t_sum!=m_v){
				bb_std_lang.print("Settings Checksum Invalid");
				m_n=0;
				while(m_n<=24){
					m_Set[m_n]=0;
					m_n=m_n+1;
				}
				m_Set[5]=1;
			}
			m_v=0;
		}
		// Floors are applied after loading, so they also cover a missing or rejected save.
		if(m_Set[10]<64){
			m_Set[10]=64;;
		}
		if(m_Set[11]<64){
			m_Set[11]=64;;
		}
		if(m_Set[12]<8){
			m_Set[12]=10;;
		}
		if(m_Set[14]<1){
			m_Set[14]=64;;
		}
		if(bb_.g_isOuya==1){
			bb_.g_overscan=(float)(m_Set[14]);
		}
		// Without the flag, any saved m_Set[14] is replaced and overscan is 0.
		if(bb_.g_isOuya==0){
			m_Set[14]=1;
			bb_.g_overscan=0.0f;
		}
		if(bb_std_lang.length(t_bits)>m_c+8){
			t_sum=0;
			m_w=0;
			while(m_w<=7){
				m_v=Integer.parseInt(t_bits[m_c+m_w].trim());
				m_b=0;
				while(m_b<=31){
					// Bit b of word w is badge w*32+b. For example, word 2 bit 3 is badge 67.
					m_Badge[m_b+m_w*32]=(((m_v>>m_b) & 1)!=0);
					m_b=m_b+1;
				}
				t_sum+=m_v;
				m_w=m_w+1;
			}
			m_c+=8;
			m_v=Integer.parseInt(t_bits[m_c].trim());
			m_c+=1;
			if(t_sum==m_v){
				bb_std_lang.print("Badges Loaded");
			}
			if(t_sum!=m_v){
				bb_std_lang.print("Badge Checksum Invalid");
				m_b=0;
				while(m_b<=255){
					m_Badge[m_b]=false;
					m_b=m_b+1;
				}
			}
		}
		m_g=0;
		while(m_g<=2){
			if(bb_std_lang.length(t_bits)>m_c+20){
				t_sum=0;
				m_h=0;
				while(m_h<=9){
					// Fields alternate per entry: the first goes to m_High[g*10+h] with weight
					// h+4, the second to m_High[g*10+h+30] with weight g+h+3. For g=1 and h=2,
					// m_High[12] and m_High[42] are both weighted by 6.
					m_High[m_g*10+m_h]=Integer.parseInt(t_bits[m_c+m_h*2].trim());
					t_sum+=m_High[m_g*10+m_h]*(m_h+4);
					m_High[m_g*10+m_h+30]=Integer.parseInt(t_bits[m_c+m_h*2+1].trim());
					t_sum+=m_High[m_g*10+m_h+30]*(m_g+m_h+3);
					m_h=m_h+1;
				}
				m_c+=20;
				m_v=Integer.parseInt(t_bits[m_c].trim());
				m_c+=1;
				if(t_sum==m_v){
					bb_std_lang.print("Highscore "+String.valueOf(m_g)+" Loaded");
				}
				if(t_sum!=m_v){
					bb_std_lang.print("Highscore "+String.valueOf(m_g)+" Checksum Invalid");
					m_h=0;
					while(m_h<=9){
						m_High[m_g*10+m_h]=0;
						m_High[m_g*10+m_h+30]=0;
						m_h=m_h+1;
					}
				}
			}
			m_g=m_g+1;
		}
		return 0;
	}
	
	@Override
	public final int p_OnCreate()
	{
		if(bb_.g_isOuya==1){
			bb_.g_overscan=64.0f;
		}
		m_J_Fullscreen=0;
		m_FirstLoad_Jingle=0;
		m_GameMode=1;
		bb_app.g_SetUpdateRate(60);
		m_J_WW=bb_app.g_DeviceWidth();
		m_J_WH=bb_app.g_DeviceHeight();
		if(bb_.g_HasMusic==1){
			m_MusicPlayer.p_JM_Init(32,4,3,3,4);
		}
		m_J_AX_Level=0.0f;
		m_J_AY_Level=0.0f;
		p_Reload();
		m_GameType=2;
		m_MenuIn=-32;
		m_ToSprites=50;
		m_Paused=0;
		m_PausedMove=-1;
		m_PausedIn=-64;
		m_n=0;
		while(m_n<=14){
			m_BadgeGet[m_n]=0;
			m_BadgeTick[m_n]=0;
			m_n=m_n+1;
		}
		m_n=0;
		while(m_n<=127){
			m_Badge[m_n]=false;
			m_n=m_n+1;
		}
		m_n=0;
		while(m_n<=18){
			m_but[m_n]=0;
			m_n=m_n+1;
		}
		m_n=0;
		while(m_n<=24){
			m_Set[m_n]=0;
			m_n=m_n+1;
		}
		// The default settings match those used when the checksum is invalid. p_Load overwrites
		// them only when the save has enough fields.
		m_Set[5]=1;
		m_n=0;
		while(m_n<=30){
			m_High[m_n]=0;
			m_n=m_n+1;
		}
		p_Load();
		m_n=0;
		// Identity mapping for channels 0 to 32.
		while(m_n<=32){
			m_chan[m_n]=m_n;
			m_n=m_n+1;
		}
		return 0;
	}
	
	@Override
	public final int p_OnRender()
	{
		if(bb_.g_HasMusic==1){
			m_MusicPlayer.p_JM_Alive_R();
		}
		if(bb_app.g_Millisecs()-m_lmsr>0){
			// The guard skips a division by zero when two frames fall in the same millisecond. At
			// 20 ms, fps is 50.
			m_fpsr=1000/(bb_app.g_Millisecs()-m_lmsr);
		}
		// Integer 9:1 smoothing. With an average of 60 and a frame of 50, the result is
		// (540+50)/10 = 59.
		m_fpsra=(m_fpsra*9+m_fpsr)/10;
		m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
		bb_graphics.g_SetAlpha(m_J_CLS_A);
		// The clear rect reaches one pixel past every edge.
		bb_graphics.g_DrawRect(-1.0f,-1.0f,(float)(bb_app.g_DeviceWidth()+2),(float)(bb_app.g_DeviceHeight()+2));
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		// A resize sets m_J_Loader again.
		if(m_J_WW!=bb_app.g_DeviceWidth() || m_J_WH!=bb_app.g_DeviceHeight()){
			m_J_Loader=1;
			m_J_WW=bb_app.g_DeviceWidth();
			m_J_WH=bb_app.g_DeviceHeight();
		}
		if(m_J_WW==1920){
			if(m_J_WH!=1080){
			}
		}
		m_scaleX=((float)(bb_app.g_DeviceWidth())-bb_.g_overscan*2.0f)/(float)(bb_.g_rawscrw);
		m_scaleY=((float)(bb_app.g_DeviceHeight())-bb_.g_overscan*2.0f)/(float)(bb_.g_rawscrh);
		float t_rscaleX=(float)(bb_app.g_DeviceWidth())/(float)(bb_.g_rawscrw);
		float t_rscaleY=(float)(bb_app.g_DeviceHeight())/(float)(bb_.g_rawscrh);
		m_r=1;
		if(bb_math.g_Abs2(m_scaleY-1.0f)<bb_math.g_Abs2(m_scaleX-1.0f)){
			m_r=2;
		}
		// These tests override the Abs test unless the scales are equal. Both axes then take the
		// larger scale. For example, with raw 640x480 on a 1280x720 device and no overscan, both
		// become 2, jscrw is 640 and jscrh is 360.
		if(m_scaleX>m_scaleY){
			m_r=1;
		}
		if(m_scaleY>m_scaleX){
			m_r=2;
		}
		if(m_r==2){
			m_scaleX=m_scaleY;
			t_rscaleX=t_rscaleY;
			bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/t_rscaleX;
			bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/t_rscaleX;
		}
		if(m_r==1){
			m_scaleY=m_scaleX;
			bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/t_rscaleX;
			bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/t_rscaleX;
		}
		m_Orientation=1;
		if(bb_.g_jscrh>bb_.g_jscrw){
			m_Orientation=0;
		}
		// Vertical overscan is the horizontal one scaled by the height/width ratio.
		float t_o2=bb_.g_overscan*((float)(bb_app.g_DeviceHeight())/(float)(bb_app.g_DeviceWidth()));
		if(m_sprtup>0){
			// Each queued sprite takes 15 floats; negative markers select rect, ellipse or line.
			m_n=0;
			// Only complete 15-float entries are drawn. Slot 7 is alpha and slots 10-12 are
			// colour.
			while(m_n<=m_sprtup-15){
				bb_graphics.g_SetAlpha(m_sprt[m_n+7]);
				bb_graphics.g_SetColor(m_sprt[m_n+10],m_sprt[m_n+11],m_sprt[m_n+12]);
				float t_4=m_sprt[m_n];
				if(t_4==-3717.0f){
					bb_graphics.g_DrawRect(m_sprt[(int)(m_n+1)]*m_scaleX+bb_.g_overscan,m_sprt[(int)(m_n+2)]*m_scaleY+t_o2,m_sprt[(int)(m_n+4)]*m_scaleX,m_sprt[(int)(m_n+5)]*m_scaleY);
				}else{
					if(t_4==-3716.0f){
						bb_graphics.g_DrawEllipse(m_sprt[(int)(m_n+1)]*m_scaleX+bb_.g_overscan,m_sprt[(int)(m_n+2)]*m_scaleY+t_o2,m_sprt[(int)(m_n+4)]*m_scaleX,m_sprt[(int)(m_n+5)]*m_scaleY);
					}else{
						if(t_4==-3715.0f){
							// For lines, slots 4 and 5 are the end point, so they get the overscan
							// offset. For rects and ellipses they are sizes and do not.
							bb_graphics.g_DrawLine(m_sprt[(int)(m_n+1)]*m_scaleX+bb_.g_overscan,m_sprt[(int)(m_n+2)]*m_scaleY+t_o2,m_sprt[(int)(m_n+4)]*m_scaleX+bb_.g_overscan,m_sprt[(int)(m_n+5)]*m_scaleY+t_o2);
						}else{
							// Any other negative marker draws nothing. An empty image slot is
							// skipped.
							if(m_sprt[m_n]>-1.0f){
								if(m_img[(int)(m_sprt[m_n])]!=null){
									// Multiplying by m_J_RetinaD draws 2x or 4x art at its logical
									// size.
									bb_graphics.g_DrawImage2(m_img[(int)(m_sprt[m_n])],m_sprt[(int)(m_n+1)]*m_scaleX+bb_.g_overscan,m_sprt[(int)(m_n+2)]*m_scaleY+t_o2,m_sprt[(int)(m_n+3)],m_sprt[(int)(m_n+4)]*m_scaleX*m_J_RetinaD,m_sprt[(int)(m_n+5)]*m_scaleY*m_J_RetinaD,(int)(m_sprt[(int)(m_n+6)]));
								}
							}
						}
					}
				}
				m_n=m_n+15;
			}
		}
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	public final int p_iCade(int t_fn)
	{
		if(t_fn==1){
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls=1;
			// Drains buffered characters until GetChar returns 0, so stale input is never read as
			// iCade presses.
			for(;;){
				m_a=bb_input.g_GetChar();
				if(m_a==0){
					break;
				}
			}
		}
		// Turning iCade off releases every button. Values other than 0 and 1 do nothing.
		if(t_fn==0){
			bb_input.g_DisableKeyboard();
			bb_.g_iCadeControls=0;
			m_n=0;
			while(m_n<=18){
				m_but[m_n]=0;
				m_n=m_n+1;
			}
		}
		return 0;
	}
	
}
