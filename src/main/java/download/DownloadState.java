/*
 * Holds one saved playback point as plain fields with getters and setters, and hands the same few
 * values out again under many alias getters, so every alias of a column reads the one field behind
 * it. Nothing is computed, checked or defaulted here: a field never set reads null, except
 * userResumeId, which reads 0.
 */
package download;

/**
 * A row of the resume table: where playback of a title stopped, on which device; the progress bars
 * of the lists show resumePosition against movieDuration.
 */
public class DownloadState {

    /**
     * A primitive long, so an unset row reads 0, while the boxed fields below read null.
     */
    private long userResumeId;
    private String tmdbId;
    private String deviceId;
    private Integer resumeWindow;
    /**
     * Boxed, so it can be null; anyone dividing it by movieDuration has to handle null and a
     * duration of 0 themselves.
     */
    private Long resumePosition;
    private Long movieDuration;
    private String type;

    public long getUserResumeId() {
        return userResumeId;
    }

    public void setUserResumeId(long userResumeId) {
        this.userResumeId = userResumeId;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    public void setTmdbId(String tmdbId) {
        this.tmdbId = tmdbId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getResumeWindow() {
        return resumeWindow;
    }

    public void setResumeWindow(Integer resumeWindow) {
        this.resumeWindow = resumeWindow;
    }

    public Long getResumePosition() {
        return resumePosition;
    }

    public void setResumePosition(Long resumePosition) {
        this.resumePosition = resumePosition;
    }

    public Long getMovieDuration() {
        return movieDuration;
    }

    public void setMovieDuration(Long movieDuration) {
        this.movieDuration = movieDuration;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    // The screens read the same columns under the names of their own view: the title the row
    // belongs to, the user, the device (the owner they compare with AppUtils.getDeviceId), and how
    // far (of how long) playback got.

    public String getId() {
        // getId, getEpisodeId, getItemId and getMediaId all return tmdbId, so setTmdbId changes
        // all four at once.
        return tmdbId;
    }

    public String getEpisodeId() {
        return tmdbId;
    }

    public String getItemId() {
        return tmdbId;
    }

    public String getMediaId() {
        return tmdbId;
    }

    public long getUserId() {
        // Returns userResumeId, not deviceId, although the user-like getters below return
        // deviceId.
        return userResumeId;
    }

    public String getOwnerId() {
        return deviceId;
    }

    public String getProfileId() {
        return deviceId;
    }

    public String getUser() {
        return deviceId;
    }

    public String getOwnerKey() {
        return deviceId;
    }

    public Long getPosition() {
        // The progress getters return resumePosition and the total getters movieDuration, so
        // getDownloaded over getTotal is resumePosition over movieDuration: 30000 of 120000 gives
        // 0.25.
        return resumePosition;
    }

    public Long getDownloaded() {
        return resumePosition;
    }

    public Long getDownloadedBytes() {
        return resumePosition;
    }

    public Long getDownloadedSize() {
        return resumePosition;
    }

    public Long getTotal() {
        return movieDuration;
    }

    public Long getTotalBytes() {
        return movieDuration;
    }

    public Long getTotalSize() {
        return movieDuration;
    }
}
