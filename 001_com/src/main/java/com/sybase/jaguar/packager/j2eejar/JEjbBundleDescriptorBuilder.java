/*
 * Builds an EjbBundleDescriptor for a Jaguar package: getDescriptor sets the bundle name from the
 * package and adds each of the package's J2EE roles, converted by RIConverter, to the descriptor
 * made in the constructor.
 */
package com.sybase.jaguar.packager.j2eejar;

import com.sun.enterprise.deployment.EjbBundleDescriptor;
import com.sybase.jaguar.importer.JEJBProps;
import com.sybase.jaguar.management.JPackage;

import java.util.Enumeration;

public class JEjbBundleDescriptorBuilder implements JEJBProps
{
  JPackage            _pkg = null;
  EjbBundleDescriptor _descriptor = null;


  public JEjbBundleDescriptorBuilder( JPackage pkg )
  {
    _pkg = pkg;
    _descriptor = new EjbBundleDescriptor();
  }

  public EjbBundleDescriptor getDescriptor()
  {
    _descriptor.setName( _pkg.getName());
    Enumeration roles = _pkg.getJ2EERoles().elements();
    while(roles.hasMoreElements())
    {
	_descriptor.addRole(RIConverter.getRole(roles.nextElement()));
    }
    return _descriptor;
  }

}
