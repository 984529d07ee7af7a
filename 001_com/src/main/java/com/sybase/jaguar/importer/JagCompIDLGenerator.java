/*
 * Adds nothing to JagIDLGenerator; it only passes the entity vector to its constructor.
 */
package com.sybase.jaguar.importer;

import java.util.Vector;

public class JagCompIDLGenerator extends JagIDLGenerator {
    public JagCompIDLGenerator(Vector jagEntities) {
        super(jagEntities);
    }
}
