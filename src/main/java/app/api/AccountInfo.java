package app.api;

/** The account the user is signed in with. */
public class AccountInfo {
    public final String name;
    public final String type;

    public AccountInfo(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
