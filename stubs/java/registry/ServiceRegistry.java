// Stand-in for Play Core's component preconditions.
package registry;

public final class ServiceRegistry {

    public static void checkNotNull(Object module, Class<?> type) {
        if (module == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
