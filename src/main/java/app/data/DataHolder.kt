/*
 * Holds three untyped slots, primary, secondary and tertiary, whose meaning depends on which
 * constructor filled them and which method later reads them. The same class serves as an image
 * buffer source, a preferences entry, a build-id builder, an encoder context and a database access
 * object. Each method casts the slots to the types it expects, so calling a method on a holder
 * built for another role fails with ClassCastException. The database constructor stores the
 * database and two adapters in the slots, and DispatchCallable tags 0 to 2 later read those slots
 * back for inserts and queries.
 */
package app.data

import android.content.ClipDescription
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.CancellationSignal
import app.zenvenia.EntityBinder
import com.bumptech.glide.util.ByteBufferUtil.toStream as ByteBufferInputStream
import com.bumptech.glide.util.ByteBufferUtil as ByteBuffers
import app.strings.StringDecoder as StringCodec
import com.bumptech.glide.load.ImageHeaderParser
import compat.ContentInfoSource
import com.bumptech.glide.load.ImageHeaderParserUtils
import androidx.room.RoomDatabase as SqlDatabase
import androidx.room.RoomSQLiteQuery as SqlQuery
import androidx.room.CoroutinesRoom
import encoding.BaseEncoder
import encoding.EncoderException
import encoding.ValueEncoder
import com.bumptech.glide.load.ImageHeaderParser as HeaderParser
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Collections
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as BufferPool
import prefs.PreferencesInitializer
import imaging.ImageSource
import report.BuildIdInfo
import serial.StreamEncoder
import supply.Supplier
import support.DescriptionSource
import app.data.InsertAdapter as EntryAdapter

open class DataHolder : ContentInfoSource, DescriptionSource, ImageSource, Supplier {
    /**
     * Public and mutable on purpose of the shared-slot design: depending on the constructor this
     * is a Uri, a ByteBuffer, a preferences key, an encoder map, an arch string or the database.
     */
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null

    /**
     * Tags 7 and 8 leave every slot null; any other tag sets primary and secondary to empty lists,
     * so DataHolder(0) starts with two empty lists and a null tertiary.
     */
    constructor(i : Int){
        when(i){
            7, 8 -> {}
            else -> {
                primary = Collections.emptyList<Any>()
                secondary = Collections.emptyList<Any>()
            }
        }
    }

    constructor(primary: Any?, secondary: Any?, tertiary: Any?) {
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Preferences entry: primary is the key, secondary is the default whose runtime type picks the
     * getter in read, and tertiary is a Lazy yielding the SharedPreferences, so the preferences
     * are not opened until read or write first runs.
     */
    constructor(compile : String, ms : Long?){
        primary = compile
        secondary = ms
        tertiary = lazy(PreferencesInitializer.instance)
    }

    /**
     * Keeps the three lists as given, with no copy, so later changes by the caller are visible
     * through the slots.
     */
    constructor(
        innerProjection : ArrayList<*>,
        innerJoins : ArrayList<*>,
        innerWhere : ArrayList<*>
    ){
        primary = innerProjection
        secondary = innerJoins
        tertiary = innerWhere
    }


    /**
     * Passing this into both adapters ties them to this holder; DispatchCallable tag 0 inserts
     * through secondary and tag 1 batch-inserts through tertiary, both inside a transaction on
     * primary.
     */
    constructor(writableDatabase : SqlDatabase){
        primary = writableDatabase
        secondary = EntityBinder(this, writableDatabase, 7)
        tertiary = EntryAdapter(this, writableDatabase, 0)
    }



    final override fun getContentUri(): Uri {
        return primary as Uri
    }



    /**
     * Rewinding to position 0 first means a buffer already read by another decode or parser is
     * decoded from its start rather than from where that read stopped.
     */
    final override fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        val compat =
            ByteBuffers.rewind(primary as ByteBuffer)
        val parcelFileDescriptor = ByteBufferInputStream(compat)
        return BitmapFactory.decodeStream(parcelFileDescriptor, null, options)

    }


    final override fun requestAccess() {
    }

    @Throws(IOException::class)
    final override fun getImageOrientation(): Int {
        // Asks each parser in secondary in list order and returns the first result that is not -1;
        // an empty list, a null rewound buffer, or every parser answering -1 all give -1.
        val set = secondary as List<*>
        val compat =
            ByteBuffers.rewind(primary as ByteBuffer)
        val arrayPool = tertiary as BufferPool
        if (compat == null) {
            return -1
        }
        // The buffer and pool go into a MultiHolder with tag 8, and orientationFor is called on
        // that holder once per parser.
        val holder = MultiHolder(8, compat, arrayPool)
        val size = set.size
        for (index in 0 until size) {
            val hasAlpha = holder.orientationFor(set[index] as HeaderParser)
            if (hasAlpha != -1) {
                return hasAlpha
            }
        }
        return -1
    }



    final override fun releaseAccess() {
    }

    final override fun getLinkUri(): Uri {
        return tertiary as Uri
    }

    final override fun getDescription(): ClipDescription {
        return secondary as ClipDescription
    }

    @Throws(IOException::class)
    final override fun getImageType(): ImageHeaderParser.ImageType {
        // The parser list in secondary is tried against the buffer in primary after it is rewound,
        // so a buffer left mid-read by getImageOrientation is still read from the start.
        return ImageHeaderParserUtils.getType(secondary as List<HeaderParser>, ByteBuffers.rewind(primary as ByteBuffer))

    }

    final override fun obtain(): Any? {
        checkNotNull(primary)
        throw NullPointerException()
    }

    /**
     * Collects the name of every null slot before failing, so one exception lists all missing
     * values; with primary and tertiary null the message is "Missing required properties: arch
     * buildId".
     */
    fun toBuildIdInfo(): BuildIdInfo {
        var str = ""
        if (primary as String? == null) {
            str += " arch"
        }
        if (secondary as String? == null) {
            str += " libraryName"
        }
        if (tertiary as String? == null) {
            str += " buildId"
        }
        if (str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        return BuildIdInfo(
            primary as String,
            secondary as String,
            tertiary as String
        )
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    fun encode(o: Any?, byteArrayOutputStream: ByteArrayOutputStream) {
        // Encoders are looked up by the object's exact runtime class, so a subclass without its
        // own entry throws EncoderException; a null object writes nothing, though the
        // StreamEncoder context is still built. The context receives both maps and the
        // ValueEncoder in tertiary alongside the output stream.
        val encoders = primary as Map<Any?, Any?>
        val context = StreamEncoder(
            byteArrayOutputStream,
            encoders,
            secondary as Map<Any?, Any?>,
            tertiary as ValueEncoder
        )
        if (o != null) {
            val encoder: BaseEncoder = encoders[o.javaClass] as ValueEncoder?
                ?: throw EncoderException("No encoder for " + o.javaClass.toString())
            encoder.encode(o, context)
        }
    }

    fun read(): Any {
        // The Lazy is forced before the type check, so even the fallback branch opens the
        // preferences.
        val sharedPreferences =
            (tertiary as Lazy<*>).value as SharedPreferences
        val default = secondary
        // The default's runtime type decides which getter runs; a default of any other type,
        // including null, makes read return an empty string whatever is stored under the key.
        val ret: Any = when (secondary) {
            is Int -> {
                sharedPreferences.getInt(primary as String, default as Int)
            }
            is Float -> {
                sharedPreferences.getFloat(primary as String, default as Float)
            }
            is Long -> {
                sharedPreferences.getLong(primary as String, default as Long)
            }
            is Boolean -> {
                sharedPreferences.getBoolean(primary as String, default as Boolean)
            }
            is String -> {
                sharedPreferences.getString(primary as String, default as String)!!
            }
            else -> {
                ""
            }
        }
        return ret
    }

    @Throws(Exception::class)
    suspend fun queryEntries(i: Long, i2: Long): Any {
        StringCodec.decode("pJO7k6WfiXuSsKm1gnPlvtTiz9rmgcuZk8GTgoqJfubTxMuox9TG042mpJKJs3F4j3+Se5lxnIqNll4=")
        val query = SqlQuery.acquire(
            StringCodec.decode(
                "pJO7k6WfiXuSsKm1gnPlvtTiz9rmgcuZk8GTgoqJfubTxMuox9TG042mpJKJs3F4j3+Se5lxnIqNll4="
            ),
            2
        )
        query.bindLong(1, i)
        query.bindLong(2, i2)
        // A fresh signal lets Room cancel the query if the calling coroutine is cancelled.
        val signal = CancellationSignal()
        return CoroutinesRoom.execute(primary as SqlDatabase, false, signal, DispatchCallable(2, this, query))!!
    }


    final override fun unwrap(): Any? {
        return null
    }


    /**
     * Mirrors read: the value's runtime type picks the typed setter under the key in primary, and
     * any other value, including null, is stored as an empty string. apply updates memory at once
     * and writes to disk in the background.
     */
    fun write(value: Any?){
        val key = primary as String
        val editor =
            ((tertiary as Lazy<*>).value as SharedPreferences).edit()
        when(value){
            is Int -> editor.putInt(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            else -> editor.putString(key, "")
        }.apply()

    }

    /** The orientation [parser] reads from the buffer (secondary) with the array pool (tertiary); the buffer is rewound after. */
    @Throws(IOException::class)
    fun orientationFor(parser: HeaderParser): Int {
        // The rewind sits in finally, so even when a parser throws, the next parser in a loop
        // still starts at position 0.
        try {
            return parser.getOrientation(secondary as ByteBuffer, tertiary as BufferPool)
        } finally {
            ByteBuffers.rewind(secondary as ByteBuffer)
        }
    }

}
