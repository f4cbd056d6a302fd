package com.norrolor.personal;

/**
 * Attribute sets of res/values/attrs.xml, read by index in BoundedLinearLayout (0 max width, 1 max
 * height) and ScaleImageView (0 ratio).
 */
public final class AppStyleables {
    /**
     * Indexes read from these arrays must match the readers named above.
     */
    public static final int[] BoundedView = R.styleable.BoundedView;
    public static final int[] ScaleImageView = R.styleable.ScaleImageView;
}
