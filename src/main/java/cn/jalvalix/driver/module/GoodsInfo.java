package cn.jalvalix.driver.module;

/**
 * One goods line of an order; activitytype 3 carries a gift named in goods.
 */
public class GoodsInfo {
    public String goodssellname;
    public String standarOptionName;
    public String goodsselloptionname;
    public int num;
    public Integer activitytype;
    public String goods;
}
