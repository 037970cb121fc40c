/*
 * Static helpers for media work: recognising MediaStore content URIs, checking a size limit,
 * hashing file contents, wrapping work in ScheduledTask objects and filling a MediaFormat with
 * codec data and optional values. The helpers keep no state between calls and can be used in any
 * order.
 */
package media;

import android.content.ContentResolver;
import android.media.MediaFormat;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.google.android.gms.internal.ads.ListenableFutureTask;
import com.google.android.gms.internal.ads.ListeningExecutor;
import com.google.android.gms.internal.ads.ScheduledTask;
import com.google.android.gms.internal.ads.TaskFunction;
import com.google.android.gms.internal.ads.TaskFunctionCallable;
import com.google.android.gms.internal.ads.TaskMetadata;
import com.google.android.gms.internal.ads.ValueHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class MediaUtils {

    /**
     * Null gives false; both the content scheme and the MediaStore authority must match.
     */
    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null
                && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }

    /**
     * Integer.MIN_VALUE counts as an unknown dimension and fails; otherwise 512 x 384 passes while
     * 513 x 100 fails.
     */
    public static boolean isValidSize(int w, int h) {
        return w != Integer.MIN_VALUE && h != Integer.MIN_VALUE && w <= 512 && h <= 384;
    }

    /**
     * Feeds every file, in list order, into one SHA-256 digest, so reordering the list changes the
     * result.
     */
    public static String computeDigest(List fileList) throws IOException, NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA256");

        // Files are streamed in 8 KiB blocks instead of being read whole.
        byte[] block = new byte[8192];
        for (File file : (List<File>) fileList) {
            try (FileInputStream fis = new FileInputStream(file)) {
                while (true) {
                    int count = fis.read(block);
                    // Only positive counts are hashed; -1 marks end of file and ends the loop for
                    // that file.
                    if (count > 0) {
                        messageDigest.update(block, 0, count);
                    }
                    if (count == -1) break;
                }
            }
        }

        // The 32-byte digest becomes 43 URL-safe Base64 characters with no padding or line breaks;
        // an empty list hashes empty input.
        return Base64.encodeToString(messageDigest.digest(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /**
     * Wraps an already running future with the default metadata and an empty list.
     */
    public static final <T, K> ScheduledTask<T> createTaskFromSource(ListenableFutureTask<T> task, K source, TaskMetadata metadata) {
        return new ScheduledTask<>(metadata, source, TaskMetadata.DEFAULT, Collections.emptyList(), task);
    }

    /**
     * Adapts the function into a Callable and delegates to createTaskFromCallable.
     */
    public static final ScheduledTask createTaskFromFunction(final TaskFunction function, ListeningExecutor clientHandler,
                                                   Object source, TaskMetadata metadata) {
        return createTaskFromCallable(new TaskFunctionCallable(function), clientHandler, source, metadata);
    }

    /**
     * The callable is submitted here, so its work can start before the returned task is used.
     */
    public static final <T, K> ScheduledTask<T> createTaskFromCallable(Callable<T> callable, ListeningExecutor clientHandler,
                                                             K source, TaskMetadata metadata) {
        return new ScheduledTask<>(metadata, source, TaskMetadata.DEFAULT, Collections.emptyList(),
                clientHandler.submit(callable));
    }

    public static void setCodecSpecificData(MediaFormat mediaFormat,
                                            List<byte[]> codecSpecificData) {
        for (int i = 0; i < codecSpecificData.size(); i++) {
            // Each buffer goes under "csd-" plus its index, in list order; ByteBuffer.wrap shares
            // the array, so later changes to it show through.
            mediaFormat.setByteBuffer(StringHelper.concat(15, "csd-", i), ByteBuffer.wrap(codecSpecificData.get(i)));
        }
    }

    public static void setOptionalInteger(MediaFormat mediaFormat, String name, int value) {
        // -1 means "not set", leaving the key absent from the format.
        if (value != -1) {
            mediaFormat.setInteger(name, value);
        }
    }

    public static void addIfNotEmpty(List<String> list, ValueHolder value) {
        String s = (String) value.get();
        // Null and empty strings are both skipped.
        if (!TextUtils.isEmpty(s)) {
            list.add(s);
        }
    }
}
