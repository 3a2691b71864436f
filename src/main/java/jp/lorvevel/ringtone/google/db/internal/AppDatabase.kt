/*
 * Room database exposing the ringtone DAO, opened lazily once per process from the file
 * tetsujin.db.
 */
package jp.lorvevel.ringtone.google.db.internal

import android.content.Context
import app.ringtone.RingtoneDao
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {

    abstract fun ringtoneDao(): RingtoneDao

    companion object {

        // For Singleton instantiation
        @Volatile private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // The second null check inside the lock keeps two racing threads from building two
            // databases.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context, AppDatabase::class.java, "tetsujin.db").build().also { instance = it }
            }
        }
    }
}
