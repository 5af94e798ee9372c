package com.yangpeiyong.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Stand-in for LauncherUtils of the private com.yangpeiyong utility library, written from the app's callers: finds
 * the home screen app and the authority of its settings provider (null when there is none).
 */
public final class LauncherUtils {
    private LauncherUtils() {
    }

    /** The package of the current home screen app, or "" when none answers. */
    public static String getLauncherPackageName(Context context) {
        ResolveInfo info = context.getPackageManager().resolveActivity(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0);
        return info == null || info.activityInfo == null ? "" : info.activityInfo.packageName;
    }

    /** The authority of a provider of the home screen app whose authority names its settings. */
    public static String getLauncherAuthority(Context context) {
        String launcher = getLauncherPackageName(context);
        if (launcher.isEmpty()) return null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(launcher, PackageManager.GET_PROVIDERS);
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    if (provider.authority != null && provider.authority.contains(".settings")) return provider.authority;
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // no such package
        }
        return null;
    }

    /** The authority of an installed provider read-guarded by this permission. */
    public static String getAuthorityFromPermission(Context context, String permission) {
        if (permission == null) return null;
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(PackageManager.GET_PROVIDERS);
        for (PackageInfo info : packages) {
            if (info.providers == null) continue;
            for (ProviderInfo provider : info.providers) {
                if (permission.equals(provider.readPermission) || permission.equals(provider.writePermission)) {
                    return provider.authority;
                }
            }
        }
        return null;
    }
}
