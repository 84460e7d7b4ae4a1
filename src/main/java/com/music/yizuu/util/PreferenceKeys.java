/*
 * A constants-only interface gathering string keys, plus a few numeric limits, comma-separated id
 * lists and a directory name. Every interface field is implicitly public static final, so the
 * lines that spell those modifiers out behave exactly like the bare ones. Values are plain
 * case-sensitive strings: two fields with equal values are interchangeable, and changing a value
 * changes the key seen by every user of that field.
 */
package com.music.yizuu.util;

import android.os.Environment;

public interface PreferenceKeys {
    /**
     * Most values are upper snake case, but some, such as search, daytime and timer_flag, are
     * lower case and a few mix cases; the exact spelling is the key, so keep it when editing.
     */
    String userInfo = "USERINFO";
    String playBackChoose = "PLAY_BACK_CHOOSE";
    String notifyToMsgBox = "NOTIFY_TO_MSG_BOX";//消息广播
    String idfa = "IDFA";
    String syncData = "SYNC_DATA";
    String superVipTest = "SUPER_VIP_TEST";
    //完成下载跳转到下载页面顶部
    public static final String notifyToDownloading = "NOTIFY_TO_DOWNLOADDING";
    public static final String personalUid = "PERSONAL_UID";
    public static final String userName = "USER_NAME";
    public static final String saveDownDefaultDefin = "SAVE_DOWN_DEFAULT_DEFIN";
    String playlist = "PLAYLIST";//存储个人歌单信息


    /**
     * The mixed case in PERSONAL_FavPlid is part of the key, so it differs from PERSONAL_FAVPLID.
     */
    String personalFavPlid = "PERSONAL_FavPlid";
    String userIcon = "USER_ICON";
    public static final String complateDownPoint = "COMPLATE_DOWN_POINT";//用户完成下载几首歌可以跳转
    public static final String type = "TYPE";
    String personalData = "PERSONAL_DATA";//存储登录后的个人信息
    String isLogin = "IS_LOGIN";//是否是登录的用户
    String interestChoose = "INTEREST_CHOOSE";//选择的所有兴趣
    String jpushRegid = "JPUSH_REGID";//极光RegID
    /**
     * The value starts with "All_" in mixed case and is a different key from personalData, even
     * though both carry the same description.
     */
    String allPersonalData = "All_PERSONAL_DATA";//存储登录后的个人信息
    String showNoiseGuide = "SHOW_NOISE_GUIDE";
    String userSelfShowLock = "USER_SELF_SHOW_LOCK";
    String fcmRegid = "FCM_REGID";
    /**
     * Keys with mixed-case words joined by underscores; the casing must stay as written, as with
     * onlineFavPlaylistIdSongInfoIsCache below.
     */
    String userCreatePlaylistIdSongInfoIsCache = "User_CreatePlaylistId_SongInfo_IsCache";//用户创建歌单的歌曲信息本地缓存
    String showMainGuide = "SHOW_MAIN_GUIDE";
    String notifiQuickSearch = "NOTIFI_QUICK_SEARCH";
    String jpushRegidGetCount = "JPUSH_REGID_GET_COUNT";//极光RegID获取次数
    String onlineFavPlaylistIdSongInfoIsCache = "OnlineFavPlaylistIdSongInfo_IsCache";//线上收藏歌单的歌曲信息本地缓存
    String loginSource = "LOGIN_SOURCE";
    String modeControllerLock = "MODE_CONTROLLER_LOCK";//模式控制锁
    String playlistLocalRefresh = "PLAYLIST_LOCAL_REFRESH";//歌单是否本地刷新
    String homeSh = "HOME_SH";
    /**
     * Lower-case value, distinct from SEARCH_KEYWORD and SEARCH_HISTORY further down.
     */
    String search = "search";
    String keyYouTuBeIndex = "KEY_YOU_TU_BE_INDEX";

    String scanFirstTime2 = "SCAN_FIRST_TIME2";

    // 首页刷新时间
    String homeShLastTime = "HOME_SH_LAST_TIME";
    String daytime = "daytime";

    //我的红点标记
    String meBtmRedPoint = "ME_BTM_RED_POINT";
    String localPlayerType = "LOCAL_PLAYER_TYPE";//本地歌曲播放器类型
    //上次请求时间
    String homeShLastNetAccess = "HOME_SH_LAST_NET_ACCESS";

    String initAdStatus = "INIT_AD_STATUS";

    String  favRedPoint="FAV_RED_POINT";//收藏红点
    String downClickBefore= "DOWN_CLICK_BEFORE";
    String homeShLastNetType = "HOME_SH_LAST_NET_TYPE";
    String prioritySwitchStatus = "PRIORITY_SWITCH_STATUS";
    String lockShowPercSp= "LOCK_SHOW_PERC_SP";
    String downSearchRed= "DOWN_SEARCH_RED";
    String recreateActivity= "RECREATE_ACTIVITY";
    String firstOpenMOrTt= "FIRST_OPEN_M_OR_TT";

    String msgBoxRewTime= "MSG_BOX_REW_TIME";
    /**
     * Same string as downSearchRed, so both fields name one entry, and a write through either is
     * seen through the other.
     */
    String downSearchRed2= "DOWN_SEARCH_RED";

    String inviteFriendFullNew="INVITE_FRIEND_FULL_NEW";
    String loginTpid="LOGIN_TPID";
    String downMusicRewTime="DOWN_MUSIC_REW_TIME";

    /**
     * The mixed case in DOWN_Establish_RED must be kept exactly, as with DOWN_PlayListNew_RED
     * below.
     */
    String downEstablishRed="DOWN_Establish_RED";//创建红点（true可显示红点，false不可以显示）
    String isShowGuideInviteDialog="IS_SHOW_GUIDE_INVITE_DIALOG";//是否显示引导邀请弹框（true显示，false不显示）
    String loginUserId="LOGIN_USERID";
    String givePresent="GIVE_PRESENT";
    String downPlayListNewRed="DOWN_PlayListNew_RED";//创建红点（true可显示红点，false不可以显示）
    String isShowShareMovieDialog="IS_SHOW_SHARE_MOVIE_DIALOG";//是否显示分享电影资源弹框（true显示，false不显示）
String  firstInPlaying="FIRST_IN_PLAYING";//第一次点击本地播放
    String currentCoins="CURRENT_COINS";
    String downClickBeforeType= "DOWN_CLICK_BEFORE_TYPE";
    String dMuSuccessTopic= "D_MU_SUCCESS_TOPIC";
    /**
     * Lower-case value, unlike most of its neighbours.
     */
    String   firstFavoriteSong="first_favorite_song";
    String todayCoins="TODAY_COINS";
    String downClickYoutubeSource= "DOWN_CLICK_YOUTUBE_SOURCE";
    String dMvSuccessTopic= "D_MV_SUCCESS_TOPIC";
    String facebookUrl="https://www.facebook.com/SampleMusicPage";
    String rate5Star="RATE_5_STAR";
    String scanSize="SCAN_SIZE";
    String addMuSuccessTopic= "ADD_MU_SUCCESS_TOPIC";
    String onlineTime="ONLINETIME";
    String    todayTime="TODAY_TIME";
    String    timeSleep="TIME_SLEEP";
    String addMvSuccessTopic= "ADD_MV_SUCCESS_TOPIC";
    String onceShowFeedback="ONCE_SHOW_FEEDBACK";
    String    vipStartTime="VIP_START_TIME";
    String    timeSleepEnd="TIME_SLEEP_END";

    String  feMvSuccessTopic="FE_MV_SUCCESS_TOPIC";
    String lastNoticeTimeNew="LAST_NOTICE_TIME_NEW";
    String    vipGeted="VIP_GETED";
    String showMoreDot="SHOW_MORE_DOT";
    String    muHomeClickTopic="MU_HOME_CLICK_TOPIC";
    String noticeUnreadSize="NOTICE_UNREAD_SIZE";
    String    humorStartTime="HUMOR_START_TIME";
    String showShareDot="SHOW_SHARE_DOT";

    String    muSearchTopic="MU_SEARCH_TOPIC";
    String retryGetPlaylist="RETRY_GET_PLAYLIST";
    String    humorGeted="HUMOR_GETED";
    String showProhubVideo="SHOW_PROHUB_VIDEO";

    /**
     * Equal to muSearchTopic, so both names refer to the same key.
     */
    String  muSearchTopic2="MU_SEARCH_TOPIC";

    String    sharePoint="SHARE_POINT";
    String refresCoins="REFRES_COINS";
    String    taskPoint="TASK_POINT";
    String timerFlag="timer_flag";
    String   firstInstallTime="FIRST_INSTALL_TIME";
    String    goMainIndex="GO_MAIN_INDEX";
    String downPoint="DOWN_POINT";
    String   hasStop="has_stop";
    String firstStart="FIRST_START";
    String    goMainPlay="GO_MAIN_PLAY";
    String connectPoint="CONNECT_POINT";
    String   close18Movie="CLOSE_18_MOVIE";
    String alreadyIn="ALREADYIN";
    String  openTimes="OPEN_TIMES";
    String remberHumorExpend="REMBER_HUMOR_EXPEND";
    String   serverInstallTime="SERVER_INSTALL_TIME";
    String notificationsTips="NOTIFICATIONSTIPS";
    String  showedInterest="SHOWED_INTEREST";
    String    isFirstInApp="is_first_in_app";
    String enough150Show="ENOUGH_150_SHOW";
    String    localOrSqlite="LOCAL_OR_SQLITE";
    String showMusicGuide="SHOW_MUSIC_GUIDE";
    String   searchHistory="SEARCH_HISTORY";
    String isFirstClickSearchDownload="IS_FIRST_CLICK_SEARCH_DOWNLOAD";
    String humorCooklie="HUMOR_COOKLIE";
    String   downIsPermission="DOWN_IS_PERMISSION";
    String showMovieGuide="SHOW_MOVIE_GUIDE";
    String favoriteAlbum="FAVORITE_ALBUM";
    String    isFirstClickSearchPlaying="IS_FIRST_CLICK_SEARCH_PLAYING";
    String inviteCode="INVITE_CODE";
    String   syncSonglistStatus="SYNC_SONGLIST_STATUS";
    String showStartsGuide="SHOW_STARTS_GUIDE";
    String   newUser="NEWUSER";
    String    isFirstShowYoutubeWebview="IS_FIRST_SHOW_YOUTUBE_WEBVIEW";
    String inviteCodeActive="INVITE_CODE_ACTIVE";
    String   adtimeTimeNew3="ADTIME_TIME_NEW3";
    String doubleClickRefresh="DOUBLE_CLICK_REFRESH";
    String podcastFavoriteAlbum="PODCAST_FAVORITE_ALBUM";
    String    isFirstNoPlayDownload="is_first_no_play_download";
    String invitedActiveUnlockDown="INVITED_ACTIVE_UNLOCK_DOWN";
    String   adtimeTimeNew4="ADTIME_TIME_NEW4";
    String guidString="00000000-0000-0000-0000-000000000000";
    String serviceAppKey="YOUR_APP_KEY";
    //段的下载点击判断
    String isFirstDownload="is_first_download";
    //短期退出判断
    String shortCutExit="SHORT_CUT_EXIT";
    String    movieType="MOVIE_TYPE";
    /**
     * The value PrivacyPolicy_Type keeps its mixed case.
     */
    String   privacyPolicyType="PrivacyPolicy_Type";
    String   alreadyInvited="ALREADY_INVITED";
    String webviewType="WEBVIEW_TYPE";
    /**
     * A comma-separated list rather than a key; split on commas it yields tv_123 and tv_mflx.
     */
    String tvChannelIds="tv_123,tv_mflx";
    String isDownloadingBack="is_downloading_back";
    //下载的页面的数据类型
    String businessMode="BUSINESS_MODE";
    public static final String mttType="MTT_TYPE";
    /**
     * Two ids, m_123 and m_mflx, in the same comma-separated form as tvChannelIds.
     */
    public static final String mChannelIds="m_123,m_mflx";
    /**
     * 3*24*60*60*1000L = 259,200,000 ms, i.e. three days; the L suffix makes the final product a
     * long, though this value would also fit an int.
     */
    public static final long threeDaysMillis=3*24*60*60*1000L;
public static final  String podcastBusinessMode="PODCAST_BUSINESS_MODE";
public static final String movieFirstIn="MOVIE_FIRST_IN";
    /**
     * Equals mChannelIds and tvChannelIds joined by a comma, so editing either of those lists
     * without this one makes them disagree.
     */
    public static final String allChannelIds="m_123,m_mflx,tv_123,tv_mflx";
    public static final int countLimit=10;
    String downloadMode="DOWNLOAD_MODE";
    String adtimeRewardedVideosEndTime="ADTIME_REWARDED_VIDEOS_END_TIME";
    String mainComeFrom="MAIN_COME_FROM";
    String   alreadyShow="ALREADY_SHOW";
    String tvDownSaveRedDot="TV_DOWN_SAVE_RED_DOT";
    String adtimeRewardedFirstShow="ADTIME_REWARDED_FIRST_SHOW";
    /**
     * Fields with a 2 suffix here (mainComeFrom2, musicType2, musicTypeGoBack2) carry their own
     * distinct values, unlike downSearchRed2, muSearchTopic2 and playBackChoose2, which repeat an
     * earlier string.
     */
    String mainComeFrom2="MAIN_COME_FROM2";
    String bannerAd="BANNER_AD";
    /**
     * The value DOWNLOAD_Resolution keeps its mixed-case tail.
     */
    String downloadResolution="DOWNLOAD_Resolution";
    String musicPlayingIndex="MUSIC_PLAYING_INDEX";
    String mainComePlaylistId="MAIN_COME_PLAYLIST_ID";
    /**
     * placementId1 to placementId9 each hold a different string, numbered to match the field name.
     */
    String placementId1="YOUR_PLACEMENT_ID_1";
    String  oldOrNewPlayer="OLD_OR_NEW_PLAYER";
    String   musicType="MUSIC_TYPE";
    String mainComePageType="MAIN_COME_PAGE_TYPE";
    String  placementId2="YOUR_PLACEMENT_ID_2";
    String   isNewPlayerOn="IS_NEW_PLAYER_ON";
    String musicType2="MUSIC_TYPE2";
    String searchKeyword="SEARCH_KEYWORD";
    String placementId3="YOUR_PLACEMENT_ID_3";
    String isNewInteractive="IS_NEW_INTERACTIVE";
    String musicTypeGoBack="MUSIC_TYPE_GO_BACK";
    String    mainShowCharts="MAIN_SHOW_CHARTS";
    String favSongSizeSingle="FAV_SONG_SIZE_SINGLE";
    String isLocalPlayerOn="IS_LOCAL_PLAYER_ON";
    String musicTypeGoBack2="MUSIC_TYPE_GO_BACK2";
    String   mainInterestCountry="MAIN_INTEREST_COUNTRY";
    String firstDownConstant="FIRST_DOWN_CONSTANT";
    String musicHistorySongList="MUSIC_HISTORY_SONG_LIST";
    String placementId4="YOUR_PLACEMENT_ID_4";
    String channelName="CHANNEL_NAME";
    String exitSinglePlay="EXIT_SINGLE_PLAY";
    String ontificationOpen="ONTIFICATION_OPEN";
    String        placementId5="YOUR_PLACEMENT_ID_5";
    String  playBackground="PLAY_BACKGROUND";
    String  podcatExitSinglePlay="PODCAT_EXIT_SINGLE_PLAY";
    String radioCountryInfo="RADIO_COUNTRY_INFO";
    String      placementId6="YOUR_PLACEMENT_ID_6";
    String  localPlayPosition="LOCAL_PLAY_POSITION";
    /**
     * The navigate_* values are lower case, unlike most surrounding keys;
     * navigatePodcastNowplaying, for example, holds navigate_podcast_nowplaying.
     */
    String  navigateNowplaying="navigate_nowplaying";
    String musicFavouarateIsTrue="MUSIC_FAVOURATE_IS_TRUE";
    String  placementId7="YOUR_PLACEMENT_ID_7";
    String  recentPlayer="RECENT_PLAYER";
    String navigateNowRadioPlaying="navigate_now_radio_playing";
    String  musicDownloadAudio="MUSIC_DOWNLOAD_AUDIO";
    String      placementId8="YOUR_PLACEMENT_ID_8";
    String   podcastRecentPlayer="PODCAST_RECENT_PLAYER";
    String navigatePodcastNowplaying="navigate_podcast_nowplaying";
    String  musicDownloadVideo="MUSIC_DOWNLOAD_VIDEO";
    String   adSplashStartTime="AD_SPLASH_START_TIME";
    String stopOffScreen="STOP_OFF_SCREEN";
    String    navigateRadioNowplaying="navigate_radio_nowplaying";
    String   showMyMusicNewFragment="SHOW_MY_MUSIC_NEW_FRAGMENT";
    String  placementId9="YOUR_PLACEMENT_ID_9";
    String podcastStopOffScreen="PODCAST_STOP_OFF_SCREEN";
    String navigateLocalplaying="navigate_localplaying";
    String subscribedType="SUBSCRIBED_TYPE";
    /**
     * 2*60*1000L = 120,000 ms; declared without modifiers, it is still a public static final long
     * like threeDaysMillis.
     */
    long twoMinutesMillis=2*60*1000L;
    /**
     * Same string as playBackChoose, so both constants address one entry.
     */
    public static final String playBackChoose2 = "PLAY_BACK_CHOOSE";
    public static final String notifyToPlayer = "NOTIFY_TO_PLAYER";
    /**
     * limitEight holds 8 and countLimit holds 10; both are bare ints, not keys.
     */
    public static final int limitEight=8;
    /**
     * Taken from Environment.DIRECTORY_MOVIES, the platform's name for the shared movies folder,
     * so it tracks that constant rather than a literal.
     */
    public final static String moviesDirectory = Environment.DIRECTORY_MOVIES;

}
