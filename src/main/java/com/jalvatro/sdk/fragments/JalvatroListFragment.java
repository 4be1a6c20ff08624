/*
 * Shows the book's inner pages as a draggable grid, each cell labelled with two page numbers, in
 * reading order or mirrored when the rtl argument is set. onCreateView reads the flag, fetches the
 * shared BookPresenterImpl, fills the grid and schedules an achievement update. After that the
 * grid calls back into this fragment for drags, reorders and relabelling. Reorders are passed on
 * to the presenter. Labels are recomputed through updateLabel, which writes into whatever view the
 * label field points to at that moment.
 */
package com.jalvatro.sdk.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvatro.sdk.R;
import com.jalvatro.sdk.achievement.AchievementManager;
import com.jalvatro.sdk.achievement.Action;
import com.jalvatro.sdk.montage.Montage;
import com.jalvatro.sdk.presenter.impl.BookPresenterImpl;
import com.jalvatro.sdk.views.DraggableGridView;
import com.jalvatro.sdk.views.OnChildrenUpdateListener;
import com.jalvatro.sdk.views.OnRearrangeListener;

import java.util.Date;

public class JalvatroListFragment extends Fragment implements AdapterView.OnItemClickListener, DraggableGridView.OnDragListener, OnChildrenUpdateListener,
        OnRearrangeListener {

    private DraggableGridView gridView;

    private Handler handler = new Handler();

    private BookPresenterImpl presenter;

    /**
     * Scratch target for updateLabel: each caller points it at a cell's TextView just before
     * calling, so that assignment must come first.
     */
    private TextView label;
    /**
     * Read from the arguments in onCreateView; when true, both the cell order and the page
     * numbering are reversed.
     */
    private boolean rtl;

    /**
     * Stores the rtl flag in the arguments bundle that onCreateView reads back, so a fragment made
     * with the bare constructor has no bundle to read.
     */
    public static JalvatroListFragment newInstance(boolean rtl) {
        final Bundle args = new Bundle();
        args.putBoolean("is_rtl", rtl);
        final JalvatroListFragment fragment = new JalvatroListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rtl must be set before populatePages runs, because both the loop direction and the
        // labels depend on it.
        rtl = getArguments().getBoolean("is_rtl");
        presenter = BookPresenterImpl.Companion.getInstance();

        final View view = inflater.inflate(R.layout.fragment_jalvatro_list, container, false);
        gridView = (DraggableGridView) view.findViewById(R.id.draggableGridView);
        gridView.setIsRTL(rtl);

        populatePages();

        // Runs about two seconds after the view is created. The task is removed in onDestroyView if
        // the view goes away before then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AchievementManager.instance(getActivity()).update(getActivity(), new Action(new Date(), AchievementManager.ACTIONTYPE.PAGE_INTRO_4), true);
            }
        }, 2000);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token drops every pending message on this handler, not only the achievement task.
        handler.removeCallbacksAndMessages(null);
        // gridView is assigned only in onCreateView, so it can still be null here.
        if (gridView != null) {
            gridView.removeAllViews();
        }
    }

    /**
     * Adds one cell per spread and skips the first and last page indexes: with a page count of 6,
     * indexes 1 to 4 are added in ascending order, or 4 down to 1 when rtl, so grid position 0
     * holds the first spread in reading direction.
     */
    private void populatePages() {
        if (rtl){
            for (int idx = presenter.getBookPageCount() - 2; idx > 0; --idx) {
                // Inflated without a parent, then handed to the grid with addView.
                final View view = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_page, null);
                gridView.addView(view);

                label = (TextView) view.findViewById(R.id.label_view);
                updateLabel(idx);

                final ImageView imageView = (ImageView) view.findViewById(R.id.page_image_view);
                // The RTL branch reads pages through the RTL accessor and adds isRTL to the
                // request; the placeholder, fit and centerCrop steps match the other branch.
                Montage.with(getActivity()).load(presenter.getRTLPageAtIndexWithProcessNull(idx))
                        .placeholder(R.drawable.ic_place_holder).fit().centerCrop().isRTL().into(imageView);
            }
        }else{
            for (int idx = 1; idx < presenter.getBookPageCount() - 1; ++idx) {
                final View view = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_page, null);
                gridView.addView(view);

                label = (TextView) view.findViewById(R.id.label_view);
                updateLabel(idx);

                final ImageView imageView = (ImageView) view.findViewById(R.id.page_image_view);
                Montage.with(getActivity()).load(presenter.getPageAtIndexWithProcessNull(idx))
                        .placeholder(R.drawable.ic_place_holder).fit().centerCrop().into(imageView);
            }
        }

        gridView.setOnRearrangeListener(this);
        gridView.setOnItemClickListener(this);
        gridView.setOnDragListener(this);
        gridView.setOnChildrenUpdateListener(this);
    }

    /**
     * Outside RTL, spread idx gets pages idx*2-1 and idx*2, so idx 1 gives 1 and 2. In RTL, idx is
     * mirrored to count-1-idx and then swapped with its odd or even neighbour: with count 6, idx 4
     * gives 1, raised to 2, so the arguments are 4 and 3; idx 3 gives 2, lowered to 1, so they are
     * 2 and 1.
     */
    private void updateLabel(final int idx) {
        if (rtl){
            int currentPageNumber = (presenter.getBookPageCount() - 1) - idx;
            if (presenter.getBookPageCount() % 2 == 0) {
                if (currentPageNumber % 2 == 0) {
                    currentPageNumber--;
                } else {
                    currentPageNumber++;
                }
            } else {
                // For an odd count, an odd value equal to count-2 is left as it is: with count 5,
                // idx 1 gives 3, which stays 3 and yields 6 and 5.
                if (currentPageNumber % 2 == 0) {
                    currentPageNumber--;
                } else if (currentPageNumber != presenter.getBookPageCount() - 2) {
                    currentPageNumber++;
                }
            }
            label.setText(getString(R.string.page_number, currentPageNumber * 2, currentPageNumber * 2 - 1));
        }else{
            label.setText(getString(R.string.page_number, idx * 2 - 1, idx * 2));
        }
    }

    @Override
    public void onRearrange(int fromIndex, int toIndex) {
        // Equal indexes mean the cell was dropped where it started, so the presenter's spread list
        // is not touched.
        if (fromIndex != toIndex) {
            presenter.swapSpreadPageViewList(fromIndex, toIndex);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }


    @Override
    public void startDrag(View view) {
        // Hides the cell's page label and shows the dragging background; endDrag restores both.
        view.findViewById(R.id.label_view).setVisibility(View.GONE);
        view.setBackgroundResource(R.drawable.page_item_bg_dragging);
    }

    @Override
    public void endDrag(View view) {
        view.findViewById(R.id.label_view).setVisibility(View.VISIBLE);
        view.setBackgroundResource(R.drawable.page_item_bg_default);
    }

    @Override
    public void updateChildView(int position, View view) {
        TextView labelView = (TextView) view.findViewById(R.id.label_view);
        // Relabels by grid position after a move, with the spread index that populatePages gave
        // that position, so position 0 reads 1 and 2, or the mirrored numbers when rtl is set.
        label = labelView;
        updateLabel(rtl ? presenter.getBookPageCount() - 2 - position : position + 1);
    }
}
