/*
 * Holds the collaborators of an extraction loop: extractor pipeline, result queue, saver, storage,
 * notifier, PDF reader and writer, and callback. Its own logic here is error handling, which feeds
 * error events back into the extractor. The running flag starts false and is not changed here.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ExtractionRunner
{
	public static final Logger LOG = new Logger("ExtractorLooper");

	public final ExtractorPipeline extractor;
	public final ResultQueue<ExtractionResult> resultQueue;
	public final Saver saver;
	public final Storage storage;
	public final Notifier notifier;
	public final PdfFileReader fileReader;
	public final PdfWriter pdfWriter;
	public final Callback callback;
	public final AtomicBoolean running;

	public ExtractionRunner(final ExtractorPipeline extractor, final ResultQueue<ExtractionResult> resultQueue, final Saver saver, final Storage storage, final Notifier notifier, final PdfFileReader fileReader, final PdfWriter pdfWriter, final Callback callback)
	{
		this.extractor = extractor;
		this.resultQueue = resultQueue;
		this.saver = saver;
		this.storage = storage;
		this.notifier = notifier;
		this.fileReader = fileReader;
		this.pdfWriter = pdfWriter;
		this.callback = callback;
		this.running = new AtomicBoolean(false);
	}

	public final void handleError(final int startId, final Exception e)
	{
		// Two events are submitted in order. If the first submit throws, the second is skipped.
		// The log then carries the message of the original exception e, not the CodedException
		// from submit.
		try
		{
			this.extractor.submit(new ErrorEvent(this.extractor, startId, null));
			this.extractor.submit(new ErrorEvent(this.extractor, startId));
		}
		catch (CodedException ignore)
		{
			ExtractionRunner.LOG.log(Log.ERROR, "Error during error handling: %s", new Object[] {e.getMessage()});
		}
	}
}
