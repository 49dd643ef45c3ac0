/*
 * Maps VersionedParcel's field-based format onto an android.os.Parcel. On write, setOutputField
 * closes the previous field and starts a header of two ints, a length placeholder and then the id;
 * writeFieldLength later back-patches that length once the payload is written. On read, readField
 * hops from header to header using the stored lengths, from startPosition up to endPosition, until
 * the wanted id turns up. The value readers and writers call the matching Parcel methods at the
 * current data position, so reads must follow the field order used when writing.
 */
package parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;


public final class ParcelVersionedParcel extends VersionedParcel {

  public final String indent;

  public final Parcel parcel;

  /**
   * Read limit: readField stops scanning headers once position reaches this offset.
   */
  public final int endPosition;

  /**
   * Maps each field id to the parcel offset of its header, so writeFieldLength knows where to
   * patch the length; a repeated id overwrites the earlier offset.
   */
  public final SparseIntArray fieldPositions = new SparseIntArray();

  public final int startPosition;

  /**
   * Offset of the next unread field header; readField advances it by each header's stored length.
   */
  public int position;

  /**
   * Id of the field being written; -1 means none is open, so the first setOutputField patches
   * nothing.
   */
  public int pendingFieldId = -1;

  /**
   * Id from the last header readField parsed; -1 until one has been read.
   */
  public int nextFieldId = -1;

  /**
   * Covers the parcel from its current position to its data size, with three new, empty reflection
   * caches.
   */
  public ParcelVersionedParcel(Parcel parcel) {
    this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
  }

  @Override
  public final ParcelVersionedParcel createSubParcel() {
    Parcel parcel = this.parcel;
    // The sub-parcel starts at the current data position and ends at this.position, the start of
    // the next header, unless no header has been read yet, in which case it takes this parcel's
    // end. It shares all three caches and is indented two more spaces.
    return new ParcelVersionedParcel(parcel, parcel.dataPosition(), this.position == this.startPosition ? this.endPosition : this.position, this.indent + "  ", mReadCache, mWriteCache, mParcelizerCache);
  }

  @Override
  public final boolean readBoolean() {
    // Any non-zero int reads as true; writeBoolean writes 1 or 0.
    return this.parcel.readInt() != 0;
  }

  @Override
  public final byte[] readByteArray() {
    Parcel parcel = this.parcel;
    int readInt = parcel.readInt();
    // A negative length means null, matching the -1 that writeByteArray writes for a null array.
    if (readInt < 0) {
      return null;
    }
    byte[] bytes = new byte[readInt];
    parcel.readByteArray(bytes);
    return bytes;
  }

  @Override
  public final CharSequence readCharSequence() {
    return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
  }

  @Override
  public final boolean readField(int i) {
    // Walks the field headers (length, id) until the requested id or the end is reached.
    while (true) {
      int pos = this.position;
      int end = this.endPosition;
      if (pos >= end) {
        // At the end of the range, the answer depends only on whether the last parsed header
        // carried the wanted id.
        return this.nextFieldId == i;
      }
      int fieldId = this.nextFieldId;
      if (fieldId == i) {
        return true;
      }
      String fieldKey = String.valueOf(fieldId);
      String targetKey = String.valueOf(i);
      // Ids are compared as decimal strings: with current id 3 and wanted id 2, "3" sorts after
      // "2", so scanning stops and false is returned.
      if (fieldKey.compareTo(targetKey) > 0) {
        break;
      }
      this.parcel.setDataPosition(this.position);
      int readInt = this.parcel.readInt();
      this.nextFieldId = this.parcel.readInt();
      // The stored length counts from the header's first byte, so adding it lands on the next
      // header.
      this.position += readInt;
    }
    return false;
  }

  @Override
  public final int readInt() {
    return this.parcel.readInt();
  }

  @Override
  public final <T extends Parcelable> T readParcelable() {
    // Resolves the Parcelable's class with this class's class loader.
    return this.parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
  }

  @Override
  public final String readString() {
    return this.parcel.readString();
  }

  @Override
  public final void setOutputField(int i) {
    writeFieldLength();
    this.pendingFieldId = i;
    // The offset is recorded before the header, so the length patched there later covers the
    // header's 8 bytes plus the payload.
    this.fieldPositions.put(i, this.parcel.dataPosition());
    // Placeholder length, replaced by writeFieldLength when the next field opens or closeField
    // runs.
    writeInt(0);
    writeInt(i);
  }

  @Override
  public final void writeBoolean(boolean z) {
    this.parcel.writeInt(z ? 1 : 0);
  }

  @Override
  public final void writeByteArray(byte[] bytes) {
    Parcel parcel = this.parcel;
    if (bytes != null) {
      parcel.writeInt(bytes.length);
      parcel.writeByteArray(bytes);
    } else {
      parcel.writeInt(-1);
    }
  }

  @Override
  public final void writeCharSequence(CharSequence charSequence) {
    TextUtils.writeToParcel(charSequence, this.parcel, 0);
  }

  @Override
  public final void writeInt(int i) {
    this.parcel.writeInt(i);
  }

  @Override
  public final void writeParcelable(Parcelable parcelable) {
    this.parcel.writeParcelable(parcelable, 0);
  }

  @Override
  public final void writeString(String str) {
    this.parcel.writeString(str);
  }

  @Override
  public final void closeField() {
    // Must run after the last field's payload, or that field keeps a length of 0.
    writeFieldLength();
  }

  @Override
  public final void writeByteArray(byte[] bytes, int offset, int len) {
    Parcel parcel = this.parcel;
    if (bytes != null) {
      // Only len is written as the prefix, so readByteArray reads back exactly those bytes and not
      // the whole source array.
      parcel.writeInt(len);
      parcel.writeByteArray(bytes, offset, len);
    } else {
      parcel.writeInt(-1);
    }
  }

  @Override
  public final void writeLong(long val) {
    this.parcel.writeLong(val);
  }

  @Override
  public final void writeFloat(float val) {
    this.parcel.writeFloat(val);
  }

  @Override
  public final void writeDouble(double val) {
    this.parcel.writeDouble(val);
  }

  @Override
  public final void writeStrongBinder(IBinder val) {
    this.parcel.writeStrongBinder(val);
  }

  @Override
  public final void writeStrongInterface(IInterface val) {
    this.parcel.writeStrongInterface(val);
  }

  @Override
  public final void writeBundle(Bundle val) {
    this.parcel.writeBundle(val);
  }

  @Override
  public final long readLong() {
    return this.parcel.readLong();
  }

  @Override
  public final float readFloat() {
    return this.parcel.readFloat();
  }

  @Override
  public final double readDouble() {
    return this.parcel.readDouble();
  }

  @Override
  public final IBinder readStrongBinder() {
    return this.parcel.readStrongBinder();
  }

  @Override
  public final Bundle readBundle() {
    return this.parcel.readBundle(getClass().getClassLoader());
  }

  public final void writeFieldLength() {
    int i = this.pendingFieldId;
    // A negative id means no field has been opened yet, so there is nothing to patch.
    if (i >= 0) {
      int fieldStart = this.fieldPositions.get(i);
      Parcel parcel = this.parcel;
      int dataPosition = parcel.dataPosition();
      parcel.setDataPosition(fieldStart);
      // Example: a field opened at offset 100 with a 4-byte int payload leaves the position at
      // 112, so 12 is written at offset 100 and the position then returns to 112.
      parcel.writeInt(dataPosition - fieldStart);
      parcel.setDataPosition(dataPosition);
    }
  }

  public ParcelVersionedParcel(Parcel parcel, int startPosition, int endPosition, String indent, ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelClassCache) {
    super(readCache, writeCache, parcelClassCache);
    this.parcel = parcel;
    this.startPosition = startPosition;
    this.endPosition = endPosition;
    this.position = startPosition;
    this.indent = indent;
  }
}
