/*
 * Declares four view callbacks: show an error, show or hide progress, finish.
 */
package com.welmelin.telmevel.base;

/**
 * BaseView
 */

public interface IBaseView {
    void showError(String message);
    void showViewProgress();
    void hideViewProgress();
    void myfinish();
}
