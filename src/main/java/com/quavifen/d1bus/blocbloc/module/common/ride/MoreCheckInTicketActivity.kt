/*
 * Lists the ride tickets handed over by the caller and, when one is tapped, posts its position on
 * the default EventBus and closes. `launch` serializes the list into the Bundle, and `initView`
 * reads it back. `initView` then binds the views with `findViewById`, builds the RecyclerView and
 * wires the actions. That order matters because `initAction` registers the click listener on
 * `adapter`, which `initRecyclerView` creates. If the order were swapped, the safe call would skip
 * the listener without any error and taps would do nothing.
 */
package com.quavifen.d1bus.blocbloc.module.common.ride

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.brilafen.entity.eventbus.EventBusBean
import com.brilafen.entity.ride.RideRespons
import com.brilafen.widget.xrecyclerview.XRecyclerView
import com.quavifen.d1bus.blocbloc.R
import com.quavifen.d1bus.blocbloc.adapter.ride.MoreCheckInTicketAdapter
import com.quavifen.d1bus.blocbloc.base.BaseActivity
import com.quavifen.d1bus.blocbloc.constans.StaticValues
import com.quavifen.d1bus.blocbloc.utils.RecyclerViewDivider
import com.google.android.material.appbar.AppBarLayout
import com.zhy.autolayout.utils.AutoUtils

import de.greenrobot.event.EventBus

import java.util.ArrayList

class MoreCheckInTicketActivity : BaseActivity() {

    private var adapter: MoreCheckInTicketAdapter? = null
    private var appbar: AppBarLayout? = null
    private var myHeadTitle: AppCompatTextView? = null
    private var rvMoreTicketCheckin: XRecyclerView? = null
    private var toolbarHead: Toolbar? = null
    /**
     * Starts empty and is replaced in `initView` by the list taken from the intent.
     */
    private var rideList: ArrayList<RideRespons.getList> = ArrayList()
    private var mContext = this

    companion object {
        @JvmStatic
        fun launch(activity: BaseActivity, rideList: ArrayList<RideRespons.getList>) {
            val bundle = Bundle()
            // Serializing the ArrayList also serializes its elements, so each ticket must be
            // Serializable.
            bundle.putSerializable("rideList", rideList)
            activity.startActivity(MoreCheckInTicketActivity::class.java, bundle)
        }
    }

    override fun initToolBar() {
        // The safe calls make this a no-op if it runs before `initView` has bound `myHeadTitle`.
        myHeadTitle?.text = "更多车票"
        myHeadTitle?.visibility = View.VISIBLE
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The cast is unchecked, and a missing extra makes it throw. The activity therefore has to
        // be started through `launch`.
        rideList = intent.getSerializableExtra("rideList") as ArrayList<RideRespons.getList>
        appbar = findViewById(R.id.appbar)
        myHeadTitle = findViewById(R.id.my_head_title)
        toolbarHead = findViewById(R.id.toolbar_head)
        rvMoreTicketCheckin = findViewById(R.id.rv_more_ticket_checkin)
        initRecyclerView()
        initAction()
    }

    private fun initAction() {
        toolbarHead?.setNavigationOnClickListener {
            finish()
        }
        adapter?.setOnItemClickListener(object : MoreCheckInTicketAdapter.OnItemClickListener {
            override fun onItemClick(v: View, bean: RideRespons.getList, position: Int) {
                // Receivers get the position exactly as the adapter reports it, tagged with
                // `SHOWCHECKINCARDPOSITION`, and this screen closes straight after.
                EventBus.getDefault().post(EventBusBean(StaticValues.SHOWCHECKINCARDPOSITION, position, 0))
                finish()
            }
        })
    }

    private fun initRecyclerView() {
        // The whole list arrives up front, so pull-to-refresh and load-more are switched off.
        rvMoreTicketCheckin?.setLoadingMoreEnabled(false)
        rvMoreTicketCheckin?.setPullRefreshEnabled(false)
        rvMoreTicketCheckin?.layoutManager = LinearLayoutManager(mContext)
        adapter = MoreCheckInTicketAdapter(mContext, rideList)
        rvMoreTicketCheckin?.adapter = adapter
        rvMoreTicketCheckin?.itemAnimator = DefaultItemAnimator()
        // A transparent divider, width-scaled from 20 by `AutoUtils`, adds only spacing between
        // the tickets.
        rvMoreTicketCheckin?.addItemDecoration(RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, AutoUtils.getPercentWidthSize(20), ContextCompat.getColor(mContext, R.color.transparentall)))
    }

    override fun loadData() {
    }

    override fun initVariables() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_more_check_in_ticket
    }

}
