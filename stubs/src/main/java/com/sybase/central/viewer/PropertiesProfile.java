/* Stand-in for the console that loads the plug-in: its own part, not host API. */
package com.sybase.central.viewer;

import com.sybase.central.SCProfile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Properties;

/**
 * A profile kept in a properties file, written after every change. A sub-profile's keys carry
 * its path: "Sub/key". "Encrypted" strings are only Base64-encoded: the stand-in holds no key.
 */
public class PropertiesProfile implements SCProfile {
    private static final String SEPARATOR = "/";

    private final Properties _properties;
    private final File _file;
    private final String _prefix;

    /** The profile stored in file, read now if the file exists. */
    public PropertiesProfile(File file) throws IOException {
        this(new Properties(), file, "");
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                _properties.load(in);
            }
        }
    }

    private PropertiesProfile(Properties properties, File file, String prefix) {
        _properties = properties;
        _file = file;
        _prefix = prefix;
    }

    public String readString(String key) {
        return _properties.getProperty(_prefix + key);
    }

    public void writeString(String key, String value) {
        if (value == null) {
            _properties.remove(_prefix + key);
        } else {
            _properties.setProperty(_prefix + key, value);
        }
        save();
    }

    public void deleteString(String key) {
        _properties.remove(_prefix + key);
        save();
    }

    public String readEncryptedString(String key) {
        String value = readString(key);
        return value == null ? null
                : new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
    }

    public void writeEncryptedString(String key, String value) {
        writeString(key, value == null ? null
                : Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8)));
    }

    /** The sub-profile is recorded by an empty marker entry, so it exists before any key is written. */
    public SCProfile openSubProfile(String name) {
        String prefix = _prefix + name + SEPARATOR;
        if (!_properties.containsKey(prefix)) {
            _properties.setProperty(prefix, "");
            save();
        }
        return new PropertiesProfile(_properties, _file, prefix);
    }

    public void deleteSubProfile(String name) {
        String prefix = _prefix + name + SEPARATOR;
        for (String key : _properties.stringPropertyNames()) {
            if (key.startsWith(prefix)) {
                _properties.remove(key);
            }
        }
        save();
    }

    /** The names of the sub-profiles directly below this one. */
    public String[] getSubProfileNames() {
        List<String> names = new ArrayList<String>();
        for (String key : _properties.stringPropertyNames()) {
            if (key.startsWith(_prefix) && key.length() > _prefix.length() && key.endsWith(SEPARATOR)) {
                String name = key.substring(_prefix.length(), key.length() - 1);
                if (name.length() > 0 && !name.contains(SEPARATOR)) {
                    names.add(name);
                }
            }
        }
        names.sort(null);
        return names.toArray(new String[0]);
    }

    private void save() {
        File dir = _file.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(_file)) {
            _properties.store(out, "console stand-in profile");
        } catch (IOException e) {
            throw new IllegalStateException("cannot write the profile " + _file, e);
        }
    }
}
