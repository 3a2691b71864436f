package jp.lorvevel.ringtone.google.db.internal

import android.content.Context
import app.ringtone.RingtoneDao
import x0.i_2
import x0.j_2

abstract class AppDatabase : j_2() {

    abstract fun ringtoneDao(): RingtoneDao

    companion object {

        // For Singleton instantiation
        @Volatile private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // The volatile read skips the lock once built; the second check stops two threads each
            // creating a database.
            return instance ?: synchronized(this) {
                instance ?: i_2.a(context, AppDatabase::class.java, "tetsujin.db").b().also { instance = it }
            }
        }
    }
}
