/*
 * Serializable ad record whose identity is its advId alone. equals and hashCode both use only that
 * field, so two instances with the same advId count as the same set member or map key whatever
 * their other fields hold. The constructor sets just advId; everything else is filled afterwards
 * through setters.
 */
package org.dalsano.shortdrama.ui.home.competitive.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.Serializable;
import java.util.Objects;

public class BoardAdInfo implements Serializable {

    private int id;
    private Object adInfo;
    private String advId;
    private String postId;
    private String url;
    private int adId;
    private String sdkId;
    private long requestTime;

    public BoardAdInfo(String advId) {
        this.advId = advId;
    }

    /**
     * hashCode uses only advId, the same field that equals compares, so equal objects hash
     * the same.
     */
    @Override
    @RequiresApi(api = 19)
    public int hashCode() {
        // With a null advId, Objects.hash returns 31, the same as for any other null-id instance,
        // which equals also treats as equal.
        return Objects.hash(advId);
    }

    /**
     * @param obj 另一个广告对象
     * @return true：两者的 advId 相同
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BoardAdInfo) {
            // TextUtils.equals treats two null ids as equal.
            return TextUtils.equals(advId, ((BoardAdInfo) obj).getAdvId());
        }
        // For any argument that is not a BoardAdInfo, including null, this falls back to identity
        // comparison and so returns false.
        return super.equals(obj);
    }

    public int getAdId() {
        return adId;
    }

    public Object getAdInfo() {
        return adInfo;
    }

    public String getAdvId() {
        return advId;
    }

    public int getId() {
        return id;
    }

    public String getPostId() {
        return postId;
    }

    public long getRequestTime() {
        return requestTime;
    }

    @NonNull
    public String getSdkId() {
        // Null and empty both come back as "", so callers always get a non-null string.
        return TextUtils.isEmpty(sdkId) ? "" : sdkId;
    }

    public String getUrl() {
        return url;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public void setAdInfo(Object adInfo) {
        this.adInfo = adInfo;
    }

    /**
     * Changing advId changes the hash, so an instance held in a HashSet or as a HashMap key must
     * be removed before the change and re-added after it.
     */
    public void setAdvId(String advId) {
        this.advId = advId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public void setSdkId(String sdkId) {
        this.sdkId = sdkId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
