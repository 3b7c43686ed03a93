package c.d.b.b.n;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

/**
 * Stand-in for Material's alert dialog builder (minified c.d.b.b.n.b_2): builds a framework
 * AlertDialog from its parameters.
 */
public class b_2 {
    public final AlertController.b_2 a;

    public b_2(Context context) {
        this.a = new AlertController.b_2(context);
    }

    public AlertDialog a() {
        return new AlertDialog.Builder(a.a)
                .setIcon(a.c)
                .setTitle(a.e)
                .setMessage(a.g)
                .setPositiveButton(a.h, a.i)
                .setNegativeButton(a.j, a.k)
                .setNeutralButton(a.l, a.m)
                .setOnDismissListener(a.n)
                .create();
    }
}
