/*
 * Holds one point log entry as a mutable bean. Each private field has a matching getter and
 * setter, and no setter validates, derives or links values, so a read returns exactly the last
 * value written. An int field that was never set reads 0, and a String field reads null.
 */
package com.welnora.purchase.model.point;

public class PointLogListBean {

    private int agentId;
    /**
     * createAt is a String rather than a date type, so callers must parse it before ordering or
     * comparing entries by time.
     */
    private String createAt;
    private String description;
    private int entityType;
    private int id;
    private int logSubclassType;
    private int logType;
    private String orderNo;
    private int orderType;
    /**
     * This is a plain int with no sign check, so a negative value passes through setPoint
     * unchanged.
     */
    private int point;
    private int userId;

    public int getAgentId() {
        return agentId;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getDescription() {
        return description;
    }

    public int getEntityType() {
        return entityType;
    }

    public int getId() {
        return id;
    }

    public int getLogSubclassType() {
        return logSubclassType;
    }

    public int getLogType() {
        return logType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getPoint() {
        return point;
    }

    public int getUserId() {
        return userId;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogSubclassType(int logSubclassType) {
        this.logSubclassType = logSubclassType;
    }

    public void setLogType(int logType) {
        this.logType = logType;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
