/*
 * A freehand drawing layer on top of an image view. When drawing is enabled, each touch gesture
 * builds the current Path through touch_start, touch_move and touch_up. On release, the finished
 * path and its colour string go into two parallel lists, which onDraw replays before drawing the
 * stroke in progress. Undo removes the last path and colour, and clear empties both lists. A
 * listener is told when a line starts and ends, and whether any stroke is stored.
 */
package com.garvetor.mobiletechbooks.customview.photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.garvetor.mobiletechbooks.mvp.camera.listeners.OnDrawingOnDrawViewListener;

import java.util.ArrayList;

public class DrawView extends AppCompatImageView implements View.OnTouchListener {

    private Canvas mCanvas;
    //create Path and Paint
    private Path mPath;
    private Paint mPaint;
    /**
     * paths and colors are parallel lists: colors[i] holds the colour string for paths[i]. Every
     * add or remove must change both lists, or colors.get(i) in onDraw can go out of range.
     */
    private ArrayList<Path> paths = new ArrayList<>();
    private ArrayList<String> colors = new ArrayList<>();
    /**
     * Receives the paths removed by undo; touch_start and onClearAll empty it.
     */
    private ArrayList<Path> undonePaths = new ArrayList<>();

    /**
     * Colour string applied to the live stroke and recorded with each finished one; it must be
     * parseable by Color.parseColor.
     */
    private String mLastColor = "#FFFFFF";
    //mX, mY are used for smoothing our drawings
    private float mX, mY;

    private OnDrawingOnDrawViewListener onDrawingOnDrawViewListener;

    public void setOnDrawingOnDrawViewListener(OnDrawingOnDrawViewListener onDrawingOnDrawViewListener) {
        this.onDrawingOnDrawViewListener = onDrawingOnDrawViewListener;
    }

    public DrawView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Starts false, so touches are swallowed without drawing until setCanDraw(true) is called.
     */
    private boolean isCanDraw = false;

    public void setCanDraw(boolean canDraw) {
        isCanDraw = canDraw;
    }

    private void init(Context context) {
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnTouchListener(this);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(6);

        mCanvas = new Canvas();
        mPath = new Path();

        onCheckDrawingStatus();
    }

    public void onSetStrokeColor(String colorCode) {
        // Color.parseColor throws IllegalArgumentException on a bad code before mLastColor is
        // assigned, so the previous colour stays recorded.
        mPaint.setColor(Color.parseColor(colorCode));
        mLastColor = colorCode;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The single shared mPaint is recoloured before each stored path, so every stroke keeps
        // its own colour.
        for (int i = 0; i < paths.size(); i++) {
            Path p = paths.get(i);
            mPaint.setColor(Color.parseColor(colors.get(i)));
            canvas.drawPath(p, mPaint);
        }

        // Restores the current colour after the loop so the live stroke, and the paint used in
        // touch_up, carry the chosen colour.
        mPaint.setColor(Color.parseColor(mLastColor));
        canvas.drawPath(mPath, mPaint);
    }

    //method to track touch event
    public void touch_start(float x, float y) {
        // Beginning a new stroke drops everything previously undone.
        undonePaths.clear();
        mPath.reset();
        mPath.moveTo(x, y);
        mX = x;
        mY = y;

        if (onDrawingOnDrawViewListener != null) {
            onDrawingOnDrawViewListener.onStartDrawingNewLine();
        }

        invalidate();
    }

    // extend the path only after a certain movement has been detected
    public void touch_move(float x, float y) {
        // Moves under 4 px on both axes are ignored; e.g. from (10,10) to (12,13) gives dx=2,
        // dy=3, so no segment is added and mX, mY stay at (10,10).
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);

        if (dx >= 4 || dy >= 4) {
            // Curves toward the midpoint, using the last accepted point as the control point; e.g.
            // last (0,0), new (10,4) gives quadTo(0,0,5,2), which smooths the line.
            mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            mX = x;
            mY = y;
        }
        invalidate();
    }

    // draw
    public void touch_up() {
        // The curve so far ends at a midpoint, so a straight segment carries the stroke to the
        // last accepted point.
        mPath.lineTo(mX, mY);
        mCanvas.drawPath(mPath, mPaint);

        paths.add(mPath);
        colors.add(mLastColor);
        // A fresh Path is needed because the finished one is now held in paths; resetting it would
        // erase the stored stroke.
        mPath = new Path();
        if (onDrawingOnDrawViewListener != null) {
            onDrawingOnDrawViewListener.onEndDrawingNewLine();
        }

        invalidate();

        onCheckDrawingStatus();
    }

    public void onClickUndo() {
        // With no stored strokes nothing changes, but the status is still reported.
        if (paths.size()>0) {
            undonePaths.add(paths.remove(paths.size()-1));
            colors.remove(colors.size()-1);
            invalidate();
        }

        onCheckDrawingStatus();
    }

    public void onClearAll() {
        undonePaths.clear();
        colors.clear();
        paths.clear();
        invalidate();
    }

    /**
     * Reports "not drawn" when no finished stroke is stored, and "drawn" otherwise; does nothing
     * when no listener is set.
     */
    private void onCheckDrawingStatus() {
        if (onDrawingOnDrawViewListener != null) {
            if (paths.size() == 0) {
                onDrawingOnDrawViewListener.onStillNotDraw();
            }
            else {
                onDrawingOnDrawViewListener.onDrawedOnImage();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns true even while drawing is off, so the touch is consumed and does not reach
        // other handlers.
        if (!isCanDraw) {
            return true;
        }
        //get the current position of our fingers
        float x = event.getX();
        float y = event.getY();
        //check to see which action is being performed on our touch event
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touch_start(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                touch_move(x, y);
                break;
            case MotionEvent.ACTION_UP:
                touch_up();
                break;
        }
        return true;
    }

    /**
     * True only when at least one finished stroke is stored; a stroke still in progress does not
     * count.
     */
    public boolean isDrawed() {
        return paths != null && paths.size() != 0;
    }
}
