/*
 * Draws a centered row of dots, five by default, and animates one highlighted dot that moves back
 * and forth across them. A Handler runs AnimationTicker every 300 ms. Each tick moves activeDot by
 * step, reverses at either end and requests a redraw, and onDraw paints that index with
 * activePaint and the others with inactivePaint. initPaints scales the radius and spacing by
 * screen density, and onMeasure sizes the view to one dot's height plus padding.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.R;

public class ProgressView extends View {
    private int measuredHeight;
    private int measuredWidth;
    private float dotRadius;
    private Handler handler;
    private int dotsCount = 5;
    private int step = 1;
    private int activeDot = 0;
    private Paint inactivePaint;
    private Paint activePaint;
    /**
     * Spacing in dp until initPaints multiplies it by density, which happens once per instance.
     */
    private float dotSpacing = 2.0F;
    private Runnable animationTask;

    public ProgressView(Context context) {
        super(context);
        handler = new Handler();
        inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        animationTask = new AnimationTicker();
        initPaints(context);
    }

    public ProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        handler = new Handler();
        inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        animationTask = new AnimationTicker();
        initPaints(context);
    }

    public ProgressView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        handler = new Handler();
        inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        animationTask = new AnimationTicker();
        initPaints(context);
    }

    private void initPaints(Context context) {
        // On a density-2 screen the radius becomes 10 px and the spacing 4 px.
        float density = getResources().getDisplayMetrics().density;
        dotRadius = 5.0F * density;
        dotSpacing *= density;
        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(ContextCompat.getColor(context, R.color.progress_active_dot));
        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setColor(ContextCompat.getColor(context, R.color.progress_inactive_dot));
        restartAnimation();
    }

    public void restartAnimation() {
        // -1 plus a step of 1 makes the next tick light dot 0. If step is still -1 from a bounce,
        // -2 results and the ticker restarts at dot 1.
        activeDot = -1;
        handler.removeCallbacks(animationTask);
        handler.post(animationTask);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = measuredWidth;
        // X of the first dot's center, which is half the width left over after the dot widths and
        // gaps. With width 200, five dots, radius 10 and spacing 4: (200 - 80 - 16) / 2 = 52. The
        // centers are then 52, 76, 100, 124 and 148, so the middle dot sits at the view's center.
        float x = ((((width - ((((float) dotsCount) - 1.0F) * dotRadius) * 2.0F)) - (((float) (dotsCount - 1)) * dotSpacing)) / 2.0F);
        float y = measuredHeight / 2;
        for (int i = 0; i < dotsCount; i++) {
            if (i == activeDot) {
                canvas.drawCircle(x, y, dotRadius, activePaint);
            } else {
                canvas.drawCircle(x, y, dotRadius, inactivePaint);
            }
            x += (dotRadius * 2.0F) + dotSpacing;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Height is twice the radius truncated to int, plus top and bottom padding. The width is
        // the spec's size whatever its mode.
        measuredHeight = ((int) dotRadius) * 2;
        measuredHeight += getPaddingBottom() + getPaddingTop();
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * The ticker runs while the view is on screen: it starts again when the view is attached and
     * stops when it is detached, so a closed dialog does not keep it running.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(animationTask);
        super.onDetachedFromWindow();
    }

    /**
     * The new count is used from the next tick and redraw; it does not request a new measure.
     */
    public void setDotsCount(int count) {
        dotsCount = count;
    }

    class AnimationTicker implements Runnable {
        AnimationTicker() {

        }

        @Override
        public void run() {
            int nextDot;
            activeDot += step;
            // With five dots the sequence is 0 to 4, then 5 bounces to 3 with step -1, then down
            // to 0, then -1 restarts at 1 with step 1.
            if (activeDot < 0) {
                activeDot = 1;
                step = 1;
            } else if (activeDot > dotsCount - 1) {
                // bounce back from the last dot
                int nextStep;
                // With a single dot there is nothing to bounce to, so it stays at 0 with step 1.
                if (dotsCount - 2 >= 0) {
                    nextDot = dotsCount - 2;
                    activeDot = dotsCount - 2;
                    nextStep = -1;
                } else {
                    nextDot = 0;
                    nextStep = 1;
                }
                activeDot = nextDot;
                step = nextStep;
            }
            invalidate();
            // Each tick schedules the next one; restartAnimation and detaching remove a pending tick.
            handler.postDelayed(animationTask, 300);
        }
    }
}
