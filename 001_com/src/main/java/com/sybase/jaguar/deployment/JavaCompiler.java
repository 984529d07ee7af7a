/*
 * Runs the platform javac in-process through javax.tools and captures all of its output in memory.
 * compile returns false when no system compiler can be obtained or when javac exits non-zero. When
 * Trace is on, it echoes the flags and the file list first.
 */
package com.sybase.jaguar.deployment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.omg.CORBA.StringHolder;

public class JavaCompiler
{
    /**
     * msgs is always set, even when the compiler cannot be had; it then holds the Throwable's text.
     */
    public boolean compile(String[] args, String[] files, StringHolder msgs) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream err = new PrintStream(baos);
        javax.tools.JavaCompiler m = null;
        boolean sts = true;

        if (sts) {
            try {
                m = javax.tools.ToolProvider.getSystemJavaCompiler();
                if (m == null) {
                    err.println("no system Java compiler available");
                    sts = false;
                }
            }
            catch(Throwable thr) {
                // Catching Throwable means errors thrown while locating the compiler also give
                // false, with their text in msgs.
                err.println(thr);
                sts = false;
            }
        }
        if (sts) {
            Trace.println(getClass().getName()+": compiling");
            Trace.println("args = ");
            for (int i = 0; i < args.length; i++) {
                Trace.print(args[i]+" ");
            }
            Trace.println("");
            Trace.println("files = ");
            for (int i = 0; i < files.length; i++) {
                Trace.println(files[i]);
            }

            // Flags come before file names, e.g. four args and one file give a five-element argv
            // with the file at index 4.
            String argv[] = new String[args.length + files.length];
            for (int i = 0; i < args.length; i++) {
                argv[i] = args[i];
            }
            for (int i = 0; i < files.length; i++) {
                argv[i + args.length] = files[i];
            }

            // No input stream is given and both output streams write to the same buffer, so
            // warnings and errors appear interleaved in msgs.
            sts = m.run(null, err, err, argv) == 0;
        }

        msgs.value = baos.toString();
        return sts;
    }
}
