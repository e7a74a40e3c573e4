/*
 * Runs maintenance for the main screen: purging old drama resources and expired push details,
 * preloading push details still valid, and uploading the shelf for non-visitor accounts. Times
 * come from TimeUtil in seconds and are compared in appDb DAO queries. Only the cleanup is wrapped
 * in execute; the other methods run their work directly on the caller.
 */
package org.dalsano.drama.ui

import android.app.Application
import com.app.core.androidxlazyload.BaseViewModel
import org.dalsano.billing.SubRepository
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.util.TimeUtil
import org.dalsano.drama.raldeRexApp
import org.dalsano.shortdrama.cache.CacheHelper
import org.dalsano.shortdrama.db.appDb

class MainViewModel(application: Application) : BaseViewModel(application) {
    private val repository: SubRepository = (application as raldeRexApp).repository
    var lastTimeStamp = 0L
    var msgTimeStamp = 0L
    fun c() {

    }

    fun clearAllExpiredCacheData(){
        execute {
            val now = TimeUtil.getTimeInSeconds()
            // 60 days in seconds is 60 * 86,400 = 5,184,000, so resources older than now minus
            // that are deleted.
            val oldTime = now- 60 * 24 * 60 * 60 // 60天前
            appDb.getDramaResourceDao().deleteBefore(oldTime)
            // 清除缓存
            appDb.getPushDetailDao().queryAllExpired(now)?.apply {
                forEach { record->
                    CacheHelper.clearPushDetailCache(record)
                }
            }
            appDb.getPushDetailDao().deleteAllExpired(now)
        }
    }

    fun preloadPushData(){
        val now = TimeUtil.getTimeInSeconds()
        appDb.getPushDetailDao().queryAllAvaliable(now)?.apply {
            if(isNotEmpty()){
                forEach {record->
                    CacheHelper.preloadPushDetailData(record)
                }
            }
        }
    }

    fun uploadShelf(){
        val accountService = AccountManagerService
        if(!accountService.isVisitor()){
            accountService.uploadShelf()
        }
    }
}
