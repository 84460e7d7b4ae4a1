package app.billing;

/**
 * What the user did with one search keyword (path) during a search session: where the search
 * came from, whether it was acted on, how often a result was played and how many downloads it
 * started. DataCache keeps one per keyword until the session's report is sent.
 */
public class SongInfo {
    private String path;
    private int status;
    private int searchSource;
    private int sourceType;
    private int playCount;
    private int downloadCount;
    private long updatedAt;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSearchSource() {
        return searchSource;
    }

    public void setSearchSource(int searchSource) {
        this.searchSource = searchSource;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Counts one download started from this search.
     */
    public void commit() {
        downloadCount++;
        refresh();
    }

    /**
     * Stamps the time of the latest change.
     */
    public void refresh() {
        updatedAt = System.currentTimeMillis();
    }

    /**
     * Clears what was recorded, keeping the keyword.
     */
    public void reset() {
        status = 0;
        searchSource = 0;
        sourceType = 0;
        playCount = 0;
        downloadCount = 0;
        updatedAt = 0;
    }
}
