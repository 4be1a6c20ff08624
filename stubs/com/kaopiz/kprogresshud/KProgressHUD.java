// Stands in for KProgressHUD: a progress dialog, spinning or with a 0..max progress.
package com.kaopiz.kprogresshud;

import android.app.ProgressDialog;
import android.content.Context;

public class KProgressHUD {
    public enum Style { SPIN_INDETERMINATE, PIE_DETERMINATE }

    private final ProgressDialog dialog;
    private boolean autoDismiss;

    public KProgressHUD(Context context) {
        dialog = new ProgressDialog(context);
    }

    public static KProgressHUD create(Context context) { return new KProgressHUD(context); }

    public KProgressHUD setStyle(Style style) {
        dialog.setIndeterminate(style == Style.SPIN_INDETERMINATE);
        // The pie style becomes a horizontal bar in this stub, where KProgressHUD draws a pie.
        dialog.setProgressStyle(style == Style.SPIN_INDETERMINATE ? ProgressDialog.STYLE_SPINNER : ProgressDialog.STYLE_HORIZONTAL);
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        if (dialog.getWindow() != null) dialog.getWindow().setDimAmount(dimAmount);
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) { dialog.setCancelable(cancellable); return this; }

    public KProgressHUD setMaxProgress(int max) { dialog.setMax(max); return this; }

    public KProgressHUD setAutoDismiss(boolean autoDismiss) { this.autoDismiss = autoDismiss; return this; }

    public KProgressHUD setLabel(String label) { dialog.setMessage(label); return this; }

    public void setProgress(int progress) {
        dialog.setProgress(progress);
        if (autoDismiss && progress >= dialog.getMax()) dismiss();
    }

    public KProgressHUD show() {
        if (!dialog.isShowing()) dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
