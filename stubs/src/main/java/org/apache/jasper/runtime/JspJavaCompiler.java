// Stand-in compiler plug-in for the JSP compiler: its own compilers call the JDK 1.1 compiler classes, which no JDK has now; this one hands the generated source to the JDK's compiler (javax.tools).
package org.apache.jasper.runtime;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.tools.ToolProvider;

/**
 * Compiles one generated page source into the output folder. The class path is the one the JSP
 * compiler gives, plus the folders or jars of the servlet and JSP runtime classes the page
 * extends, which a test runner's class path may not list.
 */
public class JspJavaCompiler implements org.apache.jasper.compiler.JavaCompiler {

    private String encoding;
    private String classpath = "";
    private String outputDir;
    private OutputStream msgOutput = System.err;
    private boolean debug;

    /**
     * Ignored here: the compiler comes from ToolProvider, not from a program at this path.
     */
    public void setCompilerPath(String path) {
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public void setClasspath(String classpath) {
        this.classpath = classpath;
    }

    public void setOutputDir(String outputDir) {
        this.outputDir = outputDir;
    }

    public void setMsgOutput(OutputStream out) {
        this.msgOutput = out;
    }

    public void setClassDebugInfo(boolean debug) {
        this.debug = debug;
    }

    public boolean compile(String source) {
        StringBuffer cp = new StringBuffer(classpath == null ? "" : classpath);
        Class[] runtime = { javax.servlet.Servlet.class, javax.servlet.jsp.JspPage.class, HttpJspBase.class };
        for (int i = 0; i < runtime.length; i++) {
            java.security.CodeSource cs = runtime[i].getProtectionDomain().getCodeSource();
            if (cs != null && cs.getLocation() != null)
                cp.append(File.pathSeparator).append(new File(cs.getLocation().getPath()).getPath());
        }
        List args = new ArrayList();
        if (encoding != null) {
            args.add("-encoding");
            args.add(encoding);
        }
        args.add("-nowarn");
        args.add(debug ? "-g" : "-g:none");
        args.add("-classpath");
        args.add(cp.toString());
        if (outputDir != null) {
            args.add("-d");
            args.add(outputDir);
        }
        args.add(source);
        javax.tools.JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        return javac.run(null, msgOutput, msgOutput, (String[]) args.toArray(new String[0])) == 0;
    }
}
