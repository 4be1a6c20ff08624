/*
 * Shows a non-cancelable ProgressFragment while a BackgroundTask runs on its own thread, and
 * copies the task's state into that fragment on the main thread. The indicator observes the task,
 * and each notification posts an empty message to a handler bound to the main looper. That handler
 * reads the task's message, progress and optional secondary progress. Once the task reports
 * finished, it dismisses the fragment and calls the finish listener at most once. Callers
 * configure the indicator through the chained setters and must call task() before start(), because
 * start() runs the thread that task() created.
 */
package com.jalvatro.sdk.progress;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.IntRange;

import java.util.Observable;
import java.util.Observer;

public class BackgroundTaskIndicator implements Observer {

  public static final int STYLE_SPINNER = 0;
  public static final int STYLE_HORIZONTAL = 1;

  /**
   * Bound to the main looper, so fragment updates run on the UI thread whatever thread the task
   * notifies from. It reads the task's current state instead of message contents, so several
   * queued messages just reapply the latest state.
   */
  private static final class BackgroundThreadMsgHandler extends Handler {
    BackgroundTaskIndicator indicator;

    BackgroundThreadMsgHandler (Looper looper, BackgroundTaskIndicator indicator) {
      super(looper);
      this.indicator = indicator;
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      indicator.progressFragment.setMsg(indicator.backgroundTask.getMsg());
      indicator.progressFragment.setProgress(indicator.backgroundTask.getProgress());
      if (indicator.backgroundTask.isSecondaryProgressEnabled()) {
        indicator.progressFragment.setSecondaryProgress(indicator.backgroundTask.getSecondaryProgress());
      }

      if (indicator.backgroundTask.getFinished()) {
        try {
          indicator.progressFragment.dismiss();
        } catch (Exception e) {
          e.printStackTrace();
        }

        if (indicator.onFinishedListener != null) {
          indicator.onFinishedListener.onFinished();
          // Clearing the listener keeps onFinished from firing again when later queued messages
          // also see the task finished.
          indicator.onFinishedListener = null;
        }
      }
    }
  }

  public interface OnFinishedListener {
    void onFinished();
  }

  private Activity activity;
  private ProgressFragment progressFragment;
  private Handler msgHandler = new BackgroundThreadMsgHandler(Looper.getMainLooper(), this);
  private BackgroundTask backgroundTask;
  private Thread thread;
  private OnFinishedListener onFinishedListener;

  public BackgroundTaskIndicator(Activity activity) {
    this.activity = activity;
    progressFragment = new ProgressFragment();
    progressFragment.setCancelable(false);
  }

  public static BackgroundTaskIndicator with(Activity activity) {
    return new BackgroundTaskIndicator(activity);
  }

  public BackgroundTaskIndicator msg(String msg) {
    progressFragment.setMsg(msg);
    return this;
  }

  public BackgroundTaskIndicator max(@IntRange(from = 0)int max) {
    progressFragment.setMax(max);
    return this;
  }

  public BackgroundTaskIndicator progressNumberFormat(String format) {
    progressFragment.setProgressNumberFormat(format);
    return this;
  }

  public BackgroundTaskIndicator title(String title) {
    progressFragment.setTitle(title);
    return this;
  }

  public BackgroundTaskIndicator style(int style) {
    progressFragment.setProgressStyle(style);
    return this;
  }

  public BackgroundTaskIndicator onFinished(OnFinishedListener listener) {
    this.onFinishedListener = listener;
    return this;
  }

  /**
   * Stops observing any earlier task so its updates no longer reach this indicator, then wraps the
   * new task in a fresh thread that stays unstarted until start().
   */
  public BackgroundTaskIndicator task(BackgroundTask task) {
    if (backgroundTask != null) {
      backgroundTask.deleteObserver(this);
    }
    backgroundTask = task;
    thread = new Thread(task);
    task.addObserver(this);
    return this;
  }

  public void start() {
    // The dialog is shown before the thread starts; task() must have been called first or thread
    // is null.
    progressFragment.show(activity.getFragmentManager(), "Background-Task-Indicator");
    thread.start();
  }

  @Override
  public void update(Observable observable, Object data) {
    // May run on the task's thread, so it only posts a signal and leaves all fragment work to the
    // main-thread handler.
    if (backgroundTask != null && msgHandler != null) {
      msgHandler.sendEmptyMessage(0);
    }
  }
}
