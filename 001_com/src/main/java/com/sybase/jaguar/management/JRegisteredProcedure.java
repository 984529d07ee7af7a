/*
 * Gives a repository section its name as a registered procedure; the name is read once, when the
 * object is built.
 */
package com.sybase.jaguar.management;

import com.sybase.jaguar.config.JSection;

/**
 * A registered procedure of the repository, read from its "Registered Procedure" section.
 */
public class JRegisteredProcedure extends JPropertyObject
{
	private String _name;

	/**
	 * Wraps an existing section and takes its name from it, without registering.
	 */
	protected JRegisteredProcedure(JSection section, JRepository repository) {
		_section = section;
		_name = _section.getName();
	}

	public String getName() {
		return _name;
	}
}
