/*
 * Parcelable state holding an offset, a position and three flags on top of its superclass state.
 * Reading and writing use a fixed field order that must stay identical on both sides.
 */
package app.material.behavior;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.j3_2;

public final class SavedState extends q0.b_2 {
    public static final Parcelable.Creator<SavedState> CREATOR = new j3_2(7);
    public float offset;
    public int position;
    public boolean checked;
    public boolean pinned;
    public boolean visible;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Booleans travel as single bytes: any nonzero byte reads as true, and writeToParcel
        // writes 1 or 0.
        this.checked = parcel.readByte() != 0;
        this.pinned = parcel.readByte() != 0;
        this.position = parcel.readInt();
        this.offset = parcel.readFloat();
        this.visible = parcel.readByte() != 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(n, flags);
        dest.writeByte(checked ? (byte) 1 : (byte) 0);
        dest.writeByte(pinned ? (byte) 1 : (byte) 0);
        dest.writeInt(position);
        dest.writeFloat(offset);
        dest.writeByte(visible ? (byte) 1 : (byte) 0);
    }

}
