/*
 * Writes fields to a Parcel through ParcelVersionedParcel, each tagged with an id, and reads them
 * back by id from the start of the same Parcel. An id never written gives back the caller's
 * default. A byte-array slice written with an offset and length reads back as just that slice.
 */
package parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelVersionedParcelTest {

    @Test
    public void fieldsReadBackByIdAndMissingOnesGiveTheDefault() {
        Parcel parcel = Parcel.obtain();
        ParcelVersionedParcel out = new ParcelVersionedParcel(parcel);
        out.writeInt(42, 1);
        out.writeString("title", 3);
        out.writeByteArray(null, 4);
        out.writeBoolean(true, 7);
        out.closeField();

        parcel.setDataPosition(0);
        ParcelVersionedParcel in = new ParcelVersionedParcel(parcel);
        assertEquals(42, in.readInt(0, 1));
        // Id 2 was never written, so the default passed in comes back.
        assertEquals("default", in.readString("default", 2));
        assertEquals("title", in.readString("default", 3));
        // A written null comes back as null, not as the non-null default passed in.
        assertNull(in.readByteArray(new byte[1], 4));
        assertEquals(true, in.readBoolean(false, 7));
        parcel.recycle();
    }

    @Test
    public void aSliceOfAnArrayReadsBackAsThatSlice() {
        Parcel parcel = Parcel.obtain();
        ParcelVersionedParcel out = new ParcelVersionedParcel(parcel);
        // Offset 1 and length 2 of {1, 2, 3, 4} select {2, 3}.
        out.writeByteArray(new byte[] {1, 2, 3, 4}, 1, 2, 5);
        out.closeField();

        parcel.setDataPosition(0);
        assertArrayEquals(new byte[] {2, 3}, new ParcelVersionedParcel(parcel).readByteArray(null, 5));
        parcel.recycle();
    }
}
