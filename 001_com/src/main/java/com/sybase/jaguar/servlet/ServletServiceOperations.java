/*
 * Declares the operations a servlet service offers: handling a request from a URI parameter
 * string, stopping, starting, pinging and refreshing servlets by name, refreshing the servlet
 * engine for a path, handling an error page, starting the servlets of a web application context,
 * and refreshing roles.
 */
package com.sybase.jaguar.servlet;

import com.sybase.jaguar.servlet.ServletServicePackage.ServiceStatus;

public interface ServletServiceOperations
{
  // PUBLIC METHODS
  ServiceStatus doService (String uriParms) throws JagServletException;
  /**
   * The stop, start and refresh operations each have an overload that adds a host argument; every
   * method except refreshRoles may throw JagServletException.
   */
  int    stopServlet (String name,boolean forceKill,boolean resApp) throws JagServletException;
  int    stopServlet (String name,String host,boolean forceKill,boolean resApp) throws JagServletException;
  int    startServlet (String name,boolean resApp) throws JagServletException;
  int    startServlet (String name,String host,boolean resApp) throws JagServletException;
  int    pingServlet (String name) throws JagServletException;
  int    refreshServletEngine(String path,String host) throws JagServletException;
  int    refreshServlet (String name,boolean atnCChg) throws JagServletException;
  int    refreshServlet (String name,String host,boolean atnCChg) throws JagServletException;
  boolean processErrorPage (int error,String errName) throws JagServletException;
  int    startWebAppServlets (String context) throws JagServletException;
  void   refreshRoles();
}
