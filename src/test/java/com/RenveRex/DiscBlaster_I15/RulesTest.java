/*
 * Tests the game's rules through the GameHarness helpers: save sections and their checksums, the
 * high-score tables, the mapping of keyboard, iCade, gamepad and touch input, the draw queue,
 * sound channels, text helpers and gameplay scoring. Most tests first bring the game to a known
 * point with launch, toMenu or toGame. They then drive it with key, press and step calls and read
 * the fields of app. Saved state is a '|'-separated string, so withField can change one field and
 * break one section's checksum.
 */
package com.RenveRex.DiscBlaster_I15;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.util.Arrays;
import org.junit.Test;

/** The rules that the jobs rest on, grouped by part. */
public class RulesTest extends GameHarness
{
	// ---- save and load

	String withField(String state,int index,String value)
	{
		// bb_std_lang.split keeps empty fields, so rejoining gives back the same layout. An index
		// past the last field throws.
		String[] bits=bb_std_lang.split(state,"|");
		bits[index]=value;
		return String.join("|",bits);
	}

	@Test
	public void saveLoadRoundTripsAndABadChecksumResetsOnlyItsSection()
	{
		toMenu();
		app.m_Set[2]=3;
		app.m_Set[5]=2;
		app.m_Set[10]=100;
		app.m_Badge[31]=true;
		app.m_Badge[67]=true;
		for(int i=0;i<60;i++){
			app.m_High[i]=1000+i;
		}
		app.p_Save();
		String good=savedState();
		Arrays.fill(app.m_Set,0);
		Arrays.fill(app.m_Badge,false);
		Arrays.fill(app.m_High,0);
		app.p_Load();
		assertEquals(3,app.m_Set[2]);
		assertEquals(2,app.m_Set[5]);
		assertEquals(100,app.m_Set[10]);
		assertTrue(app.m_Badge[31] && app.m_Badge[67] && !app.m_Badge[66]);
		assertEquals(1059,app.m_High[59]);

		// settings: 25 fields and a checksum
		bb_app.g_SaveState(withField(good,2,"4"));
		app.p_Load();
		// Field 2 was changed without its checksum, so the whole settings section falls back to
		// defaults: Set[2] 0, Set[5] 1, Set[10] 64. Badges and scores still load.
		assertEquals(0,app.m_Set[2]);
		assertEquals(1,app.m_Set[5]);
		assertEquals(64,app.m_Set[10]);
		assertTrue(app.m_Badge[67]);
		assertEquals(1000,app.m_High[0]);

		// badges: 8 words and a checksum
		bb_app.g_SaveState(withField(good,26+2,"9"));
		// Settings take fields 0 to 25, so field 28 lies in the badge section (26 to 34). Only the
		// badges clear.
		app.p_Load();
		assertEquals(3,app.m_Set[2]);
		assertFalse(app.m_Badge[31] || app.m_Badge[67]);
		assertEquals(1000,app.m_High[0]);

		// scores: three blocks of 20 values and a checksum
		bb_app.g_SaveState(withField(good,35+21+4,"5"));
		// Field 60 = 35 + 21 + 4 skips the first score block's 20 values and checksum, so it lands
		// in the second block. The asserts show that block covers High[10] and High[49], while
		// High[0], High[20] and High[50] keep their loaded values.
		app.p_Load();
		assertEquals(1000,app.m_High[0]);
		assertEquals(0,app.m_High[10]);
		assertEquals(0,app.m_High[49]);
		assertEquals(1020,app.m_High[20]);
		assertEquals(1050,app.m_High[50]);
		assertTrue(app.m_Badge[67]);
	}

	@Test
	public void loadMenuInsertsBelowTiesDropsTheTenthAndShiftsTheLastTen()
	{
		toMenu();
		app.m_GameType=2;
		// Game type 2 reads its top ten from High[10..19] (100 down to 10) and its last ten from
		// High[40..49] (1 to 10).
		for(int n=0;n<10;n++){
			app.m_High[10+n]=100-n*10;
			app.m_High[40+n]=n+1;
		}
		app.m_Score=90;
		// A score of 90 goes in after the existing 90, and 10 falls off the top ten. The last-ten
		// list gets 90 at its front and drops 10.
		app.p_LoadMenu();
		int[] top={100,90,90,80,70,60,50,40,30,20};
		int[] last={90,1,2,3,4,5,6,7,8,9};
		assertArrayEquals(top,Arrays.copyOfRange(app.m_High,10,20));
		assertArrayEquals(last,Arrays.copyOfRange(app.m_High,40,50));
		// LoadMenu also saves, so the new 90 shows up as a field of the stored state.
		assertTrue(savedState().contains("|90|"));
	}

	// ---- input

	@Test
	public void playKeyReadsKeyboardICadeAndPadBindings()
	{
		launch();
		key(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_W);
		assertEquals(1,app.p_PlayKey(0,1,-1));
		// With iCade controls on, keyboard W no longer answers binding 0. Setting m_but[0] to 2
		// does.
		bb_.g_iCadeControls=1;
		assertEquals(0,app.p_PlayKey(0,1,-1));
		app.m_but[0]=2;
		assertEquals(1,app.p_PlayKey(0,1,-1));
		app.m_but[0]=0;
		bb_.g_iCadeControls=0;
		key(KeyEvent.ACTION_UP,KeyEvent.KEYCODE_W);
		assertEquals(0,app.p_PlayKey(0,1,-1));

		// Stick Y at -0.6 answers only the call whose last argument is 0. The calls with a second
		// argument of 0 or a last argument of -1 stay 0.
		stick(3,MotionEvent.AXIS_Y,-0.6f);
		assertEquals(1,app.p_PlayKey(0,1,0));
		assertEquals(0,app.p_PlayKey(0,0,0));
		assertEquals(0,app.p_PlayKey(0,1,-1));
		// Pad button B from device 9 answers binding 11 with last argument 1, not 0, and is also
		// seen by p_PlayKeyAll.
		padKey(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_BUTTON_B,InputDevice.SOURCE_GAMEPAD,9);
		assertEquals(1,app.p_PlayKey(11,1,1));
		assertEquals(0,app.p_PlayKey(11,1,0));
		assertEquals(1,app.p_PlayKeyAll(11,1));
		padKey(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_BUTTON_START,InputDevice.SOURCE_GAMEPAD,9);
		assertEquals(1,app.p_PlayKey(99,1,1));
		assertEquals(0,app.p_PlayKey(99,1,-1));
	}

	@Test
	public void androidKeyCodesAndPointerIdsReachTheGame()
	{
		launch();
		int[][] codes={{KeyEvent.KEYCODE_A,65},{KeyEvent.KEYCODE_Z,90},{KeyEvent.KEYCODE_0,48},{KeyEvent.KEYCODE_9,57},
			{KeyEvent.KEYCODE_DPAD_LEFT,37},{KeyEvent.KEYCODE_DPAD_UP,38},{KeyEvent.KEYCODE_DPAD_RIGHT,39},{KeyEvent.KEYCODE_DPAD_DOWN,40},
			{KeyEvent.KEYCODE_ENTER,13},{KeyEvent.KEYCODE_DPAD_CENTER,13},{KeyEvent.KEYCODE_SPACE,32},{KeyEvent.KEYCODE_DEL,8},
			{KeyEvent.KEYCODE_FORWARD_DEL,46},{KeyEvent.KEYCODE_ESCAPE,27},{KeyEvent.KEYCODE_GRAVE,192},{KeyEvent.KEYCODE_SHIFT_LEFT,16},
			{KeyEvent.KEYCODE_CTRL_RIGHT,17},{KeyEvent.KEYCODE_F1,112},{KeyEvent.KEYCODE_F2,113},{KeyEvent.KEYCODE_F11,122},{KeyEvent.KEYCODE_BACK,416}};
		// Each Android code must reach the game as the number in c[1]; ENTER and DPAD_CENTER both
		// give 13, and BACK gives 416. EndUpdate clears the hit before the next key.
		for(int[] c:codes){
			key(KeyEvent.ACTION_DOWN,c[0]);
			assertEquals("key "+c[0],1,bb_input.g_KeyDown(c[1]));
			assertEquals("key "+c[0],1,bb_input.g_KeyHit(c[1]));
			key(KeyEvent.ACTION_UP,c[0]);
			assertEquals("key "+c[0],0,bb_input.g_KeyDown(c[1]));
			bb_input.g_EndUpdate();
		}
		// The first two queued characters are lower-case 'a' and 'z' from the first two presses.
		// The rest are cleared.
		assertEquals('a',bb_input.g_GetChar());
		assertEquals('z',bb_input.g_GetChar());
		bb_input.g_chars.clear();

		// Two fingers at (10,20) and (30,40): pointer 1 reads x 30, and pointer 0 also counts as
		// mouse button 0.
		twoFingers(MotionEvent.ACTION_DOWN,10,20,30,40);
		assertEquals(1,bb_input.g_TouchDown(1));
		assertEquals(30.0f,bb_input.g_TouchX(1),0.0f);
		assertEquals(1,bb_input.g_MouseHit(0));
		// The asserts show pointer 0 going up while pointer 1 stays down, and the mouse x keeps
		// its last value of 10.
		twoFingers(MotionEvent.ACTION_POINTER_UP,10,20,30,40);
		assertEquals(0,bb_input.g_MouseDown(0));
		assertEquals(1,bb_input.g_TouchDown(1));
		assertEquals(10.0f,bb_input.g_MouseX(),0.0f);
	}

	// ---- graphics

	@Test
	public void theQueueDrawsClearColourTintedRectEllipseAndRotatedFrame()
	{
		launch();
		// Frame 17 sitting at (8,8) means 16 eight-pixel frames lie across each row. The handle is
		// half the 8-pixel width.
		c_Image parts=bb_graphics.g_LoadImage2("parts.png",8,8,256,1);
		assertEquals(new Rect(8,8,16,16),parts.m_frames[17]);
		assertEquals(4.0f,parts.m_handleX,0.0f);
		assertNull(bb_graphics.g_LoadImage2("missing.png",8,8,1,1));

		app.p_CLS2D(0.0f,0.0f,255.0f,1.0f);
		app.p_SetCol(255.0f,0.0f,0.0f,1.0f);
		app.p_Rect(10.0f,10.0f,20.0f,20.0f);
		app.p_SetCol(0.0f,255.0f,0.0f,0.5f);
		app.p_Oval(100.0f,100.0f,10.0f,10.0f);
		app.p_ResetDraw();
		app.p_SetCol(255.0f,255.0f,0.0f,1.0f);
		app.p_SetSize(2.0f,1.0f);
		app.p_SetRot(90.0f);
		app.p_DrawImg(97,200.0f,200.0f,3.0f);
		draw();
		// Game coordinates are multiplied by m_scaleX to give frame pixels.
		float s=app.m_scaleX;
		// Corner pixel (2,2) is untouched by the later draws, so it shows the blue clear.
		assertEquals(Color.BLUE,frame.getPixel(2,2));
		assertEquals(Color.RED,frame.getPixel((int)(20*s),(int)(20*s)));
		// Half-alpha green over the blue clear blends to about 128 green and 127 blue. At y 112
		// the pixel is outside the oval and stays blue.
		int oval=frame.getPixel((int)(100*s),(int)(100*s));
		assertEquals(0,Color.red(oval));
		assertEquals(128,Color.green(oval),2);
		assertEquals(127,Color.blue(oval),2);
		assertEquals(Color.BLUE,frame.getPixel((int)(100*s),(int)(112*s)));
		// A 64x32 frame turned 90 degrees stands 32 wide and 64 tall.
		assertEquals(Color.YELLOW,frame.getPixel((int)(200*s),(int)(225*s)));
		// At x 225 the pixel is past the rotated frame's width, so it shows the blue clear.
		assertEquals(Color.BLUE,frame.getPixel((int)(225*s),(int)(200*s)));
	}

	@Test
	public void drawGlowQueuesTheGlowSheetLargerAndFainterThenRestores()
	{
		c_MyApp game=new c_MyApp().m_MyApp_new();
		game.p_ResetDraw();
		game.p_SetSize(2.0f,-3717.0f);
		game.p_Alpha(0.8f);
		// After size 2 and alpha 0.8, the entry at offset 15 holds 11, 5 at +6, 3.5 at +4 and 0.4
		// (half the alpha) at +7. sprtup ends at 30. The asserts after it show the earlier size
		// and alpha are back, so later draws are unaffected.
		game.p_DrawGlow(1,10.0f,20.0f,5);
		assertEquals(30,game.m_sprtup);
		assertEquals(11.0f,game.m_sprt[15],0.0f);
		assertEquals(5.0f,game.m_sprt[15+6],0.0f);
		assertEquals(3.5f,game.m_sprt[15+4],0.0001f);
		assertEquals(0.4f,game.m_sprt[15+7],0.0001f);
		assertEquals(2.0f,game.m_J_Scale_X,0.0f);
		assertEquals(0.8f,game.m_J_A,0.0f);
	}

	// ---- audio

	@Test
	public void playSfxCyclesTwentyFourChannels()
	{
		toMenu();
		app.m_Set[5]=1;
		app.m_LChan=0;
		// After 24 calls LChan is back at 0, and the next call plays on channel 1. So each call
		// moves to the next channel, wrapping from 23 to 0, and slot 24 is never filled.
		for(int i=0;i<24;i++){
			app.p_PlaySFX(96,1.0f,1.0f,0.0f);
		}
		assertEquals(0,app.m_LChan);
		assertEquals("sfx/096.wav",bb_audio.g_chanSound[0].m_path);
		assertNull(bb_audio.g_chanSound[24]);
		// The third argument sets volume and the fourth sets pan; the sound number is written as
		// three digits in the path.
		app.p_PlaySFX(99,1.0f,0.5f,-1.0f);
		assertEquals("sfx/099.wav",bb_audio.g_chanSound[1].m_path);
		assertEquals(-1.0f,bb_audio.g_chanPan[1],0.0f);
		assertEquals(0.5f,bb_audio.g_chanVolume[1],0.0f);
	}

	// ---- text helpers

	@Test
	public void splitAndSliceAsLoadRstrAndBadgesUseThem()
	{
		// Empty input gives one empty field, and trailing empty fields are kept, unlike
		// String.split.
		assertArrayEquals(new String[]{""},bb_std_lang.split("","|"));
		assertArrayEquals(new String[]{"1","","2",""},bb_std_lang.split("1||2|","|"));
		c_MyApp game=new c_MyApp().m_MyApp_new();
		// rstr pads on the left to the width, or keeps only the last digits when the number is
		// longer.
		assertEquals("00042",game.p_rstr(42,5,"0"));
		assertEquals("567",game.p_rstr(1234567,3,"0"));
		assertEquals("",game.p_BadgeName(5));
		assertEquals("Test Badge",game.p_BadgeName(0));
	}

	// ---- menu, options and game rules

	@Test
	public void holdingFireOnTheICadeRowTogglesItOnce()
	{
		toMenu();
		app.m_OptionsOn=1;
		// Waits 31 ticks before the options screen reacts to keys.
		steps(31);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(2,app.m_OptionsSelect);
		// Enter stays held for six ticks, and the setting must flip only once, ending at 1.
		key(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_ENTER);
		steps(6);
		assertEquals(1,bb_.g_iCadeControls);
	}

	@Test
	public void aClearedLevelScoresAHundredAndGameTwoStartsAtLevelThree()
	{
		// A fixed seed makes the level layout repeatable for the blob counts below.
		bb_random.g_random.setSeed(7);
		toMenu();
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		press(KeyEvent.KEYCODE_Z);
		steps(2);
		assertEquals(2,app.m_GameType);
		for(int i=0;i<200 && app.m_Level==0;i++){
			step();
		}
		assertEquals(3,app.m_Level);
		int blobs=0;
		int type19=0;
		// The grid keeps 10 floats per cell, 2500 cells in all, with the blob type in the first
		// float.
		for(int i=0;i<25000;i+=10){
			if(app.m_grid[i]>0.0f){
				blobs++;
				if(app.m_grid[i]==19.0f){
					type19++;
				}
			}
		}
		assertTrue(blobs<=12 && type19>0);
		// Zeroing every cell's first float empties the board, which should end level 3 and score
		// 100.
		for(int i=0;i<25000;i+=10){
			app.m_grid[i]=0.0f;
		}
		for(int i=0;i<200 && app.m_Level==3;i++){
			step();
		}
		assertEquals(4,app.m_Level);
		assertEquals(100,app.m_Score);
	}

	@Test
	public void aKillScoresFiveAndAFullDangerMeterEndsTheGame()
	{
		toGame();
		app.p_PutBlob(16,16,20);
		// Writing -1 into float 5 of the cell makes the blob die on the next step, scoring 5 and
		// clearing the cell.
		app.m_grid[(16*50+16)*10+5]=-1.0f;
		step();
		assertEquals(5,app.m_Score);
		assertEquals(0.0f,app.m_grid[(16*50+16)*10],0.0f);
		// Four hundred blobs over 20 by 20 cells fill the danger meter in one step.
		for(int x=6;x<=25;x++){
			for(int y=6;y<=25;y++){
				app.p_PutBlob(x,y,20);
			}
		}
		step();
		assertEquals(1,app.m_EndofGame);
	}

	@Test
	public void aPowerupFiresTwinShots()
	{
		toGame();
		// Waits until level 1's intro ends, so fire input is accepted.
		for(int i=0;i<300 && !(app.m_Level==1 && app.m_LevelIn==0);i++){
			step();
		}
		app.m_plr[13]=100.0f;
		Arrays.fill(app.m_bul,0.0f);
		key(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_Z);
		step();
		int shots=0;
		// Bullets take 10 floats each. Slots 0 to 50 are checked, and exactly two should be live,
		// while plr[13] drops by one per shot fired.
		for(int i=0;i<=50;i++){
			if(app.m_bul[i*10]>0.0f){
				shots++;
			}
		}
		assertEquals(2,shots);
		assertEquals(99.0f,app.m_plr[13],0.0f);
	}
}
