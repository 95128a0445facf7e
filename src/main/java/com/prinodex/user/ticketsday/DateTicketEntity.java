/*
 * Holds one date's day-ticket data: the actual price as a BigDecimal, the schedule status, the
 * departure date string and the remaining seat count. The no-argument constructor leaves all four
 * at their defaults.
 */
package com.prinodex.user.ticketsday;

import java.math.BigDecimal;

public class DateTicketEntity{
	public BigDecimal DayTicketRealityMoney;
	public int ScheduleStatus;
	public String DepartDate;
	public int ResidualNumber;
	public DateTicketEntity() {
		super();
	}
	public DateTicketEntity(BigDecimal dayTicketRealityMoney,
			int scheduleStatus, String departDate, int residualNumber) {
		super();
		DayTicketRealityMoney = dayTicketRealityMoney;
		ScheduleStatus = scheduleStatus;
		DepartDate = departDate;
		ResidualNumber = residualNumber;
	}
	
}
