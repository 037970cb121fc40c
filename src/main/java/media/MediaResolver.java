/*
 * Holds the collaborators used to resolve media content: image header parsers, a cursor source for
 * content URIs, a byte-array pool and the content resolver, all fixed at construction. A single
 * FileService is also created when the class is initialized and shared through a static field.
 */
package media;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.List;

public class MediaResolver {

    public static final FileService sharedInstance  = new FileService();

    public final ContentResolver resolver;
    public final CursorProvider cursorProvider;
    public final ArrayPool arrayPool;
    public final List<ImageHeaderParser> parsers;

    public MediaResolver(List<ImageHeaderParser> parsers, CursorProvider cursorProvider,
                  ArrayPool arrayPool, ContentResolver resolver) {
        this.cursorProvider = cursorProvider;
        this.arrayPool = arrayPool;
        this.resolver = resolver;
        this.parsers = parsers;
    }
}
