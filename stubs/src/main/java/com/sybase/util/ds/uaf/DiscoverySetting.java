// Stand-in for the maker's directory services (not in the repository): where to look for agents
// (a discovery service, its host and port). The user's settings are kept in the user's
// preferences as "service:host:port" lines; with none saved, agents are looked for on this
// machine's agent port.
package com.sybase.util.ds.uaf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.prefs.Preferences;

public class DiscoverySetting {
    private static final Preferences PREFS = Preferences.userRoot().node("com/sybase/util/ds");

    public String service;
    public String host;
    public String port;

    public DiscoverySetting(String service, String host, String port) {
        this.service = service;
        this.host = host;
        this.port = port;
    }

    public String getURL() {
        return service + "://" + host + ":" + port;
    }

    public static List getDiscoverySettings() {
        String saved = PREFS.get("discoverySettings", "rmi:localhost:" + SyUAF.DEFAULT_RMI_PORT);
        List list = new ArrayList();
        String[] lines = saved.split("\n");
        for (int i = 0; i < lines.length; i++) {
            String[] t = lines[i].trim().split(":");
            if (t.length == 3) {
                list.add(new DiscoverySetting(t[0], t[1], t[2]));
            }
        }
        return list;
    }

    /** The settings as the text saveDiscoverySettings keeps. */
    public static String getDiscoverySettingsString(List settings) {
        StringBuilder sb = new StringBuilder();
        for (Iterator i = settings.iterator(); i.hasNext();) {
            DiscoverySetting s = (DiscoverySetting) i.next();
            sb.append(sb.length() > 0 ? "\n" : "").append(s.service).append(':').append(s.host).append(':')
                    .append(s.port);
        }
        return sb.toString();
    }

    public static void saveDiscoverySettings(List settings) {
        PREFS.put("discoverySettings", getDiscoverySettingsString(settings));
    }
}
