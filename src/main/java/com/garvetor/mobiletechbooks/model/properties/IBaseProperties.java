/*
 * Root identity contract: id is required, while name reads null by default and ignores writes.
 */
package com.garvetor.mobiletechbooks.model.properties;

public interface IBaseProperties {
    String getId();
    default String getName() {
        return null;
    }

    void setId(String _id);

    default void setName(String name) {

    }

}
