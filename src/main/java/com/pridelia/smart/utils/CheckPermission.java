/*
 * Requests a set of runtime permissions for one activity through AndPermission. It turns the
 * outcome into three callbacks: all granted, denied but askable again, or denied with "don't ask
 * again".
 */
package com.pridelia.smart.utils;

import android.app.Activity;
import android.content.Context;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

/**
 * 运行时权限申请
 */
public class CheckPermission {
    private final Activity activity;

    public CheckPermission(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call starts a new request. The listener receives the activity as its context, along
     * with the permission list that AndPermission passes.
     */
    public void requestPermission(String[] permissions, final PermissionLinstener linstener) {
        AndPermission.with(activity)
                .runtime()
                .permission(permissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        linstener.onSuccess(activity, data);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // 勾选了不再询问，只能去设置里开启
                        if (AndPermission.hasAlwaysDeniedPermission(activity, data)) {
                            // The split is made on the denied list alone, so onFailed and
                            // onNotApply never both run for the same denial.
                            linstener.onNotApply(activity, data);
                        } else {
                            linstener.onFailed(activity, data);
                        }
                    }
                })
                .start();
    }

    public interface PermissionLinstener {
        /**
         * 全部授权
         */
        void onSuccess(Context context, List<String> grantedPermission);

        /**
         * 被拒绝，下次还可以申请
         */
        void onFailed(Context context, List<String> deniedPermission);

        /**
         * 被拒绝且不再询问
         */
        void onNotApply(Context context, List<String> deniedPermission);
    }
}
