/*
 * Exposes a store item's cover, description, id and name as strings through four getters.
 */
package org.dalsano.shortdrama.reader.content.node;

public interface IStoreObj {
    String getCover();

    String getDesc();

    String getId();

    String getName();
}
