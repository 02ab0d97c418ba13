package app.db2

import android.content.Context
import android.view.MenuItem
import e0.SupportMenuItem
import o1.RoomDatabase
import p.b_2
import p.k_2
import s1.SupportSQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean

abstract class StatementMapCollection {
    // The Context used for menu wrapping, or the RoomDatabase used for statements.
    @JvmField
    var context: Any? = null

    // The in-use flag of the shared statement, or the cache of wrapped menu items.
    @JvmField
    var guard: Any? = null

    // Lazily compiled shared statement.
    @JvmField
    var statementHolder: Any? = null

    constructor(context: Context) {
        this.context = context
    }

    constructor(db: RoomDatabase) {
        this.context = db
        this.guard = AtomicBoolean(false)
        this.statementHolder = lazy {
            db.assertNotMainThread()
            db.assertNotSuspendingTransaction()
            db.openHelper.writableDatabase.compileStatement(getSql())
        }
    }

    fun acquireStatement(): SupportSQLiteStatement {
        (this.context as RoomDatabase).assertNotMainThread()
        if ((this.guard as AtomicBoolean).compareAndSet(false, true))
            return (this.statementHolder as Lazy<*>).value as SupportSQLiteStatement

        val sql = getSql()
        val database = this.context as RoomDatabase
        database.assertNotMainThread()
        database.assertNotSuspendingTransaction()
        return database.openHelper.writableDatabase.compileStatement(sql)
    }

    abstract fun clear()

    abstract fun getEntry(index: Int, offset: Int): Any?

    abstract fun getMap(): b_2<*, *>

    abstract fun getSize(): Int

    abstract fun indexOfKey(key: Any?): Int

    abstract fun indexOfValue(value: Any?): Int

    abstract fun putEntry(key: Any?, value: Any?)

    abstract fun removeAt(index: Int)

    abstract fun setValue(index: Int, value: Any?): Any?

    fun releaseStatement(statement: SupportSQLiteStatement) {
        if (statement === (this.statementHolder as Lazy<*>).value)
            (this.guard as AtomicBoolean).set(false)
    }

    fun wrapMenuItem(menuItem: MenuItem): MenuItem {
        if (menuItem is SupportMenuItem) {
            if (this.guard == null)
                this.guard = k_2<SupportMenuItem, MenuItem>()

            @Suppress("UNCHECKED_CAST")
            val map = this.guard as k_2<SupportMenuItem, MenuItem>
            var obj = map.getOrDefault(menuItem, null)
            if (obj == null) {
                val wrapper: MenuItem = MenuItemWrapper(this.context as Context, menuItem)
                map.put(menuItem, wrapper)
                obj = wrapper
            }

            return obj
        }

        return menuItem
    }

    abstract fun getSql(): String

    fun toArray(index: Int, objArr: Array<Any?>): Array<Any?> {
        var array = objArr
        val size = getSize()
        if (array.size < size) {
            @Suppress("UNCHECKED_CAST")
            array = java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        }

        for (i in 0 until size) {
            array[i] = getEntry(i, index)
        }

        if (array.size > size) {
            array[size] = null
        }

        return array
    }

    companion object {
        @JvmStatic
        fun setEquals(set: Set<Any?>, o: Any?): Boolean {
            if (set === o)
                return true

            return if (o is Set<*>) {
                try {
                    set.size == o.size && set.containsAll(o)
                } catch (e: NullPointerException) {
                    false
                } catch (e: ClassCastException) {
                    false
                }
            } else
                false
        }

        // Removes every key that is not in the collection; returns whether the map changed.
        @JvmStatic
        fun retainKeys(map: MutableMap<Any?, Any?>, collection: Collection<Any?>): Boolean {
            val length = map.size
            val iterator = map.keys.iterator()
            while (iterator.hasNext()) {
                if (!collection.contains(iterator.next()))
                    iterator.remove()
            }

            return length != map.size
        }
    }
}
