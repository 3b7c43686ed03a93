package app.ui.listeners;

import android.view.View;

import com.garlatec.easyshare.MainActivity;

import java.util.Objects;

public final class ProAppOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public ProAppOpenListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Passes a fixed package name rather than this app's own, unlike RateAppListener.
     */
    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        c.d.b.b.a_2.E(mainActivity, "com.garlatec.easysharepro");
    }
}
