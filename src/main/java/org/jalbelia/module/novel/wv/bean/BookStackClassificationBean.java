/*
 * Serializable three-level classification response. A list of DataDTO channels each hold
 * DataListDTO groups, and each group holds DataListDTOInfo entries with an id, an optional image,
 * action URL and name, and an int hot value.
 */
package org.jalbelia.module.novel.wv.bean;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

public class BookStackClassificationBean implements Serializable {
    /**
     * Defaults to System.currentTimeMillis() at construction, so each instance carries its
     * creation time unless something overwrites this public field.
     */
    public long t = System.currentTimeMillis();
    public int code;
    public String msg;
    public List<DataDTO> data;

    public static class DataDTO implements Serializable {
        public int pindaoId;
        public String pindaoName;
        public String name;
        public List<DataListDTO> dataList;
    }

    public static class DataListDTO implements Serializable {
        public int id;
        public String name;
        public List<DataListDTOInfo> dataList;
    }

    public static class DataListDTOInfo implements Serializable {
        public int id;
        @Nullable
        public String imgUrl;
        @Nullable
        public String actionUrl;
        @Nullable
        public String name;
        public int hot;
    }
}
