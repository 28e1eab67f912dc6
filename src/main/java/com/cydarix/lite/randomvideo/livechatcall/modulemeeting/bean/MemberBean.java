/*
 * Holds a member's key, nickname and session id, with identity based only on the key, and a
 * string-mapping helper that uses the same alternating XOR walk as in MediaType but with different
 * keys.
 */
package com.cydarix.lite.randomvideo.livechatcall.modulemeeting.bean;

public final class MemberBean {
    private String key;
    private String nickname;
    private String sessionId;

    /**
     * Only the key is set here; nickname and session id stay null until their setters run.
     */
    public MemberBean(String str) {
        this.key = str;
    }

    public String getKey() {
        return this.key;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setKey(String str) {
        this.key = str;
    }

    public void setSessionId(String str) {
        this.sessionId = str;
    }

    public void setNickname(String str) {
        this.nickname = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Nickname and session id are ignored, and a null key on this object throws
        // NullPointerException here.
        return getKey().equals(((MemberBean) obj).getKey());
    }

    @Override
    public int hashCode() {
        // A null key hashes to 0, and the hash uses the key alone, matching equals.
        return java.util.Objects.hashCode(getKey());
    }

    // Walks the string from its end, XOR-ing characters with two alternating keys.
    public static String decodeScrambled(Object obj) {
        String text = (String) obj;
        int length = text.length();
        char[] chars = new char[length];
        int index = length - 1;
        // An empty input skips the loop and returns an empty string.
        while (index >= 0) {
            char charAt = text.charAt(index);
            int next = index - 1;
            chars[index] = (char) (charAt ^ 0x14);
            if (next < 0) {
                break;
            }
            index = next - 1;
            chars[next] = (char) (text.charAt(next) ^ 0x7c);
        }
        return new String(chars);
    }
}
