/*
 * Holds one cell of a layout row: nullable ids, two flags and two int codes. Gson maps the fields
 * to JSON keys, and the cell is copied into and out of a Parcel field by field. toString reports
 * the fields under their JSON key names, such as isFullScr and isTitle.
 */
package com.midelia.photo.pdf.pics2pdf.data.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import unnamed.StringUtils;

public class LayoutColumn implements Parcelable {

    @Expose
    @SerializedName("id")
    public Long columnId;

    @Expose
    @SerializedName("layoutRowId")
    public Long layoutRowId;

    /**
     * The JSON key isFullScr maps to this field even though the Java name differs. Renaming the
     * field leaves the JSON format as is, but renaming the key changes what Gson reads and writes.
     */
    @Expose
    @SerializedName("isFullScr")
    public boolean fullScreen;

    @Expose
    @SerializedName("isTitle")
    public boolean title;

    @Expose
    @SerializedName("colType")
    public int colType;

    /**
     * An int code like colType. Nothing here checks its range, either on assignment or when it is
     * read from a parcel.
     */
    @Expose
    @SerializedName("align")
    public int align;

    @Override
    public int describeContents() {
        return 0;
    }

    public LayoutColumn() {
    }

    public LayoutColumn(Parcel in) {
        this.columnId = ((Long) in.readValue((Long.class.getClassLoader())));
        this.layoutRowId = ((Long) in.readValue((Long.class.getClassLoader())));
        // The two flag bytes come before the two ints, matching writeToParcel. A byte of 1
        // restores true and 0 restores false.
        this.fullScreen = in.readByte() != 0;
        this.title = in.readByte() != 0;
        this.colType = in.readInt();
        this.align = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(columnId);
        dest.writeValue(layoutRowId);
        dest.writeByte(this.fullScreen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.title ? (byte) 1 : (byte) 0);
        dest.writeInt(this.colType);
        dest.writeInt(this.align);
    }

    public static final Creator<LayoutColumn> CREATOR = new Creator<LayoutColumn>() {
        @Override
        public LayoutColumn createFromParcel(Parcel source) {
            return new LayoutColumn(source);
        }

        @Override
        public LayoutColumn[] newArray(int size) {
            return new LayoutColumn[size];
        }
    };

    @Override
    public String toString() {
        return StringUtils.createBuilder("LayoutColumn{id=")
                .append(columnId)
                .append(", layoutRowId=").append(layoutRowId)
                .append(", isFullScr=").append(fullScreen)
                .append(", isTitle=").append(title)
                .append(", colType=").append(colType)
                .append(", align=").append(align)
                .append('}')
                .toString();
    }
}
