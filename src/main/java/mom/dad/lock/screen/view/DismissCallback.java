/*
 * A single method with no arguments, so implementers learn only that the dismissal happened.
 */
package mom.dad.lock.screen.view;

/**
 * Told when a lock view is dismissed.
 */
public interface DismissCallback {
    void onDismiss();
}
