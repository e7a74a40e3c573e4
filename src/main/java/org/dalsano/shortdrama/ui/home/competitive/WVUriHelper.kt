package org.dalsano.shortdrama.ui.home.competitive

import android.content.Context
import android.content.Intent
import android.net.Uri

object WVUriHelper {

    @JvmStatic
    fun start(context: Context, url: String, vararg params: String) {
        if (url.isEmpty()) return
        // For example "readBook:a,b,c" gives the three parts a, b and c; any other count returns
        // at once.
        if (url.startsWith("readBook:")) {
            val substring = url.substring("readBook:".length)
            val split = substring.split(",")
            if (split.size != 3) return
            // The three parts are read but not opened
            kotlin.runCatching {
                split[0]
                split[1]
                split[2]
            }.onFailure {
                it.printStackTrace()
            }

            return
        }

        val uri = Uri.parse(url)
        if ("client" == uri.scheme) {
            // store puts flag 8, and store_child puts flag 9 with its query parameters. Here
            // mChannelType becomes labelTitle, mLeftTypeName becomes leftTypeName and mAction
            // becomes mActionType, and a missing parameter is stored as "".
            val intent: Intent? = when (uri.host) {
                "channel_0" -> BoardActivity.createIntent(context, 0)
                "channel_1" -> BoardActivity.createIntent(context, 1)
                "channel_2" -> BoardActivity.createIntent(context, 2)
                "channel_3" -> BoardActivity.createIntent(context, 3)
                "channel_4" -> BoardActivity.createIntent(context, 4)
                "channel_5" -> BoardActivity.createIntent(context, 5)
                "store" -> SecondContainerActivity.Instance(context, 8)
                "make_money" -> null
                "store_child" -> SecondContainerActivity.Instance(
                    context, 9,
                    uri.getQueryParameter("flid"),
                    uri.getQueryParameter("mChannelType"),
                    uri.getQueryParameter("pindaoId"),
                    uri.getQueryParameter("mLeftTypeName"),
                    uri.getQueryParameter("modle_name"),
                    uri.getQueryParameter("mBoardName"),
                    uri.getQueryParameter("mAction"),
                    uri.getQueryParameter("from")

                )
                "ranking","rank" -> {
                    val currentBookRankType = uri.getQueryParameter("currentBookRankType")
                    var from = uri.getQueryParameter("from")
                    if(from.isNullOrEmpty()) {
                        from = "boutique_page_hot_ranking"
                    }
                    SecondContainerActivity.InstanceForRank(context,currentBookRankType,from)
                }
                "home_classify" ->{
                    val classifyName = uri.getQueryParameter("classifyName")
                    // classifyName is passed as rankClassifyType, and from is always empty.
                    SecondContainerActivity.InstanceForCate(context,classifyName?: "","")
                }
                else -> null
            }


            intent?.apply {
                // NEW_TASK lets a non-activity context start the screen; assigning flags replaces,
                // rather than adds to, any flags already on the intent.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                context.startActivity(this)
            }
        }
    }
}
