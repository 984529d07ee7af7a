/*
 * Callback that shows help for a given location, relative to a frame.
 */
package com.sybase.jaguar.management.common;

import java.awt.Frame;

public interface HelpHandler {
    public void showHelp(Frame frame, String location);
}
