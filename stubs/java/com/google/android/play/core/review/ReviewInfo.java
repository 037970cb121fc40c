// Stand-in for Play Core's ReviewInfo: the token a granted review request hands to launchReviewFlow.
package com.google.android.play.core.review;

public final class ReviewInfo {
}
