/*
 * Takes the result code of an asynchronous request for one item. If a holder is stored for the
 * item, SUCCESS sets the item's image resource, and any other code calls b_2.access$2000 with
 * true.
 */
package com.umeng.socialize.view.abs;

import com.umeng.socialize.view.controller.UserCenterController;

/**
 * @description 异步操作结果回调，更新对应条目的图标
 */
class l implements UserCenterController.ASYNCListener {

	final k row;

	/***
	 * 数据
	 */
	private final com.umeng.socialize.bean.k item;

	l(k parent, com.umeng.socialize.bean.k item) {
		row = parent;
		this.item = item;
	}

	@Override
	public void a() {

	}

	@Override
	public void a(com.umeng.socom.net.o.a_2 code) {
		b_2.a_2 holder = row.d.s.get(item);
		if (holder != null) {
			if (code == com.umeng.socom.net.o.a_2.SUCCESS) {
				holder.c.setImageResource(item.f);
			} else {
				b_2.access$2000(row.d, holder.a, true);
			}
		}
	}

}
