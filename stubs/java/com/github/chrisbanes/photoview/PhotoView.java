// Stand-in name: com.github.chrisbanes.photoview.PhotoView (PhotoView 2.x, not served).
// Hands on to the served com.github.chrisbanes.photoview:library 1.2.4 class uk.co.senab.photoview.PhotoView.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
