/*
 * Resolves a cache directory path through the application singleton, so no Context is passed in,
 * but AppApplication must already hold an instance.
 */
package com.zallevik.market.utils;

import android.content.Context;
import android.os.Environment;

import com.zallevik.market.AppApplication;

import java.io.File;

public class FileUtils {

    /**
     * The app's external cache directory when storage is mounted, else its internal cache
     * directory. No trailing separator; both are covered by the file provider's paths.
     */
    public static String getDiskCachePath() {
        Context context = AppApplication.getInstance();
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        // getExternalCacheDir can return null even when storage reports mounted, so this check
        // covers that case as well as unmounted storage.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getPath();
    }
}
