package schema

import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The schema of the app's Room databases that use it, chosen by [kind]: each creates, drops and
 * checks its own tables. Kind 2 is the config database.
 */
class CreateCallback(
    @Suppress("UNUSED_PARAMETER") database: RoomDatabase,
    version: Int,
    private val kind: Int,
) : RoomOpenHelper.Delegate(version) {

    private val createStatements: List<String>
        get() = when (kind) {
            2 -> listOf(CONFIG_CREATE)
            else -> throw IllegalArgumentException("no schema for database kind $kind")
        }

    private val tables: List<String>
        get() = when (kind) {
            2 -> listOf(CONFIG_TABLE)
            else -> throw IllegalArgumentException("no schema for database kind $kind")
        }

    override fun createAllTables(db: SupportSQLiteDatabase) {
        for (sql in createStatements) db.execSQL(sql)
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        for (table in tables) db.execSQL("DROP TABLE IF EXISTS `$table`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) {}

    override fun onOpen(db: SupportSQLiteDatabase) {}

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        for (table in tables) {
            db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf<Any?>(table)).use {
                if (!it.moveToFirst()) return RoomOpenHelper.ValidationResult(false, "missing table $table")
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    companion object {
        const val CONFIG_TABLE = "config"
        const val CONFIG_CREATE = "CREATE TABLE IF NOT EXISTS `config` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))"
        const val CONFIG_CLEAR = "DELETE FROM `config`"
    }
}
