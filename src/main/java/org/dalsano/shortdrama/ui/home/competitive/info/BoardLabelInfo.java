/*
 * Serializable holder for one board label: an id, a name, the books listed under it, and one
 * nested PdInfo record. Both classes are plain getters and setters with no checks, so any object
 * field stays null and pdHot stays 0 until set. Despite its name, pdInfoList holds a single
 * PdInfo, not a collection.
 */
package org.dalsano.shortdrama.ui.home.competitive.info;

import java.io.Serializable;
import java.util.List;

import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBookInfo;

public class BoardLabelInfo implements Serializable {
    /**
     * The getter returns this same list object, so callers that change it change the label's
     * contents.
     */
    private List<BoardBookInfo> boardBookInfoList;
    private String id;
    private String name;
    /**
     * Typed as one PdInfo; the List suffix in the field and its accessors does not make it a
     * collection.
     */
    private PdInfo pdInfoList;


    public List<BoardBookInfo> getBoardBookInfoList() {
        return boardBookInfoList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public PdInfo getPdInfoList() {
        return pdInfoList;
    }

    public void setBoardBookInfoList(List<BoardBookInfo> boardBookInfoList) {
        this.boardBookInfoList = boardBookInfoList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPdInfoList(PdInfo pdInfoList) {
        this.pdInfoList = pdInfoList;
    }

    /**
     * Static and Serializable so that it can be written out together with the enclosing
     * BoardLabelInfo, which holds one as a field.
     */
    public static class PdInfo implements Serializable {

        private String id;
        private String pdActionUrl;
        private String pdBoardName;
        private int pdHot;
        private String pdName;
        private String pindaoId;

        public String getId() {
            return id;
        }

        public String getPdActionUrl() {
            return pdActionUrl;
        }

        public String getPdBoardName() {
            return pdBoardName;
        }

        public int getPdHot() {
            return pdHot;
        }

        public String getPdName() {
            return pdName;
        }

        public String getPindaoId() {
            return pindaoId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPdActionUrl(String pdActionUrl) {
            this.pdActionUrl = pdActionUrl;
        }

        public void setPdBoardName(String pdBoardName) {
            this.pdBoardName = pdBoardName;
        }

        public void setPdHot(int pdHot) {
            this.pdHot = pdHot;
        }

        public void setPdName(String pdName) {
            this.pdName = pdName;
        }

        public void setPindaoId(String pindaoId) {
            this.pindaoId = pindaoId;
        }
    }


}
