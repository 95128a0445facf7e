/*
 * Holds shared static state and a helper that reports a user action to the server as an operation
 * log. OperationLog reads the member ID and mobile number from SharedUtil and the last location
 * from StaticValues. It posts them with the order and line IDs it is given, and ignores the reply.
 */
package com.quavifen.d1bus.blocbloc.constans;

import android.content.Context;
import android.os.Build;

import com.brilafen.entity.AllRespons;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.quavifen.d1bus.blocbloc.utils.isEmpty;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 *static接口
 */
public class StaticInterface {




    /**
     * 添加接口操作日志
     * context---上下文
     * OperationId---操作ID
     * OrderId---订单ID
     * BusLineTimeID---班次ID
     * BusLineID---路线ID
     * OrderType---订单类型
     * OrderData---预留信息
     */
    public static void OperationLog(final Context context,String OperationId,String OrderId,String BusLineTimeID,String BusLineID,String OrderType,String OrderData) {
        // Every step is inside this try, and the catch is empty, so any failure while building or
        // sending the log is silently dropped and never reaches the caller.
        try {
            Map params = new HashMap<>();
            params.put("MemberId", SharedUtil.get(context, "memberID", ""));
            params.put("Mobile", SharedUtil.get(context, "mobile", ""));
            params.put("OperationId", OperationId);
            // Only latitude is checked for emptiness. When it has a value, longitude is sent
            // as-is. When it is empty, both go as empty strings.
            if (!isEmpty.isEmpty(StaticValues.returngetLatitude)) {
                params.put("Lat", StaticValues.returngetLatitude);//纬度
                params.put("Lng", StaticValues.returngetLongitude);//经度
            } else {
                params.put("Lat", "");//纬度
                params.put("Lng", "");//经度
            }
            params.put("MobileType", "1");//客户端类型
            // For example, a device with manufacturer M and hardware H is sent as "M---H".
            params.put("MobileModel", android.os.Build.MANUFACTURER + "---" + android.os.Build.HARDWARE);//客户端型号
            params.put("OrderId", OrderId);//订单ID
            params.put("BusLineTimeID", BusLineTimeID);//班次ID
            params.put("BusLineID", BusLineID);// 路线ID
            // Mapping: "day" becomes "1", any other non-empty value becomes "2", and null or empty
            // becomes "".
            if (!isEmpty.isEmpty(OrderType)){//如果不为空
                if ("day".equals(OrderType)) {//判断订单类型
                    params.put("OrderType", "1");//订单类型
                }else {
                    params.put("OrderType", "2");//订单类型
                }
            }else {
                params.put("OrderType", "");//订单类型
            }

            params.put("OrderData", OrderData);//预留字段
            // Both callbacks are empty, so the request is fire-and-forget. No outcome is reported
            // and nothing is retried.
            OkHttpTool.postfirst(context, UrlRequest.OPERATIONLOG, null, params, AllRespons.class, new HTTPListener<AllRespons>() {
                @Override
                public void onResponse(AllRespons o, int id) {
                }

                @Override
                public void onErrorResponse(Call c, int id) {
                }
            }, 0);
        } catch (Exception e) {

        }
    }



    /**
     * Inside OperationLog, the parameters BusLineID and BusLineTimeID shadow these fields, so that
     * method neither reads nor writes them.
     */
    public static String TicketType;//当前班次类型    一日票 次卡
    public static String BusLineID;//班次的Id
    public static String BusLineTimeID;//次卡的BusLineID
}
