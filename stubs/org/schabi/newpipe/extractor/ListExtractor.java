package org.schabi.newpipe.extractor;

import java.util.Collections;
import java.util.List;

/** Stand-in for the NewPipe extractor's ListExtractor: holds the page type of list results. */
public abstract class ListExtractor<R extends InfoItem> {

    /** One page of items and the url of the next page ("" when there is none). */
    public static class InfoItemsPage<T extends InfoItem> {

        private final List<T> itemsList;
        private final String nextPageUrl;

        public InfoItemsPage(List<T> itemsList, String nextPageUrl) {
            this.itemsList = itemsList != null ? itemsList : Collections.<T>emptyList();
            this.nextPageUrl = nextPageUrl != null ? nextPageUrl : "";
        }

        public boolean hasNextPage() {
            return !nextPageUrl.isEmpty();
        }

        public List<T> getItems() {
            return itemsList;
        }

        public String getNextPageUrl() {
            return nextPageUrl;
        }
    }
}
