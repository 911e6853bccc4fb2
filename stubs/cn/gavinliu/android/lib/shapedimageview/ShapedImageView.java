package cn.gavinliu.android.lib.shapedimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for ShapedImageView (no registry serves it): the app only loads images into it, so a
 * plain ImageView.
 */
public class ShapedImageView extends ImageView {

    public ShapedImageView(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
    }
}
