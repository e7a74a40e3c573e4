/*
 * Reads a cached NewCompetitiveTitleBean from local Gson storage inside a background execute block
 * and publishes it through two LiveData values. Callers start the load with loadData and observe
 * the LiveData returned by the getters. dataState moves to -1 at start, to 1 on error and to 0 on
 * success, and the bean reaches dataResult only on success.
 */
package org.dalsano.shortdrama.ui.home.competitive

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.app.core.androidxlazyload.BaseViewModel
import org.dalsano.drama.raldeRexApp
import org.dalsano.shortdrama.cache.CacheHelper
import org.dalsano.shortdrama.ui.home.competitive.bean.NewCompetitiveTitleBean

class OldCompetitiveAllViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Starts at -1 so observers see the loading value before loadData runs.
     */
    private val dataState = MutableLiveData(-1)

    private val dataResult = MutableLiveData<NewCompetitiveTitleBean>()

    fun loadData() {
        execute {
            var newCompetitiveBean:NewCompetitiveTitleBean? =null
            try {
                // A read or parse exception is only printed, which leaves the bean null so the
                // later assertion routes to onError.
                newCompetitiveBean= CacheHelper.loadGsonCache(raldeRexApp.INSTANCE,
                    "new_competive_data_v1_old",NewCompetitiveTitleBean::class.java)
            }catch (err:Throwable){
                err.printStackTrace()
            }
            if(newCompetitiveBean!=null){
                if(newCompetitiveBean.t - System.currentTimeMillis() >= 24*3600L){
                    updateBoardBean()
                }
            }else{
                try {
                    newCompetitiveBean = null
                }catch (err:Throwable){
                    err.printStackTrace()
                }

            }
            // A missing cache entry fails here and is reported through onError
            newCompetitiveBean!!
        }.onStart {
            getDataState().postValue(-1)
        }.onCancel {  }.onError {

            getDataState().postValue(1)
        }.onSuccess {
            // The state is posted before the result.
            getDataState().postValue(0)
            getDataResult().postValue(it)
        }

    }

    fun updateBoardBean() {
        execute {
            null
        }
    }

    fun getDataResult(): MutableLiveData<NewCompetitiveTitleBean> {
        return dataResult
    }

    fun getDataState(): MutableLiveData<Int> {
        return dataState
    }
}
