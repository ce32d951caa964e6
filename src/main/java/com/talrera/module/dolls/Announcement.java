package com.talrera.module.dolls;

import java.io.Serializable;
import java.util.List;

/**
 * Bulletins (公告) of the app; each says on which page it shows.
 */
public class Announcement implements Serializable {
    private List<Bean> list;

    public List<Bean> getList() {
        return list;
    }

    public void setList(List<Bean> list) {
        this.list = list;
    }

    /**
     * One bulletin: title, text and the page (an app:// address) where it shows.
     */
    public static class Bean implements Serializable {
        private String title;
        private String message;
        private String display_page;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getDisplay_page() {
            return display_page;
        }

        public void setDisplay_page(String display_page) {
            this.display_page = display_page;
        }
    }
}
