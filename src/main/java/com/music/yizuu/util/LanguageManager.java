/*
 * Holds one lazily built instance that parses a downloaded JSON file of UI strings and serves them
 * by key, plus static checks on the language code from ScreenUtil. The file path is built from
 * StorageUtils.getLanguageStringDir, the app version code and a device suffix. getInstance loads
 * the file once, init loads it only if nothing is loaded yet, and reload reads it again. Lookups
 * return the literal "TEXT" when no file was parsed or the key is missing or empty.
 */
package com.music.yizuu.util;

import android.text.TextUtils;

import com.jaltelor.jaltelor.core.json.JsonUtil;

import com.music.yizuu.data.bean.wwbtech_LanguageStringBean;

import java.io.File;

public class LanguageManager {
    private static LanguageManager instance;
    public static boolean isEnglish(){
        // Matches any code containing "en_", so "en_IN" passes here but fails isEnglishCountry,
        // which accepts only four exact codes.
        return   !TextUtils.isEmpty(ScreenUtil.getLanguageCode())&&ScreenUtil.getLanguageCode().contains("en_");
    }
    public static boolean isEnglishCountry(){
        if (!TextUtils.isEmpty(ScreenUtil.getLanguageCode())){
            if (TextUtils.equals(ScreenUtil.getLanguageCode(),"en_US")){
                return true;
            }
            if (TextUtils.equals(ScreenUtil.getLanguageCode(),"en_GB")){
                return true;
            }
            if (TextUtils.equals(ScreenUtil.getLanguageCode(),"en_AU")){
                return true;
            }
            if (TextUtils.equals(ScreenUtil.getLanguageCode(),"en_CA")){
                return true;
            }
        }
        return false;
    }

    private wwbtech_LanguageStringBean languageBean;
    //刷新语言文件
    public static LanguageManager getInstance() {
        // Double-checked creation: the outer check skips the lock once an instance exists, and the
        // inner check stops two threads that both saw null from each building one.
        if(instance==null) {
            synchronized (YoutubeDownloadManager.class) {
                if(instance==null) {
                    instance = new LanguageManager();
                    // If the file is missing or unreadable, languageBean stays null and every
                    // lookup returns "TEXT" until reload succeeds.
                    instance.loadLanguage();
                }
            }
        }
        return instance;
    }

    public boolean  hasLanguageFile(){
        // Looks in the folder for the current version code minus one, while loadLanguage reads the
        // current one; at version 42 this checks .../41/ and passes that path to FileUtil.exists.
        String   languageDir=StorageUtils.getLanguageStringDir()
                + File.separator+(AppFileUtil.getVersionCode(AppContextHolder.getContext()) -1)
                 +File.separator;
        File lanFile=new File(languageDir);
        if(FileUtil.exists(lanFile.getAbsolutePath())){
            return true;
        }
        return false;
    }
    /**
     * Reads the language file again, for example after it was downloaded.
     */
    public void reload() {
        loadLanguage();
    }

    /**
     * Loads the language file unless strings are loaded already.
     */
    public void init() {
        if (languageBean == null) {
            loadLanguage();
        }
    }

    public String getString(int id) {
        return getStringById(id);
    }

    //根据Id获取文字
    public String getStringById(int id) {
        // Numeric ids become keys by prefix, so id 105 looks up "string105".
        return getString("string"+id);


    }


    public String getString(String id) {
        if(languageBean!=null){
            String  value= languageBean.data.strings.get(id);
            if(!TextUtils.isEmpty(value)){
                return value;
            }
            else {
                // An empty value counts as missing, so keys present with no text also get the
                // placeholder.
                return "TEXT";
            }

        }

        return "TEXT";
    }
    public void loadLanguage(){
        // With version code 42 this reads <dir>/42/42<suffix>.txt; any exception from building the
        // path, reading or parsing is swallowed and leaves languageBean as it was.
        try{
            String   languageDir=StorageUtils.getLanguageStringDir()
                    + File.separator+(AppFileUtil.getVersionCode(AppContextHolder.getContext()))
                    + File.separator;
            String languageFileName= AppFileUtil.getVersionCode(AppContextHolder.getContext())
                    + DeviceUtil.getDeviceSuffix()
                    +".txt";
            File saveToFile = new File(languageDir + languageFileName);
            languageBean=   JsonUtil.fromJson(FileUtil.readFile(saveToFile),wwbtech_LanguageStringBean.class);

        }catch (Exception e){
        }
    }
}
