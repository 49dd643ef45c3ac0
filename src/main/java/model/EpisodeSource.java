/*
 * Maps one playable source of an episode from backend JSON through Gson, and lets Android pass it
 * between components as a Parcelable. writeToParcel and the Parcel constructor share a fixed,
 * positional layout, which CREATOR uses to rebuild the object. Only id is nullable, so it alone
 * gets a presence byte; all the other ints go out as they are and the Strings go out through
 * writeString. The two DownloadServer lists are left out of that layout, so a source that has been
 * through a Parcel comes back with both lists null. Several getters are extra names for the same
 * field, such as getLink, link and getUrl.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.remote.model.DownloadServer;

/**
 * One video source of an episode: a server's link with the headers, user agent and DRM data the
 * player needs to open it.
 */
public class EpisodeSource implements Parcelable {

    /**
     * The only boxed number here, so it is the only field that can be null and the only one
     * parcelled with a presence byte. Every int field below defaults to 0 when its JSON key is
     * absent.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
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
    /**
     * drm ("drm") and drmEnabled ("drm_enabled") are separate fields filled from separate keys.
     * Likewise drmLicenceUri ("drmlicenceuri") is a different field from licenseUrl
     * ("license_url").
     */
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
    @SerializedName("subtitle_url")
    private String subtitleUrl;
    @Expose
    @SerializedName("referer")
    private String referer;
    @Expose
    @SerializedName("stream_id")
    private String streamId;
    @Expose
    @SerializedName("stream_token")
    private String streamToken;
    @Expose
    @SerializedName("stream_type")
    private int streamType;
    @Expose
    @SerializedName("iframe")
    private int iframe;
    @Expose
    @SerializedName("drm_scheme")
    private String drmScheme;
    @Expose
    @SerializedName("license_url")
    private String licenseUrl;
    @Expose
    @SerializedName("drm_enabled")
    private int drmEnabled;
    @Expose
    @SerializedName("server_name")
    private String serverName;
    @Expose
    @SerializedName("codec")
    private String codec;
    @Expose
    @SerializedName("profile")
    private String profile;
    @Expose
    @SerializedName("size")
    private String size;
    @Expose
    @SerializedName("type")
    private int type;
    @Expose
    @SerializedName("host_type")
    private int hostType;
    @Expose
    @SerializedName("link_type")
    private int linkType;
    @Expose
    @SerializedName("kind")
    private int kind;
    @Expose
    @SerializedName("priority")
    private int priority;
    @Expose
    @SerializedName("source_id")
    private int sourceId;
    @Expose
    @SerializedName("download_mode")
    private int downloadMode;
    @Expose
    @SerializedName("download_flag")
    private int downloadFlag;
    @Expose
    @SerializedName("flag")
    private int flag;
    @Expose
    @SerializedName("proxy_type")
    private int proxyType;
    @Expose
    @SerializedName("quality_value")
    private int qualityValue;
    @Expose
    @SerializedName("bitrate")
    private int bitrate;
    /**
     * Held as a String here, unlike the int fields around it, and parcelled with writeString.
     */
    @Expose
    @SerializedName("episode_id")
    private String episodeId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("position")
    private int position;
    @Expose
    @SerializedName("season_number")
    private int seasonNumber;
    @Expose
    @SerializedName("start_position")
    private int startPosition;
    /**
     * The download servers and the links of the source. They come with the backend's answer and
     * are not written to a Parcel.
     */
    @Expose
    @SerializedName("download_servers")
    private List<DownloadServer> downloadServers;
    @Expose
    @SerializedName("links")
    private List<DownloadServer> links;

    public EpisodeSource() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a change to that order on
     * one side only shifts every later field. downloadServers and links are not read here, so they
     * stay null on the copy.
     */
    protected EpisodeSource(Parcel in) {
        // Reads the presence byte first. For example, byte 1 followed by 7 gives an id of 7, while
        // byte 0 alone gives null and no int is read.
        this.id = in.readByte() == 0 ? null : in.readInt();
        this.server = in.readString();
        this.link = in.readString();
        this.lang = in.readString();
        this.quality = in.readString();
        this.header = in.readString();
        this.userAgent = in.readString();
        // Plain ints are read with no presence byte, so a value that was 0 comes back as 0, not as
        // null.
        this.embed = in.readInt();
        this.hls = in.readInt();
        this.supportedHosts = in.readInt();
        this.external = in.readInt();
        this.restricted = in.readInt();
        this.drm = in.readInt();
        this.drmUuid = in.readString();
        this.drmLicenceUri = in.readString();
        this.subtitleUrl = in.readString();
        this.referer = in.readString();
        this.streamId = in.readString();
        this.streamToken = in.readString();
        this.streamType = in.readInt();
        this.iframe = in.readInt();
        this.drmScheme = in.readString();
        this.licenseUrl = in.readString();
        this.drmEnabled = in.readInt();
        this.serverName = in.readString();
        this.codec = in.readString();
        this.profile = in.readString();
        this.size = in.readString();
        this.type = in.readInt();
        this.hostType = in.readInt();
        this.linkType = in.readInt();
        this.kind = in.readInt();
        this.priority = in.readInt();
        this.sourceId = in.readInt();
        this.downloadMode = in.readInt();
        this.downloadFlag = in.readInt();
        this.flag = in.readInt();
        this.proxyType = in.readInt();
        this.qualityValue = in.readInt();
        this.bitrate = in.readInt();
        this.episodeId = in.readString();
        this.name = in.readString();
        this.image = in.readString();
        this.position = in.readInt();
        this.seasonNumber = in.readInt();
        this.startPosition = in.readInt();
    }

    /**
     * Android looks up this public static final field by the name CREATOR to unparcel
     * EpisodeSource, so the name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<EpisodeSource> CREATOR = new Parcelable.Creator<EpisodeSource>() {
        @Override
        public EpisodeSource createFromParcel(Parcel in) {
            return new EpisodeSource(in);
        }

        @Override
        public EpisodeSource[] newArray(int size) {
            return new EpisodeSource[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field except the two lists, in the order the Parcel constructor reads them
     * back. To add a field, add it at the same place in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 0 alone for a null id, or 1 followed by the id. The constructor tells the two
        // cases apart by that byte.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id);
        }
        // writeString carries null as well, so the String fields need no presence byte.
        dest.writeString(this.server);
        dest.writeString(this.link);
        dest.writeString(this.lang);
        dest.writeString(this.quality);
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
        dest.writeString(this.subtitleUrl);
        dest.writeString(this.referer);
        dest.writeString(this.streamId);
        dest.writeString(this.streamToken);
        dest.writeInt(this.streamType);
        dest.writeInt(this.iframe);
        dest.writeString(this.drmScheme);
        dest.writeString(this.licenseUrl);
        dest.writeInt(this.drmEnabled);
        dest.writeString(this.serverName);
        dest.writeString(this.codec);
        dest.writeString(this.profile);
        dest.writeString(this.size);
        dest.writeInt(this.type);
        dest.writeInt(this.hostType);
        dest.writeInt(this.linkType);
        dest.writeInt(this.kind);
        dest.writeInt(this.priority);
        dest.writeInt(this.sourceId);
        dest.writeInt(this.downloadMode);
        dest.writeInt(this.downloadFlag);
        dest.writeInt(this.flag);
        dest.writeInt(this.proxyType);
        dest.writeInt(this.qualityValue);
        dest.writeInt(this.bitrate);
        dest.writeString(this.episodeId);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeInt(this.position);
        dest.writeInt(this.seasonNumber);
        dest.writeInt(this.startPosition);
    }

    public Integer getId() {
        return id;
    }

    public String getServer() {
        return server;
    }

    /**
     * Another name for the server field, the same value getServer returns.
     */
    public String getLabel() {
        return server;
    }

    public String getLink() {
        return link;
    }

    /**
     * link, getLink and getUrl all return the same link field.
     */
    public String link() {
        return link;
    }

    public String getUrl() {
        return link;
    }

    public String getLang() {
        return lang;
    }

    /**
     * Another name for lang, the same value getLang returns.
     */
    public String getLanguage() {
        return lang;
    }

    public String getQuality() {
        return quality;
    }

    public String getHeader() {
        return header;
    }

    /**
     * The same single header String that getHeader returns, not a parsed collection.
     */
    public String getHeaders() {
        return header;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public int getEmbed() {
        return embed;
    }

    /**
     * Another name for embed, the same int getEmbed returns.
     */
    public int getEmbedFlag() {
        return embed;
    }

    public int getHls() {
        return hls;
    }

    public int getSupportedHosts() {
        return supportedHosts;
    }

    /**
     * supportedHost and getResolvable both return supportedHosts, the same value getSupportedHosts
     * returns.
     */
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

    /**
     * Returns drm, the field filled from key "drm", which is not the same field as
     * getDrmEnabled's.
     */
    public int getDrmFlag() {
        return drm;
    }

    public String getDrmUuid() {
        return drmUuid;
    }

    public String getDrmLicenceUri() {
        return drmLicenceUri;
    }

    /**
     * Returns drmLicenceUri, the same value getDrmLicenceUri returns, not the licenseUrl that
     * getLicenseUrl returns.
     */
    public String getDrmLicense() {
        return drmLicenceUri;
    }

    public String getSubtitleUrl() {
        return subtitleUrl;
    }

    public String getReferer() {
        return referer;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getStreamToken() {
        return streamToken;
    }

    public int getStreamType() {
        return streamType;
    }

    public int getIframeFlag() {
        return iframe;
    }

    public String getDrmScheme() {
        return drmScheme;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    /**
     * Filled from key "drm_enabled", separately from the drm flag that getDrm and getDrmFlag
     * return.
     */
    public int getDrmEnabled() {
        return drmEnabled;
    }

    public String getServerName() {
        return serverName;
    }

    public String getCodec() {
        return codec;
    }

    public String getProfile() {
        return profile;
    }

    public String getSize() {
        return size;
    }

    public int getType() {
        return type;
    }

    public int getHostType() {
        return hostType;
    }

    public int getLinkType() {
        return linkType;
    }

    public int getKind() {
        return kind;
    }

    public int getPriority() {
        return priority;
    }

    public int getSourceId() {
        return sourceId;
    }

    public int getDownloadMode() {
        return downloadMode;
    }

    public int getDownloadFlag() {
        return downloadFlag;
    }

    public int getFlag() {
        return flag;
    }

    public int getProxyType() {
        return proxyType;
    }

    public int getQualityValue() {
        return qualityValue;
    }

    public int getBitrate() {
        return bitrate;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    /** The position to start from, in seconds. */
    public int getPosition() {
        return position;
    }

    public int getSeasonNumber() {
        return seasonNumber;
    }

    /**
     * A separate field from position, filled from the JSON key "start_position".
     */
    public int getStartPosition() {
        return startPosition;
    }

    /**
     * Null when the JSON had no download_servers key, and always null on a copy rebuilt from a
     * Parcel.
     */
    public List<DownloadServer> getDownloadServers() {
        return downloadServers;
    }

    /**
     * Null when the JSON had no links key, and always null on a copy rebuilt from a Parcel.
     */
    public List<DownloadServer> getLinks() {
        return links;
    }
}
