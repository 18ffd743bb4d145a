/*
 * DismissCallback whose onDismiss does nothing, so a dismissal reaching it triggers no action in
 * the held activity.
 */
package evlenor.photo.fireflies.lock.screen1;

import mom.dad.lock.screen.view.DismissCallback;

class EmptyDismissCallback implements DismissCallback {
    final LockScreenActivity activity;

    EmptyDismissCallback(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }
}
