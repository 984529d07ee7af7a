/*
 * Buffers log output written to a Writer or to an OutputStream, optionally with a given buffer
 * size. Stream constructors wrap the stream in an OutputStreamWriter using the platform default
 * charset.
 */
package com.sun.enterprise.log;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * BufferedWriter used for writing out log messages.
 */
public class LogWriter 
    extends BufferedWriter
{
    protected LogWriter(OutputStream stream)
    {
        super( new OutputStreamWriter( stream ) );
    }


    public LogWriter(OutputStream stream, int size)
    {
        super( new OutputStreamWriter( stream ), size );
    }
    
    protected LogWriter(Writer fw)
    {
        super(fw);
    }

    
    protected LogWriter(Writer fw, int size)
    {
        super(fw, size);
    }

    
}
