/*
 * Carries one playable source. Gson fills it from the JSON keys on its fields, and it passes
 * between Android components as a Parcelable. The Parcel constructor reads the fields in exactly
 * the order writeToParcel writes them, ending with the nested children list. A field that is added
 * or moved must change in both places at the same position, or every later value lands in the
 * wrong field. Many getters are aliases that return the same field under another name, so they
 * always agree.
 */
package content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One video of a title: a server's link with the headers, user agent and DRM data the player
 * needs to open it.
 */
public class ContentState implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("server")
    private String server;
    @Expose
    @SerializedName("link")
    private String link;
    @Expose
    @SerializedName("lang")
    private String lang;
    @Expose
    @SerializedName("quality")
    private String quality;
    @Expose
    @SerializedName("size")
    private String size;
    @Expose
    @SerializedName("header")
    private String header;
    @Expose
    @SerializedName("useragent")
    private String userAgent;
    @Expose
    @SerializedName("embed")
    private int embed;
    @Expose
    @SerializedName("hls")
    private int hls;
    @Expose
    @SerializedName("supported_hosts")
    private int supportedHosts;
    @Expose
    @SerializedName("external")
    private int external;
    @Expose
    @SerializedName("restricted")
    private int restricted;
    @Expose
    @SerializedName("drm")
    private int drm;
    @Expose
    @SerializedName("drmuuid")
    private String drmUuid;
    @Expose
    @SerializedName("drmlicenceuri")
    private String drmLicenceUri;
    @Expose
    @SerializedName("type")
    private int type;
    @Expose
    @SerializedName("content_title")
    private String contentTitle;
    @Expose
    @SerializedName("content_slug")
    private String contentSlug;
    @Expose
    @SerializedName("chapter_hint")
    private int chapterHint;
    @Expose
    @SerializedName("cookies")
    private String cookies;
    @Expose
    @SerializedName("header_one")
    private String headerOne;
    @Expose
    @SerializedName("header_two")
    private String headerTwo;
    @Expose
    @SerializedName("header_three")
    private String headerThree;
    @Expose
    @SerializedName("extractable")
    private int extractable;
    @Expose
    @SerializedName("download_mode")
    private int downloadMode;
    @Expose
    @SerializedName("kind")
    private int kind;
    @Expose
    @SerializedName("player_type")
    private int playerType;
    @Expose
    @SerializedName("position")
    private int position;
    @Expose
    @SerializedName("flags")
    private int flags;
    /**
     * Nested sources of the same type. The list is null when the key is missing, and a Parcel
     * keeps that null, because writeTypedList writes -1 for it and createTypedArrayList turns -1
     * back into null.
     */
    @Expose
    @SerializedName("children")
    private List<ContentState> children;

    /**
     * Gson uses this no-argument constructor, so fields whose keys are absent keep Java defaults:
     * null strings and zero ints.
     */
    public ContentState() {
    }

    /**
     * Reads must match writeToParcel one for one in order and type, with readString for strings
     * and readInt for ints. One mismatch shifts every value after it.
     */
    protected ContentState(Parcel in) {
        this.id = in.readString();
        this.server = in.readString();
        this.link = in.readString();
        this.lang = in.readString();
        this.quality = in.readString();
        this.size = in.readString();
        this.header = in.readString();
        this.userAgent = in.readString();
        this.embed = in.readInt();
        this.hls = in.readInt();
        this.supportedHosts = in.readInt();
        this.external = in.readInt();
        this.restricted = in.readInt();
        this.drm = in.readInt();
        this.drmUuid = in.readString();
        this.drmLicenceUri = in.readString();
        this.type = in.readInt();
        this.contentTitle = in.readString();
        this.contentSlug = in.readString();
        this.chapterHint = in.readInt();
        this.cookies = in.readString();
        this.headerOne = in.readString();
        this.headerTwo = in.readString();
        this.headerThree = in.readString();
        this.extractable = in.readInt();
        this.downloadMode = in.readInt();
        this.kind = in.readInt();
        this.playerType = in.readInt();
        this.position = in.readInt();
        this.flags = in.readInt();
        // Rebuilds each child through CREATOR, so nesting goes as deep as the tree that was
        // written.
        this.children = in.createTypedArrayList(ContentState.CREATOR);
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild objects from a
     * Parcel. newArray only allocates an empty array.
     */
    public static final Parcelable.Creator<ContentState> CREATOR = new Parcelable.Creator<ContentState>() {
        @Override
        public ContentState createFromParcel(Parcel in) {
            return new ContentState(in);
        }

        @Override
        public ContentState[] newArray(int size) {
            return new ContentState[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null; writeString keeps a null and readString returns it.
        dest.writeString(this.id);
        dest.writeString(this.server);
        dest.writeString(this.link);
        dest.writeString(this.lang);
        dest.writeString(this.quality);
        dest.writeString(this.size);
        dest.writeString(this.header);
        dest.writeString(this.userAgent);
        dest.writeInt(this.embed);
        dest.writeInt(this.hls);
        dest.writeInt(this.supportedHosts);
        dest.writeInt(this.external);
        dest.writeInt(this.restricted);
        dest.writeInt(this.drm);
        dest.writeString(this.drmUuid);
        dest.writeString(this.drmLicenceUri);
        dest.writeInt(this.type);
        dest.writeString(this.contentTitle);
        dest.writeString(this.contentSlug);
        dest.writeInt(this.chapterHint);
        dest.writeString(this.cookies);
        dest.writeString(this.headerOne);
        dest.writeString(this.headerTwo);
        dest.writeString(this.headerThree);
        dest.writeInt(this.extractable);
        dest.writeInt(this.downloadMode);
        dest.writeInt(this.kind);
        dest.writeInt(this.playerType);
        dest.writeInt(this.position);
        // This writes the field, not the method's flags parameter, which shadows it here and is
        // never used.
        dest.writeInt(this.flags);
        dest.writeTypedList(this.children);
    }

    public String getId() {
        return id;
    }

    /**
     * server is returned by seven getters, from getServer down to getTitle. All of them read this
     * one field, so they always change together.
     */
    public String getServer() {
        return server;
    }

    public String server() {
        return server;
    }

    public String getSourceName() {
        return server;
    }

    public String getHost() {
        return server;
    }

    public String getSource() {
        return server;
    }

    public String getLabel() {
        return server;
    }

    public String getTitle() {
        return server;
    }

    /**
     * getLink, link, getUrl and getDownloadUrl all return link.
     */
    public String getLink() {
        return link;
    }

    public String link() {
        return link;
    }

    public String getUrl() {
        return link;
    }

    public String getDownloadUrl() {
        return link;
    }

    public String getLang() {
        return lang;
    }

    public String getLanguage() {
        return lang;
    }

    public String getQuality() {
        return quality;
    }

    public String getSize() {
        return size;
    }

    /**
     * header backs getHeader, header, getHeaders and getReferer.
     */
    public String getHeader() {
        return header;
    }

    public String header() {
        return header;
    }

    public String getHeaders() {
        return header;
    }

    public String getReferer() {
        return header;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String userAgent() {
        return userAgent;
    }

    public int getEmbed() {
        return embed;
    }

    public int embed() {
        return embed;
    }

    /**
     * hls is read here and again by getPlaybackFlag, getUserId and getMediaId further down.
     */
    public int getHls() {
        return hls;
    }

    /**
     * supportedHosts is also returned by supportedHost, getResolvable and getLinkType.
     */
    public int getSupportedHosts() {
        return supportedHosts;
    }

    public int supportedHost() {
        return supportedHosts;
    }

    public int getResolvable() {
        return supportedHosts;
    }

    public int external() {
        return external;
    }

    public int restricted() {
        return restricted;
    }

    public int getDrm() {
        return drm;
    }

    public String getDrmUuid() {
        return drmUuid;
    }

    public String getDrmLicenceUri() {
        return drmLicenceUri;
    }

    public int getType() {
        return type;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentSlug() {
        return contentSlug;
    }

    public int getChapterHint() {
        return chapterHint;
    }

    public String getCookies() {
        return cookies;
    }

    public String getHeaderOne() {
        return headerOne;
    }

    public String getHeaderTwo() {
        return headerTwo;
    }

    public String getHeaderThree() {
        return headerThree;
    }

    public int getExtractable() {
        return extractable;
    }

    public int getDownloadMode() {
        return downloadMode;
    }

    public int getKind() {
        return kind;
    }

    public int getPlayerType() {
        return playerType;
    }

    public int getPosition() {
        return position;
    }

    public int getFlags() {
        return flags;
    }

    /**
     * Returns the list itself, not a copy, so changes to it show in this object and in anything it
     * later writes to a Parcel.
     */
    public List<ContentState> getChildren() {
        return children;
    }

    /*
     * The same fields under the names the player's source lists and their callbacks read them by.
     */

    public String getSubtitle() {
        return lang;
    }

    /** The restricted flag, shown as the indicator of a source row. */
    public int getStatus() {
        return restricted;
    }

    /** 1 when the link is a host page to resolve first, as the supported-hosts flag says. */
    public int getLinkType() {
        return supportedHosts;
    }

    /**
     * getPlaybackFlag, getUserId and getMediaId all return the hls value.
     */
    public int getPlaybackFlag() {
        return hls;
    }

    public int getUserId() {
        return hls;
    }

    public int getMediaId() {
        return hls;
    }

    /**
     * getProfileId returns drmUuid, getDeviceId returns drmLicenceUri and getSessionToken returns
     * drm.
     */
    public String getProfileId() {
        return drmUuid;
    }

    public String getDeviceId() {
        return drmLicenceUri;
    }

    public int getSessionToken() {
        return drm;
    }

    /**
     * Short-name forms of the three DRM getters above.
     */
    public int drm() {
        return drm;
    }

    public String drmUuid() {
        return drmUuid;
    }

    public String drmLicenceUri() {
        return drmLicenceUri;
    }
}
