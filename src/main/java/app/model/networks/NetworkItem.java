/*
 * Gson model of a network: the id, name and logo path read from JSON. getImage and getImageUrl
 * both return the same raw logo_path value, which is null when absent.
 */
package app.model.networks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A network (channel or studio) the browse screen filters titles by.
 */
public class NetworkItem {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("logo_path")
    private String logoPath;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return logoPath;
    }

    public String getImageUrl() {
        return logoPath;
    }
}
