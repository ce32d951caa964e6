package com.talrera.bean;

import java.io.Serializable;

public class ShakeOrCutPropmtEntity implements Serializable {
    private String prompt;

    public String getPrompt() {
        return prompt;
    }
}
