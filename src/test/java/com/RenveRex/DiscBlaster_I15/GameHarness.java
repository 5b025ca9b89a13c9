/*
 * Drives the real activity under Robolectric with native graphics, so the game runs its own loop
 * and draws real pixels. Each step advances the paused main looper by one tick period, which runs
 * the posted m_tick, and then draws the view into a fresh bitmap for tests to read. The input
 * helpers build Android events and dispatch them through the view, so they go through the same
 * bb_input mapping as on a device. Static state is reset before each test, because game globals
 * outlive a single activity.
 */
package com.RenveRex.DiscBlaster_I15;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Shared set-up: starts GameActivity as a user does, steps frames by idling the main looper one
 * tick and drawing the view, and gives input as Android events to the game's view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameHarness
{
	ActivityController<GameActivity> controller;
	GameActivity activity;
	c_MyApp app;
	Bitmap frame;

	// Robolectric keeps static fields between tests: put the runtime back as a new process has it.
	@Before
	public void resetRuntime()
	{
		bb_.g_isOuya=0;
		bb_.g_overscan=0.0f;
		bb_.g_DebugMode=0;
		bb_.g_iCadeControls=0;
		bb_.g_OnScreenControls=0;
		bb_.g_AccelerometerControls=0;
		// Puts back the default rate, since the game changes it while suspended and ticks are
		// timed from it.
		bb_app.g_rate=60;
		Arrays.fill(bb_input.g_keyDown,0);
		Arrays.fill(bb_input.g_touchDown,0);
		Arrays.fill(bb_input.g_joyDevice,-1);
		for(int i=0;i<4;i++){
			Arrays.fill(bb_input.g_joyDown[i],0);
			Arrays.fill(bb_input.g_joyAxis[i],0.0f);
		}
		// Clears the key, pad and mouse hit counts all at once.
		bb_input.g_EndUpdate();
		bb_input.g_chars.clear();
		bb_input.g_accelX=0.0f;
		bb_input.g_accelY=0.0f;
		// Dropping the pool and the player makes the next effect or tune build fresh objects in
		// this test's environment.
		bb_audio.g_pool=null;
		Arrays.fill(bb_audio.g_chanSound,null);
		bb_audio.g_music=null;
		bb_audio.g_musicPaused=0;
		// Robolectric's MediaPlayer plays only sources it is told about: let it play any.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
	}

	void launch()
	{
		// setup runs create, start and resume and shows the window; the layout that follows
		// triggers onSizeChanged and so p_Start.
		controller=Robolectric.buildActivity(GameActivity.class).setup();
		activity=controller.get();
		app=activity.m_app;
		// A first step runs the first tick and draws, so frame exists as soon as launch returns.
		step();
	}

	// Launches and steps through the loader to the menu.
	void toMenu()
	{
		launch();
		// Steps until the app's m_J_Loader reads 0, then one more frame so that the first frame
		// after loading is updated and drawn.
		while(app.m_J_Loader!=0){
			step();
		}
		step();
	}

	// Starts game 1 from the menu with the fire key.
	void toGame()
	{
		toMenu();
		press(KeyEvent.KEYCODE_Z);
		// Two more frames after the key is released before callers check the game's state.
		steps(2);
	}

	void step()
	{
		// Reads g_rate on every step, so at 60 it advances 16 ms, and after a rate change the step
		// length follows.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000/bb_app.g_rate));
		draw();
	}

	void steps(int n)
	{
		for(int i=0;i<n;i++){
			step();
		}
	}

	void draw()
	{
		// A new bitmap each time, sized to the view, so frame never keeps pixels from an earlier
		// frame.
		frame=Bitmap.createBitmap(activity.m_view.getWidth(),activity.m_view.getHeight(),Bitmap.Config.ARGB_8888);
		activity.m_view.draw(new Canvas(frame));
	}

	void key(int action,int code)
	{
		// A keyboard source with device -1 fails g_IsPad, so the event takes the keyboard mapping.
		padKey(action,code,InputDevice.SOURCE_KEYBOARD,-1);
	}

	void padKey(int action,int code,int source,int device)
	{
		long now=SystemClock.uptimeMillis();
		// Repeat count 0 makes each down a fresh hit; the source and device id decide between the
		// pad and keyboard paths.
		activity.m_view.dispatchKeyEvent(new KeyEvent(now,now,action,code,0,0,device,0,0,source));
	}

	// Holds the key for one frame, then lets it go for one.
	void press(int code)
	{
		key(KeyEvent.ACTION_DOWN,code);
		step();
		key(KeyEvent.ACTION_UP,code);
		step();
	}

	// A touch at a point of the game's screen.
	void touch(int action,float x,float y)
	{
		long now=SystemClock.uptimeMillis();
		// Turns game-screen units into view pixels: with m_scaleX 2 and no overscan, game x 100
		// lands at pixel 200.
		MotionEvent event=MotionEvent.obtain(now,now,action,x*app.m_scaleX+bb_.g_overscan,y*app.m_scaleY,0);
		activity.m_view.dispatchTouchEvent(event);
		event.recycle();
	}

	void tap(float x,float y)
	{
		touch(MotionEvent.ACTION_DOWN,x,y);
		step();
		touch(MotionEvent.ACTION_UP,x,y);
		step();
	}

	// A stick move of a pad on one axis.
	void stick(int device,int axis,float value)
	{
		MotionEvent.PointerProperties[] props={new MotionEvent.PointerProperties()};
		MotionEvent.PointerCoords[] coords={new MotionEvent.PointerCoords()};
		coords[0].setAxisValue(axis,value);
		long now=SystemClock.uptimeMillis();
		// The joystick source passes g_IsPad, and the device id picks the port.
		activity.m_view.dispatchGenericMotionEvent(MotionEvent.obtain(now,now,MotionEvent.ACTION_MOVE,1,props,coords,0,0,1.0f,1.0f,device,0,InputDevice.SOURCE_JOYSTICK,0));
	}

	// Two fingers, pointer ids 0 and 1, at view pixels; a down puts the first, then the second.
	void twoFingers(int action,float x0,float y0,float x1,float y1)
	{
		MotionEvent.PointerProperties[] props={new MotionEvent.PointerProperties(),new MotionEvent.PointerProperties()};
		MotionEvent.PointerCoords[] coords={new MotionEvent.PointerCoords(),new MotionEvent.PointerCoords()};
		props[0].id=0;
		props[1].id=1;
		coords[0].x=x0;
		coords[0].y=y0;
		coords[1].x=x1;
		coords[1].y=y1;
		long now=SystemClock.uptimeMillis();
		if(action==MotionEvent.ACTION_DOWN){
			activity.m_view.dispatchTouchEvent(MotionEvent.obtain(now,now,action,1,props,coords,0,0,1,1,0,0,InputDevice.SOURCE_TOUCHSCREEN,0));
			// The second finger joins as POINTER_DOWN with index 1 in the action's index bits, so
			// bb_input marks id 0 down from the first event and id 1 from this one.
			action=MotionEvent.ACTION_POINTER_DOWN|(1<<MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		}
		// Move and up actions go out as given, carrying both pointers.
		activity.m_view.dispatchTouchEvent(MotionEvent.obtain(now,now,action,2,props,coords,0,0,1,1,0,0,InputDevice.SOURCE_TOUCHSCREEN,0));
	}

	String savedState()
	{
		return bb_app.g_LoadState();
	}
}
