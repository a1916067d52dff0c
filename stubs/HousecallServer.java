package com.RenveRex.Geartography;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

// STAND-IN for the game's housecall server, which can't be had here. It answers GET
// /housecall.php with one text line built from the query's hello and gameID; any other path gets
// 404. The game reaches it through the JVM's proxy setting (http.proxyHost=127.0.0.1,
// http.proxyPort=<port>). Run alone: java stubs/HousecallServer.java [port]
class HousecallServer{
	static HttpServer g_Start(int t_port) throws java.io.IOException{
		HttpServer t_server=HttpServer.create(new InetSocketAddress("127.0.0.1",t_port),0);
		t_server.createContext("/",HousecallServer::p_Answer);
		t_server.start();
		return t_server;
	}
	static void p_Answer(HttpExchange t_ex) throws java.io.IOException{
		String t_hello="";
		String t_game="";
		String t_query=t_ex.getRequestURI().getRawQuery();
		for(String t_pair:(t_query==null?"":t_query).split("&")){
			String[] t_kv=t_pair.split("=",2);
			if(t_kv.length==2 && t_kv[0].equals("hello")){
				t_hello=t_kv[1];
			}
			if(t_kv.length==2 && t_kv[0].equals("gameID")){
				t_game=t_kv[1];
			}
		}
		boolean t_found=t_ex.getRequestMethod().equals("GET") && t_ex.getRequestURI().getPath().equals("/housecall.php");
		byte[] t_body=(t_found?"hello "+t_hello+" game "+t_game+"\n":"not found\n").getBytes(StandardCharsets.UTF_8);
		t_ex.sendResponseHeaders(t_found?200:404,t_body.length);
		t_ex.getResponseBody().write(t_body);
		t_ex.close();
	}
	public static void main(String[] t_args) throws Exception{
		HttpServer t_server=g_Start(t_args.length>0?Integer.parseInt(t_args[0]):8090);
		System.out.println("Housecall stand-in on 127.0.0.1:"+t_server.getAddress().getPort());
	}
}
