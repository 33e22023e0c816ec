package com.valnerix.lcb.februaryone;

import com.newbd.lcb.februaryone.R;

/**
 * Styleables of the app's resources that its views read.
 */
public class Attrs {
    public static class Styleable {
        public static final int[] SearchView = R.styleable.SearchView;
    }
}
