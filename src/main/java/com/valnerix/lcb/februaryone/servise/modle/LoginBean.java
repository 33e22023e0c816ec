/*
 * Mirrors a reply with an int code, a message and one nested DataBean. Every field is read-only
 * through getters.
 */
package com.valnerix.lcb.februaryone.servise.modle;

/**
 * The answer to a login or a registration: the user and its token.
 */
public class LoginBean {

    private int code;
    private String msg;
    /**
     * This is a single object, not a list, and nothing here initializes it, so it is null until
     * filled.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * All five nested fields are Strings, the id included, so comparing or ordering ids as
         * numbers requires parsing.
         */
        private String user_id;
        private String user_user;
        private String user_phone;
        private String token;
        private String type;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_user() {
            return user_user;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public String getToken() {
            return token;
        }

        public String getType() {
            return type;
        }
    }
}
