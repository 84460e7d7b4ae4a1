/*
 * Converts the app's download, playlist, favourite and search beans into other bean shapes and
 * into JSON text. Local files and finished downloads become wwbtech_LocalSong or wwbtech_SongList
 * rows, playlists become GroupBean, AlbumItem, Tag or SongItem lists, favourite channels and
 * playlists become LinkBean, favourite videos become wwbtech_TabVideoBean.DataBean, and search
 * items become wwbtech_SongList. All methods are static and keep no state. The list and JSON
 * methods are built on the single-item converters, so a change to playListToBean, songToBean,
 * channelToBean or playlistToBean reaches every list or JSON string made from them. All list
 * methods except toPushPlayLists return null rather than an empty list for null input, and several
 * also return null for an empty one.
 */
package com.music.yizuu.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.music.yizuu.data.bean.GroupBean;
import com.music.yizuu.data.bean.LinkBean;
import com.music.yizuu.data.bean.Tag;
import com.music.yizuu.data.bean.AlbumItem;
import com.music.yizuu.data.bean.SongItem;
import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.data.bean.wwbtech_FavYtbChannel;
import com.music.yizuu.data.bean.wwbtech_FavYtbPlayList;
import com.music.yizuu.data.bean.wwbtech_LocalSong;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.music.yizuu.data.bean.wwbtech_SearchPlayListItems;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.music.yizuu.data.bean.wwbtech_TabVideoBean;
import com.music.yizuu.data.bean.wwbtech_VideoFavListBean;
import com.music.yizuu.data.dbtable.YtbFavVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public class BeanConverter {


    /**
     * Maps each file to a song that carries only its name and absolute path, in input order. A
     * null or empty list gives null, not an empty list.
     */
    public static List<wwbtech_LocalSong> toLocalSongs(List<File> files){
        List<wwbtech_LocalSong> wwbtech_localSongs = null;
        if(files != null && files.size()>0){
            wwbtech_localSongs = new ArrayList<>();
            for(int i = 0; i < files.size(); i++){
                wwbtech_LocalSong wwbtech_localSong = new wwbtech_LocalSong();
                wwbtech_localSong.setFileName(files.get(i).getName());
                wwbtech_localSong.setAbsPath(files.get(i).getAbsolutePath());
                wwbtech_localSongs.add(wwbtech_localSong);
            }
        }
        return wwbtech_localSongs;
    }


    /**
     * Keeps only downloads whose status is 8 and whose kind matches type. Audio downloads with
     * videofrom other than 2 are kept for type 3, audio downloads with videofrom 2 are kept for
     * type 4, and non-audio downloads are kept for types 5 and 6. Any other type value gives an
     * empty list. Each kept entry carries the file name, the stored address as its path, the
     * youtube id and the row id.
     */
    public static List<wwbtech_LocalSong> downloadedToLocalSongs(List<wwbtech_DownVideoBean> wwbtech_DownVideoBeans, int type){
        List<wwbtech_LocalSong> wwbtech_localSongs = null;
        if(wwbtech_DownVideoBeans != null && wwbtech_DownVideoBeans.size()!=0){
            wwbtech_localSongs = new ArrayList<>();
            // Reverses the caller's list in place, so the result runs last to first and the
            // caller's list stays reversed afterwards. Calling twice on the same list flips it
            // back, so the second result comes out in the original order.
            Collections.reverse(wwbtech_DownVideoBeans);
            for(int i = 0; i < wwbtech_DownVideoBeans.size(); i++){
                wwbtech_DownVideoBean wwbtech_downVideoBean = wwbtech_DownVideoBeans.get(i);
                if(wwbtech_downVideoBean.getDownStatus() == 8){
                    if(wwbtech_downVideoBean.isAudio()){
                        // Example: a finished audio download with videofrom 1 appears only for
                        // type 3; the same download with videofrom 2 appears only for type 4.
                        if(wwbtech_downVideoBean.getVideofrom() != 2 && type == 3){
                            wwbtech_LocalSong wwbtech_localSong = new wwbtech_LocalSong();
                            wwbtech_localSong.setFileName(wwbtech_downVideoBean.getFileName());
                            wwbtech_localSong.setAbsPath(wwbtech_downVideoBean.getAddress());
                            wwbtech_localSong.setMusicId(wwbtech_downVideoBean.getYoutubeId());
                            wwbtech_localSong.setnId(wwbtech_downVideoBean.getId());
                            wwbtech_localSongs.add(wwbtech_localSong);
                        }else if(wwbtech_downVideoBean.getVideofrom() == 2 && type == 4){
                            wwbtech_LocalSong wwbtech_localSong = new wwbtech_LocalSong();
                            wwbtech_localSong.setFileName(wwbtech_downVideoBean.getFileName());
                            wwbtech_localSong.setAbsPath(wwbtech_downVideoBean.getAddress());
                            wwbtech_localSong.setMusicId(wwbtech_downVideoBean.getYoutubeId());
                            wwbtech_localSong.setnId(wwbtech_downVideoBean.getId());
                            wwbtech_localSongs.add(wwbtech_localSong);
                        }

                    }else{
                        // Non-audio downloads ignore videofrom entirely; only the type decides.
                        if(type == 5 || type == 6){
                            wwbtech_LocalSong wwbtech_localSong = new wwbtech_LocalSong();
                            wwbtech_localSong.setFileName(wwbtech_downVideoBean.getFileName());
                            wwbtech_localSong.setAbsPath(wwbtech_downVideoBean.getAddress());
                            wwbtech_localSong.setMusicId(wwbtech_downVideoBean.getYoutubeId());
                            wwbtech_localSong.setnId(wwbtech_downVideoBean.getId());
                            wwbtech_localSongs.add(wwbtech_localSong);
                        }
                    }
                }
            }
        }
        return wwbtech_localSongs;
    }

    /**
     * Uses the same status, audio and videofrom filter as downloadedToLocalSongs, except that here
     * non-audio downloads are kept for type 5 only. Each row carries just the file name, and the
     * other four constructor arguments are empty strings.
     */
    public static List<wwbtech_SongList> downloadedToSongLists(List<wwbtech_DownVideoBean> wwbtech_DownVideoBeans, int type){
        List<wwbtech_SongList> wwbtech_songLists = null;
        if(wwbtech_DownVideoBeans != null && wwbtech_DownVideoBeans.size()>0){
            wwbtech_songLists = new ArrayList<>();
            // Same in-place reversal of the caller's list as in downloadedToLocalSongs.
            Collections.reverse(wwbtech_DownVideoBeans);
            for(int i = 0; i < wwbtech_DownVideoBeans.size(); i++){
                wwbtech_DownVideoBean wwbtech_downVideoBean = wwbtech_DownVideoBeans.get(i);
                if(wwbtech_downVideoBean.getDownStatus() == 8){
                    if(wwbtech_downVideoBean.isAudio()){
                        if(wwbtech_downVideoBean.getVideofrom() != 2 && type == 3){
                            wwbtech_SongList wwbtech_songList = new wwbtech_SongList(wwbtech_downVideoBean.getFileName(), "",
                                    "", "", "");
                            wwbtech_songLists.add(wwbtech_songList);
                        }else if(wwbtech_downVideoBean.getVideofrom() == 2 && type == 4){
                            wwbtech_SongList wwbtech_songList = new wwbtech_SongList(wwbtech_downVideoBean.getFileName(), "",
                                    "", "", "");
                            wwbtech_songLists.add(wwbtech_songList);
                        }

                    }else{
                        // Type 6 keeps no non-audio rows here, unlike downloadedToLocalSongs.
                        if(type == 5){
                            wwbtech_SongList wwbtech_songList = new wwbtech_SongList(wwbtech_downVideoBean.getFileName(), "",
                                    "", "", "");
                            wwbtech_songLists.add(wwbtech_songList);
                        }
                    }
                }
            }
        }
        return wwbtech_songLists;
    }

    /**
     * Returns null for a null playlist. A null name becomes an empty string, and the songs go
     * through songListsToBeans, so a null song list leaves the group's songs null.
     */
    public static GroupBean playListToBean(wwbtech_PlayList wwbtech_playList){
        GroupBean wwbtech_groupBean = null;
        if(wwbtech_playList != null){
            wwbtech_groupBean = new GroupBean();
            wwbtech_groupBean.setName(wwbtech_playList.name!=null?wwbtech_playList.name:"");
            wwbtech_groupBean.setSongs(BeanConverter.songListsToBeans(wwbtech_playList.songs));
        }
        return wwbtech_groupBean;
    }

    /**
     * Each playlist as playListToBean gives it; null input gives an empty list.
     */
    public static List<GroupBean> toPushPlayLists(List<wwbtech_PlayList> wwbtech_playLists){
        List<GroupBean> wwbtech_groups = new ArrayList<>();
        if(wwbtech_playLists != null){
            for(int i = 0; i < wwbtech_playLists.size(); i++){
                // A null entry in the input adds a null group, because playListToBean returns null
                // for it.
                wwbtech_groups.add(playListToBean(wwbtech_playLists.get(i)));
            }
        }
        return wwbtech_groups;
    }

    /**
     * Builds a JSON array with one element per playlist, in input order. Each element is the Gson
     * text of the GroupBean added as a string, so the array holds JSON-encoded strings rather than
     * nested objects. Null or empty input gives null.
     */
    public static String playListsToJson(List<wwbtech_PlayList> wwbtech_playLists){
        String wwbtech_json = null;
        if(wwbtech_playLists != null && wwbtech_playLists.size()>0){
            JSONArray wwbtech_jsonArray = new JSONArray();
            for(int i = 0; i < wwbtech_playLists.size(); i++){
                String wwbtech_beanJson = new Gson().toJson(playListToBean(wwbtech_playLists.get(i)));
                wwbtech_jsonArray.put(wwbtech_beanJson);
            }
            wwbtech_json = wwbtech_jsonArray.toString();
        }
        return wwbtech_json;
    }

    public static List<AlbumItem> playListsToAlbums(List<wwbtech_PlayList> wwbtech_playLists){
        List<AlbumItem> wwbtech_albums = null;
        if(wwbtech_playLists != null && wwbtech_playLists.size()>0){
            wwbtech_albums = new ArrayList<>();
            for(int i = 0; i < wwbtech_playLists.size(); i++){
                AlbumItem wwbtech_album = new AlbumItem();
                // The album id falls back to "0" when the stored id is null or empty; otherwise it
                // is kept as text.
                if(!TextUtils.isEmpty(wwbtech_playLists.get(i).albumId)){
                    wwbtech_album.setAlbumId("" + wwbtech_playLists.get(i).albumId);
                }else{
                    wwbtech_album.setAlbumId("0");
                }
                // The name is concatenated onto an empty string, so a null name becomes the text
                // "null".
                wwbtech_album.setName(""+wwbtech_playLists.get(i).name);
                wwbtech_albums.add(wwbtech_album);
            }
        }
        return wwbtech_albums;
    }

    /**
     * Unlike the playlist converters, empty input gives an empty list here and only null input
     * gives null. Null entries map to null tags.
     */
    public static List<Tag> songListsToBeans(List<wwbtech_SongList> wwbtech_songLists){
        List<Tag> wwbtech_songTags = null;
        if(wwbtech_songLists != null){
            wwbtech_songTags = new ArrayList<>();
            for(int i = 0; i < wwbtech_songLists.size(); i++){
                wwbtech_songTags.add(songToBean(wwbtech_songLists.get(i)));
            }
        }
        return wwbtech_songTags;
    }

    /**
     * Same shape as songListsToBeans, but each row goes through songToItem.
     */
    public static List<SongItem> songListsToItems(List<wwbtech_SongList> wwbtech_songLists){
        List<SongItem> wwbtech_songTags = null;
        if(wwbtech_songLists != null){
            wwbtech_songTags = new ArrayList<>();
            for(int i = 0; i < wwbtech_songLists.size(); i++){
                wwbtech_songTags.add(songToItem(wwbtech_songLists.get(i)));
            }
        }
        return wwbtech_songTags;
    }

    /**
     * Returns null when the playlist or its song list is null. An empty song list gives the text
     * of an empty JSON array. Each tag is stored as a Gson string, as in playListsToJson.
     */
    public static String playListSongsToJson(wwbtech_PlayList wwbtech_playListEntity){
        String wwbtech_json = null;
        if(wwbtech_playListEntity != null && wwbtech_playListEntity.songs!=null){
            List<wwbtech_SongList> wwbtech_songLists = wwbtech_playListEntity.songs;
            List<Tag> wwbtech_songTags = songListsToBeans(wwbtech_songLists);
            JSONArray wwbtech_jsonArray = new JSONArray();
            // The tag list cannot be null here, because songs was checked for null above.
            for(int i = 0; i < wwbtech_songTags.size(); i++){
                String wwbtech_itemJson = new Gson().toJson(wwbtech_songTags.get(i));
                wwbtech_jsonArray.put(wwbtech_itemJson);
            }
            wwbtech_json = wwbtech_jsonArray.toString();
        }
        return wwbtech_json;
    }

    /**
     * A null youtube id or song name becomes an empty string, and the song id is set to "0"
     * whatever the row holds.
     */
    public static Tag songToBean(wwbtech_SongList wwbtech_songList){
        Tag wwbtech_songTag = null;
        if(wwbtech_songList != null){
            wwbtech_songTag = new Tag();
            wwbtech_songTag.setYoutubeId(wwbtech_songList.getYoutube_id()==null?"":wwbtech_songList.getYoutube_id());
            wwbtech_songTag.setSongName(wwbtech_songList.song_name!=null?wwbtech_songList.song_name:"");
            wwbtech_songTag.setSongId("0");
        }
        return wwbtech_songTag;
    }

    /**
     * Unlike songToBean, the song id comes from the row's getId turned into text, and no song name
     * is copied.
     */
    public static SongItem songToItem(wwbtech_SongList wwbtech_songList){
        SongItem wwbtech_songTag = null;
        if(wwbtech_songList != null){
            wwbtech_songTag = new SongItem();
            wwbtech_songTag.setYoutubeId(wwbtech_songList.getYoutube_id()==null?"":wwbtech_songList.getYoutube_id());
            wwbtech_songTag.setSongId(""+wwbtech_songList.getId());
        }
        return wwbtech_songTag;
    }

    /**
     * Copies name, cover and youtube id, maps the favourite's count to browser count and its id to
     * video id, and returns null for null input.
     */
    public static wwbtech_TabVideoBean.DataBean videoFavToDataBean(wwbtech_VideoFavListBean.DataBean wwbtech_dataBeanFav){
        wwbtech_TabVideoBean.DataBean wwbtech_dataBean = null;
        if(wwbtech_dataBeanFav != null){
            wwbtech_dataBean = new wwbtech_TabVideoBean.DataBean();
            wwbtech_dataBean.setName(wwbtech_dataBeanFav.getName());
            wwbtech_dataBean.setBrowser_count(wwbtech_dataBeanFav.getCnt());
            wwbtech_dataBean.setCover(wwbtech_dataBeanFav.getCover());
            wwbtech_dataBean.setVideo_id(wwbtech_dataBeanFav.getId());
            wwbtech_dataBean.setYoutube_id(wwbtech_dataBeanFav.getYoutube_id());
        }
        return wwbtech_dataBean;
    }

    /**
     * Each field is concatenated with an empty string, so a null getter result shows up as the
     * text "null" rather than as an empty value. Null input gives null.
     */
    public static LinkBean channelToBean(wwbtech_FavYtbChannel wwbtech_channel){
        LinkBean wwbtech_linkBean = null;
        if(wwbtech_channel != null){
            wwbtech_linkBean = new LinkBean();
            wwbtech_linkBean.setPlaylistId(wwbtech_channel.getPlaylistId()+"");
            wwbtech_linkBean.setUrl(""+wwbtech_channel.getUrl());
            wwbtech_linkBean.setTitle(""+wwbtech_channel.getTitle());
        }
        return wwbtech_linkBean;
    }

    /**
     * Null input gives null, and null entries become null link beans.
     */
    private static List<LinkBean> channelsToBeans(List<wwbtech_FavYtbChannel> wwbtech_channels){
        List<LinkBean> wwbtech_linkBeans = null;
        if(wwbtech_channels != null){
            wwbtech_linkBeans = new ArrayList<>();
            for(int i = 0; i < wwbtech_channels.size(); i++){
                wwbtech_linkBeans.add(channelToBean(wwbtech_channels.get(i)));
            }
        }
        return wwbtech_linkBeans;
    }

    /**
     * Null or empty input gives null. Otherwise each LinkBean is stored in the array as its Gson
     * text, one string per channel, in input order.
     */
    public static String channelsToJson(List<wwbtech_FavYtbChannel> wwbtech_channels){
        String wwbtech_json = null;
        if(wwbtech_channels != null && wwbtech_channels.size()>0){
            List<LinkBean> wwbtech_linkBeans = channelsToBeans(wwbtech_channels);
            JSONArray wwbtech_jsonArray = new JSONArray();
            for(int i = 0; i < wwbtech_linkBeans.size(); i++){
                String wwbtech_itemJson = new Gson().toJson(wwbtech_linkBeans.get(i));
                wwbtech_jsonArray.put(wwbtech_itemJson);
            }
            wwbtech_json = wwbtech_jsonArray.toString();
        }
        return wwbtech_json;
    }

    /**
     * Unlike videoFavToDataBean, this also copies the category. Null input gives null.
     */
    public static wwbtech_TabVideoBean.DataBean favVideoToDataBean(YtbFavVideo wwbtech_favVideo){
        wwbtech_TabVideoBean.DataBean wwbtech_dataBean = null;
        if(wwbtech_favVideo != null){
            wwbtech_dataBean = new wwbtech_TabVideoBean.DataBean();
            wwbtech_dataBean.setName(wwbtech_favVideo.getName());
            wwbtech_dataBean.setBrowser_count(wwbtech_favVideo.getBrowsercount());
            wwbtech_dataBean.setCategory(wwbtech_favVideo.getCategory());
            wwbtech_dataBean.setCover(wwbtech_favVideo.getCover());
            wwbtech_dataBean.setVideo_id(wwbtech_favVideo.getVideoId());
            wwbtech_dataBean.setYoutube_id(wwbtech_favVideo.getYoutubeid());
        }
        return wwbtech_dataBean;

    }

    /**
     * Joins video ids with commas and no spaces; for example, ids 5, 9 and 12 give "5,9,12". Null
     * or empty input gives an empty string, never null.
     */
    public static String videoIdsJoined(List<YtbFavVideo> wwbtech_videos){
        StringBuffer wwbtech_temp = new StringBuffer();
        if(wwbtech_videos != null && wwbtech_videos.size()>0){
            for(int i = 0; i < wwbtech_videos.size(); i++){
                // The first id is written without a separator, so the result has no leading comma.
                if(i==0){
                    wwbtech_temp.append(wwbtech_videos.get(i).getVideoId());
                }else{
                    wwbtech_temp.append("," + wwbtech_videos.get(i).getVideoId());
                }
            }
        }
        return wwbtech_temp.toString();
    }

    /**
     * Same null handling as channelsToBeans, but each entry goes through playlistToBean.
     */
    private static List<LinkBean> playlistsToBeans(List<wwbtech_FavYtbPlayList> wwbtech_playlists){
        List<LinkBean> wwbtech_linkBeans = null;
        if(wwbtech_playlists != null){
            wwbtech_linkBeans = new ArrayList<>();
            for(int i = 0; i <wwbtech_playlists.size(); i++){
                wwbtech_linkBeans.add(playlistToBean(wwbtech_playlists.get(i)));
            }
        }
        return wwbtech_linkBeans;
    }

    /**
     * Mirrors channelsToJson for favourite playlists, with the same null, empty and string-element
     * rules.
     */
    public static String playlistsToJson(List<wwbtech_FavYtbPlayList> wwbtech_playlists){
        String wwbtech_json = null;
        if(wwbtech_playlists != null && wwbtech_playlists.size()>0){
            List<LinkBean> wwbtech_linkBeans = playlistsToBeans(wwbtech_playlists);
            JSONArray wwbtech_jsonArray = new JSONArray();
            for(int i = 0; i < wwbtech_linkBeans.size(); i++){
                String wwbtech_itemJson = new Gson().toJson(wwbtech_linkBeans.get(i));
                wwbtech_jsonArray.put(wwbtech_itemJson);
            }
            wwbtech_json = wwbtech_jsonArray.toString();
        }
        return wwbtech_json;
    }

    /**
     * Returns null unless the item, its snippet, the title, the resource id and the video id are
     * all non-null. The title fills the first, second and fourth constructor arguments, the third
     * is empty, and the video id comes last.
     */
    public static wwbtech_SongList searchItemToSong(wwbtech_SearchPlayListItems.ItemsBean wwbtech_itemsBean){
        wwbtech_SongList wwbtech_songList = null;
        if(wwbtech_itemsBean != null
                && wwbtech_itemsBean.getSnippet()!=null
                && wwbtech_itemsBean.getSnippet().getTitle() != null
                && wwbtech_itemsBean.getSnippet().getResourceId() != null
                && wwbtech_itemsBean.getSnippet().getResourceId().getVideoId()!=null){
            wwbtech_songList = new wwbtech_SongList(wwbtech_itemsBean.getSnippet().getTitle(),
                    wwbtech_itemsBean.getSnippet().getTitle(),"", wwbtech_itemsBean.getSnippet().getTitle(),
                    wwbtech_itemsBean.getSnippet().getResourceId().getVideoId());

        }
        return wwbtech_songList;
    }

    /**
     * Items that fail the same non-null checks as searchItemToSong are skipped rather than added
     * as null, so the result can be shorter than the input. Null input gives null, and empty input
     * gives an empty list.
     */
    public static List<wwbtech_SongList> searchItemsToSongs(List<wwbtech_SearchPlayListItems.ItemsBean> wwbtech_itemsBeans){
        List<wwbtech_SongList> wwbtech_songLists = null;
        if(wwbtech_itemsBeans != null){
            wwbtech_songLists = new ArrayList<>();
            for(int i = 0; i < wwbtech_itemsBeans.size(); i++){
                if(wwbtech_itemsBeans.get(i)!=null
                        && wwbtech_itemsBeans.get(i).getSnippet()!=null
                        && wwbtech_itemsBeans.get(i).getSnippet().getTitle() != null
                        && wwbtech_itemsBeans.get(i).getSnippet().getResourceId() != null
                        && wwbtech_itemsBeans.get(i).getSnippet().getResourceId().getVideoId()!=null) {
                    wwbtech_songLists.add(
                            new wwbtech_SongList(wwbtech_itemsBeans.get(i).getSnippet().getTitle(),
                                    wwbtech_itemsBeans.get(i).getSnippet().getTitle(), "",
                                    wwbtech_itemsBeans.get(i).getSnippet().getTitle(),
                                    wwbtech_itemsBeans.get(i).getSnippet().getResourceId().getVideoId())
                    );
                }
            }
        }
        return wwbtech_songLists;
    }

    /**
     * Same field copying as channelToBean: each value is concatenated with an empty string, so a
     * null becomes the text "null".
     */
    public static LinkBean playlistToBean(wwbtech_FavYtbPlayList wwbtech_playlist){
        LinkBean wwbtech_linkBean = null;
        if(wwbtech_playlist != null){
            wwbtech_linkBean = new LinkBean();
            wwbtech_linkBean.setPlaylistId(""+wwbtech_playlist.getPlaylistId());
            wwbtech_linkBean.setUrl(""+wwbtech_playlist.getUrl());
            wwbtech_linkBean.setTitle(""+wwbtech_playlist.getTitle());
        }
        return wwbtech_linkBean;
    }


}
