/*
 * Holds the answer to a volume CDN lookup: book and user ids, version, URL, the s3exist value, and
 * the response's error code and message. parseJson fills the fields from the data object through
 * GsonUtil, then sets code and message from the envelope.
 */
package org.jalbelia.module.novel.wv.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

import org.jalbelia.module.novel.wv.util.GsonUtil;
import org.json.JSONObject;

public class VolumeCdnInfo implements Serializable {
    public String bookId;

    public int version;

    public long uid;

    public String cdnUrl;

    public int code;

    public String errorMsg;

    public int s3exist;

    @Nullable
    public static VolumeCdnInfo parseJson(@NonNull String json) {
        // Empty input returns null without parsing; TextUtils also treats null as empty.
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing or non-object data field makes toString throw, so the outer catch returns
            // null for the whole response.
            String dataJson = jsonObject.optJSONObject("data").toString();
            String code = jsonObject.getString("error_code");
            String errorMsg = jsonObject.getString("error_msg");
            VolumeCdnInfo volumeCdnInfo;
            try {
                volumeCdnInfo = GsonUtil.fromJson(dataJson, VolumeCdnInfo.class);
            } catch (Exception e) {
                volumeCdnInfo = new VolumeCdnInfo();
            }
            // error_code must be integer text such as "0"; anything else makes parseInt throw and
            // the method return null.
            volumeCdnInfo.setCode(Integer.parseInt(code));
            volumeCdnInfo.setErrorMsg(errorMsg);
            return volumeCdnInfo;
        } catch (Exception e) {
            return null;
        }
    }

    public String getBookId() {
        return bookId;
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getS3exist() {
        return s3exist;
    }

    public long getUid() {
        return uid;
    }

    public int getVersion() {
        return version;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setS3exist(int s3exist) {
        this.s3exist = s3exist;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
