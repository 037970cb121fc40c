/*
 * Holds a fixed set of end timestamps, copied from the constructor's argument, with one SampleSlot
 * created per timestamp. Each slot scans its flags array for the next entry flagged 0 or 1.
 */
package app.media.index;

import java.util.Arrays;

import com.google.android.exoplayer2.util.Assertions;

public final class SampleIndex {


	public static final SampleIndex EMPTY = new SampleIndex();


	public final int size;
	public final SampleSlot[] slots;
	public final long[] values;


	public SampleIndex(long... endTimestampsUs) {
		this.size = endTimestampsUs.length;
		values = Arrays.copyOf(endTimestampsUs, size);
		slots = new SampleSlot[size];
		for (int i = 0; i < size; i++) {
			slots[i] = new SampleSlot();
		}
	}


	public static final class SampleSlot {

		public final int[] flags;

		public final long[] times;

		public final int fenceIndex;


		public SampleSlot() {
			int[] flags = new int[0];
			long[] times = new long[0];
			Assertions.checkArgument(true);
			this.fenceIndex = -1;
			this.flags = flags;
			this.times = times;
		}


		public boolean hasMoreSamples() {

			// The only constructor sets fenceIndex to -1, so the first test holds and this returns
			// true without calling findNextSample.
			return fenceIndex == -1 || findNextSample(-1) < fenceIndex;
		}


		// Skips entries whose flag is neither 0 nor 1.
		public int findNextSample(int currentIndex) {
			// Example: flags {3, 1} and currentIndex -1 return 1. When no later entry is 0 or 1,
			// the loop stops at flags.length and returns that value.
			int bufferIndex = currentIndex + 1;
			while (bufferIndex < flags.length
				&& flags[bufferIndex] != 0

				&& flags[bufferIndex] != 1) {
				bufferIndex++;
			}
			return bufferIndex;
		}
	}
}
