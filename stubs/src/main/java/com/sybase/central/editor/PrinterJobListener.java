/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central.editor;

/** Told while an editor's text is printed. */
public interface PrinterJobListener {
    void printingStarted();

    void printingPage(int index);

    void printingStopped();
}
