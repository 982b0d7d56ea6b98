/*
 * Plain holder for one saved PDF's fields. Every field is public and mutable, and the boxed Long
 * fields can be null.
 */
package com.midelia.photo.pdf.pics2pdf.data.model.db;

/**
 * A saved PDF, one row of the PdfDetails table (title in name, path in filePath). The PDF list
 * shows these records.
 */
public class PdfDetails {
    public Long id;
    public String title;
    public Long date;
    public String fileSize;
    public String path;
    public String password;
    public Long createdAt;
    public Long updatedAt;
}
