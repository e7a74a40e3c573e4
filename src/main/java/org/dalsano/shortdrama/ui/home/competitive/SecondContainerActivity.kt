/*
 * Hosts one HomeCompetitiveFragment in a screen opened by the companion's intent factories. Each
 * factory puts a numeric flag and string extras under fixed keys. onActivityCreated reads those
 * extras into fields and decides three things: whether there is a store fragment, whether a title
 * shows, and whether the title has an up arrow. It then either finishes or swaps the fragment into
 * sec_frame_container.
 */
package org.dalsano.shortdrama.ui.home.competitive

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import com.app.core.androidxlazyload.BaseViewModel
import com.google.android.material.appbar.AppBarLayout
import org.quavitix.app.R
import org.quavitix.app.databinding.ActSecondContainerLayoutBinding
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.util.XMViewUtil

class SecondContainerActivity : LegdoBaseActivity<ActSecondContainerLayoutBinding,BaseViewModel>() {
    /**
     * Filled from the intent in onActivityCreated: flag defaults to 0, and each string field below
     * takes the extra of the same name, or "" when it is absent.
     */
    private var flag = 0
    private var mBoardName:String? = null
    private var currentBookRankType:String? = null
    private var from:String? = null
    private var rankClassifyType:String? = null
    private var labelTitle: String? = null
    private var pindaoId: String? = null
    private var flid: String? = null
    private var mActionType: String? = null
    private var modle_name: String? = null
    private var leftTypeName: String? = null
    /**
     * Hands the base activity the layout's own app bar; binding must already be inflated when this
     * is called.
     */
    override fun titleBar(): AppBarLayout? {
        return binding!!.secTitleBar
    }
    override fun getViewBinding() = ActSecondContainerLayoutBinding.inflate(layoutInflater)

    /**
     * A plain BaseViewModel from the viewModels delegate, created on first access and kept across
     * configuration changes of this activity.
     */
    override val viewModel: BaseViewModel by viewModels()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        intent.getBooleanExtra("audioHome", false)
        // Flag 8 is the store link's (WVUriHelper "client://store"); no factory puts a "store" extra.
        var store = intent.getBooleanExtra("store", intent.getIntExtra("flag", 0) == 8)
        var rank = intent.getBooleanExtra("rank", false)
        flag = intent.getIntExtra("flag", 0)
        mBoardName = intent.getStringExtra("mBoardName")?:""
        currentBookRankType = intent.getStringExtra("currentBookRankType")?:""
        rankClassifyType = intent.getStringExtra("rankClassifyType")?:""
        labelTitle = intent.getStringExtra("labelTitle")?:""
        pindaoId = intent.getStringExtra("pindaoId")?: ""
        flid = intent.getStringExtra("flid")?: ""
        from = intent.getStringExtra("from")?: ""
        mActionType = intent.getStringExtra("mActionType")?: ""
        modle_name = intent.getStringExtra("modle_name")?: ""
        leftTypeName = intent.getStringExtra("leftTypeName")?: ""
        // The fragment is created only for the store (flag 8 or the "store" extra). Otherwise it
        // stays null and the activity finishes below.
        val fragment =  let {
            var f:HomeCompetitiveFragment? = null
            if(store) {
                f = HomeCompetitiveFragment.create(true)
            }
            f
        }
        // ac decides the up arrow: it stays true except when neither store nor rank is set and
        // flag is 6 or 7, so an intent from InstanceForRank (flag 6) gives false.
        val ac =  let {
            var a = true
            if(!store && !rank) {
                when(flag) {
                    6,7 -> {
                        a = false
                    }
                }
            }
            a
        }
        // tilte is true only when neither store nor rank is set, flag is 8 or 9, and at least one
        // of pindaoId, mBoardName, modle_name or mActionType is non-empty. For example,
        // Instance(context, 8) turns store on, so tilte stays false and the title bar is hidden.
        val tilte =  let {
            var a = false
            if(!store && !rank) {
                when(flag) {
                    8,9 -> {
                        if(pindaoId.isNullOrBlank() && mBoardName.isNullOrEmpty() && modle_name.isNullOrEmpty() && mActionType.isNullOrEmpty()) {
                            a = false
                        }else {
                            // A non-numeric flid such as "" throws NumberFormatException, which is
                            // printed and ignored; a is set to true either way.
                            try {
                                (flid?:"").toInt()
                            }catch (e:Exception) {
                                e.printStackTrace()
                            }
                            a = true
                        }
                    }
                }
            }
            a
        }
        // An intent from InstanceForRank (flag 6) or InstanceForCate (flag 7) never sets store, so
        // it ends here with no title setup.
        if(fragment == null) {
            finish()
            return
        }
        // A blank board name falls back to the app name, so the title branch always starts from a
        // non-blank name.
        if (mBoardName.isNullOrBlank()) {
            mBoardName = resources.getString(R.string.app_name)
        }
        if(tilte) {
            with(binding!!) {
                secTitleBar.setTitle(XMViewUtil.localeString(mBoardName?:""))
                if(ac) {
                    secTitleBar.setDisplayHomeAsUpEnabled(true)
                }else {
                    secTitleBar.setDisplayHomeAsUpEnabled(false)
                }
            }
        }else {
            // Otherwise the bar view is hidden and the base activity's hideTitleBar is called as
            // well.
            binding!!.secTitleBar.hide()
            hideTitleBar()
        }
        // replace removes any fragment already in sec_frame_container, so only the new fragment
        // remains; commit schedules the change rather than running it at once.
        supportFragmentManager.beginTransaction().also {
            it.replace(R.id.sec_frame_container,fragment)
        }.commit()
    }

    /**
     * Declared final so subclasses cannot change this choice. Passing null below keeps the
     * fragment manager from restoring fragments saved before the activity was destroyed.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state is not restored on API 31 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            super.onCreate(null)
        } else {
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Every factory builds an explicit intent for this activity and stores null strings as "". As
     * a result, onActivityCreated's own "" defaults only matter for keys a factory does not put.
     */
    companion object {
        /**
         * Puts flag 6, which also turns ac off in onActivityCreated.
         */
        fun InstanceForRank(context:Context,currentBookRankType:String?,from:String?) : Intent {
            return Intent(context,SecondContainerActivity::class.java).apply {
                putExtra("flag",6)
                putExtra("currentBookRankType",currentBookRankType?: "")
                putExtra("from",from?: "")
            }
        }
        @JvmStatic
        fun Instance(context:Context,flag:Int) : Intent {
            return Intent(context,SecondContainerActivity::class.java).apply {
                putExtra("flag",flag)
            }
        }
        @JvmStatic
        fun Instance(context:Context,flag:Int,currentBookRankType:String?) : Intent {
            return Intent(context,SecondContainerActivity::class.java).apply {
                putExtra("flag",flag)
                putExtra("currentBookRankType",currentBookRankType?: "")
            }
        }
        @JvmStatic
        fun Instance(context:Context,flag:Int,mBoardName:String? , flid:String?) : Intent {
            return Intent(context,SecondContainerActivity::class.java).apply {
                putExtra("flag",flag)
                putExtra("flid",flid?: "")
                putExtra("mBoardName",mBoardName?: "")
            }
        }
        @JvmStatic
        fun Instance(context:Context,flag:Int,mBoardName:String? , flid:String?,labelTitle:String?) : Intent {
            return Intent(context,SecondContainerActivity::class.java).apply {
                putExtra("flag",flag)
                putExtra("flid",flid?: "")
                putExtra("labelTitle",labelTitle?: "")
                putExtra("mBoardName",mBoardName?: "")
            }
        }
        @JvmStatic
        fun Instance(context:Context,flag:Int,mBoardName:String? , flid:String?,labelTitle:String?,mActionType:String?,from:String?,modle_name:String?) : Intent {
            return Intent(context,SecondContainerActivity::class.java).apply {
                putExtra("flag",flag)
                putExtra("flid",flid?: "")
                putExtra("labelTitle",labelTitle?: "")
                putExtra("mBoardName",mBoardName?: "")
                putExtra("mActionType",mActionType?: "")
                putExtra("from",from?: "")
                putExtra("modle_name",modle_name?: "")
            }
        }

        @JvmStatic
        fun Instance(context: Context,flag: Int,flid: String?,labelTitle: String?,pindaoId:String?,leftTypeName: String?,modle_name: String?,mBoardName: String?,mActionType: String?,from: String?):Intent {
            return Intent(context,SecondContainerActivity::class.java).apply {
                putExtra("flag",flag)
                putExtra("flid",flid?: "")
                putExtra("labelTitle",labelTitle?: "")
                putExtra("pindaoId",pindaoId?: "")
                putExtra("leftTypeName",leftTypeName?: "")
                putExtra("modle_name",modle_name?: "")
                putExtra("mBoardName",mBoardName?: "")
                putExtra("mActionType",mActionType?: "")
                putExtra("from",from?: "")
            }
        }
        @JvmStatic
        fun InstanceForAudioHome(context:Context) : Intent {
            return Intent(context,SecondContainerActivity::class.java).apply {
                putExtra("audioHome",true)
            }
        }

        /**
         * Flag 7 marks a category request; the category name goes under rankClassifyType, which
         * WVUriHelper fills from classifyName.
         */
        fun InstanceForCate(context:Context,rankClassifyType:String?,from:String?) : Intent {
            return Intent(context,SecondContainerActivity::class.java).apply {
                putExtra("flag",7)
                putExtra("rankClassifyType",rankClassifyType?: "")
                putExtra("from",from?: "")
            }
        }

    }
}
