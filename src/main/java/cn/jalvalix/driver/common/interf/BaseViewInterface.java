package cn.jalvalix.driver.common.interf;

/**
 * The three steps of a screen: BaseActivity calls initView once its layout is set, then initData
 * and setListener on every resume.
 */
public interface BaseViewInterface {
    void initView();

    void initData();

    void setListener();
}
