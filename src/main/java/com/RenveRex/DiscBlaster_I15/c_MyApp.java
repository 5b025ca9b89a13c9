/*
 * Runs a whole arcade game from one class: the framework calls p_OnCreate once, then p_OnUpdate
 * and p_OnRender each frame, with p_OnSuspend and p_OnResume around interruptions. p_OnUpdate
 * reads mouse, touch, keys, joypads and typed characters into shared fields, then dispatches on
 * m_GameMode to the loader, menu, play, pause, game-over, credits and options screens. Those
 * screens draw only by appending 15-float records to m_sprt through p_DrawImg, p_Rect, p_Oval and
 * p_Text; each screen starts with p_CLS2D, which empties that queue, and p_OnRender scales the
 * queue from the virtual screen to the device and draws it. In play the player circles a ring and
 * shoots inward at blobs that spread over a 32 by 32 circular grid, while p_Save and p_Load keep
 * settings, badge bits and score tables as one pipe-separated string with a checksum per block.
 * Many methods reuse the same scratch fields, so one call can leave values another reads, as
 * p_MyNth does for p_GameOver.
 */
package com.RenveRex.DiscBlaster_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_J_Fullscreen;
	int m_FirstLoad_Jingle;
	/**
	 * Screen selector dispatched in p_OnUpdate: 1 menu, 2 score commit, 4 quit confirmation, 5
	 * start screen, 10 play, 11 game setup. Values above 9 count as in-game for p_OnSuspend and
	 * p_OnResume.
	 */
	int m_GameMode;
	/**
	 * Device size seen at the last render; p_OnRender compares it each frame to detect a resize.
	 */
	int m_J_WW;
	int m_J_WH;
	/**
	 * Started, updated and stopped only when bb_.g_HasMusic is 1, apart from the p_JM_Stop call in
	 * p_GameOver; p_LoadGame picks its tune from the game type.
	 */
	c_JMPlayer m_MusicPlayer;
	/**
	 * Tilt reading captured as the level by the calibrate button in p_OnUpdate; tilt is measured
	 * relative to it.
	 */
	float m_J_AX_Level;
	float m_J_AY_Level;
	/**
	 * Clear colour and alpha stored by p_CLS2D and painted over the whole device first thing in
	 * p_OnRender.
	 */
	float m_J_CLS_R;
	float m_J_CLS_G;
	float m_J_CLS_B;
	float m_J_CLS_A;
	/**
	 * Asset resolution factor picked from the device size: 1, 2 or 4. Images load at this multiple
	 * of their nominal size from files with no suffix, -hd or -hd2, and m_J_RetinaD (1, 0.5 or
	 * 0.25) scales them back when drawn, so a sprite covers the same virtual area at any factor.
	 */
	int m_J_Retina;
	float m_J_RetinaD;
	/**
	 * Image slots by fixed index, such as 1 for the blob sheet, 11 for its glow copy, 90 for the
	 * font and 91 to 99 for shared art. m_imgd keeps three ints per slot at 3*i: loaded width,
	 * loaded height and frame count, which p_Button and p_Text read to size hit boxes and glyph
	 * steps.
	 */
	c_Image[] m_img;
	int[] m_imgd;
	/**
	 * Slot p_Text draws glyphs from; set by p_LoadFont.
	 */
	int m_J_Font;
	/**
	 * Loader step: 0 means loading is done and p_OnUpdate runs the screens, while any positive
	 * value makes p_Loader load that step's asset and advance. p_Reload and a change of device
	 * size in p_OnRender set it back to 1.
	 */
	int m_J_Loader;
	/**
	 * Selected game type 1 to 3; it picks the score table at (type-1)*10, the number of seed blobs
	 * and the starting level.
	 */
	int m_GameType;
	/**
	 * Menu slide-in offset, starting at -32 and rising to 0 one step per frame in p_Menu; many
	 * menu positions add a multiple of it.
	 */
	int m_MenuIn;
	int m_ToSprites;
	/**
	 * 1 while the pause panel is up. m_PausedMove is 1 while the panel slides in and -1 while it
	 * slides out, and m_PausedIn is its y, moved 24 per frame; p_PauseMenu clears m_Paused once
	 * the panel has gone above -32.
	 */
	int m_Paused;
	int m_PausedMove;
	int m_PausedIn;
	int m_n;
	/**
	 * Badge notice slots: m_BadgeGet holds the badge shown and m_BadgeTick the animation frame in
	 * p_ShowBadges, 0 meaning idle. m_Badge holds 256 earned flags, saved 32 to a word.
	 */
	int[] m_BadgeGet;
	int[] m_BadgeTick;
	boolean[] m_Badge;
	/**
	 * Virtual buttons read by p_PlayKey at the index of its action code, with 16, 17 and 19
	 * feeding the back code 99. A value of 2 is a hold set by a press character and cleared by its
	 * release character; a value of 1 comes from the on-screen pad and is cleared by the loop in
	 * p_OnUpdate; slot 19 takes the back key hit.
	 */
	int[] m_but;
	/**
	 * Persisted settings, 25 ints. Index 5 is the sound mode (0 off, 1 effects and music, 2
	 * effects, 3 music, going by the option labels and the tests in p_PlaySFX and p_PlayTune), 10
	 * and 11 place the on-screen pad, 12 is its size in tenths and 14 the overscan in pixels.
	 */
	int[] m_Set;
	/**
	 * Score tables of ten per game type: top scores at 0, 10 and 20, kept in descending order by
	 * p_LoadMenu, and the last ten scores at 30, 40 and 50, newest first. The shown code uses only
	 * the first 60 entries.
	 */
	int[] m_High;
	int m_c;
	int m_v;
	int m_w;
	int m_b;
	int m_g;
	int m_h;
	/**
	 * Channel numbers for p_PlaySFX; p_OnCreate fills it with 0 to 32, so slot i plays on channel
	 * i.
	 */
	int[] m_chan;
	/**
	 * Time of the previous render and the instant and averaged render rate; the m_lmsu group below
	 * does the same for updates. Both averages appear in p_CreditBox and the debug readout.
	 */
	int m_lmsr;
	int m_fpsr;
	int m_fpsra;
	/**
	 * Virtual-to-device scale, recomputed every render. p_OnUpdate divides pointer positions by
	 * these, so input uses the scale of the last render.
	 */
	float m_scaleX;
	float m_scaleY;
	int m_r;
	/**
	 * 1 when the virtual screen is at least as wide as it is tall, 0 when taller; menus and bars
	 * choose their layout from it.
	 */
	int m_Orientation;
	/**
	 * Draw queue: m_sprtup is the next free index in m_sprt, which holds up to 2500 records of 15
	 * floats. Slot 0 is an image slot or a negative shape marker, 1 and 2 the position, 3
	 * rotation, 4 and 5 scale or size, 6 the frame, 7 alpha, 10 to 12 colour and 13 blend.
	 */
	int m_sprtup;
	float[] m_sprt;
	int m_a;
	/**
	 * Grows 0.1 per update; rotations, cog spin and the alarm flashing are driven from it.
	 */
	float m_SpinCycle;
	/**
	 * Toggled by a key in p_OnUpdate; hides the score, bars and pause button while the game runs.
	 */
	int m_ScreenshotMode;
	int m_J_MusicPlaying;
	int m_lmsu;
	int m_fpsu;
	int m_fpsua;
	/**
	 * Pointer in virtual units (m_mx, m_my) and its value from the previous update (m_mwx, m_mwy);
	 * the difference is the drag delta for the menu and badge list. m_md is the raw mouse button,
	 * m_mdAll is 1 if the mouse or any touch is down, and m_mdAll2 is the mouse hit count for this
	 * update.
	 */
	int m_mx;
	int m_mwx;
	int m_my;
	int m_mwy;
	int m_md;
	int m_mdAll;
	int m_mdAll2;
	/**
	 * Ten touch points refreshed every update: m_td is 1 while a finger is down, and m_tx and m_ty
	 * hold its virtual position, or -3717 when up, which lies outside any on-screen hit box.
	 */
	int[] m_td;
	int[] m_tx;
	int[] m_ty;
	/**
	 * Input latches. A screen that acts on a press sets m_mdis or m_kdis to 1, and p_OnUpdate
	 * clears m_mdis only once nothing is touching and m_kdis only once no action key is held, so
	 * one press gives one action. p_Menu sets m_mdis to 2 during a drag, which stops taps but lets
	 * the drag go on.
	 */
	int m_mdis;
	int m_mdel;
	int m_kdis;
	/**
	 * Overlay flags on the menu; while any is 1 the menu strip ignores input.
	 */
	int m_CreditsOn;
	int m_OptionsOn;
	int m_BadgesOn;
	/**
	 * Background colour: aims chosen per level and current channels eased toward them by 1/32 per
	 * frame.
	 */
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
	/**
	 * Current draw state copied into each queued record: scale, rotation (stored negated by
	 * p_SetRot), colour, alpha and blend. p_ResetDraw restores the defaults.
	 */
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
	/**
	 * Last channel index used by p_PlaySFX, cycling through 0 to 23.
	 */
	int m_LChan;
	/**
	 * Effects by number, filled by p_LoadSFX from zero-padded file names.
	 */
	c_Sound[] m_sfx;
	/**
	 * Badge list scroll: current view and the aim it eases toward.
	 */
	float m_BadgesScr;
	float m_BadgesAimScr;
	int m_t;
	int m_s;
	int m_l;
	int m_m;
	/**
	 * Highlighted menu entry: 0 is the exit entry shown only when bb_.g_isOuya is 1, 1 to 3 the
	 * game types and 4 the options cog.
	 */
	int m_MenuSelect;
	float m_CogSpin;
	/**
	 * Menu scroll physics: a drag sets m_MenuPush, which adds to m_MenuAccel, which moves
	 * m_MenuScrollAim, which m_MenuScroll chases.
	 */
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
	/**
	 * Entry chosen by a tap or key; while non-zero, p_Menu does not move the highlight to the
	 * nearest entry. It clears once the scroll is within 32 of its aim.
	 */
	int m_MenuFocus;
	int m_PrimaryController;
	int m_KeyPadMouse;
	int m_OptionsSelect;
	int m_u;
	/**
	 * Score of the running game; m_ShowScore below is the counting-up copy on screen.
	 */
	int m_Score;
	int m_wr;
	/**
	 * Camera offsets subtracted from particle positions, easing toward m_aimx and m_aimy.
	 */
	float m_scrx;
	float m_aimx;
	float m_scry;
	float m_aimy;
	/**
	 * Control mode from p_AnalogueControl: 1 when only keys are in use, so p_Game turns the player
	 * by m_ControlX, and 2 when a stick or touch is active, so p_Game turns toward the direction
	 * of (m_ControlX, m_ControlY). Both axes lie in -1..1.
	 */
	int m_ControlType;
	float m_ControlX;
	float m_ControlY;
	/**
	 * Player data: slot 1 is the angle on the ring in degrees clockwise from up, 11 the fire
	 * cooldown, 12 the cycling colour of powered shots, 13 the powered shots left and 14 a
	 * smoothed copy of 13 for the bar. p_LoadGame also fills records at 100, 200, 300 and 400.
	 */
	float[] m_plr;
	/**
	 * Anchor of the floating touch stick, -1 while no touch is down.
	 */
	int m_mcx;
	int m_mcy;
	/**
	 * Ramped key values that p_AnalogueControl builds up while direction keys are held and lets
	 * decay after release.
	 */
	float m_ControlY2;
	float m_ControlX2;
	/**
	 * Level timer: counts down from 90 while a level starts, sits at 0 during play, and falls
	 * below 0 once no counted blobs remain; p_Game acts at 50, -2, -20 and -50 and starts the next
	 * level below -90.
	 */
	int m_LevelIn;
	int m_MostStars;
	/**
	 * Star field in records of 10 floats, m_MostStars+1 in use: slot 0 is the frame, 1 and 2 the
	 * position, 3 the speed, 5 and 6 an angle and its change per frame, 7 the heading.
	 */
	float[] m_Star;
	/**
	 * Power-up pickup: m_Powerup counts 1 to 180 as it travels out from the centre and is 0 when
	 * there is none; m_PowerRot is its angle on the ring.
	 */
	int m_Powerup;
	int m_PowerRot;
	int m_PowerType;
	/**
	 * Three decorative cog records at 10, 20 and 30 drawn behind the grid by p_Game.
	 */
	float[] m_Cogs;
	int m_ID;
	float[] m_grid;
	int m_Level;
	int m_MostParticles;
	/**
	 * Particle records of 10 floats; m_MostParticles+1 of them are scanned.
	 */
	float[] m_Part;
	int m_f;
	/**
	 * Index 0 to 4 of the tune for the next level, also used to restart music from the options.
	 */
	int m_NextTune;
	/**
	 * Non-zero once the game has ended; play stops and p_GameOver runs.
	 */
	int m_EndofGame;
	/**
	 * Bullet records, 10 floats each; p_Shoot and p_Game use the first 51.
	 */
	float[] m_bul;
	int m_p;
	int m_ShowScore;
	/**
	 * Key cursor on the pause panel: -1 quit, 0 resume, 1 options.
	 */
	int m_PausedMenu;
	/**
	 * Game-over animation counter read by p_GameOver.
	 */
	int m_Ending;
	/**
	 * Credits fade counter from 0 to 30; the credits box draws while it is above 0.
	 */
	int m_CreditsIn;
	int m_credx;
	int m_credy;
	int m_q;
	int m_e;
	int m_z;
	/**
	 * Credits scroll: pixel offset within a 16-pixel row and the index of the first row shown.
	 */
	float m_credscrA;
	int m_credscrB;
	/**
	 * Options slide counter from 0 to 30; m_Okdis and m_Omdis are the options panel's own latches.
	 */
	int m_OptionsIn;
	int m_Okdis;
	int m_Omdis;
	/**
	 * On-screen pad centre and scale, derived each update from settings 10 to 12.
	 */
	int m_DPadX;
	int m_DPadY;
	float m_DPadZ;
	/**
	 * Tilt relative to the calibrated level, and eased copies of it.
	 */
	float m_J_AX;
	float m_J_AY;
	float m_J_AXU;
	float m_J_AYU;
	
	/**
	 * Allocates every buffer once at a fixed size; the writers keep inside them: the queue stops
	 * at index 37485, the grid at 32 cells a side, and stars and particles at counts below 500.
	 */
	c_MyApp()
	{
		super();
		this.m_J_Fullscreen = 0;
		this.m_FirstLoad_Jingle = 0;
		this.m_GameMode = 0;
		this.m_J_WW = 0;
		this.m_J_WH = 0;
		// The player is built and set up in one expression with m_JMPlayer_new, the same pattern
		// m_MyApp_new offers for this class.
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
		// 37500 floats hold 2500 queued records of 15.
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
		// 101 stars of 10 floats at first; 5100 floats leave room for the 499 that p_ResetStars
		// accepts.
		this.m_MostStars = 100;
		this.m_Star = new float[5100];
		this.m_Powerup = 0;
		this.m_PowerRot = 0;
		this.m_PowerType = 0;
		this.m_Cogs = new float[50];
		this.m_ID = 0;
		// 25000 floats are 2500 cells of 10 on a 50-cell stride, of which the game uses the 32 by
		// 32 corner.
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
	
	/**
	 * Runs the base class's m_App_new and returns this, so construction and framework setup chain
	 * in one expression.
	 */
	public final c_MyApp m_MyApp_new()
	{
		super.m_App_new();
		return this;
	}
	
	/**
	 * Loads image slot t_fi at the current factor. The name gets -hd at factor 2 or -hd2 at factor
	 * 4, then .png, and the cell size is multiplied by the factor, so p_LoadImg(99, "menu", 256,
	 * 256, 4, 1) at factor 2 reads menu-hd.png as four 512 by 512 frames. The scaled size and
	 * frame count go to m_imgd for hit tests.
	 */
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
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*t_width,m_J_Retina*t_height,t_frames,t_flags);
		m_imgd[t_fi*3]=m_J_Retina*t_width;
		m_imgd[t_fi*3+1]=m_J_Retina*t_height;
		m_imgd[t_fi*3+2]=t_frames;
		return 0;
	}
	/**
	 * Loads the font sheet as 128 frames of 16 by 16 times the factor, frame n being character
	 * code n+32, and makes it the font p_Text uses. m_imgd stores t_fw and t_fh unscaled, so glyph
	 * advance and line height come from these arguments (7 and 10 in p_Reload) and not from the
	 * cell size.
	 */
	public final int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh)
	{
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*16,m_J_Retina*16,128,1);
		m_imgd[t_fi*3]=t_fw;
		m_imgd[t_fi*3+1]=t_fh;
		m_imgd[t_fi*3+2]=128;
		m_J_Font=t_fi;
		return 0;
	}
	/**
	 * Resets the clear colour to opaque black, picks the resolution factor and loads the logo and
	 * font the loader screen needs, then sets m_J_Loader to 1 so p_Loader loads the rest one step
	 * per update.
	 */
	public final int p_Reload()
	{
		m_J_CLS_R=0.0f;
		m_J_CLS_G=0.0f;
		m_J_CLS_B=0.0f;
		m_J_CLS_A=1.0f;
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		// Either side above 630 gives factor 2 and above 1230 gives 4, the second test overriding
		// the first: 1280 by 720 gets 4 and 0.25, 1024 by 768 gets 2 and 0.5, and 480 by 320 keeps
		// 1.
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
	/**
	 * Restores settings, badges and score tables from the string p_Save writes, reading fields in
	 * the same order with m_c as the position. Each block is read only when enough fields remain,
	 * and a block whose checksum fails is reset on its own, so one bad block leaves the others
	 * loaded.
	 */
	public final int p_Load()
	{
		String t_out=bb_app.g_LoadState();
		int t_sum=0;
		String[] t_bits=bb_std_lang.split(t_out,"|");
		m_c=0;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		// More than 24 fields means the 25 settings are there; the next field is their checksum,
		// the sum of each value times its index. Settings all 0 except index 5 at 1 give a
		// checksum of 5.
		if(bb_std_lang.length(t_bits)>24){
			m_n=0;
			while(m_n<=24){
				m_Set[m_n]=Integer.parseInt(t_bits[m_n].trim());
				t_sum+=m_Set[m_n]*m_n;
				m_n=m_n+1;
			}
			m_c+=25;
			m_v=Integer.parseInt(t_bits[m_c].trim());
			m_c+=1;
			if(t_sum==m_v){
				bb_std_lang.print("Settings Loaded");
			}
			// A mismatch zeroes every setting and turns sound back to mode 1, the same defaults
			// p_OnCreate sets.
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
		// Raises pad settings to usable values whether or not they were loaded: position at least
		// 64 from the edges, and size 10 if below 8. p_OnUpdate clamps them again when drawing the
		// pad.
		if(m_Set[10]<64){
			m_Set[10]=64;;
		}
		if(m_Set[11]<64){
			m_Set[11]=64;;
		}
		if(m_Set[12]<8){
			m_Set[12]=10;;
		}
		// Overscan: where bb_.g_isOuya is 1 the setting, 64 if unset, becomes bb_.g_overscan;
		// elsewhere it is forced to 1 and the overscan to 0.
		if(m_Set[14]<1){
			m_Set[14]=64;;
		}
		if(bb_.g_isOuya==1){
			bb_.g_overscan=(float)(m_Set[14]);
		}
		if(bb_.g_isOuya==0){
			m_Set[14]=1;
			bb_.g_overscan=0.0f;
		}
		// Badges: eight words of 32 flags follow, bit b of word w being badge w*32+b, and their
		// checksum is the plain sum of the words. A second word of 5 has bits 0 and 2 set, which
		// are badges 32 and 34.
		if(bb_std_lang.length(t_bits)>m_c+8){
			t_sum=0;
			m_w=0;
			while(m_w<=7){
				m_v=Integer.parseInt(t_bits[m_c+m_w].trim());
				m_b=0;
				while(m_b<=31){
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
		// Three score tables, each ten pairs of top score then recent score followed by a
		// checksum. The top score at rank h counts h+4 times and the recent one g+h+3 times, so in
		// table 0 a first pair of 500 and 200 adds 500*4 + 200*3 = 2600.
		m_g=0;
		while(m_g<=2){
			if(bb_std_lang.length(t_bits)>m_c+20){
				t_sum=0;
				m_h=0;
				while(m_h<=9){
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
				// A mismatch clears the 20 entries of that table only.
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
	
	/**
	 * One-time setup: 60 updates per second, the music player when bb_.g_HasMusic is 1, the first
	 * assets through p_Reload, menu and pause starting positions, and cleared badges, buttons and
	 * settings. p_Load runs after the defaults, so saved values replace them and a missing or
	 * invalid block keeps its defaults.
	 */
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
		m_Set[5]=1;
		m_n=0;
		while(m_n<=30){
			m_High[m_n]=0;
			m_n=m_n+1;
		}
		p_Load();
		m_n=0;
		while(m_n<=32){
			m_chan[m_n]=m_n;
			m_n=m_n+1;
		}
		return 0;
	}
	
	/**
	 * Draws the frame queued during the last update: measures the render rate, paints the clear
	 * colour, works out the virtual screen size and scale, and then draws each queued record in
	 * order, mapping virtual units to device pixels.
	 */
	@Override
	public final int p_OnRender()
	{
		if(bb_.g_HasMusic==1){
			m_MusicPlayer.p_JM_Alive_R();
		}
		// Instant rate is 1000 over the milliseconds since the last render, skipped when no time
		// passed; the average keeps nine tenths of the old one in integer maths, so from 60 a 16
		// ms frame gives 1000/16 = 62 and an average of (540+62)/10 = 60.
		if(bb_app.g_Millisecs()-m_lmsr>0){
			m_fpsr=1000/(bb_app.g_Millisecs()-m_lmsr);
		}
		m_fpsra=(m_fpsra*9+m_fpsr)/10;
		m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
		bb_graphics.g_SetAlpha(m_J_CLS_A);
		// Fills one pixel past every edge so rounding leaves no unpainted border.
		bb_graphics.g_DrawRect(-1.0f,-1.0f,(float)(bb_app.g_DeviceWidth()+2),(float)(bb_app.g_DeviceHeight()+2));
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		// A change in device size sets m_J_Loader to 1, so p_OnUpdate runs p_Loader again and
		// reloads every asset at the factor for the new size.
		if(m_J_WW!=bb_app.g_DeviceWidth() || m_J_WH!=bb_app.g_DeviceHeight()){
			m_J_Loader=1;
			m_J_WW=bb_app.g_DeviceWidth();
			m_J_WH=bb_app.g_DeviceHeight();
		}
		if(m_J_WW==1920){
			if(m_J_WH!=1080){
			}
		}
		// Scale from the design size g_rawscrw by g_rawscrh to the device less overscan on both
		// sides. If those were 640 by 480 on a 1280 by 720 device without overscan, scaleX 2 beats
		// scaleY 1.5, both become 2, and the virtual screen is 640 by 360.
		m_scaleX=((float)(bb_app.g_DeviceWidth())-bb_.g_overscan*2.0f)/(float)(bb_.g_rawscrw);
		m_scaleY=((float)(bb_app.g_DeviceHeight())-bb_.g_overscan*2.0f)/(float)(bb_.g_rawscrh);
		float t_rscaleX=(float)(bb_app.g_DeviceWidth())/(float)(bb_.g_rawscrw);
		float t_rscaleY=(float)(bb_app.g_DeviceHeight())/(float)(bb_.g_rawscrh);
		m_r=1;
		// This first test only stands when the two scales are equal, and then leaves 1; the next
		// two tests pick whichever axis scales more.
		if(bb_math.g_Abs2(m_scaleY-1.0f)<bb_math.g_Abs2(m_scaleX-1.0f)){
			m_r=2;
		}
		if(m_scaleX>m_scaleY){
			m_r=1;
		}
		if(m_scaleY>m_scaleX){
			m_r=2;
		}
		// The virtual size is the device size over the unreduced scale of the winning axis, so it
		// keeps the design size on that axis and grows on the other.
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
		// Horizontal overscan is added as it is and vertical overscan is scaled by the
		// height-to-width ratio; p_OnUpdate subtracts the same amounts from pointer positions.
		float t_o2=bb_.g_overscan*((float)(bb_app.g_DeviceHeight())/(float)(bb_app.g_DeviceWidth()));
		if(m_sprtup>0){
			// Each queued sprite takes 15 floats; negative markers select rect, ellipse or line.
			m_n=0;
			while(m_n<=m_sprtup-15){
				bb_graphics.g_SetAlpha(m_sprt[m_n+7]);
				bb_graphics.g_SetColor(m_sprt[m_n+10],m_sprt[m_n+11],m_sprt[m_n+12]);
				if(m_sprt[m_n]==-3717.0f){
					bb_graphics.g_DrawRect(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_o2,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
				}else{
					if(m_sprt[m_n]==-3716.0f){
						bb_graphics.g_DrawEllipse(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_o2,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
					}else{
						if(m_sprt[m_n]==-3715.0f){
							bb_graphics.g_DrawLine(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_o2,m_sprt[m_n+4]*m_scaleX+bb_.g_overscan,m_sprt[m_n+5]*m_scaleY+t_o2);
						}else{
							// Non-negative markers are image slots, and a slot still null, as
							// during loading, is skipped. Scale is multiplied by m_J_RetinaD so
							// high-resolution art comes out at its nominal size; rotation and
							// frame pass straight through.
							if(m_sprt[m_n]>-1.0f){
								if(m_img[(int)(m_sprt[m_n])]!=null){
									bb_graphics.g_DrawImage2(m_img[(int)(m_sprt[m_n])],m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_o2,m_sprt[m_n+3],m_sprt[m_n+4]*m_scaleX*m_J_RetinaD,m_sprt[m_n+5]*m_scaleY*m_J_RetinaD,(int)(m_sprt[m_n+6]));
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
	/**
	 * Switches the character-based controller mode: 1 enables keyboard input, sets
	 * bb_.g_iCadeControls and empties pending characters; 0 disables it and clears virtual buttons
	 * 0 to 18 so no hold outlives the mode.
	 */
	public final int p_iCade(int t_fn)
	{
		if(t_fn==1){
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls=1;
			// Reads g_GetChar until it returns 0, discarding characters already buffered so the
			// decoder in p_OnUpdate starts with none queued.
			for(;;){
				m_a=bb_input.g_GetChar();
				if(m_a==0){
					break;
				}
			}
		}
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
	
	
	/**
	 * Writes every persistent value as one pipe-separated string in exactly the order p_Load
	 * reads: 25 settings and their checksum, 8 badge words and their sum, then for each of three
	 * game types ten top-and-recent pairs and a checksum, 98 fields each followed by a pipe.
	 */
	public final int p_Save(){
		String t_out = "";
		int t_sum = 0;
		for(m_n=0;m_n<=24;m_n=m_n+1){
			t_out+=String.valueOf(m_Set[m_n]) + "|";
			t_sum+=m_Set[m_n]*m_n;
		}
		t_out+=String.valueOf(t_sum) + "|";
		//Badges, packed 32 per word
		t_sum=0;
		for(m_w=0;m_w<=7;m_w=m_w+1){
			m_v=0
;			for(m_b=0;m_b<=31;m_b=m_b+1){
				// With bit 31 set the word goes negative, and p_Load's shift and mask read every
				// bit back the same way.
				m_v+=((m_Badge[m_w*32+m_b] ? 1 : 0))<<m_b;
			}
			t_out+=String.valueOf(m_v) + "|";
			t_sum+=m_v;
		}
		t_out+=String.valueOf(t_sum) + "|";
		//High Scores
		t_sum=0;
		for(m_g=0;m_g<=2;m_g=m_g+1){
			for(m_h=0;m_h<=9;m_h=m_h+1){
				t_out+=String.valueOf(m_High[m_g*10+m_h]) + "|";
				// Same weights as p_Load: top score at rank h times h+4, recent score times g+h+3.
				t_sum+=m_High[m_g*10+m_h]*(m_h+4);
				t_out+=String.valueOf(m_High[m_g*10+m_h+30]) + "|";
				t_sum+=m_High[m_g*10+m_h+30]*(m_g+m_h+3);
			}	
			t_out+=String.valueOf(t_sum) + "|";	
			t_sum=0;
		}

		if(bb_.g_DebugMode==1)bb_std_lang.print(t_out);
		bb_app.g_SaveState(t_out);
		return 0;
	}
	/**
	 * Called when the app loses focus: releases character input, puts a running game (mode above
	 * 9) into the paused state with the panel already at mid-screen, drops the update rate to 5
	 * and saves.
	 */
	@Override
	public final int p_OnSuspend(){
		p_iCade(0);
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
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}
	/**
	 * On return a running game stays paused with its panel shown, the update rate goes back to 60,
	 * and character mode is switched off.
	 */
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
	/**
	 * Returns the axis of the given controller's stick, or 0 for index -1, the keyboard-only
	 * source of p_PlayKey; p_StickX below does the same for X.
	 */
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
	 * Returns 1 if action t_fn is held on the given source, else 0. Codes 0 and 8 drive Y negative
	 * and positive in p_AnalogueControl, 3 and 5 drive X, 10 to 15 are buttons and 98 and 99 back
	 * keys; other codes reach the final return 0. An index of 0 or more adds that joypad's buttons
	 * and, with t_fAllowStick at 1, its stick past 0.4; -1 checks only keys and virtual buttons,
	 * and character mode accepts fewer keys.
	 */
	public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
		if(t_fController>-1){
			if(bb_.g_iCadeControls==0){
				if(t_fn==0){
					// && binds tighter than ||, so the stick counts only when t_fAllowStick is 1
					// while every other source counts regardless.
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || p_StickY(0,t_fController)<-.4f && t_fAllowStick==1 || m_but[0]!=0) return 1;
					return 0;
				}else if(t_fn==3){
					if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || p_StickX(0,t_fController)<-.4f && t_fAllowStick==1 || m_but[3]!=0) return 1;
					return 0;
				}else if(t_fn==5){
					if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || p_StickX(0,t_fController)>.4f && t_fAllowStick==1 || m_but[5]!=0) return 1;
					return 0;
				}else if(t_fn==8){
					if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || p_StickY(0,t_fController)>.4f && t_fAllowStick==1 || m_but[8]!=0) return 1;
					return 0;
				}else if(t_fn==10){
					if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0) return 1;
					return 0;
				}else if(t_fn==11){
					if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0) return 1;
					return 0;
				}else if(t_fn==12){
					if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0) return 1;
					return 0;
				}else if(t_fn==13){
					if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0) return 1;
					return 0;
				}else if(t_fn==14){
					if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0) return 1;
					return 0;
				}else if(t_fn==15){
					if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0) return 1;
					return 0;
				}else if(t_fn==98){
					if(bb_.g_isOuya==0){
						if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0) return 1;
						return 0;
					}else if(bb_.g_isOuya==1){
						if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6,t_fController)!=0) return 1;
						return 0;
					}
				}else if(t_fn==99){
					if(bb_.g_isOuya==0){
						if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0) return 1;
						return 0;
					}else if(bb_.g_isOuya==1){
						if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0) return 1;
						return 0;
					}
				}
			}
			if(bb_.g_iCadeControls==1){
				if(t_fn==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || m_but[0]!=0) return 1;
					return 0;
				}else if(t_fn==3){
					if(bb_input.g_KeyDown(37)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || m_but[3]!=0) return 1;
					return 0;
				}else if(t_fn==5){
					if(bb_input.g_KeyDown(39)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || m_but[5]!=0) return 1;
					return 0;
				}else if(t_fn==8){
					if(bb_input.g_KeyDown(40)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || m_but[8]!=0) return 1;
					return 0;
				}else if(t_fn==10){
					if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0)return 1;
					return 0;
				}else if(t_fn==11){
					if(bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0) return 1;
					return 0;
				}else if(t_fn==12){
					if(bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0) return 1;
					return 0;
				}else if(t_fn==13){
					if(bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0) return 1;
					return 0;
				}else if(t_fn==14){
					if(bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0) return 1;
					return 0;
				}else if(t_fn==15){
					if(bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0) return 1;
					return 0;
				}else if(t_fn==99){
					if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0) return 1;
					return 0;
				}
			}
		}
		// Keyboard-only source: the same actions without joypad buttons or sticks. In character
		// mode each branch either returns 1 or falls through to the final return 0.
		if(t_fController==-1){
			if(bb_.g_iCadeControls==0){
				if(t_fn==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || m_but[0]!=0) return 1;
					return 0;
				}else if(t_fn==3){
					if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || m_but[3]!=0) return 1;
					return 0;
				}else if(t_fn==5){
					if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || m_but[5]!=0) return 1;
					return 0;
				}else if(t_fn==8){
					if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || m_but[8]!=0) return 1;
					return 0;
				}else if(t_fn==10){
					if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0) return 1;
					return 0;
				}else if(t_fn==11){
					if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || m_but[11]!=0) return 1;
					return 0;
				}else if(t_fn==12){
					if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || m_but[12]!=0) return 1;
					return 0;
				}else if(t_fn==13){
					if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || m_but[13]!=0) return 1;
					return 0;
				}else if(t_fn==14){
					if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || m_but[14]!=0) return 1;
					return 0;
				}else if(t_fn==15){
					if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || m_but[15]!=0) return 1;
					return 0;
				}else if(t_fn==99){
					if(bb_.g_isOuya==0){
						if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0) return 1;
						return 0;
					}else if(bb_.g_isOuya==1){
						return m_but[19];
					}
				}
			}
			else if(bb_.g_iCadeControls==1){
				if(t_fn==0){
					if(bb_input.g_KeyDown(38)!=0 || m_but[0]!=0) return 1;
				}else if(t_fn==3){
					if(bb_input.g_KeyDown(37)!=0 || m_but[3]!=0) return 1;
				}else if(t_fn==5){
					if(bb_input.g_KeyDown(39)!=0 || m_but[5]!=0) return 1;
				}else if(t_fn==8){
					if(bb_input.g_KeyDown(40)!=0 || m_but[8]!=0) return 1;
				}else if(t_fn==10){
					if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0) return 1;
				}else if(t_fn==11){
					if(bb_input.g_KeyDown(17)!=0 || m_but[11]!=0) return 1;
				}else if(t_fn==12){
					if(bb_input.g_KeyDown(16)!=0 || m_but[12]!=0) return 1;
				}else if(t_fn==13){
					return m_but[13];
				}else if(t_fn==14){
					return m_but[14];
				}else if(t_fn==15){
					return m_but[15];
				}else if(t_fn==99){
					if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0) return 1;
				}
			}

		}
		return 0;
	}
	/**
	 * Sums p_PlayKey over controllers 0 to 3, so callers test for non-zero. Each of those calls
	 * also checks the keyboard and virtual buttons, so a key alone returns 4 and one joypad button
	 * returns 1; index -1 is not part of the sum.
	 */
	public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
		int t_fout=0;
		for(int t_fstick=0;t_fstick<=3;t_fstick=t_fstick+1){
			t_fout+=p_PlayKey(t_fn,t_fAllowStick,t_fstick);
		}
		return t_fout;
	}
	/**
	 * Restores the state each group of draws starts from: unit scale, no rotation, white, opaque,
	 * blend 1. Screens call it between groups because p_DrawImg copies whatever state is current.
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
	 * Starts a frame's drawing: the clip covers the virtual screen, the clear colour is stored for
	 * p_OnRender, draw state resets and the queue empties, so anything queued earlier in the same
	 * update is lost. Overlays that draw over another screen, such as p_PauseMenu and p_OptionBox,
	 * do not call it.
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
	 * One argument scales both axes: p_SetSize(2, -3717) gives 2 by 2, while p_SetSize(2, 1) gives
	 * 2 by 1.
	 */
	public final int p_SetSize(float t_fx,float t_fy){
		m_J_Scale_X = t_fx;
		m_J_Scale_Y = t_fx;
		if(t_fy>-3717.0f){
			m_J_Scale_Y = t_fy;
		}
		return 0;
	}
	/**
	 * Stores the angle negated; queued records carry that stored value to p_OnRender, and p_Text
	 * negates it back for its layout maths.
	 */
	public final int p_SetRot(float t_fr){
		m_J_Rot = -t_fr;
		return 0;
	}
	/**
	 * Queues image t_fi at (t_fx, t_fy) in virtual units with frame t_ff and a copy of the current
	 * draw state. Once 2500 records are queued further calls are dropped without notice, as the
	 * last full record starts at index 37485.
	 */
	public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
		// each queued sprite takes 15 floats
		if(m_sprtup<=37485){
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
	
	public final int p_SetCol(float t_r,float t_g,float t_b,float t_a){
		m_J_R=t_r;
		m_J_G=t_g;
		m_J_B=t_b;
		// -3717 leaves the current alpha unchanged
		if(t_a>-3717.0f){
			m_J_A=t_a;
		}
		return 0;
	}
	/**
	 * Same 15-float layout as p_DrawImg, with slots 4 and 5 holding width and height in virtual
	 * units where an image holds its scale.
	 */
	public final int p_Rect(float t_x,float t_y,float t_width,float t_height){
		if(m_sprtup<=37485){
			// -3717 in the first slot marks a rectangle entry in the sprite queue
			m_sprt[m_sprtup]=-3717.0f;
			m_sprt[m_sprtup+1]=t_x;
			m_sprt[m_sprtup+2]=t_y;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=t_width;
			m_sprt[m_sprtup+5]=t_height;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=m_J_Blend;
			m_sprtup+=15;
		}
		return 0;
	}
	/**
	 * Queues the image and returns 1 when any touch lies inside its box while the pointer is down.
	 * The box is centred on (t_x, t_y) with half-sizes from m_imgd times m_J_RetinaD and the
	 * current scale: the 64-pixel button sheet at factor 2 is 128 wide, times 0.5 and scale 1.75
	 * gives 112, so touches within 56 of the centre count.
	 */
	public final int p_Button(int t_index,float t_x,float t_y,int t_frame){
		p_DrawImg(t_index,t_x,t_y,(float)(t_frame));
		m_o=0;
		for(int t_i=0;t_i<=9;t_i=t_i+1){
			if(m_tx[t_i]>t_x-(float)(m_imgd[t_index*3])*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[t_i]<(float)(m_imgd[t_index*3])*m_J_RetinaD*m_J_Scale_X*0.5f+t_x && m_ty[t_i]>t_y-(float)(m_imgd[t_index*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[t_i]<(float)(m_imgd[t_index*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f+t_y && m_mdAll>0){
				m_o=1;
			}
		}
		return m_o;
	}
	/**
	 * Plays effect t_soundID when sound mode is 1 or 2. Channels rotate through 24 slots (the
	 * first call takes 1), and the chosen channel is stopped before playing, so a 25th effect cuts
	 * off the sound of the call 24 before it.
	 */
	public final int p_PlaySFX(int t_soundID,float t_pitch,float t_volume,float t_pan){
		if(m_Set[5]==1 || m_Set[5]==2){
			m_LChan=(m_LChan+1) % 24;
			if(m_LChan<0){
				m_LChan=0;
			}
			if(m_LChan>31){
				m_LChan=0;
			}
			bb_audio.g_StopChannel(m_chan[m_LChan]);
			bb_audio.g_PlaySound(m_sfx[t_soundID],m_chan[m_LChan],0);
			bb_audio.g_SetChannelRate(m_chan[m_LChan],t_pitch);
			bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_volume);
			bb_audio.g_SetChannelPan(m_chan[m_LChan],t_pan);
		}
		return 0;
	}
	/**
	 * Queues t_t glyph by glyph from the font slot along the current rotation. t_c aligns by a
	 * fraction of the measured width (0 starts at t_x, 1 centres on it, 2 ends at it), and t_k
	 * shifts by (t_k-1)/2 line heights, so 1 keeps t_y and 0 moves half a line down at no
	 * rotation.
	 */
	public final int p_Text(float t_x,float t_y,String t_t,float t_c,float t_k){
		int t_ii=0;
		String t_text=" "+t_t;
		int t_width=0;
		int t_lines=0;
		// measure the text width with per-glyph width adjustments
		for(int t_i=0;t_i<=t_text.length()-2;t_i=t_i+1){
			t_ii=(int)(t_text.charAt(t_i))-32;
			float t_addWidth=0.0f;
			if(t_ii==(int)('M') || t_ii==(int)('W')){
				t_addWidth=2.0f;
			}
			if(t_ii==(int)('-') || t_ii==(int)('7')){
				t_addWidth=1.0f;
			}
			if(t_ii==(int)('F') || t_ii==(int)('I') || t_ii==(int)('L')){
				t_addWidth=-3.0f;
			}
			if(t_ii==(int)('S') || t_ii==(int)('J') || t_ii==(int)('K') || t_ii==(int)('R') || t_ii==(int)('T') || t_ii==(int)('N') || t_ii==(int)('Z')){
				t_addWidth=-1.0f;
			}
			t_width=(int)(t_width+((float)(m_imgd[m_J_Font*3])+t_addWidth)*m_J_Scale_X);
		}
		// Moves the start back along the text direction: at no rotation sin(-90°) is -1 and cos is
		// 0, so the origin shifts left by t_width*t_c/2, which is 35 for a 70-wide string centred
		// with t_c 1.
		float t_originX=t_x+(float)Math.sin((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)(t_width)*(t_c/2.0f);
		float t_originY=t_y-(float)Math.cos((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)(t_width)*(t_c/2.0f);
		t_originX+=(float)Math.sin(-m_J_Rot*bb_std_lang.D2R)*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*((t_k-1.0f)/2.0f);
		t_originY-=(float)Math.cos(-m_J_Rot*bb_std_lang.D2R)*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*((t_k-1.0f)/2.0f);
		float t_xx=t_originX;
		float t_yy=t_originY;
		for(int t_i2=0;t_i2<=t_text.length()-1;t_i2=t_i2+1){
			t_ii=(int)(t_text.charAt(t_i2))-32;
			float t_addWidth2=0.0f;
			if(t_ii==(int)('M') || t_ii==(int)('W')){
				t_addWidth2=2.0f;
			}
			if(t_ii==(int)('-') || t_ii==(int)('7')){
				t_addWidth2=1.0f;
			}
			if(t_ii==(int)('F') || t_ii==(int)('I') || t_ii==(int)('L')){
				t_addWidth2=-3.0f;
			}
			if(t_ii==(int)('S') || t_ii==(int)('J') || t_ii==(int)('K') || t_ii==(int)('R') || t_ii==(int)('T') || t_ii==(int)('N') || t_ii==(int)('Z')){
				t_addWidth2=-1.0f;
			}
			// a literal "\n" starts a new line
			if(t_text.charAt(t_i2)==(int)('\\') && t_i2<t_text.length()-1 && t_text.charAt(t_i2+1)==(int)('n')){
				// Skips the n and marks the step as a break, which draws and advances nothing,
				// then restarts from the origin moved one line height down per break; at no
				// rotation sin(180°) is 0 and -cos(180°) is 1, so x resets and y grows.
				t_i2=t_i2+1;
				t_ii=-32;
				t_lines=t_lines+1;
				t_xx=t_originX+(float)Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3+1]+t_addWidth2)*m_J_Scale_Y*(float)(t_lines));
				t_yy=t_originY-(float)Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3+1]+t_addWidth2)*m_J_Scale_Y*(float)(t_lines));
			}
			// Frames 1 to 127 are glyphs; the leading space and anything out of range are not
			// drawn, though the space still advances.
			if(t_ii>0 && t_ii<128){
				p_DrawImg(m_J_Font,t_xx,t_yy,(float)(t_ii));
			}
			if(t_ii>-32){
				t_xx+=(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3]+t_addWidth2)*m_J_Scale_X);
				t_yy-=(float)Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3]+t_addWidth2)*m_J_Scale_X);
			}
		}
		return 0;
	}
	/**
	 * Pads t_numb on the left with t_content to t_leng characters: it joins t_leng+1 copies,
	 * appends the number and keeps the last t_leng characters, so p_rstr(42, 8, "0") gives
	 * 00000042.
	 */
	public final String p_rstr(int t_numb,int t_leng,String t_content){
		String t_temp=t_content;
		m_n=1;
		while(m_n<=t_leng){
			t_temp=t_temp+t_content;
			m_n=m_n+1;
		}
		t_temp=t_temp+String.valueOf(t_numb);
		t_temp=bb_std_lang.slice(t_temp,-t_leng);
		return t_temp;
	}
	


    /**
     * Main menu frame: eases the background, slides the art in, lists the top and last scores for
     * the highlighted game type, lays out the entries along a scrolling strip, and turns taps,
     * drags and keys into a highlight, a game start (mode 11) or the options panel. The strip
     * ignores input while credits, badges or options are open.
     */
    public final int p_Menu(){
        this.m_braim=.0f;
        this.m_bgaim=.0f;
        this.m_bbaim=80.0f;
        // Each channel moves 1/32 of the way to its aim per frame, so blue going from 0 to 80
        // passes 40 after about 22 frames.
        this.m_br+=(this.m_braim-this.m_br)/32.0f;
        this.m_bg+=(this.m_bgaim-this.m_bg)/32.0f;
        this.m_bb+=(this.m_bbaim-this.m_bb)/32.0f;
        p_CLS2D(this.m_br,this.m_bg,this.m_bb,1.0f);
        // (int) truncates toward zero, so -32 + 0.25 becomes -31: the offset rises one per frame
        // and reaches 0 after 32 frames.
        if(this.m_MenuIn<0){
            this.m_MenuIn=(int)(((float)(this.m_MenuIn)+0.25f));
        }
        // First entry of the strip: 1 normally, 0 when bb_.g_isOuya is 1 so the exit entry is
        // included.
        int t_MenuExit=1;
        if(bb_.g_isOuya==1){
            t_MenuExit=0;
        }
        this.m_BarWide=140.0f;
        // With bb_.g_isOuya at 0 the back key calls bb_std_lang.error with an empty message; at 1
        // it opens the quit confirmation in mode 4 instead.
        if(this.m_kdis==0 && this.m_mdis==0 && p_PlayKeyAll(99,1)!=0 && bb_.g_isOuya==0){
            bb_std_lang.error("");
        }
        if(this.m_kdis==0 && this.m_mdis==0 && (p_PlayKeyAll(98,1)!=0 || bb_input.g_KeyDown(27)!=0) && bb_.g_isOuya==1){
            this.m_GameMode=4;
            this.m_kdis=1;
            this.m_mdis=1;
        }
        // Three copies of the menu art at different sizes, alphas and spin rates, each pushed
        // off-screen in its own direction by m_MenuIn during the slide-in.
        p_ResetDraw();
        p_Alpha(0.3f);
        p_SetSize(3.0f,-3717.0f);
        p_SetRot(this.m_SpinCycle*2.0f);
        p_DrawImg(99,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f+((float)(this.m_MenuIn)*16.0f),3.0f);
        p_SetSize(2.0f,-3717.0f);
        p_Alpha(0.4f);
        p_SetRot(-(this.m_SpinCycle*3.0f));
        p_DrawImg(99,bb_.g_jscrw*0.4f+((float)(this.m_MenuIn)*20.0f),bb_.g_jscrh*0.4f,2.0f);
        p_SetSize(2.0f,-3717.0f);
        p_Alpha(0.5f);
        p_SetRot(this.m_SpinCycle*2.5f);
        p_DrawImg(99,bb_.g_jscrw*0.6f,bb_.g_jscrh*0.6f-((float)(this.m_MenuIn)*24.0f),1.0f);
        p_SetRot(0.0f);
        p_Alpha(1.0f);
        p_SetSize(1.0f,-3717.0f);
        p_DrawImg(98,bb_.g_jscrw*0.4f,bb_.g_jscrh*0.2f+((float)(this.m_MenuIn)*12.0f),0.0f);
        p_SetCol(0.0f,0.0f,0.0f,0.4f);
        p_Rect(bb_.g_jscrw-this.m_BarWide-((float)(this.m_MenuIn)*4.0f),0.0f,this.m_BarWide,bb_.g_jscrh);
        p_ResetDraw();
        p_SetCol(255.0f,255.0f,255.0f,0.75f);
        p_SetSize(1.0f,-3717.0f);
        p_SetCol(255.0f,200.0f,100.0f,1.0f);
        p_SetSize(1.5f,-3717.0f);
        // Start of the top-score table for the highlighted type: type 2 gives 10, and 30 is added
        // below for its recent scores.
        this.m_g=(this.m_GameType-1)*10;
        if(this.m_GameType>0){
            // Rows that fit the lower half: free height over line height, clamped to 1..10. On a
            // 360-high screen with the 10-pixel font at scale 1.5 that is 90 / 15 = 6, so the
            // panel reads Top 6.
            this.m_t=(int)((float)(this.m_imgd[this.m_J_Font*3+1])*this.m_J_Scale_Y);
            this.m_s=(int)(bb_.g_jscrh-90.0f-bb_.g_jscrh/2.0f);
            this.m_l=(int)(Math.floor((float)(this.m_s/this.m_t)));
            if(this.m_l<1){
                this.m_l=1;
            }
            if(this.m_l>10){
                this.m_l=10;
            }
            String t_ftxto="Top "+String.valueOf(this.m_l);
            if(this.m_l==1){
                t_ftxto="Highscore";
            }
            this.m_m=0;
            while(this.m_m<=this.m_l-1){
                // Each row is a backslash-n, which p_Text treats as a break, and the score padded
                // with spaces to 11 characters so the digits line up on the right.
                t_ftxto=t_ftxto+"\\n"+p_rstr(this.m_High[this.m_g+this.m_m],11," ");
                this.m_m+=1;
            }
            // Hidden while an overlay is open or the options cog is highlighted.
            if(this.m_CreditsOn==0 && this.m_BadgesOn==0 && this.m_OptionsOn==0 && this.m_MenuSelect<4){
                p_Text(20.0f+(bb_.g_jscrw-this.m_BarWide-((float)(this.m_MenuIn)*4.0f)),60.0f,t_ftxto,0.0f,0.0f);
            }
            p_SetCol(200.0f,255.0f,100.0f,1.0f);
            p_SetSize(1.5f,-3717.0f);
            this.m_g=this.m_g+30;
            t_ftxto="Last "+String.valueOf(this.m_l);
            if(this.m_l==1){
                t_ftxto="Last";
            }
            this.m_m=0;
            while(this.m_m<=this.m_l-1){
                t_ftxto=t_ftxto+"\\n"+p_rstr(this.m_High[this.m_g+this.m_m],11," ");
                this.m_m+=1;
            }
            if(this.m_CreditsOn==0 && this.m_OptionsOn==0 && this.m_BadgesOn==0 && this.m_MenuSelect<4){
                p_Text(20.0f+(bb_.g_jscrw-this.m_BarWide-((float)(this.m_MenuIn)*4.0f)),20.0f+bb_.g_jscrh/2.0f,t_ftxto,0.0f,0.0f);
            }
        }
        // Keeps the highlight between the first entry and the cog at 4.
        if(this.m_MenuSelect<t_MenuExit || this.m_MenuSelect>4){
            this.m_MenuSelect=t_MenuExit;
        }
        if(this.m_MenuSelect==4){
            this.m_CogSpin+=0.5f;
        }
        // Spacing between entries in virtual pixels, reused below for layout and scroll aims.
        this.m_g=88;
        // Highlighting a game entry makes it the current type, so the score panel follows the
        // highlight.
        if(this.m_MenuSelect<4 && this.m_MenuSelect>0){
            this.m_GameType=this.m_MenuSelect;
        }
        if(this.m_mdAll==0){
            this.m_MenuPush=0.0f;
        }
        // A drag adds to m_MenuAccel, which moves the aim, and the shown position closes 1/8 of
        // the gap per frame. Acceleration drops to a fifth each frame and to zero below 3, so a
        // push of 30 moves the aim 30, then 6, then stops.
        this.m_MenuScrollAim+=this.m_MenuAccel;
        this.m_MenuScroll-=(this.m_MenuScroll-this.m_MenuScrollAim)/8.0f;
        if(this.m_MenuAccel!=0.0f){
            this.m_MenuAccel*=0.2f;
        }
        if(bb_math.g_Abs2(this.m_MenuAccel)<3.0f){
            this.m_MenuAccel=0.0f;
        }
        // Portrait stacks the entries vertically (1); landscape runs them horizontally (0).
        this.m_MenuOrientation=1-this.m_Orientation;
        // Position of the first entry; when the exit entry is present the strip shifts back one
        // spacing so entry 1 still starts at the anchor. (m_j, m_k) is that anchor, the point
        // distances are measured from.
        this.m_y=(int)(bb_.g_jscrh*0.6f+(this.m_MenuScroll-(float)(this.m_g*(1-t_MenuExit))));
        this.m_x=(int)((bb_.g_jscrw-this.m_BarWide)/2.0f);
        this.m_j=this.m_x;
        this.m_k=(int)(bb_.g_jscrh*0.6f);
        if(this.m_MenuOrientation==0){
            this.m_y=(int)(bb_.g_jscrh-96.0f);
            this.m_x=(int)((bb_.g_jscrw-this.m_BarWide)*0.5f+(this.m_MenuScroll-(float)(this.m_g*(1-t_MenuExit))));
            this.m_j=(int)((bb_.g_jscrw-this.m_BarWide)*0.5f);
            this.m_k=this.m_y;
        }
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        this.m_b=0;
        this.m_c=-1;
        this.m_d=1024;
        if(this.m_CreditsOn==0 && this.m_OptionsOn==0 && this.m_BadgesOn==0){
            this.m_n=t_MenuExit;
            while(this.m_n<=4){
                if(this.m_MenuOrientation==1){
                    if(this.m_n==t_MenuExit){
                        // Soft bounds: while the first entry is past 75% of the screen or the cog
                        // is before 45% (vertical) or 25% (horizontal), the aim is nudged 8 per
                        // frame and that end entry is highlighted.
                        if(this.m_y>bb_.g_jscrh*0.75f){
                            this.m_MenuScrollAim-=8.0f;
                            this.m_MenuSelect=this.m_n;
                        }
                    }
                    if(this.m_n==4){
                        if(this.m_y<bb_.g_jscrh*0.45f){
                            this.m_MenuScrollAim+=8.0f;
                            this.m_MenuSelect=this.m_n;
                        }
                    }
                }
                if(this.m_MenuOrientation==0){
                    if(this.m_n==t_MenuExit){
                        if(this.m_x>(bb_.g_jscrw-this.m_BarWide)*0.75f){
                            this.m_MenuScrollAim-=8.0f;
                            this.m_MenuSelect=this.m_n;
                        }
                    }
                    if(this.m_n==4){
                        if(this.m_x<bb_.g_jscrw*0.25f){
                            this.m_MenuScrollAim+=8.0f;
                            this.m_MenuSelect=this.m_n;
                        }
                    }
                }
                p_SetSize(1.0f,-3717.0f);
                if(this.m_n==this.m_MenuSelect){
                    p_SetSize(1.75f,-3717.0f);
                }
                p_SetRot(0.0f);
                // Distance from the anchor finds the nearest entry for m_c and fades the rest:
                // distance/480 clamped to 0..0.5, alpha 1 minus that, so an entry 120 away draws
                // at 0.75 and one 240 or more away at 0.5. The highlighted entry is opaque.
                float t_falpha=(float)(Math.sqrt((float)((this.m_x-this.m_j)*(this.m_x-this.m_j)+(this.m_y-this.m_k)*(this.m_y-this.m_k))));
                if(t_falpha<(float)(this.m_d)){
                    this.m_d=(int)(t_falpha);
                    this.m_c=this.m_n;
                }
                t_falpha=t_falpha/480.0f;
                if(t_falpha<0.0f){
                    t_falpha=0.0f;
                }
                if(t_falpha>0.5f){
                    t_falpha=0.5f;
                }
                t_falpha=1.0f-t_falpha;
                p_Alpha(t_falpha);
                if(this.m_MenuSelect==this.m_n){
                    p_Alpha(1.0f);
                }
                // Game entries use button frames 0 to 2; the cog uses frame 10 over the
                // counter-rotating frames 8 and 9.
                this.m_s=this.m_n-1;
                if(this.m_n==4){
                    p_SetRot(0.0f-this.m_CogSpin*0.66f);
                    p_DrawImg(95,(float)(this.m_x),(float)(this.m_y),8.0f);
                    p_SetRot(this.m_CogSpin*0.33f);
                    p_DrawImg(95,(float)(this.m_x),(float)(this.m_y),9.0f);
                    this.m_s=10;
                    p_SetRot(this.m_CogSpin);
                }
                if(this.m_n>0){
                    this.m_a=p_Button(95,(float)(this.m_x),(float)(this.m_y),this.m_s);
                }
                if(this.m_n==0){
                    this.m_a=p_Button(97,(float)(this.m_x),(float)(this.m_y),1);
                }
                // A tap on an entry that is not highlighted only highlights it and scrolls it to
                // the anchor; m_MenuFocus keeps the nearest-entry rule from undoing that while the
                // scroll settles.
                if(this.m_a!=0 && this.m_mdis==0 && this.m_kdis==0 && this.m_MenuSelect!=this.m_n){
                    this.m_MenuSelect=this.m_n;
                    this.m_MenuScrollAim=0-(this.m_n-1)*this.m_g;
                    this.m_MenuAccel=0.0f;
                    this.m_MenuPush=0.0f;
                    this.m_MenuFocus=this.m_n;
                    this.m_mdis=1;
                    this.m_kdis=1;
                    p_PlaySFX(99,1.0f,1.0f,0.0f);
                }
                // The green start button is queued once per frame, for the highlighted game entry,
                // and its hit adds to m_a, so pressing it counts as a tap on that entry.
                if(this.m_MenuSelect==this.m_n && this.m_n<4 && this.m_b==0){
                    this.m_b+=1;
                    p_SetSize(3.0f,2.5f);
                    p_SetCol(100.0f,255.0f,100.0f,0.3f);
                    this.m_a+=p_Button(97,bb_.g_jscrw-70.0f,bb_.g_jscrh-48.0f-((float)(this.m_MenuIn)*4.0f),3);
                    p_SetSize(1.0f,-3717.0f);
                    p_SetCol(255.0f,255.0f,255.0f,1.0f);
                }
                // A tap on the highlighted entry acts: a game type sets mode 11 so p_LoadGame runs
                // next update, the cog opens options, and entry 0 calls bb_std_lang.error with an
                // empty message.
                if(this.m_a!=0 && this.m_mdis==0 && this.m_kdis==0 && this.m_MenuSelect==this.m_n){
                    if(this.m_MenuSelect<4){
                        this.m_GameType=this.m_MenuSelect;
                        this.m_GameMode=11;
                        this.m_mdis=1;
                        this.m_kdis=1;
                        p_PlaySFX(98,1.0f,1.0f,0.0f);
                        this.m_PrimaryController=0;
                        this.m_KeyPadMouse=2;
                    }
                    if(this.m_MenuSelect==4){
                        this.m_mdis=1;
                        this.m_kdis=1;
                        p_PlaySFX(98,1.0f,1.0f,0.0f);
                        this.m_OptionsOn=1;
                        this.m_OptionsSelect=0;
                    }
                    if(this.m_MenuSelect==0){
                        bb_std_lang.error("");
                    }
                }
                if(this.m_MenuOrientation==1){
                    this.m_y=this.m_y+this.m_g;
                }
                if(this.m_MenuOrientation==0){
                    this.m_x=this.m_x+this.m_g;
                }
                this.m_n+=1;
            }
            // With no focus held, the highlight follows whichever entry the scroll has brought
            // nearest the anchor, clicking on each change.
            if(this.m_c> -1 && this.m_c!=this.m_MenuSelect && this.m_MenuFocus==0){
                this.m_MenuSelect=this.m_c;
                p_PlaySFX(99,1.0f,1.0f,0.0f);
            }
            if(bb_math.g_Abs2(this.m_MenuScroll-this.m_MenuScrollAim)<32.0f && this.m_MenuFocus>0){
                this.m_MenuFocus=0;
            }
        }
        // Codes 0 and 3 step back one entry and 8 and 5 step forward, each setting the aim to
        // -(selection-1)*88 so that entry sits at the anchor.
        if((p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0) && this.m_MenuSelect>t_MenuExit && this.m_kdis==0 && this.m_CreditsOn==0 && this.m_OptionsOn==0 && this.m_BadgesOn==0){
            this.m_kdis=1;
            this.m_MenuSelect-=1;
            this.m_MenuFocus=this.m_MenuSelect;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
            this.m_MenuScrollAim=0-(this.m_MenuSelect-1)*this.m_g;
            this.m_MenuAccel=0.0f;
            this.m_MenuPush=0.0f;
        }
        if((p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0) && this.m_MenuSelect<4 && this.m_kdis==0 && this.m_CreditsOn==0 && this.m_OptionsOn==0 && this.m_BadgesOn==0){
            this.m_kdis=1;
            this.m_MenuSelect+=1;
            this.m_MenuFocus=this.m_MenuSelect;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
            this.m_MenuScrollAim=0-(this.m_MenuSelect-1)*this.m_g;
            this.m_MenuAccel=0.0f;
            this.m_MenuPush=0.0f;
        }
        // && binds tighter than ||, so code 13 counts only when bb_.g_isOuya is 0. These keys
        // start the highlighted game or open options as a tap would, and entry 0 calls
        // bb_std_lang.error.
        if((p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==0 || p_PlayKeyAll(16,1)!=0 || p_PlayKeyAll(17,1)!=0) && this.m_kdis==0 && this.m_CreditsOn==0 && this.m_OptionsOn==0 && this.m_BadgesOn==0){
            if(this.m_MenuSelect==0){
                bb_std_lang.error("");
            }
            if(this.m_MenuSelect<4 && this.m_MenuSelect>0){
                this.m_GameType=this.m_MenuSelect;
                this.m_GameMode=11;
                this.m_mdis=1;
                this.m_kdis=1;
                p_PlaySFX(98,1.0f,1.0f,0.0f);
                this.m_PrimaryController=0;
                this.m_KeyPadMouse=0;
                if(bb_.g_isOuya==1){
                    this.m_KeyPadMouse=1;
                }
                // Finds the pressing source: controllers 3 down to 0, then keyboard index -1, each
                // overwriting the last, so the lowest index wins. Controller calls also see the
                // keyboard, so a key press ends with controller 0 and m_KeyPadMouse 0.
                if(p_PlayKey(10,1,3)!=0 || p_PlayKey(11,1,3)!=0 || p_PlayKey(12,1,3)!=0 || (p_PlayKey(13,1,3)!=0 && bb_.g_isOuya==0) || p_PlayKey(16,1,3)!=0 || p_PlayKey(17,1,3)!=0){
                    this.m_PrimaryController=3;
                    this.m_KeyPadMouse=1;
                }
                if(p_PlayKey(10,1,2)!=0 || p_PlayKey(11,1,2)!=0 || p_PlayKey(12,1,2)!=0 || (p_PlayKey(13,1,2)!=0 && bb_.g_isOuya==0) || p_PlayKey(16,1,2)!=0 || p_PlayKey(17,1,2)!=0){
                    this.m_PrimaryController=2;
                    this.m_KeyPadMouse=1;
                }
                if(p_PlayKey(10,1,1)!=0 || p_PlayKey(11,1,1)!=0 || p_PlayKey(12,1,1)!=0 || (p_PlayKey(13,1,1)!=0 && bb_.g_isOuya==0) || p_PlayKey(16,1,1)!=0 || p_PlayKey(17,1,1)!=0){
                    this.m_PrimaryController=1;
                    this.m_KeyPadMouse=1;
                }
                if(p_PlayKey(10,1,0)!=0 || p_PlayKey(11,1,0)!=0 || p_PlayKey(12,1,0)!=0 || (p_PlayKey(13,1,0)!=0 && bb_.g_isOuya==0) || p_PlayKey(16,1,0)!=0 || p_PlayKey(17,1,0)!=0){
                    this.m_PrimaryController=0;
                    this.m_KeyPadMouse=1;
                }
                if(p_PlayKey(10,1,-1)!=0 || p_PlayKey(11,1,-1)!=0 || p_PlayKey(12,1,-1)!=0 || (p_PlayKey(13,1,-1)!=0 && bb_.g_isOuya==0) || p_PlayKey(16,1,-1)!=0 || p_PlayKey(17,1,-1)!=0){
                    this.m_PrimaryController=0;
                    this.m_KeyPadMouse=0;
                }
            }
            if(this.m_MenuSelect==4){
                this.m_mdis=1;
                this.m_kdis=1;
                p_PlaySFX(98,1.0f,1.0f,0.0f);
                this.m_OptionsOn=1;
                this.m_OptionsSelect=0;
            }
        }
        p_ResetDraw();
        p_SetSize(0.5f,-3717.0f);
        // Code 15 opens the credits, as does the small logo button near the top right.
        if(this.m_kdis==0 && p_PlayKeyAll(15,1)!=0 && this.m_CreditsOn==0 && this.m_OptionsOn==0 && this.m_BadgesOn==0){
            this.m_kdis=1;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
            this.m_CreditsOn=1;
        }
        p_SetSize(0.35f,-3717.0f);
        if(p_Button(93,bb_.g_jscrw-70.0f,((float)(this.m_MenuIn)*4.0f)+32,0)!=0 && this.m_mdis==0 && this.m_CreditsOn==0 && this.m_OptionsOn==0 && this.m_BadgesOn==0){
            this.m_mdis=1;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
            this.m_CreditsOn=1;
        }
        // A drag along the strip's axis sets m_MenuPush to 1.5 times this update's pointer move,
        // so 10 pixels push 15; past 2 either way it feeds the scroll and m_mdis becomes 2,
        // blocking taps until release while the drag continues.
        if(this.m_mdis!=1 && this.m_CreditsOn==0 && this.m_OptionsOn==0 && this.m_BadgesOn==0 && this.m_mdAll>0){
            if(this.m_MenuOrientation==1){
                this.m_MenuPush=(float)(this.m_my-this.m_mwy)*1.5f;
            }
            if(this.m_MenuOrientation==0){
                this.m_MenuPush=(float)(this.m_mx-this.m_mwx)*1.5f;
            }
            if(this.m_MenuPush< -2.0f || this.m_MenuPush>2.0f){
                this.m_MenuAccel+=this.m_MenuPush;
                this.m_mdis=2;
            }
        }
        return 0;
    }

    public final int p_GC_PostScore(int t_fn,int t_fs){
        return 0;
    }

    public final int p_GC_Badges(){
        return 0;
    }
	
	/**
	 * Commits m_Score in mode 2: inserts it into the top ten for m_GameType, pushes it onto the
	 * front of the recent list and saves. A score must beat an entry to take its place, so a tie
	 * goes below; for a table of 500, 300, 100 and a score of 200, ranks from 2 shift down one,
	 * the last drops off, and 200 takes rank 2.
	 */
	public final int p_LoadMenu()
	{
		m_g = (m_GameType - 1) * 10;
		m_u = -1;
		m_n = 0;
		while (m_n<=9)
		{
			if (m_Score>m_High[m_g + m_n] && m_u==-1)
			{
				m_u = m_n;
			}
			m_n += 1;
		}
		if (m_u>-1)
		{
			m_n = 9;
			while (m_n>=m_u + 1)
			{
				m_High[m_g + m_n] = m_High[m_g + m_n - 1];
				m_n -= 1;
			}
			m_High[m_g + m_u] = m_Score;
		}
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
	/**
	 * Quit confirmation in mode 4: draws the art and questions, then button 10 returns to the menu
	 * while 11, 12 or back call bb_std_lang.error with an empty message. Input waits for both
	 * latches, so the press that opened this screen does not act here.
	 */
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
		if (m_sprtup<=37485)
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
	/**
	 * Loader and start screen on one background. With t_fn 1 two rings of 11 dots circle the logo,
	 * alpha rising from 0 to 1 along each ring so they trail; with 0 it shows Click to Start and
	 * waits for a click.
	 */
	public final int p_WaitStart(int t_fn)
	{
		p_CLS2D(40.0F, 40.0F, 80.0F, 1.0F);
		// m_u is the shorter side, so the sun and the rings fit either orientation.
		m_u = (int)bb_.g_jscrw;
		if (bb_.g_jscrh<bb_.g_jscrw)
		{
			m_u = (int)bb_.g_jscrh;
		}
		// The ring angle advances 16 degrees per call, a full turn every 22.5 frames; dots are 16
		// degrees apart, and the light ring sits half a turn from the dark one.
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
		// A click in the middle half of the screen selects the menu and calls p_Reload, which sets
		// m_J_Loader to 1, so the full asset load runs before the menu appears.
		if (t_fn==0 && m_mdAll2>0)
		{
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
		// For the range 0 to 359: from 350 to 10 the wrapped difference is 20, under the
		// half-range 179, so the result is 20; from 0 to 300 it is 300, over the half, so it
		// becomes -(359-300) = -59, a turn the other way.
		t_Difference += t_BotLimit;
		int t_out = (int)t_Difference;
		if (t_Difference>(t_TopLimit - t_BotLimit) / 2 + t_BotLimit)
		{
			t_out = (int)(-(t_TopLimit - t_BotLimit - t_Difference));
		}
		return t_out;
	}
	/**
	 * Turns touch, stick and keys into m_ControlX and m_ControlY in -1..1. A touch works as a
	 * floating stick whose deflection is the finger's offset from an anchor over 72, with offsets
	 * under 0.1 on both axes treated as zero. A stick past 0.2 overrides the touch, and held
	 * direction keys ramp their own values, which replace the axis they drive.
	 */
	public final int p_AnalogueControl()
	{
		m_ControlType = 2;
		m_ControlX = 0.0F;
		m_ControlY = 0.0F;
		if (m_mdAll==0)
		{
			m_mcx = -1;
		}
		if (m_mdAll>0)
		{
			m_ControlType = 2;
			// The anchor moves 4 pixels per frame toward a finger more than 64 away. A finger 36
			// right of the anchor gives ControlX 0.5, and at 72 or more it reaches 1 after
			// clamping.
			if (m_mcx>-1)
			{
				m_ControlX = (m_mx - m_mcx) / 72.0F;
				m_ControlY = (m_my - m_mcy) / 72.0F;
				if (bb_math.g_Abs2(m_ControlX)<0.1F && bb_math.g_Abs2(m_ControlY)<0.1F)
				{
					m_ControlX = 0.0F;
					m_ControlY = 0.0F;
				}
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
			// m_mcx is -1 after release, so the first frame of a touch puts the anchor under the
			// finger with zero deflection.
			if (m_mcx<0)
			{
				m_mcx = m_mx;
				m_mcy = m_my;
			}
			p_SetCol(0.0F, 100.0F, 250.0F, 0.25F);
			p_Oval(m_mcx, m_mcy, 12.0F, 12.0F);
			p_Oval(m_mx, m_my, 8.0F, 8.0F);
		}
		if (bb_math.g_Abs2(p_StickX(0, 0))>0.2F || bb_math.g_Abs2(p_StickY(0, 0))>0.2F)
		{
			m_ControlX = p_StickX(0, 0);
			m_ControlY = p_StickY(0, 0);
			m_ControlType = 2;
		}
		// Type 1 means nothing analogue is active, which p_Game reads as turn-by-X steering.
		if (!(bb_math.g_Abs2(p_StickX(0, 0))>0.2F) && !(bb_math.g_Abs2(p_StickY(0, 0))>0.2F) && m_mdAll==0)
		{
			m_ControlType = 1;
		}
		// Keys read controller 0 without its stick. Each held key moves its ramp 0.15 per frame
		// and release brings it back 0.2 per frame, clamped at 0: holding code 5 for 4 frames
		// gives 0.6, then it falls through 0.4 and 0.2 to 0.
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
		// Outputs and ramps are held to -1..1, so seven frames of holding reach the limit.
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
		// In debug mode a dot bottom right shows the deflection, 52 pixels at full tilt.
		if ((bb_math.g_Abs2(m_ControlX)>0.05F || bb_math.g_Abs2(m_ControlY)>0.05F) && bb_.g_DebugMode==1)
		{
			p_SetCol(0.0F, 180.0F, 250.0F, 0.5F);
			p_Oval(bb_.g_jscrw - 64.0F, bb_.g_jscrh - 64.0F, 12.0F, 12.0F);
			p_Oval(bb_.g_jscrw - 64.0F + m_ControlX * 52.0F, bb_.g_jscrh - 64.0F + m_ControlY * 52.0F, 8.0F, 8.0F);
		}
		return 0;
	}
	/**
	 * Random integer from t_fa to t_fb: the upper bound is raised by 0.99 before flooring, so
	 * p_Rand(0, 4) gives 0 to 4.
	 */
	public final int p_Rand(float t_fa,float t_fb)
	{
		return (int)Math.floor(bb_random.g_Rnd2(t_fa, 0.99F + t_fb));
	}
	/**
	 * Moves and queues the star field. Each star flies from the centre along its heading at speed
	 * times t_fplus, t_movey turns every heading (p_Game passes the player's turn rate over 12, so
	 * the field swirls with the player), and a star more than 16 plus overscan beyond an edge
	 * restarts at the centre with new speed, heading and frame.
	 */
	public final int p_DoStars(float t_movex,float t_movey)
	{
		float t_fplus = 0.0F;
		int t_fo = 0;
		int t_astar = 0;
		t_fo = 32;
		p_ResetDraw();
		t_fplus = 0.3F;
		// The speed factor grows with the level timer in either direction: 0.3 plus
		// |m_LevelIn|/20, capped at 7, so 90 at a level start gives 4.8 and play at 0 gives 0.3.
		if (m_LevelIn!=0)
		{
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
		while (t_astar<=m_MostStars)
		{
			m_Star[t_astar * 10 + 7] = m_Star[t_astar * 10 + 7] + t_movey;
			m_Star[t_astar * 10 + 1] = m_Star[t_astar * 10 + 1] + (float)Math.sin(m_Star[t_astar * 10 + 7] * bb_std_lang.D2R) * (m_Star[t_astar * 10 + 3] * t_fplus);
			m_Star[t_astar * 10 + 2] = m_Star[t_astar * 10 + 2] - (float)Math.cos(m_Star[t_astar * 10 + 7] * bb_std_lang.D2R) * (m_Star[t_astar * 10 + 3] * t_fplus);
			if (m_Star[t_astar * 10 + 1]<-(16.0F + bb_.g_overscan))
			{
				m_Star[t_astar * 10 + 1] = bb_.g_jscrw / 2.0F;
				m_Star[t_astar * 10 + 2] = bb_.g_jscrh / 2.0F;
				m_Star[t_astar * 10 + 3] = bb_random.g_Rnd2(0.2F, 0.8F);
				m_Star[t_astar * 10 + 7] = bb_random.g_Rnd2(0.0F, 360.0F);
				m_Star[t_astar * 10] = p_Rand(0.0F, 255.0F);
				// Each restart has a 1 in 32 chance to release a power-up when none is out; p_Game
				// withdraws it below level 4 or while the player is powered.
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
	/**
	 * Places a new blob of type t_fc only inside the 32 by 32 field and only on an empty cell, so
	 * spreading into a taken cell does nothing. It starts sunk with timer -60, an empty spread
	 * counter and 3 health, or 6 for type 17 and 1 for type 21.
	 */
	public final int p_PutBlob(int t_fx,int t_fy,int t_fc)
	{
		if (t_fx>-1 && t_fx<32 && t_fy>-1 && t_fy<32)
		{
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
	
    // Returns the index of the last free slot in m_Part (10 floats per particle), or -1 if none is free
    public final int p_FreeParticle(){
        int t_fc=-1;
        for(int t_fn=0;t_fn<=m_MostParticles;t_fn=t_fn+1){
            if(m_Part[t_fn*10]==0.0f){
                t_fc=t_fn*10;
            }
        }
        return t_fc;
    }
    /**
     * Starts a particle in the free slot p_FreeParticle finds, or does nothing when all are live.
     * Slots: 0 type, 1 and 2 position, 3 and 4 velocity, 5 angle, 6 spin, 7 remaining life used as
     * alpha, 8 ink colour, 9 sheet frame.
     */
    public final int p_ThrowParticle(float t_fx,float t_fy,int t_ftype,int t_fink,float t_fdirection,float t_fpower){
        // -3717 marks an argument left at its default, which is then picked at random
        if(t_fdirection==-3717.0f){
            t_fdirection=bb_random.g_Rnd2(0.0f,360.0f);
        }
        if(t_fpower==-3717.0f){
            t_fpower=bb_random.g_Rnd2(5.0f,10.0f);
        }
        int t_ff=p_FreeParticle();
        if(((t_ff)>-1)){
            m_Part[t_ff]=(float)(t_ftype);
            m_Part[t_ff+1]=t_fx;
            m_Part[t_ff+2]=t_fy;
            // Angles are degrees clockwise from up: direction 90 with power 10 gives velocity (10,
            // 0), and direction 0 gives (0, -10).
            m_Part[t_ff+3]=(float)(Math.sin(bb_std_lang.D2R*t_fdirection))*t_fpower;
            m_Part[t_ff+4]=-(float)(Math.cos(bb_std_lang.D2R*t_fdirection))*t_fpower;
            m_Part[t_ff+5]=bb_random.g_Rnd2(0.0f,360.0f);
            m_Part[t_ff+6]=bb_random.g_Rnd2(-8.0f,8.0f);
            // Type 4 sparks face their direction of travel and do not spin.
            if(t_ftype==4){
                m_Part[t_ff+6]=0.0f;
                m_Part[t_ff+5]=t_fdirection;
            }
            m_Part[t_ff+7]=bb_random.g_Rnd2(0.7f,1.3f);
            m_Part[t_ff+8]=(float)(t_fink);
            m_Part[t_ff+9]=p_Rand(0.0f,255.0f);
        }
        return 0;
    }
    /**
     * Queues image t_fi, then slot t_fi+10 over it at 1.75 times the size and half the alpha, and
     * restores scale and alpha. Slots 1 and 11, the blob sheet and its glow copy with matching
     * frames, are the pair this offset relies on.
     */
    public final int p_DrawGlow(int t_fi,float t_fx,float t_fy,int t_fframe){
        float t_fsx=m_J_Scale_X;
        float t_fsy=m_J_Scale_Y;
        float t_fsa=m_J_A;
        p_DrawImg(t_fi,t_fx,t_fy,(float)(t_fframe));
        m_J_Scale_X*=1.75f;
        m_J_Scale_Y*=1.75f;
        m_J_A*=0.5f;
        p_DrawImg(t_fi+10,t_fx,t_fy,(float)(t_fframe));
        m_J_A=t_fsa;
        m_J_Scale_X=t_fsx;
        m_J_Scale_Y=t_fsy;
        return 0;
    }
    /**
     * Stops any tune, then plays sfx/<name>.ogg when sound mode is 1 or 3. p_Game and the sound
     * option both choose the name from m_NextTune.
     */
    public final int p_PlayTune(String t_fname,int t_floop){
        String tunePath = "sfx/" + t_fname;
        String tuneFile = tunePath + ".ogg";
        if(((m_J_MusicPlaying)!=0)){
            bb_audio.g_StopMusic();
            m_J_MusicPlaying=0;
        }
        if(((m_J_MusicPlaying)==0) && ((m_Set[5]==1) || (m_Set[5]==3))) {
            bb_audio.g_PlayMusic(tuneFile,t_floop);
            m_J_MusicPlaying=1;
        }
        return 0;
    }
    public final int p_StopTune(){
        bb_audio.g_StopMusic();
        m_J_MusicPlaying=0;
        return 0;
    }
    /**
     * Fires from the first 51 bullet slots, taking the highest free one, or drops the shot if all
     * are in flight. Slot 0 takes t_fplr, which also marks the slot live, 1 and 2 the position, 3
     * and 4 velocity in the same up-zero clockwise degrees as particles, 5 the drawing angle and 7
     * the frame.
     */
    public final int p_Shoot(float t_fx,float t_fy,float t_fang,float t_fspd,int t_fcol,int t_fplr){
        int t_ff=-1;
        for(int t_fn=0;t_fn<=50;t_fn=t_fn+1){
            if(m_bul[t_fn*10]==0.0f){
                t_ff=t_fn*10;
            }
        }
        if(t_ff>-1){
            m_bul[t_ff]=(float)(t_fplr);
            m_bul[t_ff+1]=t_fx;
            m_bul[t_ff+2]=t_fy;
            m_bul[t_ff+3]=(float)(Math.sin(bb_std_lang.D2R*t_fang))*t_fspd;
            m_bul[t_ff+4]=-(float)(Math.cos(bb_std_lang.D2R*t_fang))*t_fspd;
            m_bul[t_ff+5]=t_fang;
            m_bul[t_ff+7]=(float)(t_fcol);
        }
        return 0;
    }
    /**
     * Sets the draw colour from palette entry t_fn times t_fd, clamped to 0..255, leaving alpha
     * alone. Entries 1 to 9 are fixed mixes and any other is dim grey, so p_Ink(2, 1) gives 255,
     * 127.5, 25.5 and p_Ink(0, 1) gives 76.5 on each channel.
     */
    public final int p_Ink(int t_fn,int t_fd){
        float t_fr=0.0f;
        float t_fg=0.0f;
        float t_fb=0.0f;
        if(t_fn==1){
            t_fr=1.0f;
            t_fg=0.1f;
            t_fb=0.1f;
        }else{
            if(t_fn==2){
                t_fr=1.0f;
                t_fg=0.5f;
                t_fb=0.1f;
            }else{
                if(t_fn==3){
                    t_fr=1.0f;
                    t_fg=1.0f;
                    t_fb=0.1f;
                }else{
                    if(t_fn==4){
                        t_fr=0.1f;
                        t_fg=1.0f;
                        t_fb=0.1f;
                    }else{
                        if(t_fn==5){
                            t_fr=0.1f;
                            t_fg=1.0f;
                            t_fb=1.0f;
                        }else{
                            if(t_fn==6){
                                t_fr=0.1f;
                                t_fg=0.1f;
                                t_fb=1.0f;
                            }else{
                                if(t_fn==7){
                                    t_fr=0.5f;
                                    t_fg=0.1f;
                                    t_fb=1.0f;
                                }else{
                                    if(t_fn==8){
                                        t_fr=1.0f;
                                        t_fg=0.1f;
                                        t_fb=0.5f;
                                    }else{
                                        if(t_fn==9){
                                            t_fr=1.0f;
                                            t_fg=1.0f;
                                            t_fb=1.0f;
                                        }else{
                                            t_fr=0.3f;
                                            t_fg=0.3f;
                                            t_fb=0.3f;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        t_fr=(float)(t_fd)*t_fr*255.0f;
        t_fg=(float)(t_fd)*t_fg*255.0f;
        t_fb=(float)(t_fd)*t_fb*255.0f;
        if(t_fr<0.0f){
            t_fr=0.0f;
        }
        if(t_fr>255.0f){
            t_fr=255.0f;
        }
        if(t_fg<0.0f){
            t_fg=0.0f;
        }
        if(t_fg>255.0f){
            t_fg=255.0f;
        }
        if(t_fb<0.0f){
            t_fb=0.0f;
        }
        if(t_fb>255.0f){
            t_fb=255.0f;
        }
        m_J_R=t_fr;
        m_J_G=t_fg;
        m_J_B=t_fb;
        return 0;
    }
    /**
     * Advances and queues every live particle: position by velocity and angle by spin, then draws
     * it by type and takes 0.01 off its life, freeing the slot below 0. Positions are offset by
     * the camera m_scrx, m_scry.
     */
    public final int p_DoParticles(){
        p_ResetDraw();
        for(int t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
            int t_ID2=t_apart*10;
            if(((m_Part[t_ID2])>0.0f)){
                m_Part[t_ID2+1]+=m_Part[t_ID2+3];
                m_Part[t_ID2+2]+=m_Part[t_ID2+4];
                m_Part[t_ID2+5]+=m_Part[t_ID2+6];
                p_SetRot(m_Part[t_ID2+5]);
                if(m_Part[t_ID2]==99.0f){
                    p_SetRot(0.0f);
                }
                // Type 2 falls: horizontal speed keeps 95% per frame and 0.2 is added downward.
                if(m_Part[t_ID2]==2.0f){
                    m_Part[t_ID2+3]*=0.95f;
                    m_Part[t_ID2+4]+=0.2f;
                }
                // Life starts at 0.7 to 1.3 and doubles as alpha capped at 1, so a particle shows
                // solid for a while and then fades.
                p_Alpha(m_Part[t_ID2+7]);
                if(m_Part[t_ID2+7]>1.0f){
                    p_Alpha(1.0f);
                }
                p_SetSize(1.0f,-3717.0f);
                m_J_R=255.0f;
                m_J_G=255.0f;
                m_J_B=255.0f;
                p_Ink((int)(m_Part[t_ID2+8]),1);
                // Types 1 to 3 draw a frame of the particle sheet, type 4 a glowing blob in frame
                // ink+8 that slows by 4% per frame, and type 99 prints the number in slot 9
                // without rotation.
                if(((m_Part[t_ID2])>0.0f) && m_Part[t_ID2]<4.0f){
                    p_DrawImg(96,m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,m_Part[t_ID2+9]);
                }
                if(m_Part[t_ID2]==4.0f){
                    m_Part[t_ID2+3]*=0.96f;
                    m_Part[t_ID2+4]*=0.96f;
                    p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
                    p_SetSize(0.75f,-3717.0f);
                    p_DrawGlow(1,m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,(int)(m_Part[t_ID2+8]+8.0f));
                }
                if(m_Part[t_ID2]==99.0f){
                    p_Text(m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,String.valueOf((int)(m_Part[t_ID2+9])),1.0f,1.0f);
                }
                // At 0.01 per frame a particle with life 1 lasts 100 frames; type 4 loses 0.02 and
                // lasts 50.
                m_Part[t_ID2+7]-=0.01f;
                if(m_Part[t_ID2]==4.0f){
                    m_Part[t_ID2+7]-=0.01f;
                }
                if(m_Part[t_ID2+7]<0.0f){
                    m_Part[t_ID2]=0.0f;
                }
            }
        }
        p_ResetDraw();
        return 0;
    }
	
	/**
	 * Cell (x,y) starts at (y*50+x)*10. The 50-cell stride leaves room beyond the 32x32 playfield.
	 * Slot 0 is the blob type, 1 is a rise-in timer, 2 is the spread counter and 5 is health.
	 */
	// Per-frame game update and drawing.
	public final int p_Game(){
		// One frame of play, in order: background and camera easing, steering, stars and cogs,
		// blob growth and spread over the grid, level progress, power-up, player and firing,
		// bullets against blobs, particles, then score and the power and danger bars. p_InGame
		// runs after it in the same update.
		float t_fader=0.5f;
		if((bb_.g_isOuya)==0){
			t_fader=1.0f;
		}
		p_CLS2D(m_br,m_bg,m_bb,t_fader);
		m_br-=(m_br-m_braim)/32.0f;
		m_bg-=(m_bg-m_bgaim)/32.0f;
		m_bb-=(m_bb-m_bbaim)/32.0f;
		// Camera offsets ease toward their aims by 1/8 per frame; they shift only particles.
		m_scrx-=(m_scrx-m_aimx)/8.0f;
		m_scry-=(m_scry-m_aimy)/8.0f;
		float t_MoveSpd=.0f;
		int t_gw=32;
		int t_gh=32;
		// The cell size is the smaller of jscrw/35 and jscrh/35. For 640x360 it is 360/35, about
		// 10.3, and 32 cells then fit with room to spare.
		float t_fz=bb_.g_jscrw/35;
		if((bb_.g_jscrh/35)<t_fz){
			t_fz=bb_.g_jscrh/35;
		}
		// Sprite scale for one cell: 32-pixel art at this scale spans 32/22 of a cell, so
		// neighbouring blobs overlap.
		float t_fzs=t_fz/22.0f;
		// Key steering: a ControlX of 1 takes 6 degrees per frame off the player angle.
		if(m_ControlType==1){
			t_MoveSpd=-(m_ControlX*6.0f);
		}
		// Analogue steering turns toward the stick direction: atan2(x, -y) gives degrees clockwise
		// from up, p_WhichWayDoIGo the shortest signed turn, and within 2 degrees the angle snaps.
		// From 350 toward 10 the turn is 20, which the clamp below cuts to 6 per frame.
		if(m_ControlType==2){
			t_MoveSpd=0.0f;
			if(bb_math.g_Abs2(m_ControlX)>0.15f || bb_math.g_Abs2(m_ControlY)>0.15f){
				m_a=(int)((float)(Math.atan2((double)(m_ControlX),(double)(-m_ControlY))*bb_std_lang.R2D));
				m_d=m_WhichWayDoIGo(m_plr[1],m_a,0,359);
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
		// Runs after the steering above has read m_ControlX and m_ControlY, so play uses the
		// control values of the previous update.
		p_AnalogueControl();
		p_ResetDraw();
		p_DoStars(0.0f,t_MoveSpd/12.0f);
		// Top-left of the grid, centred on screen: on a 640 by 360 virtual screen the cell is
		// about 10.29, half the grid span is 31.5 * 10.29 / 2, about 162, so the origin is near
		// (158, 18).
		float t_cx=bb_.g_jscrw/2.0f-((float)(t_gw)-0.5f)*t_fz*0.5f;
		float t_cy=bb_.g_jscrh/2.0f-((float)(t_gh)-0.5f)*t_fz*0.5f;
		p_ResetDraw();
		p_Alpha(0.4f);
		p_SetSize(t_fz/8.0f,-3717.0f);
		p_DrawImg(99,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f,0.0f);
		// Slot 0 of each cog grows from 0 to 1 as an entry zoom, 1 is its spin rate with a random
		// sign, 2 divides the cell size for its scale and 3 is its frame; all are re-rolled on
		// every frame m_LevelIn is above 60.
		m_m=1;
		while(m_m<=3){
			m_n=m_m*10;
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
			// While a cleared level counts down, the cogs swing outward by 16 pixels per step of
			// the count.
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
		// Pass over all 32 by 32 cells: moves timers, spreads and removes blobs, and draws cells
		// inside the circle while m_j counts the drawn cells of type above 15.
		while(m_x<=31){
			m_y=0;
			while(m_y<=31){
				float t_dx=(float)(m_x)*t_fz+t_cx;
				float t_dy=(float)(m_y)*t_fz+t_cy;
				m_ID=(m_y*50+m_x)*10;
				// Rise timer: above 20 on the level count every cell is pushed to -60..-80, and
				// below 20 each climbs 1.7 to 3.3 per unpaused frame up to 0, so blobs surface
				// after roughly 18 to 47 frames at different moments.
				if(m_LevelIn>20){
					m_grid[m_ID+1]=-bb_random.g_Rnd2(60.0f,80.0f);
				}
				if(m_LevelIn<20 && m_grid[m_ID+1]<0.0f && m_Paused==0){
					m_grid[m_ID+1]+=bb_random.g_Rnd2(1.7f,3.3f);
				}
				if(m_grid[m_ID+1]>0.0f){
					m_grid[m_ID+1]=0.0f;
				}
				// Cells within 5 of the surface are live: they spread and can be hit. Growth is a
				// random 0.7..2.2 times 0.7 plus 0.07 per level, halved for type 17, zero for type
				// 20, tripled for 21; at level 3 a type-19 cell gains about 1.3 a frame and
				// spreads roughly every 136 frames.
				if(m_grid[m_ID+1]>-5.0f && m_Paused==0){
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
					// Past 180 the counter resets and a copy goes to one side: (int) of 1 to 4.9
					// gives 1 up, 2 right, 3 down or 4 left, and p_PutBlob ignores taken or
					// outside cells.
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
				// Health below zero destroys the cell: four sparks in colour (type-1) mod 8, 5
				// points and effect 2 or 3 at a random pitch. A type-21 blob at 1 health goes on
				// its second hit of 0.6.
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
				// Circle mask on integer offsets from cell 16: cells with dx²+dy² above 224 are
				// neither drawn nor counted, so (0, 16) at 256 is out and (2, 16) at 196 is in.
				// Masked blobs still grow and spread.
				int t_f=(int)((float)(m_x)-(float)(t_gw)*0.5f)*(int)((float)(m_x)-(float)(t_gw)*0.5f)+(int)((float)(m_y)-(float)(t_gh)*0.5f)*(int)((float)(m_y)-(float)(t_gh)*0.5f);
				if(t_f>224){
					m_c=0;
				}
				if(m_c==1 && m_s>0){
					// Rising cells grow from 5% to full size as the timer goes from -57 to 0, and
					// cells below 1 health draw at half size.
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
					// Types 1 to 15 draw through p_DrawGlow; types above 15 draw plain and are the
					// ones m_j counts.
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
		// Level count: positive counts down the intro, and with no counted blobs left it keeps
		// falling below 0, which drives the events below. At game start the grid is empty and the
		// count 0, so it falls to -91 and level 1 begins.
		if(m_LevelIn>0){
			m_LevelIn-=1;
		}
		if(m_j==0 && m_LevelIn<1){
			m_LevelIn-=1;
		}
		// Partway through the intro the next of five tunes starts; p_LoadGame seeds m_NextTune
		// with the game type, so type 1 starts at index 2.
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
		// A cleared level scores 100, except the empty start before level 1.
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
		// Below -90 the next level begins, with game types 2 and 3 jumping ahead to levels 3 and
		// 6.
		if(m_j==0 && m_LevelIn<-90){
			m_Level+=1;
			if(m_GameType==2 && m_Level<3){
				m_Level=3;
			}
			if(m_GameType==3 && m_Level<6){
				m_Level=6;
			}
			// Picks each channel from 0, 20, 40, 60 or 80 and retries until the sum lies strictly
			// between 40 and 100; level 1 is fixed to dark blue.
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
			// 90 frames of intro; above 20 the blobs are held sunk.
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
			// Seeds 8, 12 or 20 blobs for game types 1, 2 and 3.
			m_m=8;
			if(m_GameType==2){
				m_m=12;
			}
			if(m_GameType==3){
				m_m=20;
			}
			m_n=1;
			while(m_n<=m_m){
				// Seed cells are offset 9.6 cells from each edge plus a random part; a repeated
				// cell is ignored by p_PutBlob.
				m_x=(int)(bb_random.g_Rnd3((float)(t_gw)*0.4f)+(float)(t_gw)*0.3f);
				m_y=(int)(bb_random.g_Rnd3((float)(t_gw)*0.4f)+(float)(t_gw)*0.3f);
				m_c=20;
				// Type 20 by default; a roll of 0..7 gives type 19 from level 3, 17 from level 5
				// and 21 from level 8, one time in eight each, and the seeds numbered count-4,
				// count-3 and count-2 are forced to 19 from level 3, 17 from level 6 and 21 from
				// level 8.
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
		// Keeps the player angle within 0..360.
		if(m_plr[1]>360.0f){
			m_plr[1]=m_plr[1]-360.0f;
		}
		if(m_plr[1]<0.0f){
			m_plr[1]=m_plr[1]+360.0f;
		}
		float t_dx=.0f;
		p_ResetDraw();
		// The pickup is withdrawn while the player is powered and below level 4.
		if(m_plr[13]>0.0f){
			m_Powerup=0;
		}
		if(m_Level<4){
			m_Powerup=0;
		}
		// m_Powerup climbs to 180 per unpaused frame and places the pickup that fraction of the
		// way from the centre to the player's ring along m_PowerRot; above 160, a player within 8
		// degrees of it catches it and gets 100 powered shots.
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
		// The turn is applied only during unpaused play; the ring radius is 0.45 of the grid span,
		// 14.4 cells.
		if(m_EndofGame==0 && m_Paused==0){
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
		// After game over the player is not drawn and sheds four sparks per frame instead.
		if(m_EndofGame!=0){
			m_n=1;
			while(m_n<=4){
				p_ThrowParticle(t_dx,t_dy,4,(int)(bb_random.g_Rnd2(0.0f,2.9f)),-3717.0f,-3717.0f);
				m_n+=1;
			}
		}
		// Fire while the pointer is down or buttons 10 to 13 on controller 0 (which also reads the
		// keyboard) are held, but not at game over, while paused, or while a press is still
		// latched, so the tap that closed a menu does not shoot.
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
		// A shot sets the cooldown to 4 frames, 3 when powered, so normal fire is one shot every 4
		// frames; letting go clears it so the next press fires at once, and nothing fires unless
		// m_LevelIn is 0.
		if(m_plr[11]>0.0f){
			m_plr[11]=m_plr[11]-1.0f;
		}
		if(m_a==0){
			m_plr[11]=0.0f;
		}
		if(m_a==1 && m_plr[11]<1.0f && m_LevelIn==0){
			m_plr[11]=4.0f;
			m_t=1;
			if(m_plr[13]>0.0f){
				m_plr[11]=3.0f;
				m_t=2;
			}
			if(m_plr[13]<1.0f){
				// Shots head inward at the player angle plus 180, led by three times the turn
				// rate, at 10 to 12.9 times the sprite scale per frame.
				p_Shoot(t_dx,t_dy,3.0f*t_MoveSpd+(m_plr[1]+180.0f),bb_random.g_Rnd2(10.0f,12.9f)*t_fzs,4,m_t);
			}
			// Powered fire sends two shots side by side, 3.5 degrees either way on the ring,
			// coloured by the cycling m_plr[12]; effect 14 plays as the last powered shot goes.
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
			}
			m_plr[12]=(m_plr[12]+1.0f)%8.0f;
		}
		p_ResetDraw();
		p_SetSize(t_fzs,-3717.0f);
		int t_fn=0;
		// 51 bullets of 10 floats each. Slot 0 is the live flag and shot type (2 when powered),
		// 1–2 position, 3–4 velocity, 5 angle and 7 frame.
		while(t_fn<=50){
			int t_ff=t_fn*10;
			// Movement, hits and drawing all sit inside this test, so while paused bullets are
			// neither moved nor queued.
			if(m_bul[t_ff]>0.0f && m_Paused==0){
				m_bul[t_ff+1]=m_bul[t_ff+1]+m_bul[t_ff+3];
				m_bul[t_ff+2]=m_bul[t_ff+2]+m_bul[t_ff+4];
				t_dx=m_bul[t_ff+1];
				t_dy=m_bul[t_ff+2];
				// Cell under the bullet, from its offset to the grid origin in cell units,
				// truncated.
				int t_tx=(int)((t_dx-t_cx)/t_fz);
				int t_ty=(int)((t_dy-t_cy)/t_fz);
				int t_gx=t_tx;
				int t_gy=t_ty;
				// Damage per hit: 0.6, or 0.9 for bullet type 2.
				float t_fd=0.6f;
				if(m_bul[t_ff]==2.0f){
					t_fd=0.9f;
				}
				if(t_gx>-1 && t_gy>-1 && t_gx<t_gw && t_gy<t_gh){
					// Direct hit on a live cell: it loses health, the bullet is spent unless the
					// cell is type 21, and the hit scores 1 with effect 4, 5 or 6 and five sparks
					// fanned 16 degrees around the bullet's angle.
					if(m_grid[(t_gy*50+t_gx)*10]>0.0f && m_grid[(t_gy*50+t_gx)*10+1]>-5.0f && m_bul[t_ff]>0.0f){
						m_grid[(t_gy*50+t_gx)*10+5]=m_grid[(t_gy*50+t_gx)*10+5]-t_fd;
						m_p=1;
						if(m_grid[(t_gy*50+t_gx)*10]==21.0f){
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
				// Then each live cell in the 3 by 3 block is tested the same way while the bullet
				// lasts. A type-21 cell lets it through when it is the centre cell, which the
				// direct test has already hit, and otherwise 3 times in 5.
				t_gx=t_tx-1;
				while(t_gx<=t_tx+1){
					t_gy=t_ty-1;
					while(t_gy<=t_ty+1){
						if(t_gx>-1 && t_gy>-1 && t_gx<t_gw && t_gy<t_gh){
							if(m_grid[(t_gy*50+t_gx)*10]>0.0f && m_grid[(t_gy*50+t_gx)*10+1]>-5.0f && m_bul[t_ff]>0.0f){
								m_grid[(t_gy*50+t_gx)*10+5]=m_grid[(t_gy*50+t_gx)*10+5]-t_fd;
								m_p=1;
								if(m_grid[(t_gy*50+t_gx)*10]==21.0f){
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
				// Bullets 32 pixels beyond any edge are freed.
				if(t_dx<-32.0f || t_dy<-32.0f || t_dx>(float)(bb_.g_jscrw)+32.0f || t_dy>(float)(bb_.g_jscrh)+32.0f){
					m_bul[t_ff]=0.0f;
				}
			}
			t_fn+=1;
		}
		p_DoParticles();
		// The shown score closes a sixth of the gap per frame in integer steps and snaps within 6:
		// 60 behind moves 10, then 8, and so on.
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
		// The power bar eases toward the shots left by 1/30 per frame; 100 shots fill its 200
		// pixels.
		m_plr[14]=m_plr[14]-(m_plr[14]-m_plr[13])/30.0f;
		// Screenshot mode still runs the danger check, without drawing the bars.
		if(m_ScreenshotMode==1){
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
				// Danger is 0.6 per counted blob, coloured from green to red (red 2d, green
				// 255-2d) and flashing above 90. Above 120, which takes 202 blobs since 201 gives
				// 120.6, the game ends; above 100 an alarm sounds at the peaks of a sine of
				// m_SpinCycle and the bar is capped at 100, its full 200 pixels.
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
			// Portrait puts both bars across the top, power first and danger 24 pixels below.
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
		// Besides star restarts, a pickup appears with chance 1 in 1800 per frame from level 4 or
		// once danger passes 90, if none is out and the player is not powered.
		if((m_Level>3 || m_d>90) && m_Powerup==0 && m_plr[13]==0.0f && bb_random.g_Rnd2(0.0f,1800.0f)<1.0f){
			m_Powerup=1;
			m_PowerRot=(int)(bb_random.g_Rnd2(45.0f,315.0f));
			m_PowerType=1;
		}
		return 0;
	}
	
	/**
	 * Returns 1 if any active touch lies inside the t_fw by t_fh box centred on (t_fx, t_fy).
	 * Unlike p_Button it queues nothing and does not read m_mdAll.
	 */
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
	/**
	 * Pause overlay drawn over the game: dims the screen by how far the panel has travelled,
	 * slides the panel, and offers resume in the centre, quit on the left and options on the
	 * right, by touch or by moving m_PausedMenu with keys. When bb_.g_isOuya is 1 an overscan
	 * slider sits above it.
	 */
	public final int p_PauseMenu(){
		p_ResetDraw();
		// Dim alpha is |m_PausedIn| over 0.8 of the height: at mid-screen on a 360-high screen
		// that is 180/288, about 0.63.
		p_SetCol(0.0f,0.0f,0.0f,(float)(bb_math.g_Abs(m_PausedIn))/(bb_.g_jscrh*0.8f));
		p_Rect(0.0f,0.0f,(float)(bb_.g_jscrw),(float)(bb_.g_jscrh));
		// The panel moves 24 per frame toward mid-screen when opening and toward -64 when closing;
		// once above -32 on the way out the pause ends, so play resumes before the slide finishes.
		if(m_PausedMove==1 && m_PausedIn<(float)(bb_.g_jscrh)/2.0f){
			m_PausedIn+=24;
		}
		if(m_PausedMove==-1 && m_PausedIn>-64){
			m_PausedIn-=24;
		}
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
			p_Rect((float)(bb_.g_jscrw)/2.0f-132.0f+(float)(m_Set[14])*2.67f,(float)(m_PausedIn-158),8.0f,16.0f);
			// A tap on the slider jumps between its ends: a value above 1 becomes 1, then a value
			// under 32 becomes 96, so 64 goes to 1, 1 goes to 96, and 16 passes through 1 to 96.
			if(p_MouseIn_Centered((float)(bb_.g_jscrw)/2.0f,(float)(m_PausedIn-158),256.0f,16.0f)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if(bb_.g_overscan>1.0f){
					m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0f){
					m_Set[14]=96;
				}
			}
			// Codes 14 and 15 step the setting by 16 within 1..96, and it becomes the live
			// overscan at once; the knob moves 2.67 pixels per unit, about 256 across the range.
			if(p_PlayKeyAll(14,1)!=0 && m_kdis==0 && m_Set[14]>0){
				m_Set[14]=m_Set[14]-16;
				m_kdis=1;
			}
			if(p_PlayKeyAll(15,1)!=0 && m_kdis==0 && m_Set[14]<96){
				m_Set[14]=m_Set[14]+16;
				m_kdis=1;
			}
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
		// The centre button starts the slide out; m_Paused stays 1 until the panel is above -32.
		if(p_Button(97,(float)(bb_.g_jscrw)/2.0f,(float)(m_PausedIn),3)!=0 && m_mdis==0){
			m_Paused=1;
			m_PausedMove=-1;
			m_mdis=1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		// The key cursor puts a highlight frame over the chosen button: 0 centre, -1 quit, 1
		// options.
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
		// Quit closes the panel at once and sets m_EndofGame, which p_OnUpdate turns into the
		// game-over sequence and, through it, the score commit.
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
		// The back key resumes as well.
		if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=-1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		return 0;
	}
	/**
	 * Overlay run after p_Game: the back key, code 13 when bb_.g_isOuya is 1, or the top-left
	 * button opens the pause panel, which is then drawn every frame until it closes. It also holds
	 * m_MenuIn at -32 so the menu slides in again afterwards.
	 */
	public final int p_InGame(){
		p_ResetDraw();
		m_MenuIn=-32;
		// && binds tighter than ||: code 13 pauses only when bb_.g_isOuya is 1.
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
	/**
	 * Respawns every star at the centre with random frame, speed, spin and heading; t_newfigure
	 * from 1 to 499 changes the count and other values keep it.
	 */
	public final int p_ResetStars(int t_newfigure){
		if(t_newfigure>0 && t_newfigure<500){
			m_MostStars=t_newfigure;
		}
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
	/**
	 * Frees every particle slot in range, with the same count rule as p_ResetStars.
	 */
	public final int p_ResetParticles(int t_newfigure){
		if(t_newfigure>0 && t_newfigure<500){
			m_MostParticles=t_newfigure;
		}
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
	/**
	 * Starts a game from mode 11 and sets mode 10: resets score, pause and end state, background,
	 * power-up and camera, starts the tune for the game type when bb_.g_HasMusic is 1, resets
	 * stars, particles and players and empties the grid. With level, timer and grid at zero,
	 * p_Game begins the level-1 countdown by itself.
	 */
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
		// Four player records at 100 to 400: a flag, a value of 128 and a y spread down the screen
		// in fifths.
		m_n=1;
		while(m_n<=4){
			m_plr[m_n*100]=1.0f;
			m_plr[m_n*100+1]=128.0f;
			m_plr[m_n*100+2]=((float)(bb_.g_jscrh)/5.0f)*(float)(m_n);
			m_n=m_n+1;
		}
		m_Level=0;
		m_LevelIn=0;
		// Clears 33 by 33 cells, one past the field on each axis, which fits the 50-cell stride.
		m_x=0;
		while(m_x<=32){
			m_y=0;
			while(m_y<=32){
				m_n=0;
				while(m_n<=9){
					m_grid[(m_y*50+m_x)*10+m_n]=0.0f;
					m_n=m_n+1;
				}
				m_y=m_y+1;
			}
			m_x=m_x+1;
		}
		// Angle 180 puts the player at the bottom of the ring, since y grows downward.
		m_plr[1]=180.0f;
		return 0;
	}
	/**
	 * Returns the place m_Score reaches in the current top ten, such as 1st! or 3rd, or an empty
	 * string outside it. An equal score counts as reaching a place, and the 1-based place stays in
	 * m_n, 0 if none, for p_GameOver.
	 */
	public final String p_MyNth(){
		String t_fout="";
		m_n=0;
		m_m=0;
		while(m_m<=9){
			if(m_Score>=m_High[(m_GameType-1)*10+m_m] && m_n==0){
				m_n=m_m+1;
			}
			m_m=m_m+1;
		}
		if(m_n==1){
			t_fout="1st!";
		}else{
			if(m_n==2){
				t_fout="2nd";
			}else{
				if(m_n==3){
					t_fout="3rd";
				}else{
					if(m_n==4){
						t_fout="4th";
					}else{
						if(m_n==5){
							t_fout="5th";
						}else{
							if(m_n==6){
								t_fout="6th";
							}else{
								if(m_n==7){
									t_fout="7th";
								}else{
									if(m_n==8){
										t_fout="8th";
									}else{
										if(m_n==9){
											t_fout="9th";
										}else{
											if(m_n==10){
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
	/**
	 * Game-over overlay. While the mode is 10 the counter climbs: the dim reaches 0.7 at 28, GAME
	 * and OVER slide in 12 pixels a frame from opposite sides, and a New Highscore banner shows if
	 * the score places. At 90 the mode becomes 2, where p_OnUpdate commits the score and returns
	 * to the menu, and the count restarts at 75 to fade out there at 2 per frame, about 38 frames.
	 */
	public final int p_GameOver(){
		if(m_Ending>0){
			float t_floaty=(float)(m_Ending)/40.0f;
			if(t_floaty>0.7f){
				t_floaty=0.7f;
			}
			p_SetCol(0.0f,0.0f,0.0f,t_floaty);
			p_Rect(-1.0f,-1.0f,(float)(bb_.g_jscrw)+2.0f,(float)(bb_.g_jscrh)+2.0f);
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
			// Called for its side effect of setting m_n.
			p_MyNth();
			if(m_n>0){
				p_SetSize(1.0f,-3717);
				p_SetCol(0.0f,125.0f,255.0f,0.5f);
				p_Rect((float)(bb_.g_jscrw)*0.35f,(float)(bb_.g_jscrh)-(float)(m_y)/1.5f-16.0f,(float)(bb_.g_jscrw)*0.3f,32.0f);
				p_SetSize(2.0f,-3717);
				p_SetCol(100.0f,255.0f,100.0f,1.0f);
				p_Text((float)(bb_.g_jscrw)*0.5f,(float)(bb_.g_jscrh)-(float)(m_y)/1.5f,"New Highscore\\n           "+p_MyNth(),0.5f,2.0f);
			}
		}
		if(m_GameMode==10){
			m_Ending+=1;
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
	

    /**
     * Credits screen: a wall of tiles flies in from the centre over 30 frames of m_CreditsIn,
     * framed by gradient edge tiles, with the logo and scrolling credit lines in the middle and
     * four corner dials showing device size and update rate, virtual size and render rate, a cog
     * and the logo. A tap or codes 15, 10 or 11 close it, and it fades out as m_CreditsIn falls.
     */
    public final int p_CreditBox() {
        // -=- background -=-
        this.p_ResetDraw();
        this.m_credx = 9;
        this.m_credy = 9;
        // Square tiles of the larger of a twelfth of the width or height; at 640 by 360 that is
        // 53.3, giving about 12 tiles across and 6 down, with the block centred by t_cx and t_cy.
        float t_gw = bb_.g_jscrw / 12.0f;
        float t_gh = bb_.g_jscrh / 12.0f;

        if (t_gh > t_gw) {
            t_gw = t_gh;
        }
        if (t_gw > t_gh) {
            t_gh = t_gw;
        }
        this.m_credx = (int) ((float) bb_.g_jscrw / t_gw);
        this.m_credy = (int) ((float) bb_.g_jscrh / t_gh);
        float t_cx = (float) bb_.g_jscrw / 2.0f - ((float) this.m_credx * t_gw) * 0.5f;
        float t_cy = (float) bb_.g_jscrh / 2.0f - ((float) this.m_credy * t_gh) * 0.5f;

        // m_p counts down from 30 as the box opens, and each tile is pushed out by m_p times q
        // times |q|, q its distance from the middle column or row, so with m_p at 30 a tile 3
        // columns right starts 270 pixels out. Distances of 1 or less lose one more, so the middle
        // tile moves like one step left. Tiles also grow to full size over the first 20 frames.
        this.m_p = (30 - this.m_CreditsIn);
        this.p_Alpha((float) this.m_CreditsIn / 30.0f);
        float t_gz = t_gw;

        if (this.m_CreditsIn < 20) {
            t_gz = t_gw * ((float) this.m_CreditsIn / 20.0f);
        }
        this.m_x = 0;

        while (this.m_x <= this.m_credx) {
            this.m_y = 0;

            while (this.m_y <= this.m_credy) {
                this.m_q = this.m_x - (this.m_credx / 2);

                if (this.m_q < 1) {
                    this.m_q--;
                }
                float t_dx = ((float) this.m_x * t_gw + ((float) (this.m_p * this.m_q) * (float) bb_math.g_Abs(this.m_q)) + t_cx);

                t_dx -= t_gz / 2.0f;

                this.m_q = this.m_y - (this.m_credy / 2);

                if (this.m_q < 1) {
                    this.m_q--;
                }
                float t_dy = ((float) this.m_y * t_gh + ((float) (this.m_p * this.m_q) * (float) bb_math.g_Abs(this.m_q)) + t_cy);

                t_dy -= t_gz / 2.0f;
                this.p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);

                // Edge tiles are black with a coloured inset and inner tiles are grey insets on
                // white; in the inner row above the bottom edge the middle tiles are widened into
                // one bar.
                if (this.m_x == 0 || this.m_y == 0 || this.m_x == this.m_credx || this.m_y == this.m_credy) {
                    this.p_SetCol(0.0f, 0.0f, 0.0f, -3717.0f);
                }
                this.p_Rect(t_dx, t_dy, t_gz + 1.0f, t_gz + 1.0f);

                if (this.m_x > 0 && this.m_y > 0 && this.m_x < this.m_credx && this.m_y < this.m_credy) {
                    this.p_SetCol(128.0f, 128.0f, 128.0f, -3717.0f);
                    this.m_q = 2;
                    this.m_w = 2;
                    this.m_e = 4;
                    this.m_r = 4;

                    if (this.m_y == this.m_credy - 1) {
                        if (this.m_x > 3 && this.m_x < this.m_credx - 2) {
                            this.m_q = -6;
                            this.m_e = -24;
                        }
                        if (this.m_x == this.m_credx - 3) {
                            this.m_e = -4;
                        }
                    }
                    this.p_Rect((float) this.m_q + t_dx, (float) this.m_w + t_dy, t_gz - (float) this.m_e, t_gz - (float) this.m_r);
                }

                // Edge colours are ramps over the columns or rows, clamped to 0..255: red rising
                // and green falling along the top, row-based mixes down each side and grey rising
                // along the bottom. Corner tiles keep the plain black square.
                if (this.m_x == 0 || this.m_y == 0 || this.m_x == this.m_credx || this.m_y == this.m_credy) {
                    this.p_SetCol(255.0f, 0.0f, 0.0f, -3717.0f);
                    this.m_b = (int) ((512.0f / (float) (this.m_credx - 2)) * (float) (this.m_x - 1));

                    if (this.m_b < 0) {
                        this.m_b = 0;
                    }
                    if (this.m_b > 255) {
                        this.m_b = 255;
                    }
                    this.m_d = (int) (512.0f - (512.0f / (float) (this.m_credx - 2)) * (float) (this.m_x - 1));

                    if (this.m_d < 0) {
                        this.m_d = 0;
                    }
                    if (this.m_d > 255) {
                        this.m_d = 255;
                    }
                    this.m_c = (int) ((512.0f / (float) (this.m_credy - 2)) * (float) (this.m_y - 1));

                    if (this.m_c < 0) {
                        this.m_c = 0;
                    }
                    if (this.m_c > 255) {
                        this.m_c = 255;
                    }
                    this.m_e = (int) (512.0f - (512.0f / (float) (this.m_credy - 2)) * (float) (this.m_y - 1));

                    if (this.m_e < 0) {
                        this.m_e = 0;
                    }
                    if (this.m_e > 255) {
                        this.m_e = 255;
                    }
                    this.m_f = (int) ((255.0f / (float) (this.m_credx - 2)) * (float) (this.m_x - 1));

                    if (this.m_f < 0) {
                        this.m_f = 0;
                    }
                    if (this.m_f > 255) {
                        this.m_f = 255;
                    }

                    if (this.m_y == 0) {
                        this.p_SetCol((float) this.m_b, (float) this.m_d, 0.0f, -3717.0f);
                    }
                    if (this.m_x == 0) {
                        this.p_SetCol(0.0f, (float) this.m_e, (float) this.m_c, -3717.0f);
                    }
                    if (this.m_x == this.m_credx) {
                        this.p_SetCol((float) this.m_e, 0.0f, (float) this.m_c, -3717.0f);
                    }
                    if (this.m_y == this.m_credy) {
                        this.p_SetCol((float) this.m_f, (float) this.m_f, (float) this.m_f, -3717.0f);
                    }
                    this.m_q = 8;
                    this.m_w = 8;
                    this.m_e = 16;
                    this.m_r = 16;

                    if (this.m_x == 0 || this.m_x == this.m_credx) {
                        this.m_q = 0;
                        this.m_e = 0;
                    }
                    if (this.m_y == 0 || this.m_y == this.m_credy) {
                        this.m_w = 0;
                        this.m_r = 0;
                    }
                    this.m_c = 1;

                    if ((this.m_x == 0 && this.m_y == 0) || (this.m_x == this.m_credx && this.m_y == 0)) {
                        this.m_c = 0;
                    }
                    if ((this.m_x == 0 && this.m_y == this.m_credy) || (this.m_x == this.m_credx && this.m_y == this.m_credy)) {
                        this.m_c = 0;
                    }
                    if (this.m_c == 1) {
                        this.p_Rect((float) this.m_q + t_dx, (float) this.m_w + t_dy, t_gz - (float) this.m_e, t_gz - (float) this.m_r);
                    }
                }
                this.m_y++;
            }
            this.m_x++;
        }
        this.m_z = this.m_credx;

        if (this.m_Orientation == 0) {
            this.m_z = this.m_credy;
        }
        this.p_Alpha((float) this.m_CreditsIn / 30.0f);
        this.p_SetSize(1.0f, -3717.0f);

        this.p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        this.p_DrawImg(91, (float) bb_.g_jscrw / 2.0f, (float) bb_.g_jscrh / 2.0f - ((float) this.m_p * 24.0f), 0.0f);
        this.p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);

        // Lines scroll up 0.3 pixels a frame, 1.8 with codes 8 or 0 held; every 16 pixels the
        // offset wraps and the first line advances, so eight rows, -3 to 4, cycle through
        // g_CreditText.
        this.m_credscrA -= 0.3f;

        if (this.p_PlayKeyAll(8, 1) != 0 || this.p_PlayKeyAll(0, 1) != 0) {
            this.m_credscrA -= 1.5f;
        }

        if (this.m_credscrA < -16.0f) {
            this.m_credscrA += 16.0f;
            this.m_credscrB++;
        }
        this.m_t = bb_std_lang.length(bb_.g_CreditText) - 1;
        this.m_n = -3;

        while (this.m_n <= 4) {
            // Rows fade with distance from the middle: alpha 1 minus (|offset|/40 - 0.3), clamped,
            // so full within 12 pixels and gone by 52.
            float t_fp = bb_math.g_Abs2(((float) this.m_n * 16.0f + this.m_credscrA) / 40.0f) - 0.3f;

            if (t_fp < 0.0f) {
                t_fp = 0.0f;
            }
            if (t_fp > 1.0f) {
                t_fp = 1.0f;
            }
            this.p_Alpha(1.0f - t_fp);
            // Wraps negative row numbers into range, since Java's % keeps the sign of the
            // dividend.
            this.m_m = (this.m_n + this.m_credscrB) % this.m_t;

            if (this.m_m < 0) {
                this.m_m = this.m_t + this.m_m;
            }
            float t_fx = ((float) bb_.g_jscrw / 2.0f + 24.0f);
            float t_fy = ((float) bb_.g_jscrh / 2.0f - ((float) this.m_p * 24.0f) + (float) this.m_n * 16.0f);

            this.p_Text(t_fx, this.m_credscrA + t_fy, bb_.g_CreditText[this.m_m], 0.8f, 0.8f);
            this.m_n++;
        }
        this.p_Alpha((float) this.m_CreditsIn / 30.0f);
        this.p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        this.p_SetSize(0.4f, -3717.0f);

        float t_dy = t_cy + (float) (this.m_credy - 1) * t_gh + (float) (this.m_p * 4);

        this.p_DrawImg(98, (float) bb_.g_jscrw / 2.0f, t_dy, 0.0f);
        this.p_ResetDraw();
        this.p_Alpha((float) this.m_CreditsIn / 30.0f);
        float t_dx = t_cx + (t_gw * 1.5f) - (float) (this.m_p * 6);

        t_dy = t_cy + (t_gh * 1.5f) - (float) (this.m_p * 3);
        this.p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        this.p_Oval(t_dx, t_dy, t_gz, t_gz);
        this.p_SetCol(128.0f, 128.0f, 128.0f, -3717.0f);
        this.p_Oval(t_dx, t_dy, t_gz - 3.0f, t_gz - 3.0f);
        this.p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        this.p_Text(t_dx, t_dy - 16.0f, String.valueOf(bb_app.g_DeviceWidth()), 0.8f, 0.8f);
        this.p_Text(t_dx, t_dy, String.valueOf(bb_app.g_DeviceHeight()), 0.8f, 0.8f);
        this.p_Text(t_dx, t_dy + 16.0f, String.valueOf(this.m_fpsua), 0.8f, 0.8f);
        t_dx = t_cx + ((float) (this.m_credx - 1) - 0.5f) * t_gw + (float) (this.m_p * 6);
        t_dy = t_cy + (t_gh * 1.5f) - (float) (this.m_p * 3);
        this.p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        this.p_Oval(t_dx, t_dy, t_gz, t_gz);
        this.p_SetCol(128.0f, 128.0f, 128.0f, -3717.0f);
        this.p_Oval(t_dx, t_dy, t_gz - 3.0f, t_gz - 3.0f);
        this.p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        this.p_Text(t_dx, t_dy - 16.0f, String.valueOf((int) Math.floor(bb_.g_jscrw)), 0.8f, 0.8f);
        this.p_Text(t_dx, t_dy, String.valueOf((int) Math.floor(bb_.g_jscrh)), 0.8f, 0.8f);
        this.p_Text(t_dx, t_dy + 16.0f, String.valueOf(this.m_fpsra), 0.8f, 0.8f);
        t_dx = t_cx + (t_gw * 1.5f) - (float) (this.m_p * 6);
        t_dy = t_cy + ((float) (this.m_credy - 1) - 0.5f) * t_gh + (float) (this.m_p * 3);
        this.p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        this.p_Oval(t_dx, t_dy, t_gz, t_gz);
        this.p_SetCol(128.0f, 128.0f, 128.0f, -3717.0f);
        this.p_Oval(t_dx, t_dy, t_gz - 3.0f, t_gz - 3.0f);
        this.p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        this.p_SetSize(1.0f, -3717.0f);
        this.p_DrawImg(95, t_dx, t_dy, 12.0f);
        t_dx = t_cx + ((float) (this.m_credx - 1) - 0.5f) * t_gw + (float) (this.m_p * 6);
        t_dy = t_cy + ((float) (this.m_credy - 1) - 0.5f) * t_gh + (float) (this.m_p * 3);
        this.p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        this.p_Oval(t_dx, t_dy, t_gz, t_gz);
        this.p_SetCol(128.0f, 128.0f, 128.0f, -3717.0f);
        this.p_Oval(t_dx, t_dy, t_gz - 3.0f, t_gz - 3.0f);
        this.p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        this.p_SetSize(0.3f, -3717.0f);
        this.p_DrawImg(93, t_dx, t_dy, 0.0f);

        if (this.m_mdAll > 0 && this.m_mdis == 0) {
            this.m_mdis = 1;
            this.m_CreditsOn = 0;
            this.p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
        }

        if (this.m_kdis == 0 && (this.p_PlayKeyAll(15, 1) != 0 || this.p_PlayKeyAll(10, 1) != 0 || this.p_PlayKeyAll(11, 1) != 0)) {
            this.m_kdis = 1;
            this.m_CreditsOn = 0;
            this.p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
        }
        return 0;
    }

    /**
     * Badge text as name|detail; only badge 0 has an entry.
     */
    public final String p_BadgeID(int t_fn) {
        if (t_fn == 0) {
            return "Test Badge|This is a Test Badge which has no purpose.";
        }
        return "";
    }

    /**
     * Splits the badge text on the pipe; p_BadgeDetail takes the second part.
     */
    public final String p_BadgeName(int t_fn) {
        String[] t_parts = bb_std_lang.split(this.p_BadgeID(t_fn), "|");
        return t_parts[0];
    }

    public final String p_BadgeDetail(int t_fn) {
        String[] t_parts = bb_std_lang.split(this.p_BadgeID(t_fn), "|");
        return t_parts[1];
    }

    /**
     * Badge list panel: scrolls with keys or a drag right of its edge, eases the view toward the
     * aim and, when an earned badge's icon is pressed, shows its detail enlarged below.
     */
    public final int p_BadgesBox() {
        // -=- background -=-
        this.p_ResetDraw();

        this.p_SetCol(255.0f, 125.0f, 0.0f, 0.8f);
        this.p_Rect((float) bb_.g_jscrw * 0.1f, -1.0f, (float) bb_.g_jscrw * 0.8f, (float) bb_.g_jscrh + 2.0f);
        this.p_SetCol(100.0f, 0.0f, 0.0f, 0.8f);
        this.p_Rect((float) bb_.g_jscrw * 0.12f, -1.0f, (float) bb_.g_jscrw * 0.76f, (float) bb_.g_jscrh + 2.0f);
        this.p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        this.m_y = (int) this.m_BadgesScr;
        this.m_q = -1;

        // Codes 8 and 0 move the aim 16 per frame and a drag moves it 1.5 times the finger
        // movement; the aim may not go above 0, the top of the list.
        if (this.p_PlayKeyAll(8, 1) != 0) {
            this.m_BadgesAimScr -= 16.0f;
        }
        if (this.p_PlayKeyAll(0, 1) != 0) {
            this.m_BadgesAimScr += 16.0f;
        }
        if (this.m_BadgesAimScr > 0.0f) {
            this.m_BadgesAimScr = 0.0f;
        }
        if (this.m_md > 0 && (float) this.m_mx > (float) bb_.g_jscrw * 0.12f) {
            this.m_d = this.m_mwy - this.m_my;
            this.m_BadgesAimScr -= (float) this.m_d * 1.5f;
        }
        // The view closes a sixth of the gap per frame and snaps within 6.
        this.m_BadgesScr -= (this.m_BadgesScr - this.m_BadgesAimScr) / 6.0f;

        if ((float) bb_math.g_Abs2(this.m_BadgesScr - this.m_BadgesAimScr) < 6.0f) {
            this.m_BadgesScr = this.m_BadgesAimScr;
        }
        this.m_b = 0;

        while (this.m_b <= -1) {
            if (this.m_y > -72 && (float) this.m_y < (float) bb_.g_jscrh + 72.0f) {
                this.p_SetSize(2.0f, -3717.0f);
                this.p_Alpha(0.5f);

                if (this.m_Badge[this.m_b]) {
                    this.p_Alpha(1.0f);
                }
                this.p_Text(0.18f * (float) bb_.g_jscrw, (float) (this.m_y + 16), this.p_BadgeName(this.m_b), 0.0f, 0.0f);

                if (this.m_Badge[this.m_b]) {
                    this.p_SetSize(1.0f, -3717.0f);

                    if (this.p_Button(80, (float) bb_.g_jscrw * 0.8f, (float) (this.m_y + 32), this.m_b) != 0) {
                        this.m_q = this.m_b;
                    }
                }
            }
            this.m_y += 72;
            this.m_b++;
        }

        if (this.m_q > -1) {
            this.p_SetCol(0.0f, 40.0f, 80.0f, 0.7f);
            this.p_Rect(-1.0f, (float) bb_.g_jscrh * 0.5f - 120.0f, (float) bb_.g_jscrw + 2.0f, 320.0f);
            this.p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
            this.p_SetSize(3.0f, -3717.0f);
            this.p_DrawImg(80, (float) bb_.g_jscrw * 0.5f, (float) bb_.g_jscrh * 0.5f, this.m_q);
            this.p_SetSize(1.5f, -3717.0f);
            this.p_Text(0.15f * (float) bb_.g_jscrw, (float) bb_.g_jscrh * 0.5f + 120.0f, this.p_BadgeDetail(this.m_q), 0.0f, 0.0f);
        }
        return 0;
    }

    /**
     * Queues the rectangle and returns 1 when a touch falls inside it, widened by 6 on the top and
     * left and by 12 on the bottom and right.
     */
    public final int p_Touch(float t_fx, float t_fy, float t_fw, float t_fh) {
        this.p_Rect(t_fx, t_fy, t_fw, t_fh);
        int t_fo = 0;

        for (int t_fn = 0; t_fn <= 9; t_fn++) {
            if (this.m_td[t_fn] != 0) {
                if ((float) this.m_tx[t_fn] > t_fx - 6.0f && (float) this.m_ty[t_fn] > t_fy - 6.0f && (float) this.m_tx[t_fn]
                        < t_fx + t_fw + 12.0f && (float) this.m_ty[t_fn] < t_fy + t_fh + 12.0f) {
                    t_fo = 1;
                }
            }
        }
        return t_fo;
    }
	
// The options menu drawing and input, sound file loading, the asset loader steps, and a button
// hit test. The members they use:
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
	public final int p_OptionBox(){
		// Options panel over the menu or pause screen, sliding in over 30 frames of m_OptionsIn.
		// It holds m_kdis and m_mdis at 1 each frame so the screens below ignore input, and uses
		// its own latches, held set until the slide completes. Items are numbered in m_o as laid
		// out: 0 back, 1 sound, then character mode, credits and quit where they apply, and
		// m_OptionsSelect walks them with keys.
		p_ResetDraw();
		//========================== OVERSCAN - OUYA ===========================			
		if(bb_.g_isOuya==1){
			// Corner marks at the screen edges when bb_.g_isOuya is 1, for judging the overscan.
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
		if(m_OptionsIn!=30){m_Okdis=1;m_Omdis=1;}
		p_SetCol(150.0f,75.0f,.0f,.85f);
		// The panel starts 720 pixels down and rises 24 per frame as m_OptionsIn grows, while the
		// back cog comes in from the left at 12 per frame.
		p_Rect((float)(50),(float)((30-m_OptionsIn)*24+0),(float)(bb_.g_jscrw-100),(float)bb_.g_jscrh);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_CogSpin=m_CogSpin+0.2f;
		p_SetSize(1.5f,-3717.0f);
		if(m_OptionsSelect==0){p_SetSize(2.0f,-3717.0f);}
		m_x=100-(30-m_OptionsIn)*12;m_y=60;
		p_SetRot(.0f-m_CogSpin*0.66f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
		p_SetRot(m_CogSpin*0.33f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
		m_s=10;p_SetRot(m_CogSpin);
		m_a=p_Button(95,(float)(m_x),(float)(m_y),m_s);
		// The back key counts as the back cog; p_Save runs when the panel closes this way.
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
			// Same overscan slider as on the pause panel, driven by the options latches.
			m_y=92-(30-m_OptionsIn)*12;
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			p_Text(bb_.g_jscrw*0.6f,(float)(m_y),"L1 <      Overscan      > R1",1.0f,1.0f);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect(bb_.g_jscrw*0.6f-128.0f,(float)(m_y-5),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,.0f,0.75f);
			p_Rect(bb_.g_jscrw*0.6f-132.0f+m_Set[14]*2.67f,(float)(m_y-8),8.0f,16.0f);
			if(p_MouseIn_Centered(bb_.g_jscrw*0.6f,(float)(m_y-8),256.0f,16.0f)!=0 && m_Omdis==0){
				m_Omdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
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
		m_x=100;m_y=130+(30-m_OptionsIn)*24;
		p_SetCol(.0f,.0f,160.0f,0.5f);if(m_OptionsSelect==m_o){p_SetCol(.0f,180.0f,255.0f,0.5f);}
		// The row's hit box spans the panel; a touch highlights it, and with the row highlighted,
		// any of buttons 10 to 15 activates it just as the touch does.
		m_a=p_Touch((float)(m_x-16),(float)(m_y-2),(float)(bb_.g_jscrw-(m_x-16)*2),24.0f);
		if(m_a==1){m_OptionsSelect=m_o;}
		if(m_OptionsSelect==m_o && (p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0)){m_a=1;}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(2.0f,-3717.0f);
		//SOUNDS Options
		if(bb_.g_HasMusic==0 && bb_.g_HasMusicStream==0){
			if(m_Set[5]==0){p_Text((float)(m_x),(float)(m_y),"Sound : Off",.0f,.0f);}
			if(m_Set[5]==1){p_Text((float)(m_x),(float)(m_y),"Sound : On",.0f,.0f);}
			if(m_Set[5]<0 || m_Set[5]>1){m_Set[5]=0;}
		}
		if(bb_.g_HasMusic==1 || bb_.g_HasMusicStream==1){
			if(m_Set[5]==0){p_Text((float)(m_x),(float)(m_y),"Sound : Off",.0f,.0f);}
			if(m_Set[5]==1){p_Text((float)(m_x),(float)(m_y),"Sound : SFX + Music",.0f,.0f);}
			if(m_Set[5]==2){p_Text((float)(m_x),(float)(m_y),"Sound : SFX",.0f,.0f);}
			if(m_Set[5]==3){p_Text((float)(m_x),(float)(m_y),"Sound : Music",.0f,.0f);}
			if(m_Set[5]<0 || m_Set[5]>3){m_Set[5]=0;}
		}
		// With a music source the mode cycles 0, 1, 2, 3 (off, effects and music, effects, music)
		// and music stops or restarts to match, replaying the tune at m_NextTune during a game;
		// without one it toggles between 0 and 1.
		if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
			if(bb_.g_HasMusic==1 || bb_.g_HasMusicStream==1){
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
			if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
				// Toggles character mode through p_iCade and clears virtual buttons 0 to 19.
				bb_.g_iCadeControls=1-bb_.g_iCadeControls;p_iCade(bb_.g_iCadeControls);
				m_Okdis=1;m_Omdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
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
			// Credits closes the options, opens the credits screen and releases the options
			// latches at once.
			if(m_a!=0 && m_Okdis==0 && m_Omdis==0){m_CreditsOn=1;m_Okdis=0;m_Omdis=0;m_OptionsOn=0;}
		}
		//Quit the Game - only on OUYA
		if(m_Paused==0 && bb_.g_isOuya==1){
			m_o=m_o+1;
			m_x=(int)(bb_.g_jscrw-264.0f);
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
		// Codes 15, 10 and 11 close and save only with the back item highlighted; direction codes
		// move the highlight between 0 and the last item.
		if(m_Okdis==0 && (p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0)){
			if(m_OptionsSelect==0){m_Okdis=1;m_OptionsOn=0;p_PlaySFX(99,1.0f,1.0f,0.0f);p_Save();}
		}
		if(m_Okdis==0 && (p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0)){
			if(m_OptionsSelect>0){m_OptionsSelect=m_OptionsSelect-1;m_Okdis=1;p_PlaySFX(99,1.0f,1.0f,0.0f);}
		}
		if(m_Okdis==0 && (p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0)){
			if(m_OptionsSelect<m_o){m_OptionsSelect=m_OptionsSelect+1;m_Okdis=1;p_PlaySFX(99,1.0f,1.0f,0.0f);}
		}
		// The latches release when touch ends and when no action code is held, the same rules
		// p_OnUpdate uses for the global ones.
		if(m_mdAll==0){m_Omdis=0;}
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){m_Okdis=0;}
		p_ResetDraw();
		return 0;
	}
	/**
	 * Loads effect t_fs from sfx/ with the number zero-padded to three digits: 7 reads sfx/007.wav
	 * and 42 reads sfx/042.wav.
	 */
	public final int p_LoadSFX(int t_fs){
		if(t_fs<10){m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/00"+String.valueOf(t_fs)+".wav");}
		if(t_fs>9 && t_fs <100){m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/0"+String.valueOf(t_fs)+".wav");}
		if(t_fs>99){m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/"+String.valueOf(t_fs)+".wav");}
		return 0;
	}
	/**
	 * Loads one asset per update according to m_J_Loader and then advances it, drawing the loader
	 * screen each time. Steps 1 to 27 cover icons, buttons, pad, logos, font, sheets and effects;
	 * step 28 matches no case, sets the step to 0 and is not advanced, which ends loading so
	 * p_OnUpdate runs the screens from then on.
	 */
	public final int p_Loader(){
		// The factor is recomputed here so a reload after a size change loads art for the new
		// size.
		m_J_Retina=1;m_J_RetinaD=1.0f;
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
						// The jingle plays only on the first load; later reloads stay silent.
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
		// Positive steps advance by one per update; 0 stays 0.
		if(m_J_Loader>0){m_J_Loader=m_J_Loader+1;}
		p_WaitStart(1);
		return 0;
	}
	/**
	 * Like p_Button, but tests only touch point 0 and leaves m_o alone; the pad drag in p_OnUpdate
	 * uses it with the first finger.
	 */
	public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff){
		int t_fn=0;
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		return (m_tx[t_fn]>t_fx-m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[t_fn]<m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx && m_ty[t_fn]>t_fy-m_imgd[1+t_fi*3]*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[t_fn]<m_imgd[1+t_fi*3]*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy && m_mdAll>0)?1:0;
	}
	
// The badge list, the per-frame input and the on-screen controls. The members they use:
//   public final int p_FullscreenFlip()
//   public final int p_PlayKeyAll(int t_fn, int t_fAllowStick)
//   public final int p_ResetDraw()
//   public final int p_SetSize(float t_fx, float t_fy)
//   public final int p_DrawImg(int t_fi, float t_fx, float t_fy, float t_ff)
//   public final int p_SetCol(float t_fr, float t_fg, float t_fb, float t_fa)
//   public final int p_Rect(float t_fx, float t_fy, float t_fw, float t_fh)
//   public final int p_Button(int t_fi, float t_fx, float t_fy, int t_ff)
//   public final int p_PlaySFX(int t_fs, float t_fpitch, float t_fvol, float t_fpan)
//   public final int p_Text(float t_fx, float t_fy, String t_ftxt, float t_fc, float t_fcy)
//   public final int p_Menu()
//   public final int p_LoadMenu()
//   public final int p_OuyaQuit()
//   public final int p_Oval(float t_fx, float t_fy, float t_fw, float t_fh)
//   public final int p_WaitStart(int t_fn)
//   public final int p_Game()
//   public final int p_InGame()
//   public final int p_LoadGame()
//   public final int p_GameOver()
//   public final int p_CreditBox()
//   public final String p_BadgeName(int t_fn)
//   public final int p_BadgesBox()
//   public final int p_OptionBox()
//   public final int p_Loader()
//   public final int p_Button0(int t_fi, float t_fx, float t_fy, int t_ff)

    public final int p_ShowBadges() {
        // Slides earned-badge notices in from the left, one row per slot 0 to 12 stacked up from
        // the bottom. The tick runs to 240: the notice moves in 16 pixels a frame, rests at 0,
        // moves out over the last 10 ticks and frees the slot, so at tick 5 it sits at -80.
        p_ResetDraw();
        m_w = 160;
        for (m_b = 0; m_b <= 12; m_b += 1) {
            if (m_BadgeTick[m_b] > 0) {
                m_BadgeTick[m_b] = m_BadgeTick[m_b] + 1;
                m_x = -m_w + m_BadgeTick[m_b] * 16;
                if (m_BadgeTick[m_b] > 240 - m_w / 16) {
                    m_x = -m_w + (240 - m_BadgeTick[m_b]) * 16;
                }
                if (m_x > 0) {
                    m_x = 0;
                }
                if (m_BadgeTick[m_b] > 240) {
                    m_BadgeTick[m_b] = 0;
                }
                p_SetCol(0.0F, 0.0F, 80.0F, 0.8F);
                p_Rect(m_x, bb_.g_jscrh - (m_b + 1) * 34, 160.0F, 32.0F);
                p_SetCol(255.0F, 255.0F, 255.0F, 1.0F);
                p_Text(m_x + 16, 4.0F + (bb_.g_jscrh - (m_b + 1) * 34), p_BadgeName(m_BadgeGet[m_b]), 0.0F, 0.0F);
                if (m_BadgeGet[m_b] < 64) {
                    p_SetSize(0.5F, -3717.0F);
                    p_DrawImg(80, m_x + (m_w - 16), bb_.g_jscrh - (m_b + 1) * 34 + 16.0F, m_BadgeGet[m_b]);
                    p_SetSize(1.0F, -3717.0F);
                }
            }
        }
        return 0;
    }

    @Override
    public final int p_OnUpdate() {
        // One update, in order: hot keys, async events and music pausing, update rate, pointer and
        // touch mapping, latch release, the screen for m_GameMode and its overlays or else the
        // loader, character decoding, on-screen pad and tilt controls, debug readout and badge
        // notices. Everything drawn goes into the queue p_OnRender draws next.
        m_SpinCycle += 0.1f;
        // Slot 19 is the back key: key 416 when bb_.g_isOuya is 0, joypad button 14 on controller
        // 0 when it is 1.
        if (bb_.g_isOuya == 0) {
            m_but[19] = bb_input.g_KeyHit(416);
        }
        if (bb_.g_isOuya == 1) {
            m_but[19] = bb_input.g_JoyHit(14, 0) > 0 ? 1 : 0;
        }
        // Keys 112 and 113 toggle debug and screenshot mode, 122 calls p_FullscreenFlip and 432
        // calls bb_std_lang.error with an empty message.
        if (bb_input.g_KeyHit(112) != 0) {
            bb_.g_DebugMode = 1 - bb_.g_DebugMode;
        }
        if (bb_input.g_KeyHit(113) != 0) {
            m_ScreenshotMode = 1 - m_ScreenshotMode;
        }
        if (bb_input.g_KeyHit(122) != 0) {
            p_FullscreenFlip();
        }
        if (bb_input.g_KeyHit(432) != 0) {
            bb_std_lang.error("");
        }
        bb_asyncevent.g_UpdateAsyncEvents();
        if (bb_.g_HasMusicStream == 1) {
            if (m_Paused != 0 && m_J_MusicPlaying == 1) {
                bb_audio.g_PauseMusic();
            }
            if (m_Paused == 0 && m_J_MusicPlaying == 1) {
                bb_audio.g_ResumeMusic();
            }
        }
        if (bb_app.g_Millisecs() - m_lmsu > 0) {
            m_fpsu = 1000 / (bb_app.g_Millisecs() - m_lmsu);
        }
        m_fpsua = (m_fpsua * 9 + m_fpsu) / 10;
        m_lmsu = bb_app.g_Millisecs();
        if (bb_.g_HasMusic == 1) {
            m_MusicPlayer.p_JM_Alive_U(m_Paused, m_Set[5] == 1 | m_Set[5] == 3 ? 1 : 0);
        }
        m_mwx = m_mx;
        m_mwy = m_my;
        // Vertical overscan, scaled by the device's aspect ratio
        float t_scaledOverscan = bb_.g_overscan * ((float) bb_app.g_DeviceHeight() / bb_app.g_DeviceWidth());
        m_mx = (int)((bb_input.g_MouseX() - bb_.g_overscan) / m_scaleX);
        m_my = (int)((bb_input.g_MouseY() - t_scaledOverscan) / m_scaleY);
        if (m_md == 0 && bb_input.g_MouseDown(0) != 0) {
            m_mwx = m_mx;
            m_mwy = m_my;
        }
        m_mdAll = bb_input.g_MouseDown(0);
        m_mdAll2 = bb_input.g_MouseHit(0);
        for (m_n = 0; m_n <= 9; m_n += 1) {
            m_td[m_n] = 0;
            m_tx[m_n] = -3717;
            m_ty[m_n] = -3717;
            if (bb_input.g_TouchDown(m_n) != 0) {
                m_td[m_n] = 1;
                m_tx[m_n] = (int)((bb_input.g_TouchX(m_n) - bb_.g_overscan) / m_scaleX);
                m_ty[m_n] = (int)((bb_input.g_TouchY(m_n) - t_scaledOverscan) / m_scaleY);
                m_mdAll = 1;
            }
        }
        m_md = bb_input.g_MouseDown(0);
        if (m_mdAll == 0) {
            m_mdis = 0;
        }
        if (m_mdel > 0) {
            m_mdel -= 1;
        }
        if (bb_.g_isOuya == 1) {
            m_md = 0;
            m_mdAll = 0;
            m_mdel = 0;
        }
        if (p_PlayKeyAll(0, 1) == 0 && p_PlayKeyAll(3, 1) == 0 && p_PlayKeyAll(5, 1) == 0 && p_PlayKeyAll(8, 1) == 0 && p_PlayKeyAll(10, 1) == 0 && p_PlayKeyAll(11, 1) == 0 && p_PlayKeyAll(12, 1) == 0 && p_PlayKeyAll(13, 1) == 0 && p_PlayKeyAll(14, 1) == 0 && p_PlayKeyAll(15, 1) == 0 && p_PlayKeyAll(16, 1) == 0 && p_PlayKeyAll(17, 1) == 0 && p_PlayKeyAll(99, 1) == 0) {
            m_kdis = 0;
        }
        if (m_kdis == 0 && m_mdis == 0 && p_PlayKeyAll(99, 1) != 0 && m_GameMode == 1) {
            if (m_CreditsOn == 1 || m_OptionsOn == 1 || m_BadgesOn == 1) {
                m_CreditsOn = 0;
                m_BadgesOn = 0;
                m_kdis = 1;
                m_mdis = 1;
            }
        }
        if (m_OptionsOn == 1) {
            m_kdis = 1;
            m_mdis = 1;
        }
        if (m_J_Loader == 0) {
            if (m_GameMode == 1) {
                p_Menu();
            } else if (m_GameMode == 2) {
                p_LoadMenu();
                p_PlaySFX(96, 1.0F, 1.0F, 0.0F);
                m_GameMode = 1;
            } else if (m_GameMode == 4) {
                p_OuyaQuit();
            } else if (m_GameMode == 5) {
                p_WaitStart(0);
            } else if (m_GameMode == 10) {
                p_Game();
                p_InGame();
            } else if (m_GameMode == 11) {
                p_LoadGame();
            }
            if (m_GameMode == 10 && m_EndofGame > 0) {
                p_GameOver();
            }
            if (m_GameMode == 1 || m_GameMode == 2) {
                p_GameOver();
            }
            if (m_GameMode == 1 && (m_CreditsOn == 1 || m_CreditsIn > 0)) {
                p_CreditBox();
            }
            if (m_CreditsOn == 0 && m_CreditsIn > 0) {
                m_CreditsIn -= 1;
            }
            if (m_CreditsOn == 1 && m_CreditsIn < 30) {
                m_CreditsIn += 1;
            }
            if (m_GameMode == 1 && m_BadgesOn == 1) {
                p_BadgesBox();
            }
            if (m_OptionsOn == 1 || m_OptionsIn > 0) {
                p_OptionBox();
            }
            if (m_OptionsOn == 0 && m_OptionsIn > 0) {
                m_OptionsIn -= 1;
            }
            if (m_OptionsOn == 1 && m_OptionsIn < 30) {
                m_OptionsIn += 1;
            }
        }
        if (m_J_Loader > 0) {
            p_Loader();
        }
        if (bb_.g_iCadeControls == 1) {
            // iCade sends one character on button press and another on release
            do {
                m_a = bb_input.g_GetChar();
                if (m_a > 0) {
                    String t_keyChar = String.valueOf((char)m_a);
                    if (t_keyChar.compareTo("W") == 0 || t_keyChar.compareTo("w") == 0) {
                        m_but[0] = 2;
                    } else if (t_keyChar.compareTo("E") == 0 || t_keyChar.compareTo("e") == 0) {
                        m_but[0] = 0;
                    } else if (t_keyChar.compareTo("X") == 0 || t_keyChar.compareTo("x") == 0) {
                        m_but[8] = 2;
                    } else if (t_keyChar.compareTo("Z") == 0 || t_keyChar.compareTo("z") == 0) {
                        m_but[8] = 0;
                    } else if (t_keyChar.compareTo("A") == 0 || t_keyChar.compareTo("a") == 0) {
                        m_but[3] = 2;
                    } else if (t_keyChar.compareTo("Q") == 0 || t_keyChar.compareTo("q") == 0) {
                        m_but[3] = 0;
                    } else if (t_keyChar.compareTo("D") == 0 || t_keyChar.compareTo("d") == 0) {
                        m_but[5] = 2;
                    } else if (t_keyChar.compareTo("C") == 0 || t_keyChar.compareTo("c") == 0) {
                        m_but[5] = 0;
                    } else if (t_keyChar.compareTo("Y") == 0 || t_keyChar.compareTo("y") == 0) {
                        m_but[13] = 2;
                    } else if (t_keyChar.compareTo("T") == 0 || t_keyChar.compareTo("t") == 0) {
                        m_but[13] = 0;
                    } else if (t_keyChar.compareTo("U") == 0 || t_keyChar.compareTo("u") == 0) {
                        m_but[14] = 2;
                    } else if (t_keyChar.compareTo("F") == 0 || t_keyChar.compareTo("f") == 0) {
                        m_but[14] = 0;
                    } else if (t_keyChar.compareTo("I") == 0 || t_keyChar.compareTo("i") == 0) {
                        m_but[15] = 2;
                    } else if (t_keyChar.compareTo("M") == 0 || t_keyChar.compareTo("m") == 0) {
                        m_but[15] = 0;
                    } else if (t_keyChar.compareTo("O") == 0 || t_keyChar.compareTo("o") == 0) {
                        m_but[16] = 2;
                    } else if (t_keyChar.compareTo("G") == 0 || t_keyChar.compareTo("g") == 0) {
                        m_but[16] = 0;
                    } else if (t_keyChar.compareTo("H") == 0 || t_keyChar.compareTo("h") == 0) {
                        m_but[10] = 2;
                    } else if (t_keyChar.compareTo("R") == 0 || t_keyChar.compareTo("r") == 0) {
                        m_but[10] = 0;
                    } else if (t_keyChar.compareTo("J") == 0 || t_keyChar.compareTo("j") == 0) {
                        m_but[11] = 2;
                    } else if (t_keyChar.compareTo("N") == 0 || t_keyChar.compareTo("n") == 0) {
                        m_but[11] = 0;
                    } else if (t_keyChar.compareTo("K") == 0 || t_keyChar.compareTo("k") == 0) {
                        m_but[12] = 2;
                    } else if (t_keyChar.compareTo("P") == 0 || t_keyChar.compareTo("p") == 0) {
                        m_but[12] = 0;
                    } else if (t_keyChar.compareTo("L") == 0 || t_keyChar.compareTo("l") == 0) {
                        m_but[17] = 2;
                    } else if (t_keyChar.compareTo("V") == 0 || t_keyChar.compareTo("v") == 0) {
                        m_but[17] = 0;
                    }
                }
            } while (m_a != 0);
        }
        for (m_n = 0; m_n <= 18; m_n += 1) {
            if (m_but[m_n] == 1) {
                m_but[m_n] = 0;
            }
        }
        if (bb_.g_OnScreenControls == 1 && m_GameMode > 5 && bb_.g_iCadeControls == 0) {
            if (m_Set[10] < 32) {
                m_Set[10] = 32;
            }
            if (m_Set[10] > bb_.g_jscrw - 32.0F) {
                m_Set[10] = (int)(bb_.g_jscrw - 32.0F);
            }
            if (m_Set[11] < 32) {
                m_Set[11] = 32;
            }
            if (m_Set[11] > bb_.g_jscrh - 32.0F) {
                m_Set[11] = (int)(bb_.g_jscrh - 32.0F);
            }
            if (m_Set[12] < 8) {
                m_Set[12] = 8;
            }
            if (m_Set[12] > 25) {
                m_Set[12] = 25;
            }
            m_DPadX = m_Set[10];
            m_DPadY = (int)(bb_.g_jscrh - m_Set[11]);
            m_DPadZ = m_Set[12] / 10.0F;
            p_ResetDraw();
            p_SetCol(255.0F, 255.0F, 255.0F, 0.6F);
            p_SetSize(m_DPadZ, -3717.0F);
            if (p_Button(94, m_DPadX - 32.0F * m_DPadZ, m_DPadY, 4) != 0) {
                if (m_Paused == 0) {
                    m_but[3] = 1;
                }
            }
            if (p_Button(94, m_DPadX, m_DPadY - 32.0F * m_DPadZ, 1) != 0) {
                if (m_Paused == 0) {
                    m_but[0] = 1;
                }
            }
            if (p_Button(94, m_DPadX, m_DPadY + 32.0F * m_DPadZ, 9) != 0) {
                if (m_Paused == 0) {
                    m_but[8] = 1;
                }
            }
            if (p_Button(94, m_DPadX + 32.0F * m_DPadZ, m_DPadY, 6) != 0) {
                if (m_Paused == 0) {
                    m_but[5] = 1;
                }
            }
            p_DrawImg(94, m_DPadX, m_DPadY, 5.0F);
            if (m_Paused > 0) {
                // While paused the pad can be dragged to a new place and pinched to resize
                p_SetSize(3.0F, -3717.0F);
                if (p_Button0(94, m_DPadX, m_DPadY, 0) != 0) {
                    if (m_td[1] == 0) {
                        m_Set[10] = m_tx[0];
                        m_Set[11] = (int)(bb_.g_jscrh - m_ty[0]);
                    }
                }
                if (m_td[1] == 0) {
                    m_e = 0;
                    m_f = 0;
                }
                if (m_td[0] != 0 && m_td[1] != 0) {
                    m_d = m_tx[0] - m_tx[1];
                    if (m_tx[1] < m_tx[0]) {
                        m_d = m_tx[1] - m_tx[0];
                    }
                    m_d /= 16;
                    if (m_e == 1) {
                        m_Set[12] = m_Set[12] - (m_d - m_f);
                    }
                    m_f = m_d;
                    m_e = 1;
                }
            }
            p_SetSize(1.5F * m_DPadZ, -3717.0F);
            if (p_Button(94, bb_.g_jscrw - (m_DPadX - 24.0F * m_DPadZ), m_DPadY - 24.0F * m_DPadZ, 0) != 0) {
                m_but[10] = 1;
            }
            if (p_Button(94, bb_.g_jscrw - (m_DPadX + 24.0F * m_DPadZ), m_DPadY + 24.0F * m_DPadZ, 0) != 0) {
                m_but[11] = 1;
            }
        }
        if (bb_.g_AccelerometerControls == 1 && bb_.g_iCadeControls == 0) {
            p_ResetDraw();
            p_SetSize(1.5F, -3717.0F);
            p_SetCol(255.0F, 255.0F, 255.0F, 0.8F);
            m_J_AX = -(m_J_AX_Level - bb_input.g_AccelX());
            m_J_AY = -(m_J_AY_Level - bb_input.g_AccelY());
            m_J_AXU = m_J_AXU - (m_J_AXU - m_J_AX) / 4.0F;
            m_J_AYU = m_J_AYU - (m_J_AYU - m_J_AY) / 4.0F;
            if (bb_math.g_Abs2(m_J_AXU - m_J_AX) < 0.005F) {
                m_J_AXU = m_J_AX;
            }
            if (bb_math.g_Abs2(m_J_AYU - m_J_AY) < 0.005F) {
                m_J_AYU = m_J_AY;
            }
            if (p_Button(97, 24.0F, bb_.g_jscrh - 24.0F, 7) != 0) {
                m_J_AX_Level = bb_input.g_AccelX();
                m_J_AY_Level = bb_input.g_AccelY();
            }
            p_SetCol(100.0F, 255.0F, 100.0F, 0.6F);
            p_SetSize(1.0F, -3717.0F);
            p_Oval(24.0F + m_J_AXU * 20.0F, bb_.g_jscrh - 24.0F + m_J_AYU * 20.0F, 4.0F, 4.0F);
        }
        if (bb_.g_iCadeControls == 1) {
            m_J_AXU = m_J_AX = 0.0F;
            m_J_AYU = m_J_AY = 0.0F;
        }
        if (bb_.g_DebugMode == 1 && m_GameMode != 5) {
            p_ResetDraw();
            if (bb_.g_AccelerometerControls == 1 && bb_.g_iCadeControls == 0) {
                p_Text(16.0F, 0.5F * bb_.g_jscrh, String.valueOf(m_fpsra) + ":" + String.valueOf(m_scaleX) + "," + String.valueOf(m_scaleY), 0.0F, 0.0F);
            }
            if (bb_.g_AccelerometerControls == 0 || bb_.g_iCadeControls == 1) {
                p_Text(16.0F, bb_.g_jscrh - 16.0F, String.valueOf(m_fpsra) + ":" + String.valueOf(m_scaleX) + "," + String.valueOf(m_scaleY), 0.0F, 0.0F);
            }
        }
        p_ShowBadges();
        return 0;
    }
}
