package com.talrera.emotion;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a list into pages of a fixed size (20 unless given).
 */
public class PageModel<T> {

    public static final int DEFAULT_PAGE_SIZE = 20;

    private final List<T> items;
    private final int pageSize;

    public PageModel(List<T> items) {
        this(items, DEFAULT_PAGE_SIZE);
    }

    public PageModel(List<T> items, int pageSize) {
        this.items = items == null ? new ArrayList<T>() : items;
        this.pageSize = pageSize <= 0 ? DEFAULT_PAGE_SIZE : pageSize;
    }

    public int getTotalPages() {
        return (items.size() + pageSize - 1) / pageSize;
    }

    /**
     * @param page 1 for the first page
     * @return the page's items; an empty list outside the pages
     */
    public List<T> getPages(int page) {
        int from = (page - 1) * pageSize;
        if (page < 1 || from >= items.size()) {
            return new ArrayList<T>();
        }
        return new ArrayList<T>(items.subList(from, Math.min(items.size(), from + pageSize)));
    }
}
