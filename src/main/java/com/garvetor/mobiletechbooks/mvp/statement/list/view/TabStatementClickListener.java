/*
 * Callback that reports the newly selected tab position from a selector.
 */
package com.garvetor.mobiletechbooks.mvp.statement.list.view;

public interface TabStatementClickListener {
    void onTabChange(int position);
}
