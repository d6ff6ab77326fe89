/*
 * Keeps one shared Stack of activities: addActivity pushes one, removeActivity drops it, and
 * cleanActivityStack pops every activity still held and finishes each that is not already
 * finishing, which leaves the stack empty.
 */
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
		// Made on the first call and reused by every later call.
		if (instance == null) {
			instance = new ActivityTaskManager();
		}
		return instance;
	}

	/**
	 * 页面打开时入栈
	 */
	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	/**
	 * 页面销毁时出栈
	 */
	public void removeActivity(Activity activity) {
		activityStack.remove(activity);
	}

	/**
	 * 关闭栈里的所有页面
	 */
	public void cleanActivityStack() {
		while (!activityStack.isEmpty()) {
			Activity activity = activityStack.pop();
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}
}
