package c.a.a;

import org.json.JSONObject;

/**
 * Plain stand-in for AdColony's app options (minified c.a.a.g): a app id, b_4 zone ids, d other
 * options (such as consent).
 */
public class g {
    public String a;
    public String[] b_4;
    public final JSONObject d = new JSONObject();

    public g a(String appId) {
        this.a = appId;
        return this;
    }

    public g b(String[] zoneIds) {
        this.b_4 = zoneIds;
        return this;
    }
}
