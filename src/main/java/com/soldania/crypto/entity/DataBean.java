/*
 * Gson sets list and hasMore by name; list is null and hasMore is false when the response omits
 * them.
 */
package com.soldania.crypto.entity;

import java.util.List;

/**
 * 分页数据：当前页列表及是否还有下一页
 */
public class DataBean<T> {
    private List<T> list;
    private boolean hasMore;

    public List<T> getList() {
        return list;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
