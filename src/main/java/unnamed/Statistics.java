/*
 * Mutable long counters for a sample set: min, max, sum, sum of squares and count.
 */
package unnamed;

public final class Statistics
{
    public long minValue;
    public long maxValue;
    public long sumValue;
    public long sumSquares;
    public long sampleCount;
}
