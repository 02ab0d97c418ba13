/*
 * Value key built from three ints plus a count, for use where equality and hashing must follow
 * field values. equals and hashCode both use width, height, depth and count, so they stay
 * consistent. toString appends each field and closes with ')'.
 */
package app.keys;

import text.Formatter;

import app.strings.StringDecoder;

import app.text.Callback;

public final class IntTripleKey {
    public final int width;
    public final int id;
    public final int height;
    public final int depth;
    /**
     * count is mutable and takes part in equals and hashCode, so changing it while the key is in a
     * hash map makes the entry impossible to find.
     */
    public int count;

    public IntTripleKey(int width, int height, int depth) {
        this.width = width;
        this.id = width;
        this.height = height;
        this.depth = depth;
        this.count = 0;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IntTripleKey)) return false;
        IntTripleKey key = (IntTripleKey) other;
        if (this.width != key.width) return false;
        if (this.height != key.height) return false;
        if (this.depth != key.depth) return false;
        return this.count == key.count;
    }

    public final int hashCode() {
        // Standard 31-multiplier mix; for example, width 2, height 3, depth 4 and count 0 give
        // ((2*31+3)*31+4)*31+0 = 62589.
        return ((width * 31 + height) * 31 + depth) * 31 + count;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode(""));
        Formatter.appendField(stringBuilder, width, "");
        Formatter.appendField(stringBuilder, height, "");
        Formatter.appendField(stringBuilder, depth, "");
        return Callback.closeWithInt(stringBuilder, count, ')');
    }
}
