package com.sybase.jaguar.config;

/**
 * Exception thrown when an operation
 * is performed on a nonexistent section
 */
public class SectionNotFoundException extends Exception {
	/**
	 * Carries no message. The exception type alone signals the missing section.
	 */
	public SectionNotFoundException() {
		super();
	}
}
