/*
 * Connects SJBFragment1's pull list to its loader: pulling down requests the content again, while
 * load-more does nothing.
 */
package tv.dayday.app.activity;

import com.ab.view.listener.AbOnListViewListener;

class SJBFragment1ListListener implements AbOnListViewListener {
    final SJBFragment1 fragment;

    SJBFragment1ListListener(SJBFragment1 fragment) {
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
