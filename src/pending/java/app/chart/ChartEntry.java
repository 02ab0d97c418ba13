/*
 * DataEntry that holds only a name and a numeric value. Every other descriptive getter returns an
 * empty string, and the type is always EntryType.DEFAULT. getKey returns one fixed decoded
 * constant, so the key is the same for all instances.
 */
package app.chart;

import app.constants.DataEntry;
import app.constants.EntryType;

import app.strings.StringDecoder;

public final class ChartEntry implements DataEntry {
    public final String name;
    public final double value;

    public ChartEntry(String str, double value) {
        this.name = str;
        this.value = value;
    }

    @Override
    public final String getKey() {
        return StringDecoder.decode("gg==");
    }

    @Override
    public final EntryType getType() {
        return EntryType.DEFAULT;
    }

    @Override
    public final String getName() {
        String value = this.name;
        // A null name becomes an empty string, so getName never returns null.
        return value == null ? "" : value;
    }

    @Override
    public final String getId() {
        // Every instance reports the same empty id, so the id cannot tell two entries apart.
        return "";
    }

    @Override
    public final String getDescription() {
        return "";
    }

    @Override
    public final String getUnit() {
        return "";
    }

    @Override
    public final String getIcon() {
        return "";
    }

    @Override
    public final String getColor() {
        return "";
    }

    @Override
    public final String getCategory() {
        return "";
    }

    @Override
    public final String getExtra() {
        return "";
    }

    @Override
    public final double getValue() {
        // The value is returned exactly as given to the constructor, with no rounding or unit
        // handling.
        return this.value;
    }
}
