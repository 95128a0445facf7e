// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_show_qrcode: views looked up by id.
package kotlinx.android.synthetic.main.activity_show_qrcode

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.quavifen.d1bus.blocbloc.R

val Activity.my_head_title: TextView get() = findViewById<TextView>(R.id.my_head_title)
val Activity.toolbar_head: Toolbar get() = findViewById<Toolbar>(R.id.toolbar_head)
val Activity.ivShowQrCode: ImageView get() = findViewById<ImageView>(R.id.ivShowQrCode)
val Activity.tvShowQrCodeTitle: TextView get() = findViewById<TextView>(R.id.tvShowQrCodeTitle)
val Activity.tvShowQrCodeFootTitle: TextView get() = findViewById<TextView>(R.id.tvShowQrCodeFootTitle)
val Activity.btnShowQrCodeSave: View get() = findViewById<View>(R.id.btnShowQrCodeSave)
val Activity.llShowQrCodeRoot: View get() = findViewById<View>(R.id.llShowQrCodeRoot)
