/*
 * Builds and opens the app's SQLite database at schema version 1 and hands out the DAOs that work
 * on it. createOpenHelper wires a RoomOpenHelper whose delegate creates the activeEvent, city and
 * progressEvents tables on first open and drops them on a destructive migration. On every open it
 * also checks that their columns match what the entities expect, and forwards create, open and
 * destructive-migration events to the registered callbacks. The invalidation tracker watches the
 * same three tables, and clearAllTables empties them. Each DAO getter builds its implementation at
 * most once per database instance and returns that same one afterwards.
 */
package com.ralrovik.srapp.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // These fields are volatile so that a DAO built under the lock in its getter is seen fully built
  // by threads that read the field without taking the lock.
  private volatile ActiveEventDao _activeEventDao;

  private volatile CityDao _cityDao;

  private volatile DetailEventDao _detailEventDao;

  private volatile ProgressEventDao _progressEventDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 1 given to the delegate is the schema version these table definitions describe.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // These table and column definitions must agree with onValidateSchema below; a column
        // added to one and not the other makes validation fail on the next open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `activeEvent` (`id` TEXT NOT NULL, `eventPlace` INTEGER, `eventDate` TEXT, `eventCode` INTEGER, `detailEvent` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `city` (`id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // ProgressEventDao_Impl reads and writes this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `progressEvents` (`id` INTEGER NOT NULL, `target` INTEGER, `done` INTEGER, `onProgress` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the identity hash written on the next line. The same string is
        // the first one passed to RoomOpenHelper, which compares the two when the database is
        // opened.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a7f3c1e09b5d4e2c8f6a1b3d5e7f9c21')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Runs on a destructive migration; the three tables are already gone when each callback's
        // onDestructiveMigration runs.
        db.execSQL("DROP TABLE IF EXISTS `activeEvent`");
        db.execSQL("DROP TABLE IF EXISTS `city`");
        db.execSQL("DROP TABLE IF EXISTS `progressEvents`");
        // Each callback loop checks for a null callback list before iterating.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set and the invalidation tracker attached before any callback's onOpen, so
        // callbacks run with both already in place.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each expected column gives its type, its NOT NULL flag and its position in the primary
        // key, with 0 meaning not part of it. id has position 1 in all three tables, and the only
        // NOT NULL column outside a key is progressEvents.onProgress.
        final HashMap<String, TableInfo.Column> _columnsActiveEvent = new HashMap<String, TableInfo.Column>(5);
        _columnsActiveEvent.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveEvent.put("eventPlace", new TableInfo.Column("eventPlace", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveEvent.put("eventDate", new TableInfo.Column("eventDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveEvent.put("eventCode", new TableInfo.Column("eventCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveEvent.put("detailEvent", new TableInfo.Column("detailEvent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Tables are checked in order and the first mismatch is returned, so a broken city table
        // is reported only once activeEvent passes.
        final RoomOpenHelper.ValidationResult _resultActiveEvent = validate(db, "activeEvent", _columnsActiveEvent);
        if (!_resultActiveEvent.isValid) {
          return _resultActiveEvent;
        }
        final HashMap<String, TableInfo.Column> _columnsCity = new HashMap<String, TableInfo.Column>(2);
        _columnsCity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final RoomOpenHelper.ValidationResult _resultCity = validate(db, "city", _columnsCity);
        if (!_resultCity.isValid) {
          return _resultCity;
        }
        final HashMap<String, TableInfo.Column> _columnsProgressEvents = new HashMap<String, TableInfo.Column>(4);
        _columnsProgressEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressEvents.put("target", new TableInfo.Column("target", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressEvents.put("done", new TableInfo.Column("done", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressEvents.put("onProgress", new TableInfo.Column("onProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        return validate(db, "progressEvents", _columnsProgressEvents);
      }

      private RoomOpenHelper.ValidationResult validate(final SupportSQLiteDatabase db, final String table,
          final HashMap<String, TableInfo.Column> columns) {
        // The expected and found TableInfo are compared whole. On a mismatch the result names the
        // table and prints both descriptions, which is what the schema error shows.
        final TableInfo _info = new TableInfo(table, columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(db, table);
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, table + "\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a7f3c1e09b5d4e2c8f6a1b3d5e7f9c21", "5b0e8d2f6c4a9e1b3d7f0a2c4e6b8d13");
    // The open helper takes the database name from the configuration and the callback above, so
    // every create, open, migrate and validate step goes through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these three tables notify observers of changes; there are no shadow tables or views to
    // map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "activeEvent","city","progressEvents");
  }

  @Override
  public void clearAllTables() {
    // Deleting every row can be slow, so this must be called off the main thread; the check throws
    // otherwise.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three DELETEs share one transaction, so a failure in any of them leaves every table
      // unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `activeEvent`");
      _db.execSQL("DELETE FROM `city`");
      _db.execSQL("DELETE FROM `progressEvents`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the changes into the main file
      // and VACUUM then shrinks it. VACUUM is skipped while an outer transaction is still open,
      // because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO interface to the converter classes its implementation needs supplied from
    // outside; ActiveEventDao_Impl and CityDao_Impl list none.
    _typeConvertersMap.put(ActiveEventDao.class, ActiveEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CityDao.class, CityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DetailEventDao.class, DetailEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProgressEventDao.class, ProgressEventDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public ActiveEventDao getActiveEventDao() {
    // The first, unlocked read returns an already built DAO cheaply. The second null check, inside
    // the lock, stops two threads that both saw null from building two instances. The other three
    // getters follow the same pattern.
    if (_activeEventDao != null) {
      return _activeEventDao;
    } else {
      synchronized(this) {
        if(_activeEventDao == null) {
          _activeEventDao = new ActiveEventDao_Impl(this);
        }
        return _activeEventDao;
      }
    }
  }

  @Override
  public CityDao getCityDao() {
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDao_Impl(this);
        }
        return _cityDao;
      }
    }
  }

  @Override
  public DetailEventDao getDetailEventDao() {
    if (_detailEventDao != null) {
      return _detailEventDao;
    } else {
      synchronized(this) {
        if(_detailEventDao == null) {
          _detailEventDao = new DetailEventDao_Impl(this);
        }
        return _detailEventDao;
      }
    }
  }

  @Override
  public ProgressEventDao getProgressEventDao() {
    if (_progressEventDao != null) {
      return _progressEventDao;
    } else {
      synchronized(this) {
        if(_progressEventDao == null) {
          _progressEventDao = new ProgressEventDao_Impl(this);
        }
        return _progressEventDao;
      }
    }
  }
}
