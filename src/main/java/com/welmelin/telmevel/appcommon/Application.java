/*
 * Process-wide Android Application that keeps a static reference to itself, an ActivityTaskManager
 * obtained on first need, and per-session flags and user data. onCreate runs init first, which
 * sets the static instance, installs the crash handler, initialises OkHttpHelper with that
 * instance and seeds a placeholder user. It then starts push only when the stored SHOWPRIVACY flag
 * is true, and last it configures the global ImageLoader. getUserInfoEntity prefers values from
 * the "userinfo" preferences and falls back to UserHelper when no userId is stored.
 */
package com.welmelin.telmevel.appcommon;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.loginandregist.LoginActivity;
import com.welmelin.telmevel.entity.UserInfoEntity;
import com.welmelin.telmevel.entity.UserRoleEntity;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.umengmessage.PushHelper;
import com.welmelin.telmevel.utils.SharedpreferenceUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.util.ArrayList;
import java.util.List;

public class Application extends android.app.Application {
	private OkHttpHelper httpHelper;
	/**
	 * Set only by init; getApplication returns null until init has run.
	 */
	private static Application application;
	/**
	 * Static and filled on first need, either in init or in getActivityTaskManager.
	 */
	private static ActivityTaskManager activityTaskManager;
	private HandlerException handlerException;
	/**
	 * Seeded in init with one role, then overwritten in place by getUserInfoEntity whenever
	 * "userinfo" holds a userId.
	 */
	private UserInfoEntity userInfoEntity;
	String role;
	/**
	 * These flags and cid live only in memory, so they return to 0 or false when the process
	 * restarts.
	 */
	private int isUrge;
	private boolean isAgent;
	private boolean isExperience;
	private int cid;

	@Override
	public void onCreate() {
		super.onCreate();

		// init runs before the rest of the setup, so the crash handler is installed before push or
		// image loader setup can throw.
		init();
		// A push clicked while the app is closed starts it here: after consent, its click handler is set at every start.
		if ((boolean) SharedpreferenceUtil.getParam(this, "data", "SHOWPRIVACY", false)) {
			PushHelper.init(this);
		}

		// The returned directory is not passed to the builder below.
		StorageUtils.getOwnCacheDirectory(
				getApplicationContext(), "telmevel/Cache");// 获取到缓存的目录地址
		// 创建配置ImageLoader
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				this)
				.memoryCacheExtraOptions(480, 800)
				.threadPoolSize(3)
				// 线程池内加载的数量
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCacheSize(2 * 1024 * 1024).discCacheSize(50 * 1024 * 1024)
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.discCacheFileCount(100)// 可以缓存的文件数量
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				.imageDownloader(new BaseImageDownloader(this, 5 * 1000, 30 * 1000))
				.writeDebugLogs()
				.build();// 开始构建
		// 全局初始化此配置
		ImageLoader.getInstance().init(config);
	}

	public void init() {
		application = this;
		// Installed once per process: a later instance (or a second init) keeps the handler in place
		// instead of wrapping it again, so a crash is written once.
		if (Thread.getDefaultUncaughtExceptionHandler() instanceof HandlerException) {
			handlerException = (HandlerException) Thread.getDefaultUncaughtExceptionHandler();
		} else {
			handlerException = new HandlerException(Thread.getDefaultUncaughtExceptionHandler());
			Thread.setDefaultUncaughtExceptionHandler(handlerException);
		}
		if (activityTaskManager == null) {
			activityTaskManager = ActivityTaskManager.getInstance();
		}
		// Depends on application having been assigned just above; called earlier, it would receive
		// null.
		OkHttpHelper.init(getApplication());

		// Placeholder user with a single role named 系统管理员, so getRole has a non-null list before
		// any login data exists.
		userInfoEntity = new UserInfoEntity();
		List<UserRoleEntity> list = new ArrayList<>();
		UserRoleEntity roleEntity = new UserRoleEntity();
		roleEntity.setRoleName("系统管理员");
		list.add(roleEntity);
		userInfoEntity.setUserRole(list);

		userInfoEntity.setUserRole(list);

	}

	public static Application getApplication() {
		return application;
	}

	/**
	 * Lazily fetches the manager, so this is usable even before init has run.
	 */
	public static ActivityTaskManager getActivityTaskManager() {
		if (activityTaskManager == null) {
			activityTaskManager = ActivityTaskManager.getInstance();
		}
		return activityTaskManager;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
	}

	/**
	 * Uses the field directly, so it relies on init or getActivityTaskManager having set it. The
	 * activity stack is cleared before System.exit ends the process.
	 */
	public void exitApp() {
		activityTaskManager.cleanActivityStack();

		System.exit(0);
	}

	/**
	 * Reads userId, userDspName, photoGraph, language, companyId and token with defaults 0, "",
	 * "", "ch", 0 and "". It mutates and returns the same shared instance, so earlier callers see
	 * the update.
	 */
	public UserInfoEntity getUserInfoEntity() {
		SharedPreferences getuserinfo = getSharedPreferences("userinfo", MODE_PRIVATE);
		// this version's login keeps the user in UserHelper; "userinfo" holds one only after the older login
		if (!getuserinfo.contains("userId")) return UserHelper.getInstance().getUserInfoEntity();
		userInfoEntity.setUserId(getuserinfo.getInt("userId", 0));
		userInfoEntity
				.setUserDspName(getuserinfo.getString("userDspName", ""));
		userInfoEntity
				.setPhotoGraph(getuserinfo.getString("photoGraph", ""));
		userInfoEntity.setLanguage(getuserinfo.getString("language", "ch"));
		userInfoEntity.setCompanyId(getuserinfo.getInt("companyId", 0));
		userInfoEntity.setToken(getuserinfo.getString("token", ""));
		return userInfoEntity;
	}

	/**
	 * An entity stored here has its fields overwritten from "userinfo" the next time
	 * getUserInfoEntity finds a userId there.
	 */
	public void setUserInfoEntity(UserInfoEntity userInfoEntity) {
		this.userInfoEntity = userInfoEntity;
	}

	/**
	 * 获取当前角色
	 */
	public List<UserRoleEntity> getRole() {
		// Reads the field, not getUserInfoEntity, so after the UserHelper fallback this still
		// reflects the init placeholder or whatever setUserInfoEntity stored.
		return userInfoEntity.getUserRole();
	}

	public int getIsUrge() {
		return isUrge;
	}

	public void setIsUrge(int isUrge) {
		this.isUrge = isUrge;
	}

	public boolean isAgent() {
		return isAgent;
	}

	public void setIsAgent(boolean isAgent) {
		this.isAgent = isAgent;
	}

	public boolean isExperience() {
		return isExperience;
	}

	public void setIsExperience(boolean isExperience) {
		this.isExperience = isExperience;
	}

	public int getCid() {
		return cid;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	/**
	 * 当前语言是否中文（"userinfo" 中的 language 不是 "en"）
	 */
	public boolean isZh() {
		// The comparison is case-sensitive: "EN" or a missing key (default "ch") both count as
		// Chinese.
		return !"en".equals(getSharedPreferences("userinfo", MODE_PRIVATE).getString("language", "ch"));
	}

	/**
	 * 打开登录页
	 */
	public void startLogin() {
		Intent intent = new Intent(this, LoginActivity.class);
		// NEW_TASK is needed to start an activity from an Application context. CLEAR_TASK, which
		// only works together with it, removes the existing activities so back cannot return to
		// them.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}

}
