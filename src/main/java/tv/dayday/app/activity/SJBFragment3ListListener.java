/*
 * Links SJBFragment3's pull list to its loader: pulling down reloads the content, and load-more
 * does nothing.
 */
package tv.dayday.app.activity;

import com.ab.view.listener.AbOnListViewListener;

class SJBFragment3ListListener implements AbOnListViewListener {
    final SJBFragment3 fragment;

    SJBFragment3ListListener(SJBFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.requestContent();
    }

    @Override
    public void onLoadMore() {

    }
}
