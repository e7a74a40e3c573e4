/*
 * Reads and writes rows of the t_labfuncs table as FuncItem objects through Room. Inserts and
 * openState updates reuse compiled statements built once in the constructor, and each call runs in
 * its own transaction. Six blocking queries pick rows by openState, itemType and uiFlag and return
 * them highest sortFlag first, while observeAllLabFunc wraps a query in LiveData that Room reruns
 * when the table changes. Every query selects the same nine columns in the same order, so one
 * mapping by fixed column position serves them all.
 */
package org.dalsano.shortdrama.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FuncItemDao_Impl implements FuncItemDao {
  private final RoomDatabase __db;

  /**
   * Shared by inserts; it holds the INSERT OR REPLACE statement and binds every FuncItem field.
   */
  private final EntityInsertionAdapter<FuncItem> __insertionAdapterOfFuncItem;

  /**
   * Compiled update shared across upOpenState calls; each acquire is matched by a release so the
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpOpenState;

  public FuncItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFuncItem = new FuncItemInsertionAdapter(__db);
    this.__preparedStmtOfUpOpenState = new FuncItemUpOpenStateStatement(__db);
  }

  @Override
  public void inserts(final FuncItem... funcItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every item is written in one transaction; if binding or executing any of them throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back all items of this call.
      // An empty array commits nothing.
      __insertionAdapterOfFuncItem.insert(funcItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns open lab functions for the user center: openState 1, itemType 0 and uiFlag 1 or 2. An
   * item with uiFlag 0 is left out, and one with uiFlag 2 is also returned by
   * allOpenedLabFuncInHome.
   */
  @Override
  public List<FuncItem> allOpenedLabFuncInUserCenter() {
    // Columns are listed explicitly rather than with *, which fixes their positions 0 to 8 for the
    // indices below.
    final String _sql = "SELECT `t_labfuncs`.`adTxt` AS `adTxt`, `t_labfuncs`.`uri` AS `uri`, `t_labfuncs`.`title` AS `title`, `t_labfuncs`.`cover` AS `cover`, `t_labfuncs`.`sortFlag` AS `sortFlag`, `t_labfuncs`.`openState` AS `openState`, `t_labfuncs`.`helpHtml` AS `helpHtml`, `t_labfuncs`.`itemType` AS `itemType`, `t_labfuncs`.`uiFlag` AS `uiFlag` FROM t_labfuncs WHERE openState = 1 AND uiFlag in(1, 2) AND itemType = 0 order by sortFlag desc";
    // Pooled query with no bind arguments; the release in the finally returns it to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Rejects a call made inside a suspending Room transaction, because this read blocks the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These positions match the SELECT order above; reordering the column list without updating
      // them would load each value into the wrong field.
      final int _cursorIndexOfAdTxt = 0;
      final int _cursorIndexOfUri = 1;
      final int _cursorIndexOfTitle = 2;
      final int _cursorIndexOfCover = 3;
      final int _cursorIndexOfSortFlag = 4;
      final int _cursorIndexOfOpenState = 5;
      final int _cursorIndexOfHelpHtml = 6;
      final int _cursorIndexOfItemType = 7;
      final int _cursorIndexOfUiFlag = 8;
      // Presized to the cursor's row count; zero rows give an empty list, never null.
      final List<FuncItem> _result = new ArrayList<FuncItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FuncItem _item;
        _item = new FuncItem();
        final String _tmpAdTxt;
        // Text columns are read with no isNull check, so whatever the cursor returns for a NULL
        // column is stored as is.
        _tmpAdTxt = _cursor.getString(_cursorIndexOfAdTxt);
        _item.setAdTxt(_tmpAdTxt);
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        _item.setUri(_tmpUri);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _item.setCover(_tmpCover);
        final int _tmpSortFlag;
        _tmpSortFlag = _cursor.getInt(_cursorIndexOfSortFlag);
        _item.setSortFlag(_tmpSortFlag);
        final int _tmpOpenState;
        _tmpOpenState = _cursor.getInt(_cursorIndexOfOpenState);
        _item.setOpenState(_tmpOpenState);
        final String _tmpHelpHtml;
        _tmpHelpHtml = _cursor.getString(_cursorIndexOfHelpHtml);
        _item.setHelpHtml(_tmpHelpHtml);
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _item.setItemType(_tmpItemType);
        final int _tmpUiFlag;
        _tmpUiFlag = _cursor.getInt(_cursorIndexOfUiFlag);
        _item.setUiFlag(_tmpUiFlag);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both on every path, including
      // when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Open lab functions for home: the same filter as the user-center query but with uiFlag 0 or 2,
   * so an item with uiFlag 1 is excluded here.
   */
  @Override
  public List<FuncItem> allOpenedLabFuncInHome() {
    final String _sql = "SELECT `t_labfuncs`.`adTxt` AS `adTxt`, `t_labfuncs`.`uri` AS `uri`, `t_labfuncs`.`title` AS `title`, `t_labfuncs`.`cover` AS `cover`, `t_labfuncs`.`sortFlag` AS `sortFlag`, `t_labfuncs`.`openState` AS `openState`, `t_labfuncs`.`helpHtml` AS `helpHtml`, `t_labfuncs`.`itemType` AS `itemType`, `t_labfuncs`.`uiFlag` AS `uiFlag` FROM t_labfuncs WHERE openState = 1 AND uiFlag in(0, 2)  AND itemType = 0 order by sortFlag desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAdTxt = 0;
      final int _cursorIndexOfUri = 1;
      final int _cursorIndexOfTitle = 2;
      final int _cursorIndexOfCover = 3;
      final int _cursorIndexOfSortFlag = 4;
      final int _cursorIndexOfOpenState = 5;
      final int _cursorIndexOfHelpHtml = 6;
      final int _cursorIndexOfItemType = 7;
      final int _cursorIndexOfUiFlag = 8;
      final List<FuncItem> _result = new ArrayList<FuncItem>(_cursor.getCount());
      // Rows arrive in the SQL's sortFlag-descending order, so an item with sortFlag 9 comes
      // before one with 3; equal sortFlag values have no fixed order.
      while (_cursor.moveToNext()) {
        final FuncItem _item;
        _item = new FuncItem();
        final String _tmpAdTxt;
        _tmpAdTxt = _cursor.getString(_cursorIndexOfAdTxt);
        _item.setAdTxt(_tmpAdTxt);
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        _item.setUri(_tmpUri);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _item.setCover(_tmpCover);
        final int _tmpSortFlag;
        _tmpSortFlag = _cursor.getInt(_cursorIndexOfSortFlag);
        _item.setSortFlag(_tmpSortFlag);
        final int _tmpOpenState;
        _tmpOpenState = _cursor.getInt(_cursorIndexOfOpenState);
        _item.setOpenState(_tmpOpenState);
        final String _tmpHelpHtml;
        _tmpHelpHtml = _cursor.getString(_cursorIndexOfHelpHtml);
        _item.setHelpHtml(_tmpHelpHtml);
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _item.setItemType(_tmpItemType);
        final int _tmpUiFlag;
        _tmpUiFlag = _cursor.getInt(_cursorIndexOfUiFlag);
        _item.setUiFlag(_tmpUiFlag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Tasks for the user center: itemType 1 with uiFlag 1 or 2 and no openState filter, so a task
   * with openState 0 is still returned.
   */
  @Override
  public List<FuncItem> allTasksInUserCenter() {
    final String _sql = "SELECT `t_labfuncs`.`adTxt` AS `adTxt`, `t_labfuncs`.`uri` AS `uri`, `t_labfuncs`.`title` AS `title`, `t_labfuncs`.`cover` AS `cover`, `t_labfuncs`.`sortFlag` AS `sortFlag`, `t_labfuncs`.`openState` AS `openState`, `t_labfuncs`.`helpHtml` AS `helpHtml`, `t_labfuncs`.`itemType` AS `itemType`, `t_labfuncs`.`uiFlag` AS `uiFlag` FROM t_labfuncs WHERE itemType = 1 AND uiFlag in(1, 2)  order by sortFlag desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAdTxt = 0;
      final int _cursorIndexOfUri = 1;
      final int _cursorIndexOfTitle = 2;
      final int _cursorIndexOfCover = 3;
      final int _cursorIndexOfSortFlag = 4;
      final int _cursorIndexOfOpenState = 5;
      final int _cursorIndexOfHelpHtml = 6;
      final int _cursorIndexOfItemType = 7;
      final int _cursorIndexOfUiFlag = 8;
      final List<FuncItem> _result = new ArrayList<FuncItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FuncItem _item;
        _item = new FuncItem();
        final String _tmpAdTxt;
        _tmpAdTxt = _cursor.getString(_cursorIndexOfAdTxt);
        _item.setAdTxt(_tmpAdTxt);
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        _item.setUri(_tmpUri);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _item.setCover(_tmpCover);
        final int _tmpSortFlag;
        _tmpSortFlag = _cursor.getInt(_cursorIndexOfSortFlag);
        _item.setSortFlag(_tmpSortFlag);
        final int _tmpOpenState;
        _tmpOpenState = _cursor.getInt(_cursorIndexOfOpenState);
        _item.setOpenState(_tmpOpenState);
        final String _tmpHelpHtml;
        _tmpHelpHtml = _cursor.getString(_cursorIndexOfHelpHtml);
        _item.setHelpHtml(_tmpHelpHtml);
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _item.setItemType(_tmpItemType);
        final int _tmpUiFlag;
        _tmpUiFlag = _cursor.getInt(_cursorIndexOfUiFlag);
        _item.setUiFlag(_tmpUiFlag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Tasks for home: itemType 1 with uiFlag 0 or 2, again whatever the openState.
   */
  @Override
  public List<FuncItem> allTasksInHome() {
    final String _sql = "SELECT `t_labfuncs`.`adTxt` AS `adTxt`, `t_labfuncs`.`uri` AS `uri`, `t_labfuncs`.`title` AS `title`, `t_labfuncs`.`cover` AS `cover`, `t_labfuncs`.`sortFlag` AS `sortFlag`, `t_labfuncs`.`openState` AS `openState`, `t_labfuncs`.`helpHtml` AS `helpHtml`, `t_labfuncs`.`itemType` AS `itemType`, `t_labfuncs`.`uiFlag` AS `uiFlag` FROM t_labfuncs WHERE itemType = 1 AND uiFlag in(0, 2)  order by sortFlag desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAdTxt = 0;
      final int _cursorIndexOfUri = 1;
      final int _cursorIndexOfTitle = 2;
      final int _cursorIndexOfCover = 3;
      final int _cursorIndexOfSortFlag = 4;
      final int _cursorIndexOfOpenState = 5;
      final int _cursorIndexOfHelpHtml = 6;
      final int _cursorIndexOfItemType = 7;
      final int _cursorIndexOfUiFlag = 8;
      final List<FuncItem> _result = new ArrayList<FuncItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FuncItem _item;
        _item = new FuncItem();
        final String _tmpAdTxt;
        _tmpAdTxt = _cursor.getString(_cursorIndexOfAdTxt);
        _item.setAdTxt(_tmpAdTxt);
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        _item.setUri(_tmpUri);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _item.setCover(_tmpCover);
        final int _tmpSortFlag;
        _tmpSortFlag = _cursor.getInt(_cursorIndexOfSortFlag);
        _item.setSortFlag(_tmpSortFlag);
        final int _tmpOpenState;
        _tmpOpenState = _cursor.getInt(_cursorIndexOfOpenState);
        _item.setOpenState(_tmpOpenState);
        final String _tmpHelpHtml;
        _tmpHelpHtml = _cursor.getString(_cursorIndexOfHelpHtml);
        _item.setHelpHtml(_tmpHelpHtml);
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _item.setItemType(_tmpItemType);
        final int _tmpUiFlag;
        _tmpUiFlag = _cursor.getInt(_cursorIndexOfUiFlag);
        _item.setUiFlag(_tmpUiFlag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses exactly the same SQL as allOpenedLabFuncInUserCenter, so both methods return the same
   * rows in the same order.
   */
  @Override
  public List<FuncItem> allOpenedLabFuncInInWebSearch() {
    final String _sql = "SELECT `t_labfuncs`.`adTxt` AS `adTxt`, `t_labfuncs`.`uri` AS `uri`, `t_labfuncs`.`title` AS `title`, `t_labfuncs`.`cover` AS `cover`, `t_labfuncs`.`sortFlag` AS `sortFlag`, `t_labfuncs`.`openState` AS `openState`, `t_labfuncs`.`helpHtml` AS `helpHtml`, `t_labfuncs`.`itemType` AS `itemType`, `t_labfuncs`.`uiFlag` AS `uiFlag` FROM t_labfuncs WHERE openState = 1 AND uiFlag in(1, 2) AND itemType = 0 order by sortFlag desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAdTxt = 0;
      final int _cursorIndexOfUri = 1;
      final int _cursorIndexOfTitle = 2;
      final int _cursorIndexOfCover = 3;
      final int _cursorIndexOfSortFlag = 4;
      final int _cursorIndexOfOpenState = 5;
      final int _cursorIndexOfHelpHtml = 6;
      final int _cursorIndexOfItemType = 7;
      final int _cursorIndexOfUiFlag = 8;
      final List<FuncItem> _result = new ArrayList<FuncItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FuncItem _item;
        _item = new FuncItem();
        final String _tmpAdTxt;
        _tmpAdTxt = _cursor.getString(_cursorIndexOfAdTxt);
        _item.setAdTxt(_tmpAdTxt);
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        _item.setUri(_tmpUri);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _item.setCover(_tmpCover);
        final int _tmpSortFlag;
        _tmpSortFlag = _cursor.getInt(_cursorIndexOfSortFlag);
        _item.setSortFlag(_tmpSortFlag);
        final int _tmpOpenState;
        _tmpOpenState = _cursor.getInt(_cursorIndexOfOpenState);
        _item.setOpenState(_tmpOpenState);
        final String _tmpHelpHtml;
        _tmpHelpHtml = _cursor.getString(_cursorIndexOfHelpHtml);
        _item.setHelpHtml(_tmpHelpHtml);
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _item.setItemType(_tmpItemType);
        final int _tmpUiFlag;
        _tmpUiFlag = _cursor.getInt(_cursorIndexOfUiFlag);
        _item.setUiFlag(_tmpUiFlag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Mixes lab functions and tasks for home: a row passes if it is open or is a task, and its
   * uiFlag is 0 or 2. For example, itemType 0 with openState 0 is dropped, while itemType 1 with
   * openState 0 and uiFlag 2 is kept.
   */
  @Override
  public List<FuncItem> allItemsInHome() {
    // The parentheses make the OR apply before the AND; without them an open row would pass
    // whatever its uiFlag.
    final String _sql = "SELECT `t_labfuncs`.`adTxt` AS `adTxt`, `t_labfuncs`.`uri` AS `uri`, `t_labfuncs`.`title` AS `title`, `t_labfuncs`.`cover` AS `cover`, `t_labfuncs`.`sortFlag` AS `sortFlag`, `t_labfuncs`.`openState` AS `openState`, `t_labfuncs`.`helpHtml` AS `helpHtml`, `t_labfuncs`.`itemType` AS `itemType`, `t_labfuncs`.`uiFlag` AS `uiFlag` FROM t_labfuncs WHERE (openState = 1 OR itemType = 1) AND uiFlag in(0, 2)  order by sortFlag desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAdTxt = 0;
      final int _cursorIndexOfUri = 1;
      final int _cursorIndexOfTitle = 2;
      final int _cursorIndexOfCover = 3;
      final int _cursorIndexOfSortFlag = 4;
      final int _cursorIndexOfOpenState = 5;
      final int _cursorIndexOfHelpHtml = 6;
      final int _cursorIndexOfItemType = 7;
      final int _cursorIndexOfUiFlag = 8;
      final List<FuncItem> _result = new ArrayList<FuncItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FuncItem _item;
        _item = new FuncItem();
        final String _tmpAdTxt;
        _tmpAdTxt = _cursor.getString(_cursorIndexOfAdTxt);
        _item.setAdTxt(_tmpAdTxt);
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        _item.setUri(_tmpUri);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _item.setCover(_tmpCover);
        final int _tmpSortFlag;
        _tmpSortFlag = _cursor.getInt(_cursorIndexOfSortFlag);
        _item.setSortFlag(_tmpSortFlag);
        final int _tmpOpenState;
        _tmpOpenState = _cursor.getInt(_cursorIndexOfOpenState);
        _item.setOpenState(_tmpOpenState);
        final String _tmpHelpHtml;
        _tmpHelpHtml = _cursor.getString(_cursorIndexOfHelpHtml);
        _item.setHelpHtml(_tmpHelpHtml);
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _item.setItemType(_tmpItemType);
        final int _tmpUiFlag;
        _tmpUiFlag = _cursor.getInt(_cursorIndexOfUiFlag);
        _item.setUiFlag(_tmpUiFlag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sets openState on every row whose uri equals the given uri; no match updates nothing and
   * raises no error.
   */
  @Override
  public void upOpenState(final String uri, final int newOpenState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpOpenState.acquire();
    int _argIndex = 1;
    // Argument 1 is the new state and argument 2 the uri, matching the placeholder order in the
    // update; swapping them would compare uri against the state value.
    _stmt.bindLong(_argIndex, newOpenState);
    _argIndex = 2;
    // The uri must be non-null, since it goes to bindString with no null branch.
    _stmt.bindString(_argIndex, uri);
    try {
      __db.beginTransaction();
      try {
        // Commits only once setTransactionSuccessful runs; an exception skips it, and
        // endTransaction then rolls the update back.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so the shared statement is returned even if the transaction
      // throws.
      __preparedStmtOfUpOpenState.release(_stmt);
    }
  }

  /**
   * Returns lab functions of itemType 0 in any openState, highest sortFlag first, as LiveData that
   * refreshes after writes to t_labfuncs.
   */
  @Override
  public LiveData<List<FuncItem>> observeAllLabFunc() {
    final String _sql = "SELECT `t_labfuncs`.`adTxt` AS `adTxt`, `t_labfuncs`.`uri` AS `uri`, `t_labfuncs`.`title` AS `title`, `t_labfuncs`.`cover` AS `cover`, `t_labfuncs`.`sortFlag` AS `sortFlag`, `t_labfuncs`.`openState` AS `openState`, `t_labfuncs`.`helpHtml` AS `helpHtml`, `t_labfuncs`.`itemType` AS `itemType`, `t_labfuncs`.`uiFlag` AS `uiFlag` FROM t_labfuncs WHERE itemType = 0  order by sortFlag desc";
    // Acquired once and kept for the life of the LiveData, since the callable reruns this same
    // query on each refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches t_labfuncs and reruns the callable when the table is invalidated while the
    // LiveData is observed; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"t_labfuncs"}, false, new Callable<List<FuncItem>>() {
      @Override
      @Nullable
      public List<FuncItem> call() throws Exception {
        // Only the cursor is closed after each run; the query stays bound for the next rerun.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAdTxt = 0;
          final int _cursorIndexOfUri = 1;
          final int _cursorIndexOfTitle = 2;
          final int _cursorIndexOfCover = 3;
          final int _cursorIndexOfSortFlag = 4;
          final int _cursorIndexOfOpenState = 5;
          final int _cursorIndexOfHelpHtml = 6;
          final int _cursorIndexOfItemType = 7;
          final int _cursorIndexOfUiFlag = 8;
          final List<FuncItem> _result = new ArrayList<FuncItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FuncItem _item;
            _item = new FuncItem();
            final String _tmpAdTxt;
            _tmpAdTxt = _cursor.getString(_cursorIndexOfAdTxt);
            _item.setAdTxt(_tmpAdTxt);
            final String _tmpUri;
            _tmpUri = _cursor.getString(_cursorIndexOfUri);
            _item.setUri(_tmpUri);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            _item.setCover(_tmpCover);
            final int _tmpSortFlag;
            _tmpSortFlag = _cursor.getInt(_cursorIndexOfSortFlag);
            _item.setSortFlag(_tmpSortFlag);
            final int _tmpOpenState;
            _tmpOpenState = _cursor.getInt(_cursorIndexOfOpenState);
            _item.setOpenState(_tmpOpenState);
            final String _tmpHelpHtml;
            _tmpHelpHtml = _cursor.getString(_cursorIndexOfHelpHtml);
            _item.setHelpHtml(_tmpHelpHtml);
            final int _tmpItemType;
            _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
            _item.setItemType(_tmpItemType);
            final int _tmpUiFlag;
            _tmpUiFlag = _cursor.getInt(_cursorIndexOfUiFlag);
            _item.setUiFlag(_tmpUiFlag);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage collected, because every
      // refresh reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed; every column maps to an int or a String.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
