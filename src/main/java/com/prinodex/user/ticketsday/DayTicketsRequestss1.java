/*
 * Describes a reply holding a status, a result message and two date lists. NewList entries carry a
 * price, a date, a schedule status and a residual seat count, while BeforeList entries have no
 * seat count.
 */
package com.prinodex.user.ticketsday;

import java.math.BigDecimal;
import java.util.List;

public class DayTicketsRequestss1 {
	public int status;
	public String result;
	public String resource;
	public String d1_social_bus_uuid_api;
	public List<NewList> newList;
	public List<BeforeList> beforeList;
	
	public class NewList{
		public BigDecimal DayTicketRealityMoney;
		public String DepartDate;
		public int ScheduleStatus;
		public int ResidualNumber;
	}
	
	public class BeforeList{
		public BigDecimal DayTicketRealityMoney;
		public String DepartDate;
		public int ScheduleStatus;
				
	}
	
}
