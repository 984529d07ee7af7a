/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

/** The settings the console keeps for a provider, with named sub-profiles. */
public interface SCProfile {
    /** The value, or null when the key is not set. */
    String readString(String key);

    void writeString(String key, String value);

    void deleteString(String key);

    String readEncryptedString(String key);

    void writeEncryptedString(String key, String value);

    /** The sub-profile of that name, created when it is missing. */
    SCProfile openSubProfile(String name);

    void deleteSubProfile(String name);

    String[] getSubProfileNames();
}
