package d.a.a;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stand-in for a toast library (minified d.a.a.a_2): plain toasts, and toasts with an icon, a
 * background colour and a text colour.
 */
public final class a_2 {
    public static Typeface a = Typeface.DEFAULT;

    public static Toast a(Context context, CharSequence text, Drawable icon, int tintColor, int textColor,
                          int duration, boolean withIcon, boolean shouldTint) {
        Toast toast = Toast.makeText(context, text, duration);
        LinearLayout layout = new LinearLayout(context);
        // The padding is 12 dp in pixels, so at density 2.0 it is 24 px on every side of the row
        // and only on the text's left.
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        if (shouldTint)
            layout.setBackgroundColor(tintColor);
        if (withIcon) {
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            layout.addView(iconView);
        }
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTypeface(a);
        textView.setPadding(padding, 0, 0, 0);
        layout.addView(textView);
        toast.setView(layout);
        return toast;
    }

    public static Toast b(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
