/*
 * Builds and caches one Room database holding the ActiveEvent and City tables, optionally
 * encrypted with SQLCipher, and exposes the DAOs. getAppDatabase creates the instance on its first
 * call. Later calls return that same object and ignore their databaseName and isSecureDb
 * arguments. DetailEventsConverter lets Room store DetailEvent values as JSON text.
 */
package com.ralrovik.srapp.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.security.crypto.MasterKey
import com.ralrovik.srapp.data.model.local.ActiveEvent
import com.ralrovik.srapp.data.model.local.City
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

@Database(
    entities = [ActiveEvent::class, City::class],
    views = [],
    version = 1,
    exportSchema = false
)
@TypeConverters(DetailEventsConverter::class)
abstract class AppDatabase : RoomDatabase() {

    companion object {

        private var INSTANCE: AppDatabase? = null

        fun getAppDatabase(
            context: Context,
            databaseName: String,
            isSecureDb: Boolean = false
        ): AppDatabase {
            // The key string is built on every call, including calls that return the cached
            // instance. The SQLCipher passphrase is the bytes of this text form.
            val masterKey = MasterKey.Builder(context.applicationContext)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
                .toString()
            if (INSTANCE == null) {
                val passphrase = SQLiteDatabase.getBytes(masterKey.toCharArray())
                val factory = SupportFactory(passphrase)

                val databaseBuilder =
                    Room.databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java,
                        databaseName
                    )
                // Without this factory Room opens a plain SQLite file, and the passphrase built
                // above goes unused.
                if (isSecureDb) {
                    // use SqlCipher database
                    databaseBuilder.openHelperFactory(factory)
                }
                INSTANCE = databaseBuilder.build()
            }
            return INSTANCE!!
        }
    }

    abstract val activeEventDao: ActiveEventDao

    abstract val cityDao: CityDao

    abstract val detailEventDao: DetailEventDao

    abstract val progressEventDao: ProgressEventDao
}
