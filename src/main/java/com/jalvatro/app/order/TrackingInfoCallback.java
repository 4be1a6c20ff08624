/*
 * Fills ShippingDetailActivity's tracking views from the SDK reply and closes the progress dialog
 * on both outcomes; a failure leaves the views as they were.
 */
package com.jalvatro.app.order;

import android.app.ProgressDialog;

import com.jalvatro.sdk.services.NetResultReceiver;
import com.jalvatro.sdk.services.domain.TrackingInfoWrapper;

/**
 * The answer to ShippingDetailActivity's tracking request: the dialog is dismissed, the carrier
 * and the tracking number are shown and the history fills the list, newest first as sent.
 */
final class TrackingInfoCallback extends NetResultReceiver<TrackingInfoWrapper> {
    private final ShippingDetailActivity activity;
    private final ProgressDialog progressDialog;

    TrackingInfoCallback(ShippingDetailActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onReceive(TrackingInfoWrapper data) {
        progressDialog.dismiss();
        activity.trackingName.setText(data.getCompany());
        activity.orderName.setText(data.getNumber());
        // A null history is skipped, so the adapter below is still set and shows an empty list
        // instead of failing.
        if (data.getTrackingInfos() != null) {
            activity.trackingInfos.addAll(data.getTrackingInfos());
        }
        // StateAdapter is an inner class of the activity that reads trackingInfos, so it is set
        // only after the entries have been added.
        activity.stateList.setAdapter(activity.new StateAdapter());
    }

    @Override
    public void onFailure() {
        progressDialog.dismiss();
    }
}
