/*
 * Declares the plugin's preference names with their default values and passes constructor
 * arguments unchanged to Preference.
 */
package com.sybase.aseisqlplugin;

class ASEPreference extends Preference {
    /**
     * A flat array: each name at an even index, its default right after.
     */
    static private final String[] PropertyNamesAndDefaults = new String[] {
        // properties and their defaults
        "autoCommit",                   "On",
        "commandDelimiter",             ";",
        "commitOnExit",                 "On",
        "messages",                     ISQL_MESSAGES_DEFAULT,
    };

    ASEPreference(final String name, final String defaultValue, final String valueClassName, final boolean nullable) {
        super(name, defaultValue, valueClassName, nullable);
    }
}
