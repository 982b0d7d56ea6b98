/*
 * Log entry holding a text. Equality, hash and string form use content alone, and content must not
 * be null for equals or hashCode.
 */
package unnamed;

public final class LogContent extends LogBase {
    public final String content;

    public LogContent(String content, LogOrigin origin) {
        this.content = content;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof LogContent)) return false;
        LogContent other = (LogContent) obj;
        return content.equals(other.content);
    }

    @Override
    public int hashCode() {
        return content.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return StringUtils.concat(StringUtils.literal("Log{content="), content, "}");
    }

}
