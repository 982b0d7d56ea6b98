package com.midelia.photo.pdf.pics2pdf.data.local.db;

import androidx.room.RoomDatabase;

import unnamed.DocumentColumnDao;
import unnamed.DocumentDao;
import unnamed.DocumentRowColumnsDao;
import unnamed.DocumentRowDao;
import unnamed.DocumentRowsDao;
import unnamed.LayoutColumnDao;
import unnamed.LayoutQueries_Impl;
import unnamed.LayoutDao;
import unnamed.LayoutRowColumnsDao;
import unnamed.LayoutRowDao;
import unnamed.PdfFileDao;
import unnamed.PictureDao;

/**
 * Room generates the concrete subclass; each abstract method exposes one DAO.
 */
public abstract class AppDatabase extends RoomDatabase {

    /** The Layout table. */
    public abstract LayoutDao pdfDao() ;

    public abstract LayoutRowDao layoutRowDao();

    public abstract LayoutColumnDao layoutColumnDao();

    /** Reads a layout with its rows. */
    public abstract LayoutQueries_Impl layoutDao();

    /** Reads a layout row with its columns. */
    public abstract LayoutRowColumnsDao layoutRowColumnsDao();

    public abstract DocumentDao documentDao();

    public abstract DocumentRowDao documentRowDao();

    public abstract DocumentColumnDao documentColumnDao();

    /** Reads a document with its rows. */
    public abstract DocumentRowsDao documentRowsDao();

    /** Reads a document row with its columns. */
    public abstract DocumentRowColumnsDao documentRowColumnsDao();

    public abstract PictureDao pictureDao();

    public abstract PdfFileDao pdfFileDao() ;
}
