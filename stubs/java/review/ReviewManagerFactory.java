// Stand-in for Play Core's ReviewManagerFactory: the shared component, built once by its first caller.
package review;

import component.ReviewComponent;

public final class ReviewManagerFactory {

    public static ReviewComponent component;
}
