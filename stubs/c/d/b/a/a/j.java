package c.d.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

import c.d.b.a.g.a.hm;

/**
 * Plain stand-in for Google Mobile Ads' base ad view (minified c.d.b.a.a.j). There is no ad
 * network here: every request fails, and the listener hears it on the main thread.
 */
public class j extends FrameLayout {
    public c_2 adListener;
    public String adUnitId;
    public f_2 adSize;

    public j(Context context) {
        super(context);
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    /** Loads an ad: it fails with "no fill". */
    public void a(e_2 request) {
        hm.a.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null)
                    adListener.c(new k());
            }
        });
    }
}
