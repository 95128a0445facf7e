/*
 * Shows ride records as cards in a RecyclerView, with every row built from one layout and one
 * holder type. onBindViewHolder picks one of two ways to fill the card, based on the record's
 * LineType. Rows whose LineType is "freey" show depart and arrival times in a shared time strip
 * and add an icon after the line name. Other rows show a time beside each station and a suffix on
 * the boarding station. Both paths end in showInfo, which fills the plate number, an
 * hour-and-minute or day countdown to boarding, and the card click. The click listener must be set
 * before rows are bound, because showInfo attaches a card click only when a listener exists at
 * bind time.
 */
package com.quavifen.d1bus.blocbloc.adapter.ride

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.brilafen.entity.ride.RideRespons
import com.brilafen.utils.TimeFormatUtils
import com.quavifen.d1bus.blocbloc.MyApplication
import com.quavifen.d1bus.blocbloc.R

import java.util.ArrayList

/**
 * mContext is used only to get the LayoutInflater; the icon on line names is loaded through
 * MyApplication instead.
 */
class MoreCheckInTicketAdapter(
    var mContext: Context?,
    val data: ArrayList<RideRespons.getList>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * viewType is ignored because every row uses the same layout and holder; attachToRoot is false
     * because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mView =
            LayoutInflater.from(mContext).inflate(
                R.layout.adapter_recommendedcircuit_normal_item,
                parent, false
            )

        return MoreCheckInTicketViewHolder(mView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts hold only because onCreateViewHolder always returns a
        // MoreCheckInTicketViewHolder.
        val bean: RideRespons.getList = data[position] as RideRespons.getList
        val holder: MoreCheckInTicketAdapter.MoreCheckInTicketViewHolder =
            holder as MoreCheckInTicketViewHolder
        // TextUtils.equals accepts null, so a record with a null LineType goes to the else branch.
        if (TextUtils.equals(data!![position].LineType, "freey")) {
            if (holder != null && holder.normalNametxt != null)
                holder.normalNametxt!!.setText(bean.BusLineName)
            if (holder != null && holder.startstationtxt != null)
                holder.startstationtxt!!.setText(bean.RideStation)
            if (holder != null && holder.endstationtxt != null)
                holder.endstationtxt!!.setText(bean.EndStation)

            // Holders are recycled, so the per-station time fields are hidden here and shown again
            // in the else branch, while llUpAndDownTime is switched the opposite way.
            if (holder.startstationtxtTime != null)
                holder.startstationtxtTime!!.visibility = View.GONE
            if (holder.endstationtxtTime != null)
                holder.endstationtxtTime!!.visibility = View.GONE
            if (holder.llUpAndDownTime != null)
                holder.llUpAndDownTime!!.visibility = View.VISIBLE

            if (holder.llPriceRoot != null)
                holder.llPriceRoot!!.visibility = View.GONE

            drawableRightIsShow(holder.normalNametxt, true)

            //截取时间
            if (holder.ferrylineStartdatetxt != null)
                // DepartTime and ArrivalTime are cut down to hours and minutes by TimeFormatUtils
                // before display.
                holder.ferrylineStartdatetxt!!.text = TimeFormatUtils.strToStrByHHmm(bean.DepartTime)
            if (holder.ferrylineEnddatetxt != null)
                holder.ferrylineEnddatetxt!!.text = TimeFormatUtils.strToStrByHHmm(bean.ArrivalTime)

            //若是上车时间在一天之内则需要走关于倒计时的逻辑
            showInfo(holder, bean, position)

            if (holder.view != null)
                holder.view!!.visibility = View.VISIBLE
        } else {
            // These name blocks are set visible explicitly so the card looks the same whichever
            // earlier row the holder was last bound to.
            if (holder.normalNameMain != null) holder.normalNameMain!!.visibility =
                View.VISIBLE
            if (holder.normalLuxiannameMain != null) holder.normalLuxiannameMain!!.visibility =
                View.VISIBLE

            if (holder.view != null) holder.view!!.visibility = View.VISIBLE
            // Clears the icon that a recycled holder from a "freey" row may still carry.
            drawableRightIsShow(holder.normalNametxt, false)

            // When the boarding station equals the line's StartStation the suffix marks the stop
            // as the origin; otherwise it marks it as a stop along the way.
            if (TextUtils.equals(
                    bean.StartStation,
                    bean.RideStation
                )
            ) {
                if (holder.startstationtxt2 != null) holder.startstationtxt2!!.text = "-始发"
            } else {
                if (holder.startstationtxt2 != null) holder.startstationtxt2!!.text = "-途经"
            }

            if (holder != null && holder.ivNormalShowDiscount != null)
                holder.ivNormalShowDiscount!!.visibility = View.GONE
            if (holder != null && holder.normalNametxt != null) holder.normalNametxt!!.setText(
                bean.BusLineName
            )
            if (holder != null && holder.startstationtxt != null) holder.startstationtxt!!.text =
                bean.RideStation
            // Here the alighting station comes from DebusStation, while the "freey" branch uses
            // EndStation.
            if (holder != null && holder.endstationtxt != null) holder.endstationtxt!!.text =
                bean.DebusStation
            if (holder.llPriceRoot != null) holder.llPriceRoot!!.visibility = View.GONE

            val strRideStationDateAll: String = data.get(position).RideStationDate
            val strDebusStationnDateAll: String = data.get(position).DebusStationDate

            //截取时间，去掉最后一个冒号及其后的部分
            val toIndex: Int = strRideStationDateAll.lastIndexOf(":")
            // Drops the last colon and what follows it, for example "08:30:00" has its last colon
            // at index 5, so substring(0, 5) gives "08:30".
            val strRideStationDateFinal = strRideStationDateAll.substring(0, toIndex)
            val toIndex2: Int = strDebusStationnDateAll.lastIndexOf(":")
            val strDebusStationnDateFinal = strDebusStationnDateAll.substring(0, toIndex2)

            holder.startstationtxtTime?.text = strRideStationDateFinal
            holder.startstationtxtTime?.visibility = View.VISIBLE
            holder.endstationtxtTime?.text = strDebusStationnDateFinal
            holder.endstationtxtTime?.visibility = View.VISIBLE
            holder.llUpAndDownTime?.visibility = View.GONE

            // These sign and presell views are hidden only in this branch; the "freey" branch
            // leaves them unchanged.
            if (holder.ivNormalSigning != null) holder.ivNormalSigning!!.visibility = View.GONE
            if (holder.llNormalPresellnum != null) holder.llNormalPresellnum!!.visibility =
                View.GONE
            if (holder.tvAdapterMormalSign != null) holder.tvAdapterMormalSign!!.visibility =
                View.GONE
            //若是上车时间在一天之内则需要走关于倒计时的逻辑
            showInfo(holder, bean, position)
        }
    }

    /**
     * Fills the plate number and the countdown area for one card and wires the card click. It is
     * called at the end of both binding branches, so every row resets these views on each bind.
     */
    private fun showInfo(
        viewHolder: MoreCheckInTicketViewHolder,
        bean: RideRespons.getList,
        position: Int
    ) {
        //显示车牌号
        viewHolder.tvBusNumCheckIn?.visibility = View.VISIBLE
        viewHolder.tvBusNumCheckIn?.text = bean.CarNo
        // Joins the ticket date and the boarding time with a space into one string, which every
        // TimeFormatUtils call below parses.
        val strRideStationDate = bean.TicketDate + " " + bean.RideStationDate
        //若是上车时间在一天之内则需要走关于倒计时的逻辑
        if (TimeFormatUtils.getHours(TimeFormatUtils.getStringDate(), strRideStationDate) <= 24) {
            viewHolder.tvCheckInTime2?.visibility = View.VISIBLE
            viewHolder.tvCheckInTime2Text?.visibility = View.VISIBLE
            // The selected state is set on all four countdown views here and cleared in the else
            // branch, so a recycled holder does not keep it.
            viewHolder.tvCheckInTime1?.isSelected = true
            viewHolder.tvCheckInTime1Text?.isSelected = true
            viewHolder.tvCheckInTime2?.isSelected = true
            viewHolder.tvCheckInTime2Text?.isSelected = true

            //算法是 上车时间减去现在的时间
            val dateEnd = TimeFormatUtils.strToDateLong(strRideStationDate)//上车时间
            val calendar = TimeFormatUtils.getNow()
            var date: String? = null

            // A boarding time that has already passed shows "00:00" instead of a negative
            // difference.
            if (dateEnd.time - calendar.time > 0) {
                date = TimeFormatUtils.getDatePoor(dateEnd, calendar)
            } else {
                date = "00:00"
            }

            // Splits the difference into hour and minute parts, for example "5:07" gives "5" and
            // "07"; if the string has no colon, index 1 throws and the catch shows 00 and 00.
            try {
                viewHolder.tvCheckInTime1?.text = date.split(":")[0]
                viewHolder.tvCheckInTime1Text?.text = "时"
                viewHolder.tvCheckInTime2?.text = date.split(":")[1]
                viewHolder.tvCheckInTime2Text?.text = "分"
            } catch (e: Exception) {
                viewHolder.tvCheckInTime1?.text = "00"
                viewHolder.tvCheckInTime1Text?.text = "时"
                viewHolder.tvCheckInTime2?.text = "00"
                viewHolder.tvCheckInTime2Text?.text = "分"
            }
        } else {
            // Only the first slot is used for the day count, so the minute slot and its label are
            // hidden.
            viewHolder.tvCheckInTime2?.visibility = View.GONE
            viewHolder.tvCheckInTime2Text?.visibility = View.GONE
            viewHolder.tvCheckInTime1?.isSelected = false
            viewHolder.tvCheckInTime1Text?.isSelected = false
            viewHolder.tvCheckInTime2?.isSelected = false
            viewHolder.tvCheckInTime2Text?.isSelected = false

            // getDays takes the ride time first and now second, the reverse argument order of the
            // getHours call above.
            viewHolder.tvCheckInTime1?.text =
                TimeFormatUtils.getDays(strRideStationDate, TimeFormatUtils.getStringDate())
                    .toString()
            viewHolder.tvCheckInTime1Text?.text = "天"
        }

        //添加点击事件
        if (mOnItemClickListener != null) {
            // The inner null check reads the mutable field again when the click happens, so
            // clearing the listener later stops callbacks without throwing.
            viewHolder.cvNormalRoot?.setOnClickListener { v ->
                if (mOnItemClickListener != null) {
                    // The bean and position passed to the callback are the ones captured when this
                    // row was last bound.
                    mOnItemClickListener!!.onItemClick(v, bean, position)
                }
            }
        }
    }

    /**
     * Puts the route icon on the end side of the name text when asked, otherwise removes every
     * compound drawable from it; a null TextView is skipped.
     */
    private fun drawableRightIsShow(normalNametxt: TextView?, isShowRightDrawable: Boolean) {
        if (isShowRightDrawable) {
            val drawableRight: Drawable =
                MyApplication.getInstance()!!.getResources().getDrawable(R.drawable.icon_routes_baiduxian)
            // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            drawableRight.setBounds(
                0,
                0,
                drawableRight.getMinimumWidth(),
                drawableRight.getMinimumHeight()
            )
            // The icon is sized to its minimum width and height, so it does not scale with the
            // text size.
            normalNametxt?.setCompoundDrawables(null, null, drawableRight, null)
        } else {
            normalNametxt?.setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * Sets the same public field as direct assignment; rows bound before this call get no click
     * handler until they are bound again.
     */
    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    var mOnItemClickListener: OnItemClickListener? = null


    /**
     * Looks up every child view once when the holder is created; a lookup gives null if the layout
     * lacks that id, which is why binding checks each field before use.
     */
    class MoreCheckInTicketViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var llPriceRoot = view.findViewById<LinearLayout>(R.id.ll_price_root)
        var btnBuyCheck = view.findViewById<AppCompatButton>(R.id.btn_buy_check)
        var ivNormalShowDiscount = view.findViewById<ImageView>(R.id.iv_normal_show_discount)
        var tvShowHaveTicket = view.findViewById<TextView>(R.id.tv_show_have_ticket)
        var cvNormalRoot = view.findViewById<CardView>(R.id.cv_normal_root)

        var normalLuxiannameMain =
            view.findViewById<RelativeLayout>(R.id.normal_luxianname_main)//路线
        var llNormalPresellnum =
            view.findViewById<LinearLayout>(R.id.ll_normal_presellnum)
        var tvAdapterMormalSign = view.findViewById<TextView>(R.id.tv_adapter_mormal_sign)
        var endstationtxt =
            view.findViewById<TextView>(R.id.endstationtxt)//下车站点的名称（兼容渡轮）
        var endstationtxtTime =
            view.findViewById<TextView>(R.id.endstationtxt_time)//常规-》下车站点的时间
        var startstationtxt2 =
            view.findViewById<TextView>(R.id.startstationtxt2)//常规-》上车站点后缀,“-始发”或“-途经”
        var startstationtxt =
            view.findViewById<TextView>(R.id.startstationtxt)//上车站点的名称（兼容渡轮）
        var startstationtxtTime =
            view.findViewById<TextView>(R.id.startstationtxt_time)//常规-》上车站点的时间
        var llUpAndDownTime = view.findViewById<LinearLayout>(R.id.ll_up_and_down_time)//上下车时间
        var ferrylineEnddatetxt =
            view.findViewById<TextView>(R.id.ferryline_enddatetxt)//渡轮-》下车站点的时间
        var ferrylineStartdatetxt =
            view.findViewById<TextView>(R.id.ferryline_startdatetxt)//渡轮-》上车站点的时间
        /**
         * In these initializers view is the constructor parameter, so this field holds the child
         * with id view, not the row root, and the later lookups still search from the root.
         */
        var view = view.findViewById<View>(R.id.view)
        var normalNameMain = view.findViewById<RelativeLayout>(R.id.normal_name_main)//常规卡的主布局
        var ivNormalSigning = view.findViewById<ImageView>(R.id.iv_normal_signing)
        var normalNametxt = view.findViewById<TextView>(R.id.normal_nametxt)

        var tvBusNumCheckIn = view.findViewById<TextView>(R.id.tv_bus_num_check_in)//车牌号
        var llCheckInTimeRoot =
            view.findViewById<LinearLayout>(R.id.ll_check_in_time_root)//倒计时的root
        /**
         * The first countdown slot holds hours when the ride is within 24 hours and days
         * otherwise.
         */
        var tvCheckInTime1 = view.findViewById<AppCompatTextView>(R.id.tv_check_in_time1)
        var tvCheckInTime1Text =
            view.findViewById<AppCompatTextView>(R.id.tv_check_in_time1_text)
        var tvCheckInTime2 = view.findViewById<AppCompatTextView>(R.id.tv_check_in_time2)
        var tvCheckInTime2Text =
            view.findViewById<AppCompatTextView>(R.id.tv_check_in_time2_text)
    }


    /**
     * Implemented by the screen that owns the adapter; it receives the clicked card view together
     * with the record and position from that card's last bind.
     */
    interface OnItemClickListener {
        fun onItemClick(v: View, bean: RideRespons.getList, position: Int)
    }

}
