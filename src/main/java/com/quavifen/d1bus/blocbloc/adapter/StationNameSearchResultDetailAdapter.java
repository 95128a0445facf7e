/*
 * Drives a two-level expandable list of nearby lines: each group is a NearLinesBean, and its
 * children are the bus lines in that bean's retList. Group rows show the name, the station count
 * and the distance. Child rows use one shared layout filled in one of two ways, chosen by the
 * child's LineType. Both kinds of row reuse recycled views through holders kept in the view tag,
 * so each branch in getChildView resets the visibility of views the other branch changes.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilafen.entity.StationNameSearchEntity;
import com.brilafen.utils.TimeFormatUtils;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;

import java.util.List;

public class StationNameSearchResultDetailAdapter extends BaseExpandableListAdapter {

    boolean isLike = false;
    private Context context;

    private Activity mActivity;
    private List<StationNameSearchEntity.NearLinesBean> nearLines;

    /**
     * nearLines must not be null, since getGroupCount calls size on it; it is stored, not copied.
     */
    public StationNameSearchResultDetailAdapter(Context context, Activity activity, List<StationNameSearchEntity.NearLinesBean> nearLines) {
        this.context = context;
        this.mActivity = activity;
        this.nearLines = nearLines;
    }

    @Override
    public int getGroupCount() {
        return nearLines.size();
    }


    @Override
    public int getChildrenCount(int groupPosition) {

        // A group whose retList is null counts as having no children.
        if (nearLines.get(groupPosition).retList == null) {
            return 0;
        }

        // The ternary yields the list's size in every case, 0 for an empty list.
        return nearLines.get(groupPosition).retList.size() > 0 ? nearLines.get(groupPosition).retList.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return nearLines.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return nearLines.get(groupPosition).retList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // getCombinedChildId packs the group and child ids into one long, so children of different
        // groups get distinct ids; both ids come from positions.
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // New group rows get a GroupHolder in their tag; recycled rows fetch it back instead of
        // looking up the views again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_stationnamesearchresultdetailgroupcount, parent, false);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();

        }

        holder.tv_name.setText(nearLines.get(groupPosition).NAME);
        holder.tv_time.setText(nearLines.get(groupPosition).count + "个站台");
        // Same distance rule as the search list: 350 shows "距我350m", and 0 or below shows "距离未知".
        if (nearLines.get(groupPosition).distance > 0) {
            holder.tv_timeone.setText("距我" + nearLines.get(groupPosition).distance + "m");
        } else {
            holder.tv_timeone.setText("距离未知");
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_stationnamesearchresultdetail, parent, false);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        // bean is this child's RetListBean; the condition below reads the same element again.
        final StationNameSearchEntity.NearLinesBean.RetListBean bean = nearLines.get(groupPosition).retList.get(childPosition);

        // "freey" rows show the line running from the boarding station to the end station, with
        // first and last time text. Other rows show the boarding and alighting stations with their
        // own times and start, through or terminus labels.
        if (nearLines.get(groupPosition).retList.get(childPosition).LineType.equals("freey")) {
            holder.normalNametxt.setText(bean.BusLineName);
            holder.startstationtxt.setText(bean.RideStation);
            holder.endstationtxt.setText(bean.EndStation);
            // The labels and per-station times belong only to the other layout, so they are
            // cleared or hidden here in case the view was recycled from such a row.
            holder.startstationtxt2.setText("");
            holder.startstationtxt21.setText("");
            holder.startstationtxtTime.setVisibility(View.GONE);
            holder.endstationtxtTime.setVisibility(View.GONE);
            // The other branch may have hidden these on a recycled view, so they are made visible
            // again.
            holder.ferrylinePriceYuanjia.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.VISIBLE);
            holder.baiduicon.setVisibility(View.VISIBLE);
            holder.baiduxiantxt.setVisibility(View.VISIBLE);
            //早晚班类型
            if (bean.morOrEve == 1) {
                // morOrEve 1 picks the morning icon and 2 the night icon; any other value hides
                // the badge, so a recycled view does not keep an old one.
                holder.morandnit.setVisibility(View.VISIBLE);
                holder.morandnit.setBackgroundResource(R.drawable.linecardstationmorginicon);
            } else if (bean.morOrEve == 2) {
                holder.morandnit.setVisibility(View.VISIBLE);
                holder.morandnit.setBackgroundResource(R.drawable.linecardstationnighticon);
            } else {
                holder.morandnit.setVisibility(View.GONE);
            }
            // Reads "首:" plus the formatted DepartTime, then "-末:" plus the formatted ArrivalTime,
            // both passed through TimeFormatUtils.strToStrByHHmm.
            holder.baiduxiantxt.setText("首:" + TimeFormatUtils.strToStrByHHmm(bean.DepartTime) + "-末:" + TimeFormatUtils.strToStrByHHmm(bean.ArrivalTime));
            // price shows DayTicketRealityMoney and the struck-through field shows DayTicketMoney,
            // both passed through StaticValues.formatDouble.
            holder.price.setText(StaticValues.formatDouble(bean.DayTicketRealityMoney));
            holder.ferrylinePriceYuanjia.setText("原价:¥" + StaticValues.formatDouble(bean.DayTicketMoney));
            // Strike-through is added to the paint's existing flags.
            holder.ferrylinePriceYuanjia.getPaint().setFlags(holder.ferrylinePriceYuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        } else {
            // Compares station names by string equality. Boarding at StartStation gives "-始发",
            // otherwise "-途经"; alighting at EndStation gives "-终点", otherwise "-途经". For example,
            // boarding at the start and leaving before the end gives "-始发" and "-途经".
            if (bean.StartStation.equals(bean.RideStation)) {
                holder.startstationtxt2.setText("-始发");
            } else {
                holder.startstationtxt2.setText("-途经");
            }
            if (bean.EndStation.equals(bean.DebusStation)) {
                holder.startstationtxt21.setText("-终点");
            } else {
                holder.startstationtxt21.setText("-途经");
            }
            //早晚班类型
            if (bean.morOrEve == 1) {
                holder.morandnit.setVisibility(View.VISIBLE);
                holder.morandnit.setBackgroundResource(R.drawable.linecardstationmorginicon);
            } else if (bean.morOrEve == 2) {
                holder.morandnit.setVisibility(View.VISIBLE);
                holder.morandnit.setBackgroundResource(R.drawable.linecardstationnighticon);
            } else {
                holder.morandnit.setVisibility(View.GONE);
            }

            // Hidden because the "freey" branch may have shown them on this recycled view.
            holder.baiduicon.setVisibility(View.GONE);
            holder.baiduxiantxt.setVisibility(View.GONE);

            holder.normalNametxt.setText(bean.BusLineName);

            holder.startstationtxt.setText(bean.RideStation);

            // Unlike the "freey" branch, the end text here is the alighting station, not the
            // line's end station.
            holder.endstationtxt.setText(bean.DebusStation);
            holder.price.setText(StaticValues.formatDouble(bean.DayTicketRealityMoney));
            holder.startstationtxtTime.setText(TimeFormatUtils.strToStrByHHmm(bean.RideStationTime));
            holder.endstationtxtTime.setText(TimeFormatUtils.strToStrByHHmm(bean.DebusStationTime));
            // Shown again because the "freey" branch hides them.
            holder.startstationtxtTime.setVisibility(View.VISIBLE);
            holder.endstationtxtTime.setVisibility(View.VISIBLE);


            holder.ferrylinePriceYuanjia.setText("原价:¥" + StaticValues.formatDouble(bean.DayTicketMoney));
            // OR-ing the flag again on a recycled view changes nothing, since the bit is already
            // set.
            holder.ferrylinePriceYuanjia.getPaint().setFlags(holder.ferrylinePriceYuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are selectable, so taps on child rows reach the list's child-click listener.
        return true;
    }

    /**
     * Caches a child row's views once per inflated row, so recycled rows skip findViewById.
     */
    private class ChildHolder {
        private TextView normalNametxt;
        private TextView startstationtxt2;
        private TextView startstationtxt21;
        private TextView startstationtxtTime, endstationtxtTime;
        private TextView startstationtxt, baiduxiantxt;
        private TextView endstationtxt;
        private TextView price;
        private ImageView morandnit;
        private ImageView baiduicon;
        public TextView ferrylinePriceYuanjia;

        private LinearLayout llPriceRoot;
        private LinearLayout cvNormalRoot;

        public ChildHolder(View convertView) {
            normalNametxt = convertView.findViewById(R.id.normal_nametxt);
            startstationtxtTime = convertView.findViewById(R.id.startstationtxt_time);
            startstationtxt = convertView.findViewById(R.id.startstationtxt);
            baiduxiantxt = convertView.findViewById(R.id.baiduxiantxt);
            startstationtxt21 = convertView.findViewById(R.id.startstationtxt21);
            baiduicon = convertView.findViewById(R.id.baiduicon);
            morandnit = convertView.findViewById(R.id.morandnit);
            startstationtxt2 = convertView.findViewById(R.id.startstationtxt2);
            endstationtxtTime = convertView.findViewById(R.id.endstationtxt_time);
            endstationtxt = convertView.findViewById(R.id.endstationtxt);
            price = convertView.findViewById(R.id.price);
            ferrylinePriceYuanjia = convertView.findViewById(R.id.ferryline_price_yuanjia);

            cvNormalRoot = convertView.findViewById(R.id.cv_normal_root);
            llPriceRoot = convertView.findViewById(R.id.ll_price_root);
        }
    }

    private class GroupHolder {
        private TextView tv_name;
        private TextView tv_time, tv_timeone;

        /**
         * The group row uses the comment_item_* ids: tv_time carries the station count and
         * tv_timeone the distance.
         */
        public GroupHolder(View convertView) {
            tv_name = convertView.findViewById(R.id.comment_item_userName);
            tv_time = convertView.findViewById(R.id.comment_item_time);
            tv_timeone = convertView.findViewById(R.id.comment_item_timeone);

        }

    }
}
