/*
 * Static shortcut to Room's CursorUtil.getColumnIndexOrThrow, which looks a column up by name in
 * the cursor and throws when it is missing.
 */
package sqlutil;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * R8 name of Room's column lookup: the index of a column of the result, or an error if it is absent.
 */
public final class CursorHelper {

    public static int columnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
