package com.welmelin.telmevel.base;

/**
 * 基类PC
 */

public interface BasePresenter<V> {


    /**
     * Presenter side of the four view callbacks in IBaseView.
     */
    void showError(String errorMessage); //显示错误信息

    void showViewProgress(); //显示进度条

    void hideViewProgress(); //隐藏进度

    void myfinish(); //activity finish;
}
