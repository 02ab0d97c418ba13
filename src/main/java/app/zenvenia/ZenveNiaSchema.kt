package app.zenvenia

/** The SQL of the ZenveNia database's own table: one record per document path. */
object ZenveNiaSchema {
    const val TABLE = "document_meta"
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `document_meta` (`title` TEXT, `summary` TEXT NOT NULL, " +
        "`timestamp` INTEGER, `count` INTEGER, `enabled` INTEGER, `flagged` INTEGER, PRIMARY KEY(`summary`))"
    const val DROP_TABLE = "DROP TABLE IF EXISTS `document_meta`"
    const val INSERT = "INSERT OR ABORT INTO `document_meta` (`title`,`summary`,`timestamp`,`count`,`enabled`,`flagged`) " +
        "VALUES (?,?,?,?,?,?)"
    const val DELETE_BY_PATH = "DELETE FROM `document_meta` WHERE `summary` = ?"
}
