/*
 * Holds a route-comparison reply whose public fields are named like the keys in the sample JSON.
 * It carries status flags, bus and taxi times and costs, and a list of route legs as RoutesBean.
 */
package com.brilafen.entity;

import java.util.List;

public class CarMoneyEntity {

    /**
     * status : 1
     * d1_social_bus_uuid_api : 1
     * ischangehref= "cname":"深圳"
        "multiroutes":{
        "transitMoney":"北京市",
        "routes":[
        {"name":"1路",
        "departure":"北京市",
        "arrival":"王府井等车"
        },
        {"name":"104路",
        "departure":"王府井等车",
        "arrival":"门头沟等车"
        }
        ],
        "duration":"0.55小时",
        "busTime":"01:00-22:00",
        "walking_distance":"205米",
        "distance":"11.3公里",
        "title":"转乘300米"
        },
        "taxi":{
        "taxiCost":"14元",
        "taxiTime":"0.35小时",
        "title":"打车快一刻钟"
        }
     *
     * {"status":"1","result":{"result":"list","data":{
     * "via_nums":2,"duration":"2.88小时","title":"转乘300米","bustitle":"公交","busTime":"5:30-22:30",
     * "taxititle":"快1小时","taxiCost":54,"taxiTime":"1小时","walking_distance":300,"busname":"5路",
     * "list":[{"departure":"车公庙花城广场","name":"上步","arrival":"笋岗地铁站"},{"departure":"笋岗地铁站",
     * "name":"笋岗东广场","arrival":"延安等车"},{"departure":"延安等车","name":"879路","arrival":"龙华新谷等车"},
     * {"departure":"龙华等车","name":"H215","arrival":"大浪"},{"departure":"大浪","name":"240路","arrival":"世界之窗黔金凤等车"},
     * {"departure":"世界之窗黔金凤等车","name":"24路","arrival":"华侨城"}],"title":"转乘300米","busname":"5路",
     * "booktitle":"一日票，比公交快40多分钟，快一半时间","transitMoney":8,"distance":24.0}},"resource":"pc","d1_social_bus_uuid_api":"xxxx","is_show_new_year":"1","is_show_forum":"1","serverLocTime":"2017-08-29 11:28"}

     */

    public int status;
    public String d1_social_bus_uuid_api;
    public String is_show_new_year;
    public String is_show_forum;
    public String resource;
    public String serverLocTime;
    public String busname;
    /**
     * Counts and fares use int; distance, walking_distance, taxiCost and the time fields are
     * strings, so they can carry values with units.
     */
    public int via_nums;
    public int transitMoney;
    public String busTime;
    public String distance;
    public String taxiTime;
    public String taxiCost;
    public String duration;
    public String walking_distance;
    public String title;
    public String bustitle;
    public String taxititle;
    /**
     * A separate field from taxiCost; the two names differ by the underscore and the letter case.
     */
    public String taxi_cost;

    public String ischangehref;

    /**
     * Legs in travel order, as in the sample, where each leg's arrival is the next leg's
     * departure.
     */
    public List<RoutesBean> routes;

    /**
     * One leg: the line name plus its boarding and alighting stops.
     */
    public static class RoutesBean {
        /**
         * name : 1路
         * departure : 北京市
         * arrival : 王府井等车
         */

        public String name;
        public String departure;
        public String arrival;
    }
}
