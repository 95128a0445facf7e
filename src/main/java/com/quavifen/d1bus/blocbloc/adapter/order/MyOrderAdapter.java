/*
 * Feeds a RecyclerView with the user's ticket orders, or with one empty-state row when there are
 * none. setData stores the list, turning an empty one into null. getItemCount and getItemViewType
 * then report either one TYPE_0 row or one TYPE_2 row per order, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills the row from its order. Order rows use
 * showOrderState for the status labels and showOrderInformation for ticket count, dates, seat and
 * creation time. Taps on a card or on its two action labels reach the OnItemClickListener, chosen
 * by the label text the row currently shows.
 */
package com.quavifen.d1bus.blocbloc.adapter.order;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.myorder.MyOrderRespons;
import com.brilafen.entity.pay.DataRespons;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.TimeFormatUtils;
import com.quavifen.d1bus.blocbloc.MyApplication;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyOrderAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes: TYPE_0 is the empty-state row and TYPE_2 an order row; getItemViewType
     * returns only these two.
     */
    private int TYPE_0 = 0;
    private int TYPE_1 = 1;
    private int TYPE_2 = 2;
    private Context mContext;
    /**
     * Either null or a non-empty list; setData stores the caller's list itself, not a copy.
     */
    private List<MyOrderRespons.ItemOrder> data;
    private MyOrderAdapter.OnItemClickListener onItemClickListener;


    public MyOrderAdapter(Context context) {
        mContext = context;
    }

    /**
     * Layouts are picked by the codes from getItemViewType. onBindViewHolder later casts a TYPE_2
     * holder back to MyLineRecycleViewHolder, so each layout and holder pair must match.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.order_line_adapter_itemnew, parent, false);
            return new MyOrderAdapter.MyLineRecycleViewHolder(view);
        }
        if (viewType == TYPE_0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.order_adapter_item_error, parent, false);
            return new MyOrderAdapter.MyRecycleViewHolderError(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Reads the type again rather than checking the holder class, so the branch matches the
        // holder created for that same type.
        int type = getItemViewType(position);
        if (type == TYPE_2) {
            final MyLineRecycleViewHolder lineRecycleViewHolder = (MyLineRecycleViewHolder) holder;
            final MyOrderRespons.ItemOrder bean = data.get(position);
            // LineType 0 shows the ride and drop-off time labels and hides the icon and the
            // first/last-time text; any other value does the reverse.
            final boolean isSubwayLine = bean.LineType == 0;
            lineRecycleViewHolder.normalNametxt.setText(bean.Name);



            lineRecycleViewHolder.baiduicon.setVisibility(isSubwayLine ? View.GONE : View.VISIBLE);                 //图标
            lineRecycleViewHolder.baiduxiantxt.setVisibility(isSubwayLine ? View.GONE : View.VISIBLE);
            lineRecycleViewHolder.startstationtxtTime.setVisibility(isSubwayLine ? View.VISIBLE : View.GONE);
            lineRecycleViewHolder.endstationtxtTime.setVisibility(isSubwayLine ? View.VISIBLE : View.GONE);

            if (isSubwayLine) {
                // Cuts the text at its last colon to drop the seconds, e.g. "08:15:00" gives
                // "08:15"; an empty or null time gives an empty label.
                String mzNameStr = TextUtils.isEmpty(bean.RideStationTime) ? "" : bean.RideStationTime.substring(0, bean.RideStationTime.lastIndexOf(":"));
                String zzNameStr = TextUtils.isEmpty(bean.DebusStationTime) ? "" : bean.DebusStationTime.substring(0, bean.DebusStationTime.lastIndexOf(":"));
                lineRecycleViewHolder.startstationtxtTime.setText(mzNameStr);
                lineRecycleViewHolder.startstationtxtTime.setVisibility(View.VISIBLE);
                lineRecycleViewHolder.endstationtxtTime.setText(zzNameStr);
                lineRecycleViewHolder.endstationtxtTime.setVisibility(View.VISIBLE);
            }

            // Compares the route's start with the boarding station. If they are equal, the rider
            // boards at the origin (始发); otherwise the rider boards at an intermediate stop (途经).
            // The call uses equals on StartStation, so that field must be non-null.
            if (bean.StartStation.equals(bean.RideStation)) {
                lineRecycleViewHolder.startstationtxt2.setText("-始发");
            } else {
                lineRecycleViewHolder.startstationtxt2.setText("-途经");
            }

            // Same test for the drop-off end: if EndStation equals DebusStation the label is 终点,
            // otherwise 途经.
            if (bean.EndStation.equals(bean.DebusStation)) {
                lineRecycleViewHolder.startstationtxt21.setText("-终点");
            } else {
                lineRecycleViewHolder.startstationtxt21.setText("-途经");
            }

            // morOrEve 1 and 2 pick one of two drawables for the badge. Any other value hides it,
            // which also clears a badge left by a recycled row.
            if (bean.morOrEve == 1) {
                lineRecycleViewHolder.morandnit.setVisibility(View.VISIBLE);                                                         //图标
                lineRecycleViewHolder.morandnit.setBackgroundResource(R.drawable.linecardstationmorginicon);
            } else if (bean.morOrEve == 2) {
                lineRecycleViewHolder.morandnit.setVisibility(View.VISIBLE);                                                         //图标
                lineRecycleViewHolder.morandnit.setBackgroundResource(R.drawable.linecardstationnighticon);
            } else {
                lineRecycleViewHolder.morandnit.setVisibility(View.GONE);                                                         //图标
            }

            // Builds the first/last text from DepartTime and ArrivalTime, e.g. "06:30:00" and
            // "22:00:00" give "首:06:30-末:22:00"; a missing time leaves its part blank.
            String start = "";
            if (!TextUtils.isEmpty(bean.DepartTime)) {
                start = bean.DepartTime.substring(0, bean.DepartTime.lastIndexOf(":"));
            }

            String end = "";
            if (!TextUtils.isEmpty(bean.ArrivalTime)) {
                end = bean.ArrivalTime.substring(0, bean.ArrivalTime.lastIndexOf(":"));
            }

            lineRecycleViewHolder.baiduxiantxt.setText("首:" + start + "-末:" + end);
            lineRecycleViewHolder.startstationtxt.setText(bean.RideStation);
            lineRecycleViewHolder.endstationtxt.setText(bean.DebusStation);
            lineRecycleViewHolder.price.setText("¥" + StaticValues.formatDouble(bean.PayMoney) + "元");

            // Holders are recycled, and showOrderState changes this label for only some statuses.
            // The label is therefore first restored to the text, colour and selected state
            // captured in the holder's constructor. Without this, a row could keep the 订单详情 label
            // from a paid order bound to the same holder earlier.
            lineRecycleViewHolder.tvTicketOrderDetails.setText(lineRecycleViewHolder.defaultDetailsText);
            lineRecycleViewHolder.tvTicketOrderDetails.setTextColor(lineRecycleViewHolder.defaultDetailsColors);
            lineRecycleViewHolder.tvTicketOrderDetails.setSelected(lineRecycleViewHolder.defaultDetailsSelected);
            showOrderState(lineRecycleViewHolder.tvFerrylinePrompt, lineRecycleViewHolder.tvTicketRefund, bean.Status, lineRecycleViewHolder.tvTicketOrderDetails);
            showOrderInformation(lineRecycleViewHolder, bean);
            // A tap anywhere on the order card calls the detail callback. The listener field is
            // read at click time, so a listener set after binding still applies.
            lineRecycleViewHolder.cvNormalRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(bean, position);
                    }
                }
            });

            lineRecycleViewHolder.tvTicketOrderDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // The action is chosen by the label this view shows at click time, set by
                        // the restore step or by showOrderState. A label other than these three
                        // leads to no callback.
                        switch (lineRecycleViewHolder.tvTicketOrderDetails.getText().toString()) {
                            case "退票":
                                onItemClickListener.onItemClickRefund(bean, position);
                                break;
                            case "再次购买":
                                onItemClickListener.onItemClickBuyAgain(bean, position);
                                break;
                            case "订单详情":
                                onItemClickListener.onItemClick(bean, position);
                                break;
                        }
                    }
                }
            });

            lineRecycleViewHolder.tvTicketRefund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // Same dispatch for the second label. 去支付, which is set for status 0 and
                        // unknown codes, matches no case and leads to no callback here.
                        switch (lineRecycleViewHolder.tvTicketRefund.getText().toString()) {
                            case "退票":
                                onItemClickListener.onItemClickRefund(bean, position);
                                break;
                            case "再次购买":
                                onItemClickListener.onItemClickBuyAgain(bean, position);
                                break;
                            case "订单详情":
                                onItemClickListener.onItemClick(bean, position);
                                break;
                        }
                    }
                }
            });
        } else if (type == TYPE_0) {
            final MyRecycleViewHolderError recycleViewHolderError = (MyRecycleViewHolderError) holder;
            // The empty-state row has no order data; its button sends onItemClickToTicket to the
            // listener.
            recycleViewHolderError.llOrderErrorRoot.setVisibility(View.VISIBLE);
            recycleViewHolderError.btnGoticket.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickToTicket();
                }
            });
        }
    }

    /**
     * Holder for the single empty-state row; ButterKnife.bind fills its annotated fields through
     * the binding class.
     */
    static class MyRecycleViewHolderError extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_goticket)
        Button btnGoticket;
        @BindView(R.id.ll_order_error_root)
        LinearLayout llOrderErrorRoot;

        MyRecycleViewHolderError(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class MyLineRecycleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.normal_nametxt)
        TextView normalNametxt;
        @BindView(R.id.tv_ferryline_prompt)
        TextView tvFerrylinePrompt;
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
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.cv_normal_root)
        LinearLayout cvNormalRoot;
        @BindView(R.id.ll_information_root)
        LinearLayout llInformationRoot;
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_ticket_num)
        TextView tvTicketNum;
        @BindView(R.id.tv_ticket_refund)
        TextView tvTicketRefund;
        @BindView(R.id.tv_ticket_order_details)
        TextView tvTicketOrderDetails;
        @BindView(R.id.baiduxiantxt)
        TextView baiduxiantxt;
        @BindView(R.id.baiduicon)
        ImageView baiduicon;
        @BindView(R.id.morandnit)
        ImageView morandnit;
        @BindView(R.id.startstationtxt21)
        TextView startstationtxt21;

        /**
         * Snapshot of the details label as inflated, taken once in the constructor right after
         * binding and before any bind can alter it. onBindViewHolder restores the label from these
         * values on each bind.
         */
        final CharSequence defaultDetailsText;
        final ColorStateList defaultDetailsColors;
        final boolean defaultDetailsSelected;

        MyLineRecycleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultDetailsText = tvTicketOrderDetails.getText();
            defaultDetailsColors = tvTicketOrderDetails.getTextColors();
            defaultDetailsSelected = tvTicketOrderDetails.isSelected();
        }
    }

    private void showOrderInformation(MyLineRecycleViewHolder holder, MyOrderRespons.ItemOrder itemOrder) {
        // TicketDateJson is parsed into maps, and each entry's "Date" value is cast to String, so
        // every entry must hold a string there. A null parse result leaves the date list empty.
        holder.llInformationRoot.setVisibility(View.VISIBLE);
        holder.tvTicketNum.setText(itemOrder.TicketTimes + " 张");
        ArrayList<DataRespons> dataRespons = new ArrayList<>();
        List<Map<String, Object>> ls = GsonUtil.toListMap(itemOrder.TicketDateJson);
        if(null != ls) {
            for (int i = 0; i < ls.size(); i++) {
                Map<String, Object> map = ls.get(i);
                dataRespons.add(new DataRespons((String) map.get("Date")));
            }
        }
        // A "month" ticket formats only the first date, with dateToStrByMM. Other ticket types
        // format each date with dateToStrByMMdd and append " | " after each one.
        if (TextUtils.equals("month", itemOrder.TicketType)) {
            if (!dataRespons.isEmpty()) {
                String startEndDate = TimeFormatUtils.dateToStrByMM(TimeFormatUtils.strToDate(dataRespons.get(0).Date));
            }
        } else {
            StringBuffer sb = new StringBuffer();
            for (DataRespons bean : dataRespons) {
                sb.append(TimeFormatUtils.dateToStrByMMdd(TimeFormatUtils.strToDate(bean.Date)));
                sb.append(" | ");
            }
            if (sb.length() > 0) {
                // Drops the last two characters of the joined text, e.g. "A | B | " becomes "A | B
                // ".
                String startEndDate = sb.toString().substring(0, sb.length() - 2);
            }
        }
        // The order-number label shows ticketSeatnew; the next line logs ticketSeat under the tag
        // "TAG".
        holder.tvOrderNumber.setText(itemOrder.ticketSeatnew);
        Log.i("TAG", "-------->>>>>>>" + itemOrder.ticketSeat);
        // order_time is a format pattern filled with CreateTime through String.format. It is read
        // from the application's resources rather than from mContext.
        String time = MyApplication.getInstance().getResources().getString(R.string.order_time);
        holder.tvOrderTime.setText(String.format(time, itemOrder.CreateTime));
    }

    /**
     * Maps the status code to the prompt and the refund button label: 0 unpaid, 1 cancelled, 2
     * paid, 3 timed out, 4 and 5 refunded, 6 refund failed. Unknown codes fall back to the unpaid
     * labels. Only 2, 4 and 5 change ticketOrderDetails; other statuses leave its text and selected state
     * as they are.
     */
    private void showOrderState(TextView ferrylinePrompt, TextView ticketRefund, int status, TextView ticketOrderDetails) {
        // Both labels are made visible on every call, since the holder may come from any earlier
        // row.
        ferrylinePrompt.setVisibility(View.VISIBLE);
        ticketRefund.setVisibility(View.VISIBLE);
        switch (status) {
            case 0:
                ferrylinePrompt.setText("待支付");
                ticketRefund.setText("去支付");
                break;
            case 1:
                ferrylinePrompt.setText("取消支付");
                ticketRefund.setText("再次购买");
                break;
            case 2:
                ferrylinePrompt.setText("已支付");
                ticketRefund.setText("退票");
                ticketOrderDetails.setText("订单详情");
                ticketOrderDetails.setSelected(true);
                ticketOrderDetails.setTextColor(Color.parseColor("#999999"));
                break;
            case 3:
                ferrylinePrompt.setText("支付超时");
                ticketRefund.setText("再次购买");
                break;
            case 4:
                ferrylinePrompt.setText("退款成功");
                ticketRefund.setText("订单详情");
                ticketOrderDetails.setText("再次购买");
                ticketOrderDetails.setSelected(false);
                break;
            case 5:
                ferrylinePrompt.setText("退款成功");
                ticketRefund.setText("订单详情");
                ticketOrderDetails.setText("再次购买");
                ticketOrderDetails.setSelected(false);
                break;
            case 6:
                ferrylinePrompt.setText("退款失败");
                ticketRefund.setText("再次购买");
                break;
            default:
                ferrylinePrompt.setText("待支付");
                ticketRefund.setText("去支付");
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list still yields one row, the empty-state item. setData turns an empty list into
        // null, so that case also shows it.
        return null == data ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every order row is TYPE_2 whatever its LineType; LineType only changes how
        // onBindViewHolder fills the row.
        if (null != data && data.size() > 0) {
            if (data.get(position).LineType == 0) {
                return TYPE_2;
            } else {
                return TYPE_2;
            }
        } else {
            return TYPE_0;
        }
    }

    /**
     * 设置数据
     *
     * @param data
     */
    public void setData(List<MyOrderRespons.ItemOrder> data) {
        this.data = data;
        // Normalises empty to null, so getItemCount and getItemViewType only need to test for
        // null; then every row is redrawn.
        if (null == this.data || this.data.isEmpty())
            this.data = null;
        notifyDataSetChanged();
    }

    /**
     * 刷新数据
     *
     * @param data
     */
    public void refreshData(List<MyOrderRespons.ItemOrder> data) {
        // Appends into the list last given to setData, which is the caller's own list. This needs
        // data to be non-null, so setData must have received a non-empty list, and the argument
        // must not be null, since addAll rejects null.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(MyOrderAdapter.OnItemClickListener onItemClickListener) {
        // The listener may stay null; every click path checks for null before calling it.
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks for the row actions. The adapter picks one from the label text the user tapped,
     * and the order callbacks receive the order and the position captured when the row was bound.
     */
    public interface OnItemClickListener {
        /**
         * 订单退票
         *
         * @param itemOrder
         * @param position
         */
        void onItemClickRefund(MyOrderRespons.ItemOrder itemOrder, int position);

        /**
         * 再次购买
         *
         * @param itemOrder
         * @param position
         */
        void onItemClickBuyAgain(MyOrderRespons.ItemOrder itemOrder, int position);

        /**
         * 查看订单详情
         *
         * @param itemOrder
         * @param position
         */
        void onItemClick(MyOrderRespons.ItemOrder itemOrder, int position);

        /**
         * 去购票
         */
        void onItemClickToTicket();
    }
}
