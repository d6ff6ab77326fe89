/*
 * Declares a serializable AfinalException subtype that adds no members of its own.
 */
package com.welmelin.telmevel.afinal.exception;

/**
 * Http请求时网络异常
 */
public class HttpException extends AfinalException {

	private static final long serialVersionUID = 1L;

}
