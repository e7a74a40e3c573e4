/*
 * Groups text tags under an int board id and creates the tag list lazily. addTag builds an
 * ArrayList on first use, and getCount reports 0 while no list exists. getTags stays null until a
 * tag is added or setTags supplies a list.
 */
package org.dalsano.shortdrama.ui.home.competitive.bean;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class BoardTextTags {
    private List<BoardTagInfo> tags;

    private int boardId;

    public BoardTextTags() {
    }

    public void addTag(BoardTagInfo info) {
        if (tags == null) {
            tags = new ArrayList<>();
        }
        tags.add(info);
    }

    public int getBoardId() {
        return boardId;
    }

    public int getCount() {
        return tags == null ? 0 : tags.size();
    }

    @Nullable
    public List<BoardTagInfo> getTags() {
        return tags;
    }

    public void setBoardId(int boardId) {
        this.boardId = boardId;

    }

    public void setTags(List<BoardTagInfo> tags) {
        // Replaces the list outright. Passing null resets it, so the next addTag starts a fresh
        // list.
        this.tags = tags;
    }
}
