/*
 * Writes and reads ProgressEvent rows in the progressEvents table through Room. The constructor
 * builds one insertion adapter whose SQL column list and bind order (id, target, done, onProgress)
 * must stay in step. add pushes a whole list through that adapter inside one transaction.
 * findProgressWithEventCode runs a one-argument select and maps each cursor row back into a
 * ProgressEvent in the same column order. Nullable target and done travel as SQL NULL in both
 * directions, while id and onProgress are always stored as integers.
 */
package com.ralrovik.srapp.data.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralrovik.srapp.data.model.local.ProgressEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProgressEventDao_Impl implements ProgressEventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProgressEvent> __insertionAdapterOfProgressEvent;

  public ProgressEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProgressEvent = new EntityInsertionAdapter<ProgressEvent>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that hits a uniqueness conflict replaces the stored row instead
        // of aborting the insert.
        return "INSERT OR REPLACE INTO `progressEvents` (`id`,`target`,`done`,`onProgress`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgressEvent value) {
        // Placeholders are 1-based and follow the column list in createQuery, so reordering one
        // without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // target and done are boxed Integers; binding NULL explicitly avoids unboxing a null into
        // bindLong.
        if (value.getTarget() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getTarget());
        }
        if (value.getDone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDone());
        }
        stmt.bindLong(4, value.getOnProgress());
      }
    };
  }

  @Override
  public void add(final List<ProgressEvent> events) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction, so an exception on any element rolls back every row
    // inserted before it; an empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProgressEvent.insert(events);
      // This is reached only if every insert returned normally; without it endTransaction rolls
      // the batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProgressEvent> findProgressWithEventCode(final int eventCode) {
    // The eventCode argument is compared with the id column; no match yields an empty list, not
    // null.
    final String _sql = "Select * from progressEvents where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventCode);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
      final int _cursorIndexOfOnProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "onProgress");
      // getCount only sizes the list up front; rows are still added one by one as the cursor
      // advances.
      final List<ProgressEvent> _result = new ArrayList<ProgressEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProgressEvent _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpTarget;
        // getInt cannot signal a SQL NULL, so isNull is checked first to keep a missing target
        // distinct from a stored number.
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _tmpTarget = null;
        } else {
          _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
        }
        final Integer _tmpDone;
        if (_cursor.isNull(_cursorIndexOfDone)) {
          _tmpDone = null;
        } else {
          _tmpDone = _cursor.getInt(_cursorIndexOfDone);
        }
        final int _tmpOnProgress;
        _tmpOnProgress = _cursor.getInt(_cursorIndexOfOnProgress);
        _item = new ProgressEvent(_tmpId,_tmpTarget,_tmpDone,_tmpOnProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs even if a column lookup throws; release hands the query object back to its
      // pool, so it must not be used after this.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
