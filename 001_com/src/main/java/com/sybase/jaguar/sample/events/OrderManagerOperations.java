/*
 * Operation signatures: order id allocation plus blocking queues for orders and their statuses.
 */
package com.sybase.jaguar.sample.events;

/*
* Operation signatures.
*/
public interface OrderManagerOperations
{
  int newOrderId();

  void pushOrder(Order a1);

  Order pullOrder();

  void pushOrderStatus(OrderStatus a1);

  OrderStatus pullOrderStatus(int a1);

}
