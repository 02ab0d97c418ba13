/*
 * Holds a list of LabelMetrics, either created empty or parsed from a JSON string.
 */
package app.loader;

import app.model2.LabelMetrics;

import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PointListHolder {
    public List points;

    public PointListHolder(int mode) {
        // Mode 1 leaves points null; any other value starts with an empty list.
        if (mode != 1) {
            points = new ArrayList<>();
        }
    }

    public PointListHolder(String jsonStr) {
        try {
            JSONObject json = new JSONObject(jsonStr);
            // If the key is absent or not an array, points stays null.
            JSONArray arr = json.optJSONArray(StringDecoder.decode("vbPls84="));
            if (arr != null) {
                List list = new ArrayList<>();
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    // A missing name defaults to the empty string and a missing number to 0,
                    // narrowed from double to float.
                    list.add(new LabelMetrics(obj.optString(StringDecoder.decode("v6/csw=="), ""),
                            (float) obj.optDouble(StringDecoder.decode("x6/bw8c="), 0D)));
                }
                // Assigned only after the whole array is parsed, so a JSONException partway
                // through, such as a non-object element, leaves points null.
                points = list;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
