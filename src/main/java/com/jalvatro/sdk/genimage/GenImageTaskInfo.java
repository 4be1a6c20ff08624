/*
 * Bundles one image-generation job: an id, output size and path, padding for each side and an
 * ordered list of GenImage entries. Instances come from Builder.create, which fills id, size and
 * path on a fresh object. Calls to padding and addImage follow, then build. The whole structure,
 * each GenImage included, can be written to and rebuilt from a Parcel.
 */
package com.jalvatro.sdk.genimage;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvatro.sdk.commonutils.SizeF;

import java.util.ArrayList;
import java.util.List;

public class GenImageTaskInfo implements Parcelable {

    private int id;
    private SizeF size;
    private List<GenImage> genImages;
    private String outputPath;

    private float paddingLeft;
    private float paddingRight;
    private float paddingTop;
    private float paddingBottom;

    public static final Creator<GenImageTaskInfo> CREATOR = new Creator<GenImageTaskInfo>() {
        @Override
        public GenImageTaskInfo createFromParcel(Parcel in) {
            return new GenImageTaskInfo(in);
        }

        @Override
        public GenImageTaskInfo[] newArray(int size) {
            return new GenImageTaskInfo[size];
        }
    };

    
    /**
     * Private, so outside code goes through Builder; it creates the size object and the empty list
     * that create and addImage then fill.
     */
    private GenImageTaskInfo() {
        this.size = new SizeF();
        this.genImages = new ArrayList<GenImage>();
    }

    /**
     * Field order must match writeToParcel; the image list is rebuilt with GenImage.CREATOR, one
     * entry per element written.
     */
    protected GenImageTaskInfo(Parcel in) {
        id = in.readInt();
        size = in.readParcelable(SizeF.class.getClassLoader());
        genImages = in.createTypedArrayList(GenImage.CREATOR);
        outputPath = in.readString();
        paddingLeft = in.readFloat();
        paddingRight = in.readFloat();
        paddingTop = in.readFloat();
        paddingBottom = in.readFloat();
    }

    /**
     * Appends to the same list that getGenImages returns, as Builder.addImage does.
     */
    public void addGenImage(GenImage genImage) {
        this.genImages.add(genImage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the live list, so changes a caller makes alter this task.
     */
    public List<GenImage> getGenImages() {
        return genImages;
    }

    public int getId() {
        return id;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public float getPaddingBottom() {
        return paddingBottom;
    }

    public float getPaddingLeft() {
        return paddingLeft;
    }

    public float getPaddingRight() {
        return paddingRight;
    }

    public float getPaddingTop() {
        return paddingTop;
    }

    public SizeF getSize() {
        return size;
    }

    /**
     * Sets all four sides to one value; no setter for a single side exists.
     */
    public void setPadding(float padding) {
        this.paddingRight = padding;
        this.paddingLeft = padding;
        this.paddingTop = padding;
        this.paddingBottom = padding;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeParcelable(size, flags);
        dest.writeTypedList(genImages);
        dest.writeString(outputPath);
        dest.writeFloat(paddingLeft);
        dest.writeFloat(paddingRight);
        dest.writeFloat(paddingTop);
        dest.writeFloat(paddingBottom);
    }

    public static class Builder {

        private final GenImageTaskInfo info;

        private Builder() {
            this.info = new GenImageTaskInfo();
        }

        /**
         * Sets id, output size and path here; padding stays 0 until padding is called.
         */
        public static Builder create(int id, SizeF outputSize, String outputPath) {
            final Builder builder = new Builder();
            builder.info.id = id;
            builder.info.size.set(outputSize);
            builder.info.outputPath = outputPath;
            return builder;
        }

        public Builder addImage(GenImage genImage) {
            this.info.genImages.add(genImage);
            return this;
        }

        /**
         * Returns the builder's own instance, so later builder calls still change the object
         * already handed out.
         */
        public GenImageTaskInfo build() {
            return info;
        }

        public Builder padding(float padding) {
            info.setPadding(padding);
            return this;
        }
    }
}
