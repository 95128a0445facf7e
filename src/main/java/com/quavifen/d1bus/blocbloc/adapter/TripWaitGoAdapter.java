/*
 * Shows a trip list as one scrolling list: pending trips first, then a history header, then
 * finished trips, or a single booking placeholder when there are no trips at all. setDataNew
 * stores the two lists and caches the pending count. getItemCount and getItemViewType turn those
 * into row positions and types, and onCreateViewHolder picks the matching layout. onBindViewHolder
 * fills the shared trip card and wires clicks to OnItemClickListener. The two buttons on each card
 * act on the label that showOrderState gave them, so the labels and the click switches must stay
 * in step.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.mytrip.MyTripItemEntity;
import com.brilafen.utils.TimeFormatUtils;
import com.quavifen.d1bus.blocbloc.MyApplication;
import com.quavifen.d1bus.blocbloc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The raw RecyclerView.Adapter type makes onBindViewHolder cast each holder itself. Those casts
 * hold because the same view type picks both the holder class and the bind branch.
 */
public class TripWaitGoAdapter extends RecyclerView.Adapter {

    /**
     * These view type ids are compared in onCreateViewHolder, onBindViewHolder and
     * getItemViewType, so they must stay distinct. TYPE_1 and TYPE_3 are chosen when LineType is
     * "line". TYPE_2 and TYPE_4 are chosen for any other LineType.
     */
    private int TYPE_0 = 0; //  无订单时 打开订票界面按钮
    private int TYPE_1 = 1; //  行程 线路
    private int TYPE_2 = 2; //  行程 线路
    private int TYPE_3 = 3;  //  历史行程 线路
    private int TYPE_4 = 4;  //  历史行程 线路
    private int TYPE_5 = 5; //  分组 头部 - 历史行程

    /**
     * Used only to get a LayoutInflater. Colours are read through MyApplication instead.
     */
    private Context mContext;
    /**
     * Pending trips, shown at adapter positions 0 to dataSize-1. setDataNew may set this to null.
     */
    private List<MyTripItemEntity.ItemList> data;
    /**
     * Finished trips, shown after the header row. The row at adapter position p reads index p -
     * dataSize - 1.
     */
    private List<MyTripItemEntity.ItemList> finishData;
    /**
     * Starts at 0 to match the empty list made in the constructor. After that, only setDataNew
     * assigns it.
     */
    private int dataSize;
    /**
     * Null until setOnItemClickListener is called. Every click handler checks it first, so clicks
     * are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Read only in getItemCount, where true turns the empty-lists case into zero rows instead of
     * one placeholder row.
     */
    private boolean clearDataFlag = false;


    /**
     * Both lists start empty, so before setDataNew the list shows exactly one row: the TYPE_0
     * placeholder at position 0.
     */
    public TripWaitGoAdapter(Context mContext) {
        this.mContext = mContext;
        data = new ArrayList<>();
        finishData = new ArrayList<>();
    }

    /**
     * Maps each view type id to a layout and holder class. Types 1 to 4 get the trip card, 0 gets
     * the placeholder and 5 gets the history header.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // All four trip types share one layout and holder. They differ only in which views
        // onBindViewHolder shows and in the time text.
        if (i == TYPE_1 || i == TYPE_3) {
            // attachToRoot is false because RecyclerView adds the view itself, while the parent
            // still supplies the layout params.
            View view = LayoutInflater.from(mContext).inflate(R.layout.order_line_adapter_item, parent, false);
            return new MyLineRecycleViewHolder(view);
        } else if (i == TYPE_2 || i == TYPE_4) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.order_line_adapter_item, parent, false);
            return new MyLineRecycleViewHolder(view);
        } else if (i == TYPE_0) {
            // Placeholder row that holds the button leading to ticket booking.
            View view = LayoutInflater.from(mContext).inflate(R.layout.trip_wait_go_item_error, parent, false);
            return new MyRecycleViewHolderError(view);
        } else if (i == TYPE_5) {
            // Header row placed between the pending and finished trips.
            View view = LayoutInflater.from(mContext).inflate(R.layout.trip_sticky_head, parent, false);
            return new MyStickyHolderHead(view);
        }
        // Reached only for an id outside 0 to 5, which getItemViewType never returns.
        return null;
    }

    /**
     * Each branch captures the item and the bind-time position in its click handlers. setDataNew
     * calls notifyDataSetChanged, which rebinds every row, so those captured values are refreshed
     * after each data change.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Recomputed with the same rules that chose the holder in onCreateViewHolder, so the cast
        // in each branch matches the holder class.
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_1) {
            final MyLineRecycleViewHolder lineRecycleViewHolder = (MyLineRecycleViewHolder) viewHolder;
            // Safe index because TYPE_1 is returned only for position < dataSize.
            final MyTripItemEntity.ItemList itemListLine = data.get(position);
            lineRecycleViewHolder.txtshowdataandset.setVisibility(View.VISIBLE);
            // Shows ticketMonthDay as given, with no formatting here.
            lineRecycleViewHolder.txtshowdataandset.setText(itemListLine.ticketMonthDay);
            try {
                // A null Seat throws on equals and lands in the catch, so both null and empty hide
                // the seat block.
                if (!itemListLine.Seat.equals("")) {
                    lineRecycleViewHolder.txtsetnummain.setVisibility(View.VISIBLE);
                    lineRecycleViewHolder.txtsernum.setText(itemListLine.Seat);
                } else {
                    lineRecycleViewHolder.txtsetnummain.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                lineRecycleViewHolder.txtsetnummain.setVisibility(View.GONE);
            }
            // 1 shows the morning icon and 2 the night icon. Any other value hides the icon, so a
            // rebound view never keeps the previous row's icon.
            if (itemListLine.morOrEve == 1) {
                lineRecycleViewHolder.morandnit.setVisibility(View.VISIBLE);
                lineRecycleViewHolder.morandnit.setBackgroundResource(R.drawable.linecardstationmorginicon);
            } else if (itemListLine.morOrEve == 2) {
                lineRecycleViewHolder.morandnit.setVisibility(View.VISIBLE);
                lineRecycleViewHolder.morandnit.setBackgroundResource(R.drawable.linecardstationnighticon);
            } else {
                lineRecycleViewHolder.morandnit.setVisibility(View.GONE);
            }
            // StartStation and EndStation must be non-null, or this equals throws during binding.
            // The label marks whether the boarding stop is the route's first stop.
            if (itemListLine.StartStation.equals(itemListLine.RideStation)) {
                lineRecycleViewHolder.startstationtxt2.setText("-始发");
            } else {
                lineRecycleViewHolder.startstationtxt2.setText("-途经");
            }
            if (itemListLine.EndStation.equals(itemListLine.DebusStation)) {
                lineRecycleViewHolder.startstationtxt21.setText("-终点");
            } else {
                lineRecycleViewHolder.startstationtxt21.setText("-途经");
            }
            // Pending line rows show separate boarding and alighting times, and these two views
            // are made visible because ferry rows hide them.
            lineRecycleViewHolder.startstationtxtTime.setText(TimeFormatUtils.strToStrByHHmm(itemListLine.RideStationTime));
            lineRecycleViewHolder.endstationtxtTime.setText(TimeFormatUtils.strToStrByHHmm(itemListLine.DebusStationTime));
            lineRecycleViewHolder.startstationtxtTime.setVisibility(View.VISIBLE);
            lineRecycleViewHolder.endstationtxtTime.setVisibility(View.VISIBLE);
            // The card title is the trip's Name, drawn in the hint colour below.
            lineRecycleViewHolder.normalNametxt.setText(itemListLine.Name);
            drawableLeftIsShow(lineRecycleViewHolder.normalNametxt, false);
            // The ferry-only range text and icon are hidden explicitly, so line rows do not depend
            // on the layout's default visibility.
            lineRecycleViewHolder.ferrylineStartdatetxt.setVisibility(View.GONE);
            lineRecycleViewHolder.baiduicon.setVisibility(View.GONE);
            lineRecycleViewHolder.normalNametxt.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.hintcolor));
            // The boarding and alighting stops are shown, not the route ends. The suffixes set
            // above say whether each one is also a route end.
            lineRecycleViewHolder.startstationtxt.setText(itemListLine.RideStation);
            lineRecycleViewHolder.endstationtxt.setText(itemListLine.DebusStation);

            // The labels set here are what the two button handlers below switch on. This call must
            // run before a click can reach them.
            showOrderState(lineRecycleViewHolder.tvFerrylinePrompt, lineRecycleViewHolder.tvTicketRefund, lineRecycleViewHolder.tvTicketOrderDetails, itemListLine.Status);

            // 点击事件
            lineRecycleViewHolder.cvNormalRoot.setOnClickListener(v -> {
                // The listener is read when the click happens, so a listener set after binding
                // still receives clicks. Without a listener, clicks are ignored.
                if (null != onItemClickListener) {
                    // Status 1 opens the pending-trip callback, and any other status goes to the
                    // finished callback. Both callbacks receive -1 instead of a position.
                    if (itemListLine.Status == 1) {
                        onItemClickListener.onItemClick(itemListLine, -1);
                    } else {
                        onItemClickListener.onItemClickFinish(itemListLine, -1);
                    }
                }
            });
            // For pending rows, the position passed is the adapter position, which equals the
            // index in data because pending rows come first.
            lineRecycleViewHolder.tvTicketRefund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemClickListener) {
                        // The action depends on the button's current text, not on the order
                        // status. The labels set in showOrderState must stay identical to these
                        // case strings, and text matching no case does nothing.
                        String type = lineRecycleViewHolder.tvTicketRefund.getText().toString();
                        switch (type) {
                            case "退票":
                                onItemClickListener.onItemClickRefund(itemListLine, position);
                                break;
                            case "再次购买":
                                onItemClickListener.onItemClickAgain(itemListLine, position);
                                break;
                            case "订单详情":
                                onItemClickListener.onItemClickOrderDetails(itemListLine);
                                break;
                        }
                    }
                }
            });
            // Both buttons share the same switch, so the callback depends only on the label. On a
            // status 1 row this button reads 订单详情 and opens order details. On a status 5 or 6 row
            // it reads 再次购买 and calls onItemClickAgain.
            lineRecycleViewHolder.tvTicketOrderDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemClickListener) {
                        String type = lineRecycleViewHolder.tvTicketOrderDetails.getText().toString();
                        switch (type) {
                            case "退票":
                                onItemClickListener.onItemClickRefund(itemListLine, position);
                                break;
                            case "再次购买":
                                onItemClickListener.onItemClickAgain(itemListLine, position);
                                break;
                            case "订单详情":
                                onItemClickListener.onItemClickOrderDetails(itemListLine);
                                break;
                        }
                    }
                }
            });
        } else if (itemViewType == TYPE_2) {
            // Pending non-line row. The item comes from data exactly as in TYPE_1, but the card
            // shows a time range instead of per-stop times.
            final MyLineRecycleViewHolder lineRecycleViewHolder = (MyLineRecycleViewHolder) viewHolder;
            final MyTripItemEntity.ItemList itemListFerry = data.get(position);

            lineRecycleViewHolder.txtshowdataandset.setVisibility(View.VISIBLE);
            // The date line and seat handling below are the same as in TYPE_1.
            lineRecycleViewHolder.txtshowdataandset.setText(itemListFerry.ticketMonthDay);

            try {
                if (!itemListFerry.Seat.equals("")) {
                    lineRecycleViewHolder.txtsetnummain.setVisibility(View.VISIBLE);
                    lineRecycleViewHolder.txtsernum.setText(itemListFerry.Seat);
                } else {
                    lineRecycleViewHolder.txtsetnummain.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                lineRecycleViewHolder.txtsetnummain.setVisibility(View.GONE);
            }
            if (itemListFerry.morOrEve == 1) {
                lineRecycleViewHolder.morandnit.setVisibility(View.VISIBLE);
                lineRecycleViewHolder.morandnit.setBackgroundResource(R.drawable.linecardstationmorginicon);
            } else if (itemListFerry.morOrEve == 2) {
                lineRecycleViewHolder.morandnit.setVisibility(View.VISIBLE);
                lineRecycleViewHolder.morandnit.setBackgroundResource(R.drawable.linecardstationnighticon);
            } else {
                lineRecycleViewHolder.morandnit.setVisibility(View.GONE);
            }
            // The suffix rule is the same as for line rows and needs the same non-null
            // StartStation and EndStation.
            if (itemListFerry.StartStation.equals(itemListFerry.RideStation)) {
                lineRecycleViewHolder.startstationtxt2.setText("-始发");
            } else {
                lineRecycleViewHolder.startstationtxt2.setText("-途经");
            }
            if (itemListFerry.EndStation.equals(itemListFerry.DebusStation)) {
                lineRecycleViewHolder.startstationtxt21.setText("-终点");
            } else {
                lineRecycleViewHolder.startstationtxt21.setText("-途经");
            }
            // The ferry variant swaps which views are visible compared with TYPE_1. Each branch
            // sets every toggled view explicitly, because the holder keeps whatever the last bind
            // left.
            lineRecycleViewHolder.startstationtxtTime.setVisibility(View.GONE);
            // The ferry range text and icon are shown here, which TYPE_1 and TYPE_3 hide.
            lineRecycleViewHolder.endstationtxtTime.setVisibility(View.GONE);
            lineRecycleViewHolder.ferrylineStartdatetxt.setVisibility(View.VISIBLE);
            lineRecycleViewHolder.baiduicon.setVisibility(View.VISIBLE);

            // TicketDate must be at least 10 characters long, or substring throws and the row
            // cannot be bound.
            String monthAndDay = itemListFerry.TicketDate.substring(5, 10);
            String freeyRideTime = itemListFerry.FreeyRideTime;
            lineRecycleViewHolder.normalNametxt.setText(itemListFerry.Name);
            drawableLeftIsShow(lineRecycleViewHolder.normalNametxt, false);
            drawableRightIsShow(lineRecycleViewHolder.normalNametxt, true);
            // Same hint colour as the other trip types.
            lineRecycleViewHolder.normalNametxt.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.hintcolor));

            // Ferry rows hide the per-stop times and show one first-to-last range from
            // RideStationTime to ArrivalTime instead.
            lineRecycleViewHolder.ferrylineStartdatetxt.setText("首:" + TimeFormatUtils.strToStrByHHmm(itemListFerry.RideStationTime) + "-末:" + TimeFormatUtils.strToStrByHHmm(itemListFerry.ArrivalTime));

            // Boarding and alighting stop names, the same as on line rows.
            lineRecycleViewHolder.startstationtxt.setText(itemListFerry.RideStation);
            lineRecycleViewHolder.endstationtxt.setText(itemListFerry.DebusStation);

            // Sets the status prompt and button labels. The pending-row button handlers below
            // switch on these labels.
            showOrderState(lineRecycleViewHolder.tvFerrylinePrompt, lineRecycleViewHolder.tvTicketRefund, lineRecycleViewHolder.tvTicketOrderDetails, itemListFerry.Status);


            // 点击事件
            lineRecycleViewHolder.cvNormalRoot.setOnClickListener(v -> {
                // Same split as TYPE_1: status 1 goes to onItemClick, and any other status goes to
                // onItemClickFinish, both with -1.
                if (null != onItemClickListener) {
                    if (itemListFerry.Status == 1) {
                        onItemClickListener.onItemClick(itemListFerry, -1);
                    } else {
                        onItemClickListener.onItemClickFinish(itemListFerry, -1);
                    }
                }
            });
            lineRecycleViewHolder.tvTicketRefund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same label switch as TYPE_1, passing the adapter position, which for a
                    // pending row is its index in data.
                    if (null != onItemClickListener) {
                        String type = lineRecycleViewHolder.tvTicketRefund.getText().toString();
                        switch (type) {
                            case "退票":
                                onItemClickListener.onItemClickRefund(itemListFerry, position);
                                break;
                            case "再次购买":
                                onItemClickListener.onItemClickAgain(itemListFerry, position);
                                break;
                            case "订单详情":
                                onItemClickListener.onItemClickOrderDetails(itemListFerry);
                                break;
                        }
                    }
                }
            });
            lineRecycleViewHolder.tvTicketOrderDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemClickListener) {
                        String type = lineRecycleViewHolder.tvTicketOrderDetails.getText().toString();
                        switch (type) {
                            case "退票":
                                onItemClickListener.onItemClickRefund(itemListFerry, position);
                                break;
                            case "再次购买":
                                onItemClickListener.onItemClickAgain(itemListFerry, position);
                                break;
                            case "订单详情":
                                onItemClickListener.onItemClickOrderDetails(itemListFerry);
                                break;
                        }
                    }
                }
            });
        } else if (itemViewType == TYPE_3) {
            // Finished line row. It is laid out like TYPE_1 but reads from finishData.
            final MyLineRecycleViewHolder lineRecycleViewHolder = (MyLineRecycleViewHolder) viewHolder;
            // Same offset as in getItemViewType: subtract the pending rows and the header.
            final MyTripItemEntity.ItemList itemList = finishData.get(position - dataSize - 1);

            // Date line, seat block and icon follow the same rules as the pending rows.
            lineRecycleViewHolder.txtshowdataandset.setVisibility(View.VISIBLE);
            lineRecycleViewHolder.txtshowdataandset.setText(itemList.ticketMonthDay);
            try {
                if (!itemList.Seat.equals("")) {
                    lineRecycleViewHolder.txtsetnummain.setVisibility(View.VISIBLE);
                    lineRecycleViewHolder.txtsernum.setText(itemList.Seat);
                } else {
                    lineRecycleViewHolder.txtsetnummain.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                lineRecycleViewHolder.txtsetnummain.setVisibility(View.GONE);
            }
            if (itemList.morOrEve == 1) {
                lineRecycleViewHolder.morandnit.setVisibility(View.VISIBLE);
                lineRecycleViewHolder.morandnit.setBackgroundResource(R.drawable.linecardstationmorginicon);
            } else if (itemList.morOrEve == 2) {
                lineRecycleViewHolder.morandnit.setVisibility(View.VISIBLE);
                lineRecycleViewHolder.morandnit.setBackgroundResource(R.drawable.linecardstationnighticon);
            } else {
                lineRecycleViewHolder.morandnit.setVisibility(View.GONE);
            }
            // The StartStation and EndStation comparison needs non-null fields here too.
            if (itemList.StartStation.equals(itemList.RideStation)) {
                lineRecycleViewHolder.startstationtxt2.setText("-始发");
            } else {
                lineRecycleViewHolder.startstationtxt2.setText("-途经");
            }
            if (itemList.EndStation.equals(itemList.DebusStation)) {
                lineRecycleViewHolder.startstationtxt21.setText("-终点");
            } else {
                lineRecycleViewHolder.startstationtxt21.setText("-途经");
            }
            // History line rows hide the ferry range and show per-stop times, the same as TYPE_1.
            lineRecycleViewHolder.ferrylineStartdatetxt.setVisibility(View.GONE);
            lineRecycleViewHolder.baiduicon.setVisibility(View.GONE);
            // The same 10-character precondition on TicketDate applies to history rows.
            String monthAndDay = itemList.TicketDate.substring(5, 10);
            String freeyRideTime = TimeFormatUtils.strToStrByHHmm(itemList.RideStationTime);
            lineRecycleViewHolder.startstationtxtTime.setText(TimeFormatUtils.strToStrByHHmm(itemList.RideStationTime));
            lineRecycleViewHolder.endstationtxtTime.setText(TimeFormatUtils.strToStrByHHmm(itemList.DebusStationTime));
            // Per-stop times are made visible, mirroring TYPE_1.
            lineRecycleViewHolder.startstationtxtTime.setVisibility(View.VISIBLE);
            lineRecycleViewHolder.endstationtxtTime.setVisibility(View.VISIBLE);

            lineRecycleViewHolder.normalNametxt.setText(itemList.Name);
            drawableLeftIsShow(lineRecycleViewHolder.normalNametxt, false);
            lineRecycleViewHolder.normalNametxt.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.hintcolor));

            lineRecycleViewHolder.startstationtxt.setText(itemList.RideStation);
            lineRecycleViewHolder.endstationtxt.setText(itemList.DebusStation);

            // Status drives the prompt and labels the same way as for pending rows. For example,
            // status 6 shows 已评价 with 订单详情 and 再次购买 buttons.
            showOrderState(lineRecycleViewHolder.tvFerrylinePrompt, lineRecycleViewHolder.tvTicketRefund, lineRecycleViewHolder.tvTicketOrderDetails, itemList.Status);

            // Unlike pending rows, this ignores Status and always calls onItemClickFinish.
            lineRecycleViewHolder.cvNormalRoot.setOnClickListener(v -> {
                if (null != onItemClickListener) {
                    // History rows report their index in finishData, not the adapter position.
                    // With dataSize 3, adapter position 4 is reported as 0.
                    onItemClickListener.onItemClickFinish(itemList, position - dataSize - 1);
                }
            });
            lineRecycleViewHolder.tvTicketRefund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemClickListener) {
                        String type = lineRecycleViewHolder.tvTicketRefund.getText().toString();
                        switch (type) {
                            case "退票":
                                // The refund and buy-again callbacks here receive the adapter
                                // position, which includes the pending rows and the header.
                                onItemClickListener.onItemClickRefund(itemList, position);
                                break;
                            case "再次购买":
                                onItemClickListener.onItemClickAgain(itemList, position);
                                break;
                            case "订单详情":
                                onItemClickListener.onItemClickOrderDetails(itemList);
                                break;
                        }
                    }
                }
            });
            lineRecycleViewHolder.tvTicketOrderDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemClickListener) {
                        // Same label-driven switch as the refund button. A 再次购买 label sends the
                        // adapter position, not the finishData index.
                        String type = lineRecycleViewHolder.tvTicketOrderDetails.getText().toString();
                        switch (type) {
                            case "退票":
                                onItemClickListener.onItemClickRefund(itemList, position);
                                break;
                            case "再次购买":
                                onItemClickListener.onItemClickAgain(itemList, position);
                                break;
                            case "订单详情":
                                onItemClickListener.onItemClickOrderDetails(itemList);
                                break;
                        }
                    }
                }
            });
        } else if (itemViewType == TYPE_4) {
            // Finished non-line row. It combines the TYPE_3 finishData lookup with the TYPE_2
            // ferry layout.
            final MyLineRecycleViewHolder lineRecycleViewHolder = (MyLineRecycleViewHolder) viewHolder;
            // The offset skips the pending rows and the header. With dataSize 0 and a non-empty
            // finishData, position 1 reads index 0.
            final MyTripItemEntity.ItemList itemList = finishData.get(position - dataSize - 1);

            lineRecycleViewHolder.txtshowdataandset.setVisibility(View.VISIBLE);
            lineRecycleViewHolder.txtshowdataandset.setText(itemList.ticketMonthDay);

            try {
                if (!itemList.Seat.equals("")) {
                    lineRecycleViewHolder.txtsetnummain.setVisibility(View.VISIBLE);
                    lineRecycleViewHolder.txtsernum.setText(itemList.Seat);
                } else {
                    lineRecycleViewHolder.txtsetnummain.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                lineRecycleViewHolder.txtsetnummain.setVisibility(View.GONE);
            }

            if (itemList.morOrEve == 1) {
                lineRecycleViewHolder.morandnit.setVisibility(View.VISIBLE);
                lineRecycleViewHolder.morandnit.setBackgroundResource(R.drawable.linecardstationmorginicon);
            } else if (itemList.morOrEve == 2) {
                lineRecycleViewHolder.morandnit.setVisibility(View.VISIBLE);
                lineRecycleViewHolder.morandnit.setBackgroundResource(R.drawable.linecardstationnighticon);
            } else {
                lineRecycleViewHolder.morandnit.setVisibility(View.GONE);
            }
            if (itemList.StartStation.equals(itemList.RideStation)) {
                lineRecycleViewHolder.startstationtxt2.setText("-始发");
            } else {
                lineRecycleViewHolder.startstationtxt2.setText("-途经");
            }
            if (itemList.EndStation.equals(itemList.DebusStation)) {
                lineRecycleViewHolder.startstationtxt21.setText("-终点");
            } else {
                lineRecycleViewHolder.startstationtxt21.setText("-途经");
            }
            lineRecycleViewHolder.startstationtxtTime.setVisibility(View.GONE);
            lineRecycleViewHolder.endstationtxtTime.setVisibility(View.GONE);
            // The ferry range text and icon are shown, the same as TYPE_2.
            lineRecycleViewHolder.ferrylineStartdatetxt.setVisibility(View.VISIBLE);
            lineRecycleViewHolder.baiduicon.setVisibility(View.VISIBLE);
            String monthAndDay = itemList.TicketDate.substring(5, 10);
            String freeyRideTime = itemList.FreeyRideTime;
            lineRecycleViewHolder.normalNametxt.setText(itemList.Name);
            drawableLeftIsShow(lineRecycleViewHolder.normalNametxt, false);
            drawableRightIsShow(lineRecycleViewHolder.normalNametxt, true);
            lineRecycleViewHolder.normalNametxt.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.hintcolor));
            // Range from RideStationTime to ArrivalTime, both passed through
            // TimeFormatUtils.strToStrByHHmm.
            lineRecycleViewHolder.ferrylineStartdatetxt.setText("首:" + TimeFormatUtils.strToStrByHHmm(itemList.RideStationTime) + "-末:" + TimeFormatUtils.strToStrByHHmm(itemList.ArrivalTime));
            lineRecycleViewHolder.startstationtxt.setText(itemList.RideStation);
            lineRecycleViewHolder.endstationtxt.setText(itemList.DebusStation);
            // The same status rules as every other trip row.
            showOrderState(lineRecycleViewHolder.tvFerrylinePrompt, lineRecycleViewHolder.tvTicketRefund, lineRecycleViewHolder.tvTicketOrderDetails, itemList.Status);

            lineRecycleViewHolder.cvNormalRoot.setOnClickListener(v -> {
                if (null != onItemClickListener) {
                    // Reports the finishData index, the same as TYPE_3.
                    onItemClickListener.onItemClickFinish(itemList, position - dataSize - 1);
                }
            });
            lineRecycleViewHolder.tvTicketRefund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemClickListener) {
                        String type = lineRecycleViewHolder.tvTicketRefund.getText().toString();
                        switch (type) {
                            case "退票":
                                // The refund and buy-again callbacks get the adapter position here
                                // too, including the pending rows and the header.
                                onItemClickListener.onItemClickRefund(itemList, position);
                                break;
                            case "再次购买":
                                onItemClickListener.onItemClickAgain(itemList, position);
                                break;
                            case "订单详情":
                                onItemClickListener.onItemClickOrderDetails(itemList);
                                break;
                        }
                    }
                }
            });
            lineRecycleViewHolder.tvTicketOrderDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemClickListener) {
                        String type = lineRecycleViewHolder.tvTicketOrderDetails.getText().toString();
                        switch (type) {
                            case "退票":
                                onItemClickListener.onItemClickRefund(itemList, position);
                                break;
                            case "再次购买":
                                onItemClickListener.onItemClickAgain(itemList, position);
                                break;
                            case "订单详情":
                                onItemClickListener.onItemClickOrderDetails(itemList);
                                break;
                        }
                    }
                }
            });
        } else if (itemViewType == TYPE_0) {
            // Placeholder row. It has no data, so only the button listener is set.
            final MyRecycleViewHolderError holderError = (MyRecycleViewHolderError) viewHolder;
            // The placeholder's button goes to ticket booking and carries no item or position.
            holderError.btnGoticket.setOnClickListener(v -> {
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClickToTicket();
                }
            });
        } else if (itemViewType == TYPE_5) {
            // Header row. Only its visibility is set, so its text comes from the layout.
            final MyStickyHolderHead stickyHolderHead = (MyStickyHolderHead) viewHolder;
            stickyHolderHead.tvStickyHead.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Called by RecyclerView and again by onBindViewHolder. Both must agree with getItemCount for
     * every position below the count.
     */
    @Override
    public int getItemViewType(int position) {
        // If data is null, every position falls through to TYPE_0 at the end.
        if (null != data) {
            // The placeholder is used only when there are no pending trips and no finished ones.
            // If only the finished list has items, position 0 becomes the header, because dataSize
            // is 0.
            if (data.size() <= 0 && (null == finishData || 0 >= finishData.size())) {
                return TYPE_0;
            }

            // Rows run as [pending rows 0..dataSize-1][history header at dataSize][history rows
            // after it]. With 3 pending and 2 finished trips, positions 0-2 are pending, 3 is the
            // header, and 4 and 5 map to finishData 0 and 1.
            if (position < dataSize) {
                // Only the exact string "line" picks the line layout. Any other LineType,
                // including null, is treated as a ferry row.
                if ("line".equals(data.get(position).LineType)) {
                    return TYPE_1;
                } else {
                    return TYPE_2;
                }
            } else if (position == dataSize && (null != finishData && !finishData.isEmpty())) {
                // Reached only when finishData has items, because getItemCount leaves no slot at
                // dataSize when it is empty.
                return TYPE_5;
            }

            // History index is position - dataSize - 1, skipping the header. With dataSize 3,
            // position 4 reads finishData.get(0).
            if ("line".equals(finishData.get(position - dataSize - 1).LineType)) {
                return TYPE_3;
            } else {
                return TYPE_4;
            }
        }
        // Fallback when data is null.
        return TYPE_0;
    }

    /**
     * Must count exactly the positions that getItemViewType can classify: pending rows, plus the
     * header and finished rows when there are any.
     */
    @Override
    public int getItemCount() {
        // When both lists are null, one row is still shown for the placeholder that
        // getItemViewType returns.
        if (null == data && null == finishData) {
            // Returns 1 so the single placeholder row still appears.
            return 1;
        }
        // Two empty lists give a single row for the no-order placeholder, matching the TYPE_0 that
        // getItemViewType returns for that case. When clearDataFlag is set, this case gives no
        // rows at all.
        if ((data == null || data.isEmpty()) && (finishData == null || finishData.isEmpty())) {
            return clearDataFlag ? 0 : 1;
        }

        // 已完成行程前多一个分组头部
        int finishSize = finishData == null ? 0 : finishData.size();
        // The header row counts only when finishData is non-empty. For example, 3 pending and 2
        // finished trips give 3 + 2 + 1 = 6 rows, and 3 pending with none finished give 3.
        return dataSize + finishSize + (finishSize > 0 ? 1 : 0);
    }

    // 刷新数据
    public void setDataNew(List<MyTripItemEntity.ItemList> data, List<MyTripItemEntity.ItemList> finishData) {
        // The caller's lists are kept as given, not copied, and a null list counts as size 0 for
        // dataSize.
        this.data = data;
        // A null finishData is handled as empty by getItemCount and getItemViewType.
        this.finishData = finishData;
        // dataSize is cached here and read everywhere else instead of data.size(). Whenever either
        // list changes, call setDataNew again, or the positions, item count and header slot stop
        // matching the lists.
        dataSize = data == null ? 0 : data.size();
        // Rebinds every row, which resets the positions and items captured by the click handlers.
        notifyDataSetChanged();
    }

    // 分组头部ViewHolder
    static class MyStickyHolderHead extends RecyclerView.ViewHolder {
        /**
         * ButterKnife fills this field from the header layout when the constructor runs.
         */
        @BindView(R.id.tv_sticky_head)
        TextView tvStickyHead;

        MyStickyHolderHead(View itemView) {
            super(itemView);
            // The binding must happen in the constructor, before onBindViewHolder reads any
            // annotated field.
            ButterKnife.bind(this, itemView);
        }
    }

    // 错误 ViewHolder
    static class MyRecycleViewHolderError extends RecyclerView.ViewHolder {
        /**
         * Button in the placeholder layout. onBindViewHolder wires it to onItemClickToTicket.
         */
        @BindView(R.id.btn_goticket)
        AppCompatButton btnGoticket;

        MyRecycleViewHolderError(View itemView) {
            super(itemView);
            // Fills btnGoticket from the placeholder view.
            ButterKnife.bind(this, itemView);
        }
    }

    // 线路 小巴线
    static class MyLineRecycleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field names differ from their view ids. This field is tv_order_number and shows
         * ticketMonthDay.
         */
        @BindView(R.id.tv_order_number)
        TextView txtshowdataandset;
        @BindView(R.id.normal_nametxt)
        TextView normalNametxt;
        @BindView(R.id.baiduicon)
        ImageView baiduicon;
        /**
         * Bound to baiduxiantxt. Non-line rows put the first-to-last time range here.
         */
        @BindView(R.id.baiduxiantxt)
        TextView ferrylineStartdatetxt;
        @BindView(R.id.startstationtxt)
        TextView startstationtxt;
        /**
         * Per-stop boarding time, shown only on line rows.
         */
        @BindView(R.id.startstationtxt_time)
        TextView startstationtxtTime;
        @BindView(R.id.endstationtxt_time)
        TextView endstationtxtTime;
        /**
         * Container for the seat text. It is hidden when Seat is null or empty, while txtsernum
         * holds the seat value itself.
         */
        @BindView(R.id.txtsetnummain)
        LinearLayout txtsetnummain;
        @BindView(R.id.txtsernum)
        TextView txtsernum;
        /**
         * Shows the morning or night icon for morOrEve 1 or 2 and is hidden otherwise.
         */
        @BindView(R.id.morandnit)
        ImageView morandnit;
        /**
         * Suffix after the boarding stop: 始发 when it is the route start, 途经 otherwise.
         */
        @BindView(R.id.startstationtxt2)
        TextView startstationtxt2;
        @BindView(R.id.endstationtxt)
        TextView endstationtxt;
        /**
         * Despite its name, this is the suffix after the alighting stop: 终点 or 途经.
         */
        @BindView(R.id.startstationtxt21)
        TextView startstationtxt21;
        /**
         * Status prompt shown on every trip row, with its text set by showOrderState.
         */
        @BindView(R.id.tv_ferryline_prompt)
        TextView tvFerrylinePrompt;
        /**
         * Left action button. Its click action is chosen by its current label.
         */
        @BindView(R.id.tv_ticket_refund)
        TextView tvTicketRefund;
        /**
         * Right action button. Its label and selected state change with status.
         */
        @BindView(R.id.tv_ticket_order_details)
        TextView tvTicketOrderDetails;
        /**
         * Root of the card, which handles clicks on the whole row.
         */
        @BindView(R.id.cv_normal_root)
        LinearLayout cvNormalRoot;

        MyLineRecycleViewHolder(View itemView) {
            super(itemView);
            // Binds all the card fields once per holder. Reused holders keep these references
            // across binds.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Can be replaced at any time. Rows already bound use the new listener on their next click,
     * because the handlers read the field when clicked.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // May be null, which makes every row and button click do nothing.
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks that receive a position get either -1, an index into finishData, or an adapter
     * position, depending on which row and which button was clicked.
     */
    public interface OnItemClickListener {
        /**
         * Called only from the placeholder button.
         */
        void onItemClickToTicket();

        /**
         * Called by finished rows with their finishData index, and by pending rows whose Status is
         * not 1 with -1.
         */
        void onItemClickFinish(MyTripItemEntity.ItemList item, int position);

        /**
         * Called only by pending rows with Status 1, always with -1.
         */
        void onItemClick(MyTripItemEntity.ItemList item, int position);

        /**
         * Called by whichever button is labelled 订单详情. No position is passed.
         */
        void onItemClickOrderDetails(MyTripItemEntity.ItemList item);

        /**
         * Called by the button labelled 再次购买, with the adapter position of the row.
         */
        void onItemClickAgain(MyTripItemEntity.ItemList item, int position);

        /**
         * Called by the button labelled 退票, which only status 1 produces, with the adapter
         * position.
         */
        void onItemClickRefund(MyTripItemEntity.ItemList item, int position);
    }

    private void drawableLeftIsShow(TextView tv, boolean isShow) {
    }

    private void drawableRightIsShow(TextView tv, boolean isShow) {
    }

    /**
     * 显示订单状态
     *
     * @param tvFerrylinePrompt
     * @param tvTicketRefund
     * @param tvTicketOrderDetails
     * @param status
     */
    private void showOrderState(TextView tvFerrylinePrompt, TextView tvTicketRefund, TextView tvTicketOrderDetails, int status) {
        // Made visible on every call, so each trip row shows a prompt even when the status sets it
        // to empty text.
        tvFerrylinePrompt.setVisibility(View.VISIBLE);
        // Statuses 1, 5 and 6 set the labels, the selected state and the text colour of the two
        // buttons. Any other status clears the labels only. The prompt and the refund button are
        // made visible for every status.
        if (status == 1) {
            // Pending status: the left button refunds and the right button opens order details.
            tvFerrylinePrompt.setText("待出发");
            tvTicketRefund.setText("退票");
            tvTicketOrderDetails.setText("订单详情");
            // Selected state and text colour are set together on the 1, 5 and 6 branches so that a rebound
            // view does not keep the previous row's look.
            tvTicketOrderDetails.setSelected(true);
            // The right button is drawn as selected with grey text on status 1.
            tvTicketOrderDetails.setTextColor(Color.parseColor("#999999"));
        } else if (status == 5) {
            tvFerrylinePrompt.setText("待评价");
            // Awaiting-review status: the left button now opens order details and the right one
            // buys again, so the same view does a different job than on status 1.
            tvTicketRefund.setText("订单详情");
            tvTicketOrderDetails.setText("再次购买");
            tvTicketOrderDetails.setSelected(false);
            // The right button is not selected and uses white text on status 5 and 6.
            tvTicketOrderDetails.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (status == 6) {
            // Reviewed status: same buttons as status 5, and only the prompt text differs.
            tvFerrylinePrompt.setText("已评价");
            tvTicketRefund.setText("订单详情");
            tvTicketOrderDetails.setText("再次购买");
            tvTicketOrderDetails.setSelected(false);
            tvTicketOrderDetails.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            // With empty labels, neither button matches a switch case, so their clicks do nothing
            // for this status.
            tvFerrylinePrompt.setText("");
            tvTicketRefund.setText("");
            tvTicketOrderDetails.setText("");
        }
        // The left button is made visible on every call, whatever the status.
        tvTicketRefund.setVisibility(View.VISIBLE);
    }

}
