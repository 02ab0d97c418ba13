package app.zenvenia;

import android.os.Parcel;
import android.os.Parcelable;

public final class EntityCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String title = parcel.readString();
        String summary = String.valueOf(parcel.readString());
        Object timestampValue = parcel.readValue(Long.TYPE.getClassLoader());
        Long timestamp = timestampValue instanceof Long ? (Long) timestampValue : null;
        Object countValue = parcel.readValue(Integer.TYPE.getClassLoader());
        Integer count = countValue instanceof Integer ? (Integer) countValue : null;
        Object enabledValue = parcel.readValue(Boolean.TYPE.getClassLoader());
        Boolean enabled = enabledValue instanceof Boolean ? (Boolean) enabledValue : null;
        Object flaggedValue = parcel.readValue(Boolean.TYPE.getClassLoader());
        return new DocumentMeta(title, summary, timestamp, count, enabled, flaggedValue instanceof Boolean ? (Boolean) flaggedValue : null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DocumentMeta[size];
    }
}
