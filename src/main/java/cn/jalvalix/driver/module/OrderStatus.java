package cn.jalvalix.driver.module;

import java.io.Serializable;

/**
 * One tab of the main screen: its title, its count text and the order state it lists.
 */
public class OrderStatus implements Serializable {
    public String name;
    public String num;
    public String status;

    public OrderStatus(String name, String num, String status) {
        this.name = name;
        this.num = num;
        this.status = status;
    }
}
