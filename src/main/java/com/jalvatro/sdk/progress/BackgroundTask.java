/*
 * Every setter stores its value and then notifies all observers at once, on the thread that called
 * the setter. An observer therefore sees each change as it happens, off the main thread when the
 * task runs on its own thread.
 */
package com.jalvatro.sdk.progress;

import java.util.Observable;

/**
 * Work run on its own thread by {@link BackgroundTaskIndicator}; each change of its state notifies
 * the observers.
 */
public abstract class BackgroundTask extends Observable implements Runnable {
  private String msg;
  private int progress;
  private int secondaryProgress;
  private boolean secondaryProgressEnabled;
  private boolean finished;

  public String getMsg() {
    return msg;
  }

  public int getProgress() {
    return progress;
  }

  public int getSecondaryProgress() {
    return secondaryProgress;
  }

  public boolean isSecondaryProgressEnabled() {
    return secondaryProgressEnabled;
  }

  public boolean getFinished() {
    return finished;
  }

  protected void setMsg(String msg) {
    this.msg = msg;
    changed();
  }

  protected void setProgress(int progress) {
    this.progress = progress;
    changed();
  }

  protected void setSecondaryProgress(int secondaryProgress) {
    this.secondaryProgress = secondaryProgress;
    // Becomes true with the first secondary value and is never set back to false.
    this.secondaryProgressEnabled = true;
    changed();
  }

  protected void setFinished(boolean finished) {
    this.finished = finished;
    changed();
  }

  private void changed() {
    // Observable.notifyObservers does nothing unless the changed flag is set, so this call is what
    // lets each setter reach the observers.
    setChanged();
    notifyObservers();
  }
}
