/*
 * Implements DetailEventDao over a RoomDatabase handle that it only stores; it declares no queries
 * here and reports that it needs no type converters.
 */
package com.ralrovik.srapp.data.db;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DetailEventDao_Impl implements DetailEventDao {
  private final RoomDatabase __db;

  public DetailEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;

  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
