// Stand-in for the agent framework (not in the repository): a dotted version such as 15.5.0.
package com.sybase.ua.migration;

public class Version {
    private final int[] parts;

    private Version(int[] parts) {
        this.parts = parts;
    }

    /** Reads up to four dot-separated numbers; missing parts are 0. */
    public static Version createVersion(String text) throws MalformatVersionException {
        String[] t = text == null ? new String[0] : text.trim().split("\\.");
        if (t.length == 0 || t.length > 4) {
            throw new MalformatVersionException("Not a version: " + text);
        }
        int[] p = new int[4];
        try {
            for (int i = 0; i < t.length; i++) {
                p[i] = Integer.parseInt(t[i]);
            }
        } catch (NumberFormatException e) {
            throw new MalformatVersionException("Not a version: " + text);
        }
        return new Version(p);
    }

    /** Negative, zero or positive as this version is lower, equal or higher. */
    public int compare(Version other) {
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] != other.parts[i]) {
                return parts[i] < other.parts[i] ? -1 : 1;
            }
        }
        return 0;
    }

    /** The parts as one number, two decimal digits each after the first: 15.5.0 is 15050000. */
    public int getVersionAsInteger() {
        return ((parts[0] * 100 + parts[1]) * 100 + parts[2]) * 100 + parts[3];
    }

    public String toString() {
        return parts[0] + "." + parts[1] + "." + parts[2] + (parts[3] != 0 ? "." + parts[3] : "");
    }
}
