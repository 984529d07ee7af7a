/*
 * Items that report a nesting level through getLevel.
 */
package com.sybase.aseplugin.so;

public interface JavaPackageInterface extends SOInterface {
  int getLevel();
}
