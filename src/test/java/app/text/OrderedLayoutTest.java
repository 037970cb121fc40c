/*
 * Checks that OrderedLayout sorts from the highest order to the lowest and rejects comparison with
 * another type.
 */
package app.text;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class OrderedLayoutTest {

    private static OrderedLayout layout(int order) {
        // Only the text and the last argument, order, vary, so order 3 gives text 3 and the test
        // can tell which object moved.
        return new OrderedLayout("text " + order, null, 0f, 0, 0, 0f, 0, 1f, false, 0, order);
    }

    @Test
    public void sortsByOrderDescending() {
        List<OrderedLayout> layouts = new ArrayList<>(Arrays.asList(layout(1), layout(5), layout(3), layout(5)));
        // Orders 1, 5, 3, 5 sort to 5, 5, 3, 1, and two layouts with equal order compare as 0.
        Collections.sort(layouts);

        assertEquals(5, layouts.get(0).order);
        assertEquals(5, layouts.get(1).order);
        assertEquals(3, layouts.get(2).order);
        assertEquals(1, layouts.get(3).order);
        assertEquals("text 3", layouts.get(2).text);
        assertEquals(0, layout(2).compareTo(layout(2)));
    }

    @Test(expected = ClassCastException.class)
    public void comparingWithAnotherTypeThrows() {
        layout(1).compareTo("other");
    }
}
