/*
 * Checked exception that holds the chapter involved; that reference is marked nullable, and no
 * message is set.
 */
package org.dalsano.shortdrama.reader.exception;

import javax.annotation.Nullable;

import org.dalsano.shortdrama.dbv1.UNovelChapter;

public class ChapterContentErrorException extends Exception{
    @Nullable
    UNovelChapter chapter;
    public ChapterContentErrorException(UNovelChapter c){
        this.chapter = c;
    }
}
