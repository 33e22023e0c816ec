/*
 * Mirrors a reply whose data is one object wrapping a list of videos. Each ListBean carries an id,
 * a title, image and mp4 links, collect and like counts, and the viewer's collect and like flags.
 * Reaching a video takes getData().getList(), and either step may give null when the reply lacks
 * that part.
 */
package com.valnerix.lcb.februaryone.servise.modle;

import java.util.List;

/**
 * A page of a channel's videos.
 */
public class VideoBean {

    private int code;
    private String msg;
    /**
     * Unlike FastBean's list, data here is a single object, so the video list sits one level
     * deeper.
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String title;
            private String img;
            private String mp4;
            /**
             * The counts are Strings and the flags are ints. The four setters let a screen flip
             * is_collect or is_laud and store the new count on the row after a toggle, without a
             * new request.
             */
            private String collect_num;
            private String laud_num;
            private int is_collect;
            private int is_laud;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getMp4() {
                return mp4;
            }

            public String getCollect_num() {
                return collect_num;
            }

            public void setCollect_num(String collect_num) {
                this.collect_num = collect_num;
            }

            public String getLaud_num() {
                return laud_num;
            }

            public void setLaud_num(String laud_num) {
                this.laud_num = laud_num;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            public int getIs_laud() {
                return is_laud;
            }

            public void setIs_laud(int is_laud) {
                this.is_laud = is_laud;
            }
        }
    }
}
