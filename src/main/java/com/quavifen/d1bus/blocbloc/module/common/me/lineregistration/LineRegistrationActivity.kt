/*
 * Shows one line's sign-up screen. launch packs six strings into a bundle, initView reads them
 * back into fields, and loadData writes the station names, a count ring and a button label from
 * them. The single button acts on its own current text: while it shows the apply label it posts an
 * apply request, and once the server answers with status 0 the label switches to the confirm text.
 * The next press then closes this screen and opens MyCustomActivity. The network callbacks look
 * the button up again and stop when it is not found.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.lineregistration

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener

import com.brilafen.entity.AllRespons
import com.brilafen.lang.LogUtil
import com.brilafen.okhttpurl.UrlRequest
import com.brilafen.ui.ToastUtil
import com.brilafen.utils.animation.BounceEnter.BounceTopEnter
import com.brilafen.utils.httptool.HTTPListener
import com.brilafen.utils.httptool.OkHttpTool
import com.brilafen.view.AlertDialogUtil
import com.brilafen.widget.AutoFitTextView
import com.brilafen.widget.RxRoundProgress
import com.brilafen.widget.progressbutton.ProgressButton
import com.quavifen.d1bus.blocbloc.R
import com.quavifen.d1bus.blocbloc.base.BaseActivity
import com.quavifen.d1bus.blocbloc.entity.share.ShareText
import com.quavifen.d1bus.blocbloc.module.common.me.custom.MyCustomActivity
import com.quavifen.d1bus.blocbloc.widget.sharepopupwindow.ShareBottomDialog

import okhttp3.Call

class LineRegistrationActivity : BaseActivity() {
     internal lateinit var alertDialogUtil: AlertDialogUtil
    /**
     * Each string field below starts empty and is filled from the launch extras in initView; a
     * missing extra leaves it empty.
     */
    internal var startStations = ""
    internal var endStations = ""
    /**
     * Only the value "1" makes the button start with the apply label; any other value, empty
     * included, starts it on the confirm label.
     */
    internal var success = ""
    /**
     * Sent as the ORGID field of the apply request, together with makeLineBeanID.
     */
    internal var orgid = ""
    /**
     * Read as a number in loadData, so it must hold digits such as "12"; it drives both the count
     * text and the progress ring.
     */
    internal var countNum = ""
    /**
     * Sent as the ID field of the apply request.
     */
    internal var makeLineBeanID = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_line_registration
    }

    override fun initToolBar() {

    }

    /**
     * 初始化变量
     */
    override fun initVariables() {

    }

    /**
     * 初始化view
     *
     * @param savedInstanceState 保存下来的状态
     */
    override fun initView(savedInstanceState: Bundle?) {
        // The keys here must match the ones launch writes; the elvis fallback turns a missing
        // bundle or key into an empty string.
        startStations = intent.extras?.getString("startStations") ?: ""
        endStations = intent.extras?.getString("endStations") ?: ""
        success = intent.extras?.getString("success") ?: ""
        orgid = intent.extras?.getString("orgid") ?: ""
        countNum = intent.extras?.getString("countNum") ?: ""
        makeLineBeanID = intent.extras?.getString("makeLineBeanID") ?: ""
        val my_head_title = findViewById<View>(R.id.my_head_title) as AppCompatTextView
        my_head_title.setText("线路报名")
        // Created here because the click listener passes it to requestUserApply, which hands it to
        // OkHttpTool.post.
        alertDialogUtil = AlertDialogUtil(this)
        val rrpLineRegistration = findViewById<View>(R.id.rrpLineRegistration) as RxRoundProgress
        rrpLineRegistration.setCricleProgressSweepGradient(Color.parseColor("#FA952F"), Color.parseColor("#FFBF00"), Color.parseColor("#FA952F"))
        // Listeners are attached only after alertDialogUtil exists, since the apply click uses it.
        initListener()
    }

   /**
    * Relies on the fields filled in initView. The ring's maximum is 50, so a countNum of "12"
    * draws the ring at 12 of 50, about a quarter full, while the text shows 12.
    */
   override fun loadData() {



        (findViewById<View>(R.id.ivLineRegistrationStartName) as TextView).setText(startStations)
        (findViewById<View>(R.id.ivLineRegistrationEndName) as TextView).setText(endStations)
        (findViewById<View>(R.id.tvLineRegistrationNum) as AutoFitTextView).setText(countNum)
        (findViewById<View>(R.id.rrpLineRegistration) as RxRoundProgress).setMax(50.0)
        (findViewById<View>(R.id.rrpLineRegistration) as RxRoundProgress).setProgress(countNum.toDouble())
        (findViewById<View>(R.id.btnLineShareAndApply) as ProgressButton).setText(if (success == "1") "我要报名" else "确定")
    }

    private fun initListener() {
        (findViewById<View>(R.id.btnLineShareAndApply) as ProgressButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {


                // The label holds the state. Its start value comes from success, and a successful
                // apply changes it, so this comparison picks between applying and leaving.
                if ((findViewById<View>(R.id.btnLineShareAndApply) as ProgressButton).text == "我要报名") {
                    requestUserApply(alertDialogUtil, makeLineBeanID)
                } else {
                    // This screen is finished as MyCustomActivity opens, so it is not left behind
                    // that screen.
                    finish()
                    MyCustomActivity.launch(this@LineRegistrationActivity)
                }
            }
        })

        (findViewById<View>(R.id.toolbar_head) as Toolbar).setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
    }

    /**
     * Starts the button spinner and posts makeLineBeanID under key t. On status 0 it opens the
     * share dialog with the returned logo, name, title and content and removes the spinner. A
     * non-zero status shows the server's result text, and a null response does nothing.
     */
    private fun requestShareInfo(makeLineBeanID: String) {
        (findViewById<View>(R.id.btnLineShareAndApply) as ProgressButton).startRotate()
        val params = HashMap<String, String>()
        params.put("t", makeLineBeanID)
        OkHttpTool.post(UrlRequest.SHARETEXT, null, params, ShareText::class.java, object : HTTPListener<ShareText> {
            override fun onResponse(publicRespons: ShareText?, id: Int) {
                // Stops when the button lookup returns null, so the callback touches no views once
                // they are gone.
                if ((findViewById<View>(R.id.btnLineShareAndApply) as ProgressButton?) == null) {
                    return
                }
                if (publicRespons != null) {
                    if (publicRespons.status == 0) {
                        showShareBottomView(publicRespons.shareContent.Logo, publicRespons.shareContent.Name, publicRespons.shareContent.Title, publicRespons.shareContent.Content)
                        (findViewById<View>(R.id.btnLineShareAndApply) as ProgressButton).removeDrawable()
                    } else {
                        ToastUtil.showToast(publicRespons.result)
                    }
                }
            }

            override fun onErrorResponse(call: Call, id: Int) {
                if ((findViewById<View>(R.id.btnLineShareAndApply) as ProgressButton?) == null) {
                    return
                }
                (findViewById<View>(R.id.btnLineShareAndApply) as ProgressButton).removeDrawable()
            }
        }, 0)
    }

    /**
     * Anchors the share dialog to the parent of the root coordinator layout with a bounce-from-top
     * entry. Touching outside does not cancel it, and each share outcome shows its own toast.
     */
    private fun showShareBottomView(logo: String?, name: String, title: String, content: String) {
        val dialog = ShareBottomDialog(this, findViewById<CoordinatorLayout>(R.id.clLineRegistrationRoot).getParent() as View, 0, title, content, "www.baidu.com", logo)
        dialog.showAnim(BounceTopEnter())
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        dialog.setPlatformActionListener(object : PlatformActionListener {
            override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                ToastUtil.showToast("分享成功")
            }

            override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                ToastUtil.showToast("分享失败")
                LogUtil.i(TAG, "throwable-->" + throwable.message)
            }

            override fun onCancel(platform: Platform, i: Int) {
                ToastUtil.showToast("分享取消")
                Log.e("TAG", "throwable-->" + platform.name)
            }
        })
    }

    // 我要报名
    private fun requestUserApply(alertDialogUtil: AlertDialogUtil, makeLineBeanID: String) {
        // Sets the waiting text on the dialog that is passed to OkHttpTool.post below.
        alertDialogUtil.setText("报名中...")
        val map = HashMap<String, String>(16)
        map.put("ID", makeLineBeanID)
        map.put("ORGID", orgid)
        OkHttpTool.post(alertDialogUtil, UrlRequest.INVESTIGATIONAPPLY, null, map, AllRespons::class.java, object : HTTPListener<AllRespons> {
            override fun onResponse(publicRespons: AllRespons, id: Int) {
                if ((findViewById<View>(R.id.btnLineShareAndApply) as ProgressButton?) == null) {
                    return
                }
                // Status 0 means the apply succeeded. Switching the label to the confirm text
                // turns the next press into close-and-navigate.
                if (publicRespons.status == 0) {
                    (findViewById<View>(R.id.btnLineShareAndApply) as ProgressButton).setText("确定")
                } else {
                    // Any other status shows the server's result message and keeps the apply
                    // label, so the user can press again.
                    ToastUtil.showToast(publicRespons.result)
                }
            }

            override fun onErrorResponse(call: Call, id: Int) {
                if ((findViewById<View>(R.id.btnLineShareAndApply) as ProgressButton?) == null) {
                    return
                }
                // A request failure shows a generic network toast and leaves the label unchanged.
                ToastUtil.showToast("您的网络不给力！")
            }
        }, 1)
    }

    companion object {

        /**
         * All six values travel as strings. countNum must parse as a number, and a success of "1"
         * selects the apply label.
         */
        fun launch(activity: BaseActivity, startStations: String, endStations: String, success: String, orgid: String, countNum: String, makeLineBeanID: String) {
            val bundle = Bundle()
            bundle.putString("startStations", startStations)
            bundle.putString("endStations", endStations)
            bundle.putString("success", success)
            bundle.putString("orgid", orgid)
            bundle.putString("countNum", countNum)
            bundle.putString("makeLineBeanID", makeLineBeanID)
            activity.startActivity(LineRegistrationActivity::class.java, bundle)
        }
    }

}
