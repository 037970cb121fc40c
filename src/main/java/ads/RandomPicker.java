/*
 * Returns a uniformly random element; an empty list makes nextInt throw IllegalArgumentException.
 */
package ads;

import java.util.ArrayList;
import java.util.Random;

public final class RandomPicker {

    public static Object pickRandom(ArrayList list, Random rand) {
        return list.get(rand.nextInt(list.size()));
    }
}
