package b.b.e.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for AppCompat's drawer arrow drawable (minified b.b.e.a.d_2): one solid bar that
 * shortens as the drawer opens (progress 0 closed, 1 open).
 */
public class d_2 extends Drawable {
    private final Paint paint = new Paint();
    private final int size;
    private float progress;

    public d_2(Context context) {
        // Colour and size are fixed, unlike AppCompat, which reads them from the theme's drawer
        // arrow style.
        paint.setColor(Color.WHITE);
        size = Math.round(24 * context.getResources().getDisplayMetrics().density);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawRect(bounds.left, bounds.top + bounds.height() * 0.4F,
                bounds.right - bounds.width() * 0.4F * progress, bounds.bottom - bounds.height() * 0.4F, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
