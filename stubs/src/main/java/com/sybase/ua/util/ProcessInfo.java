// Stand-in for the agent framework (not in the repository): the end of a command the agent ran.
package com.sybase.ua.util;

import java.io.Serializable;

public class ProcessInfo implements Serializable {
    private final int exitValue;
    private final String output;

    public ProcessInfo(int exitValue, String output) {
        this.exitValue = exitValue;
        this.output = output;
    }

    public int getExitValue() {
        return exitValue;
    }

    public String getOutput() {
        return output;
    }
}
