/*
 * Gson model for one subtitle search hit, mapping capitalised JSON keys onto fields. Getters
 * expose seven of its eleven fields; downloadLink, infoFormat, imdbMovieId and isoLanguage have no
 * accessor.
 */
package app.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SubtitleEntry
{
    @Expose
    @SerializedName("ZipDownloadLink")
    private String zipDownloadLink;
    @Expose
    @SerializedName("SubDownloadLink")
    private String downloadLink;
    @Expose
    @SerializedName("InfoFormat")
    private String infoFormat;
    @Expose
    @SerializedName("IDMovieImdb")
    private String imdbMovieId;
    @Expose
    @SerializedName("LanguageName")
    private String languageName;
    /**
     * SubHD is kept as the String sent in the JSON, not parsed into a boolean.
     */
    @Expose
    @SerializedName("SubHD")
    private String subHd;
    @Expose
    @SerializedName("SubFormat")
    private String subFormat;
    @Expose
    @SerializedName("MovieReleaseName")
    private String releaseName;
    @Expose
    @SerializedName("SubFileName")
    private String fileName;
    @Expose
    @SerializedName("SubEncoding")
    private String encoding;
    @Expose
    @SerializedName("ISO639")
    private String isoLanguage;

    public final String getLanguageName() {
        return this.languageName;
    }

    public final String getSubHd() {
        return this.subHd;
    }

    public final String getZipDownloadLink() {
        return this.zipDownloadLink;
    }

    @Override
    public final String toString() {
        // A list rendered through toString shows each entry's language name.
        return this.languageName;
    }

    public final String getReleaseName() {
        return this.releaseName;
    }

    public final String getEncoding() {
        return this.encoding;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final String getSubFormat() {
        return this.subFormat;
    }

    /**
     * Sets only four fields; an entry built here has null encoding, format, HD flag and the other
     * unset fields until it is parsed from JSON instead.
     */
    public SubtitleEntry(String fileName, String releaseName, String languageName, String zipDownloadLink) {
        this.fileName = fileName;
        this.releaseName = releaseName;
        this.languageName = languageName;
        this.zipDownloadLink = zipDownloadLink;
    }
}
