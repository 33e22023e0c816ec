/*
 * Holds one user's profile, login token and four counters as mutable fields. The constructor fills
 * all fifteen fields at once, and each getter and setter then reads or replaces one field without
 * checks. Nothing here links fields to each other, so keeping token and state consistent is left
 * to the code that sets them.
 */
package com.valnerix.lcb.februaryone.app;

/**
 * The logged-in user, keyed by the server's user id; state is "1" while logged in and "0" after log out.
 */
public class UserInfo {
    private String nick;
    private String sex;
    private String introduce;
    private String avatar;
    private String userId;
    /**
     * The token is a plain String, with no expiry or validation here.
     */
    private String token;
    private String type;
    private String birthday;
    /**
     * State is a String rather than a boolean, so tests must compare string values, e.g.
     * "1".equals(getState()).
     */
    private String state;
    private String phone;
    private String email;
    /**
     * The counters are primitive ints, so they can never be null, and an unknown count can only be
     * stored as some number such as 0.
     */
    private int articleNumber;
    private int collNumber;
    private int praiseNumber;
    private int fansNumber;

    /**
     * Parameters follow field declaration order: eleven Strings from nick to email, then four
     * ints. Swapping two of the Strings, e.g. phone and email, compiles without error.
     */
    public UserInfo(String nick, String sex, String introduce, String avatar, String userId, String token, String type, String birthday, String state, String phone, String email, int articleNumber, int collNumber, int praiseNumber, int fansNumber) {
        this.nick = nick;
        this.sex = sex;
        this.introduce = introduce;
        this.avatar = avatar;
        this.userId = userId;
        this.token = token;
        this.type = type;
        this.birthday = birthday;
        this.state = state;
        this.phone = phone;
        this.email = email;
        this.articleNumber = articleNumber;
        this.collNumber = collNumber;
        this.praiseNumber = praiseNumber;
        this.fansNumber = fansNumber;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getState() {
        return state;
    }

    /**
     * Changing state alone leaves token and the other fields untouched.
     */
    public void setState(String state) {
        this.state = state;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getArticleNumber() {
        return articleNumber;
    }

    public void setArticleNumber(int articleNumber) {
        this.articleNumber = articleNumber;
    }

    public int getCollNumber() {
        return collNumber;
    }

    public void setCollNumber(int collNumber) {
        this.collNumber = collNumber;
    }

    public int getPraiseNumber() {
        return praiseNumber;
    }

    public void setPraiseNumber(int praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    public int getFansNumber() {
        return fansNumber;
    }

    public void setFansNumber(int fansNumber) {
        this.fansNumber = fansNumber;
    }
}
