package com.prinodex.user.respons;

import java.util.List;

public class SearchResult {
	public String result;
	public int status;

	public List<ListDate> list ;


	public class ListDate {
		
		/**查询结果实体
		 *           Name	string	车次名称
		 *  StartStation	string	起始站
		 *   EndStation	string	终点站
		 *  StartStationID	int	起始站ID
		 *    EndStationID	int	终点站ID
		 *        DayTicketMoney	decimal	按次票站点价格
		 *      MonthTicketMoney	decimal	按天票站点价格(起始站至终点站)
		 *       DayTicketRealityMoney	decimal	按次票站点实际价格
		 * MonthTicketRealityMoney	decimal	按天票站点实际价格
		 *                  TicketType	string	购票类型：按次票，按天票，按天有效票
		 *         DepartTime	string	出发时间 09:00
		 *       ArrivalTime	string	到达时间 11:00
		 *           LineType	string	车次类型 城际、市内
		 */

		public String LineType ;

		public String DepartTime;
	 
		public String ArrivalTime;
		 
		public String StartStation;
		
		public String EndStation;
		
		public int StartStationID;
		
		public int EndStationID;
		
		public String name;
		
		public String TicketType;
		
		public Double DayTicketMoney;
		
		public Double MonthTicketMoney;
		
		public Double DayTicketRealityMoney;
		
		public Double MonthTicketRealityMoney;
	}
 
}
