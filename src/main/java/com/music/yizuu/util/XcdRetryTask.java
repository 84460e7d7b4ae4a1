/*
 * Background job that runs the second XCD round, handing the first reply and the parent callback's
 * bean to the manager's parseXcdSecond.
 */
package com.music.yizuu.util;

import com.music.yizuu.data.bean.wwbtech_XcdDateBean;

class XcdRetryTask implements Runnable {
    final XcdFirstParseCallback parent;
    final wwbtech_XcdDateBean xcdDate;

    XcdRetryTask(XcdFirstParseCallback parent, wwbtech_XcdDateBean xcdDate) {
        this.parent = parent;
        this.xcdDate = xcdDate;
    }

    @Override
    public void run() {
        XcdFirstParseCallback xcdFirstParseCallback = parent;
        xcdFirstParseCallback.manager.parseXcdSecond(xcdFirstParseCallback.bean, xcdDate);
    }
}
