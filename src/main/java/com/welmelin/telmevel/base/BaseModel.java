/*
 * Holds the presenter given at construction in a public field.
 */
package com.welmelin.telmevel.base;

/**
 * 基类model
 */

public class BaseModel<P extends BasePresenter> {

    public P mPresenter;

    public BaseModel(P mPresenter) {
        this.mPresenter = mPresenter;
    }
}
