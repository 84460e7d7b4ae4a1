package app.model;

/**
 * A signed-in user as the account cache keeps it (one entry per uid, stored as JSON).
 */
public class UserInfo {
    public String uid;
    public String favPlid;
    public String name;
    public String nickName;
    public String email;
    /** "1" or "2", as the profile screen shows it. */
    public String gender;
    public String birthday;
    public String avatarUrl;
    /** Whether the user's favourite, created and saved playlists were cached locally. */
    public boolean favCached;
    public boolean createdCached;
    public boolean savedCached;
}
