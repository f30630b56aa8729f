package app.api;

/** What a tracker instance is set up with: app id, channel and log type. */
public class AppConfig {
    private final String appId;
    private final String channel;
    private String logType;

    public AppConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }
}
