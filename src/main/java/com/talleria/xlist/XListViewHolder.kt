/*
 * A plain holder that only wraps a row view.
 */
package com.talleria.xlist

import android.support.v7.widget.RecyclerView
import android.view.View

class XListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
