/*
 * Holds one push message as a Room row in t_pushdetail, keyed by dataid: its display content, a
 * begin and end time window, and exposure and click counters with their caps. Callers raise the
 * counters with onExposed and onClicked and decide whether to show the message with isAvaliable,
 * which treats non-positive limits and end times as unlimited. The counters change only on this
 * object until a DAO write stores them. isCoverCached reports whether the cover image has a local
 * file.
 */
package org.dalsano.shortdrama.db;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import org.dalsano.core.util.TimeUtil;
import org.dalsano.shortdrama.cache.FileHelper;

@Entity(tableName = "t_pushdetail")
public class PushDataDetail implements Serializable {
    /**
     * Primary key and the only field equals compares, so two objects with the same dataid are
     * equal whatever their counters hold.
     */
    @NonNull
    @PrimaryKey
    public String dataid = "";

    @Nullable
    public String adText;

    @Nullable
    public String adImage = ""; //首图地址
    public long posttime;        //推送时间

    public int dialogmode = 0;   //窗口模式

    @Nullable
    public String okText;
    public int style;
    @Nullable
    public String uri;


    @Nullable
    public String imageCachePath = ""; //首图本地缓存路径
    public long begintime = 0; //开始时间
    /**
     * Non-positive values mean no end: isAvaliable resets them to Long.MAX_VALUE and the DAO
     * queries skip the time test for them.
     */
    public long endTime = Long.MAX_VALUE;
    public long maxShowLimit = Long.MAX_VALUE;
    public int showTimes = 0;

    /**
     * Caps clicked; as with maxShowLimit, isAvaliable turns a value of zero or below into
     * Integer.MAX_VALUE.
     */
    public int maxClickLimit = 3;
    public int clicked = 0;

    public PushDataDetail() {
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PushDataDetail that = (PushDataDetail) o;
        return dataid.equals(that.dataid);
    }

    @Nullable
    public String getAdImage() {
        return adImage;
    }

    @Nullable
    public String getAdText() {
        return adText;
    }

    public long getBegintime() {
        return begintime;
    }

    public int getClicked() {
        return clicked;
    }

    @NonNull
    public String getDataid() {
        return dataid;
    }

    public int getDialogmode() {
        return dialogmode;
    }

    public long getEndTime() {
        return endTime;
    }

    @Nullable
    public String getImageCachePath() {
        return imageCachePath;
    }

    public int getMaxClickLimit() {
        return maxClickLimit;
    }

    public long getMaxShowLimit() {
        return maxShowLimit;
    }

    @Nullable
    public String getOkText() {
        return okText;
    }

    public long getPosttime() {
        return posttime;
    }

    public int getShowTimes() {
        return showTimes;
    }

    public int getStyle() {
        return style;
    }

    @Nullable
    public String getUri() {
        return uri;
    }

    /**
     * Writes the normalized limits back into the fields, so calling it changes the object.
     * Example: showTimes 2, maxShowLimit 3, clicked 0, maxClickLimit 3 and endTime not yet passed
     * gives true; one more onExposed makes showTimes 3, and 3 < 3 fails, so it returns false.
     * begintime is not checked here.
     */
    public boolean isAvaliable() {
        if (maxShowLimit <= 0) {
            maxShowLimit = Integer.MAX_VALUE;
        }
        if (maxClickLimit <= 0) {
            maxClickLimit = Integer.MAX_VALUE;
        }
        if (endTime <= 0)
            endTime = Long.MAX_VALUE;

        //未过期且展示、点击次数均未超限
        if (endTime >= TimeUtil.getTimeInSeconds()) {
            if (showTimes < maxShowLimit && clicked < maxClickLimit) {
                return true;
            }
        }

        return false;
    }

    public boolean isCoverCached() {
        // Needs both a non-empty path and an existing file at that path.
        return !TextUtils.isEmpty(imageCachePath) && FileHelper.isFileExist(imageCachePath);
    }

    /**
     * Raises the count on this object only; store it with updateClickTimes or createOrUpdateData.
     */
    public void onClicked() {
        clicked++;
    }

    public void onExposed() {
        showTimes++;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public void setAdText(String adText) {
        this.adText = adText;
    }

    public void setBegintime(long begintime) {
        this.begintime = begintime;
    }

    public void setClicked(int clicked) {
        this.clicked = clicked;
    }

    public void setDataid(@NonNull String dataid) {
        this.dataid = dataid;
    }

    public void setDialogmode(int dialogmode) {
        this.dialogmode = dialogmode;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setImageCachePath(String imageCachePath) {
        this.imageCachePath = imageCachePath;
    }

    public void setMaxClickLimit(int maxClickLimit) {
        this.maxClickLimit = maxClickLimit;
    }

    public void setMaxShowLimit(long maxShowLimit) {
        this.maxShowLimit = maxShowLimit;
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    public void setPosttime(long posttime) {
        this.posttime = posttime;
    }

    public void setShowTimes(int showTimes) {
        this.showTimes = showTimes;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
