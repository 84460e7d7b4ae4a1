/*
 * Carries HTML fetched on a worker thread back to the main thread and passes it, together with the
 * owning task's id, to the activity's fetchCloudLinks.
 */
package com.jaltelor.jaltelor.ui.activity;

class HtmlFetchResultPoster implements Runnable {
    final HtmlFetchTask owner;

    final String html;

    HtmlFetchResultPoster(HtmlFetchTask owner, String html) {
        this.owner = owner;
        this.html = html;
    }

    @Override
    public void run() {
        owner.activity.fetchCloudLinks(html, owner.id);
    }

}
