// Stand-in for the options framework of the interactive SQL tool (not in the repository).
package com.sybase.customization;

/** The options dialog that shows a Customizable's pages. */
public interface CustomizerHost {
}
