package com.jalvatro.sdk.views;

import android.graphics.Bitmap;

import com.jalvatro.sdk.model.Image;

/**
 * Contract between a drag source and the drag-and-drop handler.
 */
public interface DragItem {

  Bitmap getDrawing();

  Image getDragImage();

  void startDrag();
  void onSelected();
  void onUnselected();
  /**
   * droppedImage may be null when nothing was dropped onto this item.
   */
  void endDrag(Image droppedImage);

  /**
   * Determines if this view contains the x and y coordinates
   * @param x the x coordinate to check
   * @param y the y coordinate to check
   * @return true if the x,y coordinate is within the View's bounds, false otherwise
   */
  boolean contains(int x, int y);
}
