/*
 * Holds a list of items and feeds them to a RecyclerView, inflating one fixed item layout for
 * every row. Binding goes to an optional BindDataToViewHandler and clicks go to an optional
 * XListItemClickHandler, both set after construction. Each mutator changes the backing list first
 * and then fires the matching notify call, so the RecyclerView redraws that row or all rows.
 */
package com.talleria.xlist

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.util.ArrayList
import java.util.Collections

class XListData<DT>(private val context: Context,
                    private val itemLayoutRes: Int)
    : RecyclerView.Adapter<XListViewHolder>() {

    /**
     * Synchronized, so single calls are atomic, but compound steps such as indexOf followed by
     * remove are not.
     */
    private val items: MutableList<DT> = Collections.synchronizedList(mutableListOf<DT>())
    private var itemClickHandler: XListItemClickHandler<in DT>? = null
    private var bindDataToViewHandler: BindDataToViewHandler<DT>? = null

    interface BindDataToViewHandler<DT> {
        fun bindDataToView(position: Int, itemView: View, data: DT)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): XListViewHolder {
        return XListViewHolder(LayoutInflater.from(context)
                .inflate(itemLayoutRes, parent, false))
    }

    override fun onBindViewHolder(holder: XListViewHolder, position: Int) {
        if (itemClickHandler != null) {
            holder.itemView.setOnClickListener(View.OnClickListener { v ->
                val adapterPos = holder.adapterPosition
                // The position is read at click time rather than captured during bind because rows
                // can shift after binding. NO_POSITION means the holder is being removed or laid
                // out again.
                if (adapterPos == RecyclerView.NO_POSITION) return@OnClickListener
                itemClickHandler!!.onItemClick(v, adapterPos, items[adapterPos])
            })
        }
        bindDataToViewHandler?.bindDataToView(position, holder.itemView, items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setBindDataToViewHandler(bindDataToViewHandler: BindDataToViewHandler<DT>) {
        this.bindDataToViewHandler = bindDataToViewHandler
    }

    fun setItemClickHandler(itemClickHandler: XListItemClickHandler<in DT>) {
        this.itemClickHandler = itemClickHandler
    }

    fun bind(datas: List<DT>?) {
        items.clear()
        if (datas != null) {
            items.addAll(datas)
        }
        notifyDataSetChanged()
    }

    fun indexOf(data: DT): Int {
        return items.indexOf(data)
    }

    operator fun set(pos: Int, data: DT) {
        items[pos] = data
        notifyItemChanged(pos)
    }

    operator fun get(pos: Int): DT {
        return items[pos]
    }

    fun getSource(): List<DT> {
        // Returns a copy, so callers cannot change the adapter's items without a notify call.
        return ArrayList(items)
    }

    fun isEmpty(): Boolean {
        return items.isEmpty()
    }

    fun add(promotion: DT) {
        items.add(promotion)
        notifyItemInserted(items.size - 1)
    }

    fun delete(data: DT) {
        // The index is taken before removal so notifyItemRemoved gets the old position. remove
        // drops the first equal item, which is the same one indexOf found.
        val indexOf = items.indexOf(data)
        if (indexOf != -1) {
            items.remove(data)
            notifyItemRemoved(indexOf)
        }
    }
}
