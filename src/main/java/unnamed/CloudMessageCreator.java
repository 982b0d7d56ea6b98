/*
 * Rebuilds a CloudMessage from a parcel. It reads headers until the data position reaches the end
 * value, takes the header whose field number is 1 as the Intent and passes every other header to
 * fk.k1. The Intent stays null if no such field appears.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.CloudMessage;

public final class CloudMessageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = fk.r1(parcel);
        Intent intent = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits, so a header of 0x00050001 counts as field 1.
            if ((char) header != 1) {
                fk.k1(parcel, header);
            } else {
                intent = fk.G(parcel, header, Intent.CREATOR);
            }
        }
        fk.U(parcel, end);
        return new CloudMessage(intent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CloudMessage[i];
    }
}
