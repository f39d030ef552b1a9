/*
 * View callbacks for a resource download: the saved file path, or a failure.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources.print;

import com.garvetor.mobiletechbooks.base.IView;

public interface IResourcePrintView extends IView {
    void downloadResourceSuccess(String path);
    void downloadResourceFail();
}
