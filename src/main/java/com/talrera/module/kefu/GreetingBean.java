package com.talrera.module.kefu;

import java.io.Serializable;

/**
 * The helpdesk's robot greeting (HTML text).
 */
public class GreetingBean implements Serializable {
    private String greetingText;

    public String getGreetingText() {
        return greetingText;
    }

    public void setGreetingText(String greetingText) {
        this.greetingText = greetingText;
    }
}
