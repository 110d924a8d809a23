/*
 * Stand-in for the SmartRefreshLayout library's RefreshLayout: only what this app uses, which is
 * the type the refresh and load-more listeners receive.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * The layout that started a refresh or load-more; SmartRefreshLayout implements it.
 */
public interface RefreshLayout {
}
