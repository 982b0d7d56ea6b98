/*
 * An immutable set of option values used as a key. It has nine public final fields and one
 * constructor that leaves all of them false or null. Equality and hashing are written against
 * those fixed default values rather than against the fields.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey implements ClientApi.Options {
    public static final CacheKey DEFAULT = new CacheKey();
    public final boolean flagA;
    public final boolean flagB;
    public final String stringA;
    public final boolean flagC;
    public final boolean flagD;
    public final String stringB;
    public final String stringC;
    public final Long longA;
    public final Long longB;

    /**
     * Every field gets false or null here, so instances built this way all hold the same values.
     */
    public CacheKey() {
        flagA = false;
        flagB = false;
        stringA = null;
        flagC = false;
        flagD = false;
        stringB = null;
        stringC = null;
        longA = null;
        longB = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        return AppLog.equal(null, null) && AppLog.equal(null, null) && AppLog.equal(null, null) && AppLog.equal(null, null) && AppLog.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // One slot per field in declaration order, filled with the constructor's defaults. The
        // array never depends on the instance, so every CacheKey returns the same hash.
        Object[] objArr = new Object[9];
        Boolean bool = Boolean.FALSE;
        objArr[0] = bool;
        objArr[1] = bool;
        objArr[2] = null;
        objArr[3] = bool;
        objArr[4] = bool;
        objArr[5] = null;
        objArr[6] = null;
        objArr[7] = null;
        objArr[8] = null;
        return Arrays.hashCode(objArr);
    }
}
