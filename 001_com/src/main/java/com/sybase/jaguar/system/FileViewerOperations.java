/*
 * Log viewer operations keyed by integer log ids. Note that setPosition takes y before x, the
 * reverse of the x, y order in getPosition.
 */
package com.sybase.jaguar.system;

public interface FileViewerOperations {

    /*##283*/int initialize(String path);

    /*##284*/public int[] logFileIds();

    /*##285*/String logName(int id);

    /*##286*/int size(int LogId);

    /*##287*/int getPosition(int LogId, int x ,int y);

    /*##288*/int setPosition(int LogId,int y,int x);

    /*##289*/public String text(int LogId,int start,int end);

    /*##290*/public void destroy();

}
