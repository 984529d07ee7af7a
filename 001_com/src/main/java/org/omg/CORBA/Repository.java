/*
 * Reference type for the interface repository: a Container whose operations come from
 * RepositoryOperations.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.IDLEntity;

public interface Repository extends Container, RepositoryOperations, IDLEntity
{
}
