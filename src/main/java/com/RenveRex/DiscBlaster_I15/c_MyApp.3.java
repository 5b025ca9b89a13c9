package com.RenveRex.DiscBlaster_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	float m_J_RetinaD=0.0f;
	int[] m_imgd=new int[300];
	int m_J_Font=0;
	int m_n=0;
	int[] m_Set=new int[25];
	int[] m_chan=new int[33];
	int m_sprtup=0;
	float[] m_sprt=new float[37500];
	int m_mdAll=0;
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	float m_J_Scale_X=0.0f;
	float m_J_Scale_Y=0.0f;
	float m_J_Rot=0.0f;
	float m_J_R=0.0f;
	float m_J_G=0.0f;
	float m_J_B=0.0f;
	float m_J_A=0.0f;
	int m_J_Blend=0;
	int m_o=0;
	int m_LChan=0;
	c_Sound[] m_sfx=new c_Sound[100];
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
	public final int p_Rect(float t_x,float t_y,float t_width,float t_height){
		// Each queued entry takes 15 floats, so 37485 is the last start index that still fits in
		// the 37500-float queue. Once the queue is full, further rectangles are dropped.
		if(m_sprtup<37485){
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
	public final int p_Button(int t_index,float t_x,float t_y,int t_frame){
		p_DrawImg(t_index,t_x,t_y,(float)(t_frame));
		m_o=0;
		for(int t_i=0;t_i<=9;t_i=t_i+1){
			// A hit needs a press and any of the 10 touch points strictly inside the image box
			// centred on (x,y). m_imgd holds width then height at index*3.
			if(m_tx[t_i]>t_x-(float)(m_imgd[t_index*3])*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[t_i]<(float)(m_imgd[t_index*3])*m_J_RetinaD*m_J_Scale_X*0.5f+t_x && m_ty[t_i]>t_y-(float)(m_imgd[t_index*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[t_i]<(float)(m_imgd[t_index*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f+t_y && m_mdAll>0){
				m_o=1;
			}
		}
		return m_o;
	}
	public final int p_PlaySFX(int t_soundID,float t_pitch,float t_volume,float t_pan){
		// Sounds play only when setting 5 is 1 or 2.
		if(m_Set[5]==1 || m_Set[5]==2){
			// Cycles through channels 0 to 23, so the 25th sound reuses the first channel and
			// stops whatever still plays there.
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
		// t_c sets horizontal alignment. At rotation 0 the origin moves left by t_c/2 of the
		// width, so 0 is left, 1 centred and 2 right aligned.
		float t_originX=t_x+(float)Math.sin((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)(t_width)*(t_c/2.0f);
		float t_originY=t_y-(float)Math.cos((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)(t_width)*(t_c/2.0f);
		// t_k shifts the origin vertically by (t_k-1)/2 of the glyph height, so 1 leaves y
		// unchanged.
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
			if(t_text.charAt(t_i2)==(int)('\\') && t_text.charAt(t_i2+1)==(int)('n')){
				t_i2=t_i2+1;
				// -32 stops the marker from being drawn or moving the pen. The new line restarts
				// from the origin, t_lines heights along the rotated down axis.
				t_ii=-32;
				t_lines=t_lines+1;
				t_xx=t_originX+(float)Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3+1]+t_addWidth2)*m_J_Scale_Y*(float)(t_lines));
				t_yy=t_originY-(float)Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3+1]+t_addWidth2)*m_J_Scale_Y*(float)(t_lines));
			}
			// Index 0 is the space glyph, which is not drawn but still advances the pen.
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
	public final String p_rstr(int t_numb,int t_leng,String t_content){
		// For p_rstr(42,5,"0"), "000000"+"42" sliced to the last 5 gives "00042". Numbers longer
		// than t_leng lose their leading digits.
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
}
