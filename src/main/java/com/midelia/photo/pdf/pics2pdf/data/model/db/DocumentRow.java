/*
 * Models one row of a document: a nullable row id, a nullable docId and the list of DocumentColumn
 * cells. Gson maps it to JSON, and a matching write and read sequence passes it through a Parcel.
 */
package com.midelia.photo.pdf.pics2pdf.data.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import unnamed.StringUtils;

public class DocumentRow implements Parcelable {

    @Expose
    @SerializedName("id")
    public Long rowId;

    @Expose
    @SerializedName("docId")
    public Long docId;

    @Expose
    @SerializedName("columns")
    public List<DocumentColumn> columns = null;

    @Override
    public int describeContents() {
        return 0;
    }

    public DocumentRow() {
    }

    public DocumentRow(Parcel in) {
        this.rowId = ((Long) in.readValue((Long.class.getClassLoader())));
        this.docId = ((Long) in.readValue((Long.class.getClassLoader())));
        // The list is created before readList because readList only appends into an existing list,
        // so columns is never null after unparceling.
        this.columns = new ArrayList<DocumentColumn>();
        in.readList(this.columns, DocumentColumn.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(rowId);
        dest.writeValue(docId);
        // writeList writes each column as a value tagged with its class name, which is why the
        // reading side passes DocumentColumn's class loader.
        dest.writeList(columns);
    }

    public static final Creator<DocumentRow> CREATOR = new Creator<DocumentRow>() {
        @Override
        public DocumentRow createFromParcel(Parcel source) {
            return new DocumentRow(source);
        }

        @Override
        public DocumentRow[] newArray(int size) {
            return new DocumentRow[size];
        }
    };

    @Override
    public String toString() {
        return StringUtils.createBuilder("LayoutRow{id=")
                .append(rowId)
                .append(", docId=").append(docId)
                .append(", columns=").append(columns)
                .append('}')
                .toString();
    }
}
