/*
 * Shows a list row for the state of a network load: a progress bar while loading, and a retry
 * button plus a message after a failure. The retry button calls the callback the adapter passed in
 * at creation.
 */
package com.jalvatro.app

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalvatro.sdk.data.model.ApiStatus
import com.jalvatro.sdk.data.net.ApiOperationState

import kotlinx.android.synthetic.main.item_network_state.view.*

class NetworkStateViewHolder
  (itemView: View, private val retryCallback: () -> Unit) : RecyclerView.ViewHolder(itemView) {
  init {
    itemView.vRetry.setOnClickListener {
      retryCallback()
    }
  }

  fun bindTo(apiOperationState: ApiOperationState) {
    // Status and message are checked separately. An error state with a null msg shows only the
    // retry button, while any non-null msg is shown whatever the status.
    itemView.vProgressBar.visibility = toVisibility(apiOperationState.status == ApiStatus.LOADING)
    itemView.vRetry.visibility = toVisibility(apiOperationState.status == ApiStatus.ERROR)
    itemView.vErrorMessage.visibility = toVisibility(apiOperationState.msg != null)
    itemView.vErrorMessage.text = apiOperationState.msg
  }

  companion object {
    fun create(parent: ViewGroup, retryCallback: () -> Unit): NetworkStateViewHolder {
      val view = LayoutInflater.from(parent.context)
          .inflate(R.layout.item_network_state, parent, false)
      return NetworkStateViewHolder(view, retryCallback)
    }

    fun toVisibility(constraint: Boolean): Int {
      return if (constraint) {
        View.VISIBLE
      } else {
        // GONE rather than INVISIBLE, so hidden parts take up no space in the row.
        View.GONE
      }
    }
  }
}
