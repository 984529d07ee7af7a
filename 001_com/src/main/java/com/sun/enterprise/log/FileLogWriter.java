package com.sun.enterprise.log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * LogWriter that appends to a file, given either as a File or as a
 * FileWriter.
 */
public class FileLogWriter 
    extends LogWriter
{
    /**
     * Opens the file in append mode, so earlier log content is kept.
     */
    public FileLogWriter(File f)
        throws IOException
    {
        this( new FileWriter(f.getAbsolutePath(), true));
    }

    /**
     * size is the buffer size handed to BufferedWriter.
     */
    public FileLogWriter(File f, int size) 
        throws IOException
    {
        this( new FileWriter( f.getAbsolutePath(), true ), size);
    }
    
    
    public FileLogWriter(FileWriter fw)
    {
        super(fw);
    }

    
    public FileLogWriter(FileWriter fw, int size)
    {
        super(fw, size);
    }
    
    
}
