/*
 * Links SJBFragment2's pull list to its loader: pulling down reloads the content, and load-more is
 * ignored.
 */
package tv.dayday.app.activity;

import com.ab.view.listener.AbOnListViewListener;

class SJBFragment2ListListener implements AbOnListViewListener {
    final SJBFragment2 fragment;

    SJBFragment2ListListener(SJBFragment2 fragment) {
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
