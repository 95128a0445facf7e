/*
 * Holds a schedule detail response: top-level time and status strings plus one nested ticket
 * detail naming the line, run and the rider's stations.
 */
package com.prinodex.user.respons;

public class SchedulefordetailsRespons { 
	public String endTime;
	public String startTime;
	public String status;
	public String result;
	public String d1_social_bus_uuid_api;
	public String resource;
	public MemberTicketDetail memberTicketDetail;
	public  class  MemberTicketDetail{
		
	   public int ID;
	   
	   public String Contents;
	   public String StartStation;
	   public String EndStation;
	    public int StartStationID;
		public int EndStationID;
		 public String RideStation;
		 public String DebusStation; 
		public  int RideStationID;
		
		public  int DebusStationID;
		
		public String RideStationTime;
	 
	    public String ArrivalTime;
	    public String DepartTime;
		public  int buslineID;
		public  int buslineTimeID;
		public String Name;
		 /**
		  * Boxed Double, so it stays null when unset, unlike the int fields, which default to
		  * zero.
		  */
		 public Double  Sort;
		 public int Level;
	       public Double toSort;

	}
	

	
}
