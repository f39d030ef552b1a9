/*
 * Lets a serializable object merge state from another O into itself.
 */
package com.garvetor.mobiletechbooks.model.services.ppf;

import androidx.annotation.NonNull;

import java.io.Serializable;

public interface IMapperCache<O> extends Serializable {

    void mapCache(@NonNull O o);
}
