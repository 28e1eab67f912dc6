package com.cydarix.lite.randomvideo.livechatcall;

public final class BuildConfig {
  /** The shared socket's server, from the rvc.socket.url setting. */
  public static final String SOCKET_URL = System.getProperty("rvc.socket.url", "http://127.0.0.1:8182");

  public static String decode(Object obj) {
    return (String) obj;
  }
}
