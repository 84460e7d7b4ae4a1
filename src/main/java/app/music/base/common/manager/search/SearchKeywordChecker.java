package app.music.base.common.manager.search;

import app.build.core.common.ad.config.AdConfig2;

/**
 * The search screen's check of a typed keyword; AdConfig2 holds the keyword.
 */
public class SearchKeywordChecker {

    private static final SearchKeywordChecker INSTANCE = new SearchKeywordChecker();

    private SearchKeywordChecker() {
    }

    public static SearchKeywordChecker getInstance() {
        return INSTANCE;
    }

    public boolean isKeywordMatched(String keyword) {
        return AdConfig2.getInstance().matchesKeyword(keyword);
    }
}
