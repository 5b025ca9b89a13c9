/*
 * Turns Android input events into the polled state that the game reads: held flags and per-update
 * hit counts for keys and up to four pads, a queue of typed characters, ten touch slots and the
 * last accelerometer reading. The handlers only write this state and the getters only read it.
 * g_EndUpdate clears the hit counts after each update, so a press counts as a hit for one
 * p_OnUpdate while its held flag stays until release. Mouse queries read touch slot 0.
 */
package com.RenveRex.DiscBlaster_I15;

import android.content.Context;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import java.util.ArrayDeque;
import java.util.Arrays;

/**
 * Input as the game reads it, fed by the game view's key, touch and gamepad events and by the
 * activity's accelerometer listener. Hit counts run from one p_OnUpdate to the next.
 */
class bb_input
{
	/**
	 * Indexed by the game code from g_KeyCode, whose largest value is 416, so 512 entries cover
	 * every mapped key.
	 */
	static final int[] g_keyDown=new int[512];
	static final int[] g_keyHit=new int[512];
	/**
	 * Filled on key-down and drained one at a time by g_GetChar. g_EndUpdate does not clear it, so
	 * unread characters carry over to later updates.
	 */
	static final ArrayDeque<Integer> g_chars=new ArrayDeque<Integer>();
	/**
	 * Indexed by pointer id, and events from pointer ids of 10 or more are ignored.
	 */
	static final int[] g_touchDown=new int[10];
	static final float[] g_touchX=new float[10];
	static final float[] g_touchY=new float[10];
	/**
	 * Counts first-finger downs since the last g_EndUpdate.
	 */
	static int g_mouseHit=0;
	// Pads take ports 0-3 in the order they are first seen.
	static final int[] g_joyDevice={-1,-1,-1,-1};
	/**
	 * Sixteen buttons per port: g_JoyButton returns at most 14, and the hat uses buttons 8 to 11.
	 */
	static final int[][] g_joyDown=new int[4][16];
	static final int[][] g_joyHit=new int[4][16];
	/**
	 * Stick 0 uses indices 0 and 1 and stick 1 uses 2 and 3, which g_JoyX and g_JoyY pick as
	 * stick×2 and stick×2+1.
	 */
	static final float[][] g_joyAxis=new float[4][4];
	static float g_accelX=0.0f;
	static float g_accelY=0.0f;

	// The game's code for an Android key code, or 0 where the game has none.
	static int g_KeyCode(int t_code)
	{
		if(t_code>=KeyEvent.KEYCODE_A && t_code<=KeyEvent.KEYCODE_Z){
			// The Android letter codes run in order, so KEYCODE_C gives 65+2 = 67.
			return 65+t_code-KeyEvent.KEYCODE_A;
		}
		if(t_code>=KeyEvent.KEYCODE_0 && t_code<=KeyEvent.KEYCODE_9){
			// Digits map likewise to 48 to 57.
			return 48+t_code-KeyEvent.KEYCODE_0;
		}
		switch(t_code){
			case KeyEvent.KEYCODE_DPAD_LEFT: return 37;
			case KeyEvent.KEYCODE_DPAD_UP: return 38;
			case KeyEvent.KEYCODE_DPAD_RIGHT: return 39;
			case KeyEvent.KEYCODE_DPAD_DOWN: return 40;
			case KeyEvent.KEYCODE_ENTER: case KeyEvent.KEYCODE_DPAD_CENTER: return 13;
			case KeyEvent.KEYCODE_SPACE: return 32;
			case KeyEvent.KEYCODE_DEL: return 8;
			case KeyEvent.KEYCODE_FORWARD_DEL: return 46;
			case KeyEvent.KEYCODE_ESCAPE: return 27;
			case KeyEvent.KEYCODE_GRAVE: return 192;
			case KeyEvent.KEYCODE_SHIFT_LEFT: case KeyEvent.KEYCODE_SHIFT_RIGHT: return 16;
			case KeyEvent.KEYCODE_CTRL_LEFT: case KeyEvent.KEYCODE_CTRL_RIGHT: return 17;
			case KeyEvent.KEYCODE_F1: return 112;
			case KeyEvent.KEYCODE_F2: return 113;
			case KeyEvent.KEYCODE_F11: return 122;
			case KeyEvent.KEYCODE_BACK: return 416;
		}
		return 0;
	}
	// The pad button for an Android key code, or -1.
	static int g_JoyButton(int t_code)
	{
		switch(t_code){
			case KeyEvent.KEYCODE_BUTTON_A: return 0;
			case KeyEvent.KEYCODE_BUTTON_B: return 1;
			case KeyEvent.KEYCODE_BUTTON_X: return 2;
			case KeyEvent.KEYCODE_BUTTON_Y: return 3;
			case KeyEvent.KEYCODE_BUTTON_L1: return 4;
			case KeyEvent.KEYCODE_BUTTON_R1: return 5;
			// Back from a pad source becomes button 6 together with Select; from a keyboard it
			// maps to 416 in g_KeyCode.
			case KeyEvent.KEYCODE_BUTTON_SELECT: case KeyEvent.KEYCODE_BACK: return 6;
			case KeyEvent.KEYCODE_BUTTON_START: return 7;
			case KeyEvent.KEYCODE_DPAD_LEFT: return 8;
			case KeyEvent.KEYCODE_DPAD_UP: return 9;
			case KeyEvent.KEYCODE_DPAD_RIGHT: return 10;
			case KeyEvent.KEYCODE_DPAD_DOWN: return 11;
			case KeyEvent.KEYCODE_BUTTON_MODE: case KeyEvent.KEYCODE_MENU: return 14;
		}
		return -1;
	}
	static boolean g_IsPad(int t_source)
	{
		// The whole mask of GAMEPAD or JOYSTICK must be present, not just some of its bits.
		return (t_source&InputDevice.SOURCE_GAMEPAD)==InputDevice.SOURCE_GAMEPAD || (t_source&InputDevice.SOURCE_JOYSTICK)==InputDevice.SOURCE_JOYSTICK;
	}
	static int g_Port(int t_device)
	{
		// Ports are handed out in the order devices are first seen. A fifth device gets -1, so its
		// motion is dropped and its keys fall through to the keyboard mapping.
		for(int t_i=0;t_i<4;t_i=t_i+1){
			if(g_joyDevice[t_i]==t_device){
				return t_i;
			}
			if(g_joyDevice[t_i]==-1){
				g_joyDevice[t_i]=t_device;
				return t_i;
			}
		}
		return -1;
	}
	static int g_SetJoy(int t_port,int t_button,boolean t_down)
	{
		// A hit counts only on a change from up to down, so key repeats and repeated hat events
		// add no extra hits.
		if(t_down && g_joyDown[t_port][t_button]==0){
			g_joyHit[t_port][t_button]+=1;
		}
		g_joyDown[t_port][t_button]=t_down ? 1 : 0;
		return 0;
	}
	// Takes a key event; false leaves it to the system.
	static boolean g_OnKey(KeyEvent t_event)
	{
		boolean t_down=t_event.getAction()==KeyEvent.ACTION_DOWN;
		// A pad key with no button mapping, such as a letter on a pad keyboard, goes on to the
		// keyboard mapping below.
		if(g_IsPad(t_event.getSource())){
			int t_button=g_JoyButton(t_event.getKeyCode());
			int t_port=g_Port(t_event.getDeviceId());
			if(t_button>-1 && t_port>-1){
				g_SetJoy(t_port,t_button,t_down);
				return true;
			}
		}
		int t_key=g_KeyCode(t_event.getKeyCode());
		if(t_key==0){
			return false;
		}
		if(t_down){
			// Auto-repeat downs keep the key held but add no hits.
			if(t_event.getRepeatCount()==0){
				g_keyHit[t_key]+=1;
			}
			// getUnicodeChar is 0 for keys that type nothing, such as the arrows, so no character
			// is queued for them.
			int t_char=t_event.getUnicodeChar();
			if(t_char>0){
				g_chars.add(t_char);
			}
		}
		g_keyDown[t_key]=t_down ? 1 : 0;
		return true;
	}
	static boolean g_OnTouch(MotionEvent t_event)
	{
		int t_action=t_event.getActionMasked();
		int t_index=t_event.getActionIndex();
		// Only the first finger sends ACTION_DOWN; later fingers arrive as POINTER_DOWN and do not
		// count as mouse hits.
		if(t_action==MotionEvent.ACTION_DOWN){
			g_mouseHit+=1;
		}
		// Every event refreshes the position of every tracked pointer, so held fingers follow
		// moves, but only the pointer at the action index changes its down flag.
		for(int t_i=0;t_i<t_event.getPointerCount();t_i=t_i+1){
			int t_id=t_event.getPointerId(t_i);
			if(t_id<10){
				g_touchX[t_id]=t_event.getX(t_i);
				g_touchY[t_id]=t_event.getY(t_i);
				if(t_i==t_index && (t_action==MotionEvent.ACTION_DOWN || t_action==MotionEvent.ACTION_POINTER_DOWN)){
					g_touchDown[t_id]=1;
				}
				// && binds before ||, so CANCEL clears every pointer in the event whatever the
				// index.
				if(t_i==t_index && (t_action==MotionEvent.ACTION_UP || t_action==MotionEvent.ACTION_POINTER_UP) || t_action==MotionEvent.ACTION_CANCEL){
					g_touchDown[t_id]=0;
				}
			}
		}
		return true;
	}
	// Stick and hat moves of a pad: stick 0 is AXIS_X/AXIS_Y, stick 1 AXIS_Z/AXIS_RZ, the hat
	// is the D-pad.
	static boolean g_OnMotion(MotionEvent t_event)
	{
		// Motion that is not from a pad, or is not a move, returns false so that the view's
		// default handling takes it.
		if(!g_IsPad(t_event.getSource()) || t_event.getActionMasked()!=MotionEvent.ACTION_MOVE){
			return false;
		}
		int t_port=g_Port(t_event.getDeviceId());
		if(t_port==-1){
			return false;
		}
		g_joyAxis[t_port][0]=t_event.getAxisValue(MotionEvent.AXIS_X);
		g_joyAxis[t_port][1]=t_event.getAxisValue(MotionEvent.AXIS_Y);
		g_joyAxis[t_port][2]=t_event.getAxisValue(MotionEvent.AXIS_Z);
		g_joyAxis[t_port][3]=t_event.getAxisValue(MotionEvent.AXIS_RZ);
		float t_hatX=t_event.getAxisValue(MotionEvent.AXIS_HAT_X);
		float t_hatY=t_event.getAxisValue(MotionEvent.AXIS_HAT_Y);
		// The hat becomes D-pad buttons through a ±0.5 threshold: a hat x of -1 presses button 8
		// and releases 10, and 0 releases both.
		g_SetJoy(t_port,8,t_hatX<-0.5f);
		g_SetJoy(t_port,10,t_hatX>0.5f);
		g_SetJoy(t_port,9,t_hatY<-0.5f);
		g_SetJoy(t_port,11,t_hatY>0.5f);
		return true;
	}
	// The loop calls this after each p_OnUpdate.
	static int g_EndUpdate()
	{
		// Only hit counts reset here; held flags, touch slots and axes stay as they are.
		Arrays.fill(g_keyHit,0);
		for(int t_i=0;t_i<4;t_i=t_i+1){
			Arrays.fill(g_joyHit[t_i],0);
		}
		g_mouseHit=0;
		return 0;
	}

	static int g_KeyDown(int t_key)
	{
		return g_keyDown[t_key];
	}
	static int g_KeyHit(int t_key)
	{
		return g_keyHit[t_key];
	}
	static int g_GetChar()
	{
		// poll gives null on an empty queue, and that is returned as 0.
		Integer t_char=g_chars.poll();
		return t_char==null ? 0 : t_char;
	}
	static int g_EnableKeyboard()
	{
		View t_view=bb_app.g_activity.m_view;
		// The view needs focus for the soft keyboard's keys to reach it.
		t_view.requestFocus();
		((InputMethodManager)t_view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(t_view,0);
		return 0;
	}
	static int g_DisableKeyboard()
	{
		View t_view=bb_app.g_activity.m_view;
		((InputMethodManager)t_view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(t_view.getWindowToken(),0);
		return 0;
	}
	static int g_TouchDown(int t_id)
	{
		return g_touchDown[t_id];
	}
	static float g_TouchX(int t_id)
	{
		return g_touchX[t_id];
	}
	static float g_TouchY(int t_id)
	{
		return g_touchY[t_id];
	}
	static float g_MouseX()
	{
		return g_touchX[0];
	}
	static float g_MouseY()
	{
		return g_touchY[0];
	}
	static int g_MouseDown(int t_button)
	{
		return g_touchDown[0];
	}
	static int g_MouseHit(int t_button)
	{
		return g_mouseHit;
	}
	static int g_JoyDown(int t_button,int t_port)
	{
		return g_joyDown[t_port][t_button];
	}
	static int g_JoyHit(int t_button,int t_port)
	{
		return g_joyHit[t_port][t_button];
	}
	static float g_JoyX(int t_stick,int t_port)
	{
		// Stick 1 on port 0 reads index 2, which holds AXIS_Z.
		return g_joyAxis[t_port][t_stick*2];
	}
	static float g_JoyY(int t_stick,int t_port)
	{
		return g_joyAxis[t_port][t_stick*2+1];
	}
	static float g_AccelX()
	{
		return g_accelX;
	}
	static float g_AccelY()
	{
		return g_accelY;
	}
}
