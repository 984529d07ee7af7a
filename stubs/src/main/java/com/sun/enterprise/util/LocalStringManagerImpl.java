// Stand-in for the J2EE reference implementation's com.sun.enterprise.util.LocalStringManagerImpl
// (absent): a message by key from the LocalStrings bundle of the class's package, else the default
// text, with its {0} arguments filled in.
package com.sun.enterprise.util;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class LocalStringManagerImpl
{
    private Class owner;

    public LocalStringManagerImpl(Class owner)
    {
        this.owner = owner;
    }

    public String getLocalString(String key, String defaultValue)
    {
        try {
            String bundle = owner.getName().substring(0, owner.getName().lastIndexOf('.') + 1) + "LocalStrings";
            return ResourceBundle.getBundle(bundle, java.util.Locale.getDefault(), owner.getClassLoader()).getString(key);
        } catch (MissingResourceException e) {
            return defaultValue;
        }
    }

    public String getLocalString(String key, String defaultFormat, Object[] arguments)
    {
        return MessageFormat.format(getLocalString(key, defaultFormat), arguments);
    }
}
