/*
 * Draws each child into its own offscreen layer, then erases a band at the top with a vertical
 * black-to-transparent gradient painted in DST_OUT mode, so children fade in from the top edge.
 * onSizeChanged builds the gradient shader and caches the view size, and drawChild uses both on
 * every draw.
 */
package cn.zenrevik.show.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Fades out the top edge of its children using a DST_OUT gradient.
 */
public class EdgeTransparentView extends FrameLayout {
    private Paint paint;
    private float drawSize;
    private int flagMask=1;
    private int viewWidth,viewHeight;
    private int[] gradientColors;
    private float[] gradientPositions;
    private int flags;


    public EdgeTransparentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gradientColors = new int[] {Color.BLACK,Color.TRANSPARENT};
        gradientPositions = new float[]{0.0f,1.0f};
        initPaint(context,attrs);
    }

    public EdgeTransparentView(Context context){
        this(context,null);
    }

    public EdgeTransparentView(Context context, AttributeSet attr){
        this(context,attr,0);
    }

    private void initPaint(Context context, AttributeSet attrs) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // DST_OUT keeps destination pixels scaled by one minus the paint's alpha: with drawSize
        // 150, a child pixel at y 0 is removed, one at y 75 keeps about half its alpha, and from y
        // 150 down the child is untouched.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        flags = 0;
        drawSize = 150f;
    }

    /**
     * drawChild uses the new value at once, but the gradient length in the shader only follows it
     * when updateShader runs from onSizeChanged.
     */
    public void setDrawSize(float drawSize) {
        this.drawSize = drawSize;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        updateShader();
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    private void updateShader() {
        paint.setShader(new LinearGradient(0,0,0,drawSize,
                gradientColors,gradientPositions, Shader.TileMode.CLAMP));
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The layer confines DST_OUT to this child's pixels; drawn straight onto the canvas it
        // would also erase whatever lies beneath the view.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        boolean more = super.drawChild(canvas, child, drawingTime);

        // The band is drawn when flags is 0 or has the flagMask bit set.
        if(flags == 0 || (flags & flagMask) != 0){
            canvas.drawRect(0, 0, viewWidth,
                    drawSize, paint);
        }

        canvas.restoreToCount(saveCount);

        return more;
    }

}
