package cn.jalvalix.driver.recevier;

/**
 * Posted on EventBus after an order action, so that the main screen refreshes its counts.
 */
public class MessageEvent {
}
