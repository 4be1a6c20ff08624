/*
 * Each setter keeps its value and, once the dialog exists, also passes it straight to the dialog.
 * onCreateDialog replays the kept values, so a caller may configure the fragment before or after
 * it is shown.
 */
package com.jalvatro.sdk.progress;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * A ProgressDialog in a fragment. Values set before the dialog exists are applied when it is made.
 */
public class ProgressFragment extends DialogFragment {
  private ProgressDialog dialog;
  private String msg;
  private String title;
  private String progressNumberFormat;
  /**
   * Read only in onCreateDialog, and unlike the other setters changing it later never reaches a
   * dialog already made, so set the style before the dialog is created.
   */
  private int style;
  /**
   * Default maximum, so progress counts as a percentage unless setMax is called.
   */
  private int max = 100;
  private int progress;
  private int secondaryProgress;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    dialog = new ProgressDialog(getActivity());
    dialog.setProgressStyle(style);
    dialog.setTitle(title);
    dialog.setMessage(msg);
    dialog.setMax(max);
    // Left alone when no format was set, so the dialog keeps its own format.
    if (progressNumberFormat != null) dialog.setProgressNumberFormat(progressNumberFormat);
    dialog.setProgress(progress);
    dialog.setSecondaryProgress(secondaryProgress);
    return dialog;
  }

  public void setMsg(String msg) {
    this.msg = msg;
    if (dialog != null) dialog.setMessage(msg);
  }

  public void setTitle(String title) {
    this.title = title;
    if (dialog != null) dialog.setTitle(title);
  }

  public void setProgressStyle(int style) {
    this.style = style;
  }

  public void setMax(int max) {
    this.max = max;
    if (dialog != null) dialog.setMax(max);
  }

  public void setProgressNumberFormat(String format) {
    this.progressNumberFormat = format;
    if (dialog != null) dialog.setProgressNumberFormat(format);
  }

  public void setProgress(int progress) {
    this.progress = progress;
    if (dialog != null) dialog.setProgress(progress);
  }

  public void setSecondaryProgress(int secondaryProgress) {
    this.secondaryProgress = secondaryProgress;
    if (dialog != null) dialog.setSecondaryProgress(secondaryProgress);
  }
}
