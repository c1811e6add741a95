package cn.jalvalix.driver.module;

/**
 * One row of an order list: a takeaway order or an errand order.
 */
public class OrdersBean {
    public OrderItem orderItem;
    public DeliveryOrderInfo deliveryOrderInfo;
}
