/*
 * Serializable volume record holding id, name, purchase flag and chapters.
 */
package org.jalbelia.module.novel.wv.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class _Volume implements Serializable {
    public int buyout;//是否被购买了
    public List<WvChapter> chapters;
    public String id;//卷ID
    public String name;//卷名

    public List<WvChapter> getChapters() {
        // Lazily sets an empty list so callers always get a non-null, addable list.
        if (chapters == null) {
            chapters = new ArrayList<>();
        }
        return chapters;
    }
}
