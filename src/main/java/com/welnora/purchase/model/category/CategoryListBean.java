package com.welnora.purchase.model.category;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the category screen: a title over a grid of third-level entries. The list starts
 * empty, so callers add to it directly.
 */
public class CategoryListBean {
    private int id;
    private String title;
    private List<CateThreeListBean> list = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CateThreeListBean> getList() {
        return list;
    }
}
