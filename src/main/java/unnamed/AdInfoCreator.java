/*
 * Rebuilds a zzbsj from a Parcel by reading tagged fields up to the end position given by the
 * header. Field 1 is read as a string and field 2 as a Bundle, and any other field is skipped.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzbsj;

public final class AdInfoCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new zzbsj[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The value returned is the parcel position where this object's data ends, and it bounds
        // the loop below.
        int end = ParcelUtils.readHeaderSize(parcel);
        String text = null;
        Bundle bundle = null;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps only the low 16 bits of the header as the field id, so a header whose
            // low bits are 1 selects the text field.
            switch((char)header) {
                case 1:
                    text = ParcelUtils.readString(parcel, header);
                    break;
                case 2:
                    bundle = ParcelUtils.readBundle(parcel, header);
                    break;
                default:
                    ParcelUtils.skipUnknownField(parcel, header);
            }
        }

        // This runs after the loop reaches end, so the parcel is left just past this object's
        // data. A field that never appeared stays null in the result.
        ParcelUtils.finishHeader(parcel, end);
        return new zzbsj(bundle, text);
    }
}
