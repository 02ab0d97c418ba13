package app.main.actions

import app.zenvenia.DatabaseHolder

class DatabaseWarmupTask {
    suspend fun run(): Any? {
        val a1 = DatabaseHolder.database
        return a1.warmUp()
    }
}
