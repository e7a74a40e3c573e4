/*
 * Room entity for table t_user whose methods derive user status from stored fields. VIP status
 * compares two expiry timestamps with current UTC seconds, allowing a grace window. Visitor and
 * Google status come from uid and login_platform. Fields marked @Ignore are not persisted, and
 * dramas_news_following is parsed from JSON on each call. The companion builds a record from a
 * FirebaseUser.
 */
package org.dalsano.shortdrama.api.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.firebase.auth.FirebaseUser
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import org.dalsano.core.app.UTDIDHelper
import org.dalsano.core.extension.GSON
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.dbv1.Converters
import org.dalsano.shortdrama.dbv1.FollowingDramaNews

@Entity(tableName = "t_user")
@TypeConverters(Converters.StringHashMapConverters::class)
class UserInfo :Serializable {
    @PrimaryKey
    var uid: String = ""
    var nickname: String? = null
    var vip: Int = 0
    var avatar_url: String? = null
    var phone: String? = null
    var email: String? = null
    var subs_goldvip_expired: Long = 0
    var google_authtoken: String? = null
    var did: String? = null
    var registertime: Long = 0
    var diamonds: Int = 0
    @ColumnInfo(name = "_id")
    var _id: Long = 0
    var vip_expired: Long = 0
    @Ignore
    private var finalVIPFlag:Boolean = false
    @Ignore
    private var vipFlag:Boolean = false
    @Ignore
    private var visitorFlag:Boolean = false
    @Ignore
    private var googleUserFlag:Boolean = false
    @Ignore
    var dramas_news_following: String? = ""
    var hasReviewApp: Int = 0
    /**
     * google,did...
     */
    var login_platform: String? = "did"
    var contentTags:String? = ""
    var gender:String? = ""
    var genderCover:String? = ""
    /**
     * Ids below 9999999 get 9000000 added, so 42 becomes 9000042, while larger ids pass unchanged;
     * "%7d" pads the result to at least seven characters.
     */
    fun ID():String = "%7d".format(if (_id<9999999) {_id+9000000} else _id).uppercase()

    fun dramasNewFollowings(): List<FollowingDramaNews> {
        // A null parse result or any thrown error yields an empty list, so callers never receive
        // null.
        return try {
            (GSON.fromJson(
                (dramas_news_following ?: ""),
                object : TypeToken<List<FollowingDramaNews>>() {}.type
            ) ?: emptyList<FollowingDramaNews>())
        } catch (e: Throwable) {
            emptyList<FollowingDramaNews>()
        }
    }
    fun isVisitor():Boolean {
        return uid == DEVICE_USER_ID
    }
    fun setVip(isVip:Boolean) {
        vipFlag = isVip
    }
    //confirm is final vip
    fun setFinalVIP(isFinalVIP:Boolean) {
        this.finalVIPFlag = isFinalVIP
    }
    fun setVisitor(isV:Boolean) {
        this.visitorFlag = isV
    }
    fun setGoogleUser(isV:Boolean) {
        this.googleUserFlag = isV
    }
    fun isGoogleUser():Boolean {
        return ("google" == login_platform)
    }
    //includes permanent vip
    fun isVip():Boolean {
        // A gold subscription stays active for 300 seconds past its expiry, so an expiry of 1000
        // stays VIP until 1300.
        if (subs_goldvip_expired + 5*60 >= TimeUtil.getUTCTimeInSeconds() ) {
            return true
        }
        // Otherwise, a nonzero vip stays active for 15 minutes past vip_expired, or indefinitely
        // when vip_expired is zero or negative.
        if(vip != 0 && (vip_expired + 15*60 >= TimeUtil.getUTCTimeInSeconds() || vip_expired <= 0)) {
            return true;
        }
        return false
    }

    fun defaultContentTag(): String {
        // Takes the text before the first ';'. A null, empty or ';'-leading value gives "default",
        // and "drama;news" gives "drama".
        return (contentTags?:"").split(";").firstOrNull()?.ifEmpty { "default" }?:"default"
    }

    fun isFinalVIP():Boolean {
        // True only for the non-expiring case that isVip also accepts.
        return (vip != 0 && vip_expired <= 0)
    }

    companion object {
        /**
         * Built once on first use and then reused.
         */
        val DEVICE_USER_ID: String  by lazy {"did_${UTDIDHelper.getDeviceID()}"}
        fun from(firebaseUser: FirebaseUser):UserInfo {
            return UserInfo().apply {
                // With uid left empty, isVisitor is false until a uid is assigned.
                uid = ""//init with ""
                did = UTDIDHelper.getDeviceID()
                nickname = firebaseUser.displayName ?: ""
                vip = 0
                avatar_url = "${firebaseUser.photoUrl}"
                email = firebaseUser.email ?: ""
                diamonds = 0
                google_authtoken = firebaseUser.uid
                login_platform = "google"
                phone = firebaseUser.phoneNumber ?: ""
                registertime = TimeUtil.getUTCTimeInSeconds()
            }
        }
    }
}
