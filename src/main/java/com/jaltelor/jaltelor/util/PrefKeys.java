/*
 * Holds a flat set of named constants, almost all strings, for other classes to refer to by name
 * instead of repeating literal text. Most values are upper-case identifiers that echo their field
 * names; a few are lower-case or mixed-case, comma-separated lists, millisecond durations or
 * counts, and one is taken from the Android Environment class. No methods or state are declared,
 * so there is no call order to follow: a caller simply reads a field. Fields with equal values are
 * interchangeable wherever the string itself is what gets compared.
 */
package com.jaltelor.jaltelor.util;

import android.os.Environment;

/**
 * As interface members, every field here is implicitly public, static and final; fields set from
 * literals are compile-time constants that javac copies into each class using them, so a changed
 * value reaches a caller only once that caller is recompiled.
 */
public interface PrefKeys {
    /**
     * Only the string value exists at run time; the field name can be renamed across the code
     * base, but editing the text changes what any comparison or lookup made with it will match.
     */
    String UserInfoKey = "USERINFO";
    String PlayBackChooseKey = "PLAY_BACK_CHOOSE";
    String NotifyToMsgBoxKey = "NOTIFY_TO_MSG_BOX";
    String Idfa = "IDFA";
    String SyncData = "SYNC_DATA";
    String SuperVipTest = "SUPER_VIP_TEST";
    String NotifyToDownloading = "NOTIFY_TO_DOWNLOADDING";
    String PersonalUid = "PERSONAL_UID";
    String UserName = "USER_NAME";
    String SaveDownDefaultDefin = "SAVE_DOWN_DEFAULT_DEFIN";
    String Playlist = "PLAYLIST";
    String PersonalFavPlid = "PERSONAL_FavPlid";
    String UserIcon = "USER_ICON";
    String ComplateDownPoint = "COMPLATE_DOWN_POINT";
    String Type = "TYPE";
    String PersonalData = "PERSONAL_DATA";
    String IsLogin = "IS_LOGIN";
    String InterestChoose = "INTEREST_CHOOSE";
    String JpushRegId = "JPUSH_REGID";
    String AllPersonalData = "All_PERSONAL_DATA";
    String ShowNoiseGuide = "SHOW_NOISE_GUIDE";
    String UserSelfShowLock = "USER_SELF_SHOW_LOCK";
    String FcmRegId = "FCM_REGID";
    /**
     * Mixed-case values such as this one and PERSONAL_FavPlid keep their exact case, and Java
     * string matching is case-sensitive, so an upper-cased copy would be a different value.
     */
    String UserCreatePlaylistIdSongInfoIsCache = "User_CreatePlaylistId_SongInfo_IsCache";
    String ShowMainGuide = "SHOW_MAIN_GUIDE";
    String NotifiQuickSearch = "NOTIFI_QUICK_SEARCH";
    String JpushRegIdGetCount = "JPUSH_REGID_GET_COUNT";
    String OnlineFavPlaylistIdSongInfoIsCache = "OnlineFavPlaylistIdSongInfo_IsCache";
    String LoginSource = "LOGIN_SOURCE";
    String ModeControllerLock = "MODE_CONTROLLER_LOCK";
    String PlaylistLocalRefresh = "PLAYLIST_LOCAL_REFRESH";
    String HomeSh = "HOME_SH";
    /**
     * Values are not uniform in style: this lower-case search differs from SEARCH_KEYWORD further
     * down, so neither field can be substituted for the other.
     */
    String SearchKey = "search";
    String YouTubeIndex = "KEY_YOU_TU_BE_INDEX";
    String SecretKey = "YOUR_SECRET_KEY";
    String ScanFirstTime2 = "SCAN_FIRST_TIME2";
    String HomeShLastTime = "HOME_SH_LAST_TIME";
    String DayTime = "daytime";
    String MeBtmRedPoint = "ME_BTM_RED_POINT";
    String LocalPlayerType = "LOCAL_PLAYER_TYPE";
    String HomeShLastNetAccess = "HOME_SH_LAST_NET_ACCESS";
    String SecretGuid = "YOUR_SECRET_GUID";
    String InitAdStatus = "INIT_AD_STATUS";
    String FavRedPoint = "FAV_RED_POINT";
    String DownClickBefore = "DOWN_CLICK_BEFORE";
    String HomeShLastNetType = "HOME_SH_LAST_NET_TYPE";
    String PrioritySwitchStatus = "PRIORITY_SWITCH_STATUS";
    String LockShowPercSp = "LOCK_SHOW_PERC_SP";
    String DownSearchRed = "DOWN_SEARCH_RED";
    String RecreateActivity = "RECREATE_ACTIVITY";
    String FirstOpenMOrTt = "FIRST_OPEN_M_OR_TT";
    String
            MsgBoxRewTime = "MSG_BOX_REW_TIME";
    /**
     * Same text as DownSearchRed above, so the two fields are equal strings and any code using
     * either one works with the same value.
     */
    String DownSearchRedDup = "DOWN_SEARCH_RED";
    String InviteFriendFullNew = "INVITE_FRIEND_FULL_NEW";
    String LoginTpid = "LOGIN_TPID";
    String DownMusicRewTime = "DOWN_MUSIC_REW_TIME";
    String DownEstablishRed = "DOWN_Establish_RED";
    /** 是否显示邀请引导框 */
    String IsShowGuideInviteDialog = "IS_SHOW_GUIDE_INVITE_DIALOG";
    String LoginUserId = "LOGIN_USERID";
    String GivePresent = "GIVE_PRESENT";
    String DownPlayListNewRed = "DOWN_PlayListNew_RED";
    String IsShowShareMovieDialog = "IS_SHOW_SHARE_MOVIE_DIALOG";
    String FirstInPlaying = "FIRST_IN_PLAYING";
    String CurrentCoins = "CURRENT_COINS";
    String DownClickBeforeType = "DOWN_CLICK_BEFORE_TYPE";
    String DMuSuccessTopic = "D_MU_SUCCESS_TOPIC";
    String FirstFavoriteSong = "first_favorite_song";
    String TodayCoins = "TODAY_COINS";
    String DownClickYoutubeSource = "DOWN_CLICK_YOUTUBE_SOURCE";
    String DMvSuccessTopic = "D_MV_SUCCESS_TOPIC";
    String FacebookUrl = "https://page.example/app-page";
    String Rate5Star = "RATE_5_STAR";
    String ScanSize = "SCAN_SIZE";
    String AddMuSuccessTopic = "ADD_MU_SUCCESS_TOPIC";
    //在线时长
    String OnlineTime = "ONLINETIME";
    String TodayTime = "TODAY_TIME";
    String TimeSleep = "TIME_SLEEP";
    String AddMvSuccessTopic = "ADD_MV_SUCCESS_TOPIC";
    String OnceShowFeedback = "ONCE_SHOW_FEEDBACK";
    String VipStartTime = "VIP_START_TIME";
    String TimeSleepEnd = "TIME_SLEEP_END";
    String FeMvSuccessTopic = "FE_MV_SUCCESS_TOPIC";
    String LastNoticeTimeNew = "LAST_NOTICE_TIME_NEW";
    String VipGeted = "VIP_GETED";
    String ShowMoreDot = "SHOW_MORE_DOT";
    String MuHomeClickTopic = "MU_HOME_CLICK_TOPIC";
    String NoticeUnreadSize = "NOTICE_UNREAD_SIZE";
    String HumorStartTime = "HUMOR_START_TIME";
    String ShowShareDot = "SHOW_SHARE_DOT";
    String MuSearchTopic = "MU_SEARCH_TOPIC";
    String RetryGetPlaylist = "RETRY_GET_PLAYLIST";
    String HumorGeted = "HUMOR_GETED";
    String ShowProhubVideo = "SHOW_PROHUB_VIDEO";
    /**
     * Identical text to MuSearchTopic, making the two fields equal and interchangeable.
     */
    String MuSearchTopicAlt = "MU_SEARCH_TOPIC";
    String SharePoint = "SHARE_POINT";
    String RefresCoins = "REFRES_COINS";
    String TaskPoint = "TASK_POINT";
    String TimerFlag = "timer_flag";
    String FirstInstallTime = "FIRST_INSTALL_TIME";
    String GoMainIndex = "GO_MAIN_INDEX";
    String DownPoint = "DOWN_POINT";
    String HasStop = "has_stop";
    String FirstStart = "FIRST_START";
    String GoMainPlay = "GO_MAIN_PLAY";
    String ConnectPoint = "CONNECT_POINT";
    String Close18Movie = "CLOSE_18_MOVIE";
    String AlreadyIn = "ALREADYIN";
    String OpenTimes = "OPEN_TIMES";
    String RememberHumorExpend = "REMBER_HUMOR_EXPEND";
    String ServerInstallTime = "SERVER_INSTALL_TIME";
    String NotificationsTips = "NOTIFICATIONSTIPS";
    String ShowedInterest = "SHOWED_INTEREST";
    String IsFirstInApp = "is_first_in_app";
    String Enough150Show = "ENOUGH_150_SHOW";
    String LocalOrSqlite = "LOCAL_OR_SQLITE";
    String ShowMusicGuide = "SHOW_MUSIC_GUIDE";
    String SearchHistory = "SEARCH_HISTORY";
    String IsFirstClickSearchDownload = "IS_FIRST_CLICK_SEARCH_DOWNLOAD";
    String HumorCooklie = "HUMOR_COOKLIE";
    String DownIsPermission = "DOWN_IS_PERMISSION";
    String ShowMovieGuide = "SHOW_MOVIE_GUIDE";
    String FavoriteAlbum = "FAVORITE_ALBUM";
    String IsFirstClickSearchPlaying = "IS_FIRST_CLICK_SEARCH_PLAYING";
    String InviteCode = "INVITE_CODE";
    String SyncSonglistStatus = "SYNC_SONGLIST_STATUS";
    String ShowStartsGuide = "SHOW_STARTS_GUIDE";

    String NewUser = "NEWUSER";
    String IsFirstShowYoutubeWebview = "IS_FIRST_SHOW_YOUTUBE_WEBVIEW";

    String InviteCodeActive = "INVITE_CODE_ACTIVE";

    String AdTimeTimeNew3 = "ADTIME_TIME_NEW3";
    String DoubleClickRefresh = "DOUBLE_CLICK_REFRESH";
    String PodcastFavoriteAlbum = "PODCAST_FAVORITE_ALBUM";

    String IsFirstNoPlayDownload = "is_first_no_play_download";
    String InvitedActiveUnlockDown = "INVITED_ACTIVE_UNLOCK_DOWN";
    String AdTimeTimeNew4 = "ADTIME_TIME_NEW4";
    String MessageBoxTime = "MESSAGE_BOX_TIME";

    String IsFirstDownload = "is_first_download";
    String ShortCutExit = "SHORT_CUT_EXIT";

    String MovieType = "MOVIE_TYPE";
    String PrivacyPolicyType = "PrivacyPolicy_Type";
    String AlreadyInvited = "ALREADY_INVITED";
    String WebviewType = "WEBVIEW_TYPE";

    /**
     * A comma-separated list of two entries rather than a single identifier; MChannelFilter below
     * has the same shape with an m_ prefix in place of tv_.
     */
    String TvChannelFilter = "tv_123,tv_mflx";
    String IsDownloadingBack = "is_downloading_back";
    String BusinessMode = "BUSINESS_MODE";
    String MttType = "MTT_TYPE";
    String MChannelFilter = "m_123,m_mflx";
    /**
     * The product 3 × 24 × 60 × 60 × 1000 = 259,200,000 is computed in int and only then widened
     * to long; it fits, but a day count of 25 or more would pass 2,147,483,647 and wrap before
     * widening unless one factor is made long. TwoMinutesMillis below is built the same way and
     * gives 120,000.
     */
    long ThreeDaysMillis = 3 * 24 * 60 * 60 * 1000;// 3 天

    String PodcastBusinessMode = "PODCAST_BUSINESS_MODE";
    String MovieFirstIn = "MOVIE_FIRST_IN";
    /**
     * Four comma-separated entries written out by hand rather than built from TvChannelFilter and
     * MChannelFilter, so edits to those two do not carry over here, and its text differs from
     * their concatenation.
     */
    String CombinedChannelFilter = "m_123,m_mflx,m_123,tv_mflx";
    /**
     * A plain int constant, inlined into callers like the strings; what the number limits is
     * decided by the code that reads it.
     */
    int DefaultLimit = 10;
    String DownloadMode = "DOWNLOAD_MODE";
    String AdTimeRewardedVideosEndTime = "ADTIME_REWARDED_VIDEOS_END_TIME";
    String MainComeFrom = "MAIN_COME_FROM";
    String AlreadyShow = "ALREADY_SHOW";
    String TvDownSaveRedDot = "TV_DOWN_SAVE_RED_DOT";
    String AdTimeRewardedFirstShow = "ADTIME_REWARDED_FIRST_SHOW";
    String MainComeFrom2 = "MAIN_COME_FROM2";
    String BannerAd = "BANNER_AD";
    /** 下载清晰度 */
    String DownloadResolution = "DOWNLOAD_Resolution";
    String MusicPlayingIndex = "MUSIC_PLAYING_INDEX";
    String MainComePlaylistId = "MAIN_COME_PLAYLIST_ID";
    String FacebookPostIdOne = "YOUR_FACEBOOK_PLACEMENT_ID_1";
    String OldOrNewPlayer = "OLD_OR_NEW_PLAYER";
    String MusicType = "MUSIC_TYPE";
    String MainComePageType = "MAIN_COME_PAGE_TYPE";
    String FacebookPostIdTwo = "YOUR_FACEBOOK_PLACEMENT_ID_2";
    String IsNewPlayerOn = "IS_NEW_PLAYER_ON";
    String MusicType2 = "MUSIC_TYPE2";
    String SearchKeyword = "SEARCH_KEYWORD";
    String FacebookPostIdThree = "YOUR_FACEBOOK_PLACEMENT_ID_3";
    String IsNewInteractive = "IS_NEW_INTERACTIVE";
    String MusicTypeGoBack = "MUSIC_TYPE_GO_BACK";
    String MainShowCharts = "MAIN_SHOW_CHARTS";
    String FavSongSizeSingle = "FAV_SONG_SIZE_SINGLE";
    String IsLocalPlayerOn = "IS_LOCAL_PLAYER_ON";
    String MusicTypeGoBack2 = "MUSIC_TYPE_GO_BACK2";
    String MainInterestCountry = "MAIN_INTEREST_COUNTRY";
    /**
     * The one field not set from a literal: it takes Environment.DIRECTORY_MOVIES, the platform's
     * standard name for the shared movies directory.
     */
    String DirectoryMovies = Environment.DIRECTORY_MOVIES;

    String FirstDownConstant = "FIRST_DOWN_CONSTANT";
    String MusicHistorySongList = "MUSIC_HISTORY_SONG_LIST";
    String FacebookPostIdFour = "YOUR_FACEBOOK_PLACEMENT_ID_4";
    String ChannelName = "CHANNEL_NAME";
    String ExitSinglePlay = "EXIT_SINGLE_PLAY";
    /**
     * Field name and value need not match letter for letter, here or in entries such as
     * RememberHumorExpend and MusicFavouriteIsTrue; code should refer to the field, since retyping
     * the name as a string would give different text.
     */
    String NotificationOpen = "ONTIFICATION_OPEN";
    String FacebookPostIdFive = "YOUR_FACEBOOK_PLACEMENT_ID_5";
    String PlayBackground = "PLAY_BACKGROUND";
    String PodcatExitSinglePlay = "PODCAT_EXIT_SINGLE_PLAY";
    String RadioCountryInfo = "RADIO_COUNTRY_INFO";
    String FacebookPostIdSix = "YOUR_FACEBOOK_PLACEMENT_ID_6";
    String LocalPlayPosition = "LOCAL_PLAY_POSITION";
    String NavigateNowPlaying = "navigate_nowplaying";
    String MusicFavouriteIsTrue = "MUSIC_FAVOURATE_IS_TRUE";
    String FacebookPostIdSeven = "YOUR_FACEBOOK_PLACEMENT_ID_7";
    String RecentPlayer = "RECENT_PLAYER";
    String NavigateNowRadioPlaying = "navigate_now_radio_playing";
    String MusicDownloadAudio = "MUSIC_DOWNLOAD_AUDIO";
    String FacebookPostIdEight = "YOUR_FACEBOOK_PLACEMENT_ID_8";
    String PodcastRecentPlayer = "PODCAST_RECENT_PLAYER";
    String NavigatePodcastNowPlaying = "navigate_podcast_nowplaying";
    String MusicDownloadVideo = "MUSIC_DOWNLOAD_VIDEO";
    String AdSplashStartTime = "AD_SPLASH_START_TIME";
    String StopOffScreen = "STOP_OFF_SCREEN";
    String NavigateRadioNowPlaying = "navigate_radio_nowplaying";
    String ShowMyMusicNewFragment = "SHOW_MY_MUSIC_NEW_FRAGMENT";
    String FacebookPostIdNine = "YOUR_FACEBOOK_PLACEMENT_ID_9";
    String PodcastStopOffScreen = "PODCAST_STOP_OFF_SCREEN";
    String NavigateLocalPlaying = "navigate_localplaying";
    String SubscribedType = "SUBSCRIBED_TYPE";
    /**
     * 2分钟
     */
    long TwoMinutesMillis = 2 * 60 * 1000;
    /**
     * Holds the same text as PlayBackChooseKey at the top, so the two fields are equal strings.
     */
    String PlayBackChooseDup = "PLAY_BACK_CHOOSE";
    String NotifyToPlayer = "NOTIFY_TO_PLAYER";

    /**
     * An int constant like DefaultLimit; callers get the literal copied in at compile time.
     */
    int EightCount = 8;

}
