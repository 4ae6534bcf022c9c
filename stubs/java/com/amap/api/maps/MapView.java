package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for AMap's MapView (the map renderer, not served by a registry): draws a plain
 * light-green ground with a red dot at the centre, the point {@link AMap#getCameraPosition} gives.
 * The lifecycle calls do nothing.
 */
public class MapView extends FrameLayout {
    private final AMap mMap = new AMap();
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mDotPaint.setColor(0xFFE53935);
    }

    public AMap getMap() {
        return mMap;
    }

    /**
     * Empty in this stub; AMap's MapView creates its map in onCreate.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0xFFDCEFD2);
        float radius = 6 * getResources().getDisplayMetrics().density;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mDotPaint);
    }
}
