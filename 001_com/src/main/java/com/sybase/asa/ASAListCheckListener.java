/*
 * Swing-style callback interface: implementors are registered with a source and handed an
 * ASAListCheckEvent.
 */
package com.sybase.asa;

import java.util.EventListener;

/**
 * Told when the value of its source changes.
 */
public interface ASAListCheckListener extends EventListener {

  void valueChanged(ASAListCheckEvent e);
}
