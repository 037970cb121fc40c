// Stand-in for Play Core's review component: provides one review manager for its module.
package component;

import review.ReviewContext;
import review.ReviewManager;

public final class ReviewComponent {

    public final Provider managerProvider;

    public ReviewComponent(ReviewContext module) {
        managerProvider = new Provider(module);
    }

    public static final class Provider {
        private final ReviewContext module;
        private ReviewManager manager;

        Provider(ReviewContext module) {
            this.module = module;
        }

        public synchronized Object get() {
            if (manager == null) {
                manager = new ReviewManager(module.context);
            }
            return manager;
        }
    }
}
