/*
 * Turns Umeng push messaging on or off and ties the device to the logged-in user through an alias.
 * initUmengMessage stores the context and PushAgent in static fields that the callbacks and alias
 * tasks read later, so it must run before either of them. Enabling registers the device and adds
 * an alias built from the user id; disabling unregisters and removes the same alias. The register
 * and unregister callbacks post their work to a shared Handler, and alias changes run in
 * AsyncTasks so the SDK calls stay off the main thread.
 */
package com.welmelin.telmevel.uitle;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.appcommon.Application;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.IUmengUnregisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

public class UmengUitle {

    private static Context context;

    private static PushAgent mPushAgent;

    /**
     * Created when the class loads, so posted work runs on the Looper of whichever thread first
     * touches this class, and that thread needs a Looper or class initialisation fails.
     */
    public static Handler handler = new Handler();

    private static String DEVICE_TOKEN;

    public static void initUmengMessage(Context mcontext, boolean enable) {
        mPushAgent = PushAgent.getInstance(mcontext);
        context = mcontext;
        if (enable) {
            mPushAgent.onAppStart();
            mPushAgent.enable(mRegisterCallback);
            mPushAgent.setDebugMode(true);

            // The id read here is only logged; onRegistered reads and logs it again once
            // registration completes.
            DEVICE_TOKEN = UmengRegistrar.getRegistrationId(context);
            LogUtil.E("Umeng_DEVICE_TOKEN", DEVICE_TOKEN);

            // The alias is the user id text with type "TelmeVel"; it needs the user info entity
            // to be loaded already.
            new AddAliasTask(Application.getApplication().getUserInfoEntity().getUserId() + "", "TelmeVel").execute();
        } else {
            // Removal uses the same user id and alias type as the add, so the user info entity
            // must still be loaded when push is turned off.
            mPushAgent.disable(mUnregisterCallback);
            new RemoveAliasTask(Application.getApplication().getUserInfoEntity().getUserId() + "", "TelmeVel").execute();
        }
    }

    /**
     * Runs after the SDK finishes registering. It moves to the handler thread and adds the alias
     * only if push is still enabled, so a disable that arrived in the meantime does not get an
     * alias re-added. This is a second add attempt after the one started in initUmengMessage.
     */
    public static IUmengRegisterCallback mRegisterCallback = new IUmengRegisterCallback() {

        @Override
        public void onRegistered(String registrationId) {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    if (mPushAgent.isEnabled()) {
                        DEVICE_TOKEN = UmengRegistrar.getRegistrationId(context);
                        LogUtil.E("Umeng_DEVICE_TOKEN", DEVICE_TOKEN);

                        new AddAliasTask(Application.getApplication().getUserInfoEntity().getUserId() + "", "TelmeVel").execute();

                    }

                }
            });
        }
    };


    /**
     * After unregistering, removes the user alias on the handler thread, repeating the removal
     * already started by initUmengMessage.
     */
    public static IUmengUnregisterCallback mUnregisterCallback = new IUmengUnregisterCallback() {
        @Override
        public void onUnregistered(String s) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    new RemoveAliasTask(Application.getApplication().getUserInfoEntity().getUserId() + "", "TelmeVel").execute();
                }
            });
        }
    };


    /**
     * Adds the alias on a background thread; any exception from the SDK is printed and reported as
     * false.
     */
    static class AddAliasTask extends AsyncTask<Void, Void, Boolean> {

        String alias;
        String aliasType;

        public AddAliasTask(String aliasString, String aliasTypeString) {
            alias = aliasString;
            aliasType = aliasTypeString;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                return mPushAgent.addAlias(alias, aliasType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            if (!Boolean.TRUE.equals(aBoolean)) {
            }
        }
    }

    /**
     * Mirror of AddAliasTask that removes the alias, with the same exception handling.
     */
    static class RemoveAliasTask extends AsyncTask<Void, Void, Boolean> {

        String alias;
        String aliasType;

        public RemoveAliasTask(String aliasString, String aliasTypeString) {
            alias = aliasString;
            aliasType = aliasTypeString;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                return mPushAgent.removeAlias(alias, aliasType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            if (!Boolean.TRUE.equals(aBoolean)) {
            }
        }
    }

}
