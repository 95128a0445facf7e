/*
 * Shows a QR code image loaded from a URL, with optional title and footer text, and lets the user
 * save the whole visible card as an image. `launch` packs three strings into a Bundle, and
 * `initView` reads them back under the same keys. Missing extras fall back to empty strings, which
 * leave the layout's own default texts in place. The save button renders `llShowQrCodeRoot` into a
 * bitmap and passes it to `ImageTools` for writing under `Constants.rootFileDir`.
 */
package com.quavifen.d1bus.blocbloc.module.common.qrcode

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.brilafen.entity.Constants
import com.brilafen.utils.ImageLoaderUtils
import com.brilafen.utils.ImageTools
import com.quavifen.d1bus.blocbloc.R
import com.quavifen.d1bus.blocbloc.base.BaseActivity

import kotlinx.android.synthetic.main.activity_show_qrcode.*

class ShowQRCodeActivity : BaseActivity() {

    var qrUrl = ""
    var copywritingTitle = ""
    var copywritingFoot = ""

    companion object {
        @JvmStatic
        fun launch(activity: BaseActivity, qrUrl: String, copywritingTitle: String, copywritingFoot: String) {
            val bundle = Bundle()
            // These keys must match the ones read in `initView`, or the values arrive as empty
            // strings.
            bundle.putString("qrUrl", qrUrl)
            bundle.putString("copywritingTitle", copywritingTitle)
            bundle.putString("copywritingFoot", copywritingFoot)
            activity.startActivity(ShowQRCodeActivity::class.java, bundle)
        }
    }

    override fun initToolBar() {
        my_head_title.text = "加入群聊"
        my_head_title.visibility = View.VISIBLE
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing bundle or key yields "" rather than null, so the later emptiness checks stay
        // simple.
        qrUrl = intent.extras?.getString("qrUrl") ?: ""
        copywritingTitle = intent.extras?.getString("copywritingTitle") ?: ""
        copywritingFoot = intent.extras?.getString("copywritingFoot") ?: ""
        ImageLoaderUtils.loadImage(this, ivShowQrCode, qrUrl)

        // An empty title keeps whatever text the layout defines instead of blanking it.
        if (!TextUtils.isEmpty(copywritingTitle)) {
            tvShowQrCodeTitle.text = copywritingTitle
        }
        if (!TextUtils.isEmpty(copywritingFoot)) {
            tvShowQrCodeFootTitle.text = copywritingFoot
        }

        initAction()
    }

    private fun initAction() {
        btnShowQrCodeSave.setOnClickListener {
            // The snapshot covers the root layout, so the title, code and footer are saved
            // together as one picture.
            val bitmap = loadBitmapFromView(llShowQrCodeRoot)
            ImageTools.savePhotoToSDCard(bitmap, Constants.rootFileDir, "d1busWechatPhoto")
        }
        toolbar_head.setNavigationOnClickListener {
            finish()
        }
    }

    private fun loadBitmapFromView(v: View?): Bitmap? {
        if (v == null) {
            return null
        }
        // The view must already be laid out, because `createBitmap` rejects a zero width or
        // height. ARGB_4444 takes 2 bytes per pixel, so a 1080x1500 view needs about 3.2 MB.
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_4444)
        val canvas = Canvas(bitmap)
        // Shifting by the negative scroll offsets places the currently scrolled-to content at the
        // bitmap's origin.
        canvas.translate((-v.scrollX).toFloat(), (-v.scrollY).toFloat())
        v.draw(canvas)
        return bitmap
    }

    override fun loadData() {
    }

    override fun initVariables() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_show_qrcode
    }
}
