/*
 * Cuts a bitmap into equal frame rectangles once, at load, so drawing only has to pick
 * m_frames[frame]. The handle is the point of the frame that is placed at the draw position.
 */
package com.RenveRex.DiscBlaster_I15;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * A sheet of equal frames, taken left to right and wrapping to the next row where the sheet's
 * width runs out.
 */
class c_Image
{
	Bitmap m_bitmap;
	Rect[] m_frames;
	float m_handleX;
	float m_handleY;

	final c_Image m_Image_new(Bitmap t_bitmap,int t_width,int t_height,int t_frames,int t_flags)
	{
		m_bitmap=t_bitmap;
		m_frames=new Rect[t_frames];
		// With a 96-wide sheet and 32 by 32 frames there are 3 columns, so frame 4 sits at
		// (32,32); a sheet narrower than one frame still gets one column.
		int t_cols=t_bitmap.getWidth()/t_width;
		if(t_cols<1){
			t_cols=1;
		}
		for(int t_i=0;t_i<t_frames;t_i=t_i+1){
			int t_x=(t_i%t_cols)*t_width;
			int t_y=(t_i/t_cols)*t_height;
			m_frames[t_i]=new Rect(t_x,t_y,t_x+t_width,t_y+t_height);
		}
		// Flag 1 puts the handle at the frame's centre.
		if((t_flags&1)!=0){
			m_handleX=t_width/2.0f;
			m_handleY=t_height/2.0f;
		}
		return this;
	}
}
