/*
 * Holds flow and amount strings plus a public appealedFlow field. All three start as "", so a
 * freshly constructed instance returns "" rather than null from its getters.
 */
package com.talrera.module.wawajiLive;

import java.io.Serializable;

public class FlowInfo implements Serializable {

    private String flow="";
    private String amount="";
   public String appealedFlow="";

    public String getAmount() {
        return amount;
    }

    public String getFlow() {
        return flow;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }
}
