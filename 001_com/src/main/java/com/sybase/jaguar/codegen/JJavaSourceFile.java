/*
 * Wraps a PrintStream over a newly opened file, so generators can add text with write and finish
 * with close.
 */
package com.sybase.jaguar.codegen;

import com.sybase.jaguar.util.JException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

class JJavaSourceFile {

    private PrintStream _printStreamObject;

    protected void write(String msgStr) {

        _printStreamObject.print(msgStr);
    }

    protected void close() {

        _printStreamObject.close();
    }

    protected JJavaSourceFile(File sourceFile) throws JException {

        FileOutputStream fileOS;

        // Opening the stream creates the file or truncates an existing one. An IOException (with
        // its message appended) or a SecurityException is rethrown as JException.
        try {

            fileOS = new FileOutputStream(sourceFile);

        } catch(IOException ioe) {
            throw new JException("An error occurred while opening the Stub source file for" +
                                  "writing.: "+ ioe.getMessage());
        } catch(SecurityException se) {
            throw new JException("An error occurred while opening the Stub source file for" +
                                  "writing.");
        }

        _printStreamObject = new PrintStream(fileOS);
    }


}
