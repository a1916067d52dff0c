package com.RenveRex.Geartography;

import android.graphics.Bitmap;

// An image: a bitmap cut into frames of one size, left to right, wrapping at the sheet's width.
class c_Image{
	Bitmap m_bitmap=null;
	int m_width=0;
	int m_height=0;
	int[] m_frameX=new int[0];
	int[] m_frameY=new int[0];
	float m_handleX=0.0f;
	float m_handleY=0.0f;
	public final c_Image m_Image_new(Bitmap t_bitmap,int t_width,int t_height,int t_frames,int t_flags){
		m_bitmap=t_bitmap;
		m_width=t_width;
		m_height=t_height;
		m_frameX=new int[t_frames];
		m_frameY=new int[t_frames];
		int t_x=0;
		int t_y=0;
		for(int t_f=0;t_f<t_frames;t_f=t_f+1){
			// A frame that would pass the right edge starts a new row. On a 100-wide sheet with
			// 32-wide frames, x runs 0, 32, 64, then wraps.
			if(t_x+t_width>t_bitmap.getWidth()){
				t_x=0;
				t_y+=t_height;
			}
			m_frameX[t_f]=t_x;
			m_frameY[t_f]=t_y;
			t_x+=t_width;
		}
		// Flag bit 1 centres the handle; otherwise it is the top-left corner.
		if((t_flags&1)!=0){
			m_handleX=t_width/2.0f;
			m_handleY=t_height/2.0f;
		}
		return this;
	}
}
