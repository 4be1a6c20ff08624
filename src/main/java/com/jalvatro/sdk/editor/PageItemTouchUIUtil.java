package com.jalvatro.sdk.editor;

import android.graphics.Canvas;
import android.view.View;

/**
 * Utility class for {@link PageItemTouchHelper.Callback} which defines default touch behavior.
 * <p/>
 * You can change visual properties of the item a {@link PageItemTouchHelper.Callback} by
 * providing a different {@link PageItemTouchUIUtil} implementation.
 *
 * @see PageItemTouchHelper.Callback#getDefaultUIUtil()
 */
public interface PageItemTouchUIUtil {

	/**
	 * Called when the user first presses the item during a drag operation.
	 *
	 * @param view The View that is being dragged
	 * @param rawX Raw x position of the touch
	 * @param rawY Raw y position of the touch
	 */
	public void onSelected(View view, float rawX, float rawY);

	/**
	 * Called while the selected item is being dragged.
	 *
	 * @param view               The View which is being dragged
	 * @param x                  Horizontal position of the drag
	 * @param y                  Vertical position of the drag
	 * @param label              Text shown on the dragged item
	 */
	public void onDraw(Canvas c, View view, float x, float y, boolean isCurrentlyActive, String label);

	/**
	 * Draws things on top of the View.
	 *
	 * @param c                  The canvas to draw on
	 * @param view               The View being dragged
	 * @param dX                 Horizontal displacement caused by user's action
	 * @param dY                 Vertical displacement caused by user's action
	 * @param isCurrentlyActive  True if this view is currently being controlled by the user
	 */
	public void onDrawOver(Canvas c, View view, float dX, float dY,
						   boolean isCurrentlyActive);

	/**
	 * Called when the selected View is released and its drag visuals should be removed.
	 *
	 * @param view The View to clear properties from
	 */
	public void clearView(View view);
}
