/*
 * Carries the photo's four strings across Android Parcels, so it can travel in an Intent or a
 * Bundle and be rebuilt by CREATOR on the other side.
 */
package com.jalvatro.sdk.photos;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked photo, by the path it was picked from, and the reduced copy ResizeImageTask saves of it;
 * its media identifier and, once uploaded, its URL go with it into the album's Image. It travels in
 * a fragment's arguments as a Parcelable (CalendarFragment).
 */
public class Asset implements Parcelable {
    public String originPath;
    public String thumbPath;
    public String identifier;
    public String urlPath;

    public Asset() {
    }

    /**
     * Reads the four strings in exactly the order writeToParcel writes them. A new field must go
     * at the same position in both methods, or every later field is read into the wrong slot; a
     * null string comes back as null.
     */
    protected Asset(Parcel in) {
        originPath = in.readString();
        thumbPath = in.readString();
        identifier = in.readString();
        urlPath = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originPath);
        dest.writeString(thumbPath);
        dest.writeString(identifier);
        dest.writeString(urlPath);
    }

    public static final Parcelable.Creator<Asset> CREATOR = new Parcelable.Creator<Asset>() {
        @Override
        public Asset createFromParcel(Parcel source) {
            return new Asset(source);
        }

        @Override
        public Asset[] newArray(int size) {
            return new Asset[size];
        }
    };
}
