// Stand-in for the Facebook SDK (com.facebook): the token a login hands back, with the profile that the login screen gave for it.
package com.facebook;

public final class AccessToken {
    private final String token;
    private final String userId;
    /**
     * The SDK's AccessToken holds no profile, and GraphRequest reads these fields.
     */
    final String name;
    final String email;

    public AccessToken(String token, String userId, String name, String email) {
        this.token = token;
        this.userId = userId;
        this.name = name;
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
