/*
 * Shows one page of the book. newInstance stores the page, the RTL flag and the print info as
 * arguments, onCreateView reads them and inflates a cover or section layout, and onViewCreated
 * pads the view and binds the values to its PageView. getPage, setPage and getPageView go through
 * pageView, so they need the view to have been created.
 */
package com.jalvatro.sdk.editor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvatro.sdk.AlbumManager;
import com.jalvatro.sdk.R;
import com.jalvatro.sdk.SDKLogger;
import com.jalvatro.sdk.model.Page;
import com.jalvatro.sdk.model.PrintInfo;
import com.jalvatro.sdk.views.impl.PageView;

public class PageSectionFragment extends Fragment {
	public static final String PAGE_ITEM = "page_item";

	public static final String IS_RTL = "is_rtl";


	public static final String PRINT_INFO = "print_info";


	private PageView pageView;
	private Page page;
	private boolean isRtl;
	private PrintInfo printInfo;

	public static PageSectionFragment newInstance(Page pageItem, boolean isRtl, PrintInfo printInfo) {
		SDKLogger.INSTANCE.i("new page screen : " + pageItem);
		PageSectionFragment fragment = new PageSectionFragment();
		Bundle mBundle = new Bundle();
		mBundle.putSerializable(PAGE_ITEM, pageItem);
		mBundle.putBoolean(IS_RTL, isRtl);
		mBundle.putParcelable(PRINT_INFO, printInfo);
		fragment.setArguments(mBundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return createContentView(inflater, container);
	}

	private View createContentView(LayoutInflater inflater, ViewGroup container) {
		Bundle arguments = getArguments();
		if (arguments != null) {
			page = (Page) arguments.getSerializable(PAGE_ITEM);
			isRtl = arguments.getBoolean(IS_RTL);
			printInfo = arguments.getParcelable(PRINT_INFO);
		}
		// Without a page no view is returned, and the framework then does not call onViewCreated.
		if (page == null) {
			return null;
		}
		int resId;
		// Front and back covers share one layout; every other page uses the section layout.
		if (page.isFrontCover() || page.isBackCover()) {
			resId = R.layout.fragment_page_cover;
		} else {
			resId = R.layout.fragment_page_section;
		}
		return inflater.inflate(resId, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Top and bottom padding is 32dp when the product has disableAdvancedEditor equal to 1,
		// for example 64 px at density 2. Otherwise it is 0, which also replaces any padding set
		// by the layout.
		int padding = 0;
		Integer disableAdvancedEditor = AlbumManager.Companion.getInstance().getCurrentAlbum().getProduct().productProperties.getDisableAdvancedEditor();
		if (disableAdvancedEditor != null && disableAdvancedEditor == 1) {
			padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
		}

		view.setPadding(0, padding, 0, padding);
		pageView = view.findViewById(R.id.pageView);
		bindPageView();

	}

	private void bindPageView() {
		// Page, direction and print info are all set before populateView runs.
		pageView.setPage(page);
		pageView.setIsRTL(isRtl);
		pageView.setPrintInfo(printInfo);
		pageView.populateView();
	}

	/**
	 * Reads from the PageView, so it returns a page set later through setPage rather than the
	 * argument page.
	 */
	public Page getPage() {
		return pageView.getPage();
	}

	public void setPage(Page page) {
		pageView.setPage(page);
	}

	public PageView getPageView() {
		return pageView;
	}


}
