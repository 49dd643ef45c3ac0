package api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import network.ApiUrls;

/**
 * The app's settings as the backend sends them and SessionManager stores them. A missing apiUrl
 * stays at the base-URL setting's settings address, so the first start has one.
 */
public final class ApiResponse {

    @SerializedName("api_url")
    @Expose
    public String apiUrl = ApiUrls.getSettingsUrl();

    /**
     * The app's key to the backend, which the catalogue calls send along.
     */
    @SerializedName("token")
    @Expose
    public String token;

    @SerializedName("splash_image")
    @Expose
    private String splashImage;

    @SerializedName("vpn_block")
    @Expose
    private int vpnBlock;

    @SerializedName("kids_mode_default")
    @Expose
    private int kidsModeDefault;

    public String getSplashImage() {
        return splashImage;
    }

    public int getVpnBlock() {
        return vpnBlock;
    }

    public int getKidsModeDefault() {
        return kidsModeDefault;
    }
}
