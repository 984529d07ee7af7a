/*
 * Declares what an operation-definition object offers: its identity and placement in a repository,
 * moving and describing it, and paired getters and setters for its result type, parameters, mode,
 * contexts and raised exceptions.
 */
package org.omg.CORBA;

import org.omg.CORBA.ContainedPackage.Description;

public interface OperationDefOperations extends ContainedOperations
{

	DefinitionKind def_kind();
    void destroy();

    String id();
    void id(String _val);

    String name();
    void name(String _val);
    
    String version();
    void version(String _val);

    
    Container defined_in();
    String absolute_name();
    Repository containing_repository();
    Description describe();
    void move(Container new_container, String new_name, String new_version);
    
    /**
     * result gives a TypeCode while result_def gets and sets an IDLType; this interface declares
     * no link between the two.
     */
    TypeCode result();
    IDLType result_def();
    void result_def(IDLType aType);
    ParameterDescription[] params();
    void params(ParameterDescription[] aParams);
    OperationMode mode();
    void mode(OperationMode aMode);
    String[] contexts();
    void contexts(String[] aContexts);
    ExceptionDef[] exceptions();
    void exceptions(ExceptionDef[] aExceptions);
}
