/*
 * Rebuilds a RootTelemetryConfiguration from a parcel written as a tagged object, where each field
 * carries a header whose id selects which constructor argument it fills. Fields may arrive in any
 * order, unknown ids are skipped, and any field that never appears keeps zero or false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class RootTelemetryConfigurationCreator implements Parcelable.Creator {
    /**
     * A typed array, so the result can be cast to RootTelemetryConfiguration[].
     */
    public final Object[] newArray(int size) {
        return new RootTelemetryConfiguration[size];
    }

    public final Object createFromParcel(Parcel parcel) {
        boolean methodInvocationTelemetryEnabled = false;
        // Position where this object's fields end; the loop reads headers until the parcel reaches
        // it.
        int end = AppLog.readObjectHeader(parcel);
        boolean methodTimingTelemetryEnabled = false;
        int batchPeriodMillis = 0;
        int maxMethodInvocationsInBatch = 0;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                case 1:
                    version = AppLog.readIntField(parcel, header);
                    break;
                case 2:
                    methodInvocationTelemetryEnabled = AppLog.readBooleanField(parcel, header);
                    break;
                case 3:
                    methodTimingTelemetryEnabled = AppLog.readBooleanField(parcel, header);
                    break;
                case 4:
                    batchPeriodMillis = AppLog.readIntField(parcel, header);
                    break;
                case 5:
                    maxMethodInvocationsInBatch = AppLog.readIntField(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped using their header rather than rejected.
                    AppLog.skipUnknownField(parcel, header);
                    break;
            }
        }
        AppLog.checkEndOfObject(parcel, end);
        return new RootTelemetryConfiguration(version, methodInvocationTelemetryEnabled, methodTimingTelemetryEnabled, batchPeriodMillis, maxMethodInvocationsInBatch);
    }
}
