/*
 * Holds an access and refresh token pair that Gson fills from access_token and refresh_token. The
 * setters let callers replace either token after parsing.
 */
package app.model.account;

import com.google.gson.annotations.SerializedName;

public final class AuthTokens {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final void setAccessToken(String str) {
        this.accessToken = str;
    }

    public final void setRefreshToken(String str) {
        this.refreshToken = str;
    }
}
