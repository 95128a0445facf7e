// Stands in for lzy ImagePicker's ImagePicker: the shared picking options read by ImageGridActivity.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final int RESULT_CODE_ITEMS = 1004;
    private static final ImagePicker INSTANCE = new ImagePicker();

    public ImageLoader imageLoader;
    public boolean showCamera, crop, saveRectangle, multiMode = true;
    public int selectLimit = 9, focusWidth, focusHeight, outPutX, outPutY;
    public CropImageView.Style style = CropImageView.Style.RECTANGLE;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(ImageLoader l) { imageLoader = l; }
    public void setShowCamera(boolean b) { showCamera = b; }
    public void setCrop(boolean b) { crop = b; }
    public void setSaveRectangle(boolean b) { saveRectangle = b; }
    public void setSelectLimit(int n) { selectLimit = n; }
    public void setMultiMode(boolean b) { multiMode = b; }
    public void setStyle(CropImageView.Style s) { style = s; }
    public void setFocusWidth(int w) { focusWidth = w; }
    public void setFocusHeight(int h) { focusHeight = h; }
    public void setOutPutX(int x) { outPutX = x; }
    public void setOutPutY(int y) { outPutY = y; }
}
