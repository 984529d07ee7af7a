/*
 * Callback that receives the status of an order once it has been pulled.
 */
package com.sybase.jaguar.sample.events;

interface OrderStatusListener {
    void orderStatus(OrderStatus status); }
