// Stands in for the paging library's PagedListAdapter (android.arch.paging, not served by any registry): a
// RecyclerView adapter over the submitted PagedList; a new list is diffed against the old one, appended pages
// are notified as inserts, and getItem reads through the list so that it pages.
package android.arch.paging;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public abstract class PagedListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final DiffUtil.ItemCallback<T> diffCallback;
    private PagedList<T> list;
    private final PagedList.Callback onPageLoaded = new PagedList.Callback() {
        @Override public void onInserted(int position, int count) {
            notifyItemRangeInserted(position, count);
        }
    };

    protected PagedListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        this.diffCallback = diffCallback;
    }

    public void submitList(PagedList<T> pagedList) {
        if (pagedList == list) return;
        final List<T> oldItems = list == null ? Collections.<T>emptyList() : list.snapshot();
        final List<T> newItems = pagedList == null ? Collections.<T>emptyList() : pagedList.snapshot();
        if (list != null) list.removeWeakCallback(onPageLoaded);
        list = pagedList;
        if (list != null) list.addWeakCallback(onPageLoaded);
        // This stub computes the diff on the calling thread and applies it at once. The library's
        // adapter computes it on a background executor and applies it later on the main thread.
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override public int getOldListSize() { return oldItems.size(); }

            @Override public int getNewListSize() { return newItems.size(); }

            @Override public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return diffCallback.areItemsTheSame(oldItems.get(oldPosition), newItems.get(newPosition));
            }

            @Override public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return diffCallback.areContentsTheSame(oldItems.get(oldPosition), newItems.get(newPosition));
            }
        }).dispatchUpdatesTo(this);
    }

    protected T getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
