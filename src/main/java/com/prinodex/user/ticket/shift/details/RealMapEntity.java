/*
 * Pairs a name string with a url string, both set by the constructor and publicly writable.
 */
package com.prinodex.user.ticket.shift.details;

/**
 * Map信息实体类
 *
 */
public class RealMapEntity {
	
	
	//站点名称
	public String name;
	
	
	//站点地址
	public String url;
	
	public RealMapEntity(String name ,String url){
		
		this.name = name;
		this.url =  url;
	}
	
	
}
