package cn.jalvalix.driver.common.tool;

/**
 * The "sound" values of a push message's extras, which tell its kind.
 */
public class Constants {
    /** A new order to grab. */
    public static final String NEW_ORDER = "neworder";
    /** Another driver offers this driver an order. */
    public static final String NEW_REQUEST = "newrequest";
    /** An offered order was refused. */
    public static final String REFUSE_ORDER = "refuseorder";
}
