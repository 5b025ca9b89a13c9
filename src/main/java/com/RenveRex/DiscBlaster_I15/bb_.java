/*
 * Static globals for this build: feature switches held as 0 or 1 ints, the overscan margin, the
 * fixed 640 by 480 game screen and the credit lines. None of them are final, so the game can
 * change them at run time, and the test harness puts them back before each test.
 */
package com.RenveRex.DiscBlaster_I15;

/**
 * Globals of this Android build.
 */
class bb_
{
	static int g_isOuya=0;
	static float g_overscan=0.0f;
	// Tracker music is off; tunes are streamed by p_PlayTune.
	static int g_HasMusic=0;
	static int g_HasMusicStream=1;
	static int g_DebugMode=0;
	static int g_iCadeControls=0;
	static int g_OnScreenControls=0;
	static int g_AccelerometerControls=0;
	// The raw screen that p_OnRender scales to the device.
	static int g_rawscrw=640;
	static int g_rawscrh=480;
	static float g_jscrw=640.0f;
	static float g_jscrh=480.0f;
	// p_CreditBox cycles over every entry but the last.
	static String[] g_CreditText={
		"Blast the discs",
		"before they fill the ring",
		"Turn: left and right or drag",
		"Fire: Z, J, Space or tap",
		"Pause: Back or Escape",
		"F1: frame rate  F2: hide score",
		""
	};
}
