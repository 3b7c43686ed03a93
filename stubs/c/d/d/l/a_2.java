package c.d.d.l;

import android.content.Intent;
import android.net.Uri;

import c.d.b.a.j.x;

/**
 * Plain stand-in for Firebase Dynamic Links (minified c.d.d.l.a_2): no network; the link is the
 * launch intent's data Uri, and the task's result is null when there is none.
 */
public class a_2 {

    public x a(Intent intent) {
        x task = new x();
        Uri data = intent.getData();
        task.setResult(data == null ? null : new b_2(new c.d.d.l.c.a_2(data.toString())));
        return task;
    }
}
