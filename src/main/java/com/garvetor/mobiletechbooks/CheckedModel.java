/*
 * Pairs any data item with a checked flag, both public and mutable.
 */
package com.garvetor.mobiletechbooks;

public class CheckedModel<T> {

    public T mData;
    public boolean mIsCheck;


    public CheckedModel(T data, boolean isCheck) {
        this.mData = data;
        this.mIsCheck = isCheck;
    }
}
