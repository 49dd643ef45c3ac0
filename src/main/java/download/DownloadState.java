package download;

/**
 * A row of the resume table: where playback of a title stopped, on which device.
 */
public class DownloadState {

    private long userResumeId;
    private String tmdbId;
    private String deviceId;
    private Integer resumeWindow;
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
}
