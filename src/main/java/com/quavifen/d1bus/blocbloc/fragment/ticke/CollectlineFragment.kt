/*
 * Shows the member's favourite bus lines in a paged, pull-to-refresh list, and lets the user open
 * a line, buy day or month tickets for it, or remove several favourites at once. onViewCreated
 * binds the views and calls finishCreateView, which starts the loading animation, wires both
 * refresh gestures, builds the adapter, attaches listeners and asks for the first page. Every
 * fetch goes through initUrlData, whose flag marks a first load (0), a load-more (1) or a pull
 * refresh (2). Its reply fills the adapter, swaps in the logged-out layout or shows the timeout
 * layout. The top-level page counter totalItemCount is reset or advanced by the refresh, load-more
 * and resume paths before they call it.
 */
package com.quavifen.d1bus.blocbloc.fragment.ticke

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brilafen.app.AppUtil
import com.brilafen.app.BaseApplication
import com.brilafen.entity.AllRespons
import com.brilafen.entity.Constants
import com.brilafen.entity.ticket.MeCompanyLine
import com.brilafen.entity.ticket.TicketShiftDetailRequest
import com.brilafen.okhttpurl.UrlRequest
import com.brilafen.ui.ToastUtil
import com.brilafen.utils.SharedUtil
import com.brilafen.utils.httptool.HTTPListener
import com.brilafen.utils.httptool.OkHttpTool
import com.brilafen.view.AlertDialogUtil
import com.brilafen.widget.xrecyclerview.XRecyclerView
import com.quavifen.d1bus.blocbloc.R
import com.quavifen.d1bus.blocbloc.adapter.line.AllLinesAdapter
import com.quavifen.d1bus.blocbloc.base.BaseFragment
import com.quavifen.d1bus.blocbloc.constans.StaticValues
import com.quavifen.d1bus.blocbloc.module.common.buy.DayTicketsActivity
import com.quavifen.d1bus.blocbloc.module.common.buy.MounthTicketsActivity
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity
import com.quavifen.d1bus.blocbloc.module.common.ticke.line.CompanyLineDetailsActivity
import com.quavifen.d1bus.blocbloc.module.common.ticke.line.TicketShiftDetailsActivityNew

import java.util.HashMap

import okhttp3.Call

/**
 * These keys hold the same text as the literals that onCreate and newInstance use, so arguments
 * written by newInstance are read back under the same names.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

private var mParam1: String? = null
private var mParam2: String? = null
/**
 * Page index sent as startpage. It is declared at top level, not inside the class, so it outlives
 * any one fragment instance and is shared by all of them.
 */
private var totalItemCount = 0

/**
 * 收藏线路
 */
class CollectlineFragment : BaseFragment() {
    private var rvSearch: XRecyclerView? = null
    private var llLoading: LinearLayout? = null
    private var llCollectlineLogin: LinearLayout? = null
    private var llCollectlineUnLogin: LinearLayout? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var imgStartcatanimation: ImageView? = null
    /**
     * Stays true until the first list reply arrives; onResume reads it to decide whether to
     * reload.
     */
    var isFirst = true
    //编辑
    private var btnCollectlineEditor: Button? = null
    private var tvBottomEditorAll: AppCompatTextView? = null
    private var tvBottomEditorDelete: AppCompatTextView? = null
    private var llBottomEditorRoot: LinearLayout? = null
    private var llTimeout: LinearLayout? = null
    private var tvLoading: TextView? = null
    private var dialogUtil: AlertDialogUtil? = null
    private var adapter: AllLinesAdapter? = null
    private var ticketLineSelectRespons: MeCompanyLine? = null
    private var mContext: Context? = null

    /**
     * Left empty; the view setup happens in finishCreateView instead.
     */
    override fun finishActivityCreated(savedInstanceState: Bundle?) {

    }

    /**
     * onViewCreated calls this after binding views. mContext must already be set, because
     * AlertDialogUtil and the adapter are built from it.
     */
    override fun finishCreateView(state: Bundle?) {
        dialogUtil = AlertDialogUtil(mContext)
        imgStartcatanimation?.setImageResource(R.drawable.progressbarcar)
        // The image set from progressbarcar is cast to AnimationDrawable and started, so that
        // resource must be an animation drawable or the cast throws.
        val drawable = imgStartcatanimation?.drawable
        (drawable as AnimationDrawable).start()
        refreshLayout()
        // initData must run before initListener: it creates the adapter, and initListener's
        // adapter?.setOnItemClickListener does nothing while adapter is null.
        initData()
        initListener()
        // Flag 0 hides the list and shows the loading layout until the reply comes back.
        initUrlData(0, totalItemCount)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_collectline
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mParam1 = arguments?.getString("param1")
            mParam2 = arguments?.getString("param2")
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // mContext is taken from the host activity here, before finishCreateView needs it for the
        // dialog and adapter.
        mContext = activity
        activity = activity
        rvSearch = view.findViewById<XRecyclerView>(R.id.rv_search)
        imgStartcatanimation = view.findViewById<ImageView>(R.id.img_startcatanimation)
        llLoading = view.findViewById<LinearLayout>(R.id.ll_loading)
        llTimeout = view.findViewById<LinearLayout>(R.id.ll_timeout)
        swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
        llBottomEditorRoot = view.findViewById<LinearLayout>(R.id.ll_bottom_editor_root)
        tvBottomEditorAll = view.findViewById<AppCompatTextView>(R.id.tv_bottom_editor_all)
        tvBottomEditorDelete = view.findViewById<AppCompatTextView>(R.id.tv_bottom_editor_delete)
        btnCollectlineEditor = view.findViewById<Button>(R.id.btn_collectline_editor)
        llCollectlineLogin = view.findViewById<LinearLayout>(R.id.ll_collectline_login)
        llCollectlineUnLogin = view.findViewById<LinearLayout>(R.id.ll_collectline_unlogin)
        // The retry button in the logged-in layout repeats a full first load, but it sends the
        // current page counter rather than resetting it.
        view.findViewById<LinearLayout>(R.id.ll_collectline_login).findViewById<Button>(R.id.btn_refresh).setOnClickListener { initUrlData(0, totalItemCount) }
        // Opens the login screen; onResume reloads afterwards because the logged-out layout is
        // still showing.
        view.findViewById<LinearLayout>(R.id.ll_collectline_unlogin).findViewById<Button>(R.id.btn_login).setOnClickListener { LoginActivity.launch(mContext, 1) }
        finishCreateView(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // A reload is skipped only when the IsLogin preference is true and either the logged-out
        // layout is hidden or no reply has arrived yet. For example, after a reply showed the
        // logged-out layout, returning from login always reloads from page 0.
        if (llCollectlineUnLogin!!.visibility != View.VISIBLE || isFirst) {
            val isLogin = SharedUtil.get(activity, "IsLogin", false) as Boolean
            if (isLogin) {
                return
            }
        }
        totalItemCount = 0
        initUrlData(0, totalItemCount)
    }

    /**
     * Public entry for the host to force a reload from page 0 with the full-screen loading state.
     */
    fun onRestart() {
        totalItemCount = 0
        initUrlData(0, totalItemCount)
    }

    fun initToolBar() {

    }

    /**
     * 刷新布局
     */
    private fun refreshLayout() {
        swipeRefreshLayout?.setColorSchemeResources(R.color.colorPrimary)
        // The swipe gesture and the XRecyclerView refresh callback do the same thing: reset to
        // page 0 with flag 2 and re-enable load-more that an empty page turned off.
        swipeRefreshLayout?.setOnRefreshListener {
            totalItemCount = 0
            initUrlData(2, totalItemCount)
            rvSearch?.setNoMore(false)
        }
        rvSearch?.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                totalItemCount = 0
                initUrlData(2, totalItemCount)
                rvSearch?.setNoMore(false)
            }

            override fun onLoadMore() {
                // The counter is advanced before the call, so page is the new value. For example,
                // 2 becomes 3 and page 3 is requested; if that request fails, initUrlData puts the
                // counter back to 2.
                initUrlData(1, ++totalItemCount)
            }
        })
    }

    /**
     * 初始化监听器
     */
    private fun initListener() {
        adapter?.setOnItemClickListener(object : AllLinesAdapter.OnItemClickListener {
            override fun onItemClickToIntent(bean: MeCompanyLine.MeCompanyLineList) {
                //点击整个Item条目
                if (bean.LineType == 0) {
                    //企业线路
                    CompanyLineDetailsActivity.launch(activity, bean, 0)
                } else
                //自由行线路
                    TicketShiftDetailsActivityNew.launch(activity, bean, 0, false)
            }

            // Copies the favourite's fields into a BusLineTimeBean, with presale and attention
            // forced false, and builds boarding and alighting stations from its start and end. The
            // line type reaches the ticket screen as "line" for 0 and "freey" otherwise.
            override fun onItemClickDay(bean: MeCompanyLine.MeCompanyLineList) {
                //日票
                val busLineTimeBean = TicketShiftDetailRequest.BusLineTimeBean()
                busLineTimeBean.Status = bean.Status
                busLineTimeBean.StartStation = bean.StartStation
                busLineTimeBean.DayTicketMoney = bean.DayTicketMoney
                busLineTimeBean.MonthTicketMoney = bean.MonthTicketMoney
                busLineTimeBean.DayTicketRealityMoney = bean.DayTicketRealityMoney
                busLineTimeBean.IsApplyPreSell = false
                busLineTimeBean.EndStation = bean.EndStation
                busLineTimeBean.DepartTime = bean.DepartTime
                busLineTimeBean.name = bean.Name
                busLineTimeBean.TicketType = bean.TicketType
                busLineTimeBean.ArrivalTime = bean.ArrivalTime
                busLineTimeBean.MonthTicketRealityMoney = bean.MonthTicketRealityMoney
                busLineTimeBean.IsAttention = false
                val boardStation = TicketShiftDetailRequest.StationListBean()
                val underStation = TicketShiftDetailRequest.StationListBean()
                boardStation.StationName = bean.StartStation

                boardStation.StationID = bean.StartStationID
                underStation.StationName = bean.EndStation
                underStation.StationID = bean.EndStationID

                DayTicketsActivity.launch(activity, busLineTimeBean,
                        bean.buslineID.toString() + "", bean.buslineTimeID.toString() + "",
                        if (bean.LineType == 0) "line" else "freey", boardStation, underStation, -1, 0, bean.isFranchisee, bean.JM)
            }

            // Builds the same bean and stations as onItemClickDay, but also passes the start and
            // end names separately to the month-ticket screen.
            override fun onItemClickMonth(bean: MeCompanyLine.MeCompanyLineList) {
                //月票
                val busLineTimeBean = TicketShiftDetailRequest.BusLineTimeBean()
                busLineTimeBean.Status = bean.Status
                busLineTimeBean.StartStation = bean.StartStation
                busLineTimeBean.DayTicketMoney = bean.DayTicketMoney
                busLineTimeBean.MonthTicketMoney = bean.MonthTicketMoney
                busLineTimeBean.DayTicketRealityMoney = bean.DayTicketRealityMoney
                busLineTimeBean.IsApplyPreSell = false
                busLineTimeBean.EndStation = bean.EndStation
                busLineTimeBean.DepartTime = bean.DepartTime
                busLineTimeBean.name = bean.Name
                busLineTimeBean.TicketType = bean.TicketType
                busLineTimeBean.ArrivalTime = bean.ArrivalTime
                busLineTimeBean.MonthTicketRealityMoney = bean.MonthTicketRealityMoney
                busLineTimeBean.IsAttention = false
                val boardStation = TicketShiftDetailRequest.StationListBean()
                val underStation = TicketShiftDetailRequest.StationListBean()
                boardStation.StationName = bean.StartStation

                boardStation.StationID = bean.StartStationID
                underStation.StationName = bean.EndStation
                underStation.StationID = bean.EndStationID
                MounthTicketsActivity.launch(activity, busLineTimeBean,
                        bean.buslineID.toString() + "", bean.buslineTimeID.toString() + "",
                        if (bean.LineType == 0) "line" else "freey", bean.StartStation, bean.EndStation, boardStation, underStation, -1, bean.isFranchisee, bean.JM)
            }
        })
        //编辑按钮
        btnCollectlineEditor?.setOnClickListener {
            //点击快速编辑按钮，
            if (adapter?.data != null && adapter?.data?.isNotEmpty() == true) {
                // The button label doubles as the edit-mode state: any text other than "取消" means
                // not editing yet.
                if (!TextUtils.equals(btnCollectlineEditor?.text, "取消")) {
                    //编辑状态
                    val showDeleteAll = adapter?.isShowDeleteAll(true)
                    // The bottom bar appears only when the adapter reports that it entered delete
                    // mode.
                    if (showDeleteAll!!) {
                        //如果设置了编辑状态进行切换
                        btnCollectlineEditor?.text = "取消"
                        llBottomEditorRoot?.visibility = View.VISIBLE
                    }
                } else {
                    //取消状态
                    adapter?.isShowDeleteAll(false)
                    btnCollectlineEditor?.text = "编辑"
                    llBottomEditorRoot?.visibility = View.GONE
                }
            } else
                ToastUtil.showToast("等待加载完成呦~")
        }
        //全选
        tvBottomEditorAll?.setOnClickListener { adapter?.isCheckAll() }
        //删除选中
        tvBottomEditorDelete?.setOnClickListener {
            // The adapter's checked IDs are sent as a single busLineIDs string; nothing is sent
            // when it returns null.
            val allDataByID = adapter?.allDataByID
            if (allDataByID != null)
                deleteAllData(allDataByID)
        }
    }

    /**
     * 初始化所需数据
     */
    private fun initData() {
        rvSearch?.layoutManager = LinearLayoutManager(mContext)
        rvSearch?.setPullRefreshEnabled(false)
        rvSearch?.setLoadingMoreEnabled(true)
        rvSearch?.setRefreshProgressStyle(-1)
        rvSearch?.setLoadingMoreProgressStyle(7)
        adapter = AllLinesAdapter(mContext)
        rvSearch?.adapter = adapter
        rvSearch?.itemAnimator = DefaultItemAnimator()
    }

    /**
     * 删除全部选中的
     */
    private fun deleteAllData(allDataByID: String) {
        val map = HashMap<String, String>()
        map["busLineIDs"] = allDataByID
        dialogUtil?.setText("操作中请稍后...")
        OkHttpTool.post(dialogUtil, UrlRequest.DELETEMEMBERFAVORITE,
                null, map, AllRespons::class.java, object : HTTPListener<AllRespons> {
            override fun onResponse(allRespons: AllRespons, id: Int) {
                // UI work is skipped when llLoading has not been bound.
                if (llLoading == null)
                    return
                val status = allRespons.status
                if (status == 0) {
                    // Rows are removed locally only after the server returns status 0; any other
                    // status leaves the list and edit mode unchanged.
                    adapter?.removeCheckedData()//删除数据元素
                    ToastUtil.showToast("取消收藏成功")
                    //数据删空后恢复编辑按钮并隐藏底部栏
                    if (adapter?.data != null && !adapter?.data!!.isEmpty())
                        return
                    llBottomEditorRoot?.visibility = View.GONE//隐藏全选
                    btnCollectlineEditor?.text = "编辑"//全部删除了也就是需要去重置了编辑和全选
                    // An emptied list also stops load-more.
                    rvSearch?.setNoMore(true)
                }
            }

            override fun onErrorResponse(call: Call, id: Int) {
            }
        }, 1)
    }

    /**
     * 初始化联网数据
     */
    private fun initUrlData(flag: Int, page: Int) {
        // Only flag 0 takes over the screen with the loading layout; flags 1 and 2 keep the list
        // visible and rely on the XRecyclerView or swipe spinners.
        if (flag == 0) {
            swipeRefreshLayout?.visibility = View.GONE
            rvSearch?.visibility = View.GONE
            llLoading?.visibility = View.VISIBLE
            llTimeout?.visibility = View.GONE
        }
        val map = HashMap<String, String>()
        map[Constants.City] = cityName
        map[Constants.startpage] = "" + page
        // The request sends the city, the page as text, a fixed IsAll of "1" and the app's version
        // name.
        map[Constants.IsAll] = "1"
        map[Constants.version] = AppUtil.getAppversionName(BaseApplication.getInstance())//版本号
        OkHttpTool.post(mContext, UrlRequest.GETMEMBERFAVORITELIST, null, map, MeCompanyLine::class.java, object : HTTPListener<MeCompanyLine> {
            override fun onResponse(formatLines: MeCompanyLine, id: Int) {
                isFirst = false
                if (flag == 0) {
                    llLoading?.visibility = View.GONE
                    rvSearch?.visibility = View.VISIBLE
                    swipeRefreshLayout?.visibility = View.VISIBLE
                }
                // Both XRecyclerView indicators and the swipe spinner are stopped whatever the
                // flag, so whichever gesture started the call ends.
                rvSearch?.loadMoreComplete()
                rvSearch?.refreshComplete()
                swipeRefreshLayout?.isRefreshing = false
                ticketLineSelectRespons = formatLines
                // The logged-in layout is shown before the status is checked; status 9 or 20
                // switches it back below.
                llCollectlineUnLogin!!.visibility = View.GONE
                llCollectlineLogin!!.visibility = View.VISIBLE
                val status = ticketLineSelectRespons!!.status
                // A failed load-more undoes its counter advance, but only if no other call has
                // moved the counter since. For example, page 4 failing with the counter still at 4
                // returns it to 3.
                if (status != 0 && flag == 1 && totalItemCount == page)
                    totalItemCount--
                if (status == 0)
                //成功
                {
                    if (ticketLineSelectRespons!!.list != null && ticketLineSelectRespons!!.list.size > 0)
                        if (flag == 1)
                            // For load-more, a non-empty page goes through refreshData; first
                            // loads and pull refreshes replace the data with setData.
                            adapter?.refreshData(ticketLineSelectRespons!!.list)//加载更多的实现
                        else
                            adapter?.setData(ticketLineSelectRespons!!.list)
                    else {
                        if (flag == 1)
                            // An empty load-more page marks the end of the list; an empty first or
                            // refreshed page is passed to setData so old rows are replaced.
                            rvSearch?.setNoMore(true)
                        else
                            adapter?.setData(ticketLineSelectRespons!!.list)//传递列表进行刷新
                    }
                } else if (ticketLineSelectRespons!!.status == 9 || ticketLineSelectRespons!!.status == 20) {
                    //显示未登录布局
                    llCollectlineUnLogin!!.visibility = View.VISIBLE
                    // A status of 9 or 20 swaps in the logged-out layout, whose button opens the
                    // login screen.
                    llCollectlineLogin!!.visibility = View.GONE
                } else
                    ToastUtil.showToast(ticketLineSelectRespons!!.result)
            }

            override fun onErrorResponse(call: Call, id: Int) {
                // The counter rollback for load-more runs before the view checks below, so it
                // happens even when no view is updated.
                if (flag == 1 && totalItemCount == page)
                    totalItemCount--
                if (rvSearch == null || swipeRefreshLayout == null || llLoading == null || llTimeout == null)
                    return
                rvSearch?.loadMoreComplete()
                // The swipe spinner is stopped here as in onResponse.
                swipeRefreshLayout?.isRefreshing = false
                // Only a failed first load replaces the screen with the timeout layout; failed
                // refreshes or load-mores just stop their spinners and keep the current rows.
                if (flag == 0) {
                    llLoading?.visibility = View.GONE
                    llTimeout?.visibility = View.VISIBLE
                    rvSearch?.visibility = View.GONE
                    swipeRefreshLayout?.visibility = View.GONE
                }
            }
        }, 0)
    }

    private val cityName: String
        get() {
            // Falls back to "北京市" when no local city is known, and the choicecity preference
            // overrides either value.
            val lCity = if (TextUtils.isEmpty(StaticValues.LOCALCITY)) "北京市" else StaticValues.LOCALCITY
            var city = SharedUtil.get(mContext, "choicecity", lCity)
            if (TextUtils.equals(city, "北京市") || TextUtils.equals(city, "上海市"))
                // Only these two cities lose their trailing "市". For example, "上海市".split("市")
                // gives ["上海", ""], dropLastWhile removes the empty part, and "上海" is sent; other
                // city names are sent unchanged.
                city = city!!.split("市".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            return if (TextUtils.isEmpty(city)) "北京" else city
        }

    companion object {

        /**
         * Stores both strings under the same keys that onCreate reads into mParam1 and mParam2.
         */
        fun newInstance(param1: String, param2: String): CollectlineFragment {
            val fragment = CollectlineFragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }
    }
}
