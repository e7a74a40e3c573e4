package org.dalsano.shortdrama.dbv1

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

public class AppDbV1Database_Impl : AppDbV1Database() {
  /**
   * Each DAO is built once, on first use, and then shared by every caller of its getter.
   */
  private val _readRecordDao: Lazy<ReadRecordDao> = lazy {
    ReadRecordDao_Impl(this)
  }

  private val _bookmarkDao: Lazy<BookmarkDao> = lazy {
    BookmarkDao_Impl(this)
  }

  private val _groupDao: Lazy<GroupDao> = lazy {
    GroupDao_Impl(this)
  }

  private val _searchHistoryDao: Lazy<SearchHistoryDao> = lazy {
    SearchHistoryDao_AppDbV1Database_Impl(this)
  }

  private val _uNovelChapterDao: Lazy<UNovelChapterDao> = lazy {
    UNovelChapterDao_Impl(this)
  }

  private val _uNovelDao: Lazy<UNovelDao> = lazy {
    UNovelDao_Impl(this)
  }

  private val _httpTTSDao: Lazy<HttpTTSDao> = lazy {
    HttpTTSDao_Impl(this)
  }

  private val _dramasNewsDao: Lazy<DramasNewsDao> = lazy {
    DramasNewsDao_Impl(this)
  }

  private val _pushDetailDataDao: Lazy<PushDetailDataDao> = lazy {
    PushDetailDataDao_Impl(this)
  }

  private val _wvCdnVersionInfoDao: Lazy<WvCdnVersionInfoDao> = lazy {
    WvCdnVersionInfoDao_Impl(this)
  }

  private val _splashDataDao: Lazy<SplashDataDao> = lazy {
    SplashDataDao_Impl(this)
  }

  private val _miscDataDao: Lazy<MiscDataDao> = lazy {
    MiscDataDao_Impl(this)
  }

  private val _countDownEvtDao: Lazy<CountDownEvtDao> = lazy {
    CountDownEvtDao_Impl(this)
  }

  private val _infoUIListItemDao: Lazy<InfoUIListItemDao> = lazy {
    InfoUIListItemDao_Impl(this)
  }

  private val _dramaPlayInfoDao: Lazy<DramaPlayInfoDao> = lazy {
    DramaPlayInfoDao_Impl(this)
  }

  private val _episodeResourceDao: Lazy<EpisodeResourceDao> = lazy {
    EpisodeResourceDao_Impl(this)
  }

  private val _urlResourceCacheDao: Lazy<UrlResourceCacheDao> = lazy {
    UrlResourceCacheDao_Impl(this)
  }

  private val _appUserDao: Lazy<AppUserDao> = lazy {
    AppUserDao_AppDbV1Database_Impl(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The stored identity hash must equal the one createAllTables writes for schema version 10;
    // the same value stands in the legacy slot.
    val _openHelper: RoomOpenHelper = RoomOpenHelper(config,
        AppDbV1DatabaseImplClosure(this), "d4131b941c6f3d77afce3e72487cc47a",
        "d4131b941c6f3d77afce3e72487cc47a")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openHelper).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap<String, String>(0)
    val _viewTables: MutableMap<String, MutableSet<String>> = HashMap<String,
        MutableSet<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_user", "t_searchhistory",
        "t_dramas_news", "httpTTS", "bookmarks", "t_reader_groups", "t_read_data", "t_n_chapters",
        "episode_contents", "t_u_novels", "replace_rules", "t_pushdetail_v1", "t_wvcdn_version",
        "t_splashes", "t_misc", "t_countdown_evt", "t_drama_playinfo", "t_url_cache",
        "t_userinfo_listItem")
  }

  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `t_user`")
      _db.execSQL("DELETE FROM `t_searchhistory`")
      _db.execSQL("DELETE FROM `t_dramas_news`")
      _db.execSQL("DELETE FROM `httpTTS`")
      _db.execSQL("DELETE FROM `bookmarks`")
      _db.execSQL("DELETE FROM `t_reader_groups`")
      _db.execSQL("DELETE FROM `t_read_data`")
      _db.execSQL("DELETE FROM `t_n_chapters`")
      _db.execSQL("DELETE FROM `episode_contents`")
      _db.execSQL("DELETE FROM `t_u_novels`")
      _db.execSQL("DELETE FROM `replace_rules`")
      _db.execSQL("DELETE FROM `t_pushdetail_v1`")
      _db.execSQL("DELETE FROM `t_wvcdn_version`")
      _db.execSQL("DELETE FROM `t_splashes`")
      _db.execSQL("DELETE FROM `t_misc`")
      _db.execSQL("DELETE FROM `t_countdown_evt`")
      _db.execSQL("DELETE FROM `t_drama_playinfo`")
      _db.execSQL("DELETE FROM `t_url_cache`")
      _db.execSQL("DELETE FROM `t_userinfo_listItem`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Each DAO maps to the type converters it needs, so Room can check that they were supplied.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
        List<Class<*>>>()
    _typeConvertersMap.put(ReadRecordDao::class.java, ReadRecordDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BookmarkDao::class.java, BookmarkDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GroupDao::class.java, GroupDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SearchHistoryDao::class.java,
        SearchHistoryDao_AppDbV1Database_Impl.getRequiredConverters())
    _typeConvertersMap.put(UNovelChapterDao::class.java, UNovelChapterDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UNovelDao::class.java, UNovelDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(HttpTTSDao::class.java, HttpTTSDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DramasNewsDao::class.java, DramasNewsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PushDetailDataDao::class.java, PushDetailDataDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WvCdnVersionInfoDao::class.java,
        WvCdnVersionInfoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SplashDataDao::class.java, SplashDataDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MiscDataDao::class.java, MiscDataDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CountDownEvtDao::class.java, CountDownEvtDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InfoUIListItemDao::class.java, InfoUIListItemDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DramaPlayInfoDao::class.java, DramaPlayInfoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EpisodeResourceDao::class.java,
        EpisodeResourceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UrlResourceCacheDao::class.java,
        UrlResourceCacheDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AppUserDao::class.java,
        AppUserDao_AppDbV1Database_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * The open-helper delegate (AppDbV1DatabaseImplClosure) stands outside this class, so it reaches
   * RoomDatabase's protected state through these members.
   */
  internal val openCallbacks: List<RoomDatabase.Callback>?
    get() = mCallbacks

  internal fun attachDatabase(db: SupportSQLiteDatabase) {
    mDatabase = db
  }

  public override fun internalInitInvalidationTracker(db: SupportSQLiteDatabase) {
    super.internalInitInvalidationTracker(db)
  }

  public override val readRecordDao: ReadRecordDao get() = _readRecordDao.value

  public override val bookmarkDao: BookmarkDao get() = _bookmarkDao.value

  public override val groupDao: GroupDao get() = _groupDao.value

  public override val searchHistoryDao: SearchHistoryDao get() = _searchHistoryDao.value

  public override val chapterDao: UNovelChapterDao get() = _uNovelChapterDao.value

  public override val novelDao: UNovelDao get() = _uNovelDao.value

  public override val httpTTSDao: HttpTTSDao get() = _httpTTSDao.value

  public override val dramasNewsDao: DramasNewsDao get() = _dramasNewsDao.value

  public override val pushDetailDao: PushDetailDataDao get() = _pushDetailDataDao.value

  public override val wvCdnVerDao: WvCdnVersionInfoDao get() = _wvCdnVersionInfoDao.value

  public override val splashDao: SplashDataDao get() = _splashDataDao.value

  public override val msicDao: MiscDataDao get() = _miscDataDao.value

  public override val countDownEvtDao: CountDownEvtDao get() = _countDownEvtDao.value

  public override val funcItemDao: InfoUIListItemDao get() = _infoUIListItemDao.value

  public override val playInfoDao: DramaPlayInfoDao get() = _dramaPlayInfoDao.value

  public override val episodeResourceDao: EpisodeResourceDao get() = _episodeResourceDao.value

  public override val urlResourceCacheDao: UrlResourceCacheDao get() = _urlResourceCacheDao.value

  public override val userDao: AppUserDao get() = _appUserDao.value
}
