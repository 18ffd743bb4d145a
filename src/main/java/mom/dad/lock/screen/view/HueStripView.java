/*
 * Paints a full-saturation hue gradient across its width, with a band along the bottom showing the
 * last picked colour. Each touch turns the finger's x position into a hue and redraws, and
 * getColor returns the current choice.
 */
package mom.dad.lock.screen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A strip of hues from left to right; touching it picks the hue under the finger.
 */
public class HueStripView extends View {

    /**
     * Red at both ends makes the strip wrap around; with null positions, the seven colours are
     * spread evenly across the width.
     */
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};

    private final Paint paint = new Paint();
    private final Paint picked = new Paint();
    private int color = Color.RED;

    public HueStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getColor() {
        return color;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The shader spans exactly the new width, so it has to be rebuilt whenever the size
        // changes.
        paint.setShader(new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        // The picked colour as a band along the bottom.
        picked.setColor(color);
        canvas.drawRect(0, getHeight() * 3 / 4f, getWidth(), getHeight(), picked);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clamps x to the view, so a drag past either edge still gives the end hue.
        float x = Math.max(0, Math.min(event.getX(), getWidth()));
        // x over the width is scaled to 0 to 360 degrees, and at the right edge 360 wraps to 0,
        // which is red again. A width of 0 divides by 1 instead. On a 300-pixel strip, x = 100
        // gives hue 120, which is green.
        color = Color.HSVToColor(new float[]{360f * x / Math.max(1, getWidth()) % 360f, 1f, 1f});
        invalidate();
        return true;
    }
}
