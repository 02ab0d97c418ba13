package app.select;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;
import java.util.List;

import app.analytics.Placement;

import app.collections.Collections2;

import kotlin.Pair;

import app.strings.StringDecoder;

import app.support.Analytics;

public final class SelectViewModel extends ViewModel {
    
    public static String KEY_SELECTED_DATA;
    public static String KEY_ADD_MODE;
    public static String KEY_LOCK_TYPE;
    
    static {
        KEY_SELECTED_DATA = "extra_selected_data";
        KEY_ADD_MODE = "extra_add_mode";
        KEY_LOCK_TYPE = "extra_lock_type";
        KEY_SELECTED_DATA = StringDecoder.decode("");
        KEY_ADD_MODE = StringDecoder.decode("");
        KEY_LOCK_TYPE = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
    
    public List selectedData;
    public boolean addMode;
    public int lockType;
    
    public static void showPage(SelectViewModel viewModel, String name) {
        Placement placement;
        LinkedHashMap params;
        int mask;
        if (TextUtils.isEmpty("")) {
            placement = null;
            mask = 14;
            params = null;
        } else {
            placement = Placement.DEFAULT;
            params = Collections2.linkedMapOf(
                    new Pair[]{
                            new Pair(
                                    StringDecoder.decode(""),
                                    ""
                            )
                    }
            );
            mask = 8;
        }
        Analytics.trackEvent(
                name,
                placement,
                params,
                mask
        );
    }
    
}
