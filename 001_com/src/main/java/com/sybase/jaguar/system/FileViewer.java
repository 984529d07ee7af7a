/*
 * CORBA object type for the FileViewer operations, adding no members of its own.
 */
package com.sybase.jaguar.system;

public interface FileViewer
    extends
        org.omg.CORBA.Object,
    FileViewerOperations{
}
