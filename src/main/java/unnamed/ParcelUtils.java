/*
 * Static readers for the safe-parcel layout described below. A reader first calls readHeaderSize
 * to get the object's end. It passes each field's header int to the matching reader, or to
 * skipUnknownField, and ends with finishHeader.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

/**
 * Reads safe-parcel objects: each field starts with a header int holding the field id in its low
 * 16 bits and the field's size in its high 16 bits, or 0xFFFF there and the size in the next int.
 */
public final class ParcelUtils {
    public static int readSize(final Parcel parcel, final int header) {
        // For example, header 0x00100002 is field 2 with a 16-byte payload, while header
        // 0xFFFF0002 means the size is in the next int.
        if ((header & 0xFFFF0000) == 0xFFFF0000) {
            return parcel.readInt();
        }
        return header >>> 16;
    }

    /** Reads the object's header and returns the position where its fields end. */
    public static int readHeaderSize(final Parcel parcel) {
        final int size = readSize(parcel, parcel.readInt());
        return parcel.dataPosition() + size;
    }

    public static String readString(final Parcel parcel, final int header) {
        final int size = readSize(parcel, header);
        final int start = parcel.dataPosition();
        // A size of 0 marks a null value; the position is already past the header, so nothing
        // needs skipping.
        if (size == 0) {
            return null;
        }
        final String value = parcel.readString();
        // Seeks to the declared end rather than trusting where readString stopped, so the next
        // header is read from the right place.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static Bundle readBundle(final Parcel parcel, final int header) {
        final int size = readSize(parcel, header);
        final int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        final Bundle value = parcel.readBundle();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static void skipUnknownField(final Parcel parcel, final int header) {
        final int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void finishHeader(final Parcel parcel, final int end) {
        if (parcel.dataPosition() != end) {
            // Thrown when the fields ran past, or stopped short of, the size the object header
            // declared.
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }
}
