// Stand-in for the phone's tab host: Robolectric's own TabHost shadow keeps the tabs in a list of
// its own and finds no tab widget before the view is attached, so FragmentTabHost (About Me) cannot
// work with it. These empty shadows, named in robolectric.properties, let the platform's TabHost
// and TabSpec code run unchanged.
package com.norrolor.stub.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
