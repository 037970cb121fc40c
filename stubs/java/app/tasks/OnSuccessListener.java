// Stand-in for Play Core's task success listener.
package app.tasks;

public interface OnSuccessListener {
    void onResult(Object result);
}
