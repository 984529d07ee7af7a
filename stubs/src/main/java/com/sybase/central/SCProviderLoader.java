/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

/** What the console tells a provider about where it was loaded from. */
public interface SCProviderLoader {
    String getProviderDirectory();
}
