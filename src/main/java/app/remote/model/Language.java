/*
 * Gson model for one language entry, holding its ISO 639-1 code, English name and native name.
 */
package app.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Language
{
    @SerializedName("iso_639_1")
    @Expose
    private String isoCode;
    @SerializedName("english_name")
    @Expose
    private String englishName;

    public final String getEnglishName() {
        return this.englishName;
    }

    @Override
    public final String toString() {
        // Views that render items through toString show the English name.
        return this.englishName;
    }

    @Expose
    @SerializedName("name")
    private String nativeName;
}
