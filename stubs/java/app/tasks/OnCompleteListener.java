// Stand-in for Play Core's task completion listener.
package app.tasks;

public interface OnCompleteListener {
    void onComplete(ReviewTask task);
}
