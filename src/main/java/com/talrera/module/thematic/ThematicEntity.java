package com.talrera.module.thematic;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the dolls of a theme (专题).
 */
public class ThematicEntity implements Serializable {
    public String title;
    public String banner;
    public List<Doll> list;

    public static class Doll implements Serializable {
        public String dollId;
        public String name;
        public String image;
        public String price;
    }
}
