/*
 * Holds a single locale name together with its quality factor weight.
 */
package com.sybase.jaguar.servlet;

class LocaleEntry
{
	public String name;
	public double qualityFactor;

	LocaleEntry(String name, double qualityFactor)
	{
		this.name = name;
		this.qualityFactor = qualityFactor;
	}
}
