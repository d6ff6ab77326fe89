/*
 * Uncaught-exception handler that first writes the exception's stack trace to a crash log file
 * named with the current time in milliseconds, then passes the exception on to the handler it
 * wraps. A second crash in the same millisecond overwrites that file.
 */
package com.welmelin.telmevel.appcommon;

import com.welmelin.telmevel.service.UploadErrorService;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * 未捕获异常：把异常写进 UploadErrorService 读取的目录（下次启动时上传），再交给原来的处理者
 */
public class HandlerException implements Thread.UncaughtExceptionHandler {

	private final Thread.UncaughtExceptionHandler defaultHandler;

	public HandlerException(Thread.UncaughtExceptionHandler defaultHandler) {
		this.defaultHandler = defaultHandler;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		File dir = new File(UploadErrorService.path);
		// Writing is skipped if the directory neither exists nor can be created.
		if (dir.isDirectory() || dir.mkdirs()) {
			try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + System.currentTimeMillis() + ".log")))) {
				ex.printStackTrace(writer);
			} catch (Exception ignored) {
			}
		}
		// Write failures are swallowed above so the wrapped handler still gets the exception; a
		// null handler is skipped.
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
