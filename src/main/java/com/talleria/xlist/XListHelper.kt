/*
 * Wires an XList to a data adapter built from a bind policy and offers a chainable API over both.
 * The constructor is private, so instances come from create. It builds the adapter with the
 * policy's normal layout, uses the policy as the bind handler and installs the adapter on the
 * XList. Data calls go to the adapter, while loading, cover, span count and decoration calls go to
 * the XList.
 */
package com.talleria.xlist

import android.support.v7.widget.RecyclerView

class XListHelper<DT> private constructor(private val xList: XList,
                                          xListBindPolicy: XListBindPolicy<DT>) {
    private val dataAdapter: XListData<DT>

    init {
        dataAdapter = XListData<DT>(xList.context, xListBindPolicy.getNormalRes())
        // This cast only succeeds if the policy also implements BindDataToViewHandler; otherwise
        // construction throws ClassCastException.
        dataAdapter.setBindDataToViewHandler(xListBindPolicy as XListData.BindDataToViewHandler<DT>)
        xList.setAdapter(dataAdapter)
    }

    @Throws(ClassCastException::class)
    fun getData(pos: Int): DT {
        return dataAdapter[pos]
    }

    fun getDatas(): List<DT> {
        return dataAdapter.getSource()
    }

    fun isEmpty(): Boolean {
        return dataAdapter.isEmpty()
    }

    fun startHeaderLoading(): XListHelper<DT> {
        xList.startHeaderLoading()
        return this
    }

    fun stopHeaderLoading(): XListHelper<DT> {
        xList.stopHeaderLoading()
        return this
    }

    fun delete(data: DT): XListHelper<DT> {
        dataAdapter.delete(data)
        return this
    }

    /**
     * Items are matched by equals. An equal item is replaced in place, and any other item is
     * appended: updating an item that is absent from [a, b] gives [a, b, item].
     */
    fun update(data: DT): XListHelper<DT> {
        val indexOf = dataAdapter.indexOf(data)
        if (indexOf == -1) {
            addData(data)
        } else {
            dataAdapter[indexOf] = data
        }
        return this
    }

    fun bind(dataList: List<DT>?): XListHelper<DT> {
        dataAdapter.bind(dataList)
        // Null and empty lists both show the cover.
        if (dataList == null || dataList.isEmpty()) {
            xList.showCoverIfNeeded()
        } else {
            xList.hideCoverIfNeeded()
        }
        return this
    }

    fun addData(data: DT): XListHelper<DT> {
        xList.hideCoverIfNeeded()
        dataAdapter.add(data)
        return this
    }

    fun contentType(typeList: Int): XListHelper<DT> {
        xList.setContentType(typeList)
        return this
    }

    fun onHeaderLoading(headLoadingHandler: XListHeaderLoadingHandler): XListHelper<DT> {
        xList.setOnHeaderLoading(headLoadingHandler)
        return this
    }

    fun onItemClick(itemClickHandler: XListItemClickHandler<in DT>): XListHelper<DT> {
        dataAdapter.setItemClickHandler(itemClickHandler)
        return this
    }

    fun itemDecoration(itemDecoration: RecyclerView.ItemDecoration): XListHelper<DT> {
        xList.itemDecoration(itemDecoration)
        return this
    }

    fun spanCount(spanCount: Int): XListHelper<DT> {
        xList.setSpanCount(spanCount)
        return this
    }

    companion object {

        fun <DT> create(xList: XList,
                        bindPolicy: XListBindPolicy<DT>): XListHelper<DT> {
            return XListHelper(xList, bindPolicy)
        }
    }

}
