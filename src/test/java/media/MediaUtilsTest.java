/*
 * Checks the helpers of MediaUtils under Robolectric: recognising MediaStore content URIs, a size
 * limit, a SHA-256 digest over a list of files, filling a MediaFormat with codec data and optional
 * integers, adding non-empty values to a list, and building ScheduledTask objects from a future, a
 * callable or a function. The tests call each helper directly with small inputs. Only the digest
 * test writes to disk, through the temporary folder rule.
 */
package media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.MediaFormat;
import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.internal.ads.ListenableFutureTask;
import com.google.android.gms.internal.ads.ListeningExecutor;
import com.google.android.gms.internal.ads.ScheduledTask;
import com.google.android.gms.internal.ads.TaskMetadata;
import com.google.android.gms.internal.ads.ValueHolder;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaUtilsTest {

    /**
     * TemporaryFolder gives each test a fresh directory that JUnit deletes afterwards, so the
     * digest files never leak between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void onlyContentUrisOfTheMediaStoreAreMediaStoreUris() {
        assertTrue(MediaUtils.isMediaStoreUri(Uri.parse("content://media/external/images/media/7")));
        assertFalse(MediaUtils.isMediaStoreUri(Uri.parse("content://com.example.files/7")));
        assertFalse(MediaUtils.isMediaStoreUri(Uri.parse("file://media/external/7")));
        assertFalse(MediaUtils.isMediaStoreUri(null));
    }

    @Test
    public void sizesUpTo512By384AreValidAndUnsetOnesAreNot() {
        // The bounds are inclusive: 512 by 384 passes and one more in either dimension fails;
        // Integer.MIN_VALUE in either dimension is rejected as well.
        assertTrue(MediaUtils.isValidSize(512, 384));
        assertFalse(MediaUtils.isValidSize(513, 384));
        assertFalse(MediaUtils.isValidSize(512, 385));
        assertFalse(MediaUtils.isValidSize(Integer.MIN_VALUE, 10));
        assertFalse(MediaUtils.isValidSize(10, Integer.MIN_VALUE));
    }

    @Test
    public void digestHashesTheFilesAsOneStreamInListOrder() throws Exception {
        File a = folder.newFile("a");
        File b = folder.newFile("b");
        Files.write(a.toPath(), "first".getBytes("UTF-8"));
        Files.write(b.toPath(), "second".getBytes("UTF-8"));

        // The expected value is SHA-256 of "firstsecond", the two contents joined with no
        // separator, which shows the files feed one digest rather than being hashed separately.
        byte[] expected = MessageDigest.getInstance("SHA-256").digest("firstsecond".getBytes("UTF-8"));
        String digest = MediaUtils.computeDigest(Arrays.asList(a, b));

        // The result is URL-safe Base64 with no padding or line breaks, so it holds no '=', '+' or
        // '/'; a 32-byte SHA-256 becomes 43 characters.
        assertEquals(Base64.encodeToString(expected, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), digest);
        assertFalse(digest.contains("=") || digest.contains("+") || digest.contains("/"));
        // Reversing the list changes the digest, because the bytes enter the hash in list order.
        assertNotEquals(digest, MediaUtils.computeDigest(Arrays.asList(b, a)));
        // An empty list gives the encoded digest of zero bytes, not an error or an empty string.
        byte[] none = MessageDigest.getInstance("SHA-256").digest(new byte[0]);
        assertEquals(Base64.encodeToString(none, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING),
                MediaUtils.computeDigest(Collections.emptyList()));
    }

    @Test
    public void codecSpecificDataGoesToNumberedKeysSharingTheArrays() {
        MediaFormat format = new MediaFormat();
        byte[] first = {1, 2};
        byte[] second = {3};
        MediaUtils.setCodecSpecificData(format, Arrays.asList(first, second));

        // assertSame shows the first array is wrapped into the csd-0 buffer, not copied; keys
        // follow list positions, so two arrays fill csd-0 and csd-1 and leave no csd-2.
        assertSame(first, format.getByteBuffer("csd-0").array());
        assertArrayEquals(second, format.getByteBuffer("csd-1").array());
        assertFalse(format.containsKey("csd-2"));
    }

    @Test
    public void minusOneMeansAbsent() {
        MediaFormat format = new MediaFormat();
        // A value of -1 leaves the key out entirely; any other value, here 240, is stored as
        // given.
        MediaUtils.setOptionalInteger(format, MediaFormat.KEY_WIDTH, -1);
        MediaUtils.setOptionalInteger(format, MediaFormat.KEY_HEIGHT, 240);

        assertFalse(format.containsKey(MediaFormat.KEY_WIDTH));
        assertEquals(240, format.getInteger(MediaFormat.KEY_HEIGHT));
    }

    @Test
    public void emptyAndNullValuesAreNotAdded() {
        List<String> list = new ArrayList<>();
        ValueHolder value = new ValueHolder();
        // A new ValueHolder has a null value. Neither null nor "" is added, so only "debug" ends
        // up in the list.
        MediaUtils.addIfNotEmpty(list, value);
        value.value = "";
        MediaUtils.addIfNotEmpty(list, value);
        value.value = "debug";
        MediaUtils.addIfNotEmpty(list, value);

        assertEquals(Collections.singletonList("debug"), list);
    }

    @Test
    public void taskFromSourceWrapsTheGivenFuture() {
        TaskMetadata metadata = new TaskMetadata("load");
        ListenableFutureTask<String> future = new ListenableFutureTask<>(() -> "done");
        // A task built from an existing future keeps that exact future and metadata, takes
        // TaskMetadata.DEFAULT as its parent and has no inputs.
        ScheduledTask<String> task = MediaUtils.createTaskFromSource(future, "source", metadata);

        assertSame(metadata, task.metadata);
        assertEquals("source", task.source);
        assertSame(TaskMetadata.DEFAULT, task.parent);
        assertTrue(task.inputs.isEmpty());
        assertSame(future, task.future);
    }

    @Test
    public void taskFromCallableRunsItOnTheHandler() throws Exception {
        // Passing Runnable::run as the executor runs the callable on the calling thread, so the
        // result is ready by the time get() is called.
        ScheduledTask<String> task = MediaUtils.createTaskFromCallable(() -> "called", new ListeningExecutor(Runnable::run), "source", TaskMetadata.DEFAULT);

        assertEquals("called", task.future.get());
        assertEquals("source", task.source);
    }

    @Test
    public void taskFromFunctionRunsTheFunction() throws Exception {
        // With the raw ScheduledTask, get() returns Object, so 42 is boxed and compared by equals
        // against the Integer the function returned.
        ScheduledTask task = MediaUtils.createTaskFromFunction(() -> 42, new ListeningExecutor(Runnable::run), "source", new TaskMetadata("f"));

        assertEquals(42, task.future.get());
        assertEquals("f", task.metadata.name);
    }
}
