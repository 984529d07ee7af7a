/*
 * JException subtype that carries only a caller-supplied message text.
 */
package com.sybase.jaguar.config;

import com.sybase.jaguar.util.JException;

public class UnknownConfigFileTypeException extends JException 
{
	public UnknownConfigFileTypeException(String text) {
		super(text);
	}
}
