/*
 * Swing-style callback interface: implementors are registered with a source and handed an
 * ASACellCheckEvent.
 */
package com.sybase.asa;

import java.util.EventListener;

/**
 * Told when the value of its source changes.
 */
public interface ASACellCheckListener extends EventListener {

  void valueChanged(ASACellCheckEvent e);
}
