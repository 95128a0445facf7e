/*
 * Builds a vertical stop timeline for one ride. initViews clears the layout and adds one row per
 * entry of mlist, stacked by top margin. It picks each row's icon and colours by comparing the
 * station's ID with the ride's boarding and alighting IDs and by the row's position. Each row's
 * time comes from updateTimeShow, which adds the summed interval minutes to the departure time
 * through getTime. A faint vertical line, sized from the row count, is added last. The getters
 * expose the state set during initViews.
 */
package com.prinodex.user.me.ride;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilafen.entity.ride.RideRespons;
import com.quavifen.d1bus.blocbloc.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 重写布局
 */
public class MyRelativelayout2 extends RelativeLayout {
    private float scale;// 屏幕像素密度
    private int marginUnit;// 单位间距
    private LayoutInflater inflater;
    public RideRespons.getList.StationList down;
    public RideRespons.getList.StationList up;
    private ArrayList<RideRespons.getList.StationList> downdata;
    private ArrayList<RideRespons.getList.StationList> updata;
    private int upposi;
    private int downposi;
    private RideRespons.getList mgetList;
    private String inittime;
    private boolean isStart, isEnd;
    private List<RideRespons.getList.StationList> stationList;
    private MyHolder startHolder;
    private MyHolder endHolder;
    private DateFormat format;


    public int getupposi() {
        return upposi;
    }

    public int getdownposi() {
        return downposi;
    }

    public ArrayList<RideRespons.getList.StationList> getDowndata() {
        return downdata;
    }

    public ArrayList<RideRespons.getList.StationList> getUpdata() {
        return updata;
    }

    public boolean isStart() {
        return isStart;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public MyRelativelayout2(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflater = LayoutInflater.from(context);
        scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds 50 dp to whole pixels: at density 2.0, 50 * 2 + 0.5 = 100.5 truncates to 100, so
        // each row starts 100 px below the previous one.
        marginUnit = (int) (50 * scale + 0.5f);

    }


    /**
     * 初始化View
     *
     * @param list  getlist类
     * @param mlist 数据List，用于生成View
     */
    public void initViews(RideRespons.getList list, List<RideRespons.getList.StationList> mlist) {
        // Drops the rows and line from any earlier call, so repeated calls rebuild rather than
        // append; if the station list is null or empty the view stays blank.
        removeAllViews();
        isStart = false;
        mgetList = list;
        // Base time for every row; getTime parses it as HH:mm.
        inittime = list.DepartTime;
        this.stationList = mlist;
        // Declared outside the loop so that afterwards i holds the number of rows, which sizes the
        // vertical line.
        int i = 0;

        // The guard tests list.stationList but the loop walks mlist, and updateTimeShow indexes
        // list.stationList up to i, so mlist must be no longer than list.stationList; downdata and
        // updata are replaced only when this guard passes.
        if (list.stationList != null && list.stationList.size() > 0) {

            downdata = new ArrayList<>();
            updata = new ArrayList<>();

            for (; i < mlist.size(); i++) {
                RideRespons.getList.StationList station = mlist.get(i);

                MyHolder mHolder = new MyHolder();

                // Inflated with no parent, so the row's own root layout params are not applied and
                // mLayoutParams passed to addView set its size and position.
                View child = inflater.inflate(R.layout.list_item, null);
                LayoutParams mLayoutParams = new LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // Rows are placed by top margin alone: at density 2.0, row 3 starts 300 px down.
                mLayoutParams.topMargin = marginUnit * i;
                mHolder.tvName = ((TextView) child
                        .findViewById(R.id.list_item_name));
                mHolder.tvTime = ((TextView) child
                        .findViewById(R.id.list_item_time));
                mHolder.tvName.setText(station.StationName);
                mHolder.ivIcon = (ImageView) child
                        .findViewById(R.id.list_item_icon);
                mHolder.txttoast = (TextView) child
                        .findViewById(R.id.list_item_timetoast);
                mHolder.index = i;
                if (station.Type) {

                }
                //计算时间
                String time = updateTimeShow(i);

                mHolder.tvTime.setText(time);

                // The boarding ID is tested before the alighting ID, so a station matching both
                // gets the boarding icon; in either branch the first row hides its time hint.
                if (station.StationID == list.RideStationID) {
                    // Keeps the holder of the row matching RideStationID; a later matching row
                    // would overwrite it.
                    endHolder = mHolder;
                    mHolder.ivIcon.setImageResource(R.drawable.icont_content_up);
                    if (i == 0) {
                        mHolder.txttoast.setVisibility(GONE);
                    }
                } else if (station.StationID == list.DebusStationID) {
                    mHolder.ivIcon.setImageResource(R.drawable
                            .icont_content_down);
                    mHolder.tvTime.setTextColor(getResources().getColor(
                            R.color.white));
                    mHolder.txttoast.setTextColor(getResources().getColor(
                            R.color.white));
                    if (i == 0) {
                        // isStart is only ever set to true here; initViews resets it at the start.
                        isStart = true;
                        mHolder.txttoast.setVisibility(GONE);
                    }
                } else {
                    if (i == 0) {
                        mHolder.ivIcon
                                .setImageResource(R.drawable.icont_content_start);
                    } else if (i == list.stationList.size() - 1) {
                        mHolder.ivIcon
                                .setImageResource(R.drawable.icont_content_end);
                        mHolder.txttoast.setVisibility(GONE);
                        mHolder.tvTime.setTextColor(getResources().getColor(
                                R.color.white));
                    } else {
                        // For middle stations Type picks between the two route icons; true also
                        // hides the hint and turns the time white.
                        if (station.Type) {
                            mHolder.ivIcon
                                    .setImageResource(R.drawable.icon_routes_end);
                            mHolder.txttoast.setVisibility(GONE);
                            mHolder.tvTime.setTextColor(getResources().getColor(
                                    R.color.white));
                        } else {
                            mHolder.ivIcon
                                    .setImageResource(R.drawable.icon_routes_start);
                        }
                    }
                }
                addView(child, mLayoutParams);
            }
            //----------绘制竖线-----------------
            LayoutParams mLayoutParams = new LayoutParams(
                    (int) (1 * scale + 0.5f), Math.max(0, marginUnit * i - (int) (92.5f * scale + 0.5f)));
            // 24.5 dp from the left (49 px at density 2.0), starting half a row down.
            mLayoutParams.leftMargin = (int) (24.5 * scale + 0.5);
            mLayoutParams.topMargin = marginUnit / 2;
            View line = new View(getContext());
            line.setAlpha(0.3f);
            line.setBackgroundColor(Color.parseColor("#CFCFCF"));
            addView(line, mLayoutParams);

        }
    }

    private String getTime(String old, int add) {

        // Created on first use and reused by later calls.
        if (format == null) {
            format = new SimpleDateFormat("HH:mm");
        }
        String datastr = null;
        // Only hours and minutes are parsed, so the date is dropped: 23:50 plus 20 minutes formats
        // as 00:10. A string that fails to parse leaves datastr null, and null is returned.
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(old));
            calendar.add(Calendar.MINUTE, add);
            datastr = format.format(calendar.getTime());
        } catch (Exception e) {
        }
        return datastr;
    }

    /**
     * Sums IntervalTime from index 0 through position inclusive, re-summing on every call:
     * intervals 0, 5 and 7 with a depart time of 08:00 give row 2 the time 08:12.
     */
    private String updateTimeShow(int position) {
        int minutes = 0;
        for (int x = 0; x <= position; x++) {
            minutes += mgetList.stationList.get(x).IntervalTime;
        }
        return getTime(inittime, minutes);
    }


    private MyOnItemClickListener clickListener;

    public void setMyOnItemClickListener(MyOnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface MyOnItemClickListener {
        void onItemClick(int position, String s);
    }

    /**
     * Views of one row and its row index.
     */
    private class MyHolder {
        TextView tvTime;
        TextView tvName;
        ImageView ivIcon;
        TextView txttoast;
        int index;
    }
}
