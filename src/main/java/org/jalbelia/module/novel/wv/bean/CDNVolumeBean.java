/*
 * Serializable holder for a string error code and message, plus a Data record with s3exist,
 * cdnUrl, bookId and version.
 */
package org.jalbelia.module.novel.wv.bean;

import java.io.Serializable;

public class CDNVolumeBean implements Serializable {
    public String error_code;
    public String error_msg;
    public Data data;

    public static class Data implements Serializable {
        public int s3exist;
        public String cdnUrl;
        public String bookId;
        public int version;
    }
}
