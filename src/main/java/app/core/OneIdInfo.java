package app.core;

import java.util.Map;

/** The one id made from the identities bound by bindIdentity. */
public class OneIdInfo {
    public final String oneId;
    public final Map<String, String> identities;

    public OneIdInfo(String oneId, Map<String, String> identities) {
        this.oneId = oneId;
        this.identities = identities;
    }
}
