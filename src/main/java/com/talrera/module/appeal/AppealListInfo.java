package com.talrera.module.appeal;

import java.io.Serializable;

/**
 * One appeal reason. A reason may ask for at least wordMinNumber characters of explanation;
 * isSelceted marks the reason the user picked.
 */
public class AppealListInfo implements Serializable {
    public String id;
    public String problem_name;
    /** 最少字数, 0 = 不限 */
    public int wordMinNumber;
    /** "其他" 的补充说明 */
    public String other_content;
    public boolean isSelceted;

    /** RecyclerAdapter marks the picked item through this. */
    public void setSelected(boolean selected) {
        isSelceted = selected;
    }
}
