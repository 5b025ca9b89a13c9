/*
 * Hosts the game on Android. onCreate publishes the activity in bb_app and builds the c_MyApp, and
 * the view's first non-zero size starts it through p_Start, which calls p_OnCreate and posts the
 * first tick. Each tick runs p_OnUpdate, clears the per-update hit counts, invalidates the view so
 * that onDraw hands its Canvas to p_OnRender, and then reposts itself after 1000/g_rate ms, so a
 * rate change takes effect from the next tick. Touch, key and pad events go straight to bb_input,
 * and accelerometer readings arrive only between onResume and onPause.
 */
package com.RenveRex.DiscBlaster_I15;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * The launcher activity: makes the game's view and the app, and runs the update loop at the rate
 * that bb_app.g_SetUpdateRate last set.
 */
public class GameActivity extends Activity implements SensorEventListener
{
	c_MyApp m_app;
	GameView m_view;
	final Handler m_handler=new Handler(Looper.getMainLooper());
	/**
	 * Stays 0 until p_Start has run; p_Render, onResume and onPause check it, so no app hook fires
	 * before p_OnCreate.
	 */
	int m_created=0;
	/**
	 * A single shared Runnable, so that removeCallbacks in onDestroy drops whichever tick p_Start
	 * or p_Tick last posted.
	 */
	final Runnable m_tick=new Runnable(){
		public void run(){
			p_Tick();
		}
	};

	/** The game's view: it fills the window, takes the keys and draws each frame. */
	static class GameView extends View
	{
		final GameActivity m_activity;

		GameView(GameActivity t_activity)
		{
			super(t_activity);
			m_activity=t_activity;
			// The view needs focus to receive key events, and focus in touch mode keeps keys
			// arriving after a tap.
			setFocusable(true);
			setFocusableInTouchMode(true);
		}
		@Override
		protected void onSizeChanged(int t_w,int t_h,int t_oldw,int t_oldh)
		{
			// onSizeChanged can report a zero size and fires again on every resize; the m_created
			// flag in p_Start makes only the first real size start the game.
			if(t_w>0 && t_h>0){
				m_activity.p_Start();
			}
		}
		@Override
		protected void onDraw(Canvas t_canvas)
		{
			m_activity.p_Render(t_canvas);
		}
		@Override
		public boolean onTouchEvent(MotionEvent t_event)
		{
			return bb_input.g_OnTouch(t_event);
		}
		@Override
		public boolean onGenericMotionEvent(MotionEvent t_event)
		{
			// Events that bb_input declines fall through to the View's default handling, so an
			// unmapped key such as volume still reaches the system.
			return bb_input.g_OnMotion(t_event) || super.onGenericMotionEvent(t_event);
		}
		@Override
		public boolean onKeyDown(int t_code,KeyEvent t_event)
		{
			return bb_input.g_OnKey(t_event) || super.onKeyDown(t_code,t_event);
		}
		@Override
		public boolean onKeyUp(int t_code,KeyEvent t_event)
		{
			return bb_input.g_OnKey(t_event) || super.onKeyUp(t_code,t_event);
		}
	}

	@Override
	protected void onCreate(Bundle t_state)
	{
		super.onCreate(t_state);
		// Set before the view and the app are built, because the bb_app helpers read g_activity
		// and g_Millisecs counts from g_start.
		bb_app.g_activity=this;
		bb_app.g_start=SystemClock.uptimeMillis();
		m_view=new GameView(this);
		setContentView(m_view);
		m_view.requestFocus();
		m_app=new c_MyApp().m_MyApp_new();
	}
	// Runs once, when the view first has its size.
	final int p_Start()
	{
		if(m_created==0){
			m_created=1;
			m_app.p_OnCreate();
			m_handler.postDelayed(m_tick,1000/bb_app.g_rate);
		}
		return 0;
	}
	final int p_Tick()
	{
		try{
			m_app.p_OnUpdate();
		}catch(bb_std_lang.GameError t_e){
			// An empty message is the game's way to quit.
			if(t_e.getMessage().length()>0){
				bb_std_lang.print(t_e.getMessage());
			}
			// Returning before the repost below ends the loop, so no further p_OnUpdate runs after
			// finish.
			finish();
			return 0;
		}
		// Hits are cleared only after a full update, so a press that arrives between ticks is seen
		// by exactly the next p_OnUpdate.
		bb_input.g_EndUpdate();
		m_view.invalidate();
		// At the default rate of 60 the delay is 1000/60 = 16 ms in integer division.
		m_handler.postDelayed(m_tick,1000/bb_app.g_rate);
		return 0;
	}
	final int p_Render(Canvas t_canvas)
	{
		if(m_created==1){
			// bb_graphics draws on whatever g_canvas holds, so it is pointed at this frame's
			// canvas just before p_OnRender draws.
			bb_graphics.g_canvas=t_canvas;
			m_app.p_OnRender();
		}
		return 0;
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		SensorManager t_sensors=(SensorManager)getSystemService(Context.SENSOR_SERVICE);
		Sensor t_accel=t_sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// On a device without an accelerometer no listener is registered, and g_accelX and
		// g_accelY keep their last values, which are 0 at start.
		if(t_accel!=null){
			t_sensors.registerListener(this,t_accel,SensorManager.SENSOR_DELAY_GAME);
		}
		if(m_created==1){
			m_app.p_OnResume();
		}
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		((SensorManager)getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
		if(m_created==1){
			m_app.p_OnSuspend();
		}
	}
	@Override
	protected void onDestroy()
	{
		// Dropping the pending tick keeps p_OnUpdate from running after destruction, and StopMusic
		// releases the MediaPlayer.
		m_handler.removeCallbacks(m_tick);
		bb_audio.g_StopMusic();
		super.onDestroy();
	}
	// The accelerometer in g.
	@Override
	public void onSensorChanged(SensorEvent t_event)
	{
		// Dividing by standard gravity gives g: a reading of 4.9 m/s² on x stores about 0.5. The z
		// value is not kept.
		bb_input.g_accelX=t_event.values[0]/SensorManager.GRAVITY_EARTH;
		bb_input.g_accelY=t_event.values[1]/SensorManager.GRAVITY_EARTH;
	}
	@Override
	public void onAccuracyChanged(Sensor t_sensor,int t_accuracy)
	{
	}
}
