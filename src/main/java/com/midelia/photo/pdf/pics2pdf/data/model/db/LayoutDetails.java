/*
 * Carries the three sample file paths and the list of LayoutRow entries for a Layout. The strings
 * go into the parcel first and the row list last, and the Parcel constructor reads them back in
 * that order, so writeToParcel and the constructor must change together.
 */
package com.midelia.photo.pdf.pics2pdf.data.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import unnamed.StringUtils;

public class LayoutDetails implements Parcelable {

    @Expose
    @SerializedName("imageSampleFile")
    public String imageSampleFile;

    @Expose
    @SerializedName("textSampleFile")
    public String textSampleFile;

    @Expose
    @SerializedName("titleSampleFile")
    public String titleSampleFile;

    /**
     * This is null on a no-arg instance until code assigns a list; only the Parcel constructor
     * creates one.
     */
    @Expose
    @SerializedName("rows")
    public List<LayoutRow> rows = null;

    @Override
    public int describeContents() {
        return 0;
    }

    public LayoutDetails() {
    }

    public LayoutDetails(Parcel in) {
        this.imageSampleFile = in.readString();
        this.textSampleFile = in.readString();
        this.titleSampleFile = in.readString();
        // readList fills an existing list, so a new ArrayList is made first and rows is non-null
        // after unparceling. The LayoutRow class loader resolves each row's class.
        this.rows = new ArrayList<LayoutRow>();
        in.readList(this.rows, LayoutRow.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageSampleFile);
        dest.writeString(textSampleFile);
        dest.writeString(titleSampleFile);
        dest.writeList(rows);
    }

    public static final Creator<LayoutDetails> CREATOR = new Creator<LayoutDetails>() {
        @Override
        public LayoutDetails createFromParcel(Parcel source) {
            return new LayoutDetails(source);
        }

        @Override
        public LayoutDetails[] newArray(int size) {
            return new LayoutDetails[size];
        }
    };

    @Override
    public String toString() {
        // The labels read imageFile, textFile and titleFile rather than the field or JSON key
        // names.
        return StringUtils.createBuilder("LayoutDetails{imageFile='")
                .append(imageSampleFile).append('\'')
                .append(", textFile='").append(textSampleFile).append('\'')
                .append(", titleFile='").append(titleSampleFile).append('\'')
                .append(", rows=").append(rows)
                .append('}').toString();
    }
}
