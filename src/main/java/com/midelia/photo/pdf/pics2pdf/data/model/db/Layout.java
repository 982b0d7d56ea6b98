/*
 * Describes one layout record: an id, type and name strings, a file path, a selection flag and a
 * nested LayoutDetails holding sample files and the row and column grid. Gson maps the fields to
 * JSON keys. writeToParcel and the Parcel constructor move the whole tree through a Parcel,
 * writing and reading the same fields in the same order.
 */
package com.midelia.photo.pdf.pics2pdf.data.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import unnamed.StringUtils;

public class Layout implements Parcelable {

    @Expose
    @SerializedName("id")
    public Long layoutId;

    @Expose
    @SerializedName("layoutType")
    public String layoutType;

    @Expose
    @SerializedName("layoutName")
    public String layoutName;

    @Expose
    @SerializedName("filePath")
    public String filePath;

    @Expose
    @SerializedName("isSelected")
    public boolean selected;

    @Expose
    @SerializedName("details")
    public LayoutDetails details;

    @Override
    public int describeContents() {
        return 0;
    }

    public Layout() {
    }

    public Layout(Parcel in) {
        // readValue restores the nullable id. details comes back null if it was written as null,
        // since writeParcelable accepts null.
        this.layoutId = (Long) in.readValue((Long.class.getClassLoader()));
        this.layoutType = in.readString();
        this.layoutName = in.readString();
        this.filePath = in.readString();
        this.details = in.readParcelable(LayoutDetails.class.getClassLoader());
        this.selected = in.readByte() != 0;
    }

    /**
     * This plain assignment has no side effects, and the other fields are assigned directly
     * through public access.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(layoutId);
        dest.writeString(layoutType);
        dest.writeString(layoutName);
        dest.writeString(filePath);
        // details is written before selected, and the constructor reads them in that same order.
        dest.writeParcelable(details, flags);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    public static final Creator<Layout> CREATOR = new Creator<Layout>() {
        @Override
        public Layout createFromParcel(Parcel source) {
            return new Layout(source);
        }

        @Override
        public Layout[] newArray(int size) {
            return new Layout[size];
        }
    };

    @Override
    public String toString() {
        return StringUtils.createBuilder("Layout{id=")
                .append(layoutId)
                .append(", layoutType='").append(layoutType).append('\'')
                .append(", layoutName='").append(layoutName).append('\'')
                .append(", filePath='").append(filePath).append('\'')
                .append(", details=").append(details)
                .append(", isSelected=").append(selected)
                .append('}').toString();
    }
}
