package com.valnerix.lcb.februaryone.app;

/**
 * A video the user collected, keyed by the video's id; Me counts these rows.
 */
public class Collect {
    private String id;
    private String title;
    private String url;

    public Collect(String id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
