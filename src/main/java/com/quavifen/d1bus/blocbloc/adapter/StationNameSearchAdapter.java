/*
 * Feeds an expandable list built from a station-name search: each group is one entry of nearLines
 * (name, stop count, distance) and each child is one entry of that group's retList. getGroupView
 * and getChildView inflate a row only when no recycled view is offered, cache the view lookups in
 * a holder stored as the view's tag, and rebind every field on each call because a recycled row
 * keeps whatever the previous row set. Child rows are drawn in one of two layouts chosen by
 * LineType, then showHaveTicketFlag sets the availability label and initAction wires the buy
 * button. A click on that button checks the stored login flag, then either returns to HomeActivity
 * and posts an EventBus event, or opens a day, month or shift-detail screen chosen by TicketType.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.brilafen.entity.StationNameSearchEntity;
import com.brilafen.entity.eventbus.EventBusBean;
import com.brilafen.entity.ticket.TicketShiftDetailRequest;
import com.brilafen.utils.ActivityStackManager;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.TimeFormatUtils;
import com.quavifen.d1bus.blocbloc.MyApplication;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;
import com.quavifen.d1bus.blocbloc.module.common.buy.DayTicketsActivity;
import com.quavifen.d1bus.blocbloc.module.common.buy.MounthTicketsActivity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.line.TicketShiftDetailsActivityNew;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Group and child positions index straight into nearLines and each group's retList, with no copy,
 * filter or sort in between.
 */
public class StationNameSearchAdapter extends BaseExpandableListAdapter{



    /**
     * Used to inflate rows, read button labels and read the stored server time in
     * showHaveTicketFlag.
     */
    private Context context;
    /**
     * Holds the caller's list object itself, so every count and bind reads whatever that list
     * contains at the time of the call.
     */
    private List<StationNameSearchEntity.NearLinesBean> nearLines;
    boolean isLike = false;
    /**
     * Used to launch the ticket and login screens and to read the login flag when the buy button
     * is clicked.
     */
    private Activity mActivity;

    public StationNameSearchAdapter(Context context, Activity mActivity, List<StationNameSearchEntity.NearLinesBean> nearLines) {
        this.context = context;
        this.mActivity = mActivity;
        this.nearLines = nearLines;
    }

    @Override
    public int getGroupCount() {
        // nearLines must be non-null; an empty list gives zero groups.
        return nearLines.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // A null retList counts as zero children. The inner check returns the size either way, so
        // an empty list also gives 0.
        return nearLines.get(i).retList == null ? 0 : (nearLines.get(i).retList.size() > 0 ? nearLines.get(i).retList.size() : 0);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return nearLines.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // No null guard here; the list view only asks for positions below getChildrenCount, which
        // is 0 when retList is null.
        return nearLines.get(groupPosition).retList.get(childPosition);
    }

    @Override
    public long getGroupId(int i) {
        // The group id is simply its position.
        return i;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Packs the group and child ids into one long, so child ids stay distinct across groups
        // even though every group's children start at 0.
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // Inflate and look up views once per row; later binds reuse the holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_stationnamesearchgroupcount, parent, false);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        holder.tv_name.setText(nearLines.get(groupPosition).NAME);
        // Only a positive distance is shown. Example: count 3 and distance 250 give the stop-count
        // text, a bar, then 250 with the metre suffix; 0 or a negative distance gives the
        // distance-unknown text instead.
        if (nearLines.get(groupPosition).distance > 0) {
            holder.tv_time.setText(nearLines.get(groupPosition).count + "个站台 | 距我" + nearLines.get(groupPosition).distance + "米");
        } else {
            holder.tv_time.setText(nearLines.get(groupPosition).count + "个站台|距离未知");
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        // Same inflate-once, reuse-by-tag pattern as the group rows, with the child layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_recommendedcircuit_normal_item, parent, false);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        StationNameSearchEntity.NearLinesBean.RetListBean retListBean = nearLines.get(groupPosition).retList.get(childPosition);
        // LineType must be non-null because equals is called on it. Both branches set most
        // visibilities explicitly, since a recycled row may have shown the other kind of line
        // before.
        if (nearLines.get(groupPosition).retList.get(childPosition).LineType.equals("freey")) {
            holder.normalNametxt.setText(retListBean.BusLineName);
            holder.startstationtxt.setText(retListBean.RideStation);
            holder.endstationtxt.setText(retListBean.EndStation);
            // Clears the start-or-via suffix that the other branch writes, so a recycled row does
            // not keep it.
            holder.startstationtxt2.setText("");
            holder.startstationtxtTime.setVisibility(View.GONE);
            holder.endstationtxtTime.setVisibility(View.GONE);
            holder.ferrylinePriceYuanjia.setVisibility(View.VISIBLE);
            holder.llUpAndDownTime.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.VISIBLE);

            // Only rows of this LineType carry the right-hand icon on the line name.
            drawableRightIsShow(holder.normalNametxt, true);
            // The JM label shows only when isFranchisee is 1 and JM is not empty; in that case JM
            // must be non-null, since equals is called on it.
            if(retListBean.isFranchisee == 1){
                if(!retListBean.JM.equals("")){
                    holder.iv_jmicon.setVisibility(View.VISIBLE);
                    holder.iv_jmicon.setText(retListBean.JM);
                }else{
                    holder.iv_jmicon.setVisibility(View.GONE);
                }
            }else{
                holder.iv_jmicon.setVisibility(View.GONE);
            }

            showHaveTicketFlag(holder.tvShowHaveTicket, holder.btnBuyCheck, retListBean.HaveTicketDate);
            // Any non-zero IsDiscount shows the discount badge.
            holder.ivNormalShowDiscount.setVisibility(retListBean.IsDiscount == 0 ? View.GONE : View.VISIBLE);
            // These rows show the line's depart and arrival times inside llUpAndDownTime, not
            // per-station times.
            holder.ferrylineStartdatetxt.setText(TimeFormatUtils.strToStrByHHmm(retListBean.DepartTime));
            holder.ferrylineEnddatetxt.setText(TimeFormatUtils.strToStrByHHmm(retListBean.ArrivalTime));
            // The actual price is DayTicketRealityMoney formatted by StaticValues.formatDouble
            // with a yuan suffix.
            holder.price.setText(StaticValues.formatDouble(retListBean.DayTicketRealityMoney)+"元");
            holder.ferrylinePriceYuanjia.setText(StaticValues.formatDouble(retListBean.DayTicketMoney)+"元");
            // setFlags adds strike-through to the paint's existing flags. This marks
            // DayTicketMoney as the original price shown beside the actual price.
            holder.ferrylinePriceYuanjia.getPaint().setFlags(holder.ferrylinePriceYuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.mview.setVisibility(View.VISIBLE);
            // Status 2 shows the presell views; any other Status hides them as Status 0 does.
            if (retListBean.Status == 0) {
                holder.ivNormalSigning.setVisibility(View.GONE);
                holder.llNormalPresellnum.setVisibility(View.INVISIBLE);
                holder.tvAdapterMormalSign.setVisibility(View.GONE);
            } else if (retListBean.Status == 2) {
                holder.ivNormalSigning.setVisibility(View.VISIBLE);
                holder.llNormalPresellnum.setVisibility(View.VISIBLE);
                holder.tvAdapterMormalSign.setVisibility(View.VISIBLE);
                holder.tvAdapterMormalSign.setText(retListBean.PreSellNum + "");
            } else {
                holder.ivNormalSigning.setVisibility(View.GONE);
                holder.llNormalPresellnum.setVisibility(View.INVISIBLE);
                holder.tvAdapterMormalSign.setVisibility(View.GONE);
            }
            // Runs after showHaveTicketFlag, which may already have hidden the buy button;
            // initAction still sets its selected state, label and listener.
            initAction(holder, retListBean);
        } else {
            // Other line types show both name containers and the per-station times and hide the
            // depart-and-arrival block.
            holder.normalNameMain.setVisibility(View.VISIBLE);
            holder.normalLuxiannameMain.setVisibility(View.VISIBLE);
            holder.startstationtxtTime.setVisibility(View.VISIBLE);
            holder.endstationtxtTime.setVisibility(View.VISIBLE);
            holder.llUpAndDownTime.setVisibility(View.GONE);
            holder.mview.setVisibility(View.VISIBLE);

            drawableRightIsShow(holder.normalNametxt, false);

            // StartStation must be non-null. When the rider boards at the line's first station the
            // suffix marks it as the origin; otherwise it marks a stop the line passes through.
            if (retListBean.StartStation.equals(retListBean.RideStation)) {
                holder.startstationtxt2.setText("-始发");
            } else {
                holder.startstationtxt2.setText("-途经");
            }

            if(retListBean.isFranchisee == 1){
                if(!retListBean.JM.equals("")){
                    holder.iv_jmicon.setVisibility(View.VISIBLE);
                    holder.iv_jmicon.setText(retListBean.JM);
                }else{
                    holder.iv_jmicon.setVisibility(View.GONE);
                }
            }else{
                holder.iv_jmicon.setVisibility(View.GONE);
            }
            showHaveTicketFlag(holder.tvShowHaveTicket, holder.btnBuyCheck, retListBean.HaveTicketDate);
            holder.ivNormalShowDiscount.setVisibility(retListBean.IsDiscount == 0 ? View.GONE : View.VISIBLE);
            holder.normalNametxt.setText(retListBean.BusLineName);
            holder.startstationtxt.setText(retListBean.RideStation);
            // These rows end at the rider's alighting station, DebusStation, while the other
            // branch shows the line's EndStation.
            holder.endstationtxt.setText(retListBean.DebusStation);
            holder.price.setText(StaticValues.formatDouble(retListBean.DayTicketRealityMoney)+"元");

            holder.startstationtxtTime.setText(TimeFormatUtils.strToStrByHHmm(retListBean.RideStationTime));
            holder.endstationtxtTime.setText(TimeFormatUtils.strToStrByHHmm(retListBean.DebusStationTime));

            holder.ferrylinePriceYuanjia.setText(StaticValues.formatDouble(retListBean.DayTicketMoney)+"元");
            // Because the flag is OR-ed in, binding the same recycled view many times leaves the
            // strike-through set once and changes nothing else.
            holder.ferrylinePriceYuanjia.getPaint().setFlags(holder.ferrylinePriceYuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Same Status rules as the other branch: 2 shows the presell count, every other value
            // hides it.
            if (retListBean.Status == 0) {
                holder.ivNormalSigning.setVisibility(View.GONE);
                holder.llNormalPresellnum.setVisibility(View.INVISIBLE);
                holder.tvAdapterMormalSign.setVisibility(View.GONE);
            } else if (retListBean.Status == 2) {
                holder.ivNormalSigning.setVisibility(View.VISIBLE);
                holder.llNormalPresellnum.setVisibility(View.VISIBLE);
                holder.tvAdapterMormalSign.setVisibility(View.VISIBLE);
                holder.tvAdapterMormalSign.setText(retListBean.PreSellNum + "");
            } else {
                holder.ivNormalSigning.setVisibility(View.GONE);
                holder.llNormalPresellnum.setVisibility(View.INVISIBLE);
                holder.tvAdapterMormalSign.setVisibility(View.GONE);
            }
            initAction(holder, retListBean);
        }
        return convertView;
    }

    /**
     * Adds or removes the right-hand compound drawable on the line name.
     */
    private void drawableRightIsShow(TextView normalNametxt, boolean isShow) {
        if (isShow) {
            Drawable drawable = MyApplication.getInstance().getResources().getDrawable(R.drawable.icon_routes_baiduxian);
            // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set to
            // the minimum size first; without them the icon would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            normalNametxt.setCompoundDrawables(null, null, drawable, null);
        } else {
            // Passing nulls removes an icon left by an earlier bind of a recycled view.
            normalNametxt.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected.
        return true;
    }



    /**
     * 显示有票标志
     * @param textView
     * @param haveTicketDate
     */
    private void showHaveTicketFlag(TextView textView, AppCompatButton btnBuyCheck, String haveTicketDate) {
        // The device's current time in long format serves as the fallback when no server time is
        // stored.
        String nowTime = "";
        try {
            nowTime = TimeFormatUtils.dateToStrLong(TimeFormatUtils.getNow());
        } catch (Exception e) {
            // If formatting the device time throws, the fallback becomes an empty string.
            nowTime = "";
        }
        // Visibility is reset to visible first because a recycled row may have been hidden by an
        // earlier call.
        textView.setVisibility(View.VISIBLE);
        btnBuyCheck.setVisibility(View.VISIBLE);
        //  通过sp获取到服务器时间，获取到时间之间的时间差
        String returnTime = TimeFormatUtils.getTwoDay(haveTicketDate, SharedUtil.get(context, "serverNowTime", nowTime));

        // A null date, an empty one and the literal text "null" all count as no ticket date, which
        // hides both the label and the buy button.
        if (haveTicketDate == null || TextUtils.isEmpty(haveTicketDate) || "null".equals(haveTicketDate)) {
            textView.setVisibility(View.GONE);
            btnBuyCheck.setVisibility(View.GONE);
        } else {
            // A returned "0" gives the today label and "1" the tomorrow label; any other value
            // shows the ticket date reformatted with dots, followed by the have-ticket text.
            if (TextUtils.equals("0", returnTime)) {
                textView.setText("今日有票");
            } else if (TextUtils.equals("1", returnTime)) {
                textView.setText("明日有票");
            } else {
                textView.setText(TimeFormatUtils.strToStrBydot(TimeFormatUtils.strToDate(haveTicketDate)) + "有票");
            }


        }
    }



    /**
     * Sets the buy button's selected state and label from isByDayTicket and installs a click
     * handler bound to this row's item.
     */
    private void initAction(ChildHolder holder, StationNameSearchEntity.NearLinesBean.RetListBean ticketLineSelectItem) {
        // Only isByDayTicket equal to 1 selects the button; any other value leaves it unselected
        // with the other label.
        if (ticketLineSelectItem.isByDayTicket == 1) {
            holder.btnBuyCheck.setSelected(true);
            holder.btnBuyCheck.setText(context.getText(R.string.btn_buy_check_selected));
        } else {
            holder.btnBuyCheck.setSelected(false);
            holder.btnBuyCheck.setText(context.getText(R.string.btn_buy_check_unselected));
        }
        // A new listener replaces the old one on every bind, so a recycled button always acts on
        // the row it currently shows.
        holder.btnBuyCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The login flag is read as a boolean defaulting to false; without a stored login
                // the login screen opens with request value 1.
                if ((boolean) SharedUtil.get(mActivity, "IsLogin", false)) {

                    // The selected state is read at click time; it was set in the same initAction
                    // call, so it matches isByDayTicket.
                    if (holder.btnBuyCheck.isSelected()) {
                        // Returns the stack to HomeActivity, then posts a "findride" event
                        // carrying BusLineTimeID as a string for listeners there.
                        ActivityStackManager.getInstance().returnLocalActivity(HomeActivity.class);
                        EventBusBean bean = new EventBusBean("findride", true, 1);
                        bean.setString(ticketLineSelectItem.BusLineTimeID+"");
                        EventBus.getDefault().post(bean);
                    } else {

                        TicketShiftDetailRequest.BusLineTimeBean busLineTimeBean = new TicketShiftDetailRequest.BusLineTimeBean();
                        TicketShiftDetailRequest.StationListBean ride = new TicketShiftDetailRequest.StationListBean();
                        TicketShiftDetailRequest.StationListBean debus = new TicketShiftDetailRequest.StationListBean();
                        // Switching on a String throws NullPointerException when TicketType is
                        // null; values other than "day" and "month" fall to the default case.
                        switch (ticketLineSelectItem.TicketType) {
                            case "day":
                                busLineTimeBean.Status = ticketLineSelectItem.Status;
                                busLineTimeBean.StartStation = ticketLineSelectItem.StartStation;

                                busLineTimeBean.DayTicketMoney = ticketLineSelectItem.DayTicketMoney;
                                busLineTimeBean.MonthTicketMoney = ticketLineSelectItem.MonthTicketMoney;
                                busLineTimeBean.DayTicketRealityMoney = ticketLineSelectItem.DayTicketRealityMoney;
                                // Presell application and attention are always passed as false
                                // from this screen.
                                busLineTimeBean.IsApplyPreSell = false;
                                busLineTimeBean.EndStation = ticketLineSelectItem.EndStation;
                                busLineTimeBean.DepartTime = ticketLineSelectItem.DepartTime;
                                busLineTimeBean.name = ticketLineSelectItem.BusLineName;
                                busLineTimeBean.TicketType = ticketLineSelectItem.TicketType;
                                busLineTimeBean.ArrivalTime = ticketLineSelectItem.ArrivalTime;
                                busLineTimeBean.MonthTicketRealityMoney = ticketLineSelectItem.MonthTicketRealityMoney;
                                busLineTimeBean.IsAttention = false;
                                ride.StationName = ticketLineSelectItem.RideStation;
                                ride.StationID = ticketLineSelectItem.RideStationID;
                                debus.StationName = ticketLineSelectItem.DebusStation;
                                debus.StationID = ticketLineSelectItem.DebusStationID;

                                // ynDeparture is 0 when the rider boards at the line's start
                                // station and 1 otherwise. For example, StartStation "A" with
                                // RideStation "B" gives 1. TextUtils.equals treats two nulls as
                                // equal, which gives 0.
                                int ynDeparture = 0;
                                if (!TextUtils.equals(ticketLineSelectItem.StartStation, ticketLineSelectItem.RideStation)) {
                                    ynDeparture = 1;
                                } else {
                                    ynDeparture = 0;
                                }
                                // This LineType overrides either value with -1.
                                if (TextUtils.equals(ticketLineSelectItem.LineType, "freey")) {
                                    ynDeparture = -1;
                                }
                                // The day screen also receives the ride and alight stations, a
                                // fixed 0, and the franchise fields.
                                DayTicketsActivity.launch(mActivity, busLineTimeBean, ticketLineSelectItem.BusLineID + "", ticketLineSelectItem.BusLineTimeID + "", ticketLineSelectItem.LineType, ride, debus, ynDeparture, 0,ticketLineSelectItem.isFranchisee,ticketLineSelectItem.JM);
                                break;
                            case "month":
                                busLineTimeBean.Status = ticketLineSelectItem.Status;
                                busLineTimeBean.StartStation = ticketLineSelectItem.StartStation;
                                busLineTimeBean.DayTicketMoney = ticketLineSelectItem.DayTicketMoney;
                                busLineTimeBean.MonthTicketMoney = ticketLineSelectItem.MonthTicketMoney;

                                busLineTimeBean.DayTicketRealityMoney = ticketLineSelectItem.DayTicketRealityMoney;

                                busLineTimeBean.IsApplyPreSell = false;
                                busLineTimeBean.EndStation = ticketLineSelectItem.EndStation;
                                busLineTimeBean.DepartTime = ticketLineSelectItem.DepartTime;
                                busLineTimeBean.name = ticketLineSelectItem.BusLineName;
                                busLineTimeBean.TicketType = ticketLineSelectItem.TicketType;

                                busLineTimeBean.ArrivalTime = ticketLineSelectItem.ArrivalTime;
                                busLineTimeBean.MonthTicketRealityMoney = ticketLineSelectItem.MonthTicketRealityMoney;

                                busLineTimeBean.IsAttention = false;
                                ride.StationName = ticketLineSelectItem.RideStation;
                                ride.StationID = ticketLineSelectItem.RideStationID;
                                debus.StationName = ticketLineSelectItem.DebusStation;
                                debus.StationID = ticketLineSelectItem.DebusStationID;
                                // The variable declared in the "day" case is in scope here but not
                                // initialized on this path, so it must be assigned before use.
                                ynDeparture = 0;
                                if (!TextUtils.equals(ticketLineSelectItem.StartStation, ticketLineSelectItem.RideStation)) {
                                    ynDeparture = 1;
                                }
                                if (TextUtils.equals(ticketLineSelectItem.LineType, "freey")) {
                                    ynDeparture = -1;
                                }
                                // Unlike the day screen, the month screen also receives the ride
                                // and alight station names as plain strings beside the station
                                // beans.
                                MounthTicketsActivity.launch(mActivity, busLineTimeBean, ticketLineSelectItem.BusLineID + "", ticketLineSelectItem.BusLineTimeID + "", ticketLineSelectItem.LineType, ticketLineSelectItem.RideStation, ticketLineSelectItem.DebusStation, ride, debus, ynDeparture,ticketLineSelectItem.isFranchisee,ticketLineSelectItem.JM);
                                break;
                            default:
                                // Any other ticket type opens the shift detail screen with the raw
                                // row item instead of a built request.
                                TicketShiftDetailsActivityNew.launch(mActivity, ticketLineSelectItem);
                                break;
                        }
                    }
                } else {
                    LoginActivity.launch(mActivity, 1);
                }

            }
        });
    }


    /**
     * Caches the two text views of a group row so rebinding needs no further lookups.
     */
    private class GroupHolder {
        private TextView tv_name;// 地址
        private TextView tv_time;

        public GroupHolder(View view) {
            tv_name = (TextView) view.findViewById(R.id.comment_item_userName);
            tv_time = (TextView) view.findViewById(R.id.comment_item_time);
        }
    }

    /**
     * Caches every view a child row binds, looked up once when the row is inflated and reused
     * through the view tag.
     */
    private class ChildHolder {

        private TextView normalNametxt;
        private TextView startstationtxt2;
        private TextView endstationtxt;
        private TextView startstationtxt;
        private TextView startstationtxtTime;
        private TextView endstationtxtTime;
        private TextView price;
        private LinearLayout llUpAndDownTime;
        private TextView ferrylineStartdatetxt;
        private TextView ferrylineEnddatetxt;
        private TextView ferrylinePriceYuanjia;
        private ImageView ivNormalSigning;
        private TextView tvAdapterMormalSign;
        private View mview;
        private RelativeLayout normalNameMain;
        private RelativeLayout normalLuxiannameMain;
        private CardView cvNormalRoot;
        private TextView tvShowHaveTicket;
        private ImageView ivNormalShowDiscount;
        private AppCompatButton btnBuyCheck;
        private LinearLayout llPriceRoot;
        private LinearLayout llNormalPresellnum;
        private TextView iv_jmicon;

        public ChildHolder(View view) {
            normalNametxt = (TextView) view.findViewById(R.id.normal_nametxt);;
            ferrylineStartdatetxt= (TextView) view.findViewById(R.id.ferryline_startdatetxt);;
            ferrylineEnddatetxt= (TextView) view.findViewById(R.id.ferryline_enddatetxt);;
            ivNormalSigning= (ImageView) view.findViewById(R.id.iv_normal_signing);;
            normalNameMain= (RelativeLayout) view.findViewById(R.id.normal_name_main);;
            mview = view.findViewById(R.id.view);
            llUpAndDownTime = (LinearLayout) view.findViewById(R.id.ll_up_and_down_time);
            startstationtxtTime = (TextView) view.findViewById(R.id.startstationtxt_time);;

            startstationtxt=(TextView) view.findViewById(R.id.startstationtxt);;
            startstationtxt2=(TextView) view.findViewById(R.id.startstationtxt2);;
            endstationtxtTime=(TextView) view.findViewById(R.id.endstationtxt_time);;
            endstationtxt=(TextView) view.findViewById(R.id.endstationtxt);;
            price=(TextView) view.findViewById(R.id.price);;
            ferrylinePriceYuanjia=(TextView) view.findViewById(R.id.ferryline_price_yuanjia);;
            tvAdapterMormalSign = (TextView) view.findViewById(R.id.tv_adapter_mormal_sign);

            llNormalPresellnum=(LinearLayout) view.findViewById(R.id.ll_normal_presellnum);
            normalLuxiannameMain = (RelativeLayout) view.findViewById(R.id.normal_luxianname_main);
            cvNormalRoot = (CardView) view.findViewById(R.id.cv_normal_root);
            tvShowHaveTicket = view.findViewById(R.id.tv_show_have_ticket);
            ivNormalShowDiscount = view.findViewById(R.id.iv_normal_show_discount);
            btnBuyCheck = view.findViewById(R.id.btn_buy_check);
            llPriceRoot = view.findViewById(R.id.ll_price_root);
            iv_jmicon = view.findViewById(R.id.iv_jmicon);
        }
    }

}
