/*
 * with builds one shared instance and load starts a RequestCreator. enqueueAndSubmit records each
 * view's newest ImageViewAction, then hands it to a fixed pool whose queue orders actions by
 * priority. Finished actions report back through actionDone on the main thread. cancelRequest
 * flags an action and also takes it off the queue if it has not started.
 */
package com.jalvatro.sdk.montage;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.jalvatro.sdk.model.Page;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Loads page images into ImageViews: {@code Montage.with(context).load(page)...into(view)}. One
 * instance per app holds the memory cache (keyed by {@link Utils#createKey}), the worker threads
 * and the pending action of each view.
 */
public class Montage {

    public enum Priority {
        LOW,
        NORMAL,
        HIGH
    }

    private static final int THREAD_COUNT = 3;

    private static volatile Montage singleton;

    final Context context;
    final LruCache<String, Bitmap> cache;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * execute, not submit, keeps the queued element the ImageViewAction itself, which the
     * PriorityBlockingQueue must compare and remove must find. With core and maximum both 3, an
     * action arriving while fewer than three threads exist starts a new thread without queueing.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(THREAD_COUNT, THREAD_COUNT, 0,
            TimeUnit.MILLISECONDS, new PriorityBlockingQueue<Runnable>());
    /** Touched on the main thread only. */
    private final Map<ImageView, ImageViewAction> targetToAction = new WeakHashMap<>();

    private Montage(Context context) {
        this.context = context;
        // An eighth of the heap, counted in bytes of the bitmaps.
        cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public static Montage with(Context context) {
        if (singleton == null) {
            synchronized (Montage.class) {
                if (singleton == null) {
                    // The application context keeps an activity from being held by the singleton;
                    // the context of later calls is ignored.
                    singleton = new Montage(context.getApplicationContext());
                }
            }
        }
        return singleton;
    }

    public RequestCreator load(Page page) {
        return new RequestCreator(this, page);
    }

    /** Drops the pending action of the view, so its result is never shown there. */
    public void cancelRequest(ImageView view) {
        Utils.checkMain();
        ImageViewAction action = targetToAction.remove(view);
        if (action != null) {
            action.cancel();
            // remove succeeds for an action still waiting in the queue; one already running is
            // kept from showing by its cancelled flag.
            executor.remove(action);
        }
    }

    Bitmap quickMemoryCacheCheck(String key) {
        return cache.get(key);
    }

    /** A newer action for a view replaces the one still pending for it. */
    void enqueueAndSubmit(ImageViewAction action) {
        ImageView target = action.getTarget();
        // Resubmitting the mapped action does not cancel it; otherwise cancelRequest runs, and its
        // checkMain requires this path to be on the main thread.
        if (target != null && targetToAction.get(target) != action) {
            cancelRequest(target);
            targetToAction.put(target, action);
        }
        executor.execute(action);
    }

    /** On the main thread, once an action has shown its result. */
    void actionDone(ImageView view, ImageViewAction action) {
        // A newer action for the same view keeps its entry.
        if (targetToAction.get(view) == action) {
            targetToAction.remove(view);
        }
    }

    /** No request transformer is set in this app, so the request is loaded as it was built. */
    Request transformRequest(Request request) {
        return request;
    }
}
