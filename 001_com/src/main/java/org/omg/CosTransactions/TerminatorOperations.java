/*
 * Lists Terminator operations: get and set its Control, commit (throwing HeuristicMixed,
 * HeuristicHazard or TransactionRolledBack) and rollback.
 */
package org.omg.CosTransactions;

public interface TerminatorOperations{

  //get Control
  Control ctrl();

  //set Control
  void ctrl(Control ctrlAttr);

  void commit(boolean report_heuristics) 
                         throws HeuristicMixed,
                                HeuristicHazard,
                                TransactionRolledBack;

  void rollback();
}
