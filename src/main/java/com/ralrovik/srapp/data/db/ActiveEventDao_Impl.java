/*
 * Stores ActiveEvent rows in the activeEvent table and reads them back, using the RoomDatabase it
 * is given. The constructor builds one insertion adapter that maps an ActiveEvent's five
 * properties to the INSERT's placeholders. findAll maps each result row back into an ActiveEvent
 * in the same column order. The DetailEvent property goes through the shared DetailEventsConverter
 * in both directions: text when written, an object when read. Both methods refuse to run inside a
 * suspending transaction.
 */
package com.ralrovik.srapp.data.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralrovik.srapp.data.model.local.ActiveEvent;
import com.ralrovik.srapp.data.model.local.DetailEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActiveEventDao_Impl implements ActiveEventDao {
  private final RoomDatabase __db;

  // Holds the INSERT text and the binding rules that add uses for every row.
  private final EntityInsertionAdapter<ActiveEvent> __insertionAdapterOfActiveEvent;

  private final DetailEventsConverter __detailEventsConverter = new DetailEventsConverter();

  public ActiveEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActiveEvent = new EntityInsertionAdapter<ActiveEvent>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means an id already in the table fails the insert with a constraint error
        // instead of replacing the stored row.
        return "INSERT OR ABORT INTO `activeEvent` (`id`,`eventPlace`,`eventDate`,`eventCode`,`detailEvent`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveEvent value) {
        // Placeholders count from 1. The id is bound with no null check, in step with the NOT NULL
        // primary key column.
        stmt.bindString(1, value.getId());
        if (value.getEventPlace() == null) {
          stmt.bindNull(2);
        } else {
          // eventPlace and eventCode are Integer properties bound as 64-bit integers; findAll
          // reads them back with getInt.
          stmt.bindLong(2, value.getEventPlace());
        }
        if (value.getEventDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventDate());
        }
        if (value.getEventCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getEventCode());
        }
        // The DetailEvent is stored as the JSON text DetailEventsConverter makes of it.
        final String _tmp = value.getDetailEvent() == null ? null : __detailEventsConverter.detailEventsToString(value.getDetailEvent());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
  }

  @Override
  public void add(final ActiveEvent activeEvent) {
    // The insert runs in its own transaction. If it throws, setTransactionSuccessful is skipped
    // and endTransaction rolls it back, so a duplicate id leaves the table unchanged and the
    // exception reaches the caller.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActiveEvent.insert(activeEvent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ActiveEvent> findAll() {
    final String _sql = "SELECT * FROM activeEvent";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column is looked up by name and the lookup throws if the table lacks it, so a schema
      // out of step fails before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEventPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "eventPlace");
      final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDate");
      final int _cursorIndexOfEventCode = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCode");
      final int _cursorIndexOfDetailEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "detailEvent");
      // An empty table gives an empty list, never null.
      final List<ActiveEvent> _result = new ArrayList<ActiveEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpId = _cursor.getString(_cursorIndexOfId);
        final Integer _tmpEventPlace = _cursor.isNull(_cursorIndexOfEventPlace) ? null : _cursor.getInt(_cursorIndexOfEventPlace);
        final String _tmpEventDate = _cursor.isNull(_cursorIndexOfEventDate) ? null : _cursor.getString(_cursorIndexOfEventDate);
        final Integer _tmpEventCode = _cursor.isNull(_cursorIndexOfEventCode) ? null : _cursor.getInt(_cursorIndexOfEventCode);
        // A NULL detailEvent stays null and is not passed to the converter.
        final DetailEvent _tmpDetailEvent = _cursor.isNull(_cursorIndexOfDetailEvent) ? null : __detailEventsConverter.stringToDetailEvents(_cursor.getString(_cursorIndexOfDetailEvent));
        _result.add(new ActiveEvent(_tmpId,_tmpEventPlace,_tmpEventDate,_tmpEventCode,_tmpDetailEvent));
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query statement released even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
