package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.garlatec.easyshare.R;

/**
 * Stand-in for Material's NavigationView: app:headerLayout inflated into r.k, then one row per
 * app:menu item; a row's click goes to the listener. Each row has its item's id.
 */
public class NavigationView extends LinearLayout {

    public interface a_2 {
        boolean a(MenuItem item);
    }

    /** Holds the header container. */
    public static class Presenter {
        public LinearLayout k;
    }

    public final Presenter r = new Presenter();
    private final Menu menu;
    private a_2 listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.NavigationView);
        r.k = new LinearLayout(context);
        r.k.setOrientation(VERTICAL);
        addView(r.k);
        int headerLayout = attributes.getResourceId(R.styleable.NavigationView_headerLayout, 0);
        if (headerLayout != 0)
            LayoutInflater.from(context).inflate(headerLayout, r.k, true);
        // The rows below are built once from this menu, so items added or changed later through
        // getMenu() never appear; the real view updates when its menu changes.
        menu = new PopupMenu(context, this).getMenu();
        int menuRes = attributes.getResourceId(R.styleable.NavigationView_menu, 0);
        if (menuRes != 0)
            new MenuInflater(context).inflate(menuRes, menu);
        attributes.recycle();
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        for (int index = 0; index < menu.size(); index++) {
            final MenuItem item = menu.getItem(index);
            TextView row = new TextView(context);
            row.setId(item.getItemId());
            row.setText(item.getTitle());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.a(item);
                }
            });
            addView(row);
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(a_2 listener) {
        this.listener = listener;
    }
}
