/*
 * Builds the analytics event names for the app as public string fields. Each is a prefix, read
 * once from a string resource through AppContextHolder, joined to a fixed segment such as
 * "_home_sh". All fields are set once, in declaration order, when the class is first initialized.
 * There is no other state and there are no methods, so callers just read a field and pass the
 * string to their logging code. Segments ending in "_sh" and "_cl" mostly come in pairs for a
 * screen or dialog being shown and then clicked, as the Chinese notes beside them say.
 */
package com.music.yizuu.util;

/**
 * Only static fields are declared, so an instance carries nothing. Every name is fixed by the time
 * any field can be read, and later changes to the prefix do not reach the names already built.
 */
public class EventNames {

    // 事件名前缀，取自字符串资源
    public static String eventPrefix = AppContextHolder.getString(2131755227);

    /**
     * eventPrefix is declared above every name that uses it, and that order must stay. Java
     * rejects a static initializer that reads a static field by simple name before its
     * declaration, so moving the prefix below these lines stops the build. The resource lookup
     * runs inside class initialization. If getString throws, EventNames fails to initialize, and
     * every later access throws NoClassDefFoundError instead of returning a name. With a prefix of
     * "yz", this field holds "yz_home_sh".
     */
    public static final String homeShow = eventPrefix + "_home_sh";//首页曝光
    /**
     * Segments ending in "_request", "_length", "_time" and similar do not follow the "_sh"/"_cl"
     * pairing. The only hint at what they count is the note beside each one.
     */
    public static final String homeRequest = eventPrefix + "_home_request";//主页请求次数
    /**
     * Several later names start with this exact text, such as "_home_cl_new" and "_home_cl_plus".
     * Any filter that matches logged names by prefix, rather than by whole string, will count
     * those under this one too.
     */
    public static final String homeClick = eventPrefix + "_home_cl";//进入此页
    public static final String serverLength = eventPrefix + "_server_length";//接口返回时长

    /**
     * From here the show and click names for one feature sit next to each other. Adding a feature
     * normally means adding both strings with the same middle segment.
     */
    public static final String playlistShow = eventPrefix + "_playlist_sh";//播放列表打开
    public static final String playlistClick = eventPrefix + "_playlist_cl";//播放列表点击
    /**
     * "_song_more_sh" also starts with the "_song" text shared by the "_song_play_..." names
     * further down. Only whole-string comparison keeps these events apart.
     */
    public static final String songMoreShow = eventPrefix + "_song_more_sh";//打开歌曲更多操作弹窗
    public static final String songMoreClick = eventPrefix + "_song_more_cl";// 点击歌曲更多操作弹窗菜单
    public static final String addtoShow = eventPrefix + "_addto_sh";//打开添加歌曲到列表弹窗
    public static final String addtoClick = eventPrefix + "_addto_cl";//点击添加歌曲到列表
    public static final String createnewShow = eventPrefix + "_createnew_sh";//打开添加并创建歌曲到列表弹窗
    public static final String createnewClick = eventPrefix + "_createnew_cl";//点击添加并创建歌曲到列表确认

    public static final String settingShow = eventPrefix + "_setting_sh";//打开设置界面
    public static final String settingClick = eventPrefix + "_setting_cl";// 在设置页面点击事件
    /**
     * The same strings are built again further down as signoutShowSecond and signoutClickSecond.
     * Events sent through either pair arrive under identical names and cannot be told apart once
     * logged.
     */
    public static final String signoutShow = eventPrefix + "_signout_sh";//打开登出对话框
    public static final String signoutClick = eventPrefix + "_signout_cl";//在登出对话框点击事件
    /**
     * Both this pair and the later shareAppShow and shareAppClick fields mark an app-share action,
     * but the text differs: "_shareapp_" here and "_share_app_" there. They log as separate
     * events.
     */
    public static final String shareappShow = eventPrefix + "_shareapp_sh";//打开分享app对话框
    public static final String shareappClick = eventPrefix + "_shareapp_cl";//在分享app对话框点击事件
    public static final String aboutShow = eventPrefix + "_about_sh";//关于
    public static final String aboutClick = eventPrefix + "_about_cl";

    public static final String searchShow = eventPrefix + "_search_sh";
    public static final String searchClick = eventPrefix + "_search_cl";//搜索框点击 点击搜索
    /**
     * This string extends searchResultClick's text with "_youtube". The newer "_songs", "_all",
     * "_playlists", "_channels", "_artists", "_radio" and "_movies" variants below do the same, so
     * they all share the "_search_result_cl" stem.
     */
    public static final String searchResultClickYoutube = eventPrefix + "_search_result_cl_youtube";
    public static final String searchResultShow = eventPrefix + "_search_result_sh";
    public static final String searchResultClick = eventPrefix + "_search_result_cl";
    /**
     * Note that "_search_time" does not start with the "_search_sh" or "_search_cl" text. Prefix
     * filters on those two miss it.
     */
    public static final String searchTime = eventPrefix + "_search_time";
    public static final String searchPlaylistClick = eventPrefix + "_search_playlist_cl";


    public static final String selfpageShow = eventPrefix + "_selfpage_sh";
    public static final String selfpageClick = eventPrefix + "_selfpage_cl";

    /**
     * The "_selflist_more_" and "_selflist_rename_" pairs use separate middle segments. Each
     * dialog's show and click therefore stay distinct from the "_selfpage_" names above.
     */
    public static final String selflistMoreShow = eventPrefix + "_selflist_more_sh";//自建列表编辑
    public static final String selflistMoreClick = eventPrefix + "_selflist_more_cl";
    public static final String selflistRenameShow = eventPrefix + "_selflist_rename_sh";
    public static final String selflistRenameClick = eventPrefix + "_selflist_rename_cl";


    public static final String songPlayShow = eventPrefix + "_song_play_sh";
    public static final String songPlayClick = eventPrefix + "_song_play_cl";
    /**
     * "_song_play_sum_length" and "_song_play_length" both start with "_song_play_". That is also
     * true of the show and click names, of "_song_play_listmanage_" and of "_song_play_float".
     */
    public static final String songPlaySumLength = eventPrefix + "_song_play_sum_length";//播放总时长
    public static final String songPlayLength = eventPrefix + "_song_play_length";
    public static final String loginPageShow = eventPrefix + "_login_page_sh";//登录页曝光 登录主页曝光
    public static final String loginPageClick = eventPrefix + "_login_page_cl";
    public static final String lockScreenShow = eventPrefix + "_lock_screen_sh";
    public static final String lockScreenClick = eventPrefix + "_lock_screen_cl";
    /**
     * The segment is used exactly as written, with no further meaning read into it here.
     */
    public static final String nssShow = eventPrefix + "_nss_sh";
    public static final String nssClick = eventPrefix + "_nss_cl";

    /**
     * googleShow has no click counterpart in this class. The login and signup pairs that follow do
     * have both.
     */
    public static final String googleShow = eventPrefix + "_google_sh";
    public static final String loginShow = eventPrefix + "_login_sh";
    public static final String loginClick = eventPrefix + "_login_cl";
    public static final String signupShow = eventPrefix + "_signup_sh";//注册页面曝光 注册页面曝光
    public static final String signupClick = eventPrefix + "_signup_cl";
    public static final String accountExistShow = eventPrefix + "_account_exist_sh";//账号已存在弹窗曝光 邮箱已注册对话框曝光
    public static final String accountExistClick = eventPrefix + "_account_exist_cl";

    /**
     * cloudmusicClick is declared here, but its show counterpart cloudmusicShow appears much
     * further down. Both use the "_cloudmusic_" segment, so the pair still matches.
     */
    public static final String cloudmusicClick = eventPrefix + "_cloudmusic_cl";//云音乐点击事件
    /**
     * The name for crash reports follows the same prefix rule. It is only available once class
     * initialization, including the resource read, has succeeded.
     */
    public static final String crashInfo = eventPrefix + "_crash_info";// 崩溃异常

    public static final String tagplistShow = eventPrefix + "_tagplist_sh";//一级分类曝光
    public static final String tagplistClick = eventPrefix + "_tagplist_cl";

    public static final String syncPopShow = eventPrefix + "_sync_pop_sh";//账号同步弹窗
    public static final String syncPopClick = eventPrefix + "_sync_pop_cl";

    public static final String syncFailedPopShow = eventPrefix + "_sync_failed_pop_sh";//同步失败弹窗
    public static final String syncFailedPopClick = eventPrefix + "_sync_failed_pop_cl";
    /**
     * The Chinese notes on these rating, enjoy and feedback pairs describe the show name as a
     * count and the click name as a share. This class only supplies the strings. Any ratio is
     * computed by whatever consumes the logged events.
     */
    public static final String ratingShow = eventPrefix + "_rating_sh";//评分弹窗曝光量
    public static final String ratingClick = eventPrefix + "_rating_cl";//评分弹窗点击占比


    public static final String enjoyShow = eventPrefix + "_enjoy_sh";//用户是否喜欢弹窗曝光量
    public static final String enjoyClick = eventPrefix + "_enjoy_cl";//用户是否喜欢弹窗点击占比


    public static final String feedbackAskShow = eventPrefix + "_feedback_ask_sh";//反馈弹窗曝光量
    public static final String feedbackAskClick = eventPrefix + "_feedback_ask_cl";//反馈弹窗点击占比
    public static final String feedbackShow = eventPrefix + "_feedback_sh";//反馈页面曝光量
    public static final String feedbackClick = eventPrefix + "_feedback_cl";//反馈页面点击占比
    public static final String msgClick = eventPrefix + "_msg_cl";//点击进入消息中心
    public static final String msgShow = eventPrefix + "_msg_sh";//进入消息中心

    /**
     * Adding "_listmanage" after "_song_play" keeps this pair separate from songPlayShow and
     * songPlayClick, which end right after "_song_play".
     */
    public static final String songPlayListmanageShow = eventPrefix + "_song_play_listmanage_sh";//歌曲播放界面列表管理显示
    public static final String songPlayListmanageClick = eventPrefix + "_song_play_listmanage_cl";

    public static final String songPlayFloat = eventPrefix + "_song_play_float";

    /**
     * The two ad names here end in "_sh" only; no click counterpart is declared for either.
     */
    public static final String businessSingleAdShow = eventPrefix + "_business_single_ad_sh";
    public static final String businessHomeAdShow = eventPrefix + "_business_home_ad_sh";

    /**
     * The segment text reads "_releated_playlist_". The logged name follows that spelling, so any
     * lookup against logged events has to use the string as written.
     */
    public static final String releatedPlaylistShow = eventPrefix + "_releated_playlist_sh";//播放界面热门推荐
    public static final String releatedPlaylistClick = eventPrefix + "_releated_playlist_cl";

    public static final String downloadSelectClick = eventPrefix + "_download_select_cl";

    /**
     * Note the segment starts "_bussiness" with a double s, while businessSingleAdShow and
     * businessHomeAdShow use "_business". The two families do not share a common stem.
     */
    public static final String bussinessModeNetworkErrorShow = eventPrefix + "_bussiness_mode_network_error_sh";//网络问题弹窗

    //搜索优化
    public static final String searchShowNew = eventPrefix + "_search_sh_new";
    /**
     * The "_new" variants of the search names sit beside the older searchShow and searchClick
     * strings rather than replacing them. Old and new events stay separate only as long as they
     * are compared as whole strings.
     */
    public static final String searchClickNew = eventPrefix + "_search_cl_new";//搜索框点击 点击搜索
    //去除后台限制引导
    public static final String dBackgroundGuide = eventPrefix + "_d_background_guide";
    /**
     * "_search_result_sh_new" differs from searchResultShow only by its "_new" tail.
     */
    public static final String searchResultShowNew = eventPrefix + "_search_result_sh_new";
    public static final String searchResultClickSongs = eventPrefix + "_search_result_cl_songs";
    public static final String searchResultClickAll = eventPrefix + "_search_result_cl_all";
    public static final String searchResultClickPlaylists = eventPrefix + "_search_result_cl_playlists";
    public static final String searchResultClickChannels = eventPrefix + "_search_result_cl_channels";
    public static final String searchResultClickArtists = eventPrefix + "_search_result_cl_artists";


    public static final String downloadSelectShow = eventPrefix + "_download_select_sh";
    /**
     * This segment ends in "_click" written out, not the "_cl" used elsewhere. It also extends
     * downloadNotify's text, so prefix matching on "_download_notify" picks up both.
     */
    public static final String downloadNotifyClick = eventPrefix + "_download_notify_click";

    public static final String mydownloadsShow = eventPrefix + "_mydownloads_sh";
    public static final String mydownloadedClick = eventPrefix + "_mydownloaded_cl";
    public static final String mydownloadingClick = eventPrefix + "_mydownloading_cl";
    /**
     * dFinished's text "_d_finished" is the start of dFinishedNotice's "_d_finished_notice",
     * declared much further down.
     */
    public static final String dFinished = eventPrefix + "_d_finished";
    public static final String downloadNotify = eventPrefix + "_download_notify";

    public static final String interestSelShow = eventPrefix + "_interest_sel_sh";
    public static final String interestSelClick = eventPrefix + "_interest_sel_cl";

    public static final String coinsShow = eventPrefix + "_coins_sh";
    public static final String coinsClick = eventPrefix + "_coins_cl";
    /**
     * "_coins_consume" and the pair starting "_coin_consume_" differ in the singular and plural of
     * the first word. They are three distinct events.
     */
    public static final String coinsConsume = eventPrefix + "_coins_consume";
    public static final String coinConsumeShow = eventPrefix + "_coin_consume_sh";
    public static final String coinConsumeClick = eventPrefix + "_coin_consume_cl";
    public static final String vipFreePopShow = eventPrefix + "_vip_free_pop_sh";
    public static final String vipFreePopClick = eventPrefix + "_vip_free_pop_cl";
    public static final String humorPopShow = eventPrefix + "_humor_pop_sh";
    public static final String humorPopClick = eventPrefix + "_humor_pop_cl";
    /**
     * The segment here is "_coins_noenouth_", spelled differently from the field names. Whatever
     * reads the logged events sees this string as written, not the field name.
     */
    public static final String coinsNoenoughShow = eventPrefix + "_coins_noenouth_sh";
    public static final String coinsNoenoughClick = eventPrefix + "_coins_noenouth_cl";
    public static final String inviteFriendShow = eventPrefix + "_invite_friend_sh";
    public static final String inviteFriendClick = eventPrefix + "_invite_friend_cl";


    /**
     * The identical string is built again as homeClickNewSecond near the end of the class. Both
     * fields produce the same logged name.
     */
    public static final String homeClickNew = eventPrefix + "_home_cl_new";
    public static final String lisagShow = eventPrefix + "_lisag_sh";
    public static final String lisagClick = eventPrefix + "_lisag_cl";
    /**
     * listShow and listClick are duplicated by listShowSecond and listClickSecond further down.
     * All four resolve to only two distinct names.
     */
    public static final String listShow = eventPrefix + "_list_sh";
    public static final String listClick = eventPrefix + "_list_cl";
    /**
     * vipShow and vipClick have twins, vipShowSecond and vipClickSecond, with the same text.
     * "_vip_pop_", "_vip_result" and "_vipguide_" are separate segments of their own.
     */
    public static final String vipShow = eventPrefix + "_vip_sh";
    public static final String vipClick = eventPrefix + "_vip_cl";
    /**
     * vipResult ends in "_result" with no show/click split. The payload that says which result
     * occurred is not carried in the name.
     */
    public static final String vipResult = eventPrefix + "_vip_result";
    public static final String vipPopShow = eventPrefix + "_vip_pop_sh";
    public static final String vipPopClick = eventPrefix + "_vip_pop_cl";
    public static final String startVipguideShow = eventPrefix + "_start_vipguide_sh";
    public static final String startVipguideClick = eventPrefix + "_start_vipguide_cl";
    public static final String removeadsVipguideShow = eventPrefix + "_removeads_vipguide_sh";
    public static final String removeadsVipguideClick = eventPrefix + "_removeads_vipguide_cl";
    public static final String downloadVipguideShow = eventPrefix + "_download_vipguide_sh";
    public static final String downloadVipguideClick = eventPrefix + "_download_vipguide_cl";
    public static final String scanResultPopShow = eventPrefix + "_scan_result_pop_sh";//扫描本地音乐结束成功弹出的对话框
    public static final String scanResultPopClick = eventPrefix + "_scan_result_pop_cl";
    public static final String localScanLength = eventPrefix + "_local_scan_length";
    public static final String deviceStorageClick = eventPrefix + "_device_storage_cl";
    public static final String localPlaylistClick = eventPrefix + "_local_playlist_cl";
    /**
     * This counts regid fetches per its note. As a plain name it follows the same prefix rule as
     * every other field here.
     */
    public static final String getPushRegidCount = eventPrefix + "_get_push_regid_count";//获取推送regid次数
    public static final String homePlaylistShow = eventPrefix + "_home_playlist_sh";//主页歌单曝光
    public static final String homePlaylistClick = eventPrefix + "_home_playlist_cl";


    /**
     * The genres and genres-detail pairs share the "_home_genres" start. Likewise, the three home
     * video names share "_home_video_", and the video-play-length name extends "_home_video_play".
     */
    public static final String homeGenresShow = eventPrefix + "_home_genres_sh";//主页音乐风格曝光
    public static final String homeGenresClick = eventPrefix + "_home_genres_cl";
    public static final String homeGenresDetailShow = eventPrefix + "_home_genres_detail_sh";
    public static final String homeGenresDetailClick = eventPrefix + "_home_genres_detail_cl";
    public static final String homeVideoShow = eventPrefix + "_home_video_sh";//主页视频曝光
    public static final String homeVideoClick = eventPrefix + "_home_video_cl";
    public static final String homeVideoPlayShow = eventPrefix + "_home_video_play_sh";//主页视频播放曝光
    public static final String homeVideoPlayClick = eventPrefix + "_home_video_play_cl";
    public static final String homeVideoPlayLength = eventPrefix + "_home_video_play_length";//主页视频播放时间

    /**
     * The "_home_exciting_video_" names do not start with "_home_video_". A filter on the plain
     * home video stem will not include them.
     */
    public static final String homeExcitingVideoShow = eventPrefix + "_home_exciting_video_sh";
    public static final String homeExcitingVideoClick = eventPrefix + "_home_exciting_video_cl";
    public static final String homeExcitingVideoMoreShow = eventPrefix + "_home_exciting_video_more_sh";
    public static final String homeExcitingVideoMoreClick = eventPrefix + "_home_exciting_video_more_cl";

    public static final String downloadShareguideShow = eventPrefix + "_download_shareguide_sh";//下载分享引导
    public static final String downloadShareguideClick = eventPrefix + "_download_shareguide_cl";
    /**
     * See shareappShow above. This pair's "_share_app_" text is a different event from
     * "_shareapp_".
     */
    public static final String shareAppShow = eventPrefix + "_share_app_sh";
    public static final String shareAppClick = eventPrefix + "_share_app_cl";

    public static final String podcastsShow = eventPrefix + "_podcasts_sh";
    public static final String podcastsClick = eventPrefix + "_podcasts_cl";
    public static final String podcastsTypeShow = eventPrefix + "_podcasts_type_sh";
    /**
     * podcastsClickSecond builds exactly the same "_podcasts_cl" text as podcastsClick. The
     * podcasts type screen therefore has no click name of its own, and its clicks merge with
     * podcastsClick's once logged.
     */
    public static final String podcastsClickSecond = eventPrefix + "_podcasts_cl";
    public static final String podcastsListShow = eventPrefix + "_podcasts_list_sh";
    public static final String podcastsListClick = eventPrefix + "_podcasts_list_cl";
    public static final String podcastsEpisodeShow = eventPrefix + "_podcasts_episode_sh";
    public static final String podcastsEpisodeClick = eventPrefix + "_podcasts_episode_cl";
    /**
     * Names starting "_d_" here and elsewhere share that short segment only. Together with the
     * other "_d_" names they form one family by prefix, not by any structure in this class.
     */
    public static final String dPopWinShow = eventPrefix + "_d_pop_win_sh";
    public static final String dPopWinClick = eventPrefix + "_d_pop_win_cl";
    public static final String dTaskAdded = eventPrefix + "_d_task_added";
    public static final String playFinished = eventPrefix + "_play_finished";
    public static final String searchResultConversion = eventPrefix + "_search_result_conversion";
    public static final String dFinishedNotice = eventPrefix + "_d_finished_notice";
    public static final String localMusicShow = eventPrefix + "_local_music_sh";
    public static final String localMusicClick = eventPrefix + "_local_music_cl";
    public static final String userAct = eventPrefix + "_user_act";
    public static final String newXaid = eventPrefix + "_new_xaid";
    /**
     * The "_selfpage_" new-variant pair sits beside the older selfpageShow and selfpageClick and
     * stays distinct only through the "_new" tail.
     */
    public static final String selfpageClickNew = eventPrefix + "_selfpage_cl_new";
    public static final String selfpageShowNew = eventPrefix + "_selfpage_sh_new";
    public static final String mydShow = eventPrefix + "_myd_sh";
    public static final String getPermission = eventPrefix + "_get_permission";
    public static final String newInstallGuide = eventPrefix + "_new_install_guide";
    public static final String youtubePageOp = eventPrefix + "_youtube_page_op";

    public static final String createdPlaylistClick = eventPrefix + "_created_playlist_cl";
    public static final String favPageClick = eventPrefix + "_fav_page_cl";
    public static final String localmusicScanResult = eventPrefix + "_localmusic_scan_result";
    /**
     * "_home_cl_plus" is the third name starting with "_home_cl", after homeClick and
     * homeClickNew.
     */
    public static final String homeClickPlus = eventPrefix + "_home_cl_plus";

    /**
     * These two repeat listShow and listClick exactly, and the two signout fields below repeat
     * signoutShow and signoutClick. Each pair logs under one shared name.
     */
    public static final String listShowSecond = eventPrefix + "_list_sh";
    public static final String listClickSecond = eventPrefix + "_list_cl";
    public static final String downListShow = eventPrefix + "_down_list_sh";
    public static final String downListOp = eventPrefix + "_down_list_op";
    public static final String shareSongShow = eventPrefix + "_share_song_sh";
    public static final String shareSongClick = eventPrefix + "_share_song_cl";
    public static final String playDecrypt = eventPrefix + "_play_decrypt";
    public static final String syncResult = eventPrefix + "_sync_result";
    public static final String signoutShowSecond = eventPrefix + "_signout_sh";
    public static final String signoutClickSecond = eventPrefix + "_signout_cl";
    /**
     * "_signup_login_" is its own segment. It does not start with "_signup_sh" or "_signup_cl", so
     * it stays apart from the signup pair under prefix matching as well.
     */
    public static final String signupLoginShow = eventPrefix + "_signup_login_sh";
    public static final String signupLoginClick = eventPrefix + "_signup_login_cl";

    /**
     * accountClick and accountShow are listed click first, unlike most pairs. Declaration order
     * within a pair has no effect on the values.
     */
    public static final String accountClick = eventPrefix + "_account_cl";
    public static final String accountShow = eventPrefix + "_account_sh";
    public static final String cloudmusicShow = eventPrefix + "_cloudmusic_sh";
    public static final String dNotifyShow = eventPrefix + "_d_notify_sh";
    public static final String pushClick = eventPrefix + "_push_cl";

    /**
     * The radio names split into "_home_radio_", "_home_radiomore_", "_radio_country_list_" and
     * "_myradio_". Only the first two share a stem, since "_home_radiomore" starts with
     * "_home_radio".
     */
    public static final String homeRadioShow = eventPrefix + "_home_radio_sh";
    public static final String homeRadioClick = eventPrefix + "_home_radio_cl";
    public static final String radioCountryListShow = eventPrefix + "_radio_country_list_sh";
    public static final String radioCountryListClick = eventPrefix + "_radio_country_list_cl";
    public static final String homeRadiomoreShow = eventPrefix + "_home_radiomore_sh";
    public static final String homeRadiomoreClick = eventPrefix + "_home_radiomore_cl";
    public static final String searchResultClickRadio = eventPrefix + "_search_result_cl_radio";
    public static final String myradioShow = eventPrefix + "_myradio_sh";
    public static final String myradioClick = eventPrefix + "_myradio_cl";

    public static final String searchpageShow = eventPrefix + "_searchpage_sh";
    public static final String searchpageClick = eventPrefix + "_searchpage_cl";
    /**
     * fullscreenShow and rewardedShow have no click counterparts declared.
     */
    public static final String fullscreenShow = eventPrefix + "_fullscreen_sh";
    public static final String rewardedShow = eventPrefix + "_rewarded_sh";
    public static final String searchWebvideopopShow = eventPrefix + "_search_webvideopop_sh";
    public static final String searchWebvideopopClick = eventPrefix + "_search_webvideopop_cl";
    public static final String searchYoutubePopShow = eventPrefix + "_search_youtube_pop_sh";
    public static final String searchYoutubePopClick = eventPrefix + "_search_youtube_pop_cl";
    /**
     * This segment carries an extra word between the prefix and "_search_webvideopop", so it does
     * not share a stem with the other "_search_webvideopop_" names.
     */
    public static final String youngtunesSearchWebvideopopError = eventPrefix + "_youngtunes_search_webvideopop_error";


    public static final String dGuideShowNew = eventPrefix + "_d_guide_sh_new";
    public static final String dGuideClickNew = eventPrefix + "_d_guide_cl_new";


    /**
     * The "_additem_search_" and "_additem_searchresult_" pairs both start with "_additem_search".
     * A prefix filter on the shorter form also catches the search-result pair.
     */
    public static final String additemSearchShow = eventPrefix + "_additem_search_sh";
    public static final String additemSearchClick = eventPrefix + "_additem_search_cl";
    public static final String additemSearchresultShow = eventPrefix + "_additem_searchresult_sh";
    public static final String additemSearchresultClick = eventPrefix + "_additem_searchresult_cl";

    public static final String homeMoviesShow = eventPrefix + "_home_movies_sh";
    public static final String homeMoviesClick = eventPrefix + "_home_movies_cl";

    /**
     * moviePlayLen further down uses "_movie_play_len", so it shares the "_movie_play_" stem with
     * this pair. movieSwitch shares only "_movie_".
     */
    public static final String moviePlayShow = eventPrefix + "_movie_play_sh";
    public static final String moviePlayClick = eventPrefix + "_movie_play_cl";
    public static final String movieSwitch = eventPrefix + "_movie_switch";
    public static final String mymoviesShow = eventPrefix + "_mymovies_sh";
    public static final String movielistShow = eventPrefix + "_movielist_sh";
    public static final String movielistClick = eventPrefix + "_movielist_cl";
    public static final String mymoviesClick = eventPrefix + "_mymovies_cl";
    public static final String searchResultClickMovies = eventPrefix + "_search_result_cl_movies";

    /**
     * "_lyric_setcl" joins "set" and "cl" without an underscore. It does not match a filter that
     * looks for a "_cl" ending.
     */
    public static final String lyricSetclick = eventPrefix + "_lyric_setcl";
    public static final String lyricSettime = eventPrefix + "_lyric_settime";
    public static final String moviePlayLen = eventPrefix + "_movie_play_len";
    public static final String backupPlayShow = eventPrefix + "_backup_play_sh";
    public static final String backupPlayClick = eventPrefix + "_backup_play_cl";
    public static final String movieFilterShow = eventPrefix + "_movie_filter_sh";
    public static final String movieFilterClick = eventPrefix + "_movie_filter_cl";

    /**
     * castShow and castClick follow the show/click pairing; youtubeListDecrypt, like playDecrypt
     * above, is a one-off name with no pair.
     */
    public static final String castShow = eventPrefix + "_cast_sh";
    public static final String castClick = eventPrefix + "_cast_cl";
    public static final String youtubeListDecrypt = eventPrefix + "_youtube_list_decrypt";



    /**
     * vipClickSecond and vipShowSecond repeat vipClick and vipShow exactly. Events sent through
     * either field are indistinguishable once logged.
     */
    public static final String vipClickSecond = eventPrefix + "_vip_cl";
    public static final String vipShowSecond = eventPrefix + "_vip_sh";
    public static final String vipguideShow = eventPrefix + "_vipguide_sh";
    public static final String vipguideClick = eventPrefix + "_vipguide_cl";
    public static final String inviteShow = eventPrefix + "_invite_sh";
    public static final String inviteClick = eventPrefix + "_invite_cl";
    /**
     * The sleep timer pair uses its own "_sleep_timer_" segment and overlaps no other name.
     */
    public static final String sleepTimerShow = eventPrefix + "_sleep_timer_sh";
    public static final String sleepTimerClick = eventPrefix + "_sleep_timer_cl";


    /**
     * homeClickNewSecond repeats homeClickNew's "_home_cl_new" text, so it adds no new event name.
     */
    public static final String homeClickNewSecond = eventPrefix + "_home_cl_new";
    public static final String actorShow = eventPrefix + "_actor_sh";
    public static final String actorClick = eventPrefix + "_actor_cl";
    public static final String trailerShow = eventPrefix + "_trailer_sh";
    public static final String trailerClick = eventPrefix + "_trailer_cl";
    /**
     * miniplayShow has no click counterpart. The home pop, explore and "_yg_" names after it each
     * have both.
     */
    public static final String miniplayShow = eventPrefix + "_miniplay_sh";
    public static final String homePopShow = eventPrefix + "_home_pop_sh";
    public static final String homePopClick = eventPrefix + "_home_pop_cl";
    public static final String exploreClick = eventPrefix + "_explore_cl";
    public static final String exploreShow = eventPrefix + "_explore_sh";
    public static final String ygShow = eventPrefix + "_yg_sh";
    public static final String ygClick = eventPrefix + "_yg_cl";

    /**
     * "_home_m_sh_new" and "_home_m_cl_new" do not start with "_home_sh" or "_home_cl", because
     * the "_m" segment comes first. Prefix filters on the plain home names miss them.
     */
    public static final String homeMShowNew = eventPrefix + "_home_m_sh_new";
    public static final String homeMClickNew = eventPrefix + "_home_m_cl_new";
    public static final String mChartShow = eventPrefix + "_m_chart_sh";
    public static final String mChartClick = eventPrefix + "_m_chart_cl";

    /**
     * subscribeStatus is the last name built. Like the others, it is fixed once class
     * initialization finishes and carries no status value in the string itself.
     */
    public static final String subscribeStatus = eventPrefix + "_subscribe_status";
}
