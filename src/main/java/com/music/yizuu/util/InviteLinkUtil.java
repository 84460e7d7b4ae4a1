package com.music.yizuu.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Keeps the invite link for sharing: on the clipboard, and in memory for the share texts.
 */
public class InviteLinkUtil {

    private static String link = "";

    private InviteLinkUtil() {
    }

    public static void save(String inviteLink) {
        link = inviteLink == null ? "" : inviteLink;
        ClipboardManager cm = (ClipboardManager) AppContextHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("invite", link));
        }
    }

    public static String get() {
        return link;
    }
}
