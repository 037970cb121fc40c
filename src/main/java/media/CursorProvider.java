/*
 * Abstracts running a query for a content URI and returning the resulting Cursor.
 */
package media;

import android.database.Cursor;
import android.net.Uri;

public interface CursorProvider {
  Cursor query(Uri uri);
}
