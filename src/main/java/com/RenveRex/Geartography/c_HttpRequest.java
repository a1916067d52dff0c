/*
 * Sends a request on a background thread. The status and body are written there as volatile
 * fields, and the request is then queued in bb_asyncevent, whose update pass calls m_onComplete on
 * the game thread.
 */
package com.RenveRex.Geartography;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class c_HttpRequest{
	String m_method="";
	String m_url="";
	c_IOnHttpRequestComplete m_onComplete=null;
	/**
	 * Stays -1 until an answer arrives, and returns to -1 on any failure.
	 */
	volatile int m_status=-1;
	volatile String m_response="";
	public final c_HttpRequest m_HttpRequest_new2(String t_method,String t_url,c_IOnHttpRequestComplete t_onComplete){
		m_method=t_method;
		m_url=t_url;
		m_onComplete=t_onComplete;
		return this;
	}
	// Runs the request on a daemon thread; bb_asyncevent hands the answer on on the game thread.
	public final int p_Send(){
		Thread t_thread=new Thread(new Runnable(){
			public void run(){
				try{
					HttpURLConnection t_con=(HttpURLConnection)new URL(m_url).openConnection();
					t_con.setRequestMethod(m_method);
					t_con.setConnectTimeout(10000);
					t_con.setReadTimeout(10000);
					int t_status=t_con.getResponseCode();
					// For status 400 or above the error stream is read, so the body of an error
					// answer is still returned.
					InputStream t_in=t_status>=400?t_con.getErrorStream():t_con.getInputStream();
					ByteArrayOutputStream t_body=new ByteArrayOutputStream();
					if(t_in!=null){
						byte[] t_buf=new byte[4096];
						for(int t_n=t_in.read(t_buf);t_n>0;t_n=t_in.read(t_buf)){
							t_body.write(t_buf,0,t_n);
						}
						t_in.close();
					}
					// The body is decoded as UTF-8 whatever the answer's charset.
					m_response=t_body.toString("UTF-8");
					m_status=t_status;
				}catch(Exception t_e){
					m_status=-1;
					m_response="";
				}
				// Reached after success and failure alike, so every send completes once.
				bb_asyncevent.g_Finish(c_HttpRequest.this);
			}
		});
		t_thread.setDaemon(true);
		t_thread.start();
		return 0;
	}
	public final int p_Status(){
		return m_status;
	}
	public final String p_ResponseText(){
		return m_response;
	}
}
