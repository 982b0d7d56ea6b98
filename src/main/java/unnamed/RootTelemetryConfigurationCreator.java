package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

/**
 * Fields may arrive in any order; ids not present keep 0 or false, and unknown ids are skipped.
 */
public final class RootTelemetryConfigurationCreator implements Parcelable.Creator {
    public final Object[] newArray(int size) {
        return new RootTelemetryConfiguration[size];
    }

    public final Object createFromParcel(Parcel parcel) {
        boolean hasData = false;
        // Returns the end position of the object; the loop reads field headers until it reaches
        // it.
        int validateObjectHeader = AppLog.readObjectHeader(parcel);
        boolean zero = false;
        int readInt = 0;
        int lastInt = 0;
        int readInt2 = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) readHeader) {
                case 1:
                    readInt2 = AppLog.readIntField(parcel, readHeader);
                    break;
                case 2:
                    hasData = AppLog.readBooleanField(parcel, readHeader);
                    break;
                case 3:
                    zero = AppLog.readBooleanField(parcel, readHeader);
                    break;
                case 4:
                    readInt = AppLog.readIntField(parcel, readHeader);
                    break;
                case 5:
                    lastInt = AppLog.readIntField(parcel, readHeader);
                    break;
                default:
                    AppLog.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        AppLog.checkEndOfObject(parcel, validateObjectHeader);
        // Arguments follow field ids 1 to 5, not the order of the local variables.
        return new RootTelemetryConfiguration(readInt2, hasData, zero, readInt, lastInt);
    }
}
