package cn.jalvalix.driver.module;

/**
 * The counts of new orders to grab: errand orders (all) and takeaway orders (waimaicont).
 */
public class OrderCountInfo {
    private int all;
    private int waimaicont;

    public int getAll() {
        return all;
    }

    public int getWaimaicont() {
        return waimaicont;
    }
}
