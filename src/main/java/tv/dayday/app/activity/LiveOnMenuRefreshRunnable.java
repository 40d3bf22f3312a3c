/*
 * Periodically trims LiveOnMenuFragment's programme menu so the entry airing now comes first, then
 * reposts itself on the fragment's uiHandler.
 */
package tv.dayday.app.activity;

import java.util.ArrayList;
import java.util.List;

import tv.dayday.app.activity.LiveOnMenuFragment.LiveOnMenu;
import tv.dayday.app.utils.DateUtil;

/**
 * 直播节目菜单刷新任务
 */
class LiveOnMenuRefreshRunnable implements Runnable {
    final LiveOnMenuFragment fragment;

    LiveOnMenuRefreshRunnable(LiveOnMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        synchronized (fragment.menus) {
            if (fragment.menus != null && fragment.menus.size() > 0) {
                //刷新菜单
                List<LiveOnMenu> copy = new ArrayList<LiveOnMenu>();
                // Iterating a snapshot lets the shared list be cleared and refilled below.
                copy.addAll(fragment.menus);

                long currentTime = System.currentTimeMillis();
                int currentPosition = -1;
                int count = copy.size();
                //遍历菜单集合，查找当前时间段对应的菜单项
                for (int i = 0; i < count; i++) {
                    LiveOnMenu menuItem = copy.get(i);
                    long startTime = DateUtil.getStartTime(menuItem.getPeriod());
                    long endTime = DateUtil.getEndTime(menuItem.getPeriod());
                    // Both bounds are inclusive, and a later match overwrites an earlier one, so
                    // the last period containing now wins.
                    if (startTime <= currentTime && endTime >= currentTime) {
                        currentPosition = i;
                    }
                }

                //未找到当前时间段的菜单项，或当前菜单项不在首位时，更新菜单
                if ((currentPosition == -1 && count > 0) || currentPosition > 0) {
                    // Example: with four entries and now inside entry 2, entries 2 and 3 remain.
                    // With no match the menu is emptied, and a match at 0 changes nothing.
                    List<LiveOnMenu> newer = new ArrayList<LiveOnMenu>();
                    //从当前菜单项开始保留，未找到时菜单清空
                    if (currentPosition != -1) {
                        for (int i = currentPosition; i < count; i++) {
                            newer.add(copy.get(i));
                        }
                    }
                    fragment.menus.clear();
                    fragment.menus.addAll(newer);
                    fragment.adapter.notifyDataSetChanged();
                    if (fragment.menus.size() > 0) {
                        // Selects the first row after the headers, which is the current programme.
                        fragment.listView.setSelection(fragment.listView.getHeaderViewsCount());
                    }
                }

                // Any pending run is removed before reposting, so one timer stays queued. Once the
                // menu is empty, the next run neither trims nor reposts.
                fragment.uiHandler.removeCallbacks(fragment.runnable);
                fragment.uiHandler.postDelayed(fragment.runnable, LiveOnMenuFragment.DELAYEDTIME);
            }
        }
    }
}
