/*
 * Holds a search entry list and a fixed hint string; getItems hands out the same list instance,
 * not a copy.
 */
package app.picker;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import app.strings.StringDecoder;

public final class SearchViewModel extends ViewModel {
    public final ArrayList entries = new ArrayList();
    public final String hint = StringDecoder.decode("ub3csw==");

    public ArrayList getItems() {
        return entries;
    }
}
