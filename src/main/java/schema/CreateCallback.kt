/*
 * Acts as Room's open-helper delegate for several databases, one instance per database, with kind
 * selecting its table. createAllTables runs that kind's create statement and dropAllTables drops
 * the names in tables, so the two lists must stay in step. The companion also holds insert, read
 * and clear statements for these tables.
 */
package schema

import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import app.zenvenia.ZenveNiaSchema

/**
 * The schema of the app's Room databases that use it, chosen by [kind]: each creates, drops and
 * checks its own tables. Kind 1 is the ad request database, 2 the config database, 3 ZenveNia (the
 * document records), 4 the event queue, 5 the popups shown (PopDB).
 */
class CreateCallback(
    @Suppress("UNUSED_PARAMETER") database: RoomDatabase,
    version: Int,
    private val kind: Int,
) : RoomOpenHelper.Delegate(version) {

    /**
     * This is a getter, so an unknown kind is found only when Room first creates, drops or
     * validates. For example, kind 6 throws IllegalArgumentException there, not at construction.
     */
    private val createStatements: List<String>
        get() = when (kind) {
            1 -> listOf(REQUEST_CREATE)
            2 -> listOf(CONFIG_CREATE)
            3 -> listOf(ZenveNiaSchema.CREATE_TABLE)
            4 -> listOf(EVENT_CREATE)
            5 -> listOf(POPUP_CREATE)
            else -> throw IllegalArgumentException("no schema for database kind $kind")
        }

    /**
     * These table names serve both dropping and validation, so each must match the table its
     * create statement makes.
     */
    private val tables: List<String>
        get() = when (kind) {
            1 -> listOf(REQUEST_TABLE)
            2 -> listOf(CONFIG_TABLE)
            3 -> listOf(ZenveNiaSchema.TABLE)
            4 -> listOf(EVENT_TABLE)
            5 -> listOf(POPUP_TABLE)
            else -> throw IllegalArgumentException("no schema for database kind $kind")
        }

    override fun createAllTables(db: SupportSQLiteDatabase) {
        for (sql in createStatements) db.execSQL(sql)
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        for (table in tables) db.execSQL("DROP TABLE IF EXISTS `$table`")
    }

    /**
     * Nothing beyond the tables is done at creation or on each open.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {}

    override fun onOpen(db: SupportSQLiteDatabase) {}

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        for (table in tables) {
            db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf<Any?>(table)).use {
                // A missing table fails validation at once, naming that table. Only each table's
                // existence is checked, not its columns, so a table with other columns still
                // passes.
                if (!it.moveToFirst()) return RoomOpenHelper.ValidationResult(false, "missing table $table")
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    companion object {
        const val CONFIG_TABLE = "config"
        /**
         * key is the primary key, so there is one row per setting.
         */
        const val CONFIG_CREATE = "CREATE TABLE IF NOT EXISTS `config` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))"
        const val CONFIG_CLEAR = "DELETE FROM `config`"

        const val REQUEST_TABLE = "request_window"
        /**
         * start is the primary key, so inserting an existing start replaces that window's end.
         */
        const val REQUEST_CREATE = "CREATE TABLE IF NOT EXISTS `request_window` (`start` INTEGER NOT NULL, `end` INTEGER NOT NULL, PRIMARY KEY(`start`))"
        const val REQUEST_INSERT = "INSERT OR REPLACE INTO `request_window` (`start`,`end`) VALUES (?,?)"
        const val REQUEST_CLEAR = "DELETE FROM `request_window`"

        const val EVENT_TABLE = "event_record"
        const val EVENT_CREATE = "CREATE TABLE IF NOT EXISTS `event_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`name` TEXT NOT NULL, `group` TEXT NOT NULL, `location` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `info` TEXT NOT NULL, " +
            "`value` REAL NOT NULL, `label` TEXT NOT NULL, `category` TEXT NOT NULL, `detail` TEXT NOT NULL, `extra` TEXT NOT NULL)"
        /**
         * With an id bound, OR REPLACE overwrites that row; binding id as null lets SQLite assign
         * a new one.
         */
        const val EVENT_INSERT = "INSERT OR REPLACE INTO `event_record` (`id`,`name`,`group`,`location`,`timestamp`,`info`,`value`," +
            "`label`,`category`,`detail`,`extra`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
        /**
         * Oldest first by timestamp, ties broken by id, with the row count bound to the limit.
         */
        const val EVENT_OLDEST = "SELECT `id`,`name`,`group`,`location`,`timestamp`,`info`,`value`,`label`,`category`,`detail`,`extra` " +
            "FROM `event_record` ORDER BY `timestamp`, `id` LIMIT ?"
        const val EVENT_DELETE = "DELETE FROM `event_record` WHERE `id` = ?"
        const val EVENT_CLEAR = "DELETE FROM `event_record`"
        /**
         * Matches on name, timestamp and location together, so every row sharing all three is
         * deleted, not just one.
         */
        const val EVENT_DELETE_SENT = "DELETE FROM `event_record` WHERE `name` = ? AND `timestamp` = ? AND `location` = ?"

        const val POPUP_TABLE = "popup_record"
        /**
         * timestamp is the key, so two popups with the same timestamp share one row; last_shown is
         * 0 unless given.
         */
        const val POPUP_CREATE = "CREATE TABLE IF NOT EXISTS `popup_record` (`timestamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, " +
            "`priority` INTEGER NOT NULL, `last_shown` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`timestamp`))"
        const val POPUP_CLEAR = "DELETE FROM `popup_record`"
    }
}
