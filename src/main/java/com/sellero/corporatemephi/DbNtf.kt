/*
 * Keeps notification records in one SQLite table through SQLiteOpenHelper. onCreate makes the
 * table, addNtf fills in a missing text and time before inserting, and getAllNtf reads every row
 * back into Ntf objects. Each call opens the database and closes it when done.
 */
package com.sellero.corporatemephi

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.sellero.datelibrary.DateUtils

/**
 * The app's notification log: one row per notification, with its text and its date and time.
 */
class DbNtf(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    companion object {
        private const val DATABASE_NAME = "notifications.db"
        /**
         * Raising this runs onUpgrade, which drops the table and every stored record.
         */
        private const val DATABASE_VERSION = 1
        private const val TABLE_NTF = "ntf"
        private const val COL_ID = "id"
        private const val COL_NAME = "name"
        private const val COL_DATE = "date"
        private const val SCHEDULE_UPDATED = "Расписание обновлено!"
    }

    override fun onCreate(db: SQLiteDatabase) {
        // AUTOINCREMENT ids never reuse a deleted row's id, so ordering by id gives insertion
        // order.
        db.execSQL("CREATE TABLE $TABLE_NTF ($COL_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COL_NAME TEXT, $COL_DATE TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $TABLE_NTF")
        onCreate(db)
    }

    /**
     * Stores one record. A fresh Ntf() stands for a schedule update: it is stored with that text and
     * the current date and time ("dd.MM.yyyy HH:mm:ss"). The given Ntf is not changed, so a caller
     * may pass the same one again.
     */
    fun addNtf(ntf: Ntf) {
        val values = ContentValues().apply {
            put(COL_NAME, ntf.name ?: SCHEDULE_UPDATED)
            put(COL_DATE, ntf.date ?: DateUtils.getDatetime())
        }
        writableDatabase.use { it.insert(TABLE_NTF, null, values) }
    }

    /** All stored records, in the order they were stored. */
    fun getAllNtf(): MutableList<Ntf> {
        val ntfs = mutableListOf<Ntf>()
        readableDatabase.use { db ->
            db.query(TABLE_NTF, arrayOf(COL_ID, COL_NAME, COL_DATE), null, null, null, null, COL_ID).use {
                while (it.moveToNext()) {
                    ntfs.add(Ntf(it.getInt(0), it.getString(1), it.getString(2)))
                }
            }
        }
        return ntfs
    }
}
