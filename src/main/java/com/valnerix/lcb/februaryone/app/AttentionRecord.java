/*
 * Plain mutable holder for one ATTENTION_RECORD row: a nullable Long id, seven nullable strings
 * and an int flag, each with a getter and setter. The constructor takes its nine values in table
 * column order, which AttentionRecordDao.readEntity relies on when it builds an object from a
 * cursor.
 */
package com.valnerix.lcb.februaryone.app;

/**
 * A followed forum post, keyed by the post's id.
 */
public class AttentionRecord {
    /**
     * AttentionRecordDao sets this from the assigned rowid after an insert; leaving it null before
     * inserting is what lets SQLite pick the id.
     */
    private Long id;
    private String user;
    private String time;
    private String content;
    /**
     * laud and reply_num are kept as text, so any arithmetic on them needs parsing first.
     */
    private String laud;
    private String reply_num;
    private String type;
    private String user_id;
    /**
     * A primitive that cannot be null, matching the NOT NULL ISLAUD column.
     */
    private int islaud;

    /**
     * The parameter order must match AttentionRecordDao.readEntity's column order, offset+0 to
     * offset+8, or values land in the wrong fields.
     */
    public AttentionRecord(Long id, String user, String time, String content, String laud, String reply_num, String type, String user_id, int islaud) {
        this.id = id;
        this.user = user;
        this.time = time;
        this.content = content;
        this.laud = laud;
        this.reply_num = reply_num;
        this.type = type;
        this.user_id = user_id;
        this.islaud = islaud;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLaud() {
        return laud;
    }

    public void setLaud(String laud) {
        this.laud = laud;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getIslaud() {
        return islaud;
    }

    public void setIslaud(int islaud) {
        this.islaud = islaud;
    }
}
