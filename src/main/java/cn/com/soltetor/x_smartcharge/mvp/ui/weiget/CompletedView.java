/*
 * Custom view that draws a percentage dial: a filled circle, a full background ring, a progress
 * arc, the progress number with a smaller percent sign, and a caption below. The constructor reads
 * sizes and colors from the TasksCompletedView styleable, and initVariable then builds paints
 * whose text sizes scale from the radius. onMeasure caches text bounds that onDraw uses to place
 * the percent sign. setProgress and setdescWord change state and request a redraw.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.weiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.com.soltetor.x_smartcharge.R;

public class CompletedView extends View {

    private Paint mCirclePaint, mRingPaint, mRingPaintBg, mTextPaint, mDescTextPaint, markedWordPaint;

    private float mRadius;//半径
    private float mStrokeWidth; // 圆环的宽度
    private int mCircleColor; // 圆心填充颜色
    private int mRingColor; // 圆环进度的颜色
    private int mDescFontColor; // 百分比描述颜色
    private String markedWord; //描述文字内容
    private int mMarketWordColor;// 描述文字颜色
    private float mRingRadius; // 圆环的半径
    private int mTotalProgress = 100; // 总进度
    private int mProgress; //当前进度
    private int mRingBgColor; // 圆环背景颜色

    private float mTxtHeight, mTxtWidth;
    private int mMarketWOrdHeight; // 描述文字高度
    private int mXCenter; //以自定义view的中心点为圆心
    private int mYCenter;
    private Rect mTxtRect; //利用mTxtRect获取当前进度数值宽高

    private Rect descFontRect;//百分比描述rect

    private float descFontHight;//百分比高度

    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initVariable();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typeArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TasksCompletedView, 0, 0);
        mRadius = typeArray.getDimension(R.styleable.TasksCompletedView_radius, 80);
        mStrokeWidth = typeArray.getDimension(R.styleable.TasksCompletedView_strokeWidth, 10);
        mCircleColor = typeArray.getColor(R.styleable.TasksCompletedView_circleColor, Color.WHITE);
        mRingColor = typeArray.getColor(R.styleable.TasksCompletedView_ringColor, Color.WHITE);
        mRingBgColor = typeArray.getColor(R.styleable.TasksCompletedView_ringBgColor, Color.WHITE);
        mDescFontColor = typeArray.getColor(R.styleable.TasksCompletedView_descFontColor, 0xff999999);
        mMarketWordColor = typeArray.getColor(R.styleable.TasksCompletedView_markedWordColor, 0xff999999);
        markedWord = typeArray.getString(R.styleable.TasksCompletedView_markedWord);
        // The ring is centred on the circle's edge plus half the stroke, so the stroke sits just
        // outside the fill. With the defaults 80 and 10 the ring radius is 85, so the stroke spans
        // 80 to 90.
        mRingRadius = mRadius + mStrokeWidth / 2;
    }

    private void initVariable() {
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setStyle(Paint.Style.FILL);

        mRingPaintBg = new Paint();
        mRingPaintBg.setAntiAlias(true);
        mRingPaintBg.setColor(mRingBgColor);
        mRingPaintBg.setStyle(Paint.Style.STROKE);
        mRingPaintBg.setStrokeWidth(mStrokeWidth);


        mRingPaint = new Paint();
        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(mRingColor);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(mStrokeWidth);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);

        // 百分比样式
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(mRingColor);
        // Number text is half the radius, so 40 at the default radius of 80. The percent sign is a
        // quarter of the radius (20), and the caption is radius/4.5 (about 17.8).
        mTextPaint.setTextSize(mRadius / 2F);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        mTxtHeight = (int) Math.ceil(fm.descent - fm.ascent);
        mTxtRect = new Rect();

        //百分比描述符号样式
        mDescTextPaint = new Paint();
        mDescTextPaint.setAntiAlias(true);
        mDescTextPaint.setStyle(Paint.Style.FILL);
        mDescTextPaint.setColor(mRingColor);
        mDescTextPaint.setTextSize(mRadius / 4F);
        descFontRect = new Rect();


        //  描述笔设置
        markedWordPaint = new Paint();
        markedWordPaint.setAntiAlias(true);
        markedWordPaint.setStyle(Paint.Style.FILL);
        markedWordPaint.setColor(mMarketWordColor);
        markedWordPaint.setTextSize(mRadius / 4.5f);
        Paint.FontMetrics mfm = markedWordPaint.getFontMetrics();
        // Full line height of the caption; onDraw uses it to push the caption's baseline down by
        // half of it.
        mMarketWOrdHeight = (int) Math.ceil(mfm.descent - mfm.ascent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //获取百分比文字描述高度
        mDescTextPaint.getTextBounds("%", 0, 1, descFontRect);
        // Height of the percent glyph's tight bounds, used in onDraw to lift the percent sign's
        // baseline.
        descFontHight = descFontRect.height();

        //获取数字百分比字符的边界
        String text = String.valueOf(mProgress);
        // Bounds of the progress digits at this measure pass; onDraw reads only their height.
        mTextPaint.getTextBounds(text, 0, String.valueOf(mProgress).length(), mTxtRect);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        mXCenter = getWidth() / 2;
        mYCenter = getHeight() / 2;

        canvas.drawCircle(mXCenter, mYCenter, mRadius, mCirclePaint);

        RectF oval2 = new RectF();
        oval2.left = (mXCenter - mRingRadius);
        oval2.top = (mYCenter - mRingRadius);
        oval2.right = (mXCenter - mRingRadius + mRingRadius * 2);
        oval2.bottom = (mYCenter - mRingRadius + mRingRadius * 2);
        // A sweep of 360 draws the full background ring before the progress arc covers part of it.
        canvas.drawArc(oval2, 0, 360, false, mRingPaintBg);

        if (mProgress > 0) {
            RectF oval = new RectF();
            oval.left = (mXCenter - mRingRadius);
            oval.top = (mYCenter - mRingRadius);
            oval.right = (mXCenter - mRingRadius + mRingRadius * 2);
            oval.bottom = (mYCenter - mRingRadius + mRingRadius * 2);
            // A start angle of 90 is the bottom of the circle, and the arc sweeps clockwise. The
            // float cast avoids integer division, so progress 25 of 100 gives 90 degrees instead
            // of 0.
            canvas.drawArc(oval, 90, (float) mProgress / mTotalProgress * 360, false, mRingPaint);
        }

        String text = String.valueOf(mProgress);
        // Width of the digits plus the percent sign, so the pair is centred together. The number
        // starts half this width left of centre, and the sign ends half this width right of it.
        mTxtWidth = mTextPaint.measureText(text, 0, text.length()) + mDescTextPaint.measureText("%");
        float mMarketWordWidth = markedWordPaint.measureText(markedWord, 0, markedWord.length());//标记文字的宽度
        //绘制参数文字的左标
        canvas.drawText(text, mXCenter - mTxtWidth / 2, getHeight() * 2 / 5, mTextPaint);
        //绘制百分比的左标
        canvas.drawText("%", mXCenter + mTxtWidth / 2 - mDescTextPaint.measureText("%"), getHeight() * 2 / 5 + mTxtRect.height() / 2 - descFontHight, mDescTextPaint);
        //绘制标记文字的左标
        canvas.drawText(markedWord, mXCenter - mMarketWordWidth / 2, getHeight() * 3 / 5 + mMarketWOrdHeight / 2, markedWordPaint);
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
        /**
         * 由于此方法可以通过非UI线程调用，需要将更新UI的放到主线程中，然后在刷新界面
         */
        this.postInvalidate();
    }

    /**
     * 密度转换像素
     */
    public static float dp2px(float dpValue, Context context) {
        // densityDpi / 160 is the pixels-per-dp factor, so 10dp at 480dpi gives 30. The added 0.5
        // makes a later int cast round to the nearest value (30.5 truncates to 30).
        float scale = context.getResources().getDisplayMetrics().densityDpi;
        return (dpValue * scale / 160 + 0.5f);

    }

    /**
     * Replaces the caption text and, like setProgress, redraws through postInvalidate without
     * remeasuring.
     */
    public void setdescWord(String desc) {
        this.markedWord = desc;
        this.postInvalidate();
    }


}
