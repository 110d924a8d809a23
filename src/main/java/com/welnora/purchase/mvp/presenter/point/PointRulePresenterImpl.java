/*
 * Holds the rule page's view and data source and only toggles the spinner: showLoading(true) shows
 * it and showLoading(false) hides it. Both collaborators come from the constructor, and start and
 * detach do nothing.
 */
package com.welnora.purchase.mvp.presenter.point;

import com.welnora.purchase.mvp.contract.point.PointRuleContact;

/**
 * 文件描述：规则页 Presenter处理类
 */

public class PointRulePresenterImpl implements PointRuleContact.Presenter {

    private PointRuleContact.ViewRenderer viewRenderer;
    private PointRuleContact.DataSource dataSource;

    public PointRulePresenterImpl(PointRuleContact.ViewRenderer view, PointRuleContact.DataSource dataSource) {
        this.viewRenderer = view;
        this.dataSource = dataSource;
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    @Override
    public void showLoading(boolean isShow) {
        if (isShow) {
            viewRenderer.showSpinner();
        } else {
            viewRenderer.hideSpinner();
        }
    }
}
