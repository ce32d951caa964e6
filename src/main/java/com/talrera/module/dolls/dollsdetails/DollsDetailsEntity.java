package com.talrera.module.dolls.dollsdetails;

import java.io.Serializable;
import java.util.List;

/**
 * Details of one doll: name, price, pictures and description.
 */
public class DollsDetailsEntity implements Serializable {
    public String dollId;
    public String name;
    public String price;
    public String desc;
    public List<String> pics;
}
