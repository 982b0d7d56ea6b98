/*
 * Error record that adds a numeric code, a timestamp and a detail string to the level and message
 * held by BaseError.
 */
package unnamed;

public final class ExtractorError extends BaseError
{
	public final int code;
	public final long timestamp;
	public final String detail;

	public ExtractorError(final int level, final String message, final int code, final long timestamp, final String detail)
	{
		super(level, message);
		this.code = code;
		this.timestamp = timestamp;
		this.detail = detail;
	}
}
