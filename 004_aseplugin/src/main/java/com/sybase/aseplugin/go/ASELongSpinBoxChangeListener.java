/*
 * Receives each value update an ASELongSpinBox reports, including unchanged ones.
 */
package com.sybase.aseplugin.go;

public interface ASELongSpinBoxChangeListener {
    public void valueChanged(ASELongSpinBoxChangeEvent e);
}
