package com.welmelin.telmevel.appcommon;

import android.app.Activity;

import java.util.Stack;

/**
 * 打开的页面栈
 */
public class ActivityTaskManager {

	private static ActivityTaskManager instance;
	private final Stack<Activity> activityStack = new Stack<>();

	public static ActivityTaskManager getInstance() {
		if (instance == null) {
			instance = new ActivityTaskManager();
		}
		return instance;
	}

	/**
	 * 关闭栈里的所有页面
	 */
	public void cleanActivityStack() {
		// Pops until empty, so each page is handled once; pages already finishing are not finished
		// again.
		while (!activityStack.isEmpty()) {
			Activity activity = activityStack.pop();
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}
}
