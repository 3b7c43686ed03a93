package b.n.b;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for AndroidX's Fragment (minified b.n.b.m), on android.app.Fragment: the lifecycle
 * calls hand on to the minified hooks.
 */
public class m extends Fragment {

    /**
     * These lifecycle callbacks are final here, unlike in AndroidX's Fragment, where subclasses
     * override them; subclasses of this stub override the matching minified hooks instead.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        M(savedInstanceState);
    }

    public void M(Bundle savedInstanceState) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return P(inflater, container, savedInstanceState);
    }

    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Q();
    }

    public void Q() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        c0();
    }

    public void c0() {
    }

    @Override
    public final void onPause() {
        super.onPause();
        d0();
    }

    public void d0() {
    }

    public final Activity g() {
        return getActivity();
    }

    public final Context k() {
        return getContext();
    }

    public final String C(int resId) {
        return getString(resId);
    }

    public final void v0(Intent intent) {
        startActivity(intent);
    }
}
