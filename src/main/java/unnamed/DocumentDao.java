/*
 * Single insert and delete take one Document, while the list forms delete or update many at once.
 * The two queries read all rows or only those of one type.
 */
package unnamed;

import com.midelia.photo.pdf.pics2pdf.data.model.db.Document;

import java.util.List;

/**
 * The Document table: the option records the document settings list by type.
 */
public interface DocumentDao {

    long insertDocument(Document document);

    void deleteDocument(Document document);

    void deleteDocuments(List<Document> documents);

    void updateDocuments(List<Document> documents);

    List<Document> getAllDocuments();

    List<Document> getDocumentsByType(String documentType);
}
