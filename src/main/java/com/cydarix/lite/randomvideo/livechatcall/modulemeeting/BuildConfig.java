package com.cydarix.lite.randomvideo.livechatcall.modulemeeting;

import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.bean.MediaType;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(MediaType.decodeScrambled(""));
  @Deprecated
  public static final String APPLICATION_ID = "com.cydarix.lite.randomvideo.livechatcall.modulemeeting";
  public static final String LIBRARY_PACKAGE_NAME = "com.cydarix.lite.randomvideo.livechatcall.modulemeeting";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
