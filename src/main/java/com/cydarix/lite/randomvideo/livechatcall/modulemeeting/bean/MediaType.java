/*
 * Defines integer codes for audio, video and meeting media kinds, plus a static helper that maps a
 * string to a new one by XOR-ing each character with one of two fixed keys.
 */
package com.cydarix.lite.randomvideo.livechatcall.modulemeeting.bean;

public final class MediaType {
    public static final int TYPE_AUDIO = 0;
    public static final int TYPE_MEETING = 2;
    public static final int TYPE_VIDEO = 1;

    // Walks the string from its end, XOR-ing characters with two alternating keys.
    public static String decodeScrambled(Object obj) {
        String text = (String) obj;
        int length = text.length();
        char[] chars = new char[length];
        int index = length - 1;
        // Characters are taken in pairs from the end, so the last one always gets the first key:
        // for length 3, indices 2 and 0 use the first key and index 1 the second.
        while (index >= 0) {
            char charAt = text.charAt(index);
            int next = index - 1;
            chars[index] = (char) (charAt ^ 0x7b);
            if (next < 0) {
                break;
            }
            index = next - 1;
            chars[next] = (char) (text.charAt(next) ^ 0x62);
        }
        return new String(chars);
    }
}
