/*
 * Holds string keys for a package's name and description properties.
 */
package com.sybase.jaguar.importer;

public interface JPackageProps {
    // Property  keys 
    static final String NAME =  "com.sybase.jaguar.package.name";
    static final String DESCRIPTION= "com.sybase.jaguar.package.description";
}
