// Stand-in for ActionBar-PullToRefresh's extras.actionbarcompat PullToRefreshAttacher, which is not
// served. Built on the served library 0.5 attacher: the header is inflated with the themed context of
// appcompat's action bar, since an ActionBarActivity has no native action bar.
package uk.co.senab.actionbarpulltorefresh.extras.actionbarcompat;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.ActionBarActivity;

public class PullToRefreshAttacher extends uk.co.senab.actionbarpulltorefresh.library.PullToRefreshAttacher {

    public static PullToRefreshAttacher get(Activity activity) {
        return new PullToRefreshAttacher(activity, new Options());
    }

    protected PullToRefreshAttacher(Activity activity, Options options) {
        super(activity, options);
    }

    @Override
    protected EnvironmentDelegate createDefaultEnvironmentDelegate() {
        return new AbcEnvironmentDelegate();
    }

    public static class AbcEnvironmentDelegate extends EnvironmentDelegate {
        @Override
        public Context getContextForInflater(Activity activity) {
            return ((ActionBarActivity) activity).getSupportActionBar().getThemedContext();
        }
    }
}
