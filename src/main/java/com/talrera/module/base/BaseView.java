package com.talrera.module.base;

/**
 * MVP 视图层标记接口：实现它的页面由基类创建 Model 与 Presenter。
 */
public interface BaseView {
}
