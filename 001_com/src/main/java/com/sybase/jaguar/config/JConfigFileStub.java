/*
 * Gives an empty, in-memory configuration file: sections can be added and looked up, but nothing
 * is read or written. Every other operation prints a trace line to standard output and returns
 * false or null. As a result, all user, group and authorization checks fail.
 */
package com.sybase.jaguar.config;

import com.sybase.jaguar.util.JException;

/**
 * JConfigFileStub implements the JConfigFile interface for use against a
 * non-existent repository file. This provides an empty repository that
 * is useful for boot strapping new repositories for servers.
 *
 */

public class JConfigFileStub extends JConfigFile
{
	protected JConfigFileStub(String name, String mode)
		throws JException
	{
		super(name, mode);
	}

	/**
	 * The section exists only in memory; adding a second section with the same name and type
	 * throws DuplicateElementException.
	 */
	public JSection addSection(String secName, String secType)
		throws DuplicateElementException
	{
		JSection s = new JSection(secName, secType);

		super.addSectionToList(s);
		return s;
	}

	/**
	 * Nothing is persisted, so sections added here last only as long as this object.
	 */
	public void save()
		throws JException
	{
		System.out.println("In JConfigFileStub.save()");
		return;
	}

	public void close()
		throws JException
	{
		System.out.println("In JConfigFileStub.close()");
		return;
	}

	/**
	 * Each check below prints its trace line and answers false, so no user, group or authorization
	 * test passes against a stub.
	 */
	public boolean IsAvalidOsUser(String userName)
		throws JException
	{
		System.out.println("In JConfigFileStub.IsAvalidOsUser()");
		return false;
	}

	public boolean IsAvalidOsGroup(String groupName)
		throws JException
	{
		System.out.println("In JConfigFileStub.IsAvalidOsGroup()");
		return false;
	}

	public boolean IsAMemberOfTheGroup(String userName, String groupName)
		throws JException
	{
		System.out.println("In JConfigFileStub.IsAMemberOfTheGroup()");
		return false;
	}

	public boolean IsAuthorizedForPackage(String userName, String packageName)
		throws JException
	{
		System.out.println("In JConfigFileStub.IsAuthorizedForPackage()");
		return false;
	}

	public boolean IsAuthorizedForComponent(String userName, String packageName,
		String componentName)
		throws JException
	{
		System.out.println("In JConfigFileStub.IsAuthorizedForComponent()");
		return false;
	}

	public String JaguarServerPlatformName()
		throws JException
	{
		System.out.println("In JConfigFileStub.JaguarServerPlatformName()");
		return null;
	}

	public boolean IsUserAndGroupsValidationEnabled()
		throws JException
	{
		System.out.println("In JConfigFileStub.ValidateUSersAndGroups()");
		return false;
	}
}
