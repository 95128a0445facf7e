/*
 * Feeds a RecyclerView with company bus lines, picking each row's layout from the item's LineType
 * and showing a single error row when the list is null or empty. Both line kinds share one row
 * layout and holder; scheme lines also show first and last departure times. Delete mode is stored
 * on the items themselves: isShowDeleteAll sets IsShowDelete to show checkboxes, and taps or
 * isCheckAll flip IsShowCheck. getAllDataByID then reads the checked IDs, and removeCheckedData
 * drops those rows. Each change ends in notifyDataSetChanged, so the whole list is rebound.
 */
package com.quavifen.d1bus.blocbloc.adapter.line;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.ticket.MeCompanyLine;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.TimeFormatUtils;
import com.quavifen.d1bus.blocbloc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is raw, so onBindViewHolder casts the holder itself.
 */
public class AllLinesAdapter extends RecyclerView.Adapter{
    private Context mContext;
    /**
     * The view type is an item's LineType used as is, so 0 and 1 must match the values in the
     * data; 2 is used only for the empty list.
     */
    public int  TYPE_0 = 2;//无数据
    public int  TYPE_1 = 0;//普通
    public int  TYPE_2 = 1;//方案
    private List<MeCompanyLine.MeCompanyLineList> data;
    private OnItemClickListener onItemClickListener;
    /**
     * This is the value the next isCheckAll call writes to every item. It starts true, so the
     * first call selects all rows.
     */
    private boolean IsShowCheck = true;

    public AllLinesAdapter(Context context){
        mContext = context;
        data = new ArrayList<>();
    }

    /**
     * 获取所有list集合
     */
    public List<MeCompanyLine.MeCompanyLineList> getData() {
        // Returns the adapter's own list; removeCheckedData swaps in a new list, so a list fetched
        // earlier stops tracking the adapter after that.
        return data;
    }

    /**
     * Returns true only if there was at least one item, so false tells the caller the list is
     * empty.
     */
    public boolean isShowDeleteAll(final boolean b) {// true 显示复选框 false 隐藏
        boolean isList = false;
        for (MeCompanyLine.MeCompanyLineList meCompanyLineList : data) {
            meCompanyLineList.IsShowDelete = b;
            isList = true;
        }
        notifyDataSetChanged();
        return isList;
    }

    /**
     * Individual taps do not touch the field, so a call after some manual checks still applies the
     * stored value: if it is false, every row gets unchecked.
     */
    public void isCheckAll() {// 全选 / 取消全选，每次调用切换
        for (MeCompanyLine.MeCompanyLineList meCompanyLineList : data) {
            meCompanyLineList.IsShowCheck = IsShowCheck;
        }
        IsShowCheck = !IsShowCheck;
        notifyDataSetChanged();
    }

    /**
     * Trailing comma is cut off: checked IDs 3 and 7 append "3,7,", which becomes "3,7"; with
     * nothing checked the result is "".
     */
    public String  getAllDataByID() {
        StringBuffer s =new StringBuffer();
        for (MeCompanyLine.MeCompanyLineList meCompanyLineList : data) {
            if(meCompanyLineList.IsShowCheck) {
                s.append(meCompanyLineList.buslineID);
                s.append(",");
            }
        }
        return s.length()>0?s.toString().substring(0,s.length()-1):"";
    }

    public void removeCheckedData() {
        // Keeps only unchecked items in a fresh list and replaces data with it.
        List<MeCompanyLine.MeCompanyLineList> dataCollect = new ArrayList<>();
        for (MeCompanyLine.MeCompanyLineList meCompanyLineList : data) {
            if(!meCompanyLineList.IsShowCheck) {
                dataCollect.add(meCompanyLineList);
            }
        }
        data =dataCollect;
        this.notifyDataSetChanged();
    }

    /**
     * Of these three methods, this adapter only calls onItemClickToIntent.
     */
    public interface OnItemClickListener {
        void onItemClickToIntent(MeCompanyLine.MeCompanyLineList meCompanyLineList);
        void onItemClickDay(MeCompanyLine.MeCompanyLineList meCompanyLineList);
        void onItemClickMonth(MeCompanyLine.MeCompanyLineList meCompanyLineList);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == TYPE_0) {// 无数据
            View view = LayoutInflater.from(mContext).inflate(R.layout.all_line_item_error, viewGroup, false);
            return new MyRecycleViewHolderError(view);
        } else if (i == TYPE_1) { //普通
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_all_line_item, viewGroup, false);
            return new MySreachRecycleViewHolder1(view);
        }else if (i == TYPE_2) {//方案
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_all_line_item, viewGroup, false);
            return new MySreachRecycleViewHolder1(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int i) {
        // The error row's type matches neither branch, so it is left as inflated.
        int itemViewType = getItemViewType(i);
        if (itemViewType == TYPE_1) {// 普通公交
            final MeCompanyLine.MeCompanyLineList meCompanyLineList = data.get(i);
            MySreachRecycleViewHolder1 holder = (MySreachRecycleViewHolder1 )h;
            showDataInfo(meCompanyLineList,holder);
            // drawableRightIsShow has an empty body, so this call changes nothing.
            drawableRightIsShow(holder.normalNametxt, false);
            // 上下车站点时间
            holder.startstationtxtTime.setVisibility(View.GONE);
            holder.endstationtxtTime.setVisibility(View.GONE);
            holder.baiduxiantxt.setVisibility(View.GONE);
            holder.baiduicon.setVisibility(View.GONE);
            // 站点
            holder.startstationtxt21.setText("-终点");
            holder.startstationtxt2.setText("-始发");
            // 是否上下午班
            if (meCompanyLineList.morOrEve == 1) {
                holder.morandnit.setVisibility(View.VISIBLE);
                holder.morandnit.setBackgroundResource(R.drawable.linecardstationmorginicon);
            } else if (meCompanyLineList.morOrEve == 2) {
                holder.morandnit.setVisibility(View.VISIBLE);
                holder.morandnit.setBackgroundResource(R.drawable.linecardstationnighticon);
            }else holder.morandnit.setVisibility(View.GONE);
            // 是否购票
            showHaveTicketFlag(i, null, meCompanyLineList.HaveTicketDate);
        }else if (itemViewType == TYPE_2) {// 定制公交
            final MeCompanyLine.MeCompanyLineList meCompanyLineList = data.get(i);
            MySreachRecycleViewHolder1 holder = (MySreachRecycleViewHolder1 )h;
            showDataInfo(meCompanyLineList,holder);
            drawableRightIsShow(holder.normalNametxt, true);
            // 上下车站点时间
            holder.startstationtxtTime.setVisibility(View.GONE);
            holder.endstationtxtTime.setVisibility(View.GONE);
            // 站点
            holder.startstationtxt21.setText("-终点");
            holder.startstationtxt2.setText("-始发");
            // 是否上下午班
            if (meCompanyLineList.morOrEve == 1) {
                holder.morandnit.setVisibility(View.VISIBLE);
                holder.morandnit.setBackgroundResource(R.drawable.linecardstationmorginicon);
            } else if (meCompanyLineList.morOrEve == 2) {
                holder.morandnit.setVisibility(View.VISIBLE);
                holder.morandnit.setBackgroundResource(R.drawable.linecardstationnighticon);
            }else holder.morandnit.setVisibility(View.GONE);
            // 首末班时间
            holder.baiduxiantxt.setVisibility(View.VISIBLE);
            holder.baiduicon.setVisibility(View.VISIBLE);
            // Both times go through TimeFormatUtils.strToStrByHHmm and are joined as
            // "首:<depart>-末:<arrive>".
            holder.baiduxiantxt.setText("首:" + TimeFormatUtils.strToStrByHHmm(meCompanyLineList.DepartTime)+"-末:"+TimeFormatUtils.strToStrByHHmm(meCompanyLineList.ArrivalTime));
            // 是否购票
            showHaveTicketFlag(i, null, meCompanyLineList.HaveTicketDate);
        }
    }

    /**
     * 是否显示 购票标识
     * @param position
     * @param morecardisgou 显示购票标识的控件，可为 null
     * @param haveTicketDate 有票日期，无票时为空
     * @return 是否有票
     */
    private boolean showHaveTicketFlag(int position, TextView morecardisgou, String haveTicketDate) {
        String now = "";
        try {
            // If formatting the current time throws, now stays "" and is still used as the
            // fallback below.
            now = TimeFormatUtils.dateToStrLong(TimeFormatUtils.getNow());
        } catch (Exception e) {
        }
        if (null != morecardisgou) morecardisgou.setVisibility(View.VISIBLE);
        // The saved serverNowTime is preferred over local time. The day difference is computed
        // before the null check, so getTwoDay may receive a null date.
        String twoDay = TimeFormatUtils.getTwoDay(haveTicketDate, SharedUtil.get(mContext, "serverNowTime", now));
        // Null, empty, or the literal text "null" all count as no ticket.
        if (null == haveTicketDate || TextUtils.isEmpty(haveTicketDate) || "null".equals(haveTicketDate)) {
            return false;
        }
        // This unbraced if guards the whole chain below: "0" days gives today, "1" gives tomorrow,
        // and any other value shows the formatted date.
        if (null != morecardisgou)
        if(TextUtils.equals("0",twoDay)) {
            morecardisgou.setText("今日有票");
        } else if (TextUtils.equals("1",twoDay)) {
            morecardisgou.setText("明日有票");
        } else {
            morecardisgou.setText(TimeFormatUtils.strToStrBydot(TimeFormatUtils.strToDate(haveTicketDate))+ "有票");
        }
        return true;
    }

    private void showDataInfo(final MeCompanyLine.MeCompanyLineList meCompanyLineList, final MySreachRecycleViewHolder1 holder) {
        holder.normalNametxt.setText(meCompanyLineList.Name);
        holder.startstationtxt.setText(meCompanyLineList.StartStation);
        holder.endstationtxt.setText(meCompanyLineList.EndStation);

        // 是否删除选项
        holder.cbItemDelete.setVisibility(meCompanyLineList.IsShowDelete ? View.VISIBLE : View.GONE);
        holder.cbItemDelete.setChecked(meCompanyLineList.IsShowCheck);

        holder.cvNormalRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing at all, even the delete-mode toggle.
                if (null != onItemClickListener) {
                    if (meCompanyLineList.IsShowDelete) {
                        meCompanyLineList.IsShowCheck = !meCompanyLineList.IsShowCheck;
                        notifyDataSetChanged();
                    }else onItemClickListener.onItemClickToIntent(meCompanyLineList);
                }
            }
        });
        holder.cbItemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped on the item, and the refresh then reapplies it through
                // setChecked in showDataInfo.
                if (meCompanyLineList.IsShowDelete) {
                    meCompanyLineList.IsShowCheck = !meCompanyLineList.IsShowCheck;
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty or null list still reports one row, the error row: 0 items gives 1, 5 items
        // gives 5.
        return data != null && data.size() > 0 ? data.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only indexes data when it has items; for the single error row on an empty list, position
        // 0 would be out of range.
        if (data != null && data.size() > 0 ) {//判断每条数据的格式
            return data.get(position).LineType;
        } else {
            return this.TYPE_0;
        }
    }

    /**
     * 右侧标签，当前不做处理
     * @param item_daditxt
     * @param dutyBoolean
     */
    private void drawableRightIsShow(TextView item_daditxt, boolean dutyBoolean) {
    }

    public void setData(List<MeCompanyLine.MeCompanyLineList> data) {
        // Keeps the caller's list itself rather than a copy, so refreshData later appends to that
        // same list.
        this.data = data;
       // 更新数据源
        notifyDataSetChanged();
    }

    public void refreshData(List<MeCompanyLine.MeCompanyLineList> list) {
        // Appends to the current list and rebinds everything, not just the new rows.
        this.data.addAll(list);
        // 更新数据源
        notifyDataSetChanged();
    }

    static class MyRecycleViewHolderError extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_error)
        LinearLayout mLlError;
        MyRecycleViewHolderError(View view) {
            super(view);
            // Fills mLlError from the row view through its binding class.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder 1
     */
    static class MySreachRecycleViewHolder1 extends RecyclerView.ViewHolder {

        @BindView(R.id.normal_nametxt)
        TextView normalNametxt;
        @BindView(R.id.startstationtxt_time)
        TextView startstationtxtTime;
        @BindView(R.id.startstationtxt)
        TextView startstationtxt;
        @BindView(R.id.startstationtxt2)
        TextView startstationtxt2;
        @BindView(R.id.endstationtxt_time)
        TextView endstationtxtTime;
        @BindView(R.id.endstationtxt)
        TextView endstationtxt;
        @BindView(R.id.startstationtxt21)
        TextView startstationtxt21;
        @BindView(R.id.baiduicon)
        ImageView baiduicon;
        @BindView(R.id.morandnit)//早晚班
                ImageView morandnit;
        @BindView(R.id.baiduxiantxt)//首末班
                TextView baiduxiantxt;
        /**
         * The whole ride header is the click target; the row listener is set here, not on
         * itemView.
         */
        @BindView(R.id.ll_ride_head)
        LinearLayout cvNormalRoot;
        @BindView(R.id.cb_item_delete)
        AppCompatCheckBox cbItemDelete;

        MySreachRecycleViewHolder1(View view) {
            super(view);
            // Fills all the annotated fields; both line types use this holder.
            ButterKnife.bind(this, view);
        }
    }
}
