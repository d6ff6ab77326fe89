/*
 * Unchecked base exception whose constructors pass a message, a cause or neither straight to
 * RuntimeException.
 */
package com.welmelin.telmevel.afinal.exception;

/**
 * afinal 的异常基类
 */
public class AfinalException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public AfinalException() {
	}

	public AfinalException(String msg) {
		super(msg);
	}

	public AfinalException(Throwable ex) {
		super(ex);
	}
}
