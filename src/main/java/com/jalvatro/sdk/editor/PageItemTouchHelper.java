/*
 * Turns long presses on slots of the current page into drag and drop. A long press on a slot with
 * content selects it. Each move redraws a floating copy under the finger. Release swaps the slot
 * with another slot under the finger, or, outside the pager, swaps in content found there or
 * empties the slot. attachToViewPager must run first, because it registers the touch and draw
 * listeners and builds the gesture detector that both touch callbacks feed. The selected view, the
 * pointer id and the start and offset coordinates are state shared by the gesture, touch and draw
 * listeners, and only setSelectedSlot changes the selection.
 */
package com.jalvatro.sdk.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.MotionEventCompat;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.jalvatro.sdk.AlbumManager;
import com.jalvatro.sdk.R;
import com.jalvatro.sdk.SDKLogger;
import com.jalvatro.sdk.model.Content;
import com.jalvatro.sdk.model.Page;
import com.jalvatro.sdk.model.Slot;
import com.jalvatro.sdk.presenter.impl.BookPresenterImpl;
import com.jalvatro.sdk.views.impl.PageView;
import com.jalvatro.sdk.views.impl.SlotView;

public class PageItemTouchHelper {

	/**
	 * Means no pointer is tracked; both touch callbacks skip pointer work while activePointerId
	 * holds this value.
	 */
	public static final int ACTIVE_POINTER_ID_NONE = -1;

	public static final int ACTION_STATE_IDLE = 0;


	public static final int ACTION_STATE_SWIPE = 1;

	public static final int ACTION_STATE_DRAG = 2;

	/**
	 * Set on ACTION_DOWN from the first pointer and reset on release or cancel; onTouchEvent
	 * ignores events while it is ACTIVE_POINTER_ID_NONE.
	 */
	private int activePointerId;
	int actionState = ACTION_STATE_IDLE;

	private GestureDetectorCompat gestureDetector;
	/**
	 * Passed to the drag overlay on each draw: the swap label over another slot, the remove label
	 * over the remove area, otherwise empty; setSelectedSlot clears it.
	 */
	private String overlayLabel;

	/**
	 * Gates only the page-swipe helpers; the remove area is gated separately by the product's
	 * disableAdvancedEditor property.
	 */
	private boolean disableAdvancedEdit = false;

	public boolean isDisableAdvancedEdit() {
		return disableAdvancedEdit;
	}

	public void setDisableAdvancedEdit(boolean disableAdvancedEdit) {
		this.disableAdvancedEdit = disableAdvancedEdit;
	}

	PageViewPager viewPager;
	Callback callback;
	private AnimatorHelper animatorHelper;

	private boolean isSwiping = false;
	private boolean isSwipingBottom = false;
	private boolean isSwipingTop = false;

	/**
	 * Set once a swipe in that direction has completed, so each direction completes at most once
	 * per gesture; both are reset on ACTION_DOWN.
	 */
	private boolean hasSwipedBottom = false;
	private boolean hasSwipedTop = false;

	private Context context;

	public PageItemTouchHelper(final Context context, Callback callback) {
		this.context = context;
		this.callback = callback;
		animatorHelper = new AnimatorHelper();
		animatorHelper.setCallback(new AnimatorHelper.AnimatorHelperCallback() {
			@Override
			public void onAnimationCancel() {

			}
		});
	}

	/**
	 * Returns false when the current album's product has disableAdvancedEditor equal to 1, so a
	 * release outside the pager then changes nothing; otherwise the pager decides whether the
	 * point lies outside it.
	 */
	private boolean isOverRemoveArea(float touchX, float touchY) {
		Integer disableAdvancedEditor = AlbumManager.Companion.getInstance().getCurrentAlbum().getProduct().getProductProperties().getDisableAdvancedEditor();
		if (disableAdvancedEditor != null && disableAdvancedEditor == 1) {
			return false;
		}
		return viewPager.isOutside(touchX, touchY);
	}

	public static abstract class Callback {

		/**
		 * Shared by every Callback; the Raw variant places the dragged copy so the finger sits at
		 * its horizontal centre, two thirds of the way down.
		 */
		private static PageItemTouchUIUtil defaultUIUtil = new PageItemTouchUIUtilImpl.Raw();

		public static PageItemTouchUIUtil getDefaultUIUtil() {
			return defaultUIUtil;
		}

		/**
		 * Any time a view is selected, we will draw it via this method
		 *
		 * @param c     a canvas to draw on
		 * @param child a view
		 * @param dX    raw x position of the dragged child.
		 * @param dY    raw y position of the dragged child.
		 */
		private void drawChild(Canvas c, View child, float dX, float dY, String label) {
			// Restoring to the saved count keeps canvas changes made in onChildDraw out of the
			// rest of the pager's drawing; isCurrentlyActive is passed as true here in every case.
			final int save = c.save();
			onChildDraw(c, child, dX, dY, true, label);
			c.restoreToCount(save);
		}

		public void onChildDraw(Canvas c, View child, float dX, float dY, boolean isCurrentlyActive, String label) {
			defaultUIUtil.onDraw(c, child, dX, dY, isCurrentlyActive, label);
		}

		/**
		 * Called by the {@link PageItemTouchHelper} when a view is released and should leave the
		 * active state.
		 *
		 * @param view Released child view
		 */
		public void clearView(View view) {
			defaultUIUtil.clearView(view);
		}

		/**
		 * Called by the {@link PageItemTouchHelper} when a view is selected.
		 *
		 * @param child A new active child such that user can interact with it.
		 */
		public void onSelectedChanged(View child, float rawX, float rawY) {
			// A null child means the selection was cleared, and setSelectedSlot has already called
			// clearView on the previous view, so nothing is forwarded.
			if (child != null) {
				onSelectedChanged();
				// Builds the floating copy at the long-press point recorded in startRawX and
				// startRawY.
				defaultUIUtil.onSelected(child, rawX, rawY);
			}
		}

		public abstract void onSelectedChanged();

		public abstract void onScrollStart();

		public abstract void onScrollFinish(Page page);

		public abstract Content findSlowContentUnder(float rawX, float rawY);

		public abstract void removeSlotContent(Slot toSlot);

		public abstract void onSwap(Slot toSlot, Slot fromSlot);

		public abstract void onSwap(Slot toSlot, Content fromContent);

		public abstract void addSlotContent(Slot toSlot, Content fromContent);

		public abstract void onSingleTapUp(View widget);

		public abstract void onActionDown();

	}

	private void onPointerAction(int action, MotionEvent event, int pointerIndex) {

	}

	public void attachToViewPager(PageViewPager viewPager) {
		// Attaching the same pager again returns here, so its listeners are not added twice.
		if (this.viewPager == viewPager) {
			return;
		}
		if (this.viewPager != null) {
			unregisterListeners();
		}
		this.viewPager = viewPager;
		if (this.viewPager != null) {
			registerListeners();
		}
	}

	private int touchSlop;

	private void registerListeners() {
		touchSlop = ViewConfiguration.get(viewPager.getContext()).getScaledTouchSlop();
		viewPager.addOnPageTouchListener(pageTouchListener);
		viewPager.addOnPageDrawListener(pageDrawListener);
		// The detector is created only once, with the context of the first pager attached.
		initGestureDetector();
	}

	private void unregisterListeners() {
		viewPager.removeOnPageTouchListener(pageTouchListener);
	}

	private void initGestureDetector() {
		if (gestureDetector == null) {
			gestureDetector = new GestureDetectorCompat(viewPager.getContext(), new PageTouchHelperGestureListener());
		}
	}

	private class PageTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public void onLongPress(MotionEvent e) {
			// Only a slot holding content can be dragged; dX and dY are zeroed so the first draw
			// puts the copy at the press point.
			SlotView childViewUnder = viewPager.findSlowViewUnder(e.getRawX(), e.getRawY());
			if (childViewUnder != null && childViewUnder.getSlot().getContent() != null) {
				startRawX = e.getRawX();
				startRawY = e.getRawY();
				dX = dY = 0;
				setSelectedSlot(childViewUnder, ACTION_STATE_DRAG);
			} else {
				SDKLogger.INSTANCE.w("not found");
			}
		}

		int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
		private final int swipeThreshold = screenHeight / 4;

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			return false;
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			SlotView childViewUnder = viewPager.findSlowViewUnder(e.getRawX(), e.getRawY());
			SDKLogger.INSTANCE.d("onSingleTapUp: x:" + e.getX() + ",y:" + e.getY() + " : " + childViewUnder);
			if (childViewUnder != null) {
				// Taps on empty slots are consumed but not forwarded.
				if (childViewUnder.getSlot().getContent() != null)
					callback.onSingleTapUp(childViewUnder);
			}
			return true;
		}

		@Override
		public boolean onDown(MotionEvent e) {
			return true;
		}
	}

	public final PageViewPager.OnPageTouchListener pageTouchListener = new PageViewPager.OnPageTouchListener() {

		@Override
		public boolean onInterceptTouchEvent(PageViewPager viewPager, MotionEvent event) {
			// Every event goes to the detector, both here and in onTouchEvent, so a long press or
			// tap can be recognised before any slot is selected.
			gestureDetector.onTouchEvent(event);
			final int action = MotionEventCompat.getActionMasked(event);
			switch (action) {
				case MotionEvent.ACTION_DOWN:
					// A new gesture may complete one swipe in each direction again.
					hasSwipedTop = hasSwipedBottom = false;
					activePointerId = MotionEventCompat.getPointerId(event, 0);
					startRawX = event.getRawX();
					startRawY = event.getRawY();
					break;

				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					// The animator is stopped unless both directions completed in this gesture.
					if (!(hasSwipedBottom && hasSwipedTop)) {
						animatorHelper.setRunning(false);
					}
					if (isSwiping) {

						if (isSwipingBottom) {
							// A percentage of 1 commits the swipe, so the page view switches to
							// the nearest empty page in that direction.
							swipeToNextPage(1.0);
							isSwipingBottom = false;
						} else if (isSwipingTop) {
							swipeToPreviousPage(1.0);
							isSwipingTop = false;
						}

					}
					activePointerId = ACTIVE_POINTER_ID_NONE;
					// Clears any selection on release or cancel, so no drag outlives the gesture.
					setSelectedSlot(null, ACTION_STATE_IDLE);
					break;

				default: {
					if (activePointerId != ACTIVE_POINTER_ID_NONE) {
						final int pointerIndex = MotionEventCompat.findPointerIndex(event, activePointerId);
						if (pointerIndex >= 0) {
							onPointerAction(action, event, pointerIndex);
						}
					}
					break;
				}
			}


			// Reports interception only while a slot is selected, which is after a long press has
			// started a drag.
			return selectedSlotView != null;
		}

		@Override
		public void onTouchEvent(PageViewPager viewPager, MotionEvent event) {
			gestureDetector.onTouchEvent(event);
			// Nothing is tracked without an active pointer, for example after a release has reset
			// it.
			if (activePointerId == ACTIVE_POINTER_ID_NONE) {
				return;
			}
			final int action = MotionEventCompat.getActionMasked(event);
			final int activePointerIndex = MotionEventCompat.findPointerIndex(event, activePointerId);

			if (activePointerIndex >= 0) {
				onPointerAction(action, event, activePointerIndex);
			}

			// Only a drag in progress moves, highlights or drops anything below this point.
			if (selectedSlotView == null) {
				return;
			}

			switch (action) {
				case MotionEvent.ACTION_MOVE: {
					// Offset and label are refreshed before invalidating so the redraw uses them.
					// For example, a press at (100, 200) and a move to (130, 260) give dX 30 and
					// dY 60.
					if (activePointerIndex >= 0) {
						updateDragOffset(event);
						updateHighlight(event);
						viewPager.invalidate();
					}
					break;
				}
				case MotionEventCompat.ACTION_POINTER_UP: {
					final int pointerIndex = MotionEventCompat.getActionIndex(event);
					final int pointerId = MotionEventCompat.getPointerId(event, pointerIndex);
					if (pointerId == activePointerId) {
						// This was our active pointer going up. Choose a new
						// active pointer and adjust accordingly.
						final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
						activePointerId = MotionEventCompat.getPointerId(event, newPointerIndex);
						updateDragOffset(event);
						updateHighlight(event);
					}
					break;
				}
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL: {
					updateHighlight(event);

					Slot slot = selectedSlotView.getSlot();
					// A swap with another slot wins over the remove area; releasing over neither
					// leaves the content where it was.
					if (isOverSwapSlot(event.getRawX(), event.getRawY())) {
						swapSlots(slot, event);
					} else if (isOverRemoveArea(event.getRawX(), event.getRawY())) {
						dropOnContent(slot, event);
					}
					// Both highlights are cleared before the selection is dropped, whichever
					// branch ran.
					PageSectionFragment currentFragment = ((PagePagerAdapter) viewPager.getAdapter()).getCurrentFragment();
					currentFragment.getPageView().unhighlight();

					selectedSlotView.unHighlight();

					activePointerId = ACTIVE_POINTER_ID_NONE;
					setSelectedSlot(null, ACTION_STATE_IDLE);
					break;
				}
			}
		}

		@Override
		public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

		}
	};

	private float startRawX;
	private float startRawY;

	float dX;
	float dY;

	/**
	 * Offsets are measured from the long-press point in screen coordinates, the same space the
	 * overlay window is laid out in.
	 */
	private void updateDragOffset(MotionEvent event) {
		dX = event.getRawX() - startRawX;
		dY = event.getRawY() - startRawY;
	}

	/**
	 * Checks run in the same order as the drop on release, so the label shown matches what a
	 * release at that point does.
	 */
	private void updateHighlight(MotionEvent event) {
		if (isOverSwapSlot(event.getRawX(), event.getRawY())) {
			PageSectionFragment currentFragment = ((PagePagerAdapter) viewPager.getAdapter()).getCurrentFragment();
			currentFragment.getPageView().unhighlight();
			selectedSlotView.highlight();
			overlayLabel = viewPager.getContext().getString(R.string.swap_photo_label);
		} else if (isOverRemoveArea(event.getRawX(), event.getRawY())) {
			PageSectionFragment currentFragment = ((PagePagerAdapter) viewPager.getAdapter()).getCurrentFragment();
			currentFragment.getPageView().unhighlight();
			selectedSlotView.unHighlight();
			overlayLabel = viewPager.getContext().getString(R.string.remove_photo_label);
		} else {
			PageSectionFragment currentFragment = ((PagePagerAdapter) viewPager.getAdapter()).getCurrentFragment();
			currentFragment.getPageView().highlight();
			overlayLabel = "";
		}
	}

	private boolean isOverSwapSlot(float startRawX, float startRawY) {
		SlotView targetSlotView = viewPager.findSlowViewUnder(startRawX, startRawY);

		// Slots are compared by reference, so hovering over the dragged slot itself does not count
		// as a swap target.
		return selectedSlotView != null && targetSlotView != null && targetSlotView.getSlot() != selectedSlotView.getSlot();
	}

	private SlotView selectedSlotView;

	private void setSelectedSlot(SlotView selectedSlotView, int actionState) {
		// Repeating the current view and state returns early, so the haptic feedback and overlay
		// are not triggered twice.
		if (selectedSlotView == this.selectedSlotView && actionState == this.actionState) {
			return;
		}
		overlayLabel = "";

		int prevActionState = this.actionState;
		this.actionState = actionState;
		// The old view is cleared before the new one is stored, which removes its floating copy.
		if (this.selectedSlotView != null) {
			callback.clearView(this.selectedSlotView);
			this.selectedSlotView = null;
		}
		if (selectedSlotView != null) {
			this.selectedSlotView = selectedSlotView;

			switch (actionState) {
				case ACTION_STATE_DRAG:
					this.selectedSlotView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
					break;
			}

		}
		// Ancestors are asked not to intercept while a slot is selected and are released once the
		// selection clears.
		ViewParent rvParent = viewPager.getParent();
		if (rvParent != null) {
			rvParent.requestDisallowInterceptTouchEvent(this.selectedSlotView != null);
		}

		// Also called when the selection is cleared, with a null view, which
		// Callback.onSelectedChanged ignores.
		callback.onSelectedChanged(this.selectedSlotView, this.startRawX, this.startRawY);

	}

	public final PageViewPager.OnPageDrawListener pageDrawListener = new PageViewPager.OnPageDrawListener() {
		@Override
		public void onDraw(Canvas canvas) {
			// Every draw is forwarded, even with no selection; the position is then (0, 0) and the
			// overlay does nothing without a copy. With a selection, start plus offset gives the
			// current touch point, for example 100 + 30 = 130.
			float translationX = 0f, translationY = 0f;
			if (selectedSlotView != null) {
				translationX = startRawX + dX;
				translationY = startRawY + dY;
			}

			callback.drawChild(canvas, selectedSlotView, translationX, translationY, overlayLabel);
		}
	};

	private void dropOnContent(Slot fromSlot, MotionEvent event) {
		if (fromSlot == null) {
			return;
		}
		float touchX = event.getRawX();
		float touchY = event.getRawY();

		// Content found under the point is swapped into the slot; otherwise the slot's content is
		// removed.
		Content toContent = callback.findSlowContentUnder(touchX, touchY);
		if (toContent == null) {
			callback.removeSlotContent(fromSlot);
		} else {
			callback.onSwap(fromSlot, toContent);
		}
	}

	private void swapSlots(Slot fromSlot, MotionEvent event) {
		if (fromSlot == null) {
			return;
		}
		float touchX = event.getRawX();
		float touchY = event.getRawY();

		// The target slot is looked up again at release; a missing target or the dragged slot
		// itself is logged and ignored.
		SlotView slowViewUnder = viewPager.findSlowViewUnder(touchX, touchY);
		Slot toSlot = null;
		if (slowViewUnder != null) {
			toSlot = slowViewUnder.getSlot();
		}
		if (toSlot == null || toSlot == fromSlot) {
			SDKLogger.INSTANCE.e("can not swap with x:" + touchX + ",y:" + touchY);
			return;
		}
		SDKLogger.INSTANCE.i("go to swap");
		callback.onSwap(fromSlot, toSlot);
	}

	/**
	 * Returns without effect when swipes are disabled, an animation is running, no empty page
	 * comes before the current one, or this direction already completed in the gesture. Only a
	 * percentage of exactly 1 commits: it marks the direction done, reports the page to the
	 * callback, then shows it in the current page view.
	 */
	private void swipeToPreviousPage(double percentage) {
		if (disableAdvancedEdit) {
			return;
		}

		if (animatorHelper.isRunning()) {
			return;
		}

		PageView pageView = viewPager.findCurrentPageView();

		Page toPage = BookPresenterImpl.Companion.getInstance().getPreEmptyPage(pageView.getPage());
		if (toPage == null) {
			return;
		}

		if (hasSwipedTop) {
			return;
		}

		SDKLogger.INSTANCE.i("swipe top : " + pageView.getPage() + " -> " + toPage);

		animatorHelper.start(pageView, toPage, percentage, null);

		if (percentage == 1) {
			hasSwipedTop = true;

			callback.onScrollFinish(toPage);

			pageView.setPage(toPage);
		}

	}

	/**
	 * Mirrors swipeToPreviousPage toward the next empty page and is tracked by hasSwipedBottom.
	 */
	private void swipeToNextPage(double percentage) {
		if (disableAdvancedEdit) {
			return;
		}
		if (animatorHelper.isRunning()) {
			return;
		}


		PageView pageView = viewPager.findCurrentPageView();
		Page toPage = BookPresenterImpl.Companion.getInstance().getNextEmptyPage(pageView.getPage());
		if (toPage == null) {
			return;
		}

		if (hasSwipedBottom) {
			return;
		}

		SDKLogger.INSTANCE.i("swipe bottom : " + pageView.getPage() + " -> " + toPage);

		animatorHelper.start(pageView, toPage, percentage, null);

		if (percentage == 1) {
			hasSwipedBottom = true;

			callback.onScrollFinish(toPage);

			pageView.setPage(toPage);
		}

	}

}
