/*
 * Swing-style callback interface: implementors are registered with a source and handed an
 * ASACalendarChangeEvent.
 */
package com.sybase.asa;

import java.util.EventListener;

/**
 * Told when the value of its source changes.
 */
public interface ASACalendarChangeListener extends EventListener {

  void valueChanged(ASACalendarChangeEvent e);
}
