/*
 * Callback through which RowInputWithLabel passes the current input text to its owner.
 */
package com.garvetor.mobiletechbooks.customview.rows;

public interface IRowInputListener {
    void onInput(String value);
}
