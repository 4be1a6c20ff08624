/*
 * Describes one source image to draw into a generated picture: its file path, a source crop
 * rectangle, a destination rectangle, a rotation angle and a scale type. Setters return the same
 * instance, so calls chain after create. The object can be written to and rebuilt from a Parcel.
 */
package com.jalvatro.sdk.genimage;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GenImage implements Parcelable {

  /**
   * Values accepted by the ScaleType annotation; CENTER_CROP is the field default.
   */
  public static final int CENTER_CROP = 0;
  public static final int FIT_START = 1;
  public static final int FIT_END = 2;
  public static final int NONE = 3;

  public static final Creator<GenImage> CREATOR = new Creator<GenImage>() {
    @Override
    public GenImage createFromParcel(Parcel in) {
      return new GenImage(in);
    }

    @Override
    public GenImage[] newArray(int size) {
      return new GenImage[size];
    }
  };

  private int scaleType = CENTER_CROP;
  /**
   * Both rectangles are final and are filled with set, so crop and renderTo overwrite coordinates
   * in place, and the getters return these same instances.
   */
  private final RectF dstBounds = new RectF();
  private final RectF srcBounds = new RectF();
  private String path;
  private double rotation;

  /**
   * Reads fields in the exact order writeToParcel writes them; changing one without the other
   * misreads every later field.
   */
  protected GenImage(Parcel in) {
    scaleType = in.readInt();
    dstBounds.set((RectF) in.readParcelable(RectF.class.getClassLoader()));
    srcBounds.set((RectF) in.readParcelable(RectF.class.getClassLoader()));
    path = in.readString();
    rotation = in.readDouble();
  }

  public GenImage(final String path) {
    this.path = path;
  }

  public static GenImage create(final String path) {
    return new GenImage(path);
  }

  public GenImage crop(final RectF bounds) {
    this.srcBounds.set(bounds);
    return this;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public RectF getDstBounds() {
    return dstBounds;
  }

  public String getPath() {
    return path;
  }

  public double getRotate() {
    return rotation;
  }

  public int getScaleType() {
    return scaleType;
  }

  public RectF getSrcBounds() {
    return srcBounds;
  }

  public GenImage renderTo(final RectF bounds) {
    this.dstBounds.set(bounds);
    return this;
  }

  /**
   * Stores the angle as given; GenAlgorithm.rotateMat acts only on multiples of 90.
   */
  public GenImage rotate(final double angle) {
    this.rotation = angle;
    return this;
  }

  public GenImage scaleType(@ScaleType final int scaleType) {
    this.scaleType = scaleType;
    return this;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(scaleType);
    dest.writeParcelable(dstBounds, flags);
    dest.writeParcelable(srcBounds, flags);
    dest.writeString(path);
    dest.writeDouble(rotation);
  }

  /**
   * Source retention means the annotation only guides lint and IDE checks and is absent at
   * runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  @IntDef({CENTER_CROP, FIT_START, FIT_END, NONE})
  public static @interface ScaleType {}

}
