/*
 * Shows the floating copy of a dragged view. When a view is selected, it is rendered to a bitmap,
 * wrapped in an OnDragItem and added in a full-screen window that touches pass through. Each draw
 * moves the copy to the touch point minus an offset, and clearing removes the window. onDraw needs
 * both container and dragItem set, and clearView needs container set, so both do nothing if the
 * bitmap could not be made.
 */
package com.jalvatro.sdk.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.jalvatro.sdk.SDKLogger;
import com.jalvatro.sdk.utils.Utils;
import com.jalvatro.sdk.views.OnDragItem;

public class PageItemTouchUIUtilImpl {

	static class Honeycomb implements PageItemTouchUIUtil {

		protected RelativeLayout container = null;
		protected OnDragItem dragItem = null;


		@Override
		public void onDraw(Canvas c, View view, float dX, float dY,
						   boolean isCurrentlyActive, String label) {
			if (container != null && dragItem != null) {
				dragItem.showTargetLabel(label);
				dragItem.setTranslationX(dX - getHorizontalOffset());
				dragItem.setTranslationY(dY - getVerticalOffset());
			}
		}

		/**
		 * Half the item's width keeps the touch point at its horizontal centre; for example, a
		 * width of 200 gives 100. Before the item has a width, the result is 0.
		 */
		protected int getHorizontalOffset() {
			int dragBitmapWidth;
			if (dragItem == null || dragItem.getWidth() == 0) {
				dragBitmapWidth = 0;
			} else {
				dragBitmapWidth = dragItem.getWidth() / 2;
			}
			return dragBitmapWidth;
		}

		/**
		 * No vertical shift here, so the touch point sits at the item's top edge.
		 */
		protected int getVerticalOffset() {
			return 0;
		}

		@Override
		public void onDrawOver(Canvas c, View view, float dX, float dY,
							   boolean isCurrentlyActive) {

		}

		@Override
		public void clearView(View view) {
			if (container == null) {
				return;
			}
			// The item and the window are removed and both references dropped, so the next
			// selection builds a fresh copy.
			container.removeView(dragItem);
			WindowManager windowManager = getWindowManager(view.getContext());
			windowManager.removeView(container);
			container = null;
			dragItem = null;
		}

		@Override
		public void onSelected(View view, float rawX, float rawY) {
			addDragItem(view, rawX, rawY);
		}

		private OnDragItem createDragItem(View view) {

			Bitmap bitmap = Utils.convertViewToBitmap(view);
			OnDragItem dragItem;
			if (bitmap != null) {
				dragItem = new OnDragItem(view.getContext());
				dragItem.setDragBitmap(bitmap);

			} else {
				Log.e("Honeycomb", "create OverdrawChild error");
				dragItem = null;
			}
			return dragItem;

		}

		private void addDragItem(View view, final float x, final float y) {

			PointF absLocation = new PointF(x, y);
			SDKLogger.INSTANCE.i("add pin at " + absLocation);
			dragItem = createDragItem(view);
			if (dragItem == null) {
				return;
			}

			container = new RelativeLayout(view.getContext());

			WindowManager.LayoutParams wmlps = new WindowManager.LayoutParams();
			wmlps.height = WindowManager.LayoutParams.MATCH_PARENT;
			wmlps.width = WindowManager.LayoutParams.MATCH_PARENT;
			// Not focusable and not touchable, so touches keep reaching the pager underneath;
			// laying out in screen makes translations match the raw touch coordinates.
			wmlps.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
					WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
					WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

			// TYPE_APPLICATION_OVERLAY exists only from Android O, so earlier levels fall back to
			// TYPE_TOAST.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				wmlps.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
			} else {
				wmlps.type = WindowManager.LayoutParams.TYPE_TOAST;
			}

			wmlps.format = PixelFormat.TRANSLUCENT;

			container.addView(dragItem);

			WindowManager windowManager = getWindowManager(view.getContext());

			windowManager.addView(container, wmlps);

			// The offsets read the item's size, which is 0 before layout, so the first position is
			// set inside this runnable rather than directly here.
			Utils.onPreDraw(container, new Runnable() {
				@Override
				public void run() {
					float tranX = x - getHorizontalOffset();
					float tranY = y - getVerticalOffset();
					SDKLogger.INSTANCE.i("init tranX = " + tranX + ", tranY = " + tranY);
					dragItem.setTranslationX(tranX);
					dragItem.setTranslationY(tranY);
				}
			});

		}

		private WindowManager getWindowManager(Context context) {
			return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		}

	}

	/**
	 * Has no overrides, so it behaves the same as Honeycomb.
	 */
	static class Lollipop extends Honeycomb {
	}

	static class Raw extends Honeycomb {

		/**
		 * Lifts the item by two thirds of its height, so the touch point sits two thirds of the
		 * way down: a height of 300 gives 300 - 100 = 200. Gives 0 while the item's width is 0.
		 */
		@Override
		protected int getVerticalOffset() {
			int dragBitmapHeight;
			if (dragItem == null || dragItem.getWidth() == 0) {
				dragBitmapHeight = 0;
			} else {
				dragBitmapHeight = dragItem.getHeight() - dragItem.getHeight() / 3;
			}
			return dragBitmapHeight;
		}
	}

}
