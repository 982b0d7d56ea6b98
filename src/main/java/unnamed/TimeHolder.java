/*
 * Pairs an optional millisecond value with an optional time zone; EMPTY has neither.
 */
package unnamed;

import java.util.TimeZone;

public class TimeHolder {
    public static final TimeHolder EMPTY = new TimeHolder(null, null);
    public final Long millis;
    public final TimeZone zone;

    public TimeHolder(Long millis, TimeZone zone) {
        this.millis = millis;
        this.zone = zone;
    }
}
