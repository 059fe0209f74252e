/*
 * Resolves a list of font requests to a Typeface synchronously, keeping results in a BoundedCache
 * sized 16 and keyed by a string built from the requests. buildFontKey makes the key. getFontSync
 * checks the cache and, on a miss, fetches font info through FoodLambdas.fetchFonts, reduces the
 * fetch code and the per-font codes to one status, and builds the Typeface through
 * TypefaceFactory.impl. Each outcome is wrapped in a LoginFieldCallbackLambda holding either the
 * Typeface or an int status. A pool of at most one worker thread is also set up at class load.
 */
package app.fonts;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import collection.BoundedCache;
import collection.CompactMap;

import core.BindQqCoroutine;

import feedback.FeedbackScreen;

import helpers.BackHandlerHelper;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import typeface.TypefaceFactory;

public abstract class FontRequestCache {
    public static final ThreadPoolExecutor executor;
    public static final BoundedCache cache = new BoundedCache(16);
    public static final Object lock = new Object();
    public static final CompactMap pendingRequests = new CompactMap(0);

    static {
        BackgroundLayerUpdater backgroundLayerUpdater = new BackgroundLayerUpdater();
        // Core size 0 and maximum 1 allow at most one worker thread, and the no-argument
        // LinkedBlockingDeque is effectively unbounded, so extra tasks queue instead of starting
        // threads. An idle worker ends after 10000 ms.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), backgroundLayerUpdater);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
    }

    /**
     * Appends each request's identifier plus the suffix -0, separated by semicolons. For example,
     * identifiers a and b give a-0;b-0, and an empty list gives an empty string.
     */
    public static String buildFontKey(List<AccountSettingsClickAction> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).identifier);
            sb.append("-0");
            if (i < list.size() - 1) {
                sb.append(";");
            }
        }
        return sb.toString();
    }

    /**
     * Status codes: -1 when fetchFonts throws NameNotFoundException, -2 when the fetch code is 1,
     * and -3 for any other non-zero fetch code, a negative per-font code or a null Typeface. The
     * status is 1 when the first font array is null or empty, and otherwise the first positive
     * per-font code.
     */
    public static LoginFieldCallbackLambda getFontSync(String key, Context context, List<AccountSettingsClickAction> request) {
        LoginFieldCallbackLambda loginFieldCallbackLambda;
        int i;
        Typeface createFromFontInfo;
        BoundedCache cache = FontRequestCache.cache;
        BackHandlerHelper.beginSection("getFontSync");
        // The outer finally ends the getFontSync trace section on every exit, including the early
        // return for a missing package.
        try {
            Typeface typeface = (Typeface) cache.get(key);
            if (typeface != null) {
                loginFieldCallbackLambda = new LoginFieldCallbackLambda(typeface);
            } else {
                BindQqCoroutine result = null;
                try {
                    result = FoodLambdas.fetchFonts(request, context);
                } catch (PackageManager.NameNotFoundException e) {
                    return new LoginFieldCallbackLambda(-1);
                }

                // fonts is read as a list of ActionButtonUpdater arrays, and only the first
                // array's result codes are checked.
                List fonts = (List) result.value;
                int ok = result.code; if (ok == 0) {
                    ActionButtonUpdater[] fontArr = (ActionButtonUpdater[]) fonts.get(0);
                    if (fontArr == null || fontArr.length == 0) {
                        i = 1;
                    } else {
                        int length = fontArr.length;
                        int i2 = 0;
                        // The first non-zero result code decides; negative codes become -3.
                        while (true) {
                            if (i2 >= length) {
                                i = 0;
                                break;
                            }
                            // Example: codes 0, 2, -1 stop at 2 and give status 2. Codes 0, -5
                            // give -3, and all zeros leave status 0.
                            int i3 = fontArr[i2].resultCode;
                            if (i3 != 0) {
                                if (i3 < 0) {
                                    i = -3;
                                } else {
                                    i = i3;
                                }
                                break;
                            } else {
                                i2++;
                            }
                        }
                    }
                } else {
                    i = ok == 1 ? -2 : -3;
                }
                if (i != 0) {
                    LoginFieldCallbackLambda loginFieldCallbackLambda2 = new LoginFieldCallbackLambda(i);
                    loginFieldCallbackLambda = loginFieldCallbackLambda2;
                } else {
                    // With more than one font array on API 29 or higher, the fallback path builds
                    // one Typeface from all of them. Otherwise only the first array is used.
                    if (fonts.size() > 1 && Build.VERSION.SDK_INT >= 29) {
                        FeedbackScreen feedbackScreen = TypefaceFactory.impl;
                        BackHandlerHelper.beginSection("TypefaceCompat.createFromFontInfoWithFallback");
                        try {
                            // Trace.endSection sits in finally, so the section closes even if
                            // creation throws.
                            createFromFontInfo = TypefaceFactory.impl.createFromFontInfoWithFallback(fonts, context);
                        } finally {
                            Trace.endSection();
                        }
                    } else {
                        ActionButtonUpdater[] fontArr = (ActionButtonUpdater[]) fonts.get(0);
                        FeedbackScreen feedbackScreen = TypefaceFactory.impl;
                        BackHandlerHelper.beginSection("TypefaceCompat.createFromFontInfo");
                        try {
                            createFromFontInfo = TypefaceFactory.impl.createFromFontInfo(context, fontArr);
                        } finally {
                            Trace.endSection();
                        }
                    }
                    // A null Typeface becomes -3 and is not cached, so the next call with the same
                    // key fetches again.
                    if (createFromFontInfo != null) {
                        cache.put(key, createFromFontInfo);
                        loginFieldCallbackLambda = new LoginFieldCallbackLambda(createFromFontInfo);
                    } else {
                        loginFieldCallbackLambda = new LoginFieldCallbackLambda(-3);
                    }
                }
            }
            return loginFieldCallbackLambda;
        } finally {
            Trace.endSection();
        }
    }
}
