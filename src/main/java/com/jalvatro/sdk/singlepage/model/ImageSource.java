/*
 * Describes an image either by a drawable resource id or by a path, and turns it into a Drawable
 * on demand through ResourceUtils. It is Parcelable, so it can be carried in a Bundle or an
 * Intent. writeToParcel and the Parcel constructor must read and write the fields in the same
 * order: path first, then id.
 */
package com.jalvatro.sdk.singlepage.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.jalvatro.sdk.commonutils.ResourceUtils;

public class ImageSource implements Parcelable {

  private String drawablePath;
  /**
   * -1 means no resource id was given, which sends getDrawable to drawablePath instead.
   */
  private int drawableRes = -1;

  public String getDrawablePath() {
    return drawablePath;
  }

  public static ImageSource from(int drawableRes) {
    ImageSource imageSource = new ImageSource();
    imageSource.drawableRes = drawableRes;
    return imageSource;
  }

  public static ImageSource from(String drawablePath) {
    ImageSource imageSource = new ImageSource();
    imageSource.drawablePath = drawablePath;
    return imageSource;
  }

  public ImageSource() {
  }

  public Drawable getDrawable(Context context) {
    // A resource id other than -1 takes priority. from(path) leaves the id at -1, so for that
    // instance the path branch runs.
    return drawableRes != -1
        ? ResourceUtils.getDrawable(context, drawableRes)
        : ResourceUtils.getDrawable(drawablePath);
  }

  protected ImageSource(Parcel in) {
    drawablePath = in.readString();
    drawableRes = in.readInt();
  }


  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(drawablePath);
    dest.writeInt(drawableRes);
  }

  public static final Creator<ImageSource> CREATOR
      = new Creator<ImageSource>() {
    @Override
    public ImageSource createFromParcel(Parcel source) {
      return new ImageSource(source);
    }

    @Override
    public ImageSource[] newArray(int size) {
      return new ImageSource[size];
    }
  };

}
