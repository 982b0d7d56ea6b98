/*
 * Wraps a document's list of DocumentRow entries so the whole row and column tree can nest inside
 * Document, both for Gson JSON and for Parcel transfer.
 */
package com.midelia.photo.pdf.pics2pdf.data.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import unnamed.StringUtils;

public class DocumentDetails implements Parcelable {

    @Expose
    @SerializedName("rows")
    public List<DocumentRow> rows = null;

    @Override
    public int describeContents() {
        return 0;
    }


    public DocumentDetails() {
    }

    public DocumentDetails(Parcel in) {
        // An unparceled instance always has a non-null list, which readList fills in place. The
        // DocumentRow class loader lets the parcel find each element's class.
        this.rows = new ArrayList<DocumentRow>();
        in.readList(this.rows, DocumentRow.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(rows);
    }

    public static final Creator<DocumentDetails> CREATOR = new Creator<DocumentDetails>() {
        @Override
        public DocumentDetails createFromParcel(Parcel source) {
            return new DocumentDetails(source);
        }

        @Override
        public DocumentDetails[] newArray(int size) {
            return new DocumentDetails[size];
        }
    };

    @Override
    public String toString() {
        return StringUtils.createBuilder("DocumentDetails{rows=")
                .append(rows)
                .append('}')
                .toString();
    }
}
