package com.midelia.photo.pdf.pics2pdf.data.local.db;

import unnamed.ImageDao;
import unnamed.LayoutDao2;
import unnamed.PageDao;
import unnamed.PdfFileDao;
import unnamed.RoomDatabase;

/**
 * Room generates the concrete subclass; each abstract method exposes one DAO.
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract PageDao pageDao() ;

    public abstract LayoutDao2 pdfDao() ;

    public abstract ImageDao imageDao() ;
    public abstract PdfFileDao pdfFileDao() ;
}
