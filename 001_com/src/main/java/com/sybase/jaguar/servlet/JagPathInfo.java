/*
 * Plain holder of eight public string fields describing parts of a request path, with no logic
 * beyond a debug string.
 */
package com.sybase.jaguar.servlet;

class JagPathInfo
{
 public String requestURI;
 public String contextPath;
 public String servletPath;
 public String pathInfo;
 public String queryString;
 public String servletName;
 public String filePath;
 public String staticFilePath;

    /**
     * Each field but the last is followed by a colon, staticFilePath is not printed, and a null
     * field appears as the text null.
     */
    public String  toString()
    {
        StringBuffer str = new StringBuffer();

        str.append(new StringBuffer("requestURI=").append(requestURI).append(":").toString());
        str.append(new StringBuffer("contextPath=").append(contextPath).append(":").toString());
        str.append(new StringBuffer("servletPath=").append(servletPath).append(":").toString());
        str.append(new StringBuffer("pathInfo=").append(pathInfo).append(":").toString());
        str.append(new StringBuffer("queryString=").append(queryString).append(":").toString());
        str.append(new StringBuffer("servletName=").append(servletName).append(":").toString());
        str.append("filePath=" + filePath);

        return str.toString();
    }
}
