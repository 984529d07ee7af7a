// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.xml.TagNames
// (absent): the element names shared by the deployment descriptors.
package com.sun.enterprise.deployment.xml;

/**
 * Declares no element names, unlike the reference implementation's TagNames, which holds them as
 * string constants.
 */
public interface TagNames
{
}
