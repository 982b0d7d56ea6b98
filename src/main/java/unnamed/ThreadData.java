/*
 * Immutable value holding a thread's name, importance and frames, with equality, hashing and text
 * form built from those three fields.
 */
package unnamed;

public final class ThreadData extends CrashlyticsReport.ReportSession.SessionEvent.EventApplication.EventApplicationBuilder.EventApplicationProcess {
    public final EventProvider<CrashlyticsReport.ReportSession.SessionEvent.EventApplication.EventApplicationBuilder.EventApplicationProcess.EventApplicationProcessBuilder> frames;
    public final int importance;
    public final String name;

    public ThreadData(String name, int importance, EventProvider frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CrashlyticsReport.ReportSession.SessionEvent.EventApplication.EventApplicationBuilder.EventApplicationProcess)) {
            return false;
        }
        if (!this.name.equals(((ThreadData) obj).name) || this.importance != ((ThreadData) obj).importance || !this.frames.equals(((ThreadData) obj).frames)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields in order with the 1000003 multiplier: name hash XOR 1000003, times
        // 1000003, XOR importance, times 1000003, XOR frames hash.
        return ((((this.name.hashCode() ^ 1000003) * 1000003) ^ this.importance) * 1000003) ^ this.frames.hashCode();
    }

    public String toString() {
        // Produces text such as Thread{name=main, importance=4, frames=...}, with frames in their
        // own string form.
        StringBuilder builder = StringUtils.newStringBuilder("Thread{name=");
        builder.append(this.name);
        builder.append(", importance=");
        builder.append(this.importance);
        builder.append(", frames=");
        builder.append(this.frames);
        builder.append("}");
        return builder.toString();
    }
}
