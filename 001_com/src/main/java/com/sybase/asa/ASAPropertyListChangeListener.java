package com.sybase.asa;

import java.util.EventListener;

/**
 * Told when the value of its source changes.
 */
public interface ASAPropertyListChangeListener extends EventListener {

  void valueChanged(ASAPropertyListChangeEvent e);
}
