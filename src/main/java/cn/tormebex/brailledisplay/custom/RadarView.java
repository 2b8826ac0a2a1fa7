/*
 * Draws the whole chart in onDraw. The axis count is the larger of the label count and the longest
 * value list. The grid rings and every data shape are built by polygon into one reused Path, and
 * values are scaled against the largest value or 100. animeValue moves the fraction field from 0
 * to 1 and redraws on each frame so the shapes grow outward. The setters only store data and
 * invalidate.
 */
package cn.tormebex.brailledisplay.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Radar chart: one axis per vertex text, five grid rings, and each added RadarData drawn as a
 * filled shape whose points sit at value / max along the axes (max is 100 or the largest value).
 */
public class RadarView extends View {

    private static final int RINGS = 5;

    private List<String> vertexText = new ArrayList<>();
    private List<RadarData> dataList = new ArrayList<>();
    /**
     * Multiplies every data radius: at 1 shapes reach their values, at 0 they collapse onto the
     * centre; the grid and labels ignore it.
     */
    private float fraction = 1f;

    private Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by polygon and the draw calls. Each polygon call resets it, so each shape must be
     * drawn before the next polygon call.
     */
    private Path path = new Path();

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(0xFFDDDDDD);
        gridPaint.setStrokeWidth(1f);
        textPaint.setColor(0xFF666666);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled pixels, so the label size follows the user's font-size setting.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setVertexText(List<String> vertexText) {
        this.vertexText = vertexText;
        invalidate();
    }

    public void addData(RadarData data) {
        dataList.add(data);
        invalidate();
    }

    /** Grows the shapes from the centre to their values over duration milliseconds. */
    public void animeValue(int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Overwrites the shared fraction on every frame; a second animation started while
                // one is running writes to it too.
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = vertexText.size();
        for (RadarData data : dataList) {
            count = Math.max(count, data.getValues().size());
        }
        // Fewer than three axes cannot form a polygon, so nothing is drawn, not even the grid.
        if (count < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Uses 70% of half the shorter side, which leaves room for the labels placed at 1.2 times
        // the radius.
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.7f;
        // Example: 6 axes give an angle of pi/3, which is 60 degrees between neighbouring axes.
        double angle = 2 * Math.PI / count;

        for (int ring = 1; ring <= RINGS; ring++) {
            float[] radii = new float[count];
            // Ring k of 5 has a radius of k/5 of the full radius: 20%, 40%, 60%, 80% and 100%.
            Arrays.fill(radii, radius * ring / RINGS);
            polygon(cx, cy, angle, radii);
            canvas.drawPath(path, gridPaint);
        }
        for (int i = 0; i < count; i++) {
            // Using sin for x and minus cos for y puts axis 0 straight up and runs the axes
            // clockwise, as screen y grows downward.
            float x = cx + (float) (radius * Math.sin(angle * i));
            float y = cy - (float) (radius * Math.cos(angle * i));
            canvas.drawLine(cx, cy, x, y, gridPaint);
            if (i < vertexText.size()) {
                float tx = cx + (float) (radius * 1.2f * Math.sin(angle * i));
                // Lowering the baseline by a third of the text size brings the label near the axis
                // end vertically, since text draws above its baseline.
                float ty = cy - (float) (radius * 1.2f * Math.cos(angle * i)) + textPaint.getTextSize() / 3;
                canvas.drawText(vertexText.get(i), tx, ty, textPaint);
            }
        }

        // Starting at 100 keeps values up to 100 on a fixed 0 to 100 scale. A single value of 150
        // makes 150 the full radius for every shape.
        float max = 100f;
        for (RadarData data : dataList) {
            for (Float value : data.getValues()) {
                max = Math.max(max, value);
            }
        }
        for (RadarData data : dataList) {
            List<Float> values = data.getValues();
            // A shape with fewer values than there are axes skips the remaining axes and closes
            // straight back to its first point.
            float[] radii = new float[values.size()];
            for (int i = 0; i < radii.length; i++) {
                // Example: radius 140, value 50, max 100 and fraction 0.5 give 140 * 50 / 100 *
                // 0.5 = 35 pixels.
                radii[i] = radius * values.get(i) / max * fraction;
            }
            polygon(cx, cy, angle, radii);
            dataPaint.setColor(data.getColor());
            dataPaint.setStyle(Paint.Style.FILL);
            // Must follow setColor, which also sets the alpha from the colour. The fill uses 80 of
            // 255 so the grid shows through, and the outline then returns to full opacity.
            dataPaint.setAlpha(80);
            canvas.drawPath(path, dataPaint);
            dataPaint.setStyle(Paint.Style.STROKE);
            dataPaint.setAlpha(255);
            dataPaint.setStrokeWidth(data.getLineWidth());
            canvas.drawPath(path, dataPaint);
        }
    }

    /** Puts into path the closed shape whose i-th corner lies radii[i] from the centre on axis i. */
    private void polygon(float cx, float cy, double angle, float[] radii) {
        // Clears the previous shape, since the same Path object is reused for every ring and data
        // set.
        path.reset();
        for (int i = 0; i < radii.length; i++) {
            float x = cx + (float) (radii[i] * Math.sin(angle * i));
            float y = cy - (float) (radii[i] * Math.cos(angle * i));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        // Joins the last corner back to the first; an empty radii array leaves the path empty.
        path.close();
    }
}
