/*
 * Implements the Room database behind AppDatabase, with three DAOs, an open helper, invalidation
 * tracking and table clearing. Each DAO is built from this instance on first use and then reused.
 * createOpenHelper routes SQLite create, open and upgrade callbacks through
 * AppDatabaseImplClosure. That delegate reaches protected RoomDatabase state through openCallbacks
 * and attachDatabase. The table names given to the tracker must match those wiped in
 * clearAllTables.
 */
package org.dalsano.shortdrama.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import org.dalsano.shortdrama.dbv1.AppUserDao
import org.dalsano.shortdrama.dbv1.AppUserDao_AppDatabase_Impl
import org.dalsano.shortdrama.dbv1.SearchHistoryDao
import org.dalsano.shortdrama.dbv1.SearchHistoryDao_AppDatabase_Impl

public class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls to the getters at the bottom
   * still share one DAO instance.
   */
  private val _appUserDao: Lazy<AppUserDao> = lazy {
      AppUserDao_AppDatabase_Impl(this)
  }

  private val _dramaDao: Lazy<DramaDao> = lazy {
    DramaDao_Impl(this)
  }

  private val _searchHistoryDao: Lazy<SearchHistoryDao> = lazy {
    SearchHistoryDao_AppDatabase_Impl(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper wraps the delegate together with two fixed identity strings. It becomes the
    // SQLite callback, so open and upgrade events reach the delegate.
    val _openHelper: RoomOpenHelper = RoomOpenHelper(config,
        AppDatabaseImplClosure(this), "93413b23fe7f1abddbe24044faf881ab",
        "dda5d7b5f72f8116c63a34286f40f2ae")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openHelper).build()
    // The factory from the configuration picks the underlying SQLite implementation, and this
    // method only supplies its name and callback.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap<String, String>(0)
    val _viewTables: MutableMap<String, MutableSet<String>> = HashMap<String,
        MutableSet<String>>(0)
    // Writes to these seven tables notify observers. The maps are empty because there are no
    // shadow tables or views. A new table must be added here and to clearAllTables.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_user", "t_dramas",
        "t_drama_resources", "t_pushdetail_v1", "t_searchhistory", "drama_groups",
        "t_dramas_news")
  }

  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // All seven deletes share one transaction, so a failure partway leaves every table
      // untouched.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `t_user`")
      _db.execSQL("DELETE FROM `t_dramas`")
      _db.execSQL("DELETE FROM `t_drama_resources`")
      _db.execSQL("DELETE FROM `t_pushdetail_v1`")
      _db.execSQL("DELETE FROM `t_searchhistory`")
      _db.execSQL("DELETE FROM `drama_groups`")
      _db.execSQL("DELETE FROM `t_dramas_news`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The WAL checkpoint runs even if a delete failed, because it sits in finally. VACUUM is
      // skipped while an outer transaction is still open, since SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
        List<Class<*>>>()
    // Keys are DAO interfaces, and values are the converter classes each implementation reports
    // needing.
    _typeConvertersMap.put(AppUserDao::class.java, AppUserDao_AppDatabase_Impl.getRequiredConverters())
    _typeConvertersMap.put(DramaDao::class.java, DramaDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SearchHistoryDao::class.java,
        SearchHistoryDao_AppDatabase_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()
    // No auto-migration specs are declared, so this set stays empty.
    return _autoMigrationSpecsSet
  }

  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * The open-helper delegate (AppDatabaseImplClosure) stands outside this class, so it reaches
   * RoomDatabase's protected state through these members.
   */
  internal val openCallbacks: List<RoomDatabase.Callback>?
    get() = mCallbacks

  internal fun attachDatabase(db: SupportSQLiteDatabase) {
    // Setting the protected field makes later queries from the DAOs use this connection.
    mDatabase = db
  }

  public override fun internalInitInvalidationTracker(db: SupportSQLiteDatabase) {
    super.internalInitInvalidationTracker(db)
  }

  public override val userDao: AppUserDao get() = _appUserDao.value

  public override val dramaDao: DramaDao get() = _dramaDao.value

  public override val searchHistoryDao: SearchHistoryDao get() = _searchHistoryDao.value

  public companion object {
    public const val DEFAULT_VERSION: Int = 0
  }
}
