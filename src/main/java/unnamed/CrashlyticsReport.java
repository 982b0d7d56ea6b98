/*
 * Immutable report model built with AutoValue, where nested abstract classes describe the session,
 * events, device, application and file payloads, and builders create the instances. The two copy
 * methods take the current report's builder, rebuild its session through a session builder seeded
 * from the old session with a few fields changed, and build a new report. Both cast this and its
 * builders to the ReportImpl types, so they depend on every instance coming from ReportImpl.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import java.nio.charset.Charset;

@AutoValue
abstract class CrashlyticsReport {
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  /**
   * Returns the concrete ReportImpl builder, which is the type the casts in the copy methods
   * expect.
   */
  public static Builder builder() {
    return new ReportImpl.ReportBuilder();
  }

  public abstract Builder toBuilder();

  /**
   * Returns a copy whose session carries the given events in place of the old ones. It throws
   * IllegalStateException when the report has no session, because events are stored inside the
   * session.
   */
  public CrashlyticsReport withEvents(ItemList<Session.Event> events) {
    ReportImpl report = (ReportImpl) this;
    if (report.session == null) {
      throw new IllegalStateException("Reports without sessions cannot have events added to them.");
    }
    Builder builder = toBuilder();
    Session session = report.session;
    // Seeding the builder from the existing session keeps every other session field as it is, so
    // only events change.
    SessionImpl.SessionBuilder sessionBuilder = new SessionImpl.SessionBuilder((SessionImpl) session);
    sessionBuilder.events = events;
    Session updatedSession = sessionBuilder.build();
    // The session is assigned straight on the concrete builder, because the abstract Builder
    // declares only build.
    ReportImpl.ReportBuilder reportBuilder = (ReportImpl.ReportBuilder) builder;
    reportBuilder.session = updatedSession;
    return reportBuilder.build();
  }

  /**
   * Returns a copy whose session is marked ended at endedAt with the crash flag. A null userId
   * keeps the existing user, and when there is no session the report is rebuilt unchanged rather
   * than rejected.
   */
  public CrashlyticsReport withSessionEnd(long endedAt, boolean crashed, String userId) {
    Builder builder = toBuilder();
    Session session = ((ReportImpl) this).session;
    if (session != null) {
      SessionImpl.SessionBuilder sessionBuilder = new SessionImpl.SessionBuilder((SessionImpl) session);
      sessionBuilder.endedAt = endedAt;
      sessionBuilder.crashed = crashed;
      if (userId != null) {
        // The user is replaced only when an id is given, so passing null never clears a user.
        sessionBuilder.user = new SessionUser(userId);
      }
      Session updatedSession = sessionBuilder.build();
      ((ReportImpl.ReportBuilder) builder).session = updatedSession;
    }
    // Reached with or without a session, and without one this rebuilds an equal report straight
    // from toBuilder.
    return builder.build();
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract CrashlyticsReport build();
  }

  @AutoValue
  public abstract static class AppExitInfo {
    @AutoValue.Builder
    public abstract static class Builder {
      public abstract AppExitInfo build();
    }
  }

  @AutoValue
  public abstract static class Session {
    @AutoValue
    public abstract static class Event {
      @AutoValue.Builder
      public abstract static class Builder {
        public abstract Event build();

        public abstract Builder setApplication(Application application);

        public abstract Builder setDevice(Device device);

        public abstract Builder setTimestamp(long timestamp);

        public abstract Builder setType(String type);
      }

      @AutoValue
      public abstract static class Log {}

      @AutoValue
      public abstract static class Device {
        @AutoValue.Builder
        public abstract static class Builder {
          public abstract Device build();
        }
      }

      @AutoValue
      public abstract static class Application {
        @AutoValue
        public abstract static class Execution {
          @AutoValue
          public abstract static class BinaryImage {}

          @AutoValue
          public abstract static class Signal {}

          @AutoValue
          public abstract static class Cause {}

          @AutoValue
          public abstract static class ThreadInfo {
            @AutoValue
            public abstract static class Frame {
              @AutoValue.Builder
              public abstract static class Builder {
                public abstract Frame build();
              }
            }
          }
        }
      }
    }

    @AutoValue
    public abstract static class OperatingSystem {
      @AutoValue.Builder
      public abstract static class Builder {
        public abstract OperatingSystem build();
      }
    }

    @AutoValue
    public abstract static class Device {}

    @AutoValue
    public abstract static class Application {
      @AutoValue
      public abstract static class Organization {}
    }

    @AutoValue
    public abstract static class User {}

    /**
     * The abstract session builder exposes only setCrashed; the copy methods above instead set
     * fields directly on SessionImpl.SessionBuilder.
     */
    @AutoValue.Builder
    public abstract static class SessionBuilder {
      public abstract Session build();

      public abstract SessionBuilder setCrashed(boolean crashed);
    }
  }

  @AutoValue
  public abstract static class Attribute {}

  @AutoValue
  public abstract static class FilePayload {
    @AutoValue
    public abstract static class File {}
  }
}
