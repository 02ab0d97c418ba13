package com.rennelio.all.common.config.room

import androidx.room.Room
import androidx.room.RoomDatabase
import app.support.Analytics
import config.ConfigDataHolder
import schema.CreateCallback

/** The remote config values kept on the device (key and value), seeded from the bundled defaults. */
abstract class ConfigDatabase : RoomDatabase() {

    abstract fun configDao(): ConfigDataHolder

    /** Saves remote config [entries] (key and value), replacing values kept under the same keys. */
    suspend fun insertConfigs(entries: List<app.data2.StringPair>) {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { configDao().insertAll(entries) }
    }

    override fun clearAllTables() {
        openHelper.writableDatabase.execSQL(CreateCallback.CONFIG_CLEAR)
    }

    companion object {
        const val NAME = "remote_config.db"
        const val DB_NAME = NAME

        @JvmField
        val companion: Companion = this

        @JvmField
        val lazyInstance: Lazy<ConfigDatabase> = lazy {
            Room.databaseBuilder(Analytics.mainApp, ConfigDatabase::class.java, NAME)
                .allowMainThreadQueries()
                .build()
        }

        @JvmStatic
        val instance: ConfigDatabase
            get() = lazyInstance.value

        /** The config values' DAO, read by key. */
        @JvmStatic
        val adsConfigDatabase: ConfigDataHolder
            get() = instance.configDao()
    }
}
