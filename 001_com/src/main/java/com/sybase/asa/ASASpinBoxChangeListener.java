package com.sybase.asa;

import java.util.EventListener;

/**
 * Told when the value of its source changes.
 */
public interface ASASpinBoxChangeListener extends EventListener {

  void valueChanged(ASASpinBoxChangeEvent e);
}
