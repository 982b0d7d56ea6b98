/*
 * Describes one column cell of a document row as public fields. Gson maps the fields to JSON keys.
 * writeToParcel flattens them to a Parcel and the Parcel constructor reads them back in the same
 * order: the two ids, the three flags, then colType.
 */
package com.midelia.photo.pdf.pics2pdf.data.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class DocumentColumn implements Parcelable {

    @Expose
    @SerializedName("id")
    public Long columnId;

    @Expose
    @SerializedName("docRowId")
    public Long docRowId;

    @Expose
    @SerializedName("background")
    public boolean background;

    @Expose
    @SerializedName("margin")
    public boolean margin;

    @Expose
    @SerializedName("centerAlign")
    public boolean centerAlign;

    @Expose
    @SerializedName("colType")
    public int colType;

    @Override
    public int describeContents() {
        return 0;
    }

    public DocumentColumn() {
    }

    public DocumentColumn(Parcel in) {
        // Both ids go through readValue because they are nullable Long objects, which a primitive
        // readLong could not carry.
        this.columnId = ((Long) in.readValue((Long.class.getClassLoader())));
        this.docRowId = ((Long) in.readValue((Long.class.getClassLoader())));
        // Each flag was written as one byte, 1 for true and 0 for false, and any nonzero byte
        // reads back as true.
        this.background = in.readByte() != 0;
        this.margin = in.readByte() != 0;
        this.centerAlign = in.readByte() != 0;
        this.colType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to the order or count of writes needs the same change in the Parcel
        // constructor, or later fields are read from the wrong bytes.
        dest.writeValue(columnId);
        dest.writeValue(docRowId);
        dest.writeByte(this.background ? (byte) 1 : (byte) 0);
        dest.writeByte(this.margin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.centerAlign ? (byte) 1 : (byte) 0);
        dest.writeInt(this.colType);
    }

    public static final Creator<DocumentColumn> CREATOR = new Creator<DocumentColumn>() {
        @Override
        public DocumentColumn createFromParcel(Parcel source) {
            return new DocumentColumn(source);
        }

        @Override
        public DocumentColumn[] newArray(int size) {
            return new DocumentColumn[size];
        }
    };
}
