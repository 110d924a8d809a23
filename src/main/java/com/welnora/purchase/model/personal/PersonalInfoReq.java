/*
 * Request carrying only the agent id whose personal info is asked for, set once.
 */
package com.welnora.purchase.model.personal;

public class PersonalInfoReq {
    private int agentId;

    public PersonalInfoReq(int agentId) {
        this.agentId = agentId;
    }

    public int getAgentId() {
        return agentId;
    }
}
