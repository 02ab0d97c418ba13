package app.config;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

import app.model.IntQuad;

import app.strings.StringDecoder;

public final class AppConfig {
    public static final AppConfig DEFAULT = ConfigHolder.instance;
    public static final AppConfig instance = DEFAULT;
    public static final AppConfig INSTANCE = DEFAULT;

    public final Settings settings = SharedHolder.instance;
    public String darkKey = "";
    public String lightKey = "";

    public String rawJson = "";
    public final LinkedHashMap entries = new LinkedHashMap();
    public String label = "";

    public static IntQuad parseQuad(JSONObject jSONObject) {
        int iOptInt = jSONObject.optInt(StringDecoder.decode(""), 0);
        int iOptInt2 = jSONObject.optInt(StringDecoder.decode(""), 0);
        int iOptInt3 = jSONObject.optInt(StringDecoder.decode(""), 0);
        int iOptInt4 = jSONObject.optInt(StringDecoder.decode(""), 0);
        return new IntQuad(iOptInt2, iOptInt, iOptInt4, iOptInt3);
    }

    public final void parse(String str) {
        try {
            StringDecoder.decode("");
            StringDecoder.decode("");
            JSONObject jSONObject = new JSONObject(str).getJSONObject(StringDecoder.decode(""));
            Iterator<String> itKeys = jSONObject.keys();
            while (itKeys.hasNext()) {
                String strNext = itKeys.next();
                this.entries.put(strNext, parseQuad(jSONObject.getJSONObject(strNext)));
            }
            this.rawJson = str;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
