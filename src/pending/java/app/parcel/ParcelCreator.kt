/*
 * Provides one Parcelable.Creator class for many parcelable types, chosen by the integer passed at
 * construction. createFromParcel builds the object for that tag from a parcel, and newArray makes
 * an array of the same class, so each tag must name the same class in both methods. Tags 0 to 28
 * have their own classes, and any other value falls back to DefaultParcel in both methods. Most
 * tags hand the whole parcel to the target's parcel constructor, while tags 1, 10 and 15 read the
 * fields here and so must match the order their writers use.
 */
package app.parcel

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.widget.m_2
import androidx.appcompat.widget.q0_2
import androidx.recyclerview.widget.h0_2
import androidx.recyclerview.widget.x1_2
import androidx.recyclerview.widget.y1_2
import androidx.versionedparcelable.ParcelImpl
import com.facebook.ads.internal.util.parcelable.WrappedParcelable
import com.facebook.c0_2
import com.facebook.login.g0_2
import com.facebook.login.o_2
import com.facebook.login.p_2
import com.facebook.login.q_2
import com.facebook.login.s
import com.facebook.login.u_2
import com.facebook.login.v_2
import com.facebook.m0_2
import com.facebook.t_2
import compat.CompatParcel
import misc.DefaultParcel
import model.StoredState
import state.StateParcel

class ParcelCreator(@JvmField val type: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        return when (type) {
            0 -> ParcelResult(parcel)
            // The IntentSender must be present, since a null fails the non-null assertion, while a
            // null intent is allowed.
            1 -> IntentSenderRequest(
                intentSender = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!,
                intent = parcel.readParcelable<Intent>(Intent::class.java.classLoader),
                flagsValues = parcel.readInt(),
                flagsMask = parcel.readInt()
            )
            2 -> m_2(parcel)
            3 -> q0_2(parcel)
            4 -> CompatParcel(parcel)
            5 -> h0_2(parcel)
            6 -> x1_2(parcel)
            7 -> y1_2(parcel)
            8 -> ParcelImpl(parcel)
            9 -> StateParcel(parcel)
            // Reads eleven ints, then two bytes where only 1 counts as true, so a stored byte of 2
            // reads as false.
            10 -> StoredState().apply {
                first = parcel.readInt()
                second = parcel.readInt()
                third = parcel.readInt()
                fourth = parcel.readInt()
                fifth = parcel.readInt()
                sixth = parcel.readInt()
                seventh = parcel.readInt()
                eighth = parcel.readInt()
                ninth = parcel.readInt()
                tenth = parcel.readInt()
                eleventh = parcel.readInt()
                firstFlag = parcel.readByte().toInt() == 1
                secondFlag = parcel.readByte().toInt() == 1
            }
            11 -> com.facebook.a_2(parcel)
            12 -> com.facebook.k_2(parcel)
            13 -> com.facebook.l_2(parcel)
            14 -> com.facebook.m_2(parcel)
            // Reads three ints and then four strings in that order, and passes fixed null, null
            // and false for the last three constructor arguments.
            15 -> t_2(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                null,
                null,
                false
            )
            16 -> c0_2(parcel)
            17 -> m0_2(parcel)
            18 -> WrappedParcelable(parcel)
            19 -> com.facebook.login.b_2(parcel)
            20 -> com.facebook.login.i_2(parcel)
            21 -> com.facebook.login.l_2(parcel)
            22 -> o_2(parcel)
            23 -> p_2(parcel)
            24 -> q_2(parcel)
            25 -> v_2(parcel)
            26 -> s(parcel)
            27 -> u_2(parcel)
            28 -> g0_2(parcel)
            else -> DefaultParcel(parcel)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (type) {
            0 -> arrayOfNulls<ParcelResult>(size)
            1 -> arrayOfNulls<IntentSenderRequest>(size)
            2 -> arrayOfNulls<m_2>(size)
            3 -> arrayOfNulls<q0_2>(size)
            4 -> arrayOfNulls<CompatParcel>(size)
            5 -> arrayOfNulls<h0_2>(size)
            6 -> arrayOfNulls<x1_2>(size)
            7 -> arrayOfNulls<y1_2>(size)
            8 -> arrayOfNulls<ParcelImpl>(size)
            9 -> arrayOfNulls<StateParcel>(size)
            10 -> arrayOfNulls<StoredState>(size)
            11 -> arrayOfNulls<com.facebook.a_2>(size)
            12 -> arrayOfNulls<com.facebook.k_2>(size)
            13 -> arrayOfNulls<com.facebook.l_2>(size)
            14 -> arrayOfNulls<com.facebook.m_2>(size)
            15 -> arrayOfNulls<t_2>(size)
            16 -> arrayOfNulls<c0_2>(size)
            17 -> arrayOfNulls<m0_2>(size)
            18 -> arrayOfNulls<WrappedParcelable>(size)
            19 -> arrayOfNulls<com.facebook.login.b_2>(size)
            20 -> arrayOfNulls<com.facebook.login.i_2>(size)
            21 -> arrayOfNulls<com.facebook.login.l_2>(size)
            22 -> arrayOfNulls<o_2>(size)
            23 -> arrayOfNulls<p_2>(size)
            24 -> arrayOfNulls<q_2>(size)
            25 -> arrayOfNulls<v_2>(size)
            26 -> arrayOfNulls<s>(size)
            27 -> arrayOfNulls<u_2>(size)
            28 -> arrayOfNulls<g0_2>(size)
            else -> arrayOfNulls<DefaultParcel>(size)
        } as Array<Any?>
    }
}
