/*
 * Declares the operations every object reference supports: duplication and release, type and
 * existence checks, hashing and equivalence, domain and policy access, interface lookup, and
 * building dynamic requests. The helper classes call _is_a on references to decide whether to wrap
 * them.
 */
package org.omg.CORBA;

public interface Object
{

  org.omg.CORBA.Object _duplicate();

  void _release();

  /**
   * Takes a repository id, such as the strings that the helper id() methods return.
   */
  boolean _is_a(java.lang.String type);

  boolean _non_existent();

  /**
   * max is the upper bound for the hash value returned.
   */
  int _hash(int max);

  boolean _is_equivalent(org.omg.CORBA.Object other);

  org.omg.CORBA.DomainManager[] _get_domain_managers();

  /**
   * Returns a reference carrying the given policies. set_add says whether they replace or add to
   * the existing overrides.
   */
  org.omg.CORBA.Object _set_policy_override(org.omg.CORBA.Policy[] policies,
                                            org.omg.CORBA.SetOverrideType set_add);

  org.omg.CORBA.ImplementationDef _get_implementation();
  org.omg.CORBA.InterfaceDef _get_interface();


  org.omg.CORBA.Policy _get_policy(int policy_type);

  /**
   * Builds a dynamic request for the named operation. The _create_request forms also take the
   * context, arguments and result holder.
   */
  org.omg.CORBA.Request _request(java.lang.String operation);
  org.omg.CORBA.Request _create_request(org.omg.CORBA.Context ctx,
                                        java.lang.String operation,
                                        org.omg.CORBA.NVList arg_list,
                                        org.omg.CORBA.NamedValue result);
  /**
   * This form also lists the exceptions and context names that the request may use.
   */
  org.omg.CORBA.Request _create_request(org.omg.CORBA.Context ctx,
                                        java.lang.String operation,
                                        org.omg.CORBA.NVList arg_list,
                                        org.omg.CORBA.NamedValue result,
                                        org.omg.CORBA.ExceptionList exclist,
                                        org.omg.CORBA.ContextList ctxlist);
}
