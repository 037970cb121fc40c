/*
 * Tests SampleIndex and its SampleSlot: the constructor must copy the timestamps and give every
 * slot an empty flag array, and findNextSample must step over any flag other than 0 or 1.
 */
package app.media.index;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

public class SampleIndexTest {

    @Test
    public void copiesTimestampsAndStartsEverySlotEmpty() {
        long[] times = {10L, 20L, 30L};
        SampleIndex index = new SampleIndex(times);
        // Changing the caller's array after construction must not reach index.values, which still
        // reads 10, 20, 30.
        times[0] = 99L;

        assertEquals(3, index.size);
        assertArrayEquals(new long[]{10L, 20L, 30L}, index.values);
        assertEquals(3, index.slots.length);
        SampleIndex.SampleSlot slot = index.slots[1];
        assertEquals(0, slot.flags.length);
        assertEquals(-1, slot.fenceIndex);
        // With no flags, a search from -1 returns 0, the flag count, yet the slot still reports
        // more samples.
        assertEquals(0, slot.findNextSample(-1));
        assertTrue(slot.hasMoreSamples());
        assertEquals(0, SampleIndex.EMPTY.size);
    }

    @Test
    public void findNextSampleSkipsFlagsOtherThanZeroAndOne() throws Exception {
        SampleIndex.SampleSlot slot = new SampleIndex.SampleSlot();
        Field flags = SampleIndex.SampleSlot.class.getField("flags");
        flags.setAccessible(true);
        // Setting the flags by reflection lets the test place values 2, 5 and 3, which the search
        // must skip.
        flags.set(slot, new int[]{2, 0, 5, 1, 3});

        // From -1 the first usable flag is the 0 at index 1; from 1 it is the 1 at index 3,
        // skipping the 5 at index 2.
        assertEquals(1, slot.findNextSample(-1));
        assertEquals(3, slot.findNextSample(1));
        // Nothing usable after index 3: the search ends at flags.length.
        assertEquals(5, slot.findNextSample(3));
    }
}
