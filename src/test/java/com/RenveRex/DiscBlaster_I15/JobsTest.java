/*
 * Plays the game end to end through the harness, one test for each player-facing job: loading and
 * menu, play, pause, game over and scores, options and sound, credits, persistence across restarts
 * and pauses, Back on the menu, iCade, gamepad, screen density, debug keys, Ouya mode, on-screen
 * controls and tilt. The tests check app fields, saved state, audio channels and drawn pixels, and
 * they rely on the harness resetting statics so that each test starts from a fresh process state.
 */
package com.RenveRex.DiscBlaster_I15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** One test for each job in JOBS.md, started the way a user starts it. */
public class JobsTest extends GameHarness
{
	/**
	 * Counts the channels that hold the given effect, so a looped effect started once shows as
	 * exactly 1.
	 */
	static int channelsPlaying(String path)
	{
		int n=0;
		for(c_Sound s:bb_audio.g_chanSound){
			if(s!=null && s.m_path.equals(path)){
				n++;
			}
		}
		return n;
	}

	void stepUntil(java.util.function.BooleanSupplier done,int most)
	{
		// Steps at most the given number of frames, stopping early once the condition holds, and
		// fails with that frame budget in the message.
		for(int i=0;i<most && !done.getAsBoolean();i++){
			step();
		}
		assertTrue("not reached in "+most+" frames",done.getAsBoolean());
	}

	@Test
	public void launchRunsTheLoaderUnderTheLoadingScreenThenShowsTheMenu()
	{
		launch();
		// The first frame after launch is expected to show the loading-screen colour at a corner
		// pixel.
		assertEquals(Color.rgb(40,40,80),frame.getPixel(2,2));
		int loaderFrames=1;
		while(app.m_J_Loader!=0){
			step();
			loaderFrames++;
		}
		// The count includes the launch frame, so a change to how loading is spread across frames
		// changes the expected 28.
		assertEquals(28,loaderFrames);
		assertNotNull(app.m_sfx[14]);
		assertNotNull(app.m_img[11]);
		assertEquals(1,channelsPlaying("sfx/096.wav"));
		step();
		// One more frame after loading takes the game into menu mode 1.
		assertEquals(1,app.m_GameMode);
	}

	@Test
	public void menuSelectionFollowsKeysTapsAndDrags()
	{
		toMenu();
		assertEquals(1,app.m_MenuSelect);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		// Twenty frames let the selection settle before it is read.
		steps(20);
		assertEquals(2,app.m_MenuSelect);
		assertEquals(2,app.m_GameType);
		// W acts as up, taking the selection from 2 back to 1.
		press(KeyEvent.KEYCODE_W);
		steps(20);
		assertEquals(1,app.m_MenuSelect);
		assertEquals(1,app.m_GameType);
		float x=(bb_.g_jscrw-app.m_BarWide)/2.0f;
		// Items are expected at 0.6 of the screen height plus the scroll, 88 apart; at the default
		// height of 480 with no scroll this taps y = 288+176 = 464, the third item.
		tap(x,bb_.g_jscrh*0.6f+app.m_MenuScroll+2*88);
		assertEquals(3,app.m_MenuSelect);
		assertEquals(3,app.m_GameType);
		steps(30);
		// A drag beside the items flings the list on to the options cog.
		touch(MotionEvent.ACTION_DOWN,x+60,bb_.g_jscrh*0.5f);
		step();
		touch(MotionEvent.ACTION_MOVE,x+60,bb_.g_jscrh*0.5f-40);
		step();
		touch(MotionEvent.ACTION_UP,x+60,bb_.g_jscrh*0.5f-40);
		assertEquals(2,app.m_mdis);
		steps(40);
		assertEquals(4,app.m_MenuSelect);
	}

	@Test
	public void playSeedsTheLevelTurnsShootsAndScores()
	{
		// A fixed seed makes the level layout the same on every run.
		bb_random.g_random.setSeed(3);
		toGame();
		assertEquals(10,app.m_GameMode);
		stepUntil(()->app.m_Level==1,200);
		int blobs=0;
		// The grid holds 50 by 50 cells of 10 floats each, so stepping by 10 up to 25000 reads the
		// first slot of every cell; cell (16,16) starts at (16*50+16)*10 = 8160.
		for(int i=0;i<25000;i+=10){
			if(app.m_grid[i]>0.0f){
				blobs++;
				assertEquals(20.0f,app.m_grid[i],0.0f);
			}
		}
		assertTrue(blobs>0 && blobs<=8);
		// Music is expected to be playing once m_LevelIn reaches 49.
		stepUntil(()->app.m_LevelIn==49,100);
		assertNotNull(bb_audio.g_music);
		assertTrue(bb_audio.g_music.isPlaying());
		float heading=app.m_plr[1];
		key(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DPAD_RIGHT);
		steps(10);
		// Holding right for 10 frames must change the heading by more than 1.
		assertNotEquals(heading,app.m_plr[1],1.0f);
		key(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_Z);
		stepUntil(()->app.m_Score>0,600);
		// a shot that hits a lone type 21 blob flies on
		key(KeyEvent.ACTION_UP,KeyEvent.KEYCODE_Z);
		// Clearing the grid and the bullets leaves only the placed blob and a single shot.
		Arrays.fill(app.m_grid,0.0f);
		Arrays.fill(app.m_bul,0.0f);
		app.p_PutBlob(16,16,21);
		// Zeroes slot 1 of cell (16,16) after p_PutBlob fills it.
		app.m_grid[(16*50+16)*10+1]=0.0f;
		// fz is the smaller of 640/35 ≈ 18.3 and 480/35 ≈ 13.7 at the default screen, so the shot
		// starts about 10 units right of and below the centre.
		float fz=Math.min(bb_.g_jscrw/35,bb_.g_jscrh/35);
		app.p_Shoot(bb_.g_jscrw/2.0f+0.75f*fz,bb_.g_jscrh/2.0f+0.75f*fz,0.0f,0.0f,4,1);
		int score=app.m_Score;
		step();
		// One frame later the score is expected to be up by 2 with m_bul[500] still at 1.
		assertEquals(score+2,app.m_Score);
		assertEquals(1.0f,app.m_bul[500],0.0f);
	}

	@Test
	public void pauseSlidesInResumesAndReachesOptions()
	{
		toGame();
		// A tap in the top-left corner pauses the game.
		tap(16,16);
		assertEquals(1,app.m_Paused);
		steps(15);
		// Within 15 frames m_PausedIn is expected to reach at least half the screen height, which
		// is 240 at the default 480.
		assertTrue(app.m_PausedIn>=(int)(bb_.g_jscrh/2.0f));
		press(KeyEvent.KEYCODE_ENTER);
		steps(20);
		assertEquals(0,app.m_Paused);
		press(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(1,app.m_Paused);
		// With the game paused, right moves the pause menu to entry 1, and Enter there opens the
		// options.
		press(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(1,app.m_PausedMenu);
		press(KeyEvent.KEYCODE_ENTER);
		assertEquals(1,app.m_OptionsOn);
	}

	@Test
	public void quittingAGameShowsGameOverThenFilesTheScore()
	{
		toGame();
		app.m_Score=1234;
		// Escape pauses, left selects entry -1, and Enter ends the game.
		press(KeyEvent.KEYCODE_ESCAPE);
		press(KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(-1,app.m_PausedMenu);
		press(KeyEvent.KEYCODE_ENTER);
		assertEquals(1,app.m_EndofGame);
		steps(30);
		assertEquals("1st!",app.p_MyNth());
		stepUntil(()->app.m_GameMode==1,100);
		// The filed score is expected in both m_High[0] and m_High[30], and between bars in the
		// saved string.
		assertEquals(1234,app.m_High[0]);
		assertEquals(1234,app.m_High[30]);
		assertTrue(savedState().contains("|1234|"));
	}

	@Test
	public void optionsCycleSoundToggleICadeAndSaveOnBack()
	{
		toMenu();
		// Three downs move the selection from 1 to the options entry, 4.
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(4,app.m_MenuSelect);
		press(KeyEvent.KEYCODE_SPACE);
		assertEquals(1,app.m_OptionsOn);
		steps(30);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		// From the reset value of 1, each Enter moves m_Set[5] on through 2, 3, 0 and back to 1.
		int[] cycle={2,3,0,1};
		for(int expected:cycle){
			press(KeyEvent.KEYCODE_ENTER);
			assertEquals(expected,app.m_Set[5]);
		}
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		press(KeyEvent.KEYCODE_ENTER);
		assertEquals(1,bb_.g_iCadeControls);
		press(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(0,app.m_OptionsOn);
		// After the full cycle m_Set[5] is 1 again, and the saved string is expected to begin with
		// these six fields.
		assertTrue(savedState().startsWith("0|0|0|0|0|1|"));
	}

	@Test
	public void soundSettingGatesEffectsAndMusic()
	{
		toMenu();
		// Setting 3 is expected to block effects, leaving m_LChan where it was, yet allow music;
		// setting 2 allows effects but no tune.
		app.m_Set[5]=3;
		int channel=app.m_LChan;
		app.p_PlaySFX(99,1.0f,1.0f,0.0f);
		assertEquals(channel,app.m_LChan);
		app.p_PlayTune("Diagram",1);
		assertNotNull(bb_audio.g_music);
		app.m_Set[5]=2;
		app.p_PlayTune("Diagram",1);
		assertNull(bb_audio.g_music);
		app.p_PlaySFX(99,1.0f,1.0f,0.0f);
		assertEquals("sfx/099.wav",bb_audio.g_chanSound[app.m_LChan].m_path);
	}

	@Test
	public void creditsOpenByKeyOrButtonScrollAndCloseOnATap()
	{
		toMenu();
		// N opens the credits, 60 frames bring m_CreditsIn to 30 with the text scrolling, a tap in
		// the centre closes them, and a tap near the top right opens them again.
		press(KeyEvent.KEYCODE_N);
		assertEquals(1,app.m_CreditsOn);
		steps(60);
		assertEquals(30,app.m_CreditsIn);
		assertTrue(app.m_credscrB>0);
		tap(bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f);
		assertEquals(0,app.m_CreditsOn);
		steps(40);
		tap(bb_.g_jscrw-70.0f,32.0f);
		assertEquals(1,app.m_CreditsOn);
	}

	@Test
	public void settingsBadgesAndScoresComeBackAfterARestart()
	{
		toMenu();
		app.m_Set[5]=2;
		app.m_Badge[40]=true;
		app.m_High[12]=500;
		app.m_High[42]=77;
		// A full teardown followed by a fresh launch must read the settings, badges and scores
		// back from saved state.
		controller.pause().stop().destroy();
		toMenu();
		assertEquals(2,app.m_Set[5]);
		assertTrue(app.m_Badge[40]);
		assertEquals(500,app.m_High[12]);
		assertEquals(77,app.m_High[42]);
	}

	@Test
	public void leavingSavesAndAGameComesBackPaused()
	{
		toGame();
		controller.pause();
		assertNotEquals("",savedState());
		// Suspending is expected to save and drop the rate to 5, so the two steps here each
		// advance 200 ms.
		assertEquals(5,bb_app.g_rate);
		steps(2);
		controller.resume();
		assertEquals(60,bb_app.g_rate);
		// The game comes back paused and stays paused for 20 frames without input.
		assertEquals(1,app.m_Paused);
		steps(20);
		assertEquals(1,app.m_Paused);
	}

	@Test
	public void backOnTheMenuFinishesTheActivity()
	{
		toMenu();
		// Back from a keyboard source maps to 416; the next tick is expected to finish the
		// activity.
		key(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_BACK);
		step();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void iCadeLettersActAsHeldAndReleasedButtons()
	{
		toMenu();
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		// Enter on the options entry opens them; after 30 frames, two downs and Enter turn iCade
		// on, and Escape leaves.
		press(KeyEvent.KEYCODE_ENTER);
		steps(30);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		press(KeyEvent.KEYCODE_ENTER);
		press(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(1,bb_.g_iCadeControls);
		steps(40);
		int selected=app.m_MenuSelect;
		press(KeyEvent.KEYCODE_W);
		steps(5);
		// With iCade on, W is expected to set m_but[0] to 2 and move the selection up, and E to
		// return m_but[0] to 0.
		assertEquals(2,app.m_but[0]);
		assertEquals(selected-1,app.m_MenuSelect);
		press(KeyEvent.KEYCODE_E);
		assertEquals(0,app.m_but[0]);
	}

	@Test
	public void gamepadMovesTheMenuStartsAGameAndSteers()
	{
		toMenu();
		int pad=InputDevice.SOURCE_GAMEPAD;
		// Device 7 takes port 0 because it is the first pad seen since the reset.
		padKey(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DPAD_DOWN,pad,7);
		step();
		padKey(KeyEvent.ACTION_UP,KeyEvent.KEYCODE_DPAD_DOWN,pad,7);
		step();
		assertEquals(2,app.m_MenuSelect);
		padKey(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_BUTTON_A,pad,7);
		step();
		padKey(KeyEvent.ACTION_UP,KeyEvent.KEYCODE_BUTTON_A,pad,7);
		steps(2);
		assertEquals(10,app.m_GameMode);
		assertEquals(2,app.m_GameType);
		// A full-right stick for 10 frames must bring the heading below 150.
		stick(7,MotionEvent.AXIS_X,1.0f);
		steps(10);
		assertTrue(app.m_plr[1]<150.0f);
	}

	@Test
	@Config(qualifiers="w700dp-h400dp")
	public void artFollowsTheScreenDensityAndReloadsOnResize()
	{
		toMenu();
		// At 700 by 400 dp the app is expected to pick m_J_Retina 2 and a 512-wide image 93.
		assertEquals(2,app.m_J_Retina);
		assertEquals(512,app.m_img[93].m_bitmap.getWidth());
		RuntimeEnvironment.setQualifiers("w1280dp-h720dp");
		controller.configurationChange();
		step();
		assertEquals(1280,bb_app.g_DeviceWidth());
		stepUntil(()->app.m_J_Loader==0,40);
		assertEquals(4,app.m_J_Retina);
		assertEquals(1024,app.m_img[93].m_bitmap.getWidth());
		// After the resize, image 95 is expected to be 64*16*4 = 4096 pixels wide.
		assertEquals(64*16*4,app.m_img[95].m_bitmap.getWidth());
	}

	@Test
	public void f1TogglesDebugTextAndF2HidesTheScore()
	{
		toGame();
		press(KeyEvent.KEYCODE_F1);
		assertEquals(1,bb_.g_DebugMode);
		// The score's spot in view pixels: the game point (width/2, 16) scaled by the app's
		// factors.
		int scoreX=(int)(bb_.g_jscrw/2.0f*app.m_scaleX);
		int scoreY=(int)(16.0f*app.m_scaleY);
		// The pixel is expected to be strongly green and weakly red while debug mode is on, and
		// less green once F2 hides the score.
		assertTrue(Color.green(frame.getPixel(scoreX,scoreY))>200 && Color.red(frame.getPixel(scoreX,scoreY))<120);
		press(KeyEvent.KEYCODE_F2);
		assertEquals(1,app.m_ScreenshotMode);
		assertTrue(Color.green(frame.getPixel(scoreX,scoreY))<200);
		press(KeyEvent.KEYCODE_F1);
		assertEquals(0,bb_.g_DebugMode);
	}

	@Test
	public void ouyaAsksBeforeQuitting()
	{
		// Set before launch so that start-up sees it; the overscan is expected to be 64, and
		// Escape on the menu goes to mode 4 instead of finishing.
		bb_.g_isOuya=1;
		toMenu();
		assertEquals(64.0f,bb_.g_overscan,0.0f);
		press(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(4,app.m_GameMode);
		assertTrue(!activity.isFinishing());
		press(KeyEvent.KEYCODE_Z);
		assertEquals(1,app.m_GameMode);
		for(int i=0;i<4;i++){
			press(KeyEvent.KEYCODE_DPAD_DOWN);
		}
		press(KeyEvent.KEYCODE_Z);
		assertEquals(1,app.m_OptionsOn);
		steps(30);
		// R1 from a pad while the options are open is expected to raise the overscan from 64 to
		// 80.
		padKey(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_BUTTON_R1,InputDevice.SOURCE_GAMEPAD,2);
		step();
		assertEquals(80.0f,bb_.g_overscan,0.0f);
	}

	@Test
	public void onScreenDpadPressesAndMovesWhilePaused()
	{
		// Turned on before launch so the game starts with the on-screen controls.
		bb_.g_OnScreenControls=1;
		toGame();
		float padY=bb_.g_jscrh-64;
		// A touch at game point (32, height-64) is expected to press m_but[3].
		touch(MotionEvent.ACTION_DOWN,64-32,padY);
		step();
		assertEquals(1,app.m_but[3]);
		touch(MotionEvent.ACTION_UP,64-32,padY);
		step();
		press(KeyEvent.KEYCODE_ESCAPE);
		touch(MotionEvent.ACTION_DOWN,90,padY);
		step();
		touch(MotionEvent.ACTION_UP,90,padY);
		// Releasing at x 90 while paused is expected to set m_Set[10] to 90, give or take 1.
		assertEquals(90,app.m_Set[10],1);
		step();
		pinch(MotionEvent.ACTION_DOWN,90,padY,32);
		step();
		pinch(MotionEvent.ACTION_MOVE,90,padY,192);
		step();
		// Spreading two fingers from 32 to 192 units apart is expected to set m_Set[12] to 20.
		assertEquals(20,app.m_Set[12]);
	}

	// Two fingers a given distance apart across a point of the game's screen.
	void pinch(int action,float x,float y,float spread)
	{
		// With x 90 and a spread of 32 the fingers sit at game x 74 and 106, scaled to view
		// pixels.
		twoFingers(action,(x-spread/2)*app.m_scaleX,y*app.m_scaleY,(x+spread/2)*app.m_scaleX,y*app.m_scaleY);
	}

	@Test
	public void tiltDialFollowsTheAccelerometerAndCalibrates()
	{
		bb_.g_AccelerometerControls=1;
		SensorManager sensors=(SensorManager)RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Sensor accel=ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The sensor is added before launch, so that onResume finds it and registers the listener.
		shadowOf(sensors).addSensor(accel);
		toMenu();
		// An x reading of half gravity gives 0.5 g in bb_input; the z value is not used.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accel).setValues(new float[]{SensorManager.GRAVITY_EARTH*0.5f,0.0f,SensorManager.GRAVITY_EARTH}).build());
		step();
		assertEquals(0.5f,app.m_J_AX,0.001f);
		// A tap in the bottom-left corner is expected to store the current 0.5 as the level, after
		// which m_J_AX reads 0.
		tap(24.0f,bb_.g_jscrh-24.0f);
		assertEquals(0.5f,app.m_J_AX_Level,0.001f);
		assertEquals(0.0f,app.m_J_AX,0.001f);
		app.m_BadgeTick[0]=1;
		steps(12);
		// m_BadgeTick[0] is expected to rise by one each frame, from 1 to 13 over 12 frames.
		assertEquals(13,app.m_BadgeTick[0]);
	}
}
