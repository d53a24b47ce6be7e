// Stand-in server's routes: the Base64 of each address the app asks for (copied from the code), and the stubs/data file that answers it.
package stubs.server;

import java.util.HashMap;
import java.util.Map;

public final class Routes {
    public static final Map<String, String> ROUTES = new HashMap<>();

    static {
        ROUTES.put("aHR0cDovL2lnc3RvcnltYWtlci54eXovR2FtZXMvQWRzL2Fkc19wc3BfZ2FtZXMuanNvbg==", "config.json");
        ROUTES.put("aHR0cHM6Ly9nYW1lcy5nYW1lcGl4LmNvbS9nYW1lcz9zaWQ9NUdHQUcmb3JkZXI9cQ==", "pix_games.json");
        ROUTES.put("aHR0cHM6Ly9wb3J0YWwud2FudGVkNWdhbWVzLmNvbS9hcGkvZ2FtZXM/Y2F0ZWdvcnk9JmF1ZGllbmNlPSZwdWI9NjY0", "all_games.json");
        ROUTES.put("aHR0cHM6Ly9nYW1lcy5hdG1lZ2FtZS5jb20vYXBpL2NhcGkvZ2FtZXMvWU9VUl9QVUJMSVNIRVJfS0VZ", "trendy_games.json");
        ROUTES.put("aHR0cHM6Ly9wdWIuZ2FtZXpvcC5jb20vdjMvZ2FtZXM/aWQ9a2Q4NkJJckdNJmxhbmc9ZW5n", "main_games.json");
    }
}
