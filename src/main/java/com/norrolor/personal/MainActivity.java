package com.norrolor.personal;

/**
 * Main screen: the navigation drawer and its screens, with nothing to prepare before the layout.
 */
public final class MainActivity extends NavigationActivity {
    @Override
    protected final void setupLayout() {
    }
}
