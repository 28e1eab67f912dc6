/*
 * Creates list video items and reverses a character scrambling on strings. createVideoItem always
 * returns an Asset_RvcS_RvcS_VideoItem built from the given fields and the shared player manager.
 */
package com.cydarix.lite.randomvideo.livechatcall.items;

import android.app.Activity;

import com.volokh.danylo.video_player_manager.manager.VideoPlayerManager;
import com.volokh.danylo.video_player_manager.meta.MetaData;

import java.io.IOException;

public final class Item_RvcS_Factory {

    public static Base_RvcS_VideoItem createVideoItem(String title, String like, String viewCount, String downloadCount,
                                                      String description, String url, String createdAt, Activity activity,
                                                      VideoPlayerManager<MetaData> mSource, String json) throws IOException {
        return new Asset_RvcS_RvcS_VideoItem(title, like, viewCount, downloadCount, description, url, createdAt, mSource, activity, json);
    }

    /**
     * Walks back from the last character in pairs: the last character and every second one before
     * it are XORed with 'h', those between with '_'. For a length-3 input, indexes 2 and 0 use 'h'
     * and index 1 uses '_'. A non-String argument throws ClassCastException.
     */
    public static String xorDecode(Object obj){
        String str = (String) obj;

        int len = str.length();
        char[] cAr = new char[len];
        int st = len-1;
        char caSt = 'h';
        while(st >= 0) {
            char c = str.charAt(st);
            int st2 = st - 1;
            cAr[st] = (char) (c ^ caSt);
            if(st2 < 0)
                break;
            st = st2 - 1;
            char c2 = str.charAt(st2);
            cAr[st2] = (char) (c2 ^ '_');
        }
        return new String(cAr);

    }

}
