/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

/** The services the console offers a provider; the provider casts it to the level it needs. */
public interface SCViewerSupport {
}
