package app.docs.fragment;

import android.os.Bundle;

import app.strings.StringDecoder;

public final class FilterOptions {
    public static String showRemoveBookmarkKey = "extra_show_remove_bookmark";
    public static String showRemoveRecentKey = "extra_show_remove_recent";
    public static String filterDataKey = "extra_is_filter_data";
    public static String customSortKey = "extra_is_custom_sort";
    public static String fileTypeKey = "extra_file_type";
    public boolean showRemoveBookmark;
    public boolean showRemoveRecent;
    public boolean isFilterData;
    public boolean isCustomSort;
    public int fileType;

    static {
        showRemoveBookmarkKey = StringDecoder.decode("");
        showRemoveRecentKey = StringDecoder.decode("");
        filterDataKey = StringDecoder.decode("");
        customSortKey = StringDecoder.decode("");
        fileTypeKey = StringDecoder.decode("");
    }

    public FilterOptions() {
        this(false, false, false, false, 0, 31);
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public FilterOptions(boolean showRemoveBookmark, boolean showRemoveRecent, boolean isFilterData, boolean isCustomSort, int fileType, int defaultsMask) {
        showRemoveBookmark = (defaultsMask & 1) != 0 ? false : showRemoveBookmark;
        showRemoveRecent = (defaultsMask & 2) != 0 ? false : showRemoveRecent;
        isFilterData = (defaultsMask & 4) != 0 ? false : isFilterData;
        isCustomSort = (defaultsMask & 8) != 0 ? false : isCustomSort;
        fileType = (defaultsMask & 16) != 0 ? 0 : fileType;
        this.showRemoveBookmark = showRemoveBookmark;
        this.showRemoveRecent = showRemoveRecent;
        this.isFilterData = isFilterData;
        this.isCustomSort = isCustomSort;
        this.fileType = fileType;
    }

    /** Whether a page keeps only the documents it can select (the list's filter flag). */
    public final boolean getFilterSelectable() {
        return this.isFilterData;
    }

    /** Whether a page orders its list itself (the custom-sort flag). */
    public final boolean getPrepareList() {
        return this.isCustomSort;
    }

    /** The document type whose list a page shows. */
    public final int getListKey() {
        return this.fileType;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(showRemoveBookmarkKey, this.showRemoveBookmark);
        bundle.putBoolean(showRemoveRecentKey, this.showRemoveRecent);
        bundle.putBoolean(filterDataKey, this.isFilterData);
        bundle.putBoolean(customSortKey, this.isCustomSort);
        bundle.putInt(fileTypeKey, this.fileType);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterOptions)) {
            return false;
        }
        FilterOptions filterOptions = (FilterOptions) obj;
        if (this.showRemoveBookmark != filterOptions.showRemoveBookmark) {
            return false;
        }
        if (this.showRemoveRecent != filterOptions.showRemoveRecent) {
            return false;
        }
        if (this.isFilterData != filterOptions.isFilterData) {
            return false;
        }
        if (this.isCustomSort != filterOptions.isCustomSort) {
            return false;
        }
        return this.fileType == filterOptions.fileType;
    }

    @Override
    public final int hashCode() {
        return ((((((((this.showRemoveBookmark ? 1231 : 1237) * 31) + (this.showRemoveRecent ? 1231 : 1237)) * 31) + (this.isFilterData ? 1231 : 1237)) * 31) + (!this.isCustomSort ? 1237 : 1231)) * 31) + this.fileType;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(this.showRemoveBookmark);
        sb.append(StringDecoder.decode(""));
        sb.append(this.showRemoveRecent);
        sb.append(StringDecoder.decode(""));
        sb.append(this.isFilterData);
        sb.append(StringDecoder.decode(""));
        sb.append(this.isCustomSort);
        sb.append(StringDecoder.decode(""));
        sb.append(this.fileType);
        sb.append(')');
        return sb.toString();
    }
}
