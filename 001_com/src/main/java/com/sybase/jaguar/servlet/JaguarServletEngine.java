package com.sybase.jaguar.servlet;

import javax.servlet.ServletContext;

/**
 * Servlet engine that hands out the class loader of the Jaguar servlet context.
 */

public class JaguarServletEngine extends org.apache.jasper.runtime.ServletEngine {

	public ClassLoader getClassLoader(ServletContext servletContext) {

		// Throws ClassCastException if the context is not a JagServletContext.
		return ((JagServletContext) servletContext).getClassLoader();

	}
}
