/*
 * Keeps strings in push order and joins them with a separator; an empty stack joins to "".
 */
package com.RenveRex.Geartography;

class c_StringStack{
	java.util.ArrayList<String> m_data=new java.util.ArrayList<String>();
	public final c_StringStack m_StringStack_new2(){
		return this;
	}
	public final int p_Push7(String t_value){
		m_data.add(t_value);
		return 0;
	}
	public final String p_Join(String t_separator){
		return String.join(t_separator,m_data);
	}
}
