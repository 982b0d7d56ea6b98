/*
 * Builds Paging data sources that read saved PDF details page by page through the data manager's
 * getPdfDetails, passing the query and sort flag held by the factory. Each create call returns a
 * fresh source, and all sources from one factory share the same query and order. The first page
 * starts at offset 0, each later page starts where the loaded rows end, and a short page ends the
 * list.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.midelia.photo.pdf.pics2pdf.data.model.db.PdfDetails;

import java.util.List;

/**
 * Pages of the saved PDFs whose name contains the query (all of them for an empty query), oldest
 * first when ascending, newest first otherwise. A page's key is its offset in the result.
 */
public class PdfSearchDataSourceFactory extends DataSource.Factory<Integer, PdfDetails> {

    private final String query;
    private final AppDataSource dataManager;
    private final boolean ascending;

    public PdfSearchDataSourceFactory(String query, AppDataSource dataManager, boolean ascending) {
        this.query = query;
        this.dataManager = dataManager;
        this.ascending = ascending;
    }

    @NonNull
    @Override
    public DataSource<Integer, PdfDetails> create() {
        return new PageKeyedDataSource<Integer, PdfDetails>() {
            @Override
            public void loadInitial(@NonNull LoadInitialParams<Integer> params,
                    @NonNull LoadInitialCallback<Integer, PdfDetails> callback) {
                List<PdfDetails> page = dataManager.getPdfDetails(query, ascending, 0, params.requestedLoadSize);
                // A short page means the end: asking for 20 and getting 7 gives a null next key,
                // while getting all 20 makes 20 the next key.
                callback.onResult(page, null, page.size() < params.requestedLoadSize ? null : page.size());
            }

            @Override
            public void loadBefore(@NonNull LoadParams<Integer> params,
                    @NonNull LoadCallback<Integer, PdfDetails> callback) {
                // Pages are only ever added after the first one.
            }

            @Override
            public void loadAfter(@NonNull LoadParams<Integer> params,
                    @NonNull LoadCallback<Integer, PdfDetails> callback) {
                List<PdfDetails> page = dataManager.getPdfDetails(query, ascending, params.key, params.requestedLoadSize);
                // From key 40 with 20 requested, a full page makes 60 the next key; any shorter
                // page gives null and loading stops.
                callback.onResult(page, page.size() < params.requestedLoadSize ? null : params.key + page.size());
            }
        };
    }
}
