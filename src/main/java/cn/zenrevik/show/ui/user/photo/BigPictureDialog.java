package cn.zenrevik.show.ui.user.photo;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

/** Shows one picture full screen; a tap closes it. */
public class BigPictureDialog extends Dialog {
    private final SimpleDraweeView image;

    public BigPictureDialog(Context context, int theme) {
        super(context, theme);
        image = new SimpleDraweeView(context);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { dismiss(); }
        });
        setContentView(image);
    }

    public void setImageUrl(String url) { image.setImageURI(url == null ? null : Uri.parse(url)); }
}
