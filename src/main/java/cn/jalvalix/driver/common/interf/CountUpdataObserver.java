package cn.jalvalix.driver.common.interf;

/**
 * Told when the order counts may have changed.
 */
public interface CountUpdataObserver {
    void updata();
}
