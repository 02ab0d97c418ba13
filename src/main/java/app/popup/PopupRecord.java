package app.popup;

import app.strings.StringDecoder;
import text.Formatter;

public final class PopupRecord {

    public final long timestamp;
    public final int popupType;

    public final int priority;
    public final long lastShown;

    public PopupRecord(int popupType, int priority, long timestamp, long lastShown) {
        this.timestamp = timestamp;
        this.popupType = popupType;
        this.priority = priority;
        this.lastShown = lastShown;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopupRecord)) {
            return false;
        }
        PopupRecord popupRecord = (PopupRecord) obj;
        if (this.timestamp != popupRecord.timestamp) {
            return false;
        }
        if (this.popupType != popupRecord.popupType) {
            return false;
        }
        if (this.priority != popupRecord.priority) {
            return false;
        }
        return this.lastShown == popupRecord.lastShown;
    }

    @Override
    public final int hashCode() {
        long ts = this.timestamp;
        int hash = ((((((int) (ts ^ (ts >>> 32))) * 31) + this.popupType) * 31) + this.priority) * 31;
        long last = this.lastShown;
        return hash + ((int) (last ^ (last >>> 32)));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(this.timestamp);
        sb.append(StringDecoder.decode(""));
        Formatter.appendPair(sb, this.popupType, "");
        Formatter.appendPair(sb, this.priority, "");
        sb.append(this.lastShown);
        sb.append(')');
        return sb.toString();
    }
}
