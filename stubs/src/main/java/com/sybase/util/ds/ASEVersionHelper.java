// Stand-in for the maker's directory services (not in the repository): reads the database
// server's version text (@@version), whose fields are separated by '/':
// name/version/release/type/platform/operating system/build 1/build 2/bits/kind/build date.
// The release holds "ESD#n" for an update n.
package com.sybase.util.ds;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ASEVersionHelper {
    private final String[] fields;

    public ASEVersionHelper(String version) {
        fields = version == null ? new String[0] : version.split("/");
    }

    private String field(int i) {
        return i < fields.length ? fields[i].trim() : "";
    }

    public String getVersion() {
        return field(1);
    }

    public String getReleaseType() {
        return field(2);
    }

    public String getType() {
        return field(3);
    }

    public String getPlatform() {
        return field(4);
    }

    public String getOperatingSystem() {
        return field(5);
    }

    public String getBuild1() {
        return field(6);
    }

    public String getBuild2() {
        return field(7);
    }

    public String getBuildDate() {
        return fields.length > 10 ? field(fields.length - 1) : "";
    }

    /** Whether the release is update n or a later one. */
    public boolean isESD(int n) {
        Matcher m = Pattern.compile("ESD\\s*#\\s*(\\d+)").matcher(getReleaseType());
        return m.find() && Integer.parseInt(m.group(1)) >= n;
    }
}
