package c.a.a;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for AdColony's JSON helpers (minified c.a.a.i3): puts that report success, and a JSON
 * file read (m) and write (o).
 */
public final class i3 {

    public static boolean k(JSONObject json, String key, boolean value) {
        return put(json, key, value);
    }

    public static boolean e(JSONObject json, String key, String value) {
        return put(json, key, value);
    }

    public static boolean f(JSONObject json, String key, Object value) {
        return put(json, key, value);
    }

    private static boolean put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /** The file's JSON object, or an empty one when it cannot be read. */
    public static JSONObject m(String path) {
        try {
            return new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return new JSONObject();
        }
    }

    /** Writes the object to the file, making its folder. */
    public static boolean o(JSONObject json, String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try {
            Files.write(file.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
