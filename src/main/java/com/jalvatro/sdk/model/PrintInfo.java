/*
 * Carries one print product's settings (page and cover print sizes, page-count and PPI limits,
 * bleed insets, price, hinge and spine widths) and moves them between the database row, Android
 * parcels and independent copies. An instance is built from an ORMPrintInfo row, from a Parcel
 * through CREATOR, or empty and then filled by setters. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order, since a parcel carries no field names. clone
 * gives the copy its own Rect and Size objects, so changing one instance's insets or sizes leaves
 * the other alone.
 */
package com.jalvatro.sdk.model;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.jalvatro.sdk.database.ORMPrintInfo;

public class PrintInfo implements Parcelable, Cloneable {

    private long id;
    private String providerName;
    private String name;
    private String description;
    private String previewPath;
    private long stdRatioType;
    /**
     * The ORM constructor fills this from the row's standard width and height, separately from the
     * page and cover print sizes below.
     */
    private Size stdSize;
    private long numberOfPagesMin;
    private long numberOfPagesMax;
    private long type;
    private long pageOutputType;
    private long coverOutputType;
    private String fileName;
    private Size stdPagePrintSize;
    private Size coverPrintSize;
    private long printMinPPI;
    private long printMaxPPI;
    /**
     * The ORM constructor sets both insets to empty Rects, with every side 0, instead of reading
     * them from the row. clone copies them into new Rects.
     */
    private Rect pageBleedingInsets;
    private Rect coverBleedingInsets;
    private double basePrice;
    private String productId;
    private long hingeWidth;
    private long spineWidth;
    /**
     * Boxed, so it can hold null. writeValue and readValue carry that null through a parcel, which
     * a plain boolean field could not do.
     */
    private Boolean disabled;
    /**
     * Neither written to nor read from the parcel, and not set by the ORM constructor, so an
     * instance rebuilt from either source has false here. clone does keep it, because super.clone
     * copies every field.
     */
    private boolean needInsideCover = false;

    public boolean isNeedInsideCover() {
        return needInsideCover;
    }

    public void setNeedInsideCover(boolean needInsideCover) {
        this.needInsideCover = needInsideCover;
    }

    /**
     * Leaves every field at its Java default (0, null or false) until the setters fill it.
     */
    @SuppressWarnings("unused")
    public PrintInfo() {
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel, reading each value in the exact
     * order it was written. stdSize comes before stdRatioType both here and there, unlike the
     * field declarations. Swapping any two reads would shift every later value onto the wrong
     * field.
     */
    protected PrintInfo(Parcel in) {
        this.id = in.readLong();
        this.providerName = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.previewPath = in.readString();
        this.stdSize = (Size) in.readSerializable();
        this.stdRatioType = in.readLong();
        this.numberOfPagesMin = in.readLong();
        this.numberOfPagesMax = in.readLong();
        this.type = in.readLong();
        this.pageOutputType = in.readLong();
        this.coverOutputType = in.readLong();
        this.fileName = in.readString();
        this.stdPagePrintSize = (Size) in.readSerializable();
        this.coverPrintSize = (Size) in.readSerializable();
        this.printMinPPI = in.readLong();
        this.printMaxPPI = in.readLong();
        // Rects come back through readParcelable with Rect's class loader, matching the
        // writeParcelable calls in writeToParcel.
        this.pageBleedingInsets = in.readParcelable(Rect.class.getClassLoader());
        this.coverBleedingInsets = in.readParcelable(Rect.class.getClassLoader());
        this.basePrice = in.readDouble();
        this.productId = in.readString();
        this.hingeWidth = in.readLong();
        this.spineWidth = in.readLong();
        this.disabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Copies a stored row into the model, casting each width and height pair to int to build a
     * Size. pageOutputType, coverOutputType, basePrice, productId, disabled and needInsideCover
     * are not read, so they stay 0, null or false until set.
     */
    public PrintInfo(ORMPrintInfo ormPrintInfo) {
        this.id = ormPrintInfo.getId();
        this.providerName = ormPrintInfo.getProviderName();
        this.name = ormPrintInfo.getName();
        this.description = ormPrintInfo.getDescription();
        this.previewPath = ormPrintInfo.getPreviewPath();
        this.stdRatioType = ormPrintInfo.getStdRatioType();
        this.stdSize = new Size((int) ormPrintInfo.getStdWidth(), (int) ormPrintInfo.getStdHeight());
        this.numberOfPagesMax = ormPrintInfo.getMaxPagesCount();
        this.numberOfPagesMin = ormPrintInfo.getMinPagesCount();
        this.type = ormPrintInfo.getType();
        this.fileName = ormPrintInfo.getFileName();
        this.stdPagePrintSize = new Size((int) ormPrintInfo.getStdPagePrintWidth(), (int) ormPrintInfo.getStdPagePrintHeight());
        this.coverPrintSize = new Size((int) ormPrintInfo.getCoverPrintWidth(), (int) ormPrintInfo.getCoverPrintHeight());
        this.printMinPPI = ormPrintInfo.getMinPpi();
        this.printMaxPPI = ormPrintInfo.getMaxPpi();
        this.pageBleedingInsets = new Rect();
        this.coverBleedingInsets = new Rect();
        this.hingeWidth = ormPrintInfo.getHingeWidth();
        this.spineWidth = ormPrintInfo.getSpineWidth();
    }

    public long getId() {
        return id;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    @SuppressWarnings("unused")
    public long getNumberOfPagesMin() {
        return numberOfPagesMin;
    }

    @SuppressWarnings("unused")
    public long getNumberOfPagesMax() {
        return numberOfPagesMax;
    }

    public long getType() {
        return type;
    }

    public long getPageOutputType() {
        return pageOutputType;
    }

    public long getCoverOutputType() {
        return coverOutputType;
    }

    public String getFileName() {
        return fileName;
    }

    public long getPrintMinPPI() {
        return printMinPPI;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public String getProductId() {
        return productId;
    }

    public long getHingeWidth() {
        return hingeWidth;
    }

    public long getSpineWidth() {
        return spineWidth;
    }

    public Rect getPageBleedingInsets() {
        return pageBleedingInsets;
    }

    public Rect getCoverBleedingInsets() {
        return coverBleedingInsets;
    }

    public Boolean getDisabled() {
        return disabled;
    }

    public Size getStdSize() {
        return stdSize;
    }

    public void setStdSize(Size stdSize) {
        this.stdSize = stdSize;
    }

    public long getStdRatioType() {
        return stdRatioType;
    }

    public Size getStdPagePrintSize() {
        return stdPagePrintSize;
    }

    public void setStdPagePrintSize(Size stdPagePrintSize) {
        this.stdPagePrintSize = stdPagePrintSize;
    }

    public Size getCoverPrintSize() {
        return coverPrintSize;
    }

    public void setCoverPrintSize(Size coverPrintSize) {
        this.coverPrintSize = coverPrintSize;
    }

    public long getPrintMaxPPI() {
        return printMaxPPI;
    }

    public void setPrintMaxPPI(long printMaxPPI) {
        this.printMaxPPI = printMaxPPI;
    }

    @SuppressWarnings("unused")
    public void setId(long id) {
        this.id = id;
    }

    @SuppressWarnings("unused")
    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    @SuppressWarnings("unused")
    public void setName(String name) {
        this.name = name;
    }

    @SuppressWarnings("unused")
    public void setDescription(String description) {
        this.description = description;
    }

    @SuppressWarnings("unused")
    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    @SuppressWarnings("unused")
    public void setStdRatioType(long stdRatioType) {
        this.stdRatioType = stdRatioType;
    }

    @SuppressWarnings("unused")
    public void setNumberOfPagesMin(long numberOfPagesMin) {
        this.numberOfPagesMin = numberOfPagesMin;
    }

    @SuppressWarnings("unused")
    public void setNumberOfPagesMax(long numberOfPagesMax) {
        this.numberOfPagesMax = numberOfPagesMax;
    }

    @SuppressWarnings("unused")
    public void setType(long type) {
        this.type = type;
    }

    @SuppressWarnings("unused")
    public void setPageOutputType(long pageOutputType) {
        this.pageOutputType = pageOutputType;
    }

    @SuppressWarnings("unused")
    public void setCoverOutputType(long coverOutputType) {
        this.coverOutputType = coverOutputType;
    }

    @SuppressWarnings("unused")
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @SuppressWarnings("unused")
    public void setPrintMinPPI(long printMinPPI) {
        this.printMinPPI = printMinPPI;
    }

    @SuppressWarnings("unused")
    public void setPageBleedingInsets(Rect pageBleedingInsets) {
        this.pageBleedingInsets = pageBleedingInsets;
    }

    @SuppressWarnings("unused")
    public void setCoverBleedingInsets(Rect coverBleedingInsets) {
        this.coverBleedingInsets = coverBleedingInsets;
    }

    @SuppressWarnings("unused")
    public void setBasePrice(double basePrice) {
        this.basePrice = basePrice;
    }

    @SuppressWarnings("unused")
    public void setProductId(String productId) {
        this.productId = productId;
    }

    @SuppressWarnings("unused")
    public void setHingeWidth(long hingeWidth) {
        this.hingeWidth = hingeWidth;
    }

    @SuppressWarnings("unused")
    public void setSpineWidth(long spineWidth) {
        this.spineWidth = spineWidth;
    }

    @SuppressWarnings("unused")
    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * Starts from the field-by-field copy of Object.clone, then replaces the two Rects and three
     * Sizes with new objects built from this instance's values, so the copy shares none of them.
     * Strings are shared and primitives are copied as they are.
     */
    @Override
    public PrintInfo clone() throws CloneNotSupportedException {
        PrintInfo copy = (PrintInfo) super.clone();
        copy.coverBleedingInsets = new Rect(this.coverBleedingInsets);
        copy.pageBleedingInsets = new Rect(this.pageBleedingInsets);
        copy.coverPrintSize = new Size(this.coverPrintSize);
        copy.stdSize = new Size(this.stdSize);
        copy.stdPagePrintSize = new Size(this.stdPagePrintSize);
        return copy;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(this.providerName);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.previewPath);
        dest.writeSerializable(this.stdSize);
        dest.writeLong(this.stdRatioType);
        dest.writeLong(this.numberOfPagesMin);
        dest.writeLong(this.numberOfPagesMax);
        dest.writeLong(this.type);
        dest.writeLong(this.pageOutputType);
        dest.writeLong(this.coverOutputType);
        dest.writeString(this.fileName);
        dest.writeSerializable(this.stdPagePrintSize);
        dest.writeSerializable(this.coverPrintSize);
        dest.writeLong(this.printMinPPI);
        dest.writeLong(this.printMaxPPI);
        dest.writeParcelable(this.pageBleedingInsets, flags);
        dest.writeParcelable(this.coverBleedingInsets, flags);
        dest.writeDouble(this.basePrice);
        dest.writeString(this.productId);
        dest.writeLong(this.hingeWidth);
        dest.writeLong(this.spineWidth);
        dest.writeValue(this.disabled);
    }

    /**
     * Android uses this static CREATOR to rebuild PrintInfo objects, and arrays of them, from
     * parcels. createFromParcel hands the parcel to the Parcel constructor.
     */
    public static final Parcelable.Creator<PrintInfo> CREATOR = new Parcelable.Creator<PrintInfo>() {
        @Override
        public PrintInfo createFromParcel(Parcel source) {
            return new PrintInfo(source);
        }

        @Override
        public PrintInfo[] newArray(int size) {
            return new PrintInfo[size];
        }
    };
}
