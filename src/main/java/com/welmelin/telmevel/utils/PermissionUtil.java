/*
 * Runs a callback once runtime permissions are held: if all are already granted it calls back at
 * once, otherwise a headless RequestFragment is added to the activity, asks for the missing ones
 * when it starts, reports the outcome and removes itself. requestPermissions is a separate path
 * that leaves the result to the activity's own handler.
 */
package com.welmelin.telmevel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：已授予直接回调，否则申请，全部同意后回调
 */
public class PermissionUtil {
    private static final String TAG = "PermissionUtil";

    public static void permission(Context context, OnPermissionOk ok, String... permissions) {
        // No refusal callback is passed, so a refusal produces no call here.
        request(context, permissions, ok::permissionOk, null);
    }

    /** 全部同意回调 permissions，有拒绝的回调 permissionNo */
    public static void permissions(Context context, OnPermissions ok, String... permissions) {
        request(context, permissions, ok::permissions, ok::permissionNo);
    }

    /** 都已授予返回 true；否则申请（结果回到 activity 的 onRequestPermissionsResult）并返回 false */
    public static boolean requestPermissions(Activity activity, List<String> permissions, int requestCode) {
        // Only the permissions still missing are requested.
        List<String> denied = denied(activity, permissions.toArray(new String[0]));
        if (denied.isEmpty()) return true;
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        return false;
    }

    private static List<String> denied(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) denied.add(p);
        }
        return denied;
    }

    private static void request(Context context, String[] permissions, Runnable granted, Runnable refused) {
        List<String> denied = denied(context, permissions);
        // Nothing is missing, so the granted callback runs synchronously on the caller's thread.
        if (denied.isEmpty()) {
            granted.run();
            return;
        }
        // Only a FragmentActivity can host the fragment; any other context gets no callback at
        // all.
        if (!(context instanceof FragmentActivity)) return;
        RequestFragment fragment = new RequestFragment();
        // The fields are set before the add is committed, so they are in place when onStart runs.
        fragment.permissions = denied.toArray(new String[0]);
        fragment.granted = granted;
        fragment.refused = refused;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /** 无界面的 Fragment，代为申请并接收结果 */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        Runnable granted;
        Runnable refused;

        @Override
        public void onStart() {
            super.onStart();
            // Cleared after asking, so a later onStart, such as after the system dialog closes,
            // does not ask again.
            if (permissions != null) {
                requestPermissions(permissions, 1);
                permissions = null;
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] grantResults) {
            // Empty results, as when the request is interrupted, count as refused, and so does a
            // single denial among several.
            boolean all = grantResults.length > 0;
            for (int r : grantResults) all &= r == PackageManager.PERMISSION_GRANTED;
            if (all && granted != null) granted.run();
            if (!all && refused != null) refused.run();
            // Removes itself after either callback so the fragment does not stay in the activity.
            if (getFragmentManager() != null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    public interface OnPermissionOk {
        void permissionOk();
    }

    public interface OnPermissions {
        void permissions();

        void permissionNo();
    }
}
