/*
 * A view that draws a 3×3 grid of dots and tracks a drag over them. Touching down clears the
 * choice, and each dot the touch comes within two radii of joins the selection once, with
 * onProgress getting a copy each time. On release, onComplete's answer picks the right or wrong
 * colour and the pattern clears after 600 ms; a cancel clears it at once.
 */
package com.itsxtt.patternlock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Stand-in for the pattern-lock view of com.itsxtt.patternlock (not served by the registries): a
 * 3×3 grid of dots drawn by the view; a drag connects the dots it passes over, and the listener
 * gets the chosen cells (ids 0 to 8, row by row). Only the members the app calls.
 */
public class PatternLockView extends View {
    public interface OnPatternListener {
        void onStarted();

        void onProgress(ArrayList<Integer> ids);

        /** Returns whether the pattern is accepted; the view shows it in the matching colour. */
        boolean onComplete(ArrayList<Integer> ids);
    }

    private static final int COLOR_DOT = Color.GRAY;
    private static final int COLOR_DRAWING = Color.rgb(33, 150, 243);
    private static final int COLOR_RIGHT = Color.rgb(76, 175, 80);
    private static final int COLOR_WRONG = Color.rgb(244, 67, 54);

    private final ArrayList<Integer> selected = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener listener;
    private int color = COLOR_DRAWING;
    private float touchX = -1;
    private float touchY = -1;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    private float centerX(int id) {
        return (id % 3 + 0.5f) * getWidth() / 3f;
    }

    private float centerY(int id) {
        return (id / 3 + 0.5f) * getHeight() / 3f;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 10f;
    }

    /** The cell whose dot lies under the point, or -1. */
    private int cellAt(float x, float y) {
        for (int id = 0; id < 9; id++) {
            float dx = x - centerX(id);
            float dy = y - centerY(id);
            if (dx * dx + dy * dy <= 4 * radius() * radius()) {
                return id;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selected.clear();
                color = COLOR_DRAWING;
                if (listener != null) {
                    listener.onStarted();
                }
                // falls through: the first touch may already be on a dot
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                int cell = cellAt(touchX, touchY);
                if (cell >= 0 && !selected.contains(cell)) {
                    selected.add(cell);
                    if (listener != null) {
                        listener.onProgress(new ArrayList<>(selected));
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                touchX = -1;
                if (!selected.isEmpty() && listener != null) {
                    color = listener.onComplete(new ArrayList<>(selected)) ? COLOR_RIGHT : COLOR_WRONG;
                }
                invalidate();
                postDelayed(this::clear, 600);
                return true;
            case MotionEvent.ACTION_CANCEL:
                clear();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void clear() {
        selected.clear();
        color = COLOR_DRAWING;
        touchX = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        for (int id = 0; id < 9; id++) {
            paint.setColor(selected.contains(id) ? color : COLOR_DOT);
            canvas.drawCircle(centerX(id), centerY(id), radius() / 2, paint);
        }
        paint.setColor(color);
        paint.setStrokeWidth(radius() / 3);
        for (int i = 1; i < selected.size(); i++) {
            int from = selected.get(i - 1);
            int to = selected.get(i);
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), paint);
        }
        if (touchX >= 0 && !selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, paint);
        }
    }
}
