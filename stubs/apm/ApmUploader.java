// Stand-in for the APM SDK's crash uploader (Bytedance apmplus): keeps what was posted, sends nothing.
package apm;

import java.util.ArrayList;
import java.util.List;

public class ApmUploader {

    /** Posted reports: url, body. */
    public static final List<String[]> posted = new ArrayList<>();

    public static synchronized boolean post(String url, String body, boolean compress) {
        posted.add(new String[] {url, body});
        return true;
    }
}
