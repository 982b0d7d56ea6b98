/*
 * Gson-mapped record of one photo. Each field is read and written under its @SerializedName key,
 * and @Expose marks it for a Gson that is built to require that annotation.
 */
package com.midelia.photo.pdf.pics2pdf.data.model.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A photo of the document, stored in the Picture table (filePath in fileLocation, order in
 * sequence). name, description and orientation are kept only in the saved PdfStyle.
 */
public class PhotoItem {

    @Expose
    @SerializedName("id")
    public Long id;

    /**
     * setPath writes this field, so a path set there is serialized under the key fileLocation, not
     * filePath.
     */
    @Expose
    @SerializedName("fileLocation")
    public String filePath;

    /**
     * This is an int, so it stays 0 when the sequence key is missing from the JSON.
     */
    @Expose
    @SerializedName("sequence")
    public int order;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("orientation")
    public int orientation;

    @Expose
    @SerializedName("isSelected")
    public boolean selected;

    public void setPath(String path) {
        this.filePath = path;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isSelected() {
        return selected;
    }
}
