/*
 * Room DAO that declares no queries or inserts and is exposed through AppDatabase.detailEventDao.
 */
package com.ralrovik.srapp.data.db

import androidx.room.Dao

@Dao
interface DetailEventDao
