/*
 * Read-only contract for a bookshelf entry, exposing id, name, cover and description as strings.
 */
package org.dalsano.shortdrama.ui.home.competitive.node;

/**
 * @Description: 书柜结构体
 */
public interface IStoreObj {

    String getId();

    /**
     * 书名
     */
    String getName();

    String getCover();

    /**
     * 收藏-书籍简介
     */
    String getDesc();

}
