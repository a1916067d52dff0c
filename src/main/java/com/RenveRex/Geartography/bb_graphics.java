/*
 * Every draw call reads the colour and alpha state set earlier by g_SetColor and g_SetAlpha.
 * g_Fill reconfigures one shared Paint with that state, and the call then draws on g_canvas, which
 * GameActivity replaces with a fresh canvas over its frame bitmap each render. Images load from
 * assets into c_Image frame tables and are drawn through a save/transform/restore.
 */
package com.RenveRex.Geartography;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import java.io.InputStream;

// Drawing onto the Canvas of the frame that GameActivity is rendering.
class bb_graphics{
	static Canvas g_canvas=null;
	/**
	 * Shared by every draw, so each call must reset the filter, style and colour before using it.
	 */
	static final Paint g_paint=new Paint(Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
	static int g_red=255;
	static int g_green=255;
	static int g_blue=255;
	static int g_alpha=255;
	public static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount,int t_flags){
		Bitmap t_bitmap=null;
		try{
			InputStream t_in=bb_app.g_activity.getAssets().open(t_path);
			t_bitmap=BitmapFactory.decodeStream(t_in);
			t_in.close();
		}catch(java.io.IOException t_e){
			return null;
		}
		if(t_bitmap==null){
			return null;
		}
		return new c_Image().m_Image_new(t_bitmap,t_frameWidth,t_frameHeight,t_frameCount,t_flags);
	}
	public static c_Image g_CreateImage(int t_width,int t_height,int t_frames,int t_flags){
		// Frames are stacked vertically. Three 16x16 frames make a 16x48 bitmap, and c_Image
		// places them at y = 0, 16 and 32, because the sheet is exactly one frame wide.
		Bitmap t_bitmap=Bitmap.createBitmap(t_width,t_height*t_frames,Bitmap.Config.ARGB_8888);
		return new c_Image().m_Image_new(t_bitmap,t_width,t_height,t_frames,t_flags);
	}
	static int g_Clamp(float t_v){
		// Values are truncated: 12.7 gives 12, 300 gives 255 and -5 gives 0.
		return t_v<0.0f?0:(t_v>255.0f?255:(int)t_v);
	}
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g_red=g_Clamp(t_r);
		g_green=g_Clamp(t_g);
		g_blue=g_Clamp(t_b);
		return 0;
	}
	public static int g_SetAlpha(float t_a){
		// Alpha comes in as 0..1: 0.5 gives 127.
		g_alpha=g_Clamp(t_a*255.0f);
		return 0;
	}
	static Paint g_Fill(Paint.Style t_style){
		// The tint filter left over from g_DrawImage2 is removed, or shapes would be tinted too.
		g_paint.setColorFilter(null);
		g_paint.setStyle(t_style);
		g_paint.setColor(Color.argb(g_alpha,g_red,g_green,g_blue));
		return g_paint;
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g_canvas.drawRect(t_x,t_y,t_x+t_w,t_y+t_h,g_Fill(Paint.Style.FILL));
		return 0;
	}
	public static int g_DrawEllipse(float t_x,float t_y,float t_rx,float t_ry){
		g_canvas.drawOval(new RectF(t_x-t_rx,t_y-t_ry,t_x+t_rx,t_y+t_ry),g_Fill(Paint.Style.FILL));
		return 0;
	}
	public static int g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		g_canvas.drawLine(t_x1,t_y1,t_x2,t_y2,g_Fill(Paint.Style.STROKE));
		return 0;
	}
	public static int g_DrawPoly(float[] t_verts){
		Path t_path=new Path();
		t_path.moveTo(t_verts[0],t_verts[1]);
		// Vertices come in x,y pairs; a lone trailing value is ignored.
		for(int t_i=2;t_i+1<t_verts.length;t_i+=2){
			t_path.lineTo(t_verts[t_i],t_verts[t_i+1]);
		}
		t_path.close();
		g_canvas.drawPath(t_path,g_Fill(Paint.Style.FILL));
		return 0;
	}
	// Draws a frame with its handle at (x,y), turned counter-clockwise by t_rotation degrees and
	// scaled about the handle, tinted by the colour.
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		// A frame index outside the table draws nothing.
		if(t_frame<0 || t_frame>=t_image.m_frameX.length){
			return 0;
		}
		Paint t_paint=g_Fill(Paint.Style.FILL);
		// The filter multiplies each pixel by the colour: white leaves the image as it is, and
		// (255,0,0) keeps only its red.
		t_paint.setColorFilter(new LightingColorFilter(Color.rgb(g_red,g_green,g_blue),0));
		int t_fx=t_image.m_frameX[t_frame];
		int t_fy=t_image.m_frameY[t_frame];
		g_canvas.save();
		g_canvas.translate(t_x,t_y);
		// Canvas rotation turns clockwise on screen, so the angle is negated to turn
		// counter-clockwise.
		g_canvas.rotate(-t_rotation);
		g_canvas.scale(t_scaleX,t_scaleY);
		// The destination is shifted by the handle so the handle sits at the translated origin. A
		// bit-1 flag in c_Image puts the handle at the frame's centre.
		g_canvas.drawBitmap(t_image.m_bitmap,new Rect(t_fx,t_fy,t_fx+t_image.m_width,t_fy+t_image.m_height),new RectF(-t_image.m_handleX,-t_image.m_handleY,t_image.m_width-t_image.m_handleX,t_image.m_height-t_image.m_handleY),t_paint);
		g_canvas.restore();
		return 0;
	}
}
