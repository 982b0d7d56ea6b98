/*
 * Models one row of a layout: a nullable row id and layoutId plus its LayoutColumn cells. It is
 * serialized to JSON through Gson and to a Parcel by writing the two ids as values and the columns
 * as a list.
 */
package com.midelia.photo.pdf.pics2pdf.data.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import unnamed.StringUtils;

public class LayoutRow implements Parcelable {

    @Expose
    @SerializedName("id")
    public Long rowId;

    @Expose
    @SerializedName("layoutId")
    public Long layoutId;

    @Expose
    @SerializedName("columns")
    public List<LayoutColumn> columns = null;

    @Override
    public int describeContents() {
        return 0;
    }

    public LayoutRow() {
    }

    public LayoutRow(Parcel in) {
        this.rowId = ((Long) in.readValue((Long.class.getClassLoader())));
        this.layoutId = ((Long) in.readValue((Long.class.getClassLoader())));
        // The list must be created first because readList appends into the list it is given, so
        // columns is never null after unparceling.
        this.columns = new ArrayList<LayoutColumn>();
        in.readList(this.columns, LayoutColumn.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each Long with its type so null ids survive, and the constructor's
        // readValue calls must stay in this order.
        dest.writeValue(rowId);
        dest.writeValue(layoutId);
        dest.writeList(columns);
    }

    public static final Creator<LayoutRow> CREATOR = new Creator<LayoutRow>() {
        @Override
        public LayoutRow createFromParcel(Parcel source) {
            return new LayoutRow(source);
        }

        @Override
        public LayoutRow[] newArray(int size) {
            return new LayoutRow[size];
        }
    };

    @Override
    public String toString() {
        return StringUtils.createBuilder("LayoutRow{id=")
                .append(rowId)
                .append(", layoutId=").append(layoutId)
                .append(", columns=").append(columns)
                .append('}')
                .toString();
    }
}
