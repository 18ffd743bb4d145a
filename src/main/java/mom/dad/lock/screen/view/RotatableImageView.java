/*
 * An ImageView with the three standard constructors, so it can be created in code or inflated from
 * layouts with or without a style; it adds no behaviour of its own.
 */
package mom.dad.lock.screen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The picture shown in the rotate and save dialogs; the rotate listeners turn its bitmap.
 */
public class RotatableImageView extends ImageView {

    public RotatableImageView(Context context) {
        super(context);
    }

    public RotatableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotatableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
