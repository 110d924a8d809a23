/*
 * Request bean for submitting a question or suggestion: the sender's agent id, contact, title and
 * content text, and the attached images.
 */
package com.welnora.purchase.model.setting;

import com.alibaba.fastjson.JSONArray;

/**
 * <p>用于：问题建议提交接口请求Bean<p>
 */

public class SuggestReq {

    private int agentId;
    private String contact;
    private String content;
    /**
     * Images are held as a fastjson JSONArray rather than a typed list, so this class does not
     * check element types. A null array and an empty one are different states.
     */
    private JSONArray images;
    private String title;

    public int getAgentId() {
        return agentId;
    }

    public String getContact() {
        return contact;
    }

    public String getContent() {
        return content;
    }

    public JSONArray getImages() {
        return images;
    }

    public String getTitle() {
        return title;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(JSONArray images) {
        this.images = images;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
