// Stand-in for the maker's utility class com.sybase.util.ClipboardManager (absent): only the
// members the plug-in calls, written from its callers.
package com.sybase.util;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.Transferable;

/**
 * Reads and writes a clipboard, answering "not accessible" rather than throwing when another
 * program holds it.
 */
public class ClipboardManager {

    /** What the clipboard held when it was read. */
    public Transferable contents;

    /** The clipboard's contents, or null when it cannot be read. */
    public static ClipboardManager getContents(Clipboard clipboard) {
        try {
            ClipboardManager result = new ClipboardManager();
            result.contents = clipboard.getContents(null);
            return result;
        } catch (IllegalStateException e) {
            return null;
        }
    }

    /** Puts the contents on the clipboard; false when it cannot be written. */
    public static boolean setContents(Clipboard clipboard, Transferable contents, ClipboardOwner owner) {
        try {
            clipboard.setContents(contents, owner);
            return true;
        } catch (IllegalStateException e) {
            return false;
        }
    }
}
