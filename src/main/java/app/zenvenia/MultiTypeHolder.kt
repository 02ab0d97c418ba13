package app.zenvenia

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.zenvenia.EntityBinder
import app.zenvenia.RowBinder
import app.compat.MainThreadExecutor
import app.data.InsertAdapter
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.viewmodel.CreationExtras.Empty as EmptyExtras
import androidx.lifecycle.viewmodel.CreationExtras as Extras
import androidx.lifecycle.viewmodel.MutableCreationExtras as MutableExtras
import app.mime.PaintPool
import app.transport.backend.CreationContext
import app.time.TimeSource as Clock
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import crash.ThreadInfo
import com.bumptech.glide.load.ImageHeaderParser as HeaderParser
import imaging.ImageSource
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream as RecyclableStream
import inject.ObjectFactory
import installations.TokenInfo
import installations.TokenStatus
import parse.ContentParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import prefs.PreferencesInitializer
import provider.ValueProvider
import androidx.room.RoomDatabase as Database
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.utils.SerialExecutorImpl as SerialQueue
import solver.ProductItem
import solver.StableKeyGenerator
import app.strings.StringDecoder
import util.Helpers
import work.TaskRunner
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.ExecutorService

/**
 * Holds up to three values whose meaning depends on [kind]; each constructor sets its own kind.
 */
class MultiTypeHolder(var kind: Int) : TaskRunner, ImageSource, ObjectFactory {
    constructor(kind: Int, role: Any?, message: Any?, user: Any?): this(kind) {
        this.first = role
        this.second = message
        this.third = user
    }
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null
    @JvmField
    var __db: Database? = null

    /** Kind 0 (the ZenveNia DAO): its database, the delete-by-path statement and the upsert adapter pair. */
    val database: Any?
        get() = first
    val deleteStatement: Any?
        get() = second
    val upsertHelper: Any?
        get() = third

    constructor(descriptor: ParcelFileDescriptor, parsers: List<HeaderParser>, arrayPool: ArrayPool) : this(
        4
    ) {
        this.first = Helpers.requireNonNull(arrayPool)
        this.second = Helpers.requireNonNull(parsers)
        this.third = ParcelFileDescriptorRewinder(descriptor)
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: Extras = EmptyExtras) : this(
        2
    ) {
        this.first = store
        this.second = factory
        this.third = extras
    }

    constructor(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) : this(
        owner.viewModelStore,
        factory,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyExtras
    )

    override fun findParserIndex(): Int {
        val typeParsers = this.second as List<HeaderParser>
        val byteBufferProvider = this.third as ParcelFileDescriptorRewinder
        val arrayPool = this.first as ArrayPool
        val contentParser = ContentParser(9, byteBufferProvider, arrayPool)
        var i2 = 0
        val size = typeParsers.size
        while (i2 < size) {
            val parserIndex: Int = contentParser.parseWith(
                typeParsers[i2]
            )
            if (parserIndex != -1) {
                return parserIndex
            }
            i2++
        }
        return -1
    }

    override fun getImageType(): ImageHeaderParser.ImageType {
        val typeParsers = this.second as List<HeaderParser>
        val byteBufferProvider = this.third as ParcelFileDescriptorRewinder
        val arrayPool = this.first as ArrayPool
        var i2 = 0
        val size = typeParsers.size
        while (i2 < size) {
            val type = typeParsers[i2]
            var byteBufferAsJpeg: RecyclableStream? = null
            val imageType2: ImageHeaderParser.ImageType
            try {
                byteBufferAsJpeg = RecyclableStream(
                    FileInputStream(byteBufferProvider.rewindAndGet().fileDescriptor),
                    arrayPool
                )
                imageType2 = type.getType(byteBufferAsJpeg)
            } catch (th2: Throwable) {
                byteBufferAsJpeg?.release()
                byteBufferProvider.rewindAndGet()
                throw th2
            }
            byteBufferAsJpeg?.release()
            byteBufferProvider.rewindAndGet()
            if (imageType2 != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType2
            }
            i2++
        }
        return ImageHeaderParser.ImageType.UNKNOWN
    }

    override fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        return BitmapFactory.decodeFileDescriptor(
            (this.third as ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor, null, options
        )
    }

    override fun reset() {}

    override fun toString(): String {
        return when (kind) {
            1-> {
                val variable = first as StableKeyGenerator?
                var str = "[ "
                if (variable != null) {
                    for (r in 0..< 9) {
                        str += "" + (first as StableKeyGenerator).weights[r] + " "
                    }
                }
                str + "] " + (first as StableKeyGenerator?)
            }
            else -> super.toString()
        }
    }

    override fun get(): Any {
        return CreationContext(
            (first as ValueProvider).get() as Context,
            (second as ValueProvider).get() as Clock,
            (third as ValueProvider).get() as Clock
        )
    }

    constructor(service: ExecutorService) :
            this(3) {
        second = Handler(Looper.getMainLooper())
        third = MainThreadExecutor(this, 1)
        first = SerialQueue(service)
    }

    fun executeInBackground(f: Runnable) {
        (first as SerialQueue).execute(f)
    }

    constructor(version: ProductItem, versionVendorKey: ProductItem) :
            this(1) {
        third = version
        second = versionVendorKey

    }

    constructor(database: Database) :
            this(0) {
        first = database
        __db = database
        second = EntityBinder(this, database, 1)
        third = PaintPool(RowBinder(this, database, 8), InsertAdapter(this, database, 2))
    }

    constructor(paint: PaintPool):
            this(7) {
        this.third = paint
        val unityVersion =
            Helpers.getResourceId(
                (paint.context as Context), "com.google.firebase.crashlytics.unity_version",
                "string"
            )
        if (unityVersion != 0) {
            this.first = "Unity"
            this.second = (paint.context as Context).resources.getString(unityVersion)
            Log.isLoggable("FirebaseCrashlytics", 2)
            return
        }
        var z2 = false
        if ((paint.context as Context).assets != null) {
            try {
                val stream = (paint.context as Context).assets.open("flutter_assets/NOTICES.Z")
                stream?.close()
                z2 = true
            } catch (e: IOException) {
            }
        }
        if (!z2) {
            this.first = null
            this.second = null
        } else {
            this.first = "Flutter"
            this.second = null
            Log.isLoggable("FirebaseCrashlytics", 2)
        }
    }

    constructor(key: String, defaultValue: Any?) :
            this(5) {
        this.first = key
        this.second = defaultValue
        this.third = lazy(PreferencesInitializer.instance)
    }

    fun setPreferenceValue(value: Any?) {
        val sharedPrefs = (third as Lazy<*>).value as SharedPreferences
        val editor = sharedPrefs.edit()
        when (value) {
            is Int -> editor.putInt(first as String, value)
            is Boolean -> editor.putBoolean(first as String, value)
            is Float -> editor.putFloat(first as String, value)
            is Long -> editor.putLong(first as String, value)
            is String -> editor.putString(first as String, value)
            else -> editor.putString(first as String, "")
        }.apply()
    }

    fun getPreferenceValue(): Any {
        val sharedPrefs = (third as Lazy<*>).value as SharedPreferences
        return when (val default = second) {
            is Int -> sharedPrefs.getInt(first as String, default)
            is Boolean -> sharedPrefs.getBoolean(first as String, default)
            is Float -> sharedPrefs.getFloat(first as String, default)
            is Long -> sharedPrefs.getLong(first as String, default)
            is String -> sharedPrefs.getString(first as String, default)!!
            else -> ""
        }
    }

    fun obtainViewModel(modelClass: Class<*>): ViewModel {
        val canonicalName =
            modelClass.canonicalName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return obtainViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName)
    }

    @Suppress("UNCHECKED_CAST")
    fun obtainViewModel(modelClass: Class<*>, key: String): ViewModel {
        var viewModel = (first as ViewModelStore)[key]
        if (modelClass.isInstance(viewModel)) {
            val factory = second
            val factoryHandler =
                if (factory is SavedStateViewModelFactory) factory else null
            factoryHandler?.onRequery(viewModel!!)
            return viewModel!!
        } else {
            val extras = MutableExtras(third as Extras)
            extras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY] = key
            viewModel = try {
                (second as ViewModelProvider.Factory).create(modelClass as Class<ViewModel>, extras)
            } catch (e: AbstractMethodError) {
                (second as ViewModelProvider.Factory).create(modelClass as Class<ViewModel>)
            }
            (first as ViewModelStore).put(key, viewModel)
            return viewModel
        }
    }

    fun buildLoader(): Flow<Any?> {
        StringDecoder.decode("")
        val query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0)
        return (
            CoroutinesRoom.createFlow(
                this@MultiTypeHolder.first as Database,
                false,
                arrayOf(StringDecoder.decode("")),
                RecordsQuery(
                    this, query, 0)
            )
        )
    }

    fun buildFrameInfo(): ThreadInfo {
        var str = ""
        if (this.first == null) {
            str = " name"
        }
        if (this.second == null) {
            str = str + " importance"
        }
        if (this.third == null) {
            str = str + " frames"
        }
        if (str.isEmpty()) {
            return ThreadInfo(
                (this.first as String),
                (this.second as Int),
                (this.third as List<*>)
            )
        }
        throw IllegalStateException("Missing required properties:$str")
    }

    fun buildTokenInfo(): TokenInfo {
        var str = ""
        if (this.second == null) {
            str = " tokenExpirationTimestamp"
        }
        if (str.isEmpty()) {
            return TokenInfo(
                this.first as String?,
                this.second as Long, this.third as TokenStatus?
            )
        }
        throw IllegalStateException("Missing required properties:$str")
    }

}
