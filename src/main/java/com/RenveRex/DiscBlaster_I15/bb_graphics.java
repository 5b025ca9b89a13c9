/*
 * Keeps a current colour and alpha in two shared Paints and draws shapes and image frames onto
 * g_canvas, which GameActivity sets before each p_OnRender. Shapes take the colour directly.
 * Images keep their own pixels multiplied by the colour through a LightingColorFilter, so white
 * leaves them unchanged. Every draw call reads g_canvas, so drawing belongs inside the render
 * hook.
 */
package com.RenveRex.DiscBlaster_I15;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import java.io.IOException;
import java.io.InputStream;

/**
 * Draws on the Canvas that the game view's onDraw hands over. Colours run 0 to 255 and alpha 0
 * to 1; images are tinted by multiplying with the colour.
 */
class bb_graphics
{
	static Canvas g_canvas;
	static final Paint g_shapePaint=new Paint(Paint.ANTI_ALIAS_FLAG);
	static final Paint g_imagePaint=new Paint(Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
	/**
	 * The image paint starts with no filter, so the first g_SetColor installs one even for white.
	 */
	static int g_color=Color.WHITE;
	static int g_alpha=255;

	static c_Image g_LoadImage2(String t_path,int t_width,int t_height,int t_frames,int t_flags)
	{
		Bitmap t_bitmap;
		try(InputStream t_in=bb_app.g_activity.getAssets().open(t_path)){
			t_bitmap=BitmapFactory.decodeStream(t_in);
		}catch(IOException t_e){
			// A missing asset or undecodable data gives null, which callers must check before
			// drawing.
			return null;
		}
		if(t_bitmap==null){
			return null;
		}
		return new c_Image().m_Image_new(t_bitmap,t_width,t_height,t_frames,t_flags);
	}
	static int g_Channel(float t_v)
	{
		// Truncates and clamps: 12.9 becomes 12, 300 becomes 255 and -5 becomes 0.
		return Math.max(0,Math.min(255,(int)t_v));
	}
	static int g_SetColor(float t_r,float t_g,float t_b)
	{
		int t_color=Color.rgb(g_Channel(t_r),g_Channel(t_g),g_Channel(t_b));
		// The filter is rebuilt only when the colour changes or none exists yet, so repeated calls
		// with the same colour allocate nothing.
		if(t_color!=g_color || g_imagePaint.getColorFilter()==null){
			g_color=t_color;
			g_shapePaint.setColor(g_color);
			// setColor also sets the paint's alpha from the opaque colour, so the current alpha is
			// put back afterward.
			g_shapePaint.setAlpha(g_alpha);
			g_imagePaint.setColorFilter(new LightingColorFilter(g_color,0));
		}
		return 0;
	}
	static int g_SetAlpha(float t_a)
	{
		// An alpha of 0.5 gives (int)127.5 = 127.
		g_alpha=g_Channel(t_a*255.0f);
		g_shapePaint.setAlpha(g_alpha);
		g_imagePaint.setAlpha(g_alpha);
		return 0;
	}
	static int g_DrawRect(float t_x,float t_y,float t_w,float t_h)
	{
		g_canvas.drawRect(t_x,t_y,t_x+t_w,t_y+t_h,g_shapePaint);
		return 0;
	}
	static int g_DrawEllipse(float t_x,float t_y,float t_xr,float t_yr)
	{
		g_canvas.drawOval(t_x-t_xr,t_y-t_yr,t_x+t_xr,t_y+t_yr,g_shapePaint);
		return 0;
	}
	static int g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2)
	{
		g_canvas.drawLine(t_x1,t_y1,t_x2,t_y2,g_shapePaint);
		return 0;
	}
	// Draws the frame with its handle at (x,y), turned counter-clockwise on screen, then scaled.
	static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame)
	{
		Rect t_src=t_image.m_frames[t_frame];
		g_canvas.save();
		g_canvas.translate(t_x,t_y);
		// On the y-down canvas positive degrees turn clockwise, so the angle is negated. Because
		// scaling comes after rotation, it stretches along the image's own axes about the handle.
		g_canvas.rotate(-t_rotation);
		g_canvas.scale(t_scaleX,t_scaleY);
		// The destination rectangle puts the handle at the origin: a 32 by 32 frame with handle
		// (16,16) spans -16 to 16 on both axes.
		g_canvas.drawBitmap(t_image.m_bitmap,t_src,new RectF(-t_image.m_handleX,-t_image.m_handleY,t_src.width()-t_image.m_handleX,t_src.height()-t_image.m_handleY),g_imagePaint);
		g_canvas.restore();
		return 0;
	}
}
