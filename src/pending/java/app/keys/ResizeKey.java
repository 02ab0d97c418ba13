/*
 * Value key for a resized, transformed request: width, height, the transformation kind, and
 * whether the result may be kept in memory cache. equals compares all four fields, the
 * transformation by reference, and hashCode mixes the same four, so equal keys hash alike.
 * toString writes each field in turn and closes with ')'.
 */
package app.keys;

import format.Formatter;

import app.strings.StringDecoder;

import textutil.Callback;

public final class ResizeKey {
    public final int width;
    public final int height;
    public final TransformKind transformation;
    public final boolean memoryCacheable;

    public ResizeKey(int w, int h, TransformKind t, boolean cacheable) {
        this.width = w;
        this.height = h;
        this.transformation = t;
        this.memoryCacheable = cacheable;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResizeKey)) return false;
        ResizeKey key = (ResizeKey) other;
        if (this.width != key.width) return false;
        if (this.height != key.height) return false;
        if (this.transformation != key.transformation) return false;
        return this.memoryCacheable == key.memoryCacheable;
    }

    public final int hashCode() {
        int result = this.width;
        result = result * 31 + this.height;
        result = result * 31;
        // transformation must be non-null, or hashCode throws NullPointerException.
        result = result + this.transformation.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false; for example,
        // 10x20 with transformation hash 0 and cacheable true gives ((10*31+20)*31+0)*31+1231 =
        // 318361.
        return result * 31 + (this.memoryCacheable ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode(""));
        Formatter.appendField(stringBuilder, width, "");
        Formatter.appendField(stringBuilder, height, "");
        stringBuilder.append(this.transformation);
        stringBuilder.append(StringDecoder.decode(""));
        return Callback.closeWithBoolean(stringBuilder, this.memoryCacheable, ')');
    }
}
