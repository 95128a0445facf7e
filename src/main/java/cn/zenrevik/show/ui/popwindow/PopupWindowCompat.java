/*
 * Shows the popup below an anchor view, first shrinking its height to fit the space left between
 * the anchor's bottom edge and the bottom of the screen. That space is reduced by a bottom margin
 * set through setBottomOffset, which must be called before showing to take effect. Only a content
 * view whose context is an Activity leads to a show call, since the screen height is read from
 * that Activity. Showing goes through a helper that drops the gravity argument on platform levels
 * that lack the four-argument overload.
 */
package cn.zenrevik.show.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import cn.zenrevik.show.base.utils.ScreenUtils;

/**
 * 锚点下方空间不足时压缩高度后再显示
 */
public class PopupWindowCompat extends PopupWindow {

    /**
     * Space, in pixels, kept free under the popup; it is subtracted from the room below the anchor
     * only when the height is being replaced.
     */
    private int bottomOffset = 0;

    public PopupWindowCompat() {
    }

    public PopupWindowCompat(int width, int height) {
        super(width, height);
    }

    public PopupWindowCompat(Context context) {
        super(context);
    }

    public PopupWindowCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopupWindowCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PopupWindowCompat(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public PopupWindowCompat(View contentView) {
        super(contentView);
    }

    public PopupWindowCompat(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public PopupWindowCompat(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public void setBottomOffset(int bottomOffset){
        this.bottomOffset = bottomOffset;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (getContentView().getContext() instanceof Activity) {
            int screenHeight = ScreenUtils.getScreenHeight((Activity) getContentView().getContext());
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // Room below the anchor: with a screen height of 1920, an anchor top at 1500 and an
            // anchor height of 100, this gives 320.
            int bottomY = screenHeight - location[1] - anchor.getHeight();
            // A height of 0 or less, such as WRAP_CONTENT or MATCH_PARENT, also takes the else
            // branch and is replaced when space remains below the anchor.
            if((getHeight()>0) && (getHeight() < bottomY)){
                showAsDropDownCompat(anchor, xoff, yoff, gravity);
            }else{
                // With 320 below and an offset of 50, the height becomes 270; when the offset uses
                // up all the room (result 0 or less), the current height is kept.
                if (bottomY - bottomOffset > 0) {
                    setHeight(bottomY-bottomOffset);
                }
                showAsDropDownCompat(anchor, xoff, yoff, gravity);
            }
        }
    }

    private void showAsDropDownCompat(View anchor, int xoff, int yoff, int gravity) {
        // The gravity overload exists from API 19 onward, so API 18 and below fall back to the
        // three-argument call.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2){
            super.showAsDropDown(anchor, xoff, yoff, gravity);
        }
        else{
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }
}
