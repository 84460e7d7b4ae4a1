package com.jaltelor.jaltelor.download;

import app.presenter.BasePresenter;

/**
 * The presenter type of the chart host screen. That screen loads its chart fragment itself and
 * creates no presenter, so nothing is attached to a view here.
 */
public class DownloadHelper extends BasePresenter<Object> {

    public DownloadHelper(Object view) {
        super(view);
    }
}
