/*
 * Response model with a string error code and message and a list of ChapterData, each holding
 * string id, name, flags and content, an int s3exist, version and contentStatus, and a CDN URL.
 */
package org.jalbelia.module.novel.wv.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested ChapterData is Serializable; the outer list holder is not.
 */
public class ChapterReadNewBean {
    public String error_code;
    public String error_msg;
    public List<ChapterData> chapterList;

    public static class ChapterData implements Serializable{
        public String id;
        public String name;
        public String isVip;
        public String flag;
        public String content;
        public  int s3exist;
        public  int version;
        public  int contentStatus;
        public  String cdnUrl;
    }

}
