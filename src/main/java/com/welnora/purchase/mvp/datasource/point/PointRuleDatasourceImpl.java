/*
 * Point rule data source that only passes the lifecycle provider to the base class and declares no
 * request methods or service field of its own.
 */
package com.welnora.purchase.mvp.datasource.point;

import com.welnora.purchase.mvp.contract.point.PointRuleContact;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Being concrete, the class compiles only if PointRuleContact.DataSource leaves nothing abstract
 * beyond what BaseDataSourceImpl already provides.
 */
public class PointRuleDatasourceImpl extends BaseDataSourceImpl implements PointRuleContact.DataSource {

    public PointRuleDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
    }
}
