/*
 * Holds one document record as public fields plus a nested DocumentDetails tree. Gson maps the
 * fields to JSON keys, and the class is also a Parcelable for passing between Android components.
 * writeToParcel and the Parcel constructor are paired: they write and read the same fields in the
 * same order (id, type, name, file path, the two view types, details, selected). CREATOR sends
 * unparceling into that constructor.
 */
package com.midelia.photo.pdf.pics2pdf.data.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import unnamed.StringUtils;

public class Document implements Parcelable {

    /**
     * A boxed Long, so a record without an id can carry null. writeValue and readValue keep that
     * null through a parcel round trip.
     */
    @Expose
    @SerializedName("id")
    public Long documentId;

    @Expose
    @SerializedName("documentType")
    public String documentType;

    @Expose
    @SerializedName("filePath")
    public String filePath;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("viewType")
    public int viewType;

    @Expose
    @SerializedName("detailViewType")
    public int detailViewType;

    /**
     * The JSON key is isSelected, but the Java field is named selected.
     */
    @Expose
    @SerializedName("isSelected")
    public boolean selected;

    @Expose
    @SerializedName("details")
    public DocumentDetails details;

    @Override
    public int describeContents() {
        return 0;
    }

    public Document() {
    }

    /**
     * Each read must match writeToParcel step for step. Here name is read before filePath, unlike
     * the field declarations, and swapping the two reads would silently exchange the strings.
     */
    public Document(Parcel in) {
        this.documentId = ((Long) in.readValue((Long.class.getClassLoader())));
        this.documentType = in.readString();
        this.name = in.readString();
        this.filePath = in.readString();
        this.viewType = in.readInt();
        this.detailViewType = in.readInt();
        this.details = in.readParcelable(DocumentDetails.class.getClassLoader());
        this.selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(documentId);
        dest.writeString(documentType);
        dest.writeString(name);
        dest.writeString(filePath);
        dest.writeInt(viewType);
        dest.writeInt(detailViewType);
        dest.writeParcelable(details, flags);
        // The flag is written as byte 1 or 0, and the constructor reads any nonzero byte back as
        // true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    public static final Creator<Document> CREATOR = new Creator<Document>() {
        @Override
        public Document createFromParcel(Parcel source) {
            return new Document(source);
        }

        @Override
        public Document[] newArray(int size) {
            return new Document[size];
        }
    };

    @Override
    public String toString() {
        return StringUtils.createBuilder("Document{id=")
                .append(documentId)
                .append(", documentType='").append(documentType).append('\'')
                .append(", filePath='").append(filePath).append('\'')
                .append(", name='").append(name).append('\'')
                .append(", viewType=").append(viewType)
                .append(", detailViewType=").append(detailViewType)
                .append(", isSelected=").append(selected)
                .append(", details=").append(details)
                .append('}').toString();
    }
}
