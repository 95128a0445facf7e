/*
 * Draws a vertical station timetable inside a RelativeLayout. initViews inflates one list_item row
 * per station, stacked at a fixed 50dp step, and labels each row with its computed time. It marks
 * member-ride stations as the current up or down selection, then adds a thin connector line behind
 * the rows. Stations are split by Type into up (false) and down (true) lists. Tapping a row moves
 * the start or end selection and reports the row's position and time to a MyOnItemClickListener.
 */
package com.prinodex.user.ticket.shift.details;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavifen.d1bus.blocbloc.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyRelativelayout extends RelativeLayout{

    /**
     * Last member-ride station with Type true found by initViews, paired with downposi; only
     * initViews sets either of them.
     */
    public TicketShiftDetailSecondRespons.StationList down;
    private ArrayList<TicketShiftDetailSecondRespons.StationList> downdata;
    private int downposi;
    private ArrayList<TicketShiftDetailSecondRespons.StationList> updata;
    /**
     * Last member-ride station with Type false found by initViews, paired with upposi; both keep
     * their default values until initViews sets them.
     */
    public TicketShiftDetailSecondRespons.StationList up;

    private int upposi;


    public int getupposi(){
        return upposi;
    }

    public int getdownposi(){
        return downposi;
    }
    public ArrayList<TicketShiftDetailSecondRespons.StationList> getDowndata(){
        return downdata;
    }
    public ArrayList<TicketShiftDetailSecondRespons.StationList> getUpdata(){
        return updata;
    }

    /**
     * The list passed to initViews; updateTimeShow and the click handler index into it by row
     * position.
     */
    private List<TicketShiftDetailSecondRespons.StationList> data;
    private TicketShiftDetailSecondRespons.BusLineTime lineTime;
    private LayoutInflater inflater ;
    /**
     * Row step in pixels: 50dp times density, rounded; at density 3.0 that is 150 px.
     */
    private int marginUnit;
    private float scale;
    /**
     * The rows currently selected as up (start) and down (end); the click handler compares rows
     * against these by reference.
     */
    private MyHolder startHolder,endHolder;
    private MyOnItemClickListener clickListener;
    public MyRelativelayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        inflater = LayoutInflater.from(context);
        scale = getContext().getResources().getDisplayMetrics().density;
        marginUnit = (int)(50.0f * scale + 0.5f);
    }

    /**
     * True only when row 0 is a member-ride station with Type false.
     */
    public boolean isStart() {
        return isStart;
    }

    /**
     * True only when the last row is a member-ride station with Type true.
     */
    public boolean isEnd() {
        return isEnd;
    }

    private boolean isStart;
    private boolean isEnd;


    /**
     * A null or empty list adds nothing and leaves downdata and updata unchanged. Rows are
     * appended with addView and existing children are not removed. busLineTime must be non-null
     * whenever the list has stations.
     */
    public void initViews(List<TicketShiftDetailSecondRespons.StationList> result,TicketShiftDetailSecondRespons.BusLineTime busLineTime){
        data = result;
        lineTime = busLineTime;

        if(data!=null&&data.size()>0){
            downdata = new ArrayList<TicketShiftDetailSecondRespons.StationList>();
            updata = new ArrayList<TicketShiftDetailSecondRespons.StationList>();
            int i = 0;
            for(;i<data.size();i++){


                TicketShiftDetailSecondRespons.StationList station = data.get(i);
                MyHolder holder = new MyHolder();
                View item = inflater.inflate(R.layout.list_item, null);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                params.topMargin = i * marginUnit;    // 每个View的相对父布局位置
                holder.tvName = (TextView) item.findViewById(R.id.list_item_name);
                holder.tvTime = (TextView) item.findViewById(R.id.list_item_time);
                holder.tvName.setText(station.StationName);
                holder.ivIcon = (ImageView) item.findViewById(R.id.list_item_icon);

                holder.txttoast = (TextView) item.findViewById(R.id.list_item_timetoast);
                holder.index=i;
                // The first row's toast text is cleared and set to white.
                if (i == 0) {
                    holder.txttoast.setTextColor(getResources().getColor(R.color.white));

                    holder.txttoast.setText("");
                }

                // Each station goes into exactly one of the two lists, chosen by Type.
                if(station.Type){
                    downdata.add(station);
                }else {
                    updata.add(station);
                }

                String time = updateTimeShow(i);
                holder.tvTime.setText(time);

                // The listener is called here only if it was set before initViews. A later
                // member-ride station of the same Type replaces the earlier holder, station and
                // position.
                if(station.IsMemberRide){


                    if (clickListener != null) {
                        clickListener.onItemClick(i,time);
                    }



                    if(station.Type){

                        endHolder = holder;
                        holder.ivIcon.setImageResource(R.drawable.icont_content_down);
                        holder.txttoast.setVisibility(View.GONE);
                        holder.tvTime.setTextColor(getResources().getColor(R.color.white));


                        if(i==data.size()-1){
                            isEnd = true;
                        }
                        down = station;
                        downposi = i;

                    }else{
                        startHolder = holder;
                        holder.ivIcon.setImageResource(R.drawable.icont_content_up);

                        if(i==0){
                            isStart = true;
                            holder.txttoast.setTextColor(getResources().getColor(R.color.white));

                            holder.txttoast.setVisibility(View.GONE);
                        }


                        up = station;

                        upposi  =i;
                    }


                }else {
                    // The index checks come before Type, so the first and last rows always get the
                    // start and end icons, whatever their Type.
                    if(i==0){


                        holder.txttoast.setTextColor(getResources().getColor(R.color.white));

                        holder.ivIcon.setImageResource(R.drawable.icont_content_start);
                    }else if(i==data.size()-1){
                        holder.ivIcon.setImageResource(R.drawable.icont_content_end);
                        holder.txttoast.setVisibility(View.GONE);
                        holder.tvTime.setTextColor(getResources().getColor(R.color.white));
                    }else if(station.Type){

                        holder.ivIcon.setImageResource(R.drawable.icon_routes_end);
                        holder.txttoast.setVisibility(View.GONE);
                        holder.tvTime.setTextColor(getResources().getColor(R.color.white));

                    }else {
                        holder.ivIcon.setImageResource(R.drawable.icon_routes_start);

                    }
                }

                item.setOnClickListener(new MyOnClickListener(holder, i));

                this.addView(item, params);

            }
            // vertical connector line behind the station icons
            View view = new View(getContext());
            view.setAlpha(0.3f);
            view.setBackgroundColor(Color.parseColor("#CFCFCF"));
            // After the loop, i equals the row count. Height is rows times unit minus 1.85 units,
            // clamped at zero. With 5 rows at 100 px this gives 500 - 185 = 315 px; a single row
            // gives 0. Width is 1dp.
            LayoutParams layoutParams = new LayoutParams((int)(1*scale+0.5f),Math.max(0,(i * marginUnit)-marginUnit*185/100));
            layoutParams.leftMargin = (int)(24.5*scale+0.5);
            layoutParams.topMargin = marginUnit/2;
            addView(view, layoutParams);
        }

    }

    private DateFormat format;

    /**
     * Parses oldTime as HH:mm, adds minutes and formats the result again. Because only hours and
     * minutes are kept, "23:50" plus 20 gives "00:10". Any parse failure, including a null input,
     * is swallowed and returns null, which then becomes the row's text.
     */
    private String getTime(String oldTime,int minutes){
        if(format == null){
            // Created once on first use and reused for every later call.
            format = new SimpleDateFormat("HH:mm");
        }
        String time = null;
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(oldTime));
            calendar.add(Calendar.MINUTE,minutes);
            time = format.format(calendar.getTime());
        } catch (Exception e) {

        }
        return time;
    }

    // departure time plus the summed interval minutes up to this station
    private String updateTimeShow(int position) {
        int minutes = 0;
        // The sum includes the current station's own IntervalTime. With DepartTime 07:30 and
        // intervals 0, 5, 3, rows 0 to 2 show 07:30, 07:35 and 07:38.
        for(int i = 0;i <= position;i++){
            minutes += data.get(i).IntervalTime;
        }
        return getTime(lineTime.DepartTime,minutes);
    }



    /**
     * index is the row position; the click handler uses it to choose which icon to restore on a
     * deselected row.
     */
    private class MyHolder{
        ImageView ivIcon;
        TextView tvName,txttoast;
        int index;
        TextView tvTime;

    }

    private class MyOnClickListener implements OnClickListener{

        private MyHolder holder;
        private int postion;

        public  MyOnClickListener(MyHolder holder, int position) {

            this.holder = holder;
            this.postion = position;
        }

        @Override
        public void onClick(View v) {
            // Tapping the row that is already the start or end reports position -1 with a null
            // time and changes nothing.
            if(holder == endHolder || holder == startHolder){
                if (clickListener != null) {
                    clickListener.onItemClick(-1,null);
                }
                return;

            }
            holder.tvName.setTextColor(getResources().getColor(R.color.black));
            // For a Type true row, the previous end row gets back its end icon if it is the last
            // row, otherwise the route-end icon. It also gets the account text colour, and then
            // this row becomes endHolder.
            if(data.get(postion).Type){
                holder.ivIcon.setImageResource(R.drawable.icont_content_down);
                if(endHolder!=null){
                    if(endHolder.index==data.size()-1){
                        endHolder.ivIcon.setImageResource(R.drawable.icont_content_end);
                    }else {
                        endHolder.ivIcon.setImageResource(R.drawable.icon_routes_end);
                    }

                    endHolder.tvName.setTextColor(getResources().getColor(R.color.account));
                }
                endHolder = holder;
            }else{
                // For a Type false row, the change happens only when a start row already exists.
                // The old start gets back its start or route-start icon and loses its fake bold,
                // and this row becomes startHolder.
                if(startHolder!=null){
                    if(startHolder.index==0){
                        startHolder.ivIcon.setImageResource(R.drawable.icont_content_start);
                    }else {
                        startHolder.ivIcon.setImageResource(R.drawable.icon_routes_start);
                    }

                    holder.ivIcon.setImageResource(R.drawable.icont_content_up);
                    startHolder.tvName.setTextColor(getResources().getColor(R.color.account));
                    startHolder.tvName.getPaint().setFakeBoldText(false);
                    startHolder = holder;
                }

            }
            // Reports the tapped row index and the time text shown on that row.
            if (clickListener != null) {
                clickListener.onItemClick(postion, holder.tvTime.getText().toString());
            }
        }
    }

    /**
     * Set this before initViews to receive the callbacks made while rows are being built.
     */
    public void setMyOnItemClickListener(MyOnItemClickListener itemClickListener){
        clickListener = itemClickListener;
    }

    /**
     * position is -1 and time is null when the current selection is tapped; otherwise they are the
     * row index and its displayed time.
     */
    public interface MyOnItemClickListener{
        void onItemClick(int position,String time);
    }

}
